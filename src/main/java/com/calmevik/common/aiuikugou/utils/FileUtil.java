/*
 * File helpers for the voice screens. Each method handles its own failure: a read gives "", a
 * write logs, and a permission check ends after its first request.
 */
package com.calmevik.common.aiuikugou.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 语音示例用到的文件操作：读 assets 文本、追加写入录音数据、申请录音与存储权限。
 */
public class FileUtil {

    /** assets 内文本文件的内容；读不到时为 "" */
    public static String readFile(Context context, String assetPath, String encoding) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An unknown encoding throws UnsupportedEncodingException, an IOException, so it also
            // gives "".
            return out.toString(encoding);
        } catch (IOException e) {
            return "";
        }
    }

    /** 把 data 追加到 path 文件末尾（文件不存在时创建） */
    public static void writeFile(byte[] data, String path) {
        // Null data or path is skipped without logging.
        if (data == null || path == null) {
            return;
        }
        // The true flag appends, so repeated calls build the file up chunk by chunk.
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(data);
        } catch (IOException e) {
            com.calmevik.common.util.LogUtil.e("writeFile " + path + ": " + e.getMessage());
        }
    }

    /** 申请录音和读写存储权限（已有的不再申请） */
    public static void requestPermissions(Activity activity) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // As soon as any one permission is missing, all three are requested with request code
            // 0, including those already granted.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, 0);
                return;
            }
        }
    }
}
