/*
 * Shows the user's favorites as a paged list fed by a CollectViewModel shared at application
 * scope, with a search box that reloads the list filtered by title. initData subscribes the
 * observers and then loadFirstPage clears local state and requests page 1; scrolling near the end
 * requests the next page, and results whose page is 1 or lower replace uiItems while later pages
 * append to it. Create, update and delete results reload from page 1, while delete events remove
 * items locally, guarded by a version number. A tapped row opens a separate detail activity.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectItem;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表页。<br/>
 * 该页面仅负责展示收藏摘要列表与搜索过滤能力，不在此页直接承载详情编辑与删除操作。
 */
public class MyCalmevikAiCollectFragment extends BaseFragment {
    /**
     * 收藏列表分页大小。
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 当前页面使用的收藏业务 ViewModel。
     */
    private CollectViewModel collectViewModel;

    /**
     * 收藏列表适配器，负责列表渲染。
     */
    private CalmevikAiCollectAdapter adapter;

    /**
     * 收藏页本地完整数据集合，服务于 RecyclerView 直接渲染。
     */
    private final List<CalmevikAiCollectItem> uiItems = new ArrayList<>();

    /**
     * 搜索输入框，支持标题级 title 搜索。
     */
    private EditText searchEditView;

    /**
     * 收藏列表主体区域。
     */
    private RecyclerView recyclerView;

    /**
     * 收藏空态文本。
     */
    private TextView emptyView;

    /**
     * 收藏空态说明文案。
     */
    private TextView emptyViewText;

    /**
     * 当前搜索关键字，用于过滤与高亮。
     */
    private String currentQuery = "";

    /**
     * 分页加载锁。
     * true 表示当前已有分页请求在途，此时需要屏蔽滚动触发的重复加载。
     */
    private boolean isLoadingMore = false;

    /**
     * 已处理过的删除事件版本号。
     * 用于防止 LiveData 在页面回前台时重复消费旧删除事件，导致列表被二次删除。
     */
    private long lastHandledDeleteEventVersion = 0L;

