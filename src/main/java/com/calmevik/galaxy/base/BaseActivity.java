/*
 * Base activity that fixes the startup order, the bar styling and the cleanup for subclasses.
 * onCreate applies the optional transparent bar, hides the action bar and runs the immersion bar
 * hooks. It then calls loadView and loadData and registers the activity with ActivityCollector.
 * onDestroy removes that registration, disposes every Rx subscription passed to register and
 * unbinds mBinding. getResources pins the font scale at 1 and reapplies AutoSize density, and
 * attachBaseContext wraps the context in the saved language.
 */
package com.calmevik.galaxy.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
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
import com.calmevik.galaxy.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends PermissionManageActivity {

    /**
     * Resolved from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected ViewDataBinding mBinding;
    /**
     * Holds every disposable passed to register so onDestroy can dispose all of them at once. Once
     * disposed, an RxJava CompositeDisposable disposes anything added later straight away, so
     * register has no lasting effect after unSubscribe.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FoldableUtils.isFoldable(this);
        super.onCreate(savedInstanceState);
        // userTransparentImmersionBar is a separate hook from isUserTransparentImmersionBar. It
        // applies the transparent bar before the action bar is hidden. If both hooks return true,
        // the transparent bar is applied twice.
        if (userTransparentImmersionBar()) {
            initTransparentBar();
        }
        getSupportActionBar().hide();
        initImmersionBar();
        // Subclass hooks run in this order, after the bars are styled: loadView, then loadData.
        // Both are empty here.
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

    protected void loadData() {

    }

    protected void loadView() {

    }

    /**
     * Checks the three hooks in a fixed order, white, transparent, then gray. Each hook that
     * returns true applies its own ImmersionBar setup, so several true hooks each run in turn.
     */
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

    /**
     * true 使用透明状态栏
     */
    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    protected boolean isUserGrayImmersionBar() {
        return false;
    }

    protected boolean userTransparentImmersionBar() {
        return false;
    }

    public void initTransparentBar() {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. Dark status bar icons
        // are used in light mode and light icons in night mode.
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isNightMode = mode == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(!isNightMode)
                .init();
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

    public void initImmersionBar(@ColorInt int navigationBarColor) {
        // A status bar colour of 0 is ARGB 0, fully transparent.
        initImmersionBar(0, navigationBarColor);
    }

    /**
     * Chooses the icon shade from night mode the same way initTransparentBar does, then hands off
     * to the three-argument overload.
     */
    public void initImmersionBar(@ColorInt int statusBarColor, @ColorInt int navigationBarColor) {
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isNightMode = mode == Configuration.UI_MODE_NIGHT_YES;
        initImmersionBar(statusBarColor, navigationBarColor, !isNightMode);
    }

    public void initImmersionBar(@ColorInt int statusBarColor, @ColorInt int navigationBarColor, boolean isDarkFont) {
        ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)
                .navigationBarColorInt(navigationBarColor)
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    public boolean isNightMode() {
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Then the activity leaves ActivityCollector, its
        // subscriptions are disposed, and the binding is unbound and cleared so it no longer holds
        // views.
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        unSubscribe();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        mCompositeDisposable.dispose();
    }

    /**
     * Drops clicks that arrive less than MIN_CLICK_DELAY_TIME ms after the last accepted one. For
     * example, clicks at 5000, 5600 and 6000 ms run onSingleClick at 5000 and 6000 only, because
     * 600 is under 1000 and 1000 is not. lastClickTime starts at 0, so the first click passes.
     * Each listener instance keeps its own timer.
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
     * Sets the bottom padding to the navigation bar height only when AppUtil reports a navigation
     * bar, and keeps the other three paddings.
     */
    public void setPaddingBottom(Activity activity, View view) {
        if (AppUtil.checkDeviceHasNavigationBar(activity)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    AppUtil.getNavigationHeight(activity));
        }
    }

    public void setPaddingBottom2(Activity activity, View view) {
        // Deferred with post, so the decor view height is read later on the main thread rather
        // than during the caller's setup.
        activity.getWindow().getDecorView().post(() -> {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int realHeight = activity.getWindow().getDecorView().getHeight();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int contentHeight = displayMetrics.heightPixels;

            // A mismatch between the decor height and the display height plus status bar is
            // treated as a navigation bar. For example, decor 2400 against metrics 2280 plus
            // status bar 80 gives 2400 != 2360, so the padding is added.
            if (realHeight != contentHeight + AppUtil.getStatusBarHeight(activity)) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                        AppUtil.getNavigationHeight(activity));
            }
        });
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 so the system font size setting does not scale text;
        // updateConfiguration is called only when the scale differs.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f;
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            }
            // AutoSize density is reapplied on every getResources call. runOnUiThread runs it at
            // once on the main thread, or queues it from any other thread.
            runOnUiThread(() -> AutoSizeCompat.autoConvertDensityOfGlobal(resources));
        }
        return resources;
    }

    /**
     * 发送EventBus事件
     *
     * @param event 事件码
     */
    private void publishMessage(int event) {
        // Posts a MessageWrap with the given code and an empty message to the default EventBus.
        EventBus.getDefault().post(new MessageWrap(event, ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language saved under the key sava_language, falling back to the system
        // language, and wraps the base context with it before the activity uses any resources.
        String language = (String) SharePreferenceUtils.get(BaseApp.app, "sava_language", LanguageUtil.getSysLanguage());
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
    }

}
