/*
 * Describes one row of download_tasks for a single song: its display metadata, its download URL
 * and local file path, and its progress as a byte count and a status. A new object starts as
 * WAITING, with createTime set to the moment it is built.
 */
package com.fenmelor.calmevik.room.aimusic;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 下载任务表: one row a song, keyed by the song id.
 */
@Entity(tableName = "download_tasks")
public class DownloadTaskEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public long songId;
    public String songName;
    public String downloadUrl;
    public String localPath;
    public String iconUrl;
    public String style;
    public String modelName;
    public String creatorName;
    public String bgGradient;
    public String coverUrlLarge;
    public int playCount;
    public int favoriteCount;
    public int shareCount;
    public String lyricsUrl;
    @NonNull
    public DownloadStatus status = DownloadStatus.WAITING;
    /**
     * Both counters start at 0.
     */
    public long totalBytes;
    public long downloadedBytes;
    /**
     * Set when the object is built; for a row read back, Room overwrites it with the stored value.
     */
    public long createTime = System.currentTimeMillis();
}
