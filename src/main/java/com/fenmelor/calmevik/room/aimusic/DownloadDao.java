/*
 * Declares Room queries on the download_tasks table: writes, status and progress updates,
 * synchronous reads for worker threads, and LiveData queries that re-run when the table changes.
 * The status literals in these queries must equal the stored text, which DownloadConverter writes
 * as the enum constant name.
 */
package com.fenmelor.calmevik.room.aimusic;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * 下载任务表 DAO
 * 同步查询 + LiveData 响应式查询
 */
@Dao
public interface DownloadDao {
    // ========== 写入 ==========
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadTaskEntity task);

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM download_tasks WHERE id = :taskId")
    void delete(long taskId);

    // ========== 状态/进度更新 ==========
    @Query("UPDATE download_tasks SET status = :status WHERE id = :taskId")
    void updateStatus(long taskId, DownloadStatus status);

    /**
     * All three columns change in one statement, so observers never see new progress paired with
     * an old status.
     */
    @Query("UPDATE download_tasks SET totalBytes = :total, downloadedBytes = :downloaded, status = :status WHERE id = :taskId")
    void updateProgress(long taskId, long total, long downloaded, DownloadStatus status);

    /**
     * Every DOWNLOADING row becomes PAUSED. Rows with any other status stay as they are.
     */
    @Query("UPDATE download_tasks SET status = 'PAUSED' WHERE status = 'DOWNLOADING'")
    void resetDownloadingStatusToPaused();

    // ========== 同步查询（仅子线程使用） ==========
    @Query("SELECT status FROM download_tasks WHERE id = :taskId")
    DownloadStatus getStatus(long taskId);

    @Query("SELECT COUNT(*) FROM download_tasks WHERE status = 'DOWNLOADING'")
    int getDownloadingCountSync();

    /**
     * Unfinished means PENDING, DOWNLOADING or PAUSED. COMPLETED rows and rows with any other
     * status are not counted.
     */
    @Query("SELECT COUNT(*) FROM download_tasks WHERE status IN ('PENDING', 'DOWNLOADING', 'PAUSED')")
    int getUnCompletedCountSync();

    // ========== 响应式查询（UI 观察） ==========
    @Query("SELECT * FROM download_tasks WHERE status = 'DOWNLOADING' ORDER BY createTime ASC")
    LiveData<List<DownloadTaskEntity>> observeDownloading();

    /**
     * The tasks of the given statuses, oldest first: the download service watches the waiting,
     * running and paused ones.
     */
    @Query("SELECT * FROM download_tasks WHERE status IN (:statuses) ORDER BY createTime ASC")
    LiveData<List<DownloadTaskEntity>> observeByStatus(DownloadStatus... statuses);

    /**
     * Oldest tasks come first, ordered by createTime.
     */
    @Query("SELECT * FROM download_tasks WHERE status = 'COMPLETED' ORDER BY createTime ASC")
    LiveData<List<DownloadTaskEntity>> observeCompleted();

    @Query("SELECT COUNT(*) FROM download_tasks WHERE status = 'COMPLETED'")
    LiveData<Integer> observeCompletedCount();

    /**
     * This uses the same filter as getUnCompletedCountSync, so the two counts must be kept in
     * step.
     */
    @Query("SELECT COUNT(*) FROM download_tasks WHERE status IN ('PENDING', 'DOWNLOADING', 'PAUSED')")
    LiveData<Integer> observeUnCompletedCount();
}
