package com.calmevik.common.util;

import android.content.Context;

import com.calmevik.common.BaseApp;

import java.io.File;

/**
 * 应用私有存储下的各类目录；目录不存在时先创建。
 */
public class StorageUtil {

    private static File dir(String name) {
        Context context = BaseApp.app;
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 录音、转写音频目录 */
    public static String getAudioDir() {
        return dir("audio").getAbsolutePath();
    }

    /** 导出的文档（pdf、word）目录 */
    public static File getDocDirFile() {
        return dir("doc");
    }

    /** OSS 下载目录 */
    public static String getOOSDownloadDir() {
        return dir("oss_download").getAbsolutePath();
    }

    /** 语音合成文件目录 */
    public static String getTTSDir() {
        return dir("tts").getAbsolutePath();
    }
}
