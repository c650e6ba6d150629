/*
 * Application class that runs BaseApp's start-up, calls init only in the process named after the
 * package, and installs MultiDex when the base context is attached.
 */
package com.calmevik.magic_voice;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.calmevik.common.BaseApp;
import com.socks.library.KLog;

public class MyApplication extends BaseApp {
    public static BaseApp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final String processName = ProcessUtils.getCurrentProcessName();
        // only initialise in the main process
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            KLog.d("onCreate");
            init();
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
