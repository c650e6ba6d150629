/*
 * Shows a to-do list split into a pending tab (status 0) and a completed tab (status 1), loaded
 * page by page, with a separate cache per tab so that switching tabs can redraw without a new
 * request. Requests go through a ViewModel shared with the host activity. Page results, page
 * errors and create, update and delete outcomes come back through LiveData observers. Each
 * observer updates the tab state for the returned status and redraws only when that tab is on
 * screen. Any successful create, update, delete or editor save resets both tabs and reloads page 1
 * of the visible tab. Scrolling near the end, or a list too short to scroll, requests the next
 * page. initData relies on the views, adapter and tab states that initView creates.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiTimeUtils;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.TodoListResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CalmevikAi待办页。
 * <p>
 * 页面拆分原则：
 * 1. Fragment仅负责页面展示、用户交互回调与基础生命周期管理；
 * 2. 列表业务统一交给TodoViewModel处理；
 * 3. 增删改统一通过重置所有Tab状态并刷新当前Tab实现。
 */
public class CalmevikAiTodoFragment extends BaseFragment {

    private static final String TAG = "CalmevikAiTodoFragment";
    /**
     * These status values are sent in list and update requests, and they are also the keys of
     * tabStateMap, so one number identifies both a server status and a tab.
     */
    private static final int TODO_STATUS_PENDING = 0;
    private static final int TODO_STATUS_COMPLETED = 1;

    private ImageView backView;
    private ImageView addView;
    private LinearLayout emptyLayout;
    private View contentLayout;
    private TextView pendingTabView;
    private TextView completedTabView;
    private TextView sectionTitleView;
    private TextView emptyTitleView;
    private TextView emptyDescView;
    private RecyclerView todoRecyclerView;

    private CalmevikAiTodoAdapter todoAdapter;
    private TodoViewModel todoViewModel;
    private ActivityResultLauncher<Intent> todoEditorLauncher;

    /**
     * Keyed by tab status. initTabStates creates both entries, and getTabState adds an entry on
     * demand for any other status a result carries.
     */
    private final Map<Integer, TodoTabState> tabStateMap = new HashMap<>();
    /**
     * The tab on screen. Observers compare a result's status against this value to decide whether
     * to redraw or only cache.
     */
    private int currentTabStatus = TODO_STATUS_PENDING;
    /**
     * Every request, whether a refresh or a load-more, asks for this many rows.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Stays false until the first onResume, which lets onResume skip its first call, since
     * initData has already issued the first request.
     */
    private boolean hasFirstResumeCompleted;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_todo;
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        backView = view.findViewById(R.id.iv_todo_back);
        addView = view.findViewById(R.id.iv_todo_add);
        emptyLayout = view.findViewById(R.id.layout_todo_empty);
        contentLayout = view.findViewById(R.id.layout_todo_content_area);
        pendingTabView = view.findViewById(R.id.tv_todo_tab_pending);
        completedTabView = view.findViewById(R.id.tv_todo_tab_completed);
        sectionTitleView = view.findViewById(R.id.tv_todo_section_title);
        emptyTitleView = view.findViewById(R.id.tv_todo_empty_title);
        emptyDescView = view.findViewById(R.id.tv_todo_empty_desc);
        todoRecyclerView = view.findViewById(R.id.rv_todo_list);

        // The tab states and the adapter must exist before the RecyclerView, the tab clicks and
        // the scroll listener are wired, because all of those callbacks read them.
        initTabStates();
        todoAdapter = new CalmevikAiTodoAdapter();
        updateTabUi();
        initRecyclerView(todoRecyclerView, todoAdapter);
        bindTabClick();
        bindRecyclerLoadMore();
        // openTodoEditor launches through the launcher registered here, so the add button and item
        // taps depend on this call.
        registerTodoEditorLauncher();

