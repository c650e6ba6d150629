/*
 * Gson-mapped body describing one uploaded audio file. A caller creates it with the implicit
 * no-argument constructor and fills it through setters, and each field is written under the JSON
 * key named in its annotation.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

import com.google.gson.annotations.SerializedName;

/**
 * 音频文件上传请求体
 */
public class AudioFileUploadRequestBody {
    /**
     * No setter exists for id, audioType or content, so an instance built through setters keeps
     * their defaults: -1, PACKAGE_AUDIO (0) and an empty string.
     */
    @SerializedName("id")
    private int id = -1;

    @SerializedName("fileName")
    private String fileName = "";

    @SerializedName("fileUrl")
    private String fileUrl = "";

    @SerializedName("fileType")
    private String fileType = "";

    /**
     * size, audioDuration and sourceType have no initializer, so they are 0 until their setters
     * are called.
     */
    @SerializedName("size")
    private int size;

    @SerializedName("audioDuration")
    private int audioDuration;

    @SerializedName("sourceType")
    private int sourceType;

    // 音频种类，默认为0
    public static final int PACKAGE_AUDIO = 0;

    @SerializedName("audioType")
    private int audioType = PACKAGE_AUDIO;

    /**
     * Unlike the other String fields, this one has no default, so it stays null until
     * setFileCreateTime is called.
     */
    @SerializedName("fileCreateTime")
    private String fileCreateTime;

    @SerializedName("content")
    private String content = "";

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }
}
