/*
 * Holds the observable state for the blind-box screens. Most request methods build a
 * RetrofitRequest.ResultHandler, issue one call, and on code 200 post the response data into their
 * own MutableLiveData; any other code shows the server message as a toast.
 * createBuyThreeGetTwoFreeBoxOrder and getActivePopup instead wrap their outcome in a
 * WrapBlindBoxBean tagged with a type string and set it on the shared wrapBindBoxData, so
 * observers of that channel must branch on the tag. The two exit calls ignore their responses.
 * startTimer runs a countdown on a background thread and posts each remaining second into timer.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.CreateFirstDrawBoxOrderBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.CreateBoxOrderBody;
import com.fenmelor.calmevik.network.request.OpenBoxBody;
import com.fenmelor.calmevik.network.result.BoxDetailsResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.CreateBoxOrderResult;
import com.fenmelor.calmevik.network.result.CreateFirstDrawBoxOrderResult;
import com.fenmelor.calmevik.network.result.FirstDrawPopupResult;
import com.fenmelor.calmevik.network.result.GetActivePopupResult;
import com.fenmelor.calmevik.network.result.GetContentResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.OpenBoxResult;
import com.fenmelor.calmevik.network.result.OpenCommonBoxResult;
import com.fenmelor.calmevik.network.result.UserOpenBoxListResult;
import com.fenmelor.calmevik.network.result.WrapBlindBoxBean;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class BlindBoxViewModel extends ViewModel {

    /**
     * One output per request, so an observer of one request never receives another request's data.
     */
    private MutableLiveData<BoxDetailsResult.DataDTO> boxDetailsResultData;
    private MutableLiveData<OpenBoxResult.DataDTO> openBoxResultData;
    private MutableLiveData<List<UserOpenBoxListResult.DataDTO>> userOpenBoxListResultData;
    private MutableLiveData<FirstDrawPopupResult.DataDTO> firstDrawPopupResultData;
    private MutableLiveData<CreateBoxOrderResult.DataDTO> createBoxOrderResultData;

    private MutableLiveData<OpenCommonBoxResult.DataDTO> openCommonBoxResultData;
    private MutableLiveData<CommonResult> deleteBoxOrderData = new MutableLiveData<>();

    /**
     * Shared by two requests; the type string of each WrapBlindBoxBean
     * ("createBuyThreeGetTwoFreeBoxOrder" or "getActivePopup") tells observers which request
     * produced it.
     */
    private final MutableResult<WrapBlindBoxBean> wrapBindBoxData;
    
    /**
     * Every LiveData except deleteBoxOrderData and contentResultMutableLiveData gets an explicit
     * null here, so an observer that attaches before any response receives null once and has to
     * handle it. Those two deliver nothing until a response arrives.
     */
    public BlindBoxViewModel() {
          boxDetailsResultData = new MutableLiveData<>();
          openBoxResultData = new MutableLiveData<>();
          openBoxResultData.setValue(null);
          userOpenBoxListResultData = new MutableLiveData<>();
          userOpenBoxListResultData.setValue(null);
          boxDetailsResultData.setValue(null);
          firstDrawPopupResultData = new MutableLiveData<>();
          firstDrawPopupResultData.setValue(null);
          createBoxOrderResultData = new MutableLiveData<>();
          createBoxOrderResultData.setValue(null);
          openCommonBoxResultData = new MutableLiveData<>();
          openCommonBoxResultData.setValue(null);
          wrapBindBoxData = new MutableResult<>();
    }


    public MutableLiveData<BoxDetailsResult.DataDTO> getBoxDetailsResultData() {
        return boxDetailsResultData;
    }

    public MutableLiveData<OpenBoxResult.DataDTO> getOpenBoxResultData() {
        return openBoxResultData;
    }

    public MutableLiveData<List<UserOpenBoxListResult.DataDTO>> getUserOpenBoxListResultData() {
        return userOpenBoxListResultData;
    }

    public MutableLiveData<FirstDrawPopupResult.DataDTO> getFirstDrawPopupResultData() {
        return firstDrawPopupResultData;
    }

    public MutableLiveData<CreateBoxOrderResult.DataDTO> getCreateBoxOrderResultData() {
        return createBoxOrderResultData;
    }

    public MutableLiveData<OpenCommonBoxResult.DataDTO> getOpenCommonBoxResultData() {
        return openCommonBoxResultData;
    }

    public MutableLiveData<CommonResult> getDeleteBoxOrderData() {
        return deleteBoxOrderData;
    }

    public MutableResult<WrapBlindBoxBean> getWrapBindBoxData() {
        return wrapBindBoxData;
    }

    /**
     * Fetches one page of the user's opened boxes. On code 200 that page's list replaces the
     * previous value, so earlier pages are not kept here; any other code shows a toast and leaves
     * the value unchanged.
     */
    public void getUserOpenBoxList( String pageNumber) {

        RetrofitRequest.ResultHandler<UserOpenBoxListResult> getUserOpenBoxListHandler = new RetrofitRequest.ResultHandler<UserOpenBoxListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UserOpenBoxListResult userOpenBoxListResult) {
                if (userOpenBoxListResult.getCode()==200) {
                    // postValue may be called from any thread; if two values are posted before the
                    // main thread runs, observers see only the later one.
                    userOpenBoxListResultData.postValue(userOpenBoxListResult.getData());
                } else {
                    ToastUtils.show(userOpenBoxListResult.getMsg());
                }
            }

            // Failures and the before-result hook do nothing, so observers just receive no new
            // value.
            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };


        RetrofitRequest.getUserOpenBoxList(pageNumber,UserOpenBoxListResult.class,getUserOpenBoxListHandler);


    }

    /**
     * Posts an OpenBoxResult into openBoxResultData, which is kept apart from the
     * OpenCommonBoxResult output of openBox.
     */
    public void demoOpenBox(String boxId){
        RetrofitRequest.ResultHandler<OpenBoxResult> openBoxHandler = new RetrofitRequest.ResultHandler<OpenBoxResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(OpenBoxResult openBoxResult) {


                if (openBoxResult.getCode()==200) {
                    openBoxResultData.postValue(openBoxResult.getData());
                } else {
                    ToastUtils.show(openBoxResult.getMsg());
                }

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.demoOpenBox(boxId,OpenBoxResult.class,openBoxHandler);
    }

    /**
     * Posts the details of boxId on code 200; otherwise it shows a toast.
     */
    public void getBoxDetails(String boxId) {

        RetrofitRequest.ResultHandler<BoxDetailsResult> boxDetailsHandler = new RetrofitRequest.ResultHandler<BoxDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BoxDetailsResult boxDetailsResult) {
                if (boxDetailsResult.getCode()==200) {
                    boxDetailsResultData.postValue(boxDetailsResult.getData());
                } else {
                    ToastUtils.show(boxDetailsResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.getBoxDetails(boxId,BoxDetailsResult.class,boxDetailsHandler);
    }

    /**
     * Posts the first-draw popup data for boxId on code 200; otherwise it shows a toast.
     */
    public void firstDrawPopup(String boxId) {

        RetrofitRequest.ResultHandler<FirstDrawPopupResult> firstDrawPopupResultResultHandler = new RetrofitRequest.ResultHandler<FirstDrawPopupResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(FirstDrawPopupResult firstDrawPopupResult) {
                if (firstDrawPopupResult.getCode()==200) {
                    firstDrawPopupResultData.postValue(firstDrawPopupResult.getData());
                } else {
                    ToastUtils.show(firstDrawPopupResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.firstDrawPopup(boxId,FirstDrawPopupResult.class,firstDrawPopupResultResultHandler);
    }

    /**
     * Posts the created order's data on code 200; otherwise it shows a toast and posts nothing.
     */
    public void createBoxOrder(CreateBoxOrderBody createBoxOrderBody){

        RetrofitRequest.ResultHandler<CreateBoxOrderResult> createBoxOrderHandler = new RetrofitRequest.ResultHandler<CreateBoxOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreateBoxOrderResult createBoxOrderResult) {
                if (createBoxOrderResult.getCode()==200) {
                    createBoxOrderResultData.postValue(createBoxOrderResult.getData());
                } else {
                    ToastUtils.show(createBoxOrderResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.createBoxOrder(createBoxOrderBody,CreateBoxOrderResult.class,createBoxOrderHandler);

    }

    /**
     * Follows the same 200-or-toast pattern, and also logs the server message under the tag "test"
     * when the code is not 200.
     */
    public void openBox(OpenBoxBody openBoxBody) {

        //创建抽取盲盒页面通信
        RetrofitRequest.ResultHandler<OpenCommonBoxResult> openBoxHandler =
                new RetrofitRequest.ResultHandler<OpenCommonBoxResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(OpenCommonBoxResult openCommonBoxResult) {
                if (openCommonBoxResult.getCode()==200) {
                    openCommonBoxResultData.postValue(openCommonBoxResult.getData());
                } else {
                    ToastUtils.show(openCommonBoxResult.getMsg());
                    Log.e("test",openCommonBoxResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };



        RetrofitRequest.openBox(openBoxBody,OpenCommonBoxResult.class,openBoxHandler);

    }

    /**
     * Unlike the other handlers, this one posts the whole CommonResult rather than a data field,
     * and only for code 200.
     */
    public void deleteBoxOrder(String orderId) {

        RetrofitRequest.ResultHandler<CommonResult> deleteBoxOrderHandler = new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                if (commonResult.getCode()==200) {
                    deleteBoxOrderData.postValue(commonResult);
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.deleteBoxOrder(orderId,CommonResult.class,deleteBoxOrderHandler);


    }

    /**
     * Sends a GET to a fixed endpoint and ignores both the response and any failure, so the caller
     * gets no confirmation.
     */
    public void EXIT_FIRST_DRAW_BOX_ORDER(){

        String url = "http://app.blindbox.example/mystery/boxOrder/exitFirstDrawBoxOrder";

        RetrofitRequest.sendGetRequest(url, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }
    /**
     * Every response sets a wrapper tagged "createBuyThreeGetTwoFreeBoxOrder" that holds the whole
     * result for code 200 and null otherwise, with no toast. A failed request sets nothing, so
     * observers receive nothing in that case.
     */
    public void createBuyThreeGetTwoFreeBoxOrder(CreateFirstDrawBoxOrderBean createFirstDrawBoxOrderBean){

        RetrofitRequest.createBuyThreeGetTwoFreeBoxOrder(createFirstDrawBoxOrderBean,CreateFirstDrawBoxOrderResult.class,new RetrofitRequest.ResultHandler<CreateFirstDrawBoxOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreateFirstDrawBoxOrderResult createFirstDrawBoxOrderResult) {

                WrapBlindBoxBean wbb = new WrapBlindBoxBean();


                if (createFirstDrawBoxOrderResult.getCode()==200) {

                    wbb.setCreateFirstDrawBoxOrderResult(createFirstDrawBoxOrderResult);

                }else{
                    wbb.setCreateFirstDrawBoxOrderResult(null);

                }

                wbb.setType("createBuyThreeGetTwoFreeBoxOrder");

                wrapBindBoxData.setValue(wbb);
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    /**
     * Fire-and-forget, like EXIT_FIRST_DRAW_BOX_ORDER; nothing is published whatever the outcome.
     */
    public void exitBuyThreeGetTwoFreeBoxOrder(){

        RetrofitRequest.exitBuyThreeGetTwoFreeBoxOrder(CommonResult.class,new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }



    /**
     * The response path and the failure path both set a wrapper tagged "getActivePopup". Both
     * carry the two flags and the BleDevice passed in, unchanged, inside an OpenActivePopupBean.
     * The popup data is attached only for code 200 and is null otherwise.
     */
    public void getActivePopup(boolean isShowGuideConnectDialog, boolean isShowChargingGuideDialog, BleDevice bleDevice){

        RetrofitRequest.ResultHandler<GetActivePopupResult> getActivePopupResultResultHandler = new RetrofitRequest.ResultHandler<GetActivePopupResult>(MyApplication.getInstance()) {
                @Override
                public void onResult(GetActivePopupResult getActivePopupResult) {


                    WrapBlindBoxBean wrapBlindBoxBean = getActivePopupResult.getCode()==200?
                            new WrapBlindBoxBean("getActivePopup", new OpenActivePopupBean(isShowGuideConnectDialog,isShowChargingGuideDialog,bleDevice,getActivePopupResult.getData())):
                            new WrapBlindBoxBean("getActivePopup", new OpenActivePopupBean(isShowGuideConnectDialog,isShowChargingGuideDialog,bleDevice,null));


                    wrapBindBoxData.setValue(wrapBlindBoxBean);

                }

                @Override
                public void onAfterFailure() {
                    WrapBlindBoxBean wrapBlindBoxBean = new WrapBlindBoxBean("getActivePopup", new OpenActivePopupBean(isShowGuideConnectDialog,isShowChargingGuideDialog,bleDevice,null));
                    wrapBindBoxData.setValue(wrapBlindBoxBean);

                }

                @Override
                public void onBeforeResult() {

                }
            };

            RetrofitRequest.getActivePopup(GetActivePopupResult.class,getActivePopupResultResultHandler);

    }


    /**
     * Holds the whole GetContentResult rather than just its data, and has no value until the first
     * successful response.
     */
    private MutableLiveData<GetContentResult> contentResultMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<GetContentResult> getGetContentResultMutableLiveData() {
        return contentResultMutableLiveData;
    }

    /**
     * GET to a fixed endpoint. Only code 200 is posted; any other code or a failure leaves the
     * value unchanged and shows no toast. getCode is compared with equals, so it returns a boxed
     * number.
     */
    public void getContent() {

        RetrofitRequest.ResultHandler<GetContentResult> getContentResultHandler = new RetrofitRequest.ResultHandler<GetContentResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetContentResult getContentResult) {
                if (getContentResult.getCode().equals(200)) {
                    contentResultMutableLiveData.postValue(getContentResult);
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };

        RetrofitRequest.sendGetRequest("http://app.blindbox.example/mystery/appointment/getContent", GetContentResult.class, getContentResultHandler);


    }


    /**
     * Countdown output, written by the background thread that startTimer starts.
     */
    private MutableLiveData<Integer> timer = new MutableLiveData<>();

    final private int TIME = 3;



    public MutableLiveData<Integer> getTimer() {
        return timer;
    }

    /**
     * Counts down from time to 0 on a new thread and sleeps one second before each post, so time +
     * 1 values arrive over time + 1 seconds. Example: time 3 posts 3, 2, 1 and 0 at about 1, 2, 3
     * and 4 seconds. Zero returns at once; a negative value starts a thread that posts nothing.
     * Each call starts its own thread, so overlapping calls interleave their values.
     */
    public void startTimer(int time) {

        if (time == 0) return;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = time; i >= 0; i--) {
                        Thread.sleep(1000);
                        // postValue is required here because this code runs off the main thread.
                        timer.postValue(i);
                    }

                } catch (InterruptedException e) {
                    // An interrupt ends the countdown early, after the stack trace is printed.
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

}
