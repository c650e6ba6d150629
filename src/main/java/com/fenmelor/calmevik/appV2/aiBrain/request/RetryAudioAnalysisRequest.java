/*
 * Immutable body naming the file whose analysis task should be retried; Gson writes its single
 * field under the key fileId.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

import com.google.gson.annotations.SerializedName;

/**
 * 重试分析任务请求
 */
public class RetryAudioAnalysisRequest {
    @SerializedName("fileId")
    private final String fileId;

    public RetryAudioAnalysisRequest(String fileId) {
        this.fileId = fileId;
    }

    public String getFileId() {
        return fileId;
    }
}
