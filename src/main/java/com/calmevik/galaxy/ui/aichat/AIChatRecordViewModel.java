/*
 * Backs a paged list of past AI voice conversations and loads the messages of a single
 * conversation. getPageData requests one page of conversation titles, five per page. A successful
 * reply goes to the inherited setCommonList, while a non-OK code or a transport failure calls
 * onLoadMoreErr on the registered listener. getChatgptUserChatListByTitleId fetches one
 * conversation's messages into mChatgptUserChatListLivaData for the view to observe.
 * clearUserChatContext posts a reset request for the voice chat type and reacts only when the
 * server reports a non-OK code.
 */
package com.calmevik.galaxy.ui.aichat;

import android.util.ArrayMap;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.BaseDateResult;
import com.calmevik.galaxy.network.result.ChatgptUserChatListByTitleIdResult;
import com.calmevik.galaxy.network.result.ChatgptUserChatTitleWithContentListResult;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;
import com.calmevik.galaxy.util.Constant;

import java.util.List;
import java.util.Objects;

public class AIChatRecordViewModel extends BaseDidoViewModel {

    /**
     * Messages of the conversation last requested by title id. It is set only on a 200 reply, so a
     * failed or rejected request leaves the previous list in place and the observer gets no new
     * value.
     */
    public MutableResult<List<ChatgptUserChatListByTitleIdResult.DataBean>> mChatgptUserChatListLivaData = new MutableResult<>();

    @Override
    public void getPageData(int pageCurrent) {
        // Base paging handling runs before the page request is sent.
        super.getPageData(pageCurrent);

        getChatgptUserChatTitleList(pageCurrent);
    }

    /**
     * My conversation list
     *
     * @param pageCurrent
     */
    private void getChatgptUserChatTitleList(int pageCurrent) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 2);//1: ai photo; 2: ai voice
        params.put("pageCurrent", pageCurrent);
        // Five titles per page, with the page number passed through unchanged from getPageData.
        params.put("pageSize", 5);

        RetrofitRequest.getChatgptUserChatTitleList(
                params,
                ChatgptUserChatTitleWithContentListResult.class,
                new RetrofitRequest.ResultHandler<ChatgptUserChatTitleWithContentListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChatgptUserChatTitleWithContentListResult baseResult) {

                        // Objects.equals lets a null code fall into the failure branch instead of
                        // throwing.
                        if (Objects.equals(baseResult.getCode(), Constant.NETWORK_RESULT_OK)) {

                            List<ChatgptUserChatTitleWithContentListResult.DataBean> dataBeans = baseResult.getData();
                            setCommonList(dataBeans);
                        } else {

                            // The listener is optional; with none registered, a failed page
                            // produces no signal at all.
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMoreErr();
                            }

                        }

                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        // A transport failure is reported the same way as a non-OK code, so the
                        // list sees one kind of load error for both.
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMoreErr();
                        }
                    }
                }
        );

    }

    /**
     * @param pageCurrent
     */
    @SuppressWarnings("unused")
    private void getChatgptUserChatTitleWithContentList(int pageCurrent) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 2);//1: ai photo; 2: ai voice
        params.put("pageCurrent", pageCurrent);
        params.put("pageSize", 2);

        RetrofitRequest.getChatgptUserChatTitleWithContentList(
                params,
                ChatgptUserChatTitleWithContentListResult.class,
                new RetrofitRequest.ResultHandler<ChatgptUserChatTitleWithContentListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChatgptUserChatTitleWithContentListResult baseResult) {

                        if (Objects.equals(baseResult.getCode(), Constant.NETWORK_RESULT_OK)) {

                            List<ChatgptUserChatTitleWithContentListResult.DataBean> result = baseResult.getData();
                            setCommonList(result);
                        } else {

                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMoreErr();
                            }

                        }

                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMoreErr();
                        }
                    }
                }
        );

    }


    /**
     * Loads the content of one conversation
     *
     * @param titleId
     */
    public void getChatgptUserChatListByTitleId(int titleId) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageCurrent", 1);
        // Page 1 with a size of 10000 asks for the whole conversation in one request instead of
        // paging through it.
        params.put("pageSize", 10000);
        params.put("titleId", titleId);

        RetrofitRequest.getChatgptUserChatListByTitleId(
                params,
                ChatgptUserChatListByTitleIdResult.class,
                new RetrofitRequest.ResultHandler<ChatgptUserChatListByTitleIdResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChatgptUserChatListByTitleIdResult baseResult) {

                        // Compares the code with 200 directly rather than with
                        // Constant.NETWORK_RESULT_OK. Any other code, like a transport failure,
                        // leaves the LiveData unchanged.
                        if (baseResult.getCode() == 200) {

                            mChatgptUserChatListLivaData.setValue(baseResult.getData());
                        }


                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                }
        );

    }


    /**
     * Receives onLoadMoreErr when a page of titles can't be loaded; it may stay null.
     */
    private AiChatGptXinViewModel.OnLoadMoreListener onLoadMoreListener;

    public void setOnLoadMoreListener(AiChatGptXinViewModel.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreErr();
    }

    /**
     * Clears the chat context on the server
     */
    public void clearUserChatContext() {

        ClearChatContextRequest request = new ClearChatContextRequest();
        // Type 2 matches the voice chat type used by the title list requests.
        request.setType(2);
        RetrofitRequest.sendPostBodyRequest(
                "http://app.chat-service.example/mystery/chatgpt/clearUserChatContext",
                request,
                BaseDateResult.class,
                new RetrofitRequest.ResultHandler<BaseDateResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(BaseDateResult result) {
                        // Only failures are surfaced, as a toast of the server message; success is
                        // silent.
                        if (!result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            ToastUtils.show(result.getMsg());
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
