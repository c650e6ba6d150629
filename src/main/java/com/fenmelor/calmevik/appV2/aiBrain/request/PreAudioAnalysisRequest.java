/*
 * Immutable request carrying a media file's metadata before analysis: name, type, URL, source and
 * audio kind, duration, creation time and size. All values are fixed in the constructor.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * 通用的音视频分析请求体
 */
public class PreAudioAnalysisRequest {
    private final String fileName;
    private final String fileType;
    private final String fileUrl;
    private final int sourceType;  // 音频来源类型
    private final int audioType;   // 音频种类
    /**
     * Stored as a long with no unit conversion, so it carries whatever unit the caller supplies.
     */
    private final long duringTime;
    private final String fileCreateTime; // 音频文件创建时间
    private final long size;   // 文件大小

    /**
     * sourceType and audioType are both ints, and duringTime and size are both longs. Swapping
     * either pair therefore compiles without error, so keep the arguments in the order of the
     * field list.
     */
    public PreAudioAnalysisRequest(String fileName, String fileType, String fileUrl,
                                 int sourceType, int audioType, long duringTime,
                                 String fileCreateTime, long size) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
        this.sourceType = sourceType;
        this.audioType = audioType;
        this.duringTime = duringTime;
        this.fileCreateTime = fileCreateTime;
        this.size = size;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getDuringTime() {
        return duringTime;
    }
    public String getFileName() {
        return fileName;
    }
    public String getFileType() {
        return fileType;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public int getAudioType() {
        return audioType;
    }
    public String getFileCreateTime() {
        return fileCreateTime;
    }
}