        backView.setOnClickListener(item -> {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：点击返回待办页");
            requireActivity().finish();
        });
        addView.setOnClickListener(item -> {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：点击新增待办");
            openTodoEditor(null, true);
        });
        emptyLayout.setOnClickListener(item -> {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：点击空状态，进入新增待办");
        });
    }

    @Override
    protected void initData(Context context) {
        // 与宿主 Activity 共享同一个 ViewModel。
        todoViewModel = new ViewModelProvider(requireActivity()).get(TodoViewModel.class);
        // Observers are attached before the first switchTab so that the first page result has a
        // listener.
        observeTodoData();
        // With isInit true, the repeat-tab guard is skipped even though currentTabStatus already
        // equals PENDING. With forceRefresh true, page 1 is always requested.
        switchTab(TODO_STATUS_PENDING, true, true);
        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：待办页初始化完成");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次进入时 initData 已经负责初始化；之后重新可见时不自动刷新
        if (!hasFirstResumeCompleted) {
            hasFirstResumeCompleted = true;
            return;
        }
        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：待办页重新可见，不自动刷新数据");
    }
    /**
     * 初始化待办列表 RecyclerView。
     */
    private void initRecyclerView(RecyclerView recyclerView, CalmevikAiTodoAdapter todoAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(todoAdapter);
        // With no item animator, setList and notifyItemChanged redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);

        todoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a click position that is outside the current adapter data, for example one
            // left over after the list was replaced.
            if (position < 0 || position >= todoAdapter.getData().size()) {
                return;
            }
            CalmevikAiTodoItem item = todoAdapter.getData().get(position);
            if (view.getId() == R.id.layout_todo_right) {
                LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：删除待办，id=" + item.getId());
                showDeleteTipDialog(recyclerView, item.getId());
                // Rebinds the tapped row at once. The delete itself runs only if the dialog is
                // confirmed.
                todoAdapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.iv_todo_check) {
                LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：切换待办状态，id=" + item.getId());
                TodoUpdateRequest todoUpdateRequest = new TodoUpdateRequest();
                todoUpdateRequest.setId(item.getId());
                // Flips the status: a completed item is sent as 0 (pending), and anything else is
                // sent as 1 (completed).
                todoUpdateRequest.setStatus(item.isCompleted() ? TODO_STATUS_PENDING :  TODO_STATUS_COMPLETED);
                closeVisibleSwipeMenus(recyclerView);
                // The outcome arrives through updateTodoResult, whose observer refreshes both tabs
                // when it is true.
                todoViewModel.updateTodo(todoUpdateRequest);
            } else if (view.getId() == R.id.layout_todo_content) {
                LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：点击待办内容，进入编辑页，id=" + item.getId());
                openTodoEditor(item, false);
            }
        });
    }

    /**
     * Builds a confirm dialog that captures the item id. Cancel only dismisses it. Confirm
     * dismisses it, closes open swipe menus and asks the ViewModel to delete; the deleteTodoResult
     * observer then decides whether to refresh.
     */
    private void  showDeleteTipDialog(RecyclerView recyclerView, long id){
        View view = View.inflate(requireActivity(),
                R.layout.dialog_sport_common_tip,
                null);
        CommonDialog commonDialog = new CommonDialog(requireActivity(), view);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        commonDialog.showDialog();

        TextView tvSmallTitle = view.findViewById(R.id.tip_small_title);
        TextView tvDesc = view.findViewById(R.id.tip_desc);
        TextView tvBigTitle = view.findViewById(R.id.tip_big_title);

        tvSmallTitle.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        tvBigTitle.setVisibility(View.VISIBLE);
        tvBigTitle.setText(getContext().getString(R.string.aiChat_model_241));

        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        TextView tvClose = view.findViewById(R.id.btn_cancel);

        tvClose.setVisibility(View.VISIBLE);
        tvClose.setTextColor(getContext().getColor(com.calmevik.common.R.color.check_dialog_text));

        tvClose.setText(getContext().getString(R.string.aiChat_model_41));
        tvConfirm.setText(getContext().getString(R.string.aiChat_model_40));

        tvClose.setOnClickListener(v->{
            commonDialog.dismissDialog();
        });
        tvConfirm.setOnClickListener(v->{
            commonDialog.dismissDialog();
            closeVisibleSwipeMenus(recyclerView);
            todoViewModel.deleteTodo(id);
        });
    }

    /**
     * 监听待办相关数据变化。
     */
    private void observeTodoData() {
        todoViewModel.todoPageResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == null || result.getData() == null) {
                return;
            }
            // A result with no status is filed under the pending tab.
            int status = result.getStatus() == null ? TODO_STATUS_PENDING : result.getStatus().intValue();
            TodoTabState tabState = getTabState(status);
            tabState.isLoading = false;
            tabState.hasLoaded = true;
            // The stored page is never below 1, so the next load-more asks for at least page 2.
            // For example, a result reporting page 0 is stored as 1.
            tabState.page = Math.max(1, result.getPage());
            tabState.total = result.getData().getTotal();
            tabState.hasMore = result.getData().isHasMore();

            // Page 1 (or lower) replaces the cached rows, and later pages append. For example, 20
            // cached rows plus a page-2 response of 20 records gives 40.
            if (result.getPage() <= 1) {
                tabState.items.clear();
            }
            if (result.getData().getRecords() != null) {
                for (TodoListResult.TodoItem item : result.getData().getRecords()) {
                    tabState.items.add(mapTodoItem(item));
                }
            }

            // A result for the hidden tab is only cached. It is shown when the user switches to
            // that tab, because hasLoaded is now true.
            if (currentTabStatus == status) {
                renderCurrentTab();
                // After a redraw, this may chain another page request if the list still does not
                // fill the screen.
                autoLoadMoreIfNeeded(tabState);
            }
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：处理 Tab 数据成功，status=" + status
                    + "，page=" + result.getPage()
                    + "，itemCount=" + tabState.items.size()
                    + "，total=" + tabState.total
                    + "，hasMore=" + tabState.hasMore);
        });

        // A null value is ignored and false is only logged. Only true triggers the full reset and
        // reload.
        todoViewModel.deleteTodoResult.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean == null){
                return;
            }
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：删除待办结果=" + aBoolean);
            if (aBoolean) {
                refreshAllTabsAndCurrent();
            }
        });
        todoViewModel.updateTodoResult.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean == null){
                return;
            }
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：更新待办结果=" + aBoolean);
            if (aBoolean) {
                refreshAllTabsAndCurrent();
            }
        });
        // 新增待办成功后刷新数据
        todoViewModel.createTodoLiveData.observe(getViewLifecycleOwner(), item -> {
            if (item == null) return;
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：创建待办结果回调，id=" + item.getId() + "，刷新当前 Tab");
            refreshAllTabsAndCurrent();
        });
        todoViewModel.todoPageErrorLiveData.observe(getViewLifecycleOwner(), error -> {
            if (error == null) {
                return;
            }
            // Like the success path, a missing status maps to the pending tab. Clearing isLoading
            // keeps later requests for this tab from being refused.
            int status = error.getStatus() == null ? TODO_STATUS_PENDING : error.getStatus().intValue();
            TodoTabState tabState = getTabState(status);
            tabState.isLoading = false;
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：分页请求失败，status=" + status
                    + "，page=" + error.getPage()
                    + "，error=" + error.getErrorMessage());
            // Redraws only a tab that has never loaded. Because hasLoaded is false,
            // renderCurrentTab shows the list area rather than the empty state. A tab that already
            // has data keeps its rows unchanged.
            if (currentTabStatus == status && !tabState.hasLoaded) {
                renderCurrentTab();
            }
        });
        // Errors reported here are only logged; nothing is shown to the user.
        todoViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), s -> {
            if (s == null){
                return;
            }
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：待办请求错误=" + s);
        });
    }

    /**
     * 初始化两个Tab的状态。
     */
    private void initTabStates() {
        tabStateMap.put(TODO_STATUS_PENDING, new TodoTabState(TODO_STATUS_PENDING));
        tabStateMap.put(TODO_STATUS_COMPLETED, new TodoTabState(TODO_STATUS_COMPLETED));
    }

    /**
     * 绑定Tab点击事件。
     */
    private void bindTabClick() {
        // Tab taps pass forceRefresh false, so returning to a tab that has loaded shows its cached
        // rows without a request.
        pendingTabView.setOnClickListener(v -> switchTab(TODO_STATUS_PENDING, false, false));
        completedTabView.setOnClickListener(v -> switchTab(TODO_STATUS_COMPLETED, false, false));
    }

    /**
     * 绑定列表滚动监听，滑到底部附近时自动加载当前Tab下一页。
     */
    private void bindRecyclerLoadMore() {
        todoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger a load-more.
                if (dy <= 0) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int itemCount = todoAdapter.getData().size();
                if (itemCount == 0) {
                    return;
                }
                // With 20 rows the trigger fires once the last visible position reaches 18, which
                // means one of the last two rows is on screen.
                if (lastVisiblePosition >= itemCount - 2) {
                    tryLoadMoreCurrentTab("滚动到底部附近");
                }
            }
        });
    }

    /**
     * 切换Tab。
     */
    private void switchTab(int status, boolean forceRefresh, boolean isInit) {
        // A tap on the tab already shown does nothing, unless the call is the initial one or a
        // forced refresh.
        if (!isInit && currentTabStatus == status && !forceRefresh) {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：重复点击当前 Tab，忽略切换，status=" + status);
            return;
        }
        currentTabStatus = status;
        updateTabUi();
        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：切换待办 Tab，status=" + status + "，forceRefresh=" + forceRefresh);
        TodoTabState tabState = getTabState(status);
        // Requests page 1 when forced or when the tab has never loaded. Otherwise it redraws from
        // the cache and may top up the list.
        if (forceRefresh || !tabState.hasLoaded) {
            requestTodoPage(tabState, false);
        } else {
            renderCurrentTab();
            autoLoadMoreIfNeeded(tabState);
        }
    }

    /**
     * refresh当前Tab。
     */
    private void refreshCurrentTab() {
        requestTodoPage(getCurrentTabState(), false);
    }

    /**
     * Only the visible tab is requested here. The other tab, now marked not loaded, reloads when
     * the user switches to it. Because the reset also clears isLoading, this refresh is not
     * refused by a request that is still in flight.
     */
    private void refreshAllTabsAndCurrent(){
        // 增删改操作后，两个Tab数量都可能变化，所以需要清空缓存并重新拉取，再基于最新数据刷新当前Tab展示
        resetTabState(getTabState(TODO_STATUS_PENDING));
        resetTabState(getTabState(TODO_STATUS_COMPLETED));
        refreshCurrentTab();
    }

    /**
     * 请求待办分页数据。
     */
    private void requestTodoPage(TodoTabState tabState, boolean isLoadMore) {
        // Requests are dropped until initData has created the ViewModel.
        if (todoViewModel == null || tabState == null) {
            return;
        }
        // Each tab allows one request at a time. A second call while one is in flight is dropped,
        // and that includes refreshes.
        if (tabState.isLoading) {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：当前 Tab 正在请求中，忽略重复请求，status=" + tabState.status);
            return;
        }
        if (isLoadMore && !tabState.hasMore) {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：当前 Tab 已无更多数据，status=" + tabState.status);
            return;
        }
        // A refresh always asks for page 1. A load-more asks for the stored page plus one; for
        // example, with page 2 cached it asks for page 3.
        int targetPage = isLoadMore ? tabState.page + 1 : 1;
        if (!isLoadMore) {
            // A refresh makes hasMore true again, so a tab that had reached its end can page again
            // after the refresh.
            tabState.hasMore = true;
        }
        tabState.isLoading = true;
        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：请求 Tab 列表，status=" + tabState.status
                + "，page=" + targetPage
                + "，loadMore=" + isLoadMore);
        // The tab status is sent as the long status filter of the list request.
        todoViewModel.loadTodoList(new TodoListRequest(targetPage, DEFAULT_PAGE_SIZE, (long) tabState.status));
    }

    /**
     * 滑到底部附近时尝试加载当前Tab下一页。
     *
     * @param triggerSource 触发加载的来源日志，便于区分排查问题
     */
    private void tryLoadMoreCurrentTab(String triggerSource) {
        TodoTabState tabState = getCurrentTabState();
        if (tabState == null) {
            return;
        }
        // Pre-checks the same loading and hasMore conditions as requestTodoPage, so the trigger is
        // logged only when a request will actually be sent.
        if (!tabState.isLoading && tabState.hasMore) {
            LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：触发加载下一页，status=" + tabState.status
                    + "，source=" + triggerSource
                    + "，currentPage=" + tabState.page);
            requestTodoPage(tabState, true);
        }
    }

    /**
     * 如果当前Tab数据未铺满一屏，自动补拉下一页，避免用户看到“列表不够多却不能继续加载”。
     */
    private void autoLoadMoreIfNeeded(TodoTabState tabState) {
        if (tabState == null || currentTabStatus != tabState.status) {
            return;
        }
        // Posting defers the check until after the view has laid out the new list, so
        // canScrollVertically reflects the rows just set.
        todoRecyclerView.post(() -> {
            // The user may switch tabs before the posted check runs, so the tab is checked again
            // here.
            if (currentTabStatus != tabState.status) {
                return;
            }
            boolean canLoadMore = !tabState.isLoading && tabState.hasMore;
            boolean cannotScrollVertically = !todoRecyclerView.canScrollVertically(1);
            boolean hasItems = !tabState.items.isEmpty();
            // The list is topped up only when it cannot scroll down, more pages exist and at least
            // one row is shown. Each result calls this method again, so pages keep chaining until
            // the screen fills or hasMore turns false. An empty tab never triggers a load.
            if (canLoadMore && cannotScrollVertically && hasItems) {
                LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：当前 Tab 列表未铺满屏幕，自动补拉下一页，status=" + tabState.status);
                requestTodoPage(tabState, true);
            }
        });
    }

    /**
     * 更新Tab的选中态。
     */
    private void updateTabUi() {
        boolean pendingSelected = currentTabStatus == TODO_STATUS_PENDING;
        updateTabItemState(pendingTabView, pendingSelected);
        updateTabItemState(completedTabView, !pendingSelected);
    }

    /**
     * 更新单个Tab的选中态与字重。
     */
    private void updateTabItemState(TextView textView, boolean selected) {
        textView.setSelected(selected);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * 渲染当前Tab数据。
     */
    private void renderCurrentTab() {
        TodoTabState currentTabState = getCurrentTabState();
        if (currentTabState == null) {
            return;
        }
        // The adapter receives a copy of the list, so later appends to the cache change what is
        // shown only through another render.
        todoAdapter.setList(new ArrayList<>(currentTabState.items));
        // The header count is never lower than the number of rows held. For example, total 0 with
        // 3 cached rows shows 3.
        int displayTotal = Math.max(currentTabState.total, currentTabState.items.size());
        if (currentTabState.status == TODO_STATUS_PENDING) {
            sectionTitleView.setText(getString(R.string.aiChat_model_242, displayTotal));
            emptyTitleView.setText(R.string.aiChat_model_62);
            emptyDescView.setText(R.string.aiChat_model_244);
        } else {
            sectionTitleView.setText(getString(R.string.aiChat_model_243, displayTotal));
            emptyTitleView.setText(R.string.aiChat_model_245);
            emptyDescView.setText(R.string.aiChat_model_246);
        }
        // The empty state appears only after a load has finished with zero rows. A tab that has
        // not loaded shows an empty list instead.
        boolean showEmpty = currentTabState.hasLoaded && currentTabState.items.isEmpty();
        emptyLayout.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // The content area is always made visible. Only the empty layout, the header and the list
        // switch between visible and gone.
        contentLayout.setVisibility(View.VISIBLE);
        sectionTitleView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        todoRecyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：渲染当前 Tab，status=" + currentTabState.status
                + "，itemCount=" + currentTabState.items.size()
                + "，total=" + currentTabState.total
                + "，hasLoaded=" + currentTabState.hasLoaded
                + "，hasMore=" + currentTabState.hasMore);
    }

    /**
     * 将接口实体转换为页面适配器所需实体。
     */
    private CalmevikAiTodoItem mapTodoItem(TodoListResult.TodoItem source) {
        CalmevikAiTodoItem todoItem = new CalmevikAiTodoItem();
        todoItem.setId(source.getId());
        todoItem.setContent(source.getContent());
        todoItem.setStatus(source.getStatus());
        todoItem.setSource(source.getSource());
        todoItem.setConversationId(source.getConversationId());
        todoItem.setRemindTime(source.getRemindTime());
        // 将提醒时间解析成毫秒时间戳。
        todoItem.setRemindTimeMillis(CalmevikAiTimeUtils.parseServerTime(source.getRemindTime()));
        todoItem.setCreateTime(source.getCreateTime());
        todoItem.setUpdateTime(source.getUpdateTime());
        return todoItem;
    }

    /**
     * 获取当前Tab状态。
     */
    private TodoTabState getCurrentTabState() {
        return getTabState(currentTabStatus);
    }

    /**
     * 根据status获取Tab状态，不存在则创建。
     */
    private TodoTabState getTabState(int status) {
        // Lazily creates state for any status not yet in the map, so callers always receive a
        // non-null state.
        TodoTabState tabState = tabStateMap.get(status);
        if (tabState == null) {
            tabState = new TodoTabState(status);
            tabStateMap.put(status, tabState);
        }
        return tabState;
    }

    /**
     * 重置指定 Tab 的分页状态与缓存列表，供增删改后的全量刷新复用。
     */
    private void resetTabState(TodoTabState tabState) {
        if (tabState == null) {
            return;
        }
        // Page 0 together with hasLoaded false marks the tab as never loaded, so switchTab or
        // refreshCurrentTab will request page 1.
        tabState.page = 0;
        tabState.total = 0;
        tabState.hasMore = true;
        tabState.isLoading = false;
        tabState.hasLoaded = false;
        tabState.items.clear();
    }

    /**
     * 注册待办编辑页回调。编辑页通过标准的 Activity Result 返回数据保存结果，
     * 列表页只负责收到“保存成功”后重新拉取数据。
     */
    private void registerTodoEditorLauncher() {
        // The callback runs when the editor activity finishes. RESULT_OK resets both tabs, because
        // the edit may have moved an item between them or changed the counts.
        todoEditorLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 子页面返回 RESULT_OK 时刷新页面。
                    if (result.getResultCode() == requireActivity().RESULT_OK) {
                        LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：待办编辑完成，收到成功回调，刷新当前 Tab 数据");
                        refreshAllTabsAndCurrent();
                        return;
                    }
                    // Any other result code leaves the cached lists untouched.
                    LogUtil.d("CalmevikAiTodoFragmenttest==>CalmevikAi：待办编辑取消或失败，resultCode=" + result.getResultCode());
                }
        );
    }

    private void openTodoEditor(CalmevikAiTodoItem item, boolean isCreateMode) {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 9);
        intent.putExtra("extra_todo_item", item);
        intent.putExtra("extra_todo_create_mode", isCreateMode);
        todoEditorLauncher.launch(intent);
    }

    /**
     * 关闭列表中已经展开的滑动菜单。
     *
     * @param recyclerView 当前待办列表
     */
    private void closeVisibleSwipeMenus(RecyclerView recyclerView) {
        // Only the row views attached to the RecyclerView are visited. Rows that are not currently
        // laid out are left untouched.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            EasySwipeMenuLayout swipeLayout = itemView.findViewById(R.id.swipe_layout);
            // Child views without the swipe layout are skipped.
            if (swipeLayout != null) {
                swipeLayout.resetStatus();
            }
        }
    }

    /**
     * 单个Tab的状态缓存。
     * <p>
     * 这里把分页、加载态、总数、当前列表全部收口到这个类里，
     * 这样切Tab时不需要重新初始化一套状态。
     */
    private static class TodoTabState {

        /**
         * 当前 Tab 状态：0-未完成，1-已完成。
         */
        private final int status;
        /**
         * 当前缓存中的待办列表。
         */
        private final List<CalmevikAiTodoItem> items = new ArrayList<>();
        /**
         * 最近一次接口返回的总数。
         */
        private int total;
        /**
         * 最近一次请求到的分页页码，还没加载过数据时为0。
         */
        private int page;
        /**
         * 当前Tab是否还可以继续加载下一页。
         */
        private boolean hasMore = true;

        /**
         * 当前Tab是否正在请求接口，避免滑动过程中重复触发加载。
         */
        private boolean isLoading;
        /**
         * 当前Tab是否已经完成至少一次加载，用于区分“还没请求”和“请求完但列表为空”。
         */
        private boolean hasLoaded;

        /**
         * Only the status is fixed at creation. A new state starts at page 0 and total 0, with
         * hasMore true, not loading and not loaded.
         */
        private TodoTabState(int status) {
            this.status = status;
        }
    }
}
