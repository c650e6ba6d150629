/*
 * Backs the AI chat screens with a view model that sends HTTP calls for conversations, message
 * history, feedback, home recommendations, navigation links, function tags and connected devices.
 * Each request's outcome is published into its own observable holder. Most request methods build a
 * URL from the base returned by transformBaseUrl and send it through a request helper. In the
 * callback they either publish the parsed data and clear the shared error holder, or write an
 * error text into it. The conversation list also feeds the inherited paging state through
 * getPageData, which reuses the keyword stored by setConversationKeyword. isSuccess accepts only a
 * non-null code of 200, while updateConversation also accepts a missing code.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.HomeRecommendationRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageFeedbackRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageHistoryRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationCreateResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationUpdateResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.HomeRecommendationResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.SearchConversationList;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one observable per request kind plus a single errorMessageLiveData shared by all of them.
 * Observers watch the specific holder for results and the error holder for failures; because
 * nearly every callback writes the error holder, it reflects whichever response arrived last.
 */
public class CalmevikAiChatViewModel extends BaseDidoViewModel {

    private static final String TAG = "CalmevikAiChatViewModel";
    /**
     * Keyword used by getPageData for list requests. setConversationKeyword keeps it non-null and
     * trimmed, and an empty value means no keyword filter, because the list URL then omits the
     * keyword parameter.
     */
    private String conversationKeyword = "";
    public final MutableLiveData<ConversationListResult.Data> conversationListLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<SearchConversationList.ConversationItem>> searchConversationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ConversationCreateResult.Data> createConversationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ConversationUpdateResult> updateConversationLiveData = new MutableLiveData<>();
    /**
     * The delete, clear-privacy and feedback outcomes are published as a Boolean: true only when
     * the response code is 200, and false on response errors and on the failure path, so observers
     * get a value either way.
     */
    public final MutableResult<Boolean> deleteConversationResult = new MutableResult<>();
    public final MutableResult<Boolean> clearPrivacyConversationResult = new MutableResult<>();
    /**
     * The same history endpoint feeds two holders. requestMessageHistory writes normal chat
     * history here and the share copy into shareMessageHistoryLiveData, so the two flows do not
     * overwrite each other.
     */
    public final MutableLiveData<List<MessageHistoryResult.MessageItem>> messageHistoryLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<MessageHistoryResult.MessageItem>> shareMessageHistoryLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FeedbackReasonListResult.ReasonItem>> feedbackReasonLiveData = new MutableLiveData<>();
    public final MutableResult<Boolean> feedbackSubmitResult = new MutableResult<>();
    public final MutableLiveData<HomeRecommendationResult.Data> homeRecommendationLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FunctionTagListResult.FunctionTagItem>> functionTagListLiveData = new MutableLiveData<>();
    /**
     * Filled by getUserDeviceList; unlike the other holders, it is given a list on every outcome,
     * and that list is empty when data is missing or the request fails.
     */
    public final MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> userDeviceHistoryLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<NavigateUrlItem>> navigateUrlsLiveData = new MutableLiveData<>();

    /**
     * Shared by all requests: set to null after a successful response and to a message on failure.
     * setValue requires the main thread, so the handlers must deliver their callbacks there.
     */
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    public CalmevikAiChatViewModel() {
        // 20 becomes pageSize, which getPageData uses, and which loadConversationList and
        // searchConversationList fall back to when their request is null.
        setPageSize(20);
    }

    @Override
    public void getPageData(int pageCurrent) {
        // Calls the base implementation first, then builds the list request from the given page,
        // the current pageSize and the stored keyword. The response reaches the inherited paging
        // state through loadConversationList's callback.
        super.getPageData(pageCurrent);
        ConversationListRequest request = new ConversationListRequest(pageCurrent, pageSize, conversationKeyword);
        loadConversationList(request);
    }

    public void setConversationKeyword(String keywordString) {
        // Null becomes empty and surrounding whitespace is trimmed, so "  sleep " becomes "sleep".
        // The value takes effect on the next getPageData call, not on a request already sent.
        this.conversationKeyword = keywordString == null ? "" : keywordString.trim();
    }

