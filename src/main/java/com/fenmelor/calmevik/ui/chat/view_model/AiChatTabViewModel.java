/*
 * Fetches the AI chat instruction list for a classify id and a search text, and publishes it
 * through commonList, a LiveData inherited from the base ViewModel. Only success responses update
 * the list; failures leave it as it was.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.util.ArrayMap;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;

public class AiChatTabViewModel extends BaseDidoViewModel {
    /**
     * Each successful call replaces the whole list; the search text is sent under queryName
     * alongside the classify id.
     */
    public void getChatgptInstructionClassifyList(int chatClassifyId, String searchString) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("classifyId", chatClassifyId);
        stringObjectArrayMap.put("queryName", searchString);
        RetrofitRequest.getChatgptInstructionList(stringObjectArrayMap, GetChatGptClassifyIdListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptClassifyIdListResult getChatGptClassifyIdListResult) {
                if (getChatGptClassifyIdListResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    commonList.setValue(getChatGptClassifyIdListResult.getData());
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
