/*
 * Locates the crash log folder and deletes the plain files in it. The singleton holds no state,
 * and each call resolves the folder again.
 */
package com.calmevik.common.util;

import com.calmevik.common.BaseApp;

import java.io.File;

/**
 * 本地崩溃日志目录（应用私有目录下的 crash），上传成功后清空。
 */
public class CrashUtil {

    private static class LazyHolder {
        private static final CrashUtil instance = new CrashUtil();
    }

    public static CrashUtil getInstance() {
        return LazyHolder.instance;
    }

    public File getCrashDir() {
        // External app storage may be unavailable and return null, so the internal files folder is
        // used instead.
        File base = BaseApp.app.getExternalFilesDir(null);
        return new File(base != null ? base : BaseApp.app.getFilesDir(), "crash");
    }

    public void deleteCrashFiles() {
        File[] files = getCrashDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                LogUtil.w("CrashUtil delete failed: " + file.getName());
            }
        }
    }
}
