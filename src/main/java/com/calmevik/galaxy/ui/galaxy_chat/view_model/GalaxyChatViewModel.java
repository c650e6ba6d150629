/*
 * Backs the chat screen: it loads a recently used list, checks membership, and runs a two-step
 * purchase, publishing results through LiveData and ObservableField fields that the view observes.
 * Each request goes through RetrofitRequest with an anonymous ResultHandler whose onResult uses
 * the response code to decide whether to update a field, show the server message as a toast, or
 * start the next request. The purchase chain runs createWitticismMemberOrder, then
 * beforeCommodityPay with the returned order id, then the registered PayListener. setPayListener
 * must be called before the chain finishes, or the payment data is dropped.
 */
package com.calmevik.galaxy.ui.galaxy_chat.view_model;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.CreateWitticismMemberOrder;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.CreateWitticismMemberOrderResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.IsWitticsmMemberResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;

public class GalaxyChatViewModel extends BaseDidoViewModel {

    public ObservableField<Integer> aiuiShow = new ObservableField<>();

    /**
     * Set only when the response code is OK and the data list is non-null; a null list leaves the
     * previous value in place.
     */
    public MutableLiveData<List<GetChatGptClassifyIdListResult.DataDTO>> recentUserList = new MutableLiveData<>();
    /**
     * Holds a View visibility constant: GONE from construction until a non-empty recent list
     * arrives.
     */
    public ObservableField<Integer> recentUseVisibility = new ObservableField<>();

    /**
     * Receives the whole membership response, posted only on an OK code; any other code shows a
     * toast instead.
     */
    public MutableLiveData<IsWitticsmMemberResult> isWitticsmMemberResultLiveData = new MutableLiveData<>();
    public MutableLiveData<CreateWitticismMemberOrderResult.DataDTO> createWitticismMemberOrderResultLiveData = new MutableLiveData<>();

    public GalaxyChatViewModel() {
        recentUseVisibility.set(View.GONE);
    }

    /**
     * 请求最近使用的智能聊天
     */
    public void getRecentlyUsedChatgptInstructionList(){
        // A response with a non-OK code changes no field and shows no message, unlike the other
        // requests in this class.
        RetrofitRequest.getRecentlyUsedChatgptInstructionList(GetChatGptClassifyIdListResult.class,new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()){

            @Override
            public void onResult(GetChatGptClassifyIdListResult commonResult) {
                if (commonResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    List<GetChatGptClassifyIdListResult.DataDTO> data = commonResult.getData();
                    if (data != null) {
                        recentUserList.setValue(commonResult.getData());
                        // An empty list is still published, but the section stays hidden: 0 items
                        // gives GONE, 3 items gives VISIBLE.
                        if (data.size() > 0) {
                            recentUseVisibility.set(View.VISIBLE);
                        } else {
                            recentUseVisibility.set(View.GONE);
                        }
                    }else {
                        // With null data the list field keeps its old value while the section is
                        // hidden, so observers of recentUserList get no update.
                        recentUseVisibility.set(View.GONE);
                    }

                }
            }
            @Override
            public void onBeforeResult() {

            }
            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * 判断用户智能的成员等级
     */
    public void checkWitticsmMemberOnNet(){
        String isWitticsmMemberURL = "https://app.backend.example/mystery/witticsmMember/isWitticsmMember";
        RetrofitRequest.sendGetRequest(isWitticsmMemberURL, IsWitticsmMemberResult.class, new RetrofitRequest.ResultHandler<IsWitticsmMemberResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(IsWitticsmMemberResult commonResult) {
                // Only an OK code publishes the result, through postValue; any other code shows
                // the server's message as a toast and leaves the LiveData unchanged.
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    isWitticsmMemberResultLiveData.postValue(commonResult);
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }
            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 创建用户智能成员订单信息
     */
    public void createWitticismMemberOrder(){
        String createWitticismMemberOrder = "https://app.backend.example/mystery/witticsmMember/createWitticismMemberOrder";
        CreateWitticismMemberOrder orderBody = new CreateWitticismMemberOrder(1);
        RetrofitRequest.sendPostBodyRequest(createWitticismMemberOrder, orderBody, CreateWitticismMemberOrderResult.class, new RetrofitRequest.ResultHandler<CreateWitticismMemberOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CreateWitticismMemberOrderResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    CreateWitticismMemberOrderResult.DataDTO data = commonResult.getData();
                    // The server's order id becomes the orderId of the payment lookup, so that
                    // lookup always refers to the order just created.
                    int id = data.getId();
                    beforeCommodityPay(id);
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }
            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 返回支付订单信息
     */
    public void beforeCommodityPay(int orderId){
         String beforeCommodityPayURL = "https://app.backend.example/mystery/aliPayNew/beforeCommodityPay";
         // Parameters are appended by hand, so orderId 42 produces the query
         // ?orderId=42&payType=5.
         beforeCommodityPayURL = beforeCommodityPayURL + "?orderId=" + orderId + "&payType=5";
        String finalBeforeCommodityPayURL = beforeCommodityPayURL;
        RetrofitRequest.sendGetRequest(finalBeforeCommodityPayURL, BaseDataMsgResult.class, new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataMsgResult commonResult) {
                // Success here is the literal code 200 rather than Constant.NETWORK_RESULT_OK. Any
                // other code, or a missing listener, ends the chain without a message.
                if (commonResult.getCode().intValue() == 200) {
                    if (payListener != null) {
                        payListener.payV2(commonResult.getData());
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Package-private and set only through setPayListener; while it is null, payment data from
     * beforeCommodityPay is discarded.
     */
    PayListener payListener;

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
}
