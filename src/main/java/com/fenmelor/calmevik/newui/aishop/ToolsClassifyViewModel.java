/*
 * Fetches three server lists and publishes them through public MutableLiveData fields that views
 * observe. Each request follows the same pattern. When a result's code equals
 * Constant.NETWORK_RESULT_OK, the data is stored; otherwise the server's message is shown as a
 * toast. The failure callbacks do nothing, so the LiveData keeps its previous value.
 * ToolsClassifyFragment calls getGptAppList with a category id.
 */
package com.fenmelor.calmevik.newui.aishop;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult;
import com.fenmelor.calmevik.network.result.AiTranscriptionTranslationListResult;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsClassifyViewModel extends BaseDidoViewModel {
    public MutableLiveData<List<AiChatCommandListResult.DataBean>> mAiChatCommandLiveData = new MutableLiveData<>();
    /**
     * Tool list of the first command entry, or an empty list when there are no entries.
     */
    public MutableLiveData<List<AiChatCommandListResult.DataBean.ToolList>> mToolListLiveData = new MutableLiveData<>();
    /**
     * Full command list minus the entry whose id is 1.
     */
    public MutableLiveData<List<AiChatCommandListResult.DataBean>> mOtherListBeanLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GptAppListResult.DataDTO>> mGptAppListResultLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AiTranscriptionTranslationListResult.DataBean>> mAiTranscriptionLiveData = new MutableLiveData<>();

    public void getGptAppList(int type) {
        Map<String, Object> queryMap = new HashMap<>();
        // The int is sent under the key categoryId; 0 is what ToolsClassifyFragment passes when no
        // category was given.
        queryMap.put("categoryId", type);
        RetrofitRequest.getGptAppList(queryMap, GptAppListResult.class, new RetrofitRequest.ResultHandler<GptAppListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GptAppListResult val) {
                if (val.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // setValue must run on the main thread, so this relies on ResultHandler
                    // calling onResult there.
                    mGptAppListResultLiveData.setValue(val.getData());
                    // Reads back the list just set, handing the same instance to setCommonList.
                    setCommonList(mGptAppListResultLiveData.getValue());
                } else {
                    ToastUtils.show(val.getMsg());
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
    public void getAiChatCommandList() {
        RetrofitRequest.sendGetRequest("https://api.shop.example/mystery/aiChatCommand/getAiChatCommandList", AiChatCommandListResult.class, new RetrofitRequest.ResultHandler<AiChatCommandListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiChatCommandListResult val) {

                if (val.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    //get the first element as TOOLS List
                    mToolListLiveData.setValue(val.getData().isEmpty() ? new ArrayList<>() : val.getData().get(0).getToolList());

                    // The unfiltered list, id 1 included, goes here.
                    mAiChatCommandLiveData.setValue(val.getData());

                    //keep every element except the one with id 1
                    List<AiChatCommandListResult.DataBean> list = new ArrayList<>();

                    // Example: ids [1, 3, 4] give [3, 4]; a list without id 1 is copied whole, and
                    // getData() must be non-null.
                    val.getData().forEach(item -> {
                        if (item.getId() != 1)
                            list.add(item);
                    });
                    mOtherListBeanLiveData.setValue(list);
                } else {
                    ToastUtils.show(val.getMsg());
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
    public void getAiTranscriptionTranslationList() {
        RetrofitRequest.sendGetRequest("https://api.shop.example/mystery/aiChatCommand/getAiTranscriptionTranslationList", AiTranscriptionTranslationListResult.class, new RetrofitRequest.ResultHandler<AiTranscriptionTranslationListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiTranscriptionTranslationListResult val) {

                if (val.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Published as returned, with no filtering.
                    mAiTranscriptionLiveData.setValue(val.getData());
                } else {
                    ToastUtils.show(val.getMsg());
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
}
