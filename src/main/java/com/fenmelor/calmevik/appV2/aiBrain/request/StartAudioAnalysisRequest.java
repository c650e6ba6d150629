/*
 * Immutable request to start analysis of one file. It carries the file id, a source and a target
 * language, an int promote value and a duration, all set once in the constructor.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * 后台开始音频分析请求
 */
public class StartAudioAnalysisRequest {
    private final String fileId;
    private final String sourceLanguage;
    private final String targetLanguage;
    private final int promote;
    private final long duringTime;

    /**
     * sourceLanguage and targetLanguage are adjacent String parameters, so passing them in swapped
     * order compiles silently and produces the reverse language pair.
     */
    public StartAudioAnalysisRequest(String fileId, String sourceLanguage, String targetLanguage, int promote, long duringTime) {
        this.fileId = fileId;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.promote = promote;
        this.duringTime = duringTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public int getPromote() {
        return promote;
    }

    public long getDuringTime() {
        return duringTime;
    }
}
