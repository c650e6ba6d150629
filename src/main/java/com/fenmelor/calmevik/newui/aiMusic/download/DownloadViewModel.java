/*
 * Keeps a Room-backed table of song download tasks and starts DownloadService as a foreground
 * service whenever a task is queued or resumed. Every write goes through one single-thread
 * executor, so database work runs off the main thread in submission order. The LiveData getters
 * expose the same table split by status into unfinished and completed lists and counts. Deleting a
 * task also removes its local audio file and its cached lyrics through LyricCacheHelper.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.room.aimusic.DownloadDao;
import com.fenmelor.calmevik.room.aimusic.DownloadDatabase;
import com.fenmelor.calmevik.room.aimusic.DownloadStatus;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadViewModel extends AndroidViewModel {
    private final Context appContext;
    private final DownloadDao dao;
    /**
     * Single-thread executor, so queued tasks run one at a time and in the order they were
     * submitted; pause followed by resume on the same song is applied in that order.
     */
    private final Executor executor;

    public DownloadViewModel(Application app) {
        super(app);
        appContext = app.getApplicationContext();
        dao = DownloadDatabase.get(appContext).dao();
        executor = Executors.newSingleThreadExecutor();
    }


    /**
     * Runs the DAO reset on the executor, queued behind any writes already submitted.
     */
    public void resetDownloadStatus() {
        executor.execute(dao::resetDownloadingStatusToPaused);
    }
    /**
     * The unfinished tasks the list's rows show and act on: waiting, running, paused and failed.
     */
    public LiveData<List<DownloadTaskEntity>> getDownloadingList() {
        return dao.observeByStatus(DownloadStatus.WAITING, DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED, DownloadStatus.FAILED);
    }

    public LiveData<List<DownloadTaskEntity>> getCompletedList() {
        return dao.observeCompleted();
    }

    /**
     * 未完成的下载数量
     */
    public LiveData<Integer> unCompletedCount() {
        return  dao.observeUnCompletedCount();
    }
    /**
     * 完成下载的音乐数量
     */
    public LiveData<Integer> completedCount() {
        return  dao.observeCompletedCount();
    }

    /** 1️⃣ 插入任务 */
    public void addDownload(
            long songId,
            String songName,
            String downloadUrl,
            String localPath,
            String iconUrl,
            String style,
            String modelName,
            String creatorName,
            String bgGradient,
            String coverUrlLarge,
            int playCount,
            int favoriteCount,
            int shareCount,
            String lyricsUrl,
            DownloadListener listener) {
        // The stored status decides the outcome, and listener callbacks run on the executor
        // thread, not the main thread. DOWNLOADING or WAITING reports onDownloading, COMPLETED
        // reports onDownloadCompleted, and no row (null) or FAILED inserts a fresh task. PAUSED
        // matches none of these branches, so nothing is inserted and no callback fires.
        executor.execute(() -> {
            DownloadStatus status = dao.getStatus(songId);

            if (status == DownloadStatus.DOWNLOADING || status == DownloadStatus.WAITING){
                if (listener != null) {
                    listener.onDownloading();
                }
                return;
            }

            if (status == DownloadStatus.COMPLETED){
                if (listener != null) {
                    listener.onDownloadCompleted();
                }
                return;
            }

            if (status == null || status == DownloadStatus.FAILED){
                DownloadTaskEntity task = new DownloadTaskEntity();
                task.songId = songId;
                task.songName = songName;
                task.downloadUrl = downloadUrl;
                task.localPath = localPath;
                task.iconUrl = iconUrl;
                task.style = style;
                task.modelName = modelName;
                task.creatorName = creatorName;
                task.bgGradient = bgGradient;
                // A new task starts as WAITING with zero byte counters, so the service sees it as
                // not yet started.
                task.status = DownloadStatus.WAITING;
                task.downloadedBytes = 0;
                task.totalBytes = 0;
                task.coverUrlLarge = coverUrlLarge;
                task.playCount = playCount;
                task.favoriteCount = favoriteCount;
                task.shareCount = shareCount;
                task.lyricsUrl = lyricsUrl;
                dao.insert(task);
                if (listener != null) {
                    listener.onStartDownLoad();
                }
                startDownloadService();
            }


        });
    }

    /** 2️⃣ 暂停 */
    public void pause(DownloadTaskEntity task) {
        executor.execute(() ->
                dao.updateStatus(task.songId, DownloadStatus.PAUSED)
        );
    }

    /** 3️⃣ 继续 */
    public void resume(DownloadTaskEntity task) {
        executor.execute(() -> {
            dao.updateStatus(task.songId, DownloadStatus.WAITING);
            startDownloadService();
        });
    }

    /** 4️⃣ 重试（失败） */
    public void retry(DownloadTaskEntity task) {
        // With FIFO order the queue runs this lambda first, then the resume task queued below,
        // then the addDownload task this lambda enqueues. So the delete happens first, the status
        // update and service start come next, and the re-insert runs last.
        executor.execute(() -> {
            dao.delete(task.songId);
            addDownload(task.songId,
                    task.songName,
                    task.downloadUrl,
                    task.localPath,
                    task.iconUrl,
                    task.style,
                    task.modelName,
                    task.creatorName,
                    task.bgGradient,
                    task.coverUrlLarge,
                    task.playCount,
                    task.favoriteCount,
                    task.shareCount,
                    task.lyricsUrl
                    ,new DownloadListener() {
                        @Override
                        public void onStartDownLoad() {

                        }

                        @Override
                        public void onDownloading() {

                        }

                        @Override
                        public void onDownloadCompleted() {

                        }
                    });
        });
        resume(task);
    }

    /** 5️⃣ 删除 */
    public void delete(DownloadTaskEntity task) {
        executor.execute(() -> {
            // 如果正在下载或等待中，先标记为暂停
            if (task.status == DownloadStatus.DOWNLOADING || task.status == DownloadStatus.WAITING) {
                dao.updateStatus(task.songId, DownloadStatus.PAUSED);
            }
            dao.delete(task.songId);
            deleteLocalFile(task.localPath);
            // 同步删除歌词缓存
            LyricCacheHelper.deleteLyric(appContext, task.songId);
            ToastUtils.show(MyApplication.getInstance(), R.string.h_main_4);
        });
    }

    /** 安全删除本地文件 */
    private void deleteLocalFile(String path) {
        // A null path is skipped. A failed or refused delete is ignored, so removing the row still
        // goes ahead.
        if (path == null) return;
        try {
            File file = new File(path);
            if (file.exists()) file.delete();
        } catch (Exception ignored) {}
    }

    /** 启动 DownloadService 前台服务 */
    private void startDownloadService() {
        Intent intent = new Intent(appContext, DownloadService.class);
        // startForegroundService exists only from API 26 onward.
        appContext.startForegroundService(intent);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets tasks already queued finish but rejects new ones, so calls made after the
        // ViewModel is cleared are not run.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

}
