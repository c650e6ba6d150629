/*
 * Room entity for one stored document: its name, local path, creation time, text content, remote
 * URL and upload state. Values are set only through the constructor and read through getters,
 * since the class has no setters.
 */
package com.calmevik.magic_voice.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of t_doc, the local copy of a document file. The id is the server's file id, so a row fetched
 * again replaces the earlier one under the DAO's REPLACE inserts.
 */
@Entity(tableName = "t_doc")
public class DocEntity {
    /**
     * autoGenerate is not set, so each caller must supply the id before inserting.
     */
    @PrimaryKey() private long id;
    /**
     * Only this column gets an explicit name. The others take their field names as column names.
     */
    @ColumnInfo(name = "file_name") private String fileName;
    @ColumnInfo private String filePath;
    @ColumnInfo private String createTime;
    @ColumnInfo private String docContent;
    @ColumnInfo private String fileUrl;
    @ColumnInfo private int uploadState;

    /**
     * Parameter names match the field names, so Room can build rows through this constructor when
     * reading.
     */
    public DocEntity(long id, String fileName, String filePath, String createTime,
                     String docContent, String fileUrl, int uploadState) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.createTime = createTime;
        this.docContent = docContent;
        this.fileUrl = fileUrl;
        this.uploadState = uploadState;
    }

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocContent() {
        return docContent;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getUploadState() {
        return uploadState;
    }

    @NonNull
    @Override
    public String toString() {
        // docContent is left out, so logging a row does not print the document text.
        return "DocEntity{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", createTime='" + createTime + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", uploadState=" + uploadState +
                '}';
    }
}