    public void loadConversationList(ConversationListRequest request) {
        // Page and size are clamped to at least 1, and a null request falls back to page 1,
        // pageSize and no keyword. Example: page 0 and size -5 produce page=1&size=1.
        int page = request == null ? 1 : Math.max(1, request.getPage());
        int size = request == null ? pageSize : Math.max(1, request.getSize());
        String keyword = request == null ? "" : request.getKeyword();

        StringBuilder urlBuilder = new StringBuilder(CalmevikAiRetrofitRequest.transformBaseUrl())
                .append("agent-service/conversation/list?page=")
                .append(page)
                .append("&size=")
                .append(size);
        // The keyword parameter is added only when non-empty (TextUtils treats null as empty) and
        // is percent-encoded by Uri.encode, so "deep sleep" is sent as deep%20sleep.
        if (!TextUtils.isEmpty(keyword)) {
            urlBuilder.append("&keyword=").append(Uri.encode(keyword));
        }

        CalmevikAiRetrofitRequest.sendGetRequest(urlBuilder.toString(), ConversationListResult.class,
                new RetrofitRequest.ResultHandler<ConversationListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(ConversationListResult result) {
                        // Requires both code 200 and a data object. A 200 response with null data
                        // takes the error branch and reports the server msg or the generic
                        // fallback.
                        if (isSuccess(result) && result.getData() != null) {
                            conversationListLiveData.setValue(result.getData());
                            // Hands the page's records to the inherited list state and derives the
                            // no-more-data flag from hasMore: hasMore false sets isNoMoreData to
                            // true.
                            setCommonList(result.getData().getRecords());
                            isNoMoreData.set(!result.getData().isHasMore());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                            // onDataFail lets the base class react to the failed page; the
                            // transport failure path below calls it as well.
                            onDataFail();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取会话列表失败");
                        onDataFail();
                    }
                });
    }

    /**
     * Same clamping and URL building as loadConversationList, but on the search endpoint. The
     * result goes only to searchConversationLiveData and never into the inherited list, although
     * failures still call onDataFail.
     */
    public void searchConversationList(ConversationListRequest request) {
        int page = request == null ? 1 : Math.max(1, request.getPage());
        int size = request == null ? pageSize : Math.max(1, request.getSize());
        String keyword = request == null ? "" : request.getKeyword();

        StringBuilder urlBuilder = new StringBuilder(CalmevikAiRetrofitRequest.transformBaseUrl())
                .append("agent-service/conversation/search?page=")
                .append(page)
                .append("&size=")
                .append(size);
        if (!TextUtils.isEmpty(keyword)) {
            urlBuilder.append("&keyword=").append(Uri.encode(keyword));
        }

        CalmevikAiRetrofitRequest.sendGetRequest(urlBuilder.toString(), SearchConversationList.class,
                new RetrofitRequest.ResultHandler<SearchConversationList>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(SearchConversationList result) {
                        // Requires code 200 and non-null data; each successful search replaces the
                        // previous result list as a whole.
                        if (isSuccess(result) && result.getData() != null) {
                            searchConversationLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                            onDataFail();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取会话列表失败");
                        onDataFail();
                    }
                });
    }

