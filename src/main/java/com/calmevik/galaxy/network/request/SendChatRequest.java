/*
 * Chat message body whose type and modelType both start at 1. The constructors fill the
 * conversation, instruction and content, and setters change the rest. For example, new
 * SendChatRequest("c1", 7, "hi") carries type 1, modelType 1, instructionId 7, conversationId
 * "c1", content "hi" and enableOnlineSearch false.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class SendChatRequest {

    /**
     * instructionId : 指令ID
     * conversationId : 对话ID
     * content : 聊天发送的内容
     */
    @SerializedName("type")
    private int type = 1;

    /**
     * Stays 1 unless the four-argument constructor or setModelType changes it.
     */
    @SerializedName("modelType")
    private int modelType = 1;

    /**
     * Primitive, so the no-argument constructor sends 0.
     */
    @SerializedName("instructionId")
    private int instructionId;

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("content")
    private String content;

    /**
     * False by default; as a primitive it is always written, so the key is present even when
     * false.
     */
    @SerializedName("enableOnlineSearch")
    private boolean enableOnlineSearch;

    /**
     * No constructor sets type, so it is 1 unless setType is called.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableOnlineSearch() {
        return enableOnlineSearch;
    }

    public void setEnableOnlineSearch(boolean enableOnlineSearch) {
        this.enableOnlineSearch = enableOnlineSearch;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    /**
     * Leaves type and modelType at 1, instructionId at 0, and both strings null.
     */
    public SendChatRequest() {

    }

    /**
     * modelType keeps its default of 1.
     */
    public SendChatRequest(String conversationId, int instructionId, String content) {
        this.conversationId = conversationId;
        this.instructionId = instructionId;
        this.content = content;
    }

    /**
     * The only constructor that replaces the default modelType.
     */
    public SendChatRequest(String conversationId, int instructionId, String content, int modelType) {
        this.conversationId = conversationId;
        this.instructionId = instructionId;
        this.content = content;
        this.modelType = modelType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
