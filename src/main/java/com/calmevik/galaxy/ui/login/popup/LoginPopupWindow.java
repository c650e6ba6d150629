/*
 * Shows a drop-down popup under a given view that lists country calling codes from a copied list,
 * and shows itself as soon as it is constructed. The constructor sizes and styles the window,
 * shows it, then builds the list adapter, and setOnItemClickListener hands item clicks to that
 * adapter.
 */
package com.calmevik.galaxy.ui.login.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.LoginCountryCodeAdapter;
import com.calmevik.galaxy.databinding.PopupWindowLoginBinding;
import com.calmevik.galaxy.network.result.UnCodeResult;

import java.util.ArrayList;
import java.util.List;

public class LoginPopupWindow extends PopupWindow {

    private PopupWindowLoginBinding binding;
    private Activity activity;
    private View dependView;

    private int offsetX;
    private int offsetY;

    private LoginCountryCodeAdapter mAdapter;

    private List<UnCodeResult.DataDTO> mTitles = new ArrayList<>();

    /**
     * offsetX and offsetY are in dp and are converted to pixels on each show.
     */
    public LoginPopupWindow(Activity act, View depend, int offsetX, int offsetY, List<UnCodeResult.DataDTO> dataDTOList) {
        //加载布局
        View view = LayoutInflater.from(act).inflate(R.layout.popup_window_login, null);
        binding = PopupWindowLoginBinding.bind(view);

        //设置视图
        setContentView(binding.getRoot());

        float dp = 88.0F;
        // Width is the screen width less 88dp; height is a fixed 420dp.
        int width = AppUtil.getScreenWidth(act) - AppUtil.dp2px(act, dp);
        setWidth(width);
        float height = 420.0F;
        setHeight(AppUtil.dp2px(act, height));

        activity = act;

        dependView = depend;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The entries are copied, so later changes to the caller's list do not reach the popup.
        mTitles.clear();
        mTitles.addAll(dataDTOList);

        //设置透明背景
        setBackgroundDrawable(new ColorDrawable(0));

        //设置弹出窗口可获得焦点
        setFocusable(true);

        //设置弹出窗口可点击
        setOutsideTouchable(true);
        setTouchable(true);

        //弹出窗和弹出窗口动画效果
        setAnimationStyle(-1);
        // This call replaces the -1 set just before it.
        setAnimationStyle(R.style.popup_window_animation);

        // The window is shown before initView fills the list; the adapter is still created inside
        // the constructor.
        showWhere();

        initView();
    }

    public LoginPopupWindow(Activity act, View depend, List<UnCodeResult.DataDTO> dataDTOList) {
        // Defaults offset the popup by -10dp horizontally and 10dp vertically from its drop-down
        // position.
        this(act, depend, -10, 10, dataDTOList);
    }

    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        mAdapter = new LoginCountryCodeAdapter();

        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setList(mTitles);


    }

    public void dismissPopupWindow() {
        // Guarded so calling it on a hidden popup does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopupWindow() {
        // Shows again at the same anchor and offsets, for reuse after dismissal.
        showWhere();
    }

    /**
     * 显示位置
     */
    private void showWhere() {
        showAsDropDown(dependView, AppUtil.dp2px(activity, offsetX), AppUtil.dp2px(activity, offsetY), Gravity.CENTER);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // mAdapter is created during construction, so this can be called at any time afterwards.
        mAdapter.setOnItemClickListener(onItemClickListener);
    }
}
