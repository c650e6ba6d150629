/*
 * Downloads a file over HTTP into the OTA cache directory on one background thread and reports
 * progress, success or failure to a listener on the main thread. A single shared instance holds
 * the executor, the current connection and a cancel flag. downloadFile clears the flag and queues
 * the work, and cancelDownload sets the flag and disconnects the connection. Downloads queued on
 * the single-thread executor run one after another, and shutdown stops the executor for good.
 */
package com.fenmelor.calmevik.newui.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calmevik.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader {
    private  static volatile FileDownloader instance;
    /**
     * Read on the worker thread between chunks; volatile so that a set from another thread is seen
     * there.
     */
    private volatile boolean isCanceled;
    /**
     * Assigned by the worker so that cancelDownload can reach the live connection from another
     * thread.
     */
    private HttpURLConnection connection;

    private  ExecutorService executor = Executors.newSingleThreadExecutor();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure(Exception e);

        void onProgress(int progress);
    }

    private FileDownloader() {

    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public void downloadFile(Context context, final String fileUrl, final String fileName, final DownloadListener listener) {
        // Reset before queuing, so a cancel from an earlier download does not stop this one.
        isCanceled = false;
        File m_File = FileUtil.createOtaCacheDir(context);
        if (m_File != null) {
            executor.execute(() -> {
                try {
                    URL url = new URL(fileUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.connect();
                    // This is -1 when the server sends no length, and then no progress is
                    // reported.
                    int fileSize = connection.getContentLength();

                    File file = new File(m_File, fileName);
                    try (InputStream inputStream = connection.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(file)) {

                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    int totalRead = 0;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        // Checked before each chunk is written, so at most one more chunk is read
                        // after a cancel.
                        if (isCanceled) {
                            mainHandler.post(() -> listener.onFailure(new Exception("Download canceled")));
                            return;
                        }

                        totalRead += bytesRead;
                        outputStream.write(buffer, 0, bytesRead);

                        if (fileSize > 0) {
                            // Long arithmetic avoids int overflow on large files; for example,
                            // 2048 of 8192 bytes gives 25.
                            final int progress = (int) ((totalRead * 100L) / fileSize);
                            mainHandler.post(() -> listener.onProgress(progress));
                        }
                    }

                    outputStream.flush();
                    }

                    // Posted after both streams have closed, so the file is fully written when the
                    // listener reads it.
                    mainHandler.post(() -> listener.onSuccess(file));
                } catch (Exception e) {
                    mainHandler.post(() -> listener.onFailure(e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            });
        } else {
            mainHandler.post(() -> listener.onFailure(new Exception("File does not exist")));
        }
    }


    public void cancelDownload() {
        isCanceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            // The disconnect runs on its own thread, so the caller does not block on it.
            new Thread(conn::disconnect).start();
        }
    }

    public void shutdown() {
        // Interrupts the worker, and any later downloadFile call on this shared instance is
        // rejected by the executor.
        executor.shutdownNow();
    }
}
