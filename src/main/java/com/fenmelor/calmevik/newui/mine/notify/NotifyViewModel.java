/*
 * Runs the notification screen's server calls and exposes each result through a MutableResult
 * field that the fragment observes. getPageData forwards a page number to getDataList, which fills
 * the base class's common list or calls onDataFail. The read-status and delete calls post a list
 * of message ids. On the OK code they emit their result and publish a message through
 * CommonMessageWrap; otherwise they put the server text into toastMsg. The unread count and points
 * balance each go to their own field.
 */
package com.fenmelor.calmevik.newui.mine.notify;

import android.util.Pair;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.IntDataResult;
import com.fenmelor.calmevik.network.result.SystemMessageListResult;
import com.fenmelor.calmevik.newui.points.PointsBalanceDataBean;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotifyViewModel extends BaseDidoViewModel {
    /**
     * toastMsgRes holds string resource ids; toastMsg holds server-provided text.
     */
    public final MutableResult<Integer> toastMsgRes = new MutableResult<>();
    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<SystemMessageListResult.DataBean> deleteLiveData = new MutableResult<>();
    public MutableResult<CommonResult> updateBatchReadStatusLiveData = new MutableResult<>();
    /**
     * Pairs the adapter position with the bean, so the observer can replace the item in place.
     */
    public MutableResult<Pair<Integer,SystemMessageListResult.DataBean>> updateSingleBatchReadStatusLiveData = new MutableResult<>();
    public MutableResult<IntDataResult> intDataLivaData = new MutableResult<>();
    public MutableResult<PointsBalanceDataBean> pointsBalanceLivaData = new MutableResult<>();

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        // pageSize comes from the base view model.
        getDataList(pageCurrent, pageSize);
    }

    public void getDataList(int pageCurrent,  int pageSize) {
        String url = "http://app.notify-service.example/mystery/systemMessage/getSystemMessageList?pageCurrent="
                + pageCurrent + "&pageSize=" + pageSize;

        RetrofitRequest.sendGetRequest(url, SystemMessageListResult.class, new RetrofitRequest.ResultHandler<SystemMessageListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {}

            @Override
            public void onResult(SystemMessageListResult result) {
                // Objects.equals tolerates a null code, which takes the failure branch. A non-OK
                // code and a transport failure both end in onDataFail.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    setCommonList(result.getData());
                }else {
                    onDataFail();
                }
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }

    public void updateBatchReadStatus(List<SystemMessageListResult.DataBean> dataBeans) {
        String url = "http://app.notify-service.example/mystery/systemMessage/updateBatchReadStatus";
        List<Integer> ids = new ArrayList<>();
        // -1 stands for all messages
        ids.add(-1);
        // The body is the id list built above; the dataBeans argument is not put into it.
        RetrofitRequest.sendPostBodyRequest(url, ids, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    updateBatchReadStatusLiveData.setValue(result);
                    // The same code and CommonMessageWrap call are also used after single updates
                    // and deletions.
                    CommonMessageWrap.publishMessage(182,"更新状态，刷新通知");
                }else {
                    toastMsg.setValue(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void updateSingleBatchReadStatus(int pos, SystemMessageListResult.DataBean dataBean) {
        String url = "http://app.notify-service.example/mystery/systemMessage/updateBatchReadStatus";
        List<Integer> ids = new ArrayList<>();
        // The body holds one id, that of the tapped message.
        ids.add(dataBean.getId());
        RetrofitRequest.sendPostBodyRequest(url, ids, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // pos is passed through unchanged from the caller, so it is the position at
                    // tap time.
                    updateSingleBatchReadStatusLiveData.setValue(new Pair<>(pos,dataBean));
                    CommonMessageWrap.publishMessage(182,"更新状态，刷新通知");
                }else {
                    toastMsg.setValue(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void deleteContent(SystemMessageListResult.DataBean dataBean) {
        String url = "http://app.notify-service.example/mystery/systemMessage/deleteBatchSystemMessage";
        List<Integer> ids = new ArrayList<>();
        // Same endpoint style as the read updates: a list with one message id.
        ids.add(dataBean.getId());
        RetrofitRequest.sendPostBodyRequest(url, ids, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The toast resource is set before deleteLiveData, so the success message and
                    // the row removal arrive together.
                    toastMsgRes.setValue(R.string.home_del_success);
                    deleteLiveData.setValue(dataBean);
                    CommonMessageWrap.publishMessage(182,"删除消息，刷新通知");
                }else {
                    toastMsg.setValue(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void getUnReadCount() {
        String url = "http://app.notify-service.example/mystery/systemMessage/getUnreadMessageCount";

        RetrofitRequest.sendGetRequest(url, IntDataResult.class, new RetrofitRequest.ResultHandler<IntDataResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() { }

            @Override
            public void onResult(IntDataResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // Delivered with postValue, unlike the other calls, which use setValue. Non-OK
                    // codes and failures leave the field unchanged.
                    intDataLivaData.postValue(result);
                }
            }

            @Override
            public void onAfterFailure() {}
        });
    }

    public void getPointsBalance() {
        RetrofitRequest.getPointsBalance(PointsBalanceDataBean.class,new RetrofitRequest.ResultHandler<PointsBalanceDataBean>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(PointsBalanceDataBean result) {
                // Compares the code to the integer 200 rather than Constant.NETWORK_RESULT_OK. On
                // any other code it shows the server message directly instead of setting a field.
                if (result.getCode() == 200) {
                    pointsBalanceLivaData.setValue(result);
                }else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
