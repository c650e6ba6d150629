/*
 * Immutable body for renaming an audio file: it holds the file id, the new title and the file
 * source type, set in the constructor and read through getters.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * Update audio file name request
 */
public class UpdateAudioFileNameRequest {
    private final String fileId;
    private final String newTitleName;
    private final String fileSourceType;

    /**
     * No argument is checked, so an empty or null new title is passed through unchanged.
     */
    public UpdateAudioFileNameRequest(String fileId, String newTitleName, String fileSourceType) {
        this.fileId = fileId;
        this.newTitleName = newTitleName;
        this.fileSourceType = fileSourceType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getNewTitleName() {
        return newTitleName;
    }
    
    public String getFileSourceType() {
        return fileSourceType;
    }
}
