/*
 * Loads the AI model list on each getModelList call and publishes it through the listData
 * LiveData. Only a response whose code equals Constant.NETWORK_RESULT_OK updates listData. Other
 * codes and failures leave the previous value in place, so observers see no change.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.AiModelListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.Objects;

public class AiChatModelListViewModel extends BaseViewModel {
    public MutableLiveData<List<AiModelListResult.DataDao>> listData =new MutableLiveData<>();

    public void getModelList() {
        RetrofitRequest.getAiModelList(AiModelListResult.class,new RetrofitRequest.ResultHandler<AiModelListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiModelListResult data) {
                if (Objects.equals(data.getCode(), Constant.NETWORK_RESULT_OK)){
                    // This uses setValue, not postValue, so this callback has to run on the main
                    // thread, which LiveData requires for setValue.
                    listData.setValue(data.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
