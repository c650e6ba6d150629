/*
 * Shows a full-height panel placed at the screen's end edge that lists web search sources and
 * opens a tapped source's URL in the in-app web view. Items arrive either through setSourceItems
 * or setResults before display, or through the serialized list from newInstance; initData reads
 * the arguments only when nothing was set directly. onViewCreated runs setup in a fixed order:
 * data, window, system bars, list, listeners, title, bottom padding. The host activity's bar
 * colors and system UI flags are saved when the panel opens and written back in onDestroyView.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netSearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogNetShowV2Binding;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：V2 版联网来源 DialogFragment。
 *
 * 功能：
 * 1. 使用独立布局展示命中的联网来源；
 * 2. 展示来源标题、标题、摘要和点击跳转能力；
 * 3. 独立处理透明状态栏 / 导航栏、点击左侧蒙层关闭等交互。
 */
public class NetShowDialogV2Fragment extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the list and initData reads it back.
     */
    private static final String KEY_SOURCE_LIST = "key_source_list";

    private DialogNetShowV2Binding binding;
    private NetShowDialogV2Adapter adapter;

    /**
     * 当前弹窗展示的联网来源数据。
     */
    private final List<NetSearchSourceItem> sourceItems = new ArrayList<>();

    /**
     * 打开弹窗前宿主页面原有的状态栏 / 导航栏颜色，用于关闭弹窗时恢复。
     */
    private Integer hostStatusBarColor;
    /**
     * These are boxed Integers so that null means nothing was recorded; restoreSystemBar writes
     * back only the values that are non-null.
     */
    private Integer hostNavigationBarColor;

    /**
     * 打开弹窗前宿主页面原有的系统 UI 模式，用于关闭弹窗时恢复。
     */
    private Integer hostSystemUiVisibility;

    /**
     * 创建弹窗实例，并携带调用方传入的联网来源列表。
     */
    public static NetShowDialogV2Fragment newInstance(ArrayList<NetSearchSourceItem> sourceItems) {
        // The list goes into the arguments so initData can read it back even when the fragment is
        // recreated from saved state.
        NetShowDialogV2Fragment fragment = new NetShowDialogV2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SOURCE_LIST, sourceItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 外部直接设置联网来源列表。
     */
    public void setSourceItems(List<NetSearchSourceItem> sourceItems) {
        // Clearing first makes this a replace, not an append, and a null list leaves the panel
        // empty. Call it before the view is created: initData skips the arguments once this list
        // is non-empty, and the adapter is filled only in initRecyclerView.
        this.sourceItems.clear();
        if (sourceItems != null) {
            this.sourceItems.addAll(sourceItems);
        }
    }

    /**
     * 供页面直接把搜索结果透传到 V2 弹窗。
     */
    public void setResults(List<OnlineSearchResultListResult> results) {
        sourceItems.clear();
        if (results == null) {
            return;
        }
        // Null results are skipped. Each other result becomes one item built from its source,
        // title, content and url, keeping the result order.
        for (OnlineSearchResultListResult result : results) {
            if (result == null) {
                continue;
            }
            sourceItems.add(new NetSearchSourceItem(
                    result.getSource(),
                    result.getTitle(),
                    result.getContent(),
                    result.getUrl()
            ));
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 点击空白区域时允许退出。
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogNetShowV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData must come before initRecyclerView and refreshTitle so both see the final list.
        // initRecyclerView must come before initListener, which puts the click listener on the
        // adapter created there.
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        initData();
        // 初始化弹窗窗口
        initDialogWindow();
        // 应用透明状态栏 / 导航栏
        applyTransparentSystemBar();
        // 初始化列表
        initRecyclerView();
        // 初始化交互
        initListener();
        // 刷新标题
        refreshTitle();
        // 列表增加底部间距，避免被底部导航遮挡
        setPaddingBottom(binding.recyclerSource);
        LogUtil.d("联网来源弹窗V2：初始化完成");
    }

    @Override
    public void onDestroyView() {
        // Restoring here covers every way the panel closes, whether through the dismiss area, a
        // tap outside or the back key.
        restoreSystemBar();
        super.onDestroyView();
    }

    /**
     * 初始化弹窗数据。
     * 仅负责把 Bundle 里的联网来源列表解析到成员变量。
     */
    private void initData() {
        if (!sourceItems.isEmpty()) {
            // 外部已经主动传入数据时，不再重复从参数里拉取。
            return;
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        Serializable serializable = arguments.getSerializable(KEY_SOURCE_LIST);
        // A missing key or a value of another type leaves the list empty.
        if (!(serializable instanceof ArrayList)) {
            return;
        }
        for (Object item : (ArrayList<?>) serializable) {
            // Elements that are not NetSearchSourceItem are dropped instead of failing a cast.
            if (item instanceof NetSearchSourceItem) {
                sourceItems.add((NetSearchSourceItem) item);
            }
        }
    }

    /**
     * 初始化弹窗窗口尺寸和位置。
     */
    private void initDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Full width and height with END gravity make the window cover the whole screen, so taps
        // on the left side land on viewDismissArea inside the layout.
        WindowManager.LayoutParams params = window.getAttributes();
        // 宽度撑满父容器
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度占满屏幕，内部列表自行滚动
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 贴近右侧展示
        params.gravity = Gravity.END;
        window.setAttributes(params);
        // The transparent background removes the default dialog frame, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 移除 dim 遮罩，关闭由左侧 viewDismissArea 的点击处理。
        window.setDimAmount(0f);
        // 设置进出场动画。
        window.setWindowAnimations(R.style.NetShowDialogV2_Animation);
    }

    /**
     * 打开弹窗时设置透明状态栏和导航栏，并记录宿主原有状态。
     */
    private void applyTransparentSystemBar() {
        Window window = requireActivity().getWindow();
        // The host colors are read before ImmersionBar changes them. Reversing the order would
        // save the transparent values and restore nothing useful.
        hostStatusBarColor = window.getStatusBarColor();
        hostNavigationBarColor = window.getNavigationBarColor();
        View decorView = window.getDecorView();
        // Without a decor view, hostSystemUiVisibility stays null and is skipped on restore.
        if (decorView != null) {
            hostSystemUiVisibility = decorView.getSystemUiVisibility();
        }
        // 透明沉浸式
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .init();
        LogUtil.d("联网来源弹窗V2：打开弹窗时设置透明状态栏和导航栏");
    }

    /**
     * 关闭弹窗时恢复宿主页面的系统栏状态。
     */
    private void restoreSystemBar() {
        // Only values that were saved are written back. The saved fields are not cleared
        // afterwards, so a later restore reapplies the same colors.
        Window window = requireActivity().getWindow();
        if (hostStatusBarColor != null) {
            window.setStatusBarColor(hostStatusBarColor);
        }
        if (hostNavigationBarColor != null) {
            window.setNavigationBarColor(hostNavigationBarColor);
        }
        View decorView = window.getDecorView();
        if (decorView != null && hostSystemUiVisibility != null) {
            decorView.setSystemUiVisibility(hostSystemUiVisibility);
        }
        LogUtil.d("联网来源弹窗V2：关闭弹窗时恢复系统栏状态");
    }

    /**
     * 初始化来源列表。
     */
    private void initRecyclerView() {
        adapter = new NetShowDialogV2Adapter();
        binding.recyclerSource.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerSource.setAdapter(adapter);
        // The adapter is filled once here. setSourceItems or setResults called after this point
        // change sourceItems, but nothing notifies the adapter or refreshes the title.
        adapter.setList(sourceItems);
    }

    /**
     * 初始化页面交互。
     */
    private void initListener() {
        // 点击左侧蒙层关闭弹窗
        binding.viewDismissArea.setOnClickListener(v -> {
            LogUtil.d("联网来源弹窗V2：点击左侧蒙层，关闭弹窗");
            // dismissAllowingStateLoss lets the panel close even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        // 点击来源项打开网页查看原文。
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is checked against sourceItems, so an out-of-range position is
                // ignored instead of throwing.
                if (position < 0 || position >= sourceItems.size()) {
                    return;
                }
                NetSearchSourceItem item = sourceItems.get(position);
                LogUtil.d("联网来源弹窗V2：点击来源，标题=" + item.getTitle());
                openWebPage(item);
            }
        });
    }

    /**
     * 统一刷新标题文案。
     * 标题里直接展示命中来源数量。
     */
    private void refreshTitle() {
        // The string resource takes the item count as its format argument; for example, three
        // sources fill it with 3.
        String title = getString(R.string.net_show_dialog_v2_title, sourceItems.size());
        binding.tvTitle.setText(title);
    }

    /**
     * 打开联网来源对应的网页。
     */
    private void openWebPage(NetSearchSourceItem item) {
        // A null item or an empty URL only logs, and the panel stays open.
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            LogUtil.d("联网来源弹窗V2：来源链接为空，无法打开网页");
            return;
        }
        // Any exception while starting the activity is logged rather than propagated, so a failed
        // launch leaves the panel open.
        try {
            Intent intent = new Intent(requireContext(), WebViewActivity.class);
            intent.putExtra("URL", item.getUrl());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("联网来源弹窗V2：打开网页失败，" + e.getMessage());
        }
    }

    /**
     * 对外提供统一展示入口，避免外部自己管理 tag。
     */
    public void showDialog(FragmentActivity fragmentActivity) {
        // A null or finishing activity is refused before any fragment transaction is attempted.
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            LogUtil.d("联网来源弹窗V2：宿主页面不可用，放弃展示");
            return;
        }
        // 页面快速重复点击时，避免短时间内把同一个弹窗叠加出来。
        if (isAdded()) {
            LogUtil.d("联网来源弹窗V2：弹窗已展示，忽略重复打开");
            return;
        }
        // isAdded covers only this instance; a second instance would still be shown under the same
        // tag.
        show(fragmentActivity.getSupportFragmentManager(), "NetShowDialogV2Fragment");
    }

    /**
     * 给列表底部留出导航栏空间，避免最后一项被系统手势区遮挡。
     */
    public void setPaddingBottom(View targetView) {
        // requireActivity throws when the fragment is not attached, so call this only while it is
        // added.
        Activity activity = requireActivity();
        // The check is posted to the decor view so that it runs after layout, when getHeight
        // returns the measured height rather than 0.
        activity.getWindow().getDecorView().post(() -> {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int statusBarHeight = activity.getWindow().getDecorView().getHeight();
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // statusBarHeight here holds the decor view's height. If it equals the display height
            // plus the status bar height, padding is left as it is; any other total sets the
            // bottom padding to the navigation bar height and keeps the other three sides. For
            // example, a 2400 px display with a 100 px status bar skips padding only when the
            // decor view is 2500 px tall.
            if (statusBarHeight != metrics.heightPixels + AppUtil.getStatusBarHeight(activity)) {
                targetView.setPadding(
                        targetView.getPaddingLeft(),
                        targetView.getPaddingTop(),
                        targetView.getPaddingRight(),
                        AppUtil.getNavigationHeight(activity)
                );
            }
        });
    }
}
