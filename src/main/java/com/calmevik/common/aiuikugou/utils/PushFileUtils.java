/*
 * Reads whole files into memory, from a path or from assets, through one shared buffered loop.
 */
package com.calmevik.common.aiuikugou.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取要推送给设备的文件（固件、主题图片等）的全部字节。
 */
public class PushFileUtils {

    /** 文件全部内容；读不到时为空数组 */
    public static byte[] getByteFromPath(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            // An empty array stands for failure here, so a caller can't tell an unreadable file
            // from an empty one.
            return new byte[0];
        }
    }

    /** assets 内文件的全部内容；读不到时为空数组 */
    public static byte[] byteArraysFromAssets(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return readAll(in);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * Reads until end of stream in 8192-byte chunks; the caller owns and closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
