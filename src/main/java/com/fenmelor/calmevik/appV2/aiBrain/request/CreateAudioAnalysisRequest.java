/*
 * Immutable body naming an uploaded file by id, together with its size and storage URL; all three
 * values are fixed by the constructor and read back through getters.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * 通知后台创建分析任务请求
 */
public class CreateAudioAnalysisRequest {
    private final String fileId;
    /**
     * Held as an int, so values above Integer.MAX_VALUE cannot be represented here, unlike the
     * long size used in PreAudioAnalysisRequest.
     */
    private final int size;   // 文件大小
    private final String ossUrl;

    public CreateAudioAnalysisRequest(String fileId, int size, String ossUrl) {
        this.fileId = fileId;
        this.size = size;
        this.ossUrl = ossUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public int getSize() {
        return size;
    }

    public String getOssUrl() {
        return ossUrl;
    }
}
