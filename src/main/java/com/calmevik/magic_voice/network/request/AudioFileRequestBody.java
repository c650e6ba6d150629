/*
 * A mutable holder with only a no-argument constructor, so callers build it through the setters.
 * They fill the paging and filter fields for a list query, or the file fields for a new record.
 * Every field is a boxed type or a String, so any field the caller never sets stays null rather
 * than taking a default such as 0.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Query of the audio-file list (page, source and audio type, name) and body of a new audio file. Fields left null are not sent.
 */
public class AudioFileRequestBody {
    /**
     * These are the paging fields of a list query; like every field here, they start as null until
     * a setter is called.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer sourceType;
    private Integer audioType;
    private String fileName;
    /**
     * The details of a new file are its type, its stored location, its creation time and its text
     * content, all kept as strings exactly as given with no parsing or checks.
     */
    private String fileType;
    private String fileUrl;
    private String fileCreateTime;
    private String content;
    /**
     * Size and duration are boxed, so an unset value stays null instead of reading as 0 the way
     * the int fields of AudioFileResult records do.
     */
    private Integer size;
    private Integer audioDuration;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getAudioType() {
        return audioType;
    }

    public void setAudioType(Integer audioType) {
        this.audioType = audioType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }
}
