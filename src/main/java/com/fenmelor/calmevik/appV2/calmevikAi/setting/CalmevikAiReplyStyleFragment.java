/*
 * Shows the server's reply-style list, marks the row whose id matches the locally cached style id,
 * and lets the user switch style. The list request is sent once in initData, after the observers
 * are attached; each list result is mapped into UI items and one row is chosen as selected.
 * Tapping an unselected row sends a setting update and queues that row. Each update result takes
 * the oldest queued row and, on success, caches it and moves the selection there, so the selection
 * changes only after the server answers, never at tap time.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.SettingUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ReplyStyleListResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * CalmevikAi 回复风格 Fragment。
 */
public class CalmevikAiReplyStyleFragment extends BaseFragment {
    /**
     * 当前页面日志标识。
     */
    private static final String TAG = "CalmevikAiReplyStyleFragment";

    /**
     * 回复风格列表适配器。
     */
    private CalmevikAiReplyStyleAdapter adapter;

    /**
     * CalmevikAi 设置 ViewModel。
     */
    private SettingAiViewModel settingAiViewModel;

    /**
     * 当前点击但尚未提交成功的风格，目的是接口成功后再更新本地选中状态。
     */
    private CalmevikAiReplyStyleItem pendingStyleItem;

    /**
     * Rows whose update requests have been sent but not yet answered, oldest first. Every result
     * removes index 0, so this queue must stay in sending order.
     */
    private final List<CalmevikAiReplyStyleItem> inFlightStyleItems = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_reply_style;
    }

    @Override
    protected void initView(View view) {
        ImageView backView = view.findViewById(R.id.iv_reply_style_back);
        RecyclerView listView = view.findViewById(R.id.rv_reply_style_list);

        adapter = new CalmevikAiReplyStyleAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        backView.setOnClickListener(view1 -> {
            LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：点击返回回复风格页");
            requireActivity().finish();
        });
        // Taps go through requestSelectStyle, which ignores out-of-range positions and the row
        // that is already selected.
        adapter.setOnItemClickListener((adapter, view1, position) -> requestSelectStyle(position));
    }

    @Override
    protected void initData(Context mContext) {
        settingAiViewModel = new ViewModelProvider(this).get(SettingAiViewModel.class);
        observeReplyStyleData();
        settingAiViewModel.getReplyStyleList();
        LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：回复风格页初始化完成");
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    /**
     * 监听回复风格列表和更新设置结果。
     */
    private void observeReplyStyleData() {
        settingAiViewModel.replyStyleListLiveData.observe(getViewLifecycleOwner(), styleList -> {
            List<CalmevikAiReplyStyleItem> uiList = new ArrayList<>();
            // The cached id, which is 0 when nothing has been saved; if no row matches it,
            // findSelectedPosition falls back to the first row.
            long selectedStyleId = CalmevikAiSettingCache.getReplyStyleId(requireContext());
            if (styleList != null) {
                for (ReplyStyleListResult.StyleItem styleItem : styleList) {
                    CalmevikAiReplyStyleItem uiItem = new CalmevikAiReplyStyleItem();
                    uiItem.setId(styleItem.getId());
                    uiItem.setStyleCode(styleItem.getStyleCode());
                    uiItem.setTitle(styleItem.getStyleName());
                    uiItem.setDesc(styleItem.getDescription());
                    uiItem.setSortOrder(styleItem.getSortOrder());
                    uiItem.setSelected(styleItem.getId() == selectedStyleId);
                    uiList.add(uiItem);
                }
            }
            adapter.setList(uiList);
            // Leaves one flagged row on a non-empty list; with no match the first row is shown
            // selected, but the cache is not written until the user picks a style. Example: cached
            // id 9 with styles [3, 5] selects row 0 (id 3).
            selectStyle(findSelectedPosition(uiList));
            LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：回复风格列表返回成功，size="
                    + uiList.size() + "，selectedStyleId=" + selectedStyleId);
        });
        settingAiViewModel.updateSettingResult.observe(getViewLifecycleOwner(), success -> {
            // Results are applied only while a tap is outstanding; within this class
            // pendingStyleItem is non-null exactly while inFlightStyleItems holds rows.
            if (success == null || pendingStyleItem == null) {
                return;
            }
            // The oldest outstanding row. Example: taps on A then B apply the first result to A
            // and the second to B, so B ends up selected if both succeed.
            CalmevikAiReplyStyleItem resultStyleItem = inFlightStyleItems.remove(0);
            LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：更新回复风格结果="
                    + success + "，styleId=" + resultStyleItem.getId());
            if (success) {
                // The cache is written only on success, so the next list load re-selects this
                // style from the cache.
                CalmevikAiSettingCache.saveReplyStyle(requireContext(), resultStyleItem.getId(),
                        resultStyleItem.getStyleCode(), resultStyleItem.getTitle());
                // If the list was reloaded and no longer holds this id, findStylePositionById
                // returns -1 and the selection is left unchanged.
                selectStyle(findStylePositionById(resultStyleItem.getId()));
            } else {
                // On failure the previous selection stays, since nothing changed it at tap time.
                ToastUtils.show(getString(R.string.aiChat_model_248));
            }
            // Cleared on both outcomes once no request is left in flight, so a later result
            // without a new click is not applied again.
            if (inFlightStyleItems.isEmpty()) {
                pendingStyleItem = null;
            }
        });
        settingAiViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (TextUtils.isEmpty(errorMessage)) {
                return;
            }
            LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：回复风格请求错误=" + errorMessage);
        });
    }

    /**
     * 请求更新回复风格设置。
     *
     * @param position 点击项位置。
     */
    private void requestSelectStyle(int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        CalmevikAiReplyStyleItem item = adapter.getData().get(position);
        if (item.isSelected()) {
            LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：当前回复风格已选中，忽略重复提交，styleId="
                    + item.getId());
            return;
        }
        // Results arrive in the order the taps were sent, so each result is applied to the row
        // that sent it.
        pendingStyleItem = item;
        inFlightStyleItems.add(item);
        SettingUpdateRequest request = new SettingUpdateRequest();
        request.setReplyStyleId(item.getId());
        // The answer comes back later through updateSettingResult; the row is not marked selected
        // here.
        settingAiViewModel.updateSetting(request);
        LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：提交更新回复风格，styleId="
                + item.getId() + "，styleCode=" + item.getStyleCode());
    }

    /**
     * 选中指定回复风格。
     *
     * @param position 要选中的位置。
     */
    private void selectStyle(int position) {
        // Changes the adapter's own items in place, then rebinds every row so convert shows the
        // marker on this position alone.
        List<CalmevikAiReplyStyleItem> list = adapter.getData();
        // A -1 from either find helper lands here and leaves the selection as it was.
        if (position < 0 || position >= list.size()) {
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            list.get(index).setSelected(index == position);
        }
        adapter.notifyDataSetChanged();
        LogUtil.d("CalmevikAiReplyStyleFragmenttest==>CalmevikAi：切换当前风格为 " + list.get(position).getTitle());
    }

    /**
     * 查询默认选中项。
     *
     * @param items 风格列表。
     * @return 默认选中位置，找不到时返回第一项，列表为空时返回 -1。
     */
    private int findSelectedPosition(List<CalmevikAiReplyStyleItem> items) {
        // Returns the first flagged row; it is called right after mapping, when only rows that
        // match the cached id are flagged.
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isSelected()) {
                return index;
            }
        }
        return items.isEmpty() ? -1 : 0;
    }

    /**
     * 根据风格 id 查询当前列表中的位置。
     *
     * @param styleId 风格 id。
     * @return 位置，找不到时返回 -1。
     */
    private int findStylePositionById(long styleId) {
        List<CalmevikAiReplyStyleItem> list = adapter.getData();
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getId() == styleId) {
                return index;
            }
        }
        return -1;
    }
}
