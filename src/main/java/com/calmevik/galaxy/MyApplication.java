/*
 * Runs app-wide initialisation only in the main process, the one whose name equals the package
 * name, and installs multidex when the base context is attached.
 */
package com.calmevik.galaxy;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.calmevik.common.BaseApp;
import com.socks.library.KLog;

public class MyApplication extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        String processName = ProcessUtils.getCurrentProcessName();
        // If the process name cannot be resolved, initialisation is skipped entirely rather than
        // risk running it in a secondary process.
        if (TextUtils.isEmpty(processName)) {
            return;
        }

        // 只在主进程中初始化
        if (processName.equals(getPackageName())) {
            KLog.d("onCreate");
            init();
        }
    }
    /**
     * 初始化一些东西。
     */
    @Override
    protected void init() {
        super.init();
    }

    public static BaseApp getInstance() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
