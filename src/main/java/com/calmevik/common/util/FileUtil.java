package com.calmevik.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具：大小换算、文件名、Uri 转路径等。大小以 KB 为单位的方法在名字或参数里注明。
 */
public class FileUtil {
    /** 可导入的音频格式 */
    private static final List<String> AUDIO_TYPES = Arrays.asList(
            "mp3", "wav", "m4a", "aac", "amr", "pcm", "opus", "ogg", "flac", "wma");

    public static File createOtaCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "ota");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The last path segment of a path or URL, without any query: ".../a/b.opus?x=1" gives
     * "b.opus".
     */
    public static String extractFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A size in KB as KB below 1024, else MB with two decimals: 2048 gives "2.00MB".
     */
    public static String formatFileSize(long sizeKb) {
        if (sizeKb < 1024) {
            return sizeKb + "KB";
        }
        return String.format(Locale.US, "%.2fMB", sizeKb / 1024f);
    }

    /**
     * A size in KB in the largest unit that keeps it at least 1: KB, MB or GB, up to two decimals
     * ("1.5GB").
     */
    public static String formatStorageAdaptive(long sizeKb) {
        if (sizeKb < 1024) {
            return sizeKb + "KB";
        }
        double mb = sizeKb / 1024d;
        if (mb < 1024) {
            return trim(mb) + "MB";
        }
        return trim(mb / 1024d) + "GB";
    }

    private static String trim(double value) {
        String text = String.format(Locale.US, "%.2f", value);
        if (text.contains(".")) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text;
    }

    /** 文件大小（字节），文件不存在时为 0 */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /** 文件大小（KB，向上取整） */
    public static int getFileSizeKB(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return (int) ((file.length() + 1023) / 1024);
    }

    /** 扩展名（小写，不含点），没有时为 "" */
    public static String getFileType(String path) {
        String name = extractFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** 是否为可导入的音频格式 */
    public static boolean isFilePathValid(String path) {
        return AUDIO_TYPES.contains(getFileType(path));
    }

    /** 文件存在且不为空 */
    public static boolean isFilePathSizeValid(String path) {
        return getFileSize(path) > 0;
    }

    /**
     * Renames the file at oldPath to newName in the same folder.
     */
    public static boolean renameFile(String oldPath, String newName) {
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return false;
        }
        return oldFile.renameTo(new File(oldFile.getParentFile(), newName));
    }

    /**
     * A file path for uri: its own path for a file uri, the media store's path where it has one,
     * else a copy in the cache folder. Null when the uri can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0) {
                    String path = cursor.getString(data);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        if (name == null) {
            name = extractFileName(uri.getPath());
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
