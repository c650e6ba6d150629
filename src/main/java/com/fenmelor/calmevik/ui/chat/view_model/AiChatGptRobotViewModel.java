/*
 * Fetches the drawing robot list on each call and passes the data of an OK response to an optional
 * listener set through setOnDataListListener. A failed request or a non-OK code is dropped, so the
 * listener hears nothing in those cases.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDataListListener;

public class AiChatGptRobotViewModel extends BaseDidoViewModel {
    OnDataListListener onDataListListener;
    public void getStableDiffusionDrawRobotList() {
        RetrofitRequest.getStableDiffusionDrawRobotList(GetStableDiffusionDrawRobotListResult.class, new RetrofitRequest.ResultHandler<GetStableDiffusionDrawRobotListResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(GetStableDiffusionDrawRobotListResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                 // The listener may never have been set, or onCleared may have reset it to null,
                 // so a late response is ignored rather than throwing.
                 if (onDataListListener != null) {
                     onDataListListener.OnDataList(result.getData());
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

    public void setOnDataListListener(OnDataListListener onDataListListener) {
        this.onDataListListener = onDataListListener;
    }

    @Override
    protected void onCleared() {
        // Clearing the listener first means a response that is still pending finds null and skips
        // the callback, and this model stops holding a reference to the listener.
        setOnDataListListener(null);
        super.onCleared();
    }
}
