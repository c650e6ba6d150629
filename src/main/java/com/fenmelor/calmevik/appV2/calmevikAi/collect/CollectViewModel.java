/*
 * Drives the favourites screen: it builds list, detail, create, update and delete requests against
 * one collect endpoint, sends them through CalmevikAiRetrofitRequest, and publishes each outcome
 * on the public LiveData and MutableResult fields for the view to observe. Paging runs from
 * getPageData, which reads the stored title and type filters, to loadCollectList. loadCollectList
 * normalises the request, builds a query URL and, on reply, updates the list, the page result or
 * the page error, plus the base class's no-more-data flag. A successful delete raises a one-shot
 * refresh flag and sends a numbered delete event. errorMessageLiveData is shared by every request:
 * a success clears it to null and any failure overwrites it.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectDetailResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectItem;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectOperateResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 ViewModel。
 * 负责收藏列表、创建收藏、修改收藏、删除收藏、收藏详情请求和业务数据状态。
 */
public class CollectViewModel extends BaseDidoViewModel {

    private static final String TAG = "CollectViewModel";

    /**
     * Base path for every call: list appends /list plus a query string, create posts to it, update
     * puts to it, and detail and delete append /{collectId}.
     */
    private static final String COLLECT_API_URL = "http://api.example/mystery/api/message/collect";

    /**
     * Holds the raw items of the latest successful page; this class never sets it to null, because
     * a reply with no data field becomes an empty list.
     */
    public final MutableLiveData<List<CollectItem>> collectListLiveData =
            new MutableLiveData<>();
    /**
     * Pairs a successful page with the normalised request that produced it, so an observer can
     * tell which page and filters a list belongs to.
     */
    public final MutableLiveData<CollectPageResult> collectPageResultLiveData =
            new MutableLiveData<>();
    /**
     * Set for list requests both on a failed server reply and on a network failure, together with
     * the request that failed.
     */
    public final MutableLiveData<CollectPageError> collectPageErrorLiveData =
            new MutableLiveData<>();
    public final MutableLiveData<CollectItem> collectDetailLiveData =
            new MutableLiveData<>();
    /**
     * The create, update and delete result fields receive the raw server result whether it
     * succeeded or not; none of them is set when a request fails at the network level.
     */
    public final MutableResult<CollectOperateResult> createCollectResultLiveData =
            new MutableResult<>();
    public final MutableResult<CollectOperateResult> updateCollectResultLiveData =
            new MutableResult<>();
    public final MutableResult<CollectOperateResult> deleteCollectResultLiveData =
            new MutableResult<>();
    /**
     * Set only after a delete the server reports as successful.
     */
    public final MutableLiveData<CollectDeleteEvent> collectDeleteEventLiveData =
            new MutableLiveData<>();
    /**
     * One error channel shared by every request in this class; null means the latest reply
     * succeeded.
     */
    public final MutableLiveData<String> errorMessageLiveData =
            new MutableLiveData<>();

    /**
     * Used only by getPageData; code that calls loadCollectList directly supplies its own request
     * instead.
     */
    private String titleFilter = "";
    private Long typeFilter;
    /**
     * Raised by a successful delete or by markCollectListNeedRefresh, and cleared by
     * consumeCollectListRefreshFlag.
     */
    private boolean needRefreshCollectListAfterDelete;
    /**
     * Starts at 0, so the first delete event carries version 1.
     */
    private long collectDeleteEventVersion;

    public void setTitleFilter(String titleFilter) {
        // Null becomes "" and the text is trimmed, e.g. "  tea " becomes "tea"; an empty title is
        // then left out of the list URL.
        this.titleFilter = titleFilter == null ? "" : titleFilter.trim();
    }

    public void setTypeFilter(Long typeFilter) {
        // Null means no type filter, and buildCollectListUrl then omits the type parameter.
        this.typeFilter = typeFilter;
    }

    /**
     * 加载收藏列表。
     */
    public void loadData() {
        // Delegates to the loadData(boolean) overload, passing false.
        loadData(false);
    }

