/*
 * Fetches app lists from the server and publishes them through three LiveData fields that the list
 * fragments observe. Each request's handler checks the response code. On success it posts data
 * groups, and otherwise it shows the server message as a toast. The media-expert request uses data
 * entry 0, while the life-explore request splits entries 0 and 1 between the luck-test and health
 * lists.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetGPTAppListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;

public class LifeVM extends BaseViewModel {
    public MutableLiveData<GetGPTAppListResult.DataBean> mediaExpertListLiveData = new MutableLiveData<>();
    public MutableLiveData<GetGPTAppListResult.DataBean> lackTestExploreListLiveData = new MutableLiveData<>();
    public MutableLiveData<GetGPTAppListResult.DataBean> healthListLiveData = new MutableLiveData<>();

    /**
     * 获取自媒体专家列表
     */
    public void getMediaExpertList() {
        RetrofitRequest.sendGetRequest("https://app.shop.example/mystery/gptApp/getMediaExpertList", GetGPTAppListResult.class, new RetrofitRequest.ResultHandler<GetGPTAppListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetGPTAppListResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    // postValue may be called from any thread and delivers on the main thread;
                    // only the first data group of the response is used.
                    mediaExpertListLiveData.postValue(result.getData().get(0));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            // The failure and pre-result hooks are empty, so a failed request leaves the LiveData
            // unchanged and the observed list as it was.
            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }


    /**
     * 获取生活探索应用列表
     */
    public void getLifeExploreList() {
        RetrofitRequest.sendGetRequest("https://app.shop.example/mystery/gptApp/getLifeExploreList", GetGPTAppListResult.class, new RetrofitRequest.ResultHandler<GetGPTAppListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetGPTAppListResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    // The response must carry at least two data groups: entry 0 feeds
                    // LuckTestFragment and entry 1 feeds HealthTipsFragment.
                    lackTestExploreListLiveData.postValue(result.getData().get(0));
                    healthListLiveData.postValue(result.getData().get(1));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }
}
