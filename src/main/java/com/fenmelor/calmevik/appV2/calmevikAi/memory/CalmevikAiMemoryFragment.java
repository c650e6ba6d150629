/*
 * Shows the AI's saved memories as a paged list whose rows can be swiped to delete, with a switch
 * that turns memory on or off and a button that clears everything. Pages arrive through
 * MemoryViewModel LiveData, build up in memorySourceList, and are handed whole to the adapter.
 * Deletes and clears go back through the same view model. On success, a delete reloads page one
 * and a clear empties the list locally. The switch updates the UI at once and keeps the requested
 * state in pendingMemorySwitchState until the setting view model reports back, then either saves
 * it to the settings cache or rolls the UI back. After each change, updateEmptyState and
 * updateMemoryEnabledState run again so visibility, alpha and load-more stay in step.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.memory;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MemoryCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.SettingUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MemoryListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.SettingAiViewModel;
import com.fenmelor.calmevik.base.BaseFragment;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：CalmevikAi保存的记忆页面
 */
public class CalmevikAiMemoryFragment extends BaseFragment {
    private static final String TAG = "CalmevikAiMemoryFragment";

    private ImageView clearView;
    private LinearLayout memorySwitchCard;
    private ImageView memorySwitchView;
    private DidoSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CalmevikAiMemoryAdapter adapter;
    private TextView emptyTitleView;
    private TextView emptyDescView;
    private MemoryViewModel memoryViewModel;
    private SettingAiViewModel settingAiViewModel;
    /**
     * Starts true but is replaced from the settings cache in initData before the first load. It
     * drives the switch, the row alpha, the clear button and whether load-more is allowed.
     */
    private boolean memoryEnabled = true;
    /**
     * Holds every page loaded so far. It is cleared when page one arrives or after a successful
     * clear, and it is passed whole to the adapter each time.
     */
    private final List<CalmevikAiMemoryItem> memorySourceList = new ArrayList<>();
    /**
     * Non-null only while a switch update is waiting for its result. It holds the requested state
     * so the result observer knows what to save or undo; while it is null, setting results are
     * ignored.
     */
    private Boolean pendingMemorySwitchState;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_memory;
    }

    @Override
    protected void initView(View view) {
        ImageView backView = view.findViewById(R.id.iv_memory_back);
        clearView = view.findViewById(R.id.iv_memory_clear);
        memorySwitchCard = view.findViewById(R.id.layout_memory_switch_card);
        memorySwitchView = view.findViewById(R.id.iv_memory_switch);
        refreshLayout = view.findViewById(R.id.refresh_memory);
        recyclerView = view.findViewById(R.id.rv_memory_list);
        emptyTitleView = view.findViewById(R.id.tv_memory_empty_title);
        emptyDescView = view.findViewById(R.id.tv_memory_empty_desc);
        adapter = new CalmevikAiMemoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // Only the delete area of a row acts. The bounds check drops clicks whose position no
        // longer fits the current data, for example after the list was replaced.
        adapter.setOnItemChildClickListener((baseQuickAdapter, clickedView, position) -> {
            if (clickedView.getId() != R.id.layout_memory_delete) {
                return;
            }
            if (position < 0 || position >= adapter.getData().size()) {
                return;
            }
            CalmevikAiMemoryItem item = adapter.getData().get(position);
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：删除记忆，id=" + item.getId());
            showDeleteTipDialog(item.getId());
            // Rebinds the clicked row as soon as the dialog opens; the actual delete waits for the
            // confirm button.
            adapter.notifyItemChanged(position);
        });
        // Pull-to-refresh is off and load-more runs only on an explicit pull, not automatically at
        // the end of the list. updateEmptyState turns load-more off again when the list is empty
        // or memory is disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreMemory();
            }
        });
        backView.setOnClickListener(view1 -> {
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：点击返回保存的记忆页");
            requireActivity().finish();
        });
        clearView.setOnClickListener(view1 -> {
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：点击清空全部记忆");
            // Clear does nothing while memory is off or the list is empty, so the dialog is never
            // shown with nothing to delete.
            if (!memoryEnabled || adapter.getData().isEmpty()) {
                return;
            }
            showDeleteAllDialog();
        });
        memorySwitchView.setOnClickListener(view1 -> toggleMemorySwitch());
    }

    /**
     * Builds a confirmation that shows only the big title, on the shared tip layout. Only the
     * confirm button deletes, and it first resets any open swipe menus before asking the view
     * model to delete the id.
     */
    private void showDeleteTipDialog(long id) {
        View dialogView = View.inflate(requireActivity(), R.layout.dialog_sport_common_tip, null);
        CommonDialog tipDialog = new CommonDialog(requireActivity(), dialogView);
        tipDialog.setGravity(Gravity.CENTER);
        tipDialog.setWidth(-1);
        tipDialog.showDialog();
        TextView tipSmallTitle = dialogView.findViewById(R.id.tip_small_title);
        TextView tipDesc = dialogView.findViewById(R.id.tip_desc);
        TextView tipBigTitle = dialogView.findViewById(R.id.tip_big_title);
        tipSmallTitle.setVisibility(View.GONE);
        tipDesc.setVisibility(View.GONE);
        tipBigTitle.setVisibility(View.VISIBLE);
        tipBigTitle.setText(getContext().getString(R.string.aiChat_model_201));
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setTextColor(getContext().getColor(com.calmevik.common.R.color.check_dialog_text));
        btnCancel.setText(getContext().getString(2132018656));
        btnConfirm.setText(getContext().getString(2132018655));
        btnCancel.setOnClickListener(view -> tipDialog.dismissDialog());
        btnConfirm.setOnClickListener(view -> {
            tipDialog.dismissDialog();
            closeVisibleSwipeMenus();
            memoryViewModel.deleteMemory(id);
        });
    }

    /**
     * Uses the same layout, but with the small title and description instead of the big title.
     * Here the button roles differ from the single delete dialog: btnConfirm only dismisses, and
     * btnCancel, drawn in the same color as the description, runs the clear.
     */
    private void showDeleteAllDialog() {
        View dialogView = View.inflate(requireActivity(), R.layout.dialog_sport_common_tip, null);
        CommonDialog tipDialog = new CommonDialog(requireActivity(), dialogView);
        tipDialog.setGravity(Gravity.CENTER);
        tipDialog.setWidth(-1);
        tipDialog.showDialog();
        TextView tipSmallTitle = dialogView.findViewById(R.id.tip_small_title);
        TextView tipDesc = dialogView.findViewById(R.id.tip_desc);
        TextView tipBigTitle = dialogView.findViewById(R.id.tip_big_title);
        tipSmallTitle.setVisibility(View.VISIBLE);
        tipDesc.setVisibility(View.VISIBLE);
        tipBigTitle.setVisibility(View.GONE);
        tipSmallTitle.setText(getContext().getString(R.string.aiChat_model_253));
        tipDesc.setText(getContext().getString(R.string.aiChat_model_254));
        tipDesc.setTextColor(Color.parseColor("#E5484D"));
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setTextColor(Color.parseColor("#E5484D"));
        btnCancel.setText(getContext().getString(R.string.aiChat_model_155));
        btnConfirm.setText(getContext().getString(R.string.P_v1_24_0center_17));
        btnConfirm.setOnClickListener(view -> tipDialog.dismissDialog());
        btnCancel.setOnClickListener(view -> {
            tipDialog.dismissDialog();
            closeVisibleSwipeMenus();
            memoryViewModel.clearMemory();
        });
    }

    @Override
    protected void initData(Context context) {
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // are not shared with the activity.
        memoryViewModel = new ViewModelProvider(this).get(MemoryViewModel.class);
        settingAiViewModel = new ViewModelProvider(this).get(SettingAiViewModel.class);
        // Observers are attached and memoryEnabled is read from the cache before the first UI
        // refresh and request. This way the initial empty state, alpha and adapter mode reflect
        // the stored setting.
        observeMemoryData();
        memoryEnabled = CalmevikAiSettingCache.isMemoryEnabled(requireContext());
        adapter.setMemoryEnabled(memoryEnabled);
        updateMemoryEnabledState();
        updateEmptyState();
        loadFirstPage();
        LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：记忆页初始化完成，memoryEnabled=" + memoryEnabled);
    }

    private void observeMemoryData() {
        memoryViewModel.memoryListLiveData.observe(getViewLifecycleOwner(), result -> {
            // A null result counts as a failed load: the load-more spinner ends as failed and the
            // current list is kept.
            if (result == null) {
                finishLoadMore(false);
                return;
            }
            // A page number of 1 or less means a fresh load, so earlier pages are dropped;
            // otherwise records are appended. For example, page 1 with 20 records followed by page
            // 2 with 5 records gives 25 items.
            if (memoryViewModel.getPageCurrent() <= 1) {
                memorySourceList.clear();
            }
            if (result.getRecords() != null) {
                for (MemoryListResult.MemoryItem item : result.getRecords()) {
                    memorySourceList.add(mapMemoryItem(item));
                }
            }
            adapter.setItems(memorySourceList);
            updateEmptyState();
            finishLoadMore(true);
            // When hasMore is false the no-more footer is shown and further pulls stop paging.
            refreshLayout.setNoMoreData(!result.isHasMore());
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：记忆列表返回成功，page=" + memoryViewModel.getPageCurrent() + "，records=" + (result.getRecords() != null ? result.getRecords().size() : 0) + "，hasMore=" + result.isHasMore());
        });
        memoryViewModel.createMemoryLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：创建测试记忆成功，id=" + result.getId());
            // A created memory is not inserted locally; the list reloads from page one.
            loadFirstPage();
        });
        memoryViewModel.deleteMemoryResult.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：删除记忆结果=" + result);
            // Only a true result reloads the list; false is only logged and the list stays as it
            // is.
            if (result) {
                loadFirstPage();
            }
        });
        memoryViewModel.clearMemoryResult.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：清空记忆结果=" + result);
            if (result) {
                // The successful clear empties the list locally without another request. Resetting
                // the no-more flag lets later loads page again.
                memorySourceList.clear();
                adapter.setItems(new ArrayList<>());
                refreshLayout.setNoMoreData(false);
                updateEmptyState();
            }
        });
        memoryViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (errorMessage == null) {
                return;
            }
            // Any error also ends a pending load-more as failed; the list is left unchanged.
            finishLoadMore(false);
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：记忆请求错误=" + errorMessage);
        });
        settingAiViewModel.updateSettingResult.observe(getViewLifecycleOwner(), result -> {
            // Results that arrive with no toggle pending are ignored, so a result redelivered to a
            // new observer cannot touch the cache or the UI.
            if (result == null || pendingMemorySwitchState == null) {
                return;
            }
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：更新记忆开关结果=" + result + "，pendingState=" + pendingMemorySwitchState);
            if (result) {
                // The new state is written to the cache only once the server accepted it.
                CalmevikAiSettingCache.saveMemoryEnabled(requireContext(), pendingMemorySwitchState);
            } else {
                // On failure the opposite of the requested state is restored. For example, if the
                // user turned memory off (pending false), memoryEnabled goes back to true and the
                // UI is refreshed to match.
                memoryEnabled = !pendingMemorySwitchState;
                adapter.setMemoryEnabled(memoryEnabled);
                updateMemoryEnabledState();
                updateEmptyState();
            }
            // Cleared in both cases, so the next result only counts after another toggle.
            pendingMemorySwitchState = null;
        });
    }

    private void toggleMemorySwitch() {
        // The UI flips before the request is sent. A second tap before the result arrives
        // overwrites the pending state with the newer value.
        memoryEnabled = !memoryEnabled;
        pendingMemorySwitchState = memoryEnabled;
        closeVisibleSwipeMenus();
        adapter.setMemoryEnabled(memoryEnabled);
        updateMemoryEnabledState();
        updateEmptyState();
        SettingUpdateRequest request = new SettingUpdateRequest();
        // The request encodes the switch as 1 for on and 0 for off.
        request.setMemoryEnabled(memoryEnabled ? 1 : 0);
        settingAiViewModel.updateSetting(request);
        LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：切换记忆开关，enabled=" + memoryEnabled);
    }

    private void loadFirstPage() {
        // Resets any no-more footer left from earlier paging so it does not block the reloaded
        // list.
        refreshLayout.setNoMoreData(false);
        LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：加载记忆第一页");
        // The list observer relies on getPageCurrent() being 1 or less for this load, so that it
        // replaces the list instead of appending to it.
        memoryViewModel.loadData(false);
    }

    private void loadMoreMemory() {
        // While memory is off, a pull ends at once without a request.
        if (!memoryEnabled) {
            finishLoadMore(false);
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：记忆开关关闭，忽略加载更多");
            return;
        }
        // Boolean.TRUE.equals treats an unset flag as "more data may exist".
        if (Boolean.TRUE.equals(memoryViewModel.isNoMoreData.get())) {
            refreshLayout.setNoMoreData(true);
            finishLoadMore(true);
            LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：没有更多记忆数据");
            return;
        }
        // The log shows the page about to be requested, one past the current page.
        LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：触发加载更多记忆，page=" + (memoryViewModel.getPageCurrent() + 1));
        memoryViewModel.loadData(true);
    }

    private void updateEmptyState() {
        // Emptiness is judged from the adapter's items, not from memorySourceList; both are set
        // together by the observers.
        boolean empty = adapter.getItems().isEmpty();
        emptyTitleView.setVisibility(empty ? View.VISIBLE : View.GONE);
        emptyDescView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        clearView.setEnabled(!empty);
        // The clear button is dimmed unless memory is on and items exist. For example, with memory
        // on and 0 items it shows at 0.5 and load-more is disabled.
        clearView.setAlpha(memoryEnabled && !empty ? 1f : 0.5f);
        refreshLayout.setEnableLoadMore(memoryEnabled && !empty);
        // An empty list never keeps a no-more footer.
        if (empty) {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void updateMemoryEnabledState() {
        float alpha = memoryEnabled ? 1f : 0.5f;
        memorySwitchCard.setAlpha(alpha);
        memorySwitchView.setSelected(memoryEnabled);
        recyclerView.setAlpha(alpha);
        emptyTitleView.setAlpha(alpha);
        emptyDescView.setAlpha(alpha);
        // Repeats the clear-button alpha rule from updateEmptyState so it stays correct when only
        // the switch changes.
        clearView.setAlpha(!memoryEnabled || adapter.getItems().isEmpty() ? 0.5f : 1f);
    }

    private void closeVisibleSwipeMenus() {
        // Only rows currently attached to the RecyclerView are visited; children without a swipe
        // layout are skipped.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            EasySwipeMenuLayout swipeLayout = child.findViewById(R.id.swipe_layout);
            if (swipeLayout != null) {
                swipeLayout.resetStatus();
            }
        }
    }

    /**
     * Sends a fixed preference memory; when it succeeds, the createMemoryLiveData observer reloads
     * page one.
     */
    private void createTestMemory() {
        MemoryCreateRequest request = new MemoryCreateRequest();
        request.setCategoryCode("preference");
        request.setContent("用户偏好简洁直接的回答风格");
        LogUtil.d("CalmevikAiMemoryFragmenttest==>CalmevikAi：进入记忆页，创建测试记忆");
        memoryViewModel.createMemory(request);
    }

    /**
     * Copies the network item field by field into the adapter's item type.
     */
    private CalmevikAiMemoryItem mapMemoryItem(MemoryListResult.MemoryItem item) {
        CalmevikAiMemoryItem memoryItem = new CalmevikAiMemoryItem();
        memoryItem.setId(item.getId());
        memoryItem.setCategoryCode(item.getCategoryCode());
        memoryItem.setContent(item.getContent());
        memoryItem.setSource(item.getSource());
        memoryItem.setCreateTime(item.getCreateTime());
        memoryItem.setUpdateTime(item.getUpdateTime());
        return memoryItem;
    }

    private void finishLoadMore(boolean success) {
        // Any exception from finishing load-more is caught here, so it does not reach the observer
        // or listener that called this method.
        try {
            refreshLayout.finishLoadMore(success);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }
}
