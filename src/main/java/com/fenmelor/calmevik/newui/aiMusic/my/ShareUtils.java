/*
 * Opens system share sheets for a text-with-link message or for a song's MP3 file. shareSong first
 * looks for a non-empty cached copy at a path built from the song ID and title. If there is none,
 * it downloads the file with OkHttp on a background pool, writes it to that path and shares it
 * from the main thread. The file is passed on through a FileProvider content URI with read
 * permission granted, and an EventBus message with code 208 is posted after each share sheet is
 * launched.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.download.MusicFileUtils;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * 纯文本带链接分享
     *
     * @param context 上下文
     * @param title   分享标题（可选）
     * @param desc    分享文案
     * @param url     跳转链接
     */
    public static void shareTextWithLink(Context context, String title, String desc, String url) {
        // A null desc or url becomes the text "null" through string concatenation.
        String shareText = desc + "\n" + url;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // 分享内容：文案 + 链接
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // 确保上下文是 Activity 或 FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
        EventBusUtil.postMessage(new CommonMessageWrap(208, ""));
    }

    // 缓存线程池，用于后台下载
    private static final ExecutorService executorService = Executors.newCachedThreadPool();
    // 主线程 Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 定义音乐ID变量（支持外部赋值）
    public static volatile long share_music_id = 0L; // volatile确保多线程可见性
    /**
     * 分享单曲
     */
    public static void shareSong(Context context, long songId, String songTitle, String downloadUrl) {
        // Set before any file check, so the ID is updated even if the share later fails.
        share_music_id = songId;

        String localPath = MusicFileUtils.getLocalMusicSharePath(context, String.valueOf(songId), songTitle);
        File localFile = new File(localPath);

        // A zero-length file counts as missing and is downloaded again over the old one.
        if (localFile.exists() && localFile.length() > 0) {
            shareMp3File(context, localFile, songTitle);
        } else {
            downloadAndShare(context, songId, songTitle, downloadUrl, localPath);
        }
    }

    /**
     * 下载 + 分享
     */
    private static void downloadAndShare(Context context, long songId, String songTitle, String downloadUrl, String localPath) {
        // Shown before the download starts; it is posted to the main looper so it works from any
        // calling thread.
        mainHandler.post(() -> ToastUtils.show(context, R.string.aiMusic_home_78));

        // The cached pool reuses idle threads and creates new ones as needed, so several shares
        // can download at the same time.
        executorService.execute(() -> {
            try {
                Request request = new Request.Builder().url(downloadUrl).build();
                Response response = new OkHttpClient().newCall(request).execute();

                // A non-successful response closes the body and shows the failure toast without
                // creating a file.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(() -> ToastUtils.show(context, R.string.aiMusic_home_77));
                    return;
                }

                // 写文件（自动创建目录）
                File targetFile = new File(localPath);
                File parentDir = targetFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                // Copies the body in 8 KB chunks. On any read or write error the partial file is
                // deleted and the exception is rethrown to the outer catch, so shareSong's cache
                // check never finds a truncated file.
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                } catch (Exception e) {
                    targetFile.delete();
                    throw e;
                }

                // 回到主线程分享
                mainHandler.post(() -> {
                    // Checked again on the main thread; an empty body leaves a zero-length file,
                    // which shows the failure toast instead of sharing.
                    if (targetFile.exists() && targetFile.length() > 0) {
                        shareMp3File(context, targetFile, songTitle);
                    } else {
                        ToastUtils.show(context, R.string.aiMusic_home_77);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> ToastUtils.show(context, "2132017639：" + e.getMessage()));
            }
        });
    }

    /**
     * 核心分享逻辑：使用 FileProvider 安全分享
     */
    private static void shareMp3File(Context context, File file, String songTitle) {
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app whose paths include this file, or getUriForFile throws and the
            // catch below shows the failure toast.
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    file
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/mpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // 分享标题
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.aiMusic_home_71));
            // Lets the app chosen in the share sheet read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooser = Intent.createChooser(shareIntent,  context.getString(com.calmevik.common.R.string.ai_chart_13));
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start the chooser.
            if (context instanceof Activity) {
                ((Activity) context).startActivity(chooser);
            } else {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            }
            EventBusUtil.postMessage(new CommonMessageWrap(208, ""));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "分享失败：" + e.getMessage());
        }
    }
}
