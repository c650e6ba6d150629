/*
 * Base screen for the app's activities. onCreate styles the system bars, hides the action bar,
 * calls the loadView and then loadData hooks, and registers the activity with ActivityCollector.
 * onDestroy unregisters it, disposes every subscription passed to register, and unbinds mBinding.
 * Subclasses pick bar colours by overriding the boolean hooks, and the initImmersionBar overloads
 * fill in defaults: a transparent status bar, dark status text outside night mode, and no full
 * screen. getResources pins the font scale to 1, and attachBaseContext applies the saved language.
 */
package com.calmevik.magic_voice.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.magic_voice.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends PermissionManageActivity {

    protected String TAG = this.getClass().getSimpleName();
    protected ViewDataBinding mBinding;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and its result is discarded.
        FoldableUtils.isFoldable(this);
        super.onCreate(savedInstanceState);
        // If both userTransparentImmersionBar and isUserTransparentImmersionBar return true, the
        // transparent bar is applied twice, once here and again in initImmersionBar.
        if (userTransparentImmersionBar()) {
            initTransparentBar();
        }
        // This needs a theme that supplies a support action bar; otherwise getSupportActionBar
        // returns null at this point.
        getSupportActionBar().hide();
        initImmersionBar();
        // Subclasses build views in loadView and fetch data in loadData, after bar styling and
        // before the activity joins ActivityCollector.
        loadView();
        loadData();
        ActivityCollector.addActivity(this);
        LogUtils.d("当前Activity：" + TAG);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化状态栏
     */
    protected void initImmersionBar() {
        // The three checks are independent, so when several hooks return true they run in the
        // order white, transparent, gray.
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


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered to this activity closes it instead of updating the
        // layout.
        finish();
    }

    protected void loadView() {

    }

    protected void loadData() {


    }

    /**
     * 是否使用透明状态栏
     *
     * @return 结果
     */
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    public void initTransparentBar() {
        // Masks the night bits of uiMode; dark status text is used only when the system is not in
        // night mode.
        boolean isNight = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(!isNight).init();
    }


    public void initWhiteNavigationBar() {
        initImmersionBar(Color.WHITE);
    }

    public void initBlackNavigationBar() {
        initImmersionBar(Color.BLACK);
    }

    public void initGrayNavigationBar() {
        initImmersionBar(ContextCompat.getColor(this, R.color.app_bg));
    }

    public void initImmersionBar(int navigationColor) {
        // A status bar colour of 0 is fully transparent as an ARGB int.
        initImmersionBar(0, navigationColor);
    }

    public void initImmersionBar(int statusBarColor, int navigationColor) {
        boolean isNight = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        initImmersionBar(statusBarColor, navigationColor, !isNight);
    }

    public void initImmersionBar(int statusBarColor, int navigationColor, boolean statusDarkFont) {
        initImmersionBar(statusBarColor, navigationColor, statusDarkFont, false);
    }

    /**
     * Every shorter overload ends here with its defaults filled in.
     */
    public void initImmersionBar(int statusBarColor, int navigationColor, boolean statusDarkFont, boolean isFullScreen) {
        ImmersionBar.with(this)
                .fullScreen(isFullScreen)  //全屏显示
                .statusBarColorInt(statusBarColor)//状态栏颜色
                .navigationBarColorInt(navigationColor)//导航栏颜色
                .statusBarDarkFont(statusDarkFont)//状态栏字体深色
                .init();
    }

    public void initDialogImmersionBar(Dialog dialog, int statusBarColor, int navigationColor, boolean statusDarkFont, boolean isFullScreen) {
        // Styles the dialog's own window rather than the activity's.
        ImmersionBar.with(this,dialog)
                .statusBarColorInt(statusBarColor)//状态栏颜色
                .navigationBarColorInt(navigationColor)//导航栏颜色
                .statusBarDarkFont(statusDarkFont)//状态栏字体深色
                .fullScreen(isFullScreen)  //全屏显示
                .init();
    }

    public boolean isNightMode() {
        boolean isNight = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        return isNight;
    }


    /**
     * 是否每次进来都使用默认的导航栏
     *
     * @return 结果
     */
    protected boolean isUserDefaultImmersionBar() {
        return false;
    }

    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    protected boolean isUserGrayImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        this.unSubscribe();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    /**
     * Everything added here is disposed together by unSubscribe in onDestroy; after that,
     * CompositeDisposable disposes any newly added item at once.
     */
    public void register(Disposable d) {
        mCompositeDisposable.add(d);
    }

    public void unSubscribe() {
        mCompositeDisposable.dispose();
    }

    /**
     * Ignores clicks that come within 1000 ms of the last accepted one. For example, clicks at 0,
     * 400 and 1100 ms fire only at 0 and 1100. lastClickTime starts at 0, so the first click
     * always fires, and each listener instance keeps its own timer.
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


    public void setPaddingBottom(Activity context, View handleView) {
        setPaddingBottom2(context, handleView);
    }

    /**
     * 存在导航栏时，给 handleView 设置导航栏高度的底部内边距
     *
     * @param context
     * @param handleView
     */
    private void setPaddingBottom2(Activity context, View handleView) {
        // Posting waits until the decor view has been laid out, so getHeight returns a measured
        // value.
        context.getWindow().getDecorView().post(() -> {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int windowsHeight1 = context.getWindow().getDecorView().getHeight();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            boolean isNav;
            // No navigation bar is assumed when the decor height equals the display height plus
            // the status bar height. For example, a 2340 px display with an 80 px status bar and a
            // 2420 px decor adds no padding. Otherwise the bottom padding is replaced with the
            // navigation bar height.
            if (windowsHeight1 == dm.heightPixels + AppUtil.getStatusBarHeight(context)) {
                isNav = false;
            } else {
                isNav = true;
            }

            if (isNav) {
                int bottom = AppUtil.getNavigationHeight(context);
                handleView.setPadding(handleView.getPaddingLeft(), handleView.getPaddingTop(), handleView.getPaddingRight(), bottom);
            }
        });
    }

    /**
     * 适配字体大小
     *
     * @return 固定字体缩放后的 Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Forcing fontScale to 1 keeps text at its designed size whatever the system font
            // setting is.
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            // The density conversion is reapplied on every getResources call; runOnUiThread runs
            // it immediately on the UI thread or posts it from another thread.
            runOnUiThread(() -> AutoSizeCompat.autoConvertDensityOfGlobal(resources));
        }
        return resources;
    }


    /**
     * 主动发送信息
     *
     * @param actionType actionType
     */
    private void publishMessage(int actionType) {
        EventBus.getDefault().post(new MessageWrap(actionType, ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language from the "sava_language" preference, defaulting to the system
        // language, before the base context is attached, so resources resolve in that locale.
        String country = (String) SharePreferenceUtils.get(BaseApp.app, "sava_language", LanguageUtil.getSysLanguage());
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, country));
    }

}
