/*
 * Shows a drop-down popup with a list of country-code entries below an anchor view. The
 * constructor inflates and sizes the layout and copies the entries. It then shows the window at
 * once and afterwards attaches a list adapter holding the copied entries. Callers can re-show or
 * dismiss the same instance later, and can attach a click listener to the adapter after
 * construction.
 */
package com.fenmelor.calmevik.ui.login.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LoginCountryCodeAdapter;
import com.fenmelor.calmevik.databinding.PopupWindowLoginBinding;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.calmevik.common.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginPopupWindow extends PopupWindow {

    private Activity activity;
    private View dependView;
    private int offsetX;
    private int offsetY;

    private PopupWindowLoginBinding binding;
    private LoginCountryCodeAdapter mAdapter;

    /**
     * The popup's own list: the constructor clears it and adds every entry from the caller's list,
     * so later add or remove calls on the caller's list do not change what the adapter shows.
     */
    private List<UnCodeResult.DataDTO> mTitles = new ArrayList<>();

    public LoginPopupWindow(
            Activity activity,
            View dependView,
            int offsetX,
            int offsetY,
            List<UnCodeResult.DataDTO> data
    ) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_login, null);
        binding = PopupWindowLoginBinding.bind(contentView);
        setContentView(binding.getRoot());
        // Width is the screen width minus 88dp. For example, a 1080px screen at density 3 loses
        // 264px and gets 816px, and the 420dp height becomes 1260px.
        setWidth(AppUtil.getScreenWidth(activity) - AppUtil.dp2px(activity, 88));
        setHeight(AppUtil.dp2px(activity, 420));
        this.activity = activity;
        this.dependView = dependView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.mTitles.clear();
        this.mTitles.addAll(data);

        // A non-null transparent background, together with the focusable and outside-touchable
        // flags, lets a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(-1);
        setAnimationStyle(R.style.popup_window_animation);
        // The window is shown before initView runs, but both happen in the same constructor call,
        // so the list is filled before the caller gets the instance.
        showWhere();

        initView();
    }

    public LoginPopupWindow(
            Activity activity,
            View dependView,
            List<UnCodeResult.DataDTO> data
    ) {
        // Default offsets are -10 and 10 in dp; showWhere converts them to pixels.
        this(activity, dependView, -10, 10 , data);
    }

    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new LoginCountryCodeAdapter();
        binding.recyclerView.setAdapter(mAdapter);

        mAdapter.setList(mTitles);
    }

    public void dismissPopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showPopupWindow() {
        showWhere();
    }

    /**
     * Offsets are kept in dp and converted on every show, so re-showing places the popup at the
     * same spot relative to dependView.
     */
    private void showWhere() {
        showAsDropDown(
                dependView,
                AppUtil.dp2px(activity, offsetX),
                AppUtil.dp2px(activity, offsetY),
                Gravity.CENTER);
    }

    /**
     * mAdapter is created in the constructor, so this works on any constructed instance.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }
}
