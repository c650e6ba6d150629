/*
 * Sends the to-do screen's server calls (paged listing, create, update and delete) through
 * CalmevikAiRetrofitRequest, each with a ResultHandler whose callbacks publish outcomes to the
 * public LiveData and MutableResult fields. Before listing, buildSafeRequest normalises the
 * request and can fill in the status stored by setStatusFilter. The list call then builds a query
 * URL. On reply it pushes the data with the request's page, size and status, or an error carrying
 * the same parameters. All four operations share errorMessageLiveData, set it to null on success
 * and fill it on failure, judge success with isSuccess and word failures with getErrorMessage.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.TodoCreateResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.TodoListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

/**
 * 【文件作用】：CalmevikAi 待办提醒业务数据 ViewModel。
 * 【核心功能】：统一管理待办分页列表、创建待办、更新待办、删除待办等接口请求。
 * 【核心联动】：
 * 1. CalmevikAiRetrofitRequest.sendGetRequest()：调用 agent-service/todo/list 分页查询接口。
 * 2. CalmevikAiRetrofitRequest.sendPostBodyRequest()：调用 agent-service/todo/create 创建接口，请求体为 TodoCreateRequest。
 * 3. CalmevikAiRetrofitRequest.sendPutBodyRequest()：调用 agent-service/todo/update 更新接口，请求体为 TodoUpdateRequest。
 * 4. CalmevikAiRetrofitRequest.sendDeleteRequest()：调用删除接口 agent-service/todo/{id}，使用路径参数传入待办 ID。
 */
public class TodoViewModel extends BaseDidoViewModel {
    private static final String TAG = "TodoViewModel";

    /**
     * 【LiveData事件观察者】观察器1：转发最近一次待办分页请求成功返回的 data。
     * 【触发联动】：在 onResult(TodoListResult) 中，待办分页请求成功时通过 setValue() 推送。
     */
    public final MutableLiveData<TodoListResult.Data> todoListLiveData = new MutableLiveData<>();

    /**
     * 【LiveData事件观察者】观察器2：转发最近一次待办分页请求成功的数据以及对应的加载参数。
     * 【触发联动】：在 onResult(TodoListResult) 中，待办分页请求成功时通过 setValue() 推送。
     */
    public final MutableLiveData<TodoPageResult> todoPageResultLiveData = new MutableLiveData<>();

    /**
     * 【LiveData事件观察者】观察器3：转发最近一次创建待办成功后的 data。
     * 【触发联动】：在 onResult(TodoCreateResult) 中，创建待办请求成功时通过 setValue() 推送。
     */
    public final MutableLiveData<TodoCreateResult.Data> createTodoLiveData = new MutableLiveData<>();

    /**
     * 【LiveData事件观察者】观察器4：转发最近一次更新待办请求结果（成功/失败）。
     */
    public final MutableResult<Boolean> updateTodoResult = new MutableResult<>();

    /**
     * 【LiveData事件观察者】观察器5：转发最近一次删除待办请求结果（成功/失败）。
     */
    public final MutableResult<Boolean> deleteTodoResult = new MutableResult<>();

    /**
     * 【LiveData事件观察者】观察器6：各待办请求的错误信息，请求成功时置为 null。
     */
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    /**
     * 【LiveData事件观察者】观察器7：待办分页请求失败时的错误信息以及对应的加载参数。
     */
    public final MutableLiveData<TodoPageError> todoPageErrorLiveData = new MutableLiveData<>();
    /**
     * Default status that buildSafeRequest uses when the list request is null or has no status;
     * while it is null the query carries no status parameter.
     */
    private Long statusFilter;


    /**
     * Pairs a successful page of data with the page, size and status it was requested with, so an
     * observer can tell which load a reply belongs to.
     */
    public static class TodoPageResult {
        private final int page;
        private final int size;
        private final Long status;
        private final TodoListResult.Data data;

        /**
         * A null request falls back to page 1, size 20 and no status; loadTodoList always passes
         * its normalised request, so these defaults apply only when another caller passes null.
         */
        public TodoPageResult(TodoListRequest request, TodoListResult.Data data) {
            this.page = request == null ? 1 : request.getPage();
            this.size = request == null ? 20 : request.getSize();
            this.status = request == null ? null : request.getStatus();
            this.data = data;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public Long getStatus() {
            return status;
        }

        public TodoListResult.Data getData() {
            return data;
        }
    }

    public static class TodoPageError {
        private final int page;
        private final int size;
        private final Long status;
        private final String errorMessage;

