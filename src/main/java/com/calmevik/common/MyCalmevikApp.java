/*
 * Concrete application that installs MultiDex at attach time. It runs BaseApp's init only in the
 * main process, whose name equals the package name, and sets up KLog after the base
 * initialisation.
 */
package com.calmevik.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.socks.library.KLog;

public class MyCalmevikApp extends BaseApp {


    public static BaseApp getInstance() {
        return BaseApp.app;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any other process, or an empty process name, skips init, so the store and helpers stay
        // unset there.
        String processName = ProcessUtils.getCurrentProcessName();
        KLog.d("processName = " + processName);
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            //初始化sdk
            app = this;
            init();
        }
    }

    @Override
    protected void init() {
        super.init();
        KLog.init(BuildConfig.DEBUG);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
