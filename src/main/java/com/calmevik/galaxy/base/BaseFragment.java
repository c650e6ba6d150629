/*
 * Base fragment that fixes the order of view setup. onCreateView inflates layoutId, passes the
 * root to initView, styles the bars through the same three hooks as the base activity, and then
 * calls initData with the context saved in onAttach. Unlike the activity, bar styling here always
 * uses dark status bar icons. onDestroy unbinds mBinding before the super call, and two click
 * listener bases are provided.
 */
package com.calmevik.galaxy.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.galaxy.R;

public abstract class BaseFragment extends Fragment {

    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onAttach, which the fragment manager calls before onCreateView, so it is available to
     * initData.
     */
    public Context context;
    protected ViewDataBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected abstract int layoutId();

    protected abstract void initData(Context context);

    protected abstract void initView(View view);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(layoutId(), container, false);
        // initView runs before initData, on a view that is not yet attached to the container.
        initView(v);
        initImmersionBar();
        initData(context);
        LogUtils.d("当前Fragment：" + TAG);
        return v;
    }

    protected void initImmersionBar() {
        if (isUserDefaultImmersionBar()) {
            initWhiteNavigationBar();
        }
        if (isUserTransparentImmersionBar()) {
            initTransparentBar();
        }
        if (isUserGrayImmersionBar()) {
            initGrayNavigationBar();
        }
    }

    protected boolean isUserDefaultImmersionBar() {
        return false;
    }

    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    protected boolean isUserGrayImmersionBar() {
        return false;
    }

    public void initTransparentBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    public void initWhiteNavigationBar() {
        initImmersionBar(Color.WHITE);
    }

    public void initGrayNavigationBar() {
        // Uses getContext, so this must run while the fragment is attached.
        initImmersionBar(ContextCompat.getColor(getContext(), R.color.app_bg));
    }

    public void initImmersionBar(@ColorInt int navigationBarColor) {
        initImmersionBar(0, navigationBarColor);
    }

    public void initImmersionBar(@ColorInt int statusBarColor, @ColorInt int navigationBarColor) {
        // Unlike the base activity, the dark status bar font is fixed to true whatever the night
        // mode.
        ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)
                .navigationBarColorInt(navigationBarColor)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The binding is released before super.onDestroy, the reverse of the order used in the
        // base activity.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    /**
     * Same 1000 ms debounce as the activity's listener. lastClickTime starts at 0, so the first
     * click passes, and each instance tracks its own last click.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View view);
    }

    /**
     * Passes every click straight through with no debounce, unlike OnSingleClickListener.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

        public abstract void onMultiClick(View view);
    }
}
