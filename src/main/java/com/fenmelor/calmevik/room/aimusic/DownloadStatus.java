package com.fenmelor.calmevik.room.aimusic;

/**
 * 下载任务状态, stored by name (DownloadConverter).
 */
public enum DownloadStatus {
    WAITING,
    PENDING,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED
}
