package com.calmevik.magic_voice.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_file")
public class FileEntity {
    @PrimaryKey() private long id;
    @ColumnInfo(name = "file_name") private String fileName;
    @ColumnInfo private String filePath;
    @ColumnInfo private String oriPath;
    @ColumnInfo private int fileSize;
    @ColumnInfo private String createTime;
    @ColumnInfo private String transferTextStr;
    @ColumnInfo private int fileType;
    /**
     * The default only shapes the column definition. The full constructor stores whatever it is
     * passed, including null.
     */
    @ColumnInfo(defaultValue = "") private String fileUrl;
    @ColumnInfo private int uploadState;
    @ColumnInfo private int duration;

    /**
     * fileType 0 is the value that the repository's searches treat as no type filter.
     */
    public FileEntity() {
        this.fileType = 0;
        this.fileUrl = "";
    }

    /**
     * Copies every argument as is, with no defaults applied.
     */
    public FileEntity(long id, String fileName, String filePath, String oriPath, int fileSize,
                      String createTime, String transferTextStr, int fileType,
                      String fileUrl, int uploadState, int duration) {

        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.oriPath = oriPath;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.transferTextStr = transferTextStr;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
        this.uploadState = uploadState;
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransferTextStr() {
        return transferTextStr;
    }

    public void setTransferTextStr(String transferTextStr) {
        this.transferTextStr = transferTextStr;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOriPath() {
        return oriPath;
    }

    public void setOriPath(String oriPath) {
        this.oriPath = oriPath;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes the full transfer text, so the result can be long.
        return "FileEntity{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", oriPath='" + oriPath + '\'' +
                ", fileSize=" + fileSize +
                ", createTime='" + createTime + '\'' +
                ", transferTextStr='" + transferTextStr + '\'' +
                ", fileType=" + fileType +
                ", fileUrl='" + fileUrl + '\'' +
                ", uploadState=" + uploadState +
                ", duration=" + duration +
                '}';
    }

    /**
     * Last id handed out, shared by all callers and guarded by the class lock. It starts at 0 in
     * each process, so uniqueness across restarts rests on the clock alone.
     */
    private static long lastGeneratedId;

    /**
     * Millisecond clock used as the id. Calls within the same millisecond get the next unused
     * value instead, so each call returns a distinct id.
     */
    public static long generateId() {
        synchronized (FileEntity.class) {
            long now = System.currentTimeMillis();
            // Example: with last 1000 and clock 1000 this gives 1001, and a later call at clock
            // 1005 gives 1005. A burst of calls can run ahead of the clock, and later calls keep
            // counting up until the clock catches up.
            lastGeneratedId = Math.max(now, lastGeneratedId + 1);
            return lastGeneratedId;
        }
    }

}