    /**
     * Posts the request object as the body. Failures change only the error holder, so observers of
     * createConversationLiveData receive nothing on failure.
     */
    public void createConversation(ConversationCreateRequest request) {
        CalmevikAiRetrofitRequest.sendPostBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/conversation/create", request, ConversationCreateResult.class,
                new RetrofitRequest.ResultHandler<ConversationCreateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(ConversationCreateResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            createConversationLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("创建会话失败");
                    }
                });
    }

    public void updateConversation(ConversationUpdateRequest request) {
        // Sent as PUT with the request object as its body; the response is judged by its own rule
        // rather than by isSuccess.
        CalmevikAiRetrofitRequest.sendPutBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/conversation/update", request, ConversationUpdateResult.class,
                new RetrofitRequest.ResultHandler<ConversationUpdateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(ConversationUpdateResult result) {
                        // A missing code is treated as success for this endpoint
                        if (result != null && (result.getCode() == null || result.getCode() == 200)) {
                            // The whole result object is published rather than its data, since
                            // success here does not require data. Example: code null or 200
                            // publishes, while code 500 reports the msg.
                            updateConversationLiveData.setValue(result);
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("更新会话失败");
                    }
                });
    }

    public void deleteConversation(long conversationId) {
        // The id goes into the path with no body, so id 42 targets agent-service/conversation/42.
        CalmevikAiRetrofitRequest.sendDeleteRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/conversation/" + conversationId, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        // The Boolean is published for both outcomes, so observers can end their
                        // pending state. The error holder gets null on success and the server msg
                        // or fallback otherwise.
                        boolean isSuccess = isSuccess(result);
                        deleteConversationResult.setValue(isSuccess);
                        errorMessageLiveData.setValue(isSuccess ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteConversationResult.setValue(false);
                        errorMessageLiveData.setValue("删除会话失败");
                    }
                });
    }

    public void clearPrivacyConversation() {
        // DELETE with no id to the clear-privacy endpoint; outcomes are handled like
        // deleteConversation, but go to clearPrivacyConversationResult.
        CalmevikAiRetrofitRequest.sendDeleteRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/conversation/clear-privacy", BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        boolean isSuccess = isSuccess(result);
                        clearPrivacyConversationResult.setValue(isSuccess);
                        errorMessageLiveData.setValue(isSuccess ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onAfterFailure() {
                        clearPrivacyConversationResult.setValue(false);
                        errorMessageLiveData.setValue("清理私密会话失败");
                    }
                });
    }

    /**
     * Both public history entry points share requestMessageHistory and differ only in the target
     * holder and the log label.
     */
    public void getMessageHistory(MessageHistoryRequest request) {
        requestMessageHistory(request, messageHistoryLiveData, "请求历史消息");
    }

    public void getMessageHistoryForShare(MessageHistoryRequest request) {
        requestMessageHistory(request, shareMessageHistoryLiveData, "请求导出历史消息");
    }

    private void requestMessageHistory(MessageHistoryRequest request,
                                       MutableLiveData<List<MessageHistoryResult.MessageItem>> targetLiveData,
                                       String requestLog) {
        // A null request is rejected before any network call: a fixed message goes to the error
        // holder and the target holder stays unchanged.
        if (request == null) {
            errorMessageLiveData.setValue("历史消息请求参数不能为空");
            return;
        }

        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：" + requestLog
                + "，conversationId=" + request.getConversationId()
                + "，lastMessageId=" + request.getLastMessageId()
                + "，size=" + request.getSize());

        StringBuilder urlBuilder = new StringBuilder(CalmevikAiRetrofitRequest.transformBaseUrl())
                .append("agent-service/message/history?conversationId=")
                .append(request.getConversationId());
        // Optional parameters: lastMessageId is added only when non-null, and size only when
        // non-null and positive, so a size of 0 or -1 leaves the size parameter off the URL.
        if (request.getLastMessageId() != null) {
            urlBuilder.append("&lastMessageId=").append(request.getLastMessageId());
        }
        if (request.getSize() != null && request.getSize() > 0) {
            urlBuilder.append("&size=").append(request.getSize());
        }

        CalmevikAiRetrofitRequest.sendGetRequest(urlBuilder.toString(), MessageHistoryResult.class,
                new RetrofitRequest.ResultHandler<MessageHistoryResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MessageHistoryResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            // targetLiveData and requestLog are captured from the enclosing call,
                            // so each response lands in the holder chosen by the entry point that
                            // started it.
                            targetLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                            LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：" + requestLog
                                    + "成功，conversationId=" + request.getConversationId()
                                    + "，size=" + result.getData().size());
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取历史消息失败");
                    }
                });
    }

    /**
     * Fetches the feedback reason list; it is published only for code 200 with non-null data, and
     * otherwise only the error holder changes.
     */
    public void getFeedbackReasons() {
        CalmevikAiRetrofitRequest.sendGetRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/message/feedback/reasons", FeedbackReasonListResult.class,
                new RetrofitRequest.ResultHandler<FeedbackReasonListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(FeedbackReasonListResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            feedbackReasonLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取点踩理由失败");
                    }
                });
    }

    /**
     * Posts the feedback body and reports the outcome through feedbackSubmitResult, true only for
     * code 200 and false on response errors and on the failure path.
     */
    public void submitMessageFeedback(MessageFeedbackRequest request) {
        CalmevikAiRetrofitRequest.sendPostBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/message/feedback", request, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        boolean isSuccess = isSuccess(result);
                        feedbackSubmitResult.setValue(isSuccess);
                        errorMessageLiveData.setValue(isSuccess ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onAfterFailure() {
                        feedbackSubmitResult.setValue(false);
                        errorMessageLiveData.setValue("提交消息反馈失败");
                    }
                });
    }

    public void getHomeRecommendation(HomeRecommendationRequest request) {
        // Sent as POST with the request as body; the recommendation data is published only for
        // code 200 with non-null data.
        CalmevikAiRetrofitRequest.sendPostBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/home/recommendation", request, HomeRecommendationResult.class,
                new RetrofitRequest.ResultHandler<HomeRecommendationResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(HomeRecommendationResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            homeRecommendationLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取首页推荐失败");
                    }
                });
    }

    public void getUserDeviceList() {
        // Uses the general RetrofitRequest helper with a full fixed URL instead of
        // transformBaseUrl, so this call does not depend on the AI service base URL.
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/userdevice/getUserDeviceList", MyConnectedDevicesResult.class,
                new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MyConnectedDevicesResult result) {
                        // A null result or null data becomes an empty list. The list is published
                        // before the code is checked, so a non-200 response that still carries
                        // data publishes that data and also sets an error.
                        List<MyConnectedDevicesResult.DataDTO> data = result == null || result.getData() == null
                                ? new ArrayList<>()
                                : result.getData();
                        userDeviceHistoryLiveData.setValue(data);
                        if (isSuccess(result)) {
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取用户设备历史列表完成，size=" + data.size());
                    }

                    @Override
                    public void onAfterFailure() {
                        // The failure path also publishes an empty list, so observers of
                        // userDeviceHistoryLiveData get a non-null list on every outcome.
                        userDeviceHistoryLiveData.setValue(new ArrayList<>());
                        errorMessageLiveData.setValue("获取用户设备历史列表失败");
                        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取用户设备历史列表失败");
                    }
                });
    }

    public void getNavigateUrls() {
        // Parsed into the nested NavigateUrlResult type; the list is published only for code 200
        // with non-null data.
        CalmevikAiRetrofitRequest.sendGetRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/home/navigateUrls", NavigateUrlResult.class,
                new RetrofitRequest.ResultHandler<NavigateUrlResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(NavigateUrlResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            navigateUrlsLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                            LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取导航URL列表成功，size=" + result.getData().size());
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取导航URL列表失败");
                        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取导航URL列表失败");
                    }
                });
    }

    public void getFunctionTagList() {
        // Uses the AI request helper but with a full fixed URL, bypassing transformBaseUrl.
        CalmevikAiRetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/functionTag/list", FunctionTagListResult.class,
                new RetrofitRequest.ResultHandler<FunctionTagListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(FunctionTagListResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            functionTagListLiveData.setValue(result.getData());
                            // Each successful list is stored through CalmevikAiMMKVManager, and
                            // restoreFunctionTagListCache reads it back when a later request
                            // fails.
                            CalmevikAiMMKVManager.cacheFunctionTagList(result.getData());
                            errorMessageLiveData.setValue(null);
                            LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取底部功能标签列表成功，size=" + result.getData().size());
                        } else {
                            // Fall back to the cached list; only report the error when no cache exists
                            if (!restoreFunctionTagListCache()) {
                                errorMessageLiveData.setValue(getErrorMessage(result));
                            }
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // When a cache exists, it is published and the method returns early,
                        // skipping both the error message and the failure log. Observers see an
                        // error only when there is no cache.
                        if (restoreFunctionTagListCache()) {
                            return;
                        }
                        errorMessageLiveData.setValue("获取底部功能标签列表失败");
                        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi：获取底部功能标签列表失败");
                    }
                });
    }

    /**
     * Publishes the cached function tag list, if any.
     *
     * @return true when a cached list was found and published
     */
    private boolean restoreFunctionTagListCache() {
        List<FunctionTagListResult.FunctionTagItem> cacheList = CalmevikAiMMKVManager.getFunctionTagListCache();
        // Only null counts as no cache; an empty cached list is still found, published, and clears
        // the error holder.
        if (cacheList == null) {
            return false;
        }
        functionTagListLiveData.setValue(cacheList);
        errorMessageLiveData.setValue(null);
        LogUtil.d("CalmevikAiChatViewModeltest==>CalmevikAi use function tag cache, size=" + cacheList.size());
        return true;
    }

    private boolean isSuccess(BaseCommonResult result) {
        // getCode is boxed, so null is checked before the comparison, because unboxing a missing
        // code would throw. Example: code 200 gives true, while null or 401 give false.
        return result != null && result.getCode() != null && result.getCode() == 200;
    }

    private String getErrorMessage(BaseCommonResult result) {
        // Falls back to a fixed generic text when the result is null or its msg is null or empty,
        // so this method never returns an empty message.
        return result == null || TextUtils.isEmpty(result.getMsg()) ? "请求失败" : result.getMsg();
    }

    /**
     * Response shape for the navigateUrls call: the code and msg inherited from BaseCommonResult
     * plus a list of name and url entries.
     */
    public static class NavigateUrlResult extends BaseCommonResult {
        private List<NavigateUrlItem> data;

        public List<NavigateUrlItem> getData() {
            return data;
        }

        public void setData(List<NavigateUrlItem> data) {
            this.data = data;
        }
    }

    /**
     * One navigation entry, a name and url pair, published through navigateUrlsLiveData.
     */
    public static class NavigateUrlItem {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
