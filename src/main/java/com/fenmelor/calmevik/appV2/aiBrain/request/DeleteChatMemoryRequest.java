/*
 * Mutable body for deleting chat memory entries that belong to one file. The constructor sets all
 * four fields, and setters allow any of them to be replaced afterwards. Gson writes each field
 * under its annotated key.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Delete chat memory request
 */
public class DeleteChatMemoryRequest {
    
    @SerializedName("fileId")
    private String fileId;
    
    @SerializedName("fileSourceType")
    private String fileSourceType;
    
    /**
     * Primitive int, so it always serializes as a number and never as null.
     */
    @SerializedName("type")
    private int type;
    
    /**
     * The constructor and setter store the list reference as given, without copying it, so changes
     * the caller makes to that list afterwards show up in this request.
     */
    @SerializedName("chatMemoryIds")
    private List<Integer> chatMemoryIds;
    
    /**
     * No argument is validated; a null or empty chatMemoryIds list is stored as is.
     */
    public DeleteChatMemoryRequest(String fileId, String fileSourceType, int type, List<Integer> chatMemoryIds) {
        this.fileId = fileId;
        this.fileSourceType = fileSourceType;
        this.type = type;
        this.chatMemoryIds = chatMemoryIds;
    }
    
    public String getFileId() {
        return fileId;
    }
    
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
    
    public int getType() {
        return type;
    }
    
    public String getFileSourceType() {
        return fileSourceType;
    }
    
    public void setFileSourceType(String fileSourceType) {
        this.fileSourceType = fileSourceType;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public List<Integer> getChatMemoryIds() {
        return chatMemoryIds;
    }
    
    public void setChatMemoryIds(List<Integer> chatMemoryIds) {
        this.chatMemoryIds = chatMemoryIds;
    }
}
