/*
 * Base for the app's fragments. onAttach keeps the Context in a public field. onCreateView then
 * inflates layoutId(), passes the new view to initView, styles the bars, and calls initData with
 * that context, in that order, before returning the view. Bar styling follows the same hook scheme
 * as BaseActivity, but the status text is always dark with no night-mode check. onDestroy unbinds
 * mBinding before calling super.onDestroy, and two click listener helpers are provided.
 */
package com.calmevik.magic_voice.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.magic_voice.R;

public abstract class BaseFragment extends Fragment {
    public Context context;
    protected final String TAG = getClass().getSimpleName();
    protected ViewDataBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        initView(view);
        initImmersionBar();
        // context is non-null here because onAttach always runs before onCreateView.
        initData(context);
        LogUtils.d("当前Fragment：" + TAG);
        return view;
    }

    protected abstract int layoutId();

    protected abstract void initView(View view);

    protected abstract void initData(Context context);

    protected void initImmersionBar() {
        // These checks are independent and run in the order white, transparent, gray when several
        // hooks return true.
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

    /**
     * 是否使用透明状态栏
     *
     * @return 结果
     */
    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    public void initTransparentBar() {
        // Dark status text is used regardless of night mode, unlike the transparent bar in
        // BaseActivity.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init();
    }

    public void initWhiteNavigationBar() {
        initImmersionBar(Color.WHITE);
    }

    public void initGrayNavigationBar() {
        initImmersionBar(ContextCompat.getColor(getContext(), R.color.app_bg));
    }

    public void initImmersionBar(int navigationColor) {
        initImmersionBar(0, navigationColor);
    }

    public void initImmersionBar(int statusBarColor, int navigationColor) {
        ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)//状态栏颜色
                .navigationBarColorInt(navigationColor)//导航栏颜色
                .statusBarDarkFont(true)//状态栏字体深色
                .init();
    }

    /**
     * 是否每次进来都使用默认的导航栏
     *
     * @return 结果
     */
    protected boolean isUserDefaultImmersionBar() {
        return false;
    }

    protected boolean isUserGrayImmersionBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    /**
     * Passes every click straight through with no time filtering.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

        public abstract void onMultiClick(View v);
    }

    /**
     * Throttles clicks to one per 1000 ms per listener instance. For example, clicks at 0, 300 and
     * 1000 ms fire at 0 and 1000; the first click always fires because lastClickTime starts at 0.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        /**
         * 最小点击延迟时间
         */
        private static final int MIN_CLICK_DELAY_TIME = 1000;

        /**
         * 记录上次点击事件
         */
        private long lastClickTime;


        @Override
        public void onClick(View v) {
            long curClickTime = System.currentTimeMillis();
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);


    }


}
