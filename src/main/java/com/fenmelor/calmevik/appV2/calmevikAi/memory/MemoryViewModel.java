/*
 * Calls the agent service's memory endpoints and publishes each outcome through fields that a
 * screen can observe. Paging comes from the base view model: getPageData builds a list request
 * from the stored category filter and page size, and loadMemoryList feeds the records and the
 * no-more-data flag back into it. Create, update, delete and clear each send one request, and
 * update, delete and clear report a Boolean from both of their callbacks. All operations share
 * errorMessageLiveData, and every success path sets it to null, so the latest call decides which
 * error is shown.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.memory;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MemoryCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MemoryListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MemoryUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MemoryCreateResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MemoryListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

public class MemoryViewModel extends BaseDidoViewModel {

    public final MutableLiveData<MemoryListResult.Data> memoryListLiveData = new MutableLiveData<>();
    public final MutableLiveData<MemoryCreateResult.Data> createMemoryLiveData = new MutableLiveData<>();
    public final MutableResult<Boolean> updateMemoryResult = new MutableResult<>();
    public final MutableResult<Boolean> deleteMemoryResult = new MutableResult<>();
    public final MutableResult<Boolean> clearMemoryResult = new MutableResult<>();
    /**
     * Shared by every request in this class; a null value means the most recent request succeeded.
     */
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    /**
     * Holds the trimmed category code sent with every paged load; a null or blank code adds no
     * category to the URL.
     */
    private String categoryCodeFilter;

    public MemoryViewModel() {
        // Sets twenty entries per page, which is the size used by getPageData and by loads given a
        // null request.
        setPageSize(20);
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        // The filter is read when each page is requested, so changing it only affects later loads.
        loadMemoryList(new MemoryListRequest(categoryCodeFilter, pageCurrent, pageSize));
    }

    public void setCategoryCodeFilter(String categoryCodeFilter) {
        // Trimming turns a blank code such as "  " into an empty string, which loadMemoryList
        // treats like null and leaves out of the URL.
        this.categoryCodeFilter = categoryCodeFilter == null ? null : categoryCodeFilter.trim();
    }

    public void loadMemoryList(MemoryListRequest request) {
        // A missing request falls back to page 1 and the configured page size. Values below 1 are
        // raised to 1, so page 0 becomes page 1 and size -5 becomes size 1.
        int page = request == null ? 1 : Math.max(1, request.getPage());
        int size = request == null ? pageSize : Math.max(1, request.getSize());
        StringBuilder urlBuilder = new StringBuilder(CalmevikAiRetrofitRequest.transformBaseUrl())
                .append("agent-service/memory/list")
                .append("?page=").append(page)
                .append("&size=").append(size);
        if (request != null && !TextUtils.isEmpty(request.getCategoryCode())) {
            // The code is URL-encoded so that characters such as spaces or & cannot break the
            // query string.
            urlBuilder.append("&categoryCode=").append(Uri.encode(request.getCategoryCode()));
        }

        CalmevikAiRetrofitRequest.sendGetRequest(urlBuilder.toString(), MemoryListResult.class, new RetrofitRequest.ResultHandler<MemoryListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MemoryListResult result) {
                // Success needs both code 200 and a non-null data body; a 200 response with no
                // data falls into the failure branch.
                if (isSuccess(result) && result.getData() != null) {
                    memoryListLiveData.setValue(result.getData());
                    // The records go to the base paging list, and the inverted hasMore flag tells
                    // that list whether more pages exist.
                    setCommonList(result.getData().getRecords());
                    isNoMoreData.set(!result.getData().isHasMore());
                    errorMessageLiveData.setValue(null);
                } else {
                    errorMessageLiveData.setValue(getErrorMessage(result));
                    // onDataFail runs for server rejections here and for failed calls below, so
                    // the base paging state is told either way.
                    onDataFail();
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                // This callback receives no result, so a fixed message is shown in place of a
                // server message.
                errorMessageLiveData.setValue("获取记忆列表失败");
                onDataFail();
            }
        });
    }

    /**
     * Unlike the list load, create reports nothing to paging and publishes data only on success;
     * on failure only the error message changes.
     */
    public void createMemory(MemoryCreateRequest request) {
        CalmevikAiRetrofitRequest.sendPostBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/memory/create", request,
                MemoryCreateResult.class, new RetrofitRequest.ResultHandler<MemoryCreateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(MemoryCreateResult result) {
                        if (isSuccess(result) && result.getData() != null) {
                            createMemoryLiveData.setValue(result.getData());
                            errorMessageLiveData.setValue(null);
                        } else {
                            errorMessageLiveData.setValue(getErrorMessage(result));
                        }
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        errorMessageLiveData.setValue("创建记忆失败");
                    }
                });
    }

    public void updateMemory(MemoryUpdateRequest request) {
        CalmevikAiRetrofitRequest.sendPutBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/memory/update", request,
                BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        // Both callbacks publish the Boolean, and the error is cleared or set at
                        // the same time, so an observer can pair the two.
                        boolean success = isSuccess(result);
                        updateMemoryResult.setValue(success);
                        errorMessageLiveData.setValue(success ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        updateMemoryResult.setValue(false);
                        errorMessageLiveData.setValue("更新记忆失败");
                    }
                });
    }

    public void deleteMemory(long memoryId) {
        // The id goes into the path; for example, id 42 targets agent-service/memory/42.
        CalmevikAiRetrofitRequest.sendDeleteRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/memory/" + memoryId,
                BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        boolean success = isSuccess(result);
                        deleteMemoryResult.setValue(success);
                        errorMessageLiveData.setValue(success ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteMemoryResult.setValue(false);
                        errorMessageLiveData.setValue("删除记忆失败");
                    }
                });
    }

    public void clearMemory() {
        // Sends a DELETE with no id to the clear endpoint and handles the outcome the same way
        // deleteMemory does.
        CalmevikAiRetrofitRequest.sendDeleteRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/memory/clear",
                BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        boolean success = isSuccess(result);
                        clearMemoryResult.setValue(success);
                        errorMessageLiveData.setValue(success ? null : getErrorMessage(result));
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        clearMemoryResult.setValue(false);
                        errorMessageLiveData.setValue("清空记忆失败");
                    }
                });
    }

    private boolean isSuccess(BaseCommonResult result) {
        // getCode is checked for null before the == 200 comparison unboxes it, since unboxing a
        // missing code would throw.
        return result != null && result.getCode() != null && result.getCode() == 200;
    }

    private String getErrorMessage(BaseCommonResult result) {
        // The server's msg is used when present; a null result or an empty msg gives the generic
        // fallback text.
        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            return result.getMsg();
        }
        return "请求失败";
    }
}
