/*
 * Requests the instruction list for one classify id and search text, and hands a successful result
 * to the base class's setCommonList.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import android.util.ArrayMap;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.util.Constant;

public class AiChatTabViewModel extends BaseDidoViewModel {
    /**
     * Both arguments go into an ArrayMap under the keys classifyId and queryName. The list reaches
     * setCommonList only when the code equals Constant.NETWORK_RESULT_OK, and other codes and
     * failures change nothing.
     */
    public void getChatgptInstructionClassifyList(int classifyId, String queryName) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("classifyId", classifyId);
        params.put("queryName", queryName);
        RetrofitRequest.getChatgptInstructionList(params, GetChatGptClassifyIdListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetChatGptClassifyIdListResult data) {
                if (data.getCode() == Constant.NETWORK_RESULT_OK) {
                    setCommonList(data.getData());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }


}