        public TodoPageError(TodoListRequest request, String errorMessage) {
            this.page = request == null ? 1 : request.getPage();
            this.size = request == null ? 20 : request.getSize();
            this.status = request == null ? null : request.getStatus();
            this.errorMessage = errorMessage;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public Long getStatus() {
            return status;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Read only when the next loadTodoList call reaches buildSafeRequest; it does not reload
     * anything by itself, and a status given in the request takes precedence over it.
     */
    public void setStatusFilter(Long statusFilter) {
        this.statusFilter = statusFilter;
    }

    /**
     * 【核心功能】：按页加载待办。请求底层依赖 CalmevikAiRetrofitRequest.sendGetRequest() 发起 GET 请求，
     * 并把服务端返回的分页数据包装为 TodoPageResult，失败时包装为 TodoPageError。
     */
    public void loadTodoList(TodoListRequest request) {
        // safeRequest is captured by the callbacks below, so each reply is labelled with the
        // parameters of its own request even if another load was started meanwhile.
        TodoListRequest safeRequest = buildSafeRequest(request);
        int page = safeRequest.getPage();
        int size = safeRequest.getSize();
        StringBuilder urlBuilder = new StringBuilder(CalmevikAiRetrofitRequest.transformBaseUrl())
                .append("agent-service/todo/list")
                .append("?page=").append(page)
                .append("&size=").append(size);
        if (safeRequest.getStatus() != null) {
            urlBuilder.append("&status=").append(safeRequest.getStatus());
        }
        LogUtil.d("TodoViewModeltest==>CalmevikAi：请求待办分页数据，page=" + page + "，size=" + size + "，status=" + safeRequest.getStatus());

        CalmevikAiRetrofitRequest.sendGetRequest(urlBuilder.toString(), TodoListResult.class, new RetrofitRequest.ResultHandler<TodoListResult>(com.fenmelor.calmevik.MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TodoListResult result) {
                // Success needs both code 200 and a non-null data object; a 200 reply with null
                // data goes to the else branch and is reported as an error.
                if (isSuccess(result) && result.getData() != null) {
                    todoListLiveData.setValue(result.getData());
                    todoPageResultLiveData.setValue(new TodoPageResult(safeRequest, result.getData()));
                    // setCommonList and isNoMoreData come from BaseDidoViewModel; isNoMoreData is
                    // set to the inverse of hasMore, so hasMore=false marks the list as complete.
                    setCommonList(result.getData().getRecords());
                    isNoMoreData.set(!result.getData().isHasMore());
                    // Clearing the shared error after success lets an observer drop any message
                    // left by an earlier failed call.
                    errorMessageLiveData.setValue(null);
                    LogUtil.d("TodoViewModeltest==>CalmevikAi：待办分页请求成功，page=" + safeRequest.getPage()
                            + "，status=" + safeRequest.getStatus()
                            + "，records=" + (result.getData().getRecords() == null ? 0 : result.getData().getRecords().size())
                            + "，total=" + result.getData().getTotal()
                            + "，hasMore=" + result.getData().isHasMore());
                } else {
                    // getErrorMessage prefers the server's msg and otherwise falls back to a fixed
                    // text.
                    String errorMessage = getErrorMessage(result);
                    errorMessageLiveData.setValue(errorMessage);
                    todoPageErrorLiveData.setValue(new TodoPageError(safeRequest, errorMessage));
                    LogUtil.d("TodoViewModeltest==>CalmevikAi：待办分页请求失败，page=" + safeRequest.getPage()
                            + "，status=" + safeRequest.getStatus()
                            + "，error=" + errorMessage);
                    // onDataFail, inherited from the base ViewModel, runs on both failure paths of
                    // the list call but not for create, update or delete.
                    onDataFail();
                }
            }

            // The handler's failure callback, logged as a network exception; with no result to
            // read, a fixed message is used for both error outputs.
            @Override
            public void onAfterFailure() {
                errorMessageLiveData.setValue("获取待办列表失败");
                todoPageErrorLiveData.setValue(new TodoPageError(safeRequest, "获取待办列表失败"));
                LogUtil.d("TodoViewModeltest==>CalmevikAi：待办分页网络请求异常，page=" + safeRequest.getPage()
                        + "，status=" + safeRequest.getStatus()
                        + "，error=获取待办列表失败");
                onDataFail();
            }
        });
    }

    /**
     * 【核心功能】：通过 CalmevikAiRetrofitRequest.sendPostBodyRequest() 调用创建待办接口，
     * 成功后通过 createTodoLiveData 通知页面。
     */
    public void createTodo(TodoCreateRequest requestBody) {
        LogUtil.d("TodoViewModeltest==>CalmevikAi：请求创建待办，content=" + (requestBody == null ? null : requestBody.getContent())
                + "，remindTime=" + (requestBody == null ? null : requestBody.getRemindTime()));
        // Create reports failure only through errorMessageLiveData; createTodoLiveData is set only
        // on success, so an observer watching it alone never sees failed attempts.
        CalmevikAiRetrofitRequest.sendPostBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/todo/create", requestBody, TodoCreateResult.class, new RetrofitRequest.ResultHandler<TodoCreateResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TodoCreateResult result) {
                // As with the list call, a 200 reply without data counts as failure, so
                // createTodoLiveData never receives null from this method.
                if (isSuccess(result) && result.getData() != null) {
                    createTodoLiveData.setValue(result.getData());
                    errorMessageLiveData.setValue(null);
                    LogUtil.d("TodoViewModeltest==>CalmevikAi：创建待办成功，id=" + result.getData().getId());
                } else {
                    String errorMessage = getErrorMessage(result);
                    errorMessageLiveData.setValue(errorMessage);
                    LogUtil.d("TodoViewModeltest==>CalmevikAi：创建待办失败，error=" + errorMessage);
                }
            }

            @Override
            public void onAfterFailure() {
                errorMessageLiveData.setValue("创建待办失败");
                LogUtil.d("TodoViewModeltest==>CalmevikAi：创建待办网络请求异常");
            }
        });
    }

