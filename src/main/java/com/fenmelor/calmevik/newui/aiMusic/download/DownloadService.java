/*
 * Runs queued song downloads in a foreground service on a pool of MAX threads. Partial files are
 * resumed with HTTP range requests, and status and progress are recorded in the download table.
 * Each table emission of WAITING, DOWNLOADING and PAUSED rows runs dispatchTasks, which starts
 * waiting tasks and cancels the calls of paused ones. A pool thread then rechecks the row, marks
 * it DOWNLOADING, streams the body to disk, and rereads the status for every buffer, so the table
 * acts as the shared stop signal. runningCalls, pauseFlags and startingTasks are keyed by songId
 * and emptied in each task's finally block, and the service stops once no uncompleted rows remain.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.room.aimusic.DownloadDao;
import com.fenmelor.calmevik.room.aimusic.DownloadDatabase;
import com.fenmelor.calmevik.room.aimusic.DownloadStatus;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadService extends Service {

    public static final String CHANNEL_DOWNLOAD =
            "download";
    private final int NOTIFICATION_ID = 1001;

    private DownloadDao dao;
    private OkHttpClient client;

    private ExecutorService pool;

    private NotificationManager notificationManager;

    /**
     * Sets the pool size, the cap on claims in startingTasks, and the DOWNLOADING count at which a
     * pool thread declines a task.
     */
    private static final int MAX = 3;

    /**
     * cancelTask removes and cancels the call for a song, which makes that task's blocked read
     * throw.
     */
    private final ConcurrentHashMap<Long, Call> runningCalls =
            new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Long, AtomicBoolean> pauseFlags =
            new ConcurrentHashMap<>();
    /**
     * 已派发的下载任务 songId，任务结束时移除。
     *
     * 作用：
     * - MAX 并发上限检查
     * - 防止 observeForever 重复派发
     * - 防止线程池任务排队时重复调度
     */
    private final ConcurrentHashMap<Long, Boolean> startingTasks =
            new ConcurrentHashMap<>();

    /**
     * Kept so that onDestroy removes the same observer instance it registered.
     */
    private LiveData<List<DownloadTaskEntity>> taskLiveData;
    private final Observer<List<DownloadTaskEntity>> taskObserver = this::dispatchTasks;

    private final Object dispatchLock = new Object();
    private final Object poolLock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        dao = DownloadDatabase.get(this).dao();
        // The 30-minute read timeout limits each wait for data on the connection, not the length
        // of the whole download.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        pool = Executors.newFixedThreadPool(MAX);
        notificationManager = getSystemService(NotificationManager.class);
        createNotificationChannel();
        startForeground(NOTIFICATION_ID, buildForegroundNotify());
        // observeForever has no lifecycle owner. Every emission of the table reruns dispatchTasks
        // on the main thread with the waiting, running and paused tasks it handles.
        taskLiveData = dao.observeByStatus(DownloadStatus.WAITING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED);
        taskLiveData.observeForever(taskObserver);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A WAITING task that is neither running nor claimed is started. A PAUSED task that still has
     * a call and a claim has its call cancelled, and the task's catch block then leaves it PAUSED,
     * because it only overwrites DOWNLOADING. An empty emission means nothing is waiting, running
     * or paused.
     */
    private void dispatchTasks(List<DownloadTaskEntity> data) {
        synchronized (dispatchLock) {
            for (int i = 0; i < data.size(); i++) {
                DownloadTaskEntity task = data.get(i);
                if (task.status == DownloadStatus.WAITING
                        && !runningCalls.containsKey(task.songId)
                        && !startingTasks.containsKey(task.songId)) {
                    startTask(task);
                }
                if (task.status == DownloadStatus.PAUSED
                        && runningCalls.containsKey(task.songId)
                        && startingTasks.containsKey(task.songId)) {
                    cancelTask(task.songId);
                }
            }
            if (data.isEmpty()) {
                stopSelfSafely();
            }
        }
    }

    /**
     * Claiming with putIfAbsent is atomic, so two passes that both get past the containsKey check
     * cannot both claim the same song.
     */
    private void startTask(DownloadTaskEntity t) {
        if (runningCalls.containsKey(t.songId)
                || startingTasks.containsKey(t.songId)) {
            return;
        }
        if (startingTasks.putIfAbsent(t.songId, true) != null) {
            return;
        }
        // This task's claim is already in the count. If the claims exceed MAX, the claim is dropped
        // and the task stays WAITING until a later emission.
        if (startingTasks.size() > MAX) {
            startingTasks.remove(t.songId);
            return;
        }
        // Under poolLock only one replacement pool is built when the current pool is shut down.
        synchronized (poolLock) {
            if (pool == null || pool.isShutdown() || pool.isTerminated()) {
                pool = Executors.newFixedThreadPool(MAX);
            }
        }
        pool.execute(() -> {
            try {
                // The pool thread checks against the table again: if MAX rows are already
                // DOWNLOADING, or this row is no longer WAITING, the claim is released and the row
                // keeps its current status.
                if (dao.getDownloadingCountSync() >= MAX) {
                    startingTasks.remove(t.songId);
                    return;
                }
                DownloadStatus currentStatus = dao.getStatus(t.songId);
                if (currentStatus != DownloadStatus.WAITING) {
                    startingTasks.remove(t.songId);
                    return;
                }
                dao.updateStatus(t.songId, DownloadStatus.DOWNLOADING);
                pauseFlags.put(t.songId, new AtomicBoolean(false));
                File file = new File(t.localPath);
                // Downloading resumes from the bytes already on disk; a 3,000,000-byte partial
                // file sends Range: bytes=3000000-.
                long existingLength = file.exists() ? file.length() : 0;
                Request request = new Request.Builder()
                        .url(t.downloadUrl)
                        .addHeader("Range", "bytes=" + existingLength + "-")
                        .build();
                Call call = client.newCall(request);
                // Registered before execute, so a pause can cancel the call while it connects or
                // reads.
                runningCalls.put(t.songId, call);
                long lastProgressTime = 0;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // A 206 means the range was honoured, so writing continues at the old length.
                    // Any other success code sends the whole file, so the file is truncated to 0
                    // and rewritten.
                    long startOffset = response.code() == 206 ? existingLength : 0;
                    InputStream inputStream = response.body().byteStream();
                    try (RandomAccessFile rafFile = new RandomAccessFile(file, "rw")) {
                        rafFile.setLength(startOffset);
                        rafFile.seek(startOffset);
                        byte[] buffer = new byte[8 * 1024];
                        int len;
                        long total = getTotalSize(response, existingLength, t.totalBytes);
                        while ((len = inputStream.read(buffer)) != -1) {
                            // The pause flag and the table status are checked before each 8 KB
                            // write, so any status other than DOWNLOADING, set elsewhere, stops
                            // the copy within one buffer.
                            AtomicBoolean pauseFlag = pauseFlags.get(t.songId);
                            if (pauseFlag != null && pauseFlag.get()) {
                                break;
                            }
                            DownloadStatus latestStatus = dao.getStatus(t.songId);
                            if (latestStatus != DownloadStatus.DOWNLOADING) {
                                break;
                            }
                            rafFile.write(buffer, 0, len);
                            long now = SystemClock.uptimeMillis();
                            // Progress is written at most once a second per task, using
                            // file.length() so the count includes bytes from earlier sessions.
                            if (now - lastProgressTime > 1000) {
                                dao.updateProgress(
                                        t.songId,
                                        total,
                                        file.length(),
                                        DownloadStatus.DOWNLOADING
                                );
                                lastProgressTime = now;
                            }
                        }
                    }
                    // The loop may have reached end of stream or broken off. The task becomes
                    // COMPLETED only if the row is still DOWNLOADING, so a row changed meanwhile
                    // keeps its new status.
                    DownloadStatus finalStatus = dao.getStatus(t.songId);
                    if (finalStatus == DownloadStatus.DOWNLOADING) {
                        downloadLyricIfNeeded(t);
                        dao.updateStatus(t.songId, DownloadStatus.COMPLETED);
                    }
                } catch (Exception e) {
                    // Errors, including a cancel from a pause, mark the row FAILED only if it is
                    // still DOWNLOADING.
                    DownloadStatus status = dao.getStatus(t.songId);
                    if (status == DownloadStatus.DOWNLOADING) {
                        dao.updateStatus(t.songId, DownloadStatus.FAILED);
                    }
                } finally {
                    // Runs for every outcome: it releases the call, flag and claim so a later
                    // WAITING emission can start the song again, then stops the service if no
                    // uncompleted rows remain.
                    cancelTask(t.songId);
                    pauseFlags.remove(t.songId);
                    startingTasks.remove(t.songId);
                    checkStopSelf();
                }
            } catch (Exception e) {
                // Catches failures outside the request block, such as an invalid URL or a failing
                // table read; only the claim is released here.
                startingTasks.remove(t.songId);
                DownloadStatus status = dao.getStatus(t.songId);
                if (status == DownloadStatus.DOWNLOADING) {
                    dao.updateStatus(t.songId, DownloadStatus.FAILED);
                }
            }
        });
    }

    /**
     * Runs on the pool thread before COMPLETED is written. A blank URL or a lyric already cached
     * skips the request; a failed response, a missing body or blank text saves nothing.
     */
    private void downloadLyricIfNeeded(DownloadTaskEntity t) {
        if (t.lyricsUrl == null || t.lyricsUrl.trim().isEmpty()) {
            return;
        }
        if (LyricCacheHelper.hasLyric(this, t.songId)) {
            return;
        }

        try {
            Request lyricRequest = new Request.Builder()
                    .url(t.lyricsUrl)
                    .build();

            try (Response lyricResponse = client.newCall(lyricRequest).execute()) {
                if (!lyricResponse.isSuccessful() || lyricResponse.body() == null) {
                    return;
                }

                String lyricContent = lyricResponse.body().string();

                if (lyricContent == null || lyricContent.trim().isEmpty()) {
                    return;
                }

                LyricCacheHelper.saveLyricFromUrlContent(this, t.songId, lyricContent);
            }
        } catch (Exception e) {
            // 歌词下载失败不影响歌曲下载
        }
    }

    /**
     * For a 206, the number after the last '/' in Content-Range wins if it is positive and not
     * below the local length; "bytes 3000000-9999999/10000000" gives 10,000,000. A 200 with a
     * known body length returns that length.
     */
    private long getTotalSize(Response response,
                              long existingLength,
                              long savedTotalBytes) {
        // =========================
        // 1. 解析 Content-Range
        // =========================
        if (response.code() == 206) {
            String contentRange = response.header("Content-Range");
            if (contentRange != null && contentRange.contains("/")) {
                try {
                    String totalStr = contentRange
                            .substring(contentRange.lastIndexOf("/") + 1)
                            .trim();

                    long total = Long.parseLong(totalStr);

                    if (total > 0 && total >= existingLength) {
                        return total;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // =========================
        // 2. 服务器真实长度（优先参考）
        // =========================
        long serverLength = response.body().contentLength();

        // 200 => 完整文件
        if (response.code() == 200 && serverLength > 0) {
            return serverLength;
        }
        // 206 => 剩余长度
        if (response.code() == 206 && serverLength > 0) {
            // Without a usable Content-Range, the total is the local bytes plus the remaining
            // body, unless that is over 10% away from the stored total. Example: 3,000,000 +
            // 5,000,000 = 8,000,000 against a stored 10,000,000 gives a ratio of 0.2, so
            // 10,000,000 is returned.
            long calculatedTotal = existingLength + serverLength;

            // 校验计算出的总大小与数据库保存值的差异
            if (savedTotalBytes > 0) {
                double diffRatio =
                        (double) Math.abs(calculatedTotal - savedTotalBytes)
                                / Math.max(calculatedTotal, savedTotalBytes);
                if (diffRatio > 0.1) {
                    return savedTotalBytes;
                }
            }
            return calculatedTotal;
        }
        // =========================
        // 3. 使用数据库保存值兜底
        // =========================
        if (savedTotalBytes > 0) {
            return savedTotalBytes;
        }
        // =========================
        // 4. 最后兜底
        // =========================
        return existingLength > 0 ? existingLength : 1;
    }

    private void cancelTask(long songId) {
        Call call = runningCalls.remove(songId);
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * This is a blocking table query, and only a pool thread's cleanup calls it.
     */
    private boolean shouldStopService() {
        int unFinish = dao.getUnCompletedCountSync();
        return unFinish == 0;
    }

    private void checkStopSelf() {
        if (shouldStopService()) {
            stopSelfSafely();
        }
    }

    private void stopSelfSafely() {
        updateNotificationCompleted();
        stopSelf();
    }

    /**
     * Sound and vibration are off, so the ongoing notification stays silent at default importance.
     */
    private void createNotificationChannel() {
        NotificationChannel channel =
                new NotificationChannel(
                        CHANNEL_DOWNLOAD,
                        "下载服务",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
        channel.setSound(null, null);
        channel.enableVibration(false);
        NotificationManager manager =
                getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }

    private Notification buildForegroundNotify() {
        return new NotificationCompat.Builder(this, CHANNEL_DOWNLOAD)
                .setSmallIcon(2131231769)
                .setContentTitle("calmevik " + getString(R.string.aiMusic_home_72))
                .setContentText(getString(R.string.aiMusic_home_78))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setProgress(0, 0, true)
                .build();
    }

    /**
     * Reusing NOTIFICATION_ID replaces the foreground notification with a non-ongoing one that has
     * no progress bar.
     */
    private void updateNotificationCompleted() {
        Notification collection = new NotificationCompat.Builder(this, CHANNEL_DOWNLOAD)
                .setSmallIcon(2131231769)
                .setContentTitle("calmevik " + getString(R.string.aiMusic_home_72))
                .setContentText(getString(2132018347))
                .setOngoing(false)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setProgress(0, 0, false)
                .build();
        notificationManager.notify(NOTIFICATION_ID, collection);
    }

    /**
     * The observer is removed so no new dispatch starts; shutdownNow drops queued tasks and
     * interrupts running ones before the maps are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskLiveData != null) {
            taskLiveData.removeObserver(taskObserver);
        }
        pool.shutdownNow();
        runningCalls.clear();
        pauseFlags.clear();
        startingTasks.clear();
    }
}
