/*
 * Fetches the Stable Diffusion draw robot list over the network and pushes it to the registered
 * OnDataListListener instead of through LiveData. The list is delivered only when the response
 * code equals Constant.NETWORK_RESULT_OK and a listener is set. Other codes and failures are
 * dropped without notice.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult;
import com.calmevik.galaxy.util.Constant;

public class AiChatGptRobotViewModel extends BaseDidoViewModel {
    OnDataListListener onDataListListener;

    public void getStableDiffusionDrawRobotList() {
        RetrofitRequest.getStableDiffusionDrawRobotList(GetStableDiffusionDrawRobotListResult.class, new RetrofitRequest.ResultHandler<GetStableDiffusionDrawRobotListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetStableDiffusionDrawRobotListResult data) {
                if(data.getCode()== Constant.NETWORK_RESULT_OK){
                    if(onDataListListener!=null){
                        onDataListListener.OnDataList(data.getData());
                    }
                }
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
        // The listener is cleared before super.onCleared, so a request still in flight when the
        // ViewModel is cleared finds it null and delivers nothing.
        setOnDataListListener(null);
        super.onCleared();
    }
}
