/*
 * Immutable body identifying the audio task to delete by file id and source type; Gson writes the
 * two fields under the keys fileId and fileSourceType.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

import com.google.gson.annotations.SerializedName;

/**
 * 删除音频任务请求
 */
public class DeleteAudioTaskRequest {
    @SerializedName("fileId")
    private final String fileId;
    
    @SerializedName("fileSourceType")
    private final String fileSourceType;

    /**
     * Neither argument is checked, so a null value goes into the request unchanged.
     */
    public DeleteAudioTaskRequest(String fileId, String fileSourceType) {
        this.fileId = fileId;
        this.fileSourceType = fileSourceType;
    }

    public String getFileId() {
        return fileId;
    }
    
    public String getFileSourceType() {
        return fileSourceType;
    }
}
