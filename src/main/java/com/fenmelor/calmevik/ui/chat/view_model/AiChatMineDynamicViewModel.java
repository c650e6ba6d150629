/*
 * Fetches the current user's generated images one page at a time and deletes single images.
 * getPageData lets the base class take the requested page, then builds the list query from the
 * inherited pageCurrent and pageSize. The reply goes to setCommonList on success and to onDataFail
 * otherwise. A successful delete reports the removed list position to the DeleteListener, which
 * onCleared drops.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.util.ArrayMap;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserImageBody;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

public class AiChatMineDynamicViewModel extends BaseDidoViewModel {

    DeleteListener deleteListener;

    public void getChatgptUserImageList() {
        ArrayMap<String, Object> queryMap = new ArrayMap<>();
        // Only the page fields change between calls; the instruction filter and the descending
        // sort are fixed.
        queryMap.put("instructionId",0);
        queryMap.put("sortType","desc");
        queryMap.put("pageCurrent",pageCurrent);
        queryMap.put("pageSize", pageSize);

        RetrofitRequest.getChatgptUserImageList(queryMap, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptUserList result) {
                // A non-OK result code counts as a failed load, the same as a transport failure in
                // onAfterFailure.
                if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    setCommonList(result.getData());
                } else {
                    onDataFail();
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }

        });
    }

    public void deleteChatgptUserImage(int id,int position) {
        RetrofitRequest.deleteChatgptUserImage(new DeleteChatgptUserImageBody(id),BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    ToastUtils.show(R.string.delete_success);
                    KLog.d("position = " + position);
                    // The reply can arrive after onCleared has removed the listener, so a null
                    // listener just skips the callback. The position is the one passed in, not
                    // looked up again.
                    if (null != deleteListener) {
                        deleteListener.onDelete(position);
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

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void getPageData(int pageCurrent) {
        // The base call runs first so that any paging state it sets is in place before the query
        // map reads pageCurrent.
        super.getPageData(pageCurrent);
        getChatgptUserImageList();
    }

    @Override
    protected void onCleared() {
        // Dropping the listener stops late delete replies from reaching a cleared screen.
        setDeleteListener(null);
        super.onCleared();
    }
}