    /**
     * 【核心功能】：通过 CalmevikAiRetrofitRequest.sendPutBodyRequest() 调用更新待办接口，
     * 结果通过 updateTodoResult 通知页面。
     */
    public void updateTodo(TodoUpdateRequest requestBody) {
        // Logging tolerates a null body by printing id 0 and null fields; the body is passed on to
        // the PUT call unchanged.
        LogUtil.d("TodoViewModeltest==>CalmevikAi：请求更新待办，id=" + (requestBody == null ? 0L : requestBody.getId())
                + "，status=" + (requestBody == null ? null : requestBody.getStatus())
                + "，content=" + (requestBody == null ? null : requestBody.getContent()));
        // Update and delete reply with only the common result fields, so they are parsed as
        // BaseCommonResult and reduced to a Boolean.
        CalmevikAiRetrofitRequest.sendPutBodyRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/todo/update", requestBody, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult result) {
                boolean success = isSuccess(result);
                // updateTodoResult is set before errorMessageLiveData in both outcomes; on failure
                // the message comes from getErrorMessage.
                updateTodoResult.setValue(success);
                String errorMessage = success ? null : getErrorMessage(result);
                errorMessageLiveData.setValue(errorMessage);
                LogUtil.d("TodoViewModeltest==>CalmevikAi：更新待办返回，success=" + success + "，error=" + errorMessage);
            }

            @Override
            public void onAfterFailure() {
                // A failed call still posts false, so a screen waiting on updateTodoResult is told
                // the outcome.
                updateTodoResult.setValue(false);
                errorMessageLiveData.setValue("更新待办失败");
                LogUtil.d("TodoViewModeltest==>CalmevikAi：更新待办网络请求异常");
            }
        });
    }

    /**
     * 【核心功能】：通过 CalmevikAiRetrofitRequest.sendDeleteRequest() 以路径参数调用删除待办接口，
     * 结果通过 deleteTodoResult 通知页面。
     */
    public void deleteTodo(long id) {
        LogUtil.d("TodoViewModeltest==>CalmevikAi：请求删除待办，id=" + id);
        CalmevikAiRetrofitRequest.sendDeleteRequest(CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/todo/" + id, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult result) {
                boolean success = isSuccess(result);
                // Same pattern as update: true with a null error on code 200, otherwise false with
                // the server message or the fallback.
                deleteTodoResult.setValue(success);
                String errorMessage = success ? null : getErrorMessage(result);
                errorMessageLiveData.setValue(errorMessage);
                LogUtil.d("TodoViewModeltest==>CalmevikAi：删除待办返回，success=" + success + "，error=" + errorMessage);
            }

            @Override
            public void onAfterFailure() {
                // The failure callback posts false plus a fixed message, mirroring updateTodo.
                deleteTodoResult.setValue(false);
                errorMessageLiveData.setValue("删除待办失败");
                LogUtil.d("TodoViewModeltest==>CalmevikAi：删除待办网络请求异常");
            }
        });
    }

    // 复制请求参数，并把页码和每页条数限制为至少 1
    private TodoListRequest buildSafeRequest(TodoListRequest request) {
        // Builds a fresh request and only reads the caller's object; e.g. page 0, size -5 and no
        // status with statusFilter 2 becomes page 1, size 1, status 2.
        TodoListRequest safeRequest = new TodoListRequest();
        // Page and size are clamped to at least 1, so 0 or negative values never reach the query
        // string. A null request falls back to page 1 with the inherited pageSize, and a missing
        // status falls back to the stored status filter.
        safeRequest.setPage(request == null ? 1 : Math.max(1, request.getPage()));
        safeRequest.setSize(request == null ? pageSize : Math.max(1, request.getSize()));
        safeRequest.setStatus(request == null || request.getStatus() == null ? statusFilter : request.getStatus());
        return safeRequest;
    }

    private boolean isSuccess(BaseCommonResult result) {
        // Only code exactly 200 counts as success; a null result or a null code yields false
        // before the code is unboxed.
        return result != null && result.getCode() != null && result.getCode() == 200;
    }

    private String getErrorMessage(BaseCommonResult result) {
        // A null result, as well as a result with no msg, gets the generic fallback text.
        if (result != null && result.getMsg() != null) {
            return result.getMsg();
        }
        return "请求失败";
    }
}