    @Override
    public void getPageData(int pageCurrent) {
        // Runs the base class's paging step first, then builds a request from the current page,
        // the base page size and the stored filters.
        super.getPageData(pageCurrent);
        CollectListRequest request = new CollectListRequest();
        request.setPage(pageCurrent);
        request.setSize((long) getPageSize());
        request.setTitle(titleFilter);
        request.setType(typeFilter);
        LogUtil.d(TAG + "test==>SanagAi：分页请求收藏列表，page=" + pageCurrent
                + "，size=" + getPageSize()
                + "，title=" + titleFilter
                + "，type=" + typeFilter);
        loadCollectList(request);
    }

    /**
     * 请求收藏列表。
     *
     * @param request 收藏列表搜索条件
     */
    public void loadCollectList(CollectListRequest request) {
        // Works on a normalised copy, so the caller's request object is left unchanged, and page
        // and size are at least 1.
        CollectListRequest safeRequest = buildSafeListRequest(request);
        String url = buildCollectListUrl(safeRequest);
        LogUtil.d(TAG + "test==>SanagAi：请求收藏列表，page="
                + safeRequest.getPage() + "，size=" + safeRequest.getSize()
                + "，title=" + safeRequest.getTitle()
                + "，type=" + safeRequest.getType()
                + "，url=" + url);
        CalmevikAiRetrofitRequest.sendGetRequest(
                url,
                CollectListResult.class,
                new RetrofitRequest.ResultHandler<CollectListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectListResult result) {
                        if (isSuccess(result)) {
                            // A successful reply without data is treated as an empty page, not as
                            // an error.
                            List<CollectItem> data = (result != null && result.getData() != null)
                                    ? result.getData()
                                    : new ArrayList<>();
                            collectListLiveData.setValue(data);
                            collectPageResultLiveData.setValue(new CollectPageResult(safeRequest, data));
                            // A short page ends paging. With a page size of 20, a reply of 7 items
                            // sets the flag, while exactly 20 items leaves it clear.
                            isNoMoreData.set(data.isEmpty() || data.size() < getPageSize());
                            // Clears any earlier error message after a successful load.
                            errorMessageLiveData.setValue(null);
                            LogUtil.d(TAG + "test==>SanagAi：收藏列表请求成功，page=" + safeRequest.getPage()
                                    + "，count=" + data.size()
                                    + "，title=" + safeRequest.getTitle()
                                    + "，type=" + safeRequest.getType());
                        } else {
                            // Uses the server's msg when present; otherwise getErrorMessage falls
                            // back to a generic text.
                            String message = getErrorMessage(result);
                            collectPageErrorLiveData.setValue(new CollectPageError(safeRequest, message));
                            errorMessageLiveData.setValue(message);
                            LogUtil.d(TAG + "test==>SanagAi：收藏列表请求失败，page=" + safeRequest.getPage()
                                    + "，title=" + safeRequest.getTitle()
                                    + "，type=" + safeRequest.getType()
                                    + "，error=" + message);
                            // The base class failure hook is also called from onAfterFailure, so a
                            // server error and a network failure both end the same way.
                            onDataFail();
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // A network-level failure has no server message, so a fixed text is
                        // published for both the page error and the shared error.
                        collectPageErrorLiveData.setValue(new CollectPageError(safeRequest, "获取收藏列表失败"));
                        errorMessageLiveData.setValue("获取收藏列表失败");
                        LogUtil.d(TAG + "test==>CalmevikAi：收藏列表网络请求异常，page=" + safeRequest.getPage()
                                + "，title=" + safeRequest.getTitle()
                                + "，type=" + safeRequest.getType()
                                + "，error=获取收藏列表失败");
                        onDataFail();
                    }
                }
        );
    }

    /**
     * 添加收藏。
     *
     * @param request 添加收藏请求体
     */
    public void createCollect(CollectCreateRequest request) {
        LogUtil.d(TAG + "test==>CalmevikAi：请求添加收藏，messageId="
                + (request == null ? null : request.getMessageId())
                + "，type=" + (request == null ? null : request.getType())
                + "，title=" + (request == null ? null : request.getTitle()));
        // Sends the request object as the POST body to the base path.
        CalmevikAiRetrofitRequest.sendPostBodyRequest(
                COLLECT_API_URL,
                request,
                CollectOperateResult.class,
                new RetrofitRequest.ResultHandler<CollectOperateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectOperateResult result) {
                        // The result is published even when the server reports failure; on success
                        // the shared error is cleared to null.
                        createCollectResultLiveData.setValue(result);
                        String message = isSuccess(result) ? null : getErrorMessage(result);
                        errorMessageLiveData.setValue(message);
                        LogUtil.d(TAG + "test==>SanagAi：添加收藏返回，success=" + isSuccess(result)
                                + "，data=" + (result == null ? null : result.getData())
                                + "，error=" + message);
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // Only the shared error changes here; createCollectResultLiveData keeps
                        // its previous value.
                        errorMessageLiveData.setValue("添加收藏失败");
                        LogUtil.d(TAG + "test==>CalmevikAi：添加收藏网络请求异常");
                    }
                }
        );
    }

    /**
     * 修改收藏。
     *
     * @param request 修改收藏请求体
     */
    public void updateCollect(CollectUpdateRequest request) {
        LogUtil.d(TAG + "test==>CalmevikAi：请求修改收藏，collectId="
                + (request == null ? null : request.getCollectId())
                + "，type=" + (request == null ? null : request.getType())
                + "，title=" + (request == null ? null : request.getTitle()));
        // Sends a PUT to the base path; the collect id travels inside the request body rather than
        // in the path.
        CalmevikAiRetrofitRequest.sendPutBodyRequest(
                COLLECT_API_URL,
                request,
                CollectOperateResult.class,
                new RetrofitRequest.ResultHandler<CollectOperateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectOperateResult result) {
                        updateCollectResultLiveData.setValue(result);
                        String message = isSuccess(result) ? null : getErrorMessage(result);
                        errorMessageLiveData.setValue(message);
                        LogUtil.d(TAG + "test==>SanagAi：修改收藏返回，success=" + isSuccess(result)
                                + "，data=" + (result == null ? null : result.getData())
                                + "，error=" + message);
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("修改收藏失败");
                        LogUtil.d(TAG + "test==>CalmevikAi：修改收藏网络请求异常");
                    }
                }
        );
    }

    /**
     * 加载收藏详情。
     *
     * @param collectId 收藏Id
     */
    public void loadCollectDetail(long collectId, long collectType) {
        // The id goes into the path, e.g. id 42 gives COLLECT_API_URL/42.
        String url = COLLECT_API_URL + "/" + collectId;
        LogUtil.d(TAG + "test==>CalmevikAi：请求收藏详情，collectId=" + collectId + "，url=" + url);
        CalmevikAiRetrofitRequest.sendGetRequest(
                url,
                CollectDetailResult.class,
                new RetrofitRequest.ResultHandler<CollectDetailResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectDetailResult result) {
                        if (isSuccess(result)) {
                            // Even on success the published item can be null when the reply
                            // carries no data, so observers must handle null.
                            collectDetailLiveData.setValue(result == null ? null : result.getData());
                            errorMessageLiveData.setValue(null);
                            LogUtil.d(TAG + "test==>CalmevikAi：收藏详情请求成功，collectId=" + collectId
                                    + "，hasData=" + (result != null && result.getData() != null));
                        } else {
                            String message = getErrorMessage(result);
                            errorMessageLiveData.setValue(message);
                            LogUtil.d(TAG + "test==>CalmevikAi：收藏详情请求失败，collectId=" + collectId
                                    + "，error=" + message);
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("获取收藏详情失败");
                        LogUtil.d(TAG + "test==>CalmevikAi：收藏详情网络请求异常，collectId=" + collectId);
                    }
                }
        );
    }

    /**
     * 删除收藏。
     *
     * @param collectId 收藏Id
     */
    public void deleteCollect(long collectId, long currentCollectType) {
        String url = COLLECT_API_URL + "/" + collectId;
        LogUtil.d(TAG + "test==>CalmevikAi：请求删除收藏，collectId=" + collectId + "，url=" + url);
        CalmevikAiRetrofitRequest.sendDeleteRequest(
                url,
                CollectOperateResult.class,
                new RetrofitRequest.ResultHandler<CollectOperateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectOperateResult result) {
                        // The raw result is published first. Only on success are the refresh flag
                        // raised and the delete event sent, so a failed delete leaves both
                        // untouched.
                        deleteCollectResultLiveData.setValue(result);
                        String message = isSuccess(result) ? null : getErrorMessage(result);
                        boolean success = isSuccess(result);
                        if (success) {
                            markCollectListNeedRefresh();
                            notifyCollectDeleted(collectId);
                        }
                        errorMessageLiveData.setValue(message);
                        LogUtil.d(TAG + "test==>SanagAi：删除收藏返回，success=" + success
                                + "，data=" + (result == null ? null : result.getData())
                                + "，error=" + message);
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // A network failure raises neither the refresh flag nor a delete event.
                        errorMessageLiveData.setValue("删除收藏失败");
                        LogUtil.d(TAG + "test==>CalmevikAi：删除收藏网络请求异常，collectId=" + collectId);
                    }
                }
        );
    }

    /**
     * 标记收藏列表需要刷新。
     */
    public void markCollectListNeedRefresh() {
        // Public, so code outside the delete path can also request a list refresh.
        needRefreshCollectListAfterDelete = true;
        LogUtil.d(TAG + "test==>CalmevikAi：标记收藏列表需要刷新");
    }

    /**
     * 消费收藏列表刷新标记。
     *
     * @return true 表示收藏列表本轮需要刷新，false 表示不需要
     */
    public boolean consumeCollectListRefreshFlag() {
        // One-shot check: the first call after a mark returns true and clears the flag, and later
        // calls return false until the next mark. Two deletes before one check still yield a
        // single true.
        if (!needRefreshCollectListAfterDelete) {
            return false;
        }
        needRefreshCollectListAfterDelete = false;
        LogUtil.d(TAG + "test==>CalmevikAi：消费收藏列表刷新标记");
        return true;
    }

    private void notifyCollectDeleted(long collectId) {
        // The counter is incremented before use, so every event carries a larger version than the
        // one before. LiveData hands its last value to a new observer, and the version lets an
        // observer skip an event it has already handled.
        collectDeleteEventVersion++;
        collectDeleteEventLiveData.setValue(new CollectDeleteEvent(collectDeleteEventVersion, collectId));
        LogUtil.d(TAG + "test==>CalmevikAi：分发收藏删除事件，collectId=" + collectId
                + "，eventVersion=" + collectDeleteEventVersion);
    }

    private CollectListRequest buildSafeListRequest(CollectListRequest request) {
        CollectListRequest safeRequest = new CollectListRequest();
        // Normalises paging: a null request gives page 1 and size 20, page 0 becomes 1, a null
        // size becomes 20 and size -5 becomes 1. Title and type are copied unchanged.
        safeRequest.setPage(request == null ? 1 : Math.max(1, request.getPage()));
        safeRequest.setSize(request == null || request.getSize() == null ? 20 : Math.max(1, request.getSize()));
        safeRequest.setTitle(request == null ? null : request.getTitle());
        safeRequest.setType(request == null ? null : request.getType());
        return safeRequest;
    }

    /**
     * Builds the query in a fixed order, e.g. page 2, size 20, title "a b" and type 3 give
     * COLLECT_API_URL/list?page=2&size=20&title=a+b&type=3.
     */
    private String buildCollectListUrl(CollectListRequest request) {
        StringBuilder builder = new StringBuilder(COLLECT_API_URL)
                .append("/list?page=")
                .append(request.getPage())
                .append("&size=")
                .append(request.getSize());
        // A null or empty title is omitted. Any other title is URL-encoded so that spaces or &
        // cannot break the query, e.g. "a&b c" becomes "a%26b+c".
        if (request.getTitle() != null && request.getTitle().length() > 0) {
            builder.append("&title=").append(urlEncodeUtf8(request.getTitle()));
        }
        if (request.getType() != null) {
            // The type is appended as a plain number and needs no encoding.
            builder.append("&type=").append(request.getType());
        }
        return builder.toString();
    }

    private String urlEncodeUtf8(String value) {
        try {
            // Every Java platform must support UTF-8, so the catch branch, which returns the value
            // unencoded, exists only because the checked exception must be handled.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.d(TAG + "test==>CalmevikAi：URL 编码失败，value=" + value + "，error=" + e.getMessage());
            return value;
        }
    }


    /**
     * 判断通用返回是否成功。
     */
    private boolean isSuccess(BaseCommonResult result) {
        // A null result or a null code counts as failure; codes 0 and 200 both count as success,
        // and any other code, such as 1 or 500, is a failure.
        return result != null
                && result.getCode() != null
                && (result.getCode() == 0 || result.getCode() == 200);
    }

    /**
     * 获取通用返回错误文案。
     */
    private String getErrorMessage(BaseCommonResult result) {
        // Prefers the server's msg; a null result, null msg or empty msg gives the generic
        // fallback text.
        if (result != null && result.getMsg() != null && result.getMsg().length() > 0) {
            return result.getMsg();
        }
        return "请求失败";
    }

    /**
     * 收藏分页请求成功结果。
     */
    public static class CollectPageResult {

        /**
         * Fields mirror the normalised request, so an observer can match a response to the query
         * that produced it.
         */
        private final long page;
        private final Long size;
        private final String title;
        private final Long type;
        private final List<CollectItem> data;

        /**
         * Copies the request's values instead of keeping the request object. A null request gets
         * the same defaults as buildSafeListRequest, page 1 and size 20. The data list is stored
         * as passed.
         */
        public CollectPageResult(CollectListRequest request, List<CollectItem> data) {
            this.page = request == null ? 1 : request.getPage();
            this.size = request == null ? 20L : request.getSize();
            this.title = request == null ? null : request.getTitle();
            this.type = request == null ? null : request.getType();
            this.data = data;
        }

        public long getPage() {
            return page;
        }

        public Long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public Long getType() {
            return type;
        }

        public List<CollectItem> getData() {
            return data;
        }
    }

    /**
     * 收藏分页请求失败信息。
     */
    public static class CollectPageError {

        /**
         * Carries the same request fields as CollectPageResult, so a failure can be matched to the
         * page and filters it belongs to.
         */
        private final long page;
        private final Long size;
        private final String title;
        private final Long type;
        private final String errorMessage;

        /**
         * Uses the same null-request defaults as CollectPageResult: page 1, size 20, and null
         * title and type.
         */
        public CollectPageError(CollectListRequest request, String errorMessage) {
            this.page = request == null ? 1 : request.getPage();
            this.size = request == null ? 20L : request.getSize();
            this.title = request == null ? null : request.getTitle();
            this.type = request == null ? null : request.getType();
            this.errorMessage = errorMessage;
        }

        public long getPage() {
            return page;
        }

        public Long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public Long getType() {
            return type;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * 收藏删除事件。
     */
    public static class CollectDeleteEvent {

        /**
         * Taken from collectDeleteEventVersion, so it grows with each successful delete and tells
         * events about the same collectId apart.
         */
        private final long version;
        private final long collectId;

        public CollectDeleteEvent(long version, long collectId) {
            this.version = version;
            this.collectId = collectId;
        }

        public long getVersion() {
            return version;
        }

        public long getCollectId() {
            return collectId;
        }
    }
}