    private static final String TAG = "MyCalmevikAiCollectFragment";

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_calmevik_ai_collect;
    }

    @Override
    protected void initView(View view) {
        ImageView backView = view.findViewById(R.id.iv_collect_back);
        searchEditView = view.findViewById(R.id.et_collect_search);
        recyclerView = view.findViewById(R.id.rv_collect_list);
        emptyView = view.findViewById(R.id.tv_collect_empty);
        emptyViewText = view.findViewById(R.id.tv_collect_empty_text);
        adapter = new CalmevikAiCollectAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // 仅在手指向上滑动且当前不在分页加载中时，才判断是否触发下一页。
                if (dy <= 0 || collectViewModel == null || isLoadingMore) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // Worked example: with 10 items the check below returns while the last visible
                // position is 7 or less, and loading starts once position 8 or 9 is visible. A
                // null isNoMoreData counts as more data available.
                int itemCount = linearLayoutManager.getItemCount();
                if (itemCount <= 0) {
                    return;
                }
                // 距离末尾两个条目及以内就触发下一页。
                if (lastVisiblePosition < itemCount - 2 || Boolean.TRUE.equals(collectViewModel.isNoMoreData.get())) {
                    return;
                }

                // Setting the lock before the request makes further scroll events return early
                // until a result or error arrives.
                isLoadingMore = true;
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：触发收藏列表加载更多，page=" + (collectViewModel.getPageCurrent() + 1));
                collectViewModel.loadData(true);
            }
        });

        // 点击列表条目进入收藏详情页（独立 Activity + Fragment）。
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // 防御性拦截 position 越界。
            if (position < 0 || position >= this.adapter.getData().size()) {
                return;
            }
            // instanceof is false for null, so a null entry is ignored instead of causing a
            // failing cast.
            Object item = this.adapter.getData().get(position);
            if (!(item instanceof CalmevikAiCollectItem)) {
                return;
            }
            CalmevikAiCollectItem collectItem = (CalmevikAiCollectItem) item;
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：点击收藏条目进入详情，collectId="
                    + collectItem.getCollectId() + "，title=" + collectItem.getTitle());
            openCollectDetail(collectItem);
        });

        // 点击返回，直接结束页面。
        backView.setOnClickListener(v -> {
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：点击返回收藏页");
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish();
        });

        // 搜索关键字变化时保存关键字并按标题重新请求列表。
        searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means adding or removing only outer spaces produces the same keyword,
                // which returns early below without a new request.
                String keyword = s == null ? "" : s.toString().trim();
                if (TextUtils.equals(currentQuery, keyword)) {
                    return;
                }
                currentQuery = keyword;
                // Before initData assigns the ViewModel only currentQuery is updated; initData
                // then sends it as the title filter with the first load.
                if (collectViewModel != null) {
                    // 搜索参数只提交 title。
                    collectViewModel.setTitleFilter(currentQuery);
                    // Results come back through collectPageResultLiveData, where a page of 1 or
                    // lower replaces the list instead of appending to it.
                    collectViewModel.loadData();
                }
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏搜索变化，keyword=" + currentQuery);
            }
        });

    }

    @Override
    protected void initData(Context context) {
        // 收藏页采用应用级共享 CollectViewModel，删除事件可跨页面传递。
        collectViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
        // Observers are registered before the first load so its result is received; because the
        // ViewModel outlives this page, a LiveData may already hold a value from an earlier visit,
        // which is delivered when the observer becomes active.
        observeCollectData();
        // 页面初始化后，首屏展示接口返回的收藏摘要数据。
        collectViewModel.setTitleFilter(currentQuery);
        collectViewModel.setPageSize(PAGE_SIZE);
        loadFirstPage();
        LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏列表页面初始化完成");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (collectViewModel == null) {
            return;
        }
        // Reloading from page 1 happens only when the ViewModel reports its refresh flag, not on
        // every resume.
        if (collectViewModel.consumeCollectListRefreshFlag()) {
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏列表回到前台，命中刷新标记，重新请求第一页");
            loadFirstPage();
        }
    }

    /**
     * 订阅收藏列表与收藏写操作结果。<br/>
     * 增删改操作返回后统一触发列表重新查询。
     */
    private void observeCollectData() {
        collectViewModel.collectPageResultLiveData.observe(getViewLifecycleOwner(), result -> {
            // Any result, including null, releases the paging lock so scrolling can request again.
            isLoadingMore = false;
            if (result == null) {
                updateEmptyState();
                return;
            }
            // 首页结果覆盖原有数据。
            if (result.getPage() <= 1) {
                uiItems.clear();
            }
            if (result.getData() != null) {
                for (CollectItem item : result.getData()) {
                    uiItems.add(mapCollectItem(item));
                }
            }
            // A copy is handed over so later clear or remove calls on uiItems do not change the
            // adapter's list directly.
            adapter.setList(new ArrayList<>(uiItems));
            // setKeyword also triggers a full redraw, which re-applies highlighting for the
            // current query to every row.
            adapter.setKeyword(currentQuery);
            updateEmptyState();
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏列表返回成功，page=" + result.getPage()
                    + "，count=" + (result.getData() != null ? result.getData().size() : 0)
                    + "，hasMore=" + !Boolean.TRUE.equals(collectViewModel.isNoMoreData.get()));
        });

        // A failed page leaves uiItems unchanged; only the lock and the empty state are updated.
        collectViewModel.collectPageErrorLiveData.observe(getViewLifecycleOwner(), error -> {
            if (error == null) {
                return;
            }
            isLoadingMore = false;
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏列表请求失败，page=" + error.getPage()
                    + "，title=" + error.getTitle()
                    + "，type=" + error.getType()
                    + "，error=" + error.getErrorMessage());
            updateEmptyState();
        });

        // Create, update and delete results all discard the local list and reload page 1, so the
        // shown list follows the server after any write.
        collectViewModel.createCollectResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏新增返回，data=" + result.getData());
                loadFirstPage();
            }
        });
        collectViewModel.updateCollectResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏修改返回，data=" + result.getData());
                loadFirstPage();
            }
        });
        collectViewModel.deleteCollectResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏删除返回，data=" + result.getData());
                loadFirstPage();
            }
        });
        // 收到收藏删除事件后直接在列表本地剔除对应条目。
        collectViewModel.collectDeleteEventLiveData.observe(getViewLifecycleOwner(), deleteEvent -> {
            if (deleteEvent == null) {
                return;
            }
            // 幂等保护：同一删除事件一旦处理过就不再重复处理，避免重复移除误删。
            if (deleteEvent.getVersion() <= lastHandledDeleteEventVersion) {
                LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：忽略旧的收藏删除事件，eventVersion=" + deleteEvent.getVersion()
                        + "，lastHandledVersion=" + lastHandledDeleteEventVersion);
                return;
            }
            // The version is recorded before removal, so an event whose id is not in the list is
            // still not handled again; with a last handled version of 3, an event with version 3
            // is ignored and version 4 is processed.
            lastHandledDeleteEventVersion = deleteEvent.getVersion();
            boolean removed = removeCollectItemLocally(deleteEvent.getCollectId());
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收到收藏删除事件，collectId=" + deleteEvent.getCollectId()
                    + "，removed=" + removed + "，eventVersion=" + deleteEvent.getVersion());
        });
        collectViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (message == null) {
                return;
            }
            // A general error message only releases the paging lock; the list and empty state are
            // left unchanged.
            isLoadingMore = false;
            LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：收藏请求错误=" + message);
        });
    }

    /**
     * 发起收藏列表首屏请求（page=1）。
     */
    private void loadFirstPage() {
        // The list is cleared and shown empty first, so the empty view can appear until page 1
        // arrives.
        uiItems.clear();
        adapter.setList(new ArrayList<>());
        adapter.setKeyword(currentQuery);
        updateEmptyState();
        collectViewModel.setTitleFilter(currentQuery);
        collectViewModel.setPageSize(PAGE_SIZE);
        // Reset so paging by scrolling works again after an earlier request reached the end of the
        // data.
        collectViewModel.isNoMoreData.set(false);
        isLoadingMore = false;
        LogUtil.d("MyCalmevikAiCollectFragmenttest==>CalmevikAi：请求收藏第一屏，keyword=" + currentQuery);
        collectViewModel.loadData();
    }

    /**
     * 将网络返回的收藏模型映射为列表页 UI 模型。
     */
    private CalmevikAiCollectItem mapCollectItem(CollectItem source) {
        // Arguments are passed by position, so their order must match the CalmevikAiCollectItem
        // constructor parameters.
        return new CalmevikAiCollectItem(
                source.getId(),
                source.getMessageId(),
                source.getConversationId(),
                source.getTitle(),
                source.getContentSummary(),
                source.getRole(),
                source.getType(),
                source.getRemark(),
                source.getCreateTime(),
                source.getDeleted()
        );
    }

    /**
     * 进入收藏详情独立页面。
     */
    private void openCollectDetail(CalmevikAiCollectItem item) {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 2);
        // 把列表项 id 作为详情页入参。
        intent.putExtra("extra_collect_id", item.getCollectId());
        // The whole item goes into the Intent, which requires CalmevikAiCollectItem to be
        // Serializable or Parcelable.
        intent.putExtra("extra_collect_item", item);
        startActivity(intent);
    }

    /**
     * 根据列表是否为空切换 RecyclerView 与空态文案展示。
     */
    private void updateEmptyState() {
        // Visibility depends only on uiItems, so this must run after every change to that list.
        boolean isEmpty = uiItems.isEmpty();
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        emptyViewText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // With a query active the search-specific text is set and the explanation line is hidden
        // even when the list is empty; with no query the default text is set and the explanation
        // follows the empty state.
        if (!TextUtils.isEmpty(currentQuery)) {
            emptyView.setText(getResources().getString(R.string.aiTools_model_104));
            emptyViewText.setVisibility(View.GONE);
        } else {
            emptyView.setText(getResources().getString(R.string.aiChat_model_283));
        }
    }

    /**
     * 按收藏 id 在本地列表移除对应条目。<br/>
     * 该方法只负责同步本地 UI 列表，不向后端发送任何删除请求。
     *
     * @param collectId 需要从当前收藏列表中剔除的收藏 id。
     * @return true 表示成功在本地列表中找到并移除了目标条目。
     */
    private boolean removeCollectItemLocally(long collectId) {
        // Non-positive ids and an empty list return false without touching the adapter.
        if (collectId <= 0L || uiItems.isEmpty()) {
            return false;
        }
        boolean removed = false;
        // Walking backward keeps unvisited indexes valid after a removal, and every entry with the
        // matching id is removed, not only the first.
        for (int i = uiItems.size() - 1; i >= 0; i--) {
            CalmevikAiCollectItem item = uiItems.get(i);
            if (item != null && item.getCollectId() == collectId) {
                uiItems.remove(i);
                removed = true;
            }
        }
        // The adapter and empty state are refreshed only when something was actually removed.
        if (removed) {
            adapter.setList(new ArrayList<>(uiItems));
            adapter.setKeyword(currentQuery);
            updateEmptyState();
        }
        return removed;
    }
}
