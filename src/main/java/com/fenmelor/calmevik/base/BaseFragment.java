/*
 * Abstract base fragment that inflates the subclass's layout and then runs initView,
 * initImmersionBar and initData, in that order, inside onCreateView. It keeps the attached
 * context, inflater and container so subclasses can use them. Bar colouring is picked by three
 * overridable flags, all false by default, which initImmersionBar checks one after another, so
 * every enabled one configures ImmersionBar again. It also provides a per-instance five-click
 * detector, bottom padding for a navigation bar, and two inner click listeners, one of them
 * throttled.
 */
package com.fenmelor.calmevik.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.R;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * TAG
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 上下文
     */
    public Context context;

    /**
     * 数据绑定
     */
    protected ViewDataBinding mBinding;

    /**
     * 视图载入器
     */
    protected LayoutInflater inflater;

    /**
     * 父容器
     */
    protected ViewGroup container;


    /**
     * 上次点击的时间戳
     */
    private long clickTimestamp = 0L;

    /**
     * 点击的次数
     */
    private int clickCount = 0;

    /**
     * 连续点击的最大间隔
     */
    private static final long MAX_CLICK_INTERVAL = 1000L;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here and passed to initData in onCreateView; onAttach runs before onCreateView, so
        // it is already set when initData is called.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so subclasses can inflate more views into the same parent later.
        this.inflater = inflater;
        this.container = container;

        // 绑定视图
        View view = inflater.inflate(layoutId(), container, false);

        // 绑定控件
        initView(view);
        // 初始化状态栏颜色
        initImmersionBar();
        // Runs after initView, so views looked up there can already be filled with data.
        initData(context);

        LogUtils.d("当前Fragment：" + TAG);

        return view;
    }

    /**
     * 绑定要显示的视图布局
     * @return 返回布局ID
     */
    protected abstract int layoutId();

    /**
     * 绑定视图中的控件
     * @param view 视图
     */
    protected abstract void initView(View view);

    /**
     * 初始化展示的数据
     * @param context 上下文
     */
    protected abstract void initData(Context context);

    @Override
    public void onDestroy() {
        // The binding is not set in this class; if a subclass set one, it is unbound and cleared
        // before the fragment is destroyed.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    /**
     * 5 次单击事件
     * @param view v
     */
    protected boolean checkIfFiveClicks(View view) {
        // 5次点击事件
        boolean flag = false;

        // 获取当前的时间戳
        long lastClickTime = System.currentTimeMillis();

        // 如果距上次点击超过1s，则重新计数，否则加1
        if (clickTimestamp != 0L && lastClickTime - clickTimestamp >= MAX_CLICK_INTERVAL) {
            // A gap of 1000 ms or more restarts the count at 1. The very first click, when the
            // timestamp is 0, falls to the else branch instead. Example: clicks at 0, 300, 600,
            // 900 and 1200 ms count 1 to 5, while a gap from 900 to 2000 ms resets the count to 1.
            clickCount = 1;
            clickTimestamp = lastClickTime;
        } else {
            clickCount ++;
            clickTimestamp = lastClickTime;
        }

        // Returns true only on exactly the fifth quick click and then clears both fields, so a
        // sixth quick click counts as 1 again through the else branch.
        if (clickCount == 5) {
            flag = true;
            clickCount = 0;
            clickTimestamp = 0L;
            LogUtil.d("test==> 点击5次");
        }

        return flag;
    }

    /**
     * 是否使用透明状态栏+白色导航栏
     * @return ture 使用
     */
    protected boolean isUserDefaultImmersionBar() {
        // Subclasses override this and return true to get a transparent status bar with a white
        // navigation bar.
        return false;
    }

    /**
     * 是否使用透明状态栏，字体颜色随主题模式
     * @return true使用
     */
    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    /**
     * 是否使用透明状态栏+灰色导航栏
     * @return
     */
    protected boolean isUserGrayImmersionBar() {
        return false;
    }

    /**
     * 加载状态栏颜色
     */
    protected void initImmersionBar() {
        // The three checks are independent; each flag that is true sets up the bars again.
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
     * 状态栏透明沉浸，并根据当前主题模式适当的设置字体颜色
     */
    public void initTransparentBar() {
        // Night mode comes from the UI mode bits. Dark status-bar text is used only outside night
        // mode.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(!isNightMode).init();
    }

    /**
     * 全沉浸白色导航栏
     */
    public void initWhiteNavigationBar() {
        initImmersionBar(Color.WHITE);
    }

    /**
     * 全是灰色导航
     */
    public void initGrayNavigationBar() {
        // The grey comes from a colour resource and needs the fragment to have a context.
        initImmersionBar(ContextCompat.getColor(getContext(), R.color.colorGrayF7));
    }

    /**
     * 导航栏颜色
     * @param navigationBarColor 颜色
     */
    public void initImmersionBar(int navigationBarColor) {
        // The status bar is left transparent; only the navigation bar colour is chosen.
        initImmersionBar(Color.TRANSPARENT, navigationBarColor);
    }

    /**
     * 可以控制状态栏和导航栏颜色
     * @param statusBarColor 状态栏颜色
     * @param navigationBarColor 导航栏颜色
     */
    public void initImmersionBar(int statusBarColor, int navigationBarColor) {
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)
                .navigationBarColorInt(navigationBarColor)
                .statusBarDarkFont(!isNightMode)
                .init();
    }

    /**
     * 设置底部导航栏
     * @param activity context
     * @param view view
     */
    public void setPaddingBottom2(Activity activity, View view) {
        final View activityRootView = activity.getWindow().getDecorView();
        // Posting to the decor view defers the check until the view has been laid out, so
        // getHeight returns a measured size.
        activityRootView.post(() -> {
            WindowManager wm=(WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int heightDifference = activity.getWindow().getDecorView().getHeight();

            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            // If the decor height differs from the display height plus the status bar height, a
            // navigation bar is assumed and its height is added as bottom padding. Example: with a
            // display of 2200 and a status bar of 80, a decor height of 2400 is not equal to 2280,
            // so padding is added.
            if(heightDifference != dm.heightPixels + AppUtil.getStatusBarHeight(activity)){
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), AppUtil.getNavigationHeight(activity));
            }

        });
    }

    /**
     * Compares the usable display size with the real size; if the real size is larger on either
     * axis, system bars take up space.
     */
    private boolean hasNavigationBar(Activity context){
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int winWidth = dm.widthPixels;
        int winHeight = dm.heightPixels;
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        return (realHeight > winHeight) || (realWidth > winWidth);
    }

    /**
     * 点击延迟监听器
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        //两次点击按钮之间点击间隔不能少于1000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starts at 0, so the first click always passes, because the current time is far beyond
         * 1000 ms.
         */
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long curClickTime = System.currentTimeMillis();
            // Example: clicks at 5000 and 5600 ms drop the second one (600 < 1000). Dropped clicks
            // do not update lastClickTime, so the window always counts from the last accepted
            // click.
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View view);
    }

    /**
     * 每次点击都回调的监听器
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Every click is forwarded with no time check, unlike OnSingleClickListener.
            onMultiClick(v);
        }

        public abstract void onMultiClick(View v);
    }
}
