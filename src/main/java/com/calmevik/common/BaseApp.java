/*
 * Application base that publishes itself through the static app field in onCreate. In init it
 * turns night mode off, creates an application-wide ViewModelStore and starts the toast and MMKV
 * helpers. init is not called here; a subclass must call it after onCreate has set app, because
 * those helpers are handed app.
 */
package com.calmevik.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calmevik.common.util.CustomViewToastUtil;
import com.calmevik.common.util.ToastUtils;
import com.tencent.mmkv.MMKV;

public class BaseApp extends Application implements ViewModelStoreOwner {
    public static BaseApp app;
    /**
     * 用来进行共享数据,跟Activity的周期无关,只跟application的生命相关
     */
    private ViewModelStore mAppViewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    protected void init() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        mAppViewModelStore = new ViewModelStore();
        ToastUtils.init(app);
        MMKV.initialize(BaseApp.app);
        CustomViewToastUtil.init(BaseApp.app);


    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Returns null until init has created the store.
        return mAppViewModelStore;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
