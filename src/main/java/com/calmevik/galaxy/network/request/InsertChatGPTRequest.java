/*
 * Body that stores one GPT-app exchange: the sent text, the reply and their context. The
 * constructor fixes five values, and setters add the optional conversation, image and reasoning
 * data. Fields without @SerializedName are keyed by their Java names.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class InsertChatGPTRequest {

    /**
     * The five fields set by the constructor have no getters or setters, so they can only be given
     * at construction.
     */
    private String sendContent;
    private String receiveContent;
    private String imgUrl;
    /**
     * Boxed, like gptAppId and type, so a null argument is omitted from the JSON under Gson's
     * default settings rather than sent as 0.
     */
    private Integer isQuestionNumber;
    private Integer gptAppId;

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("receiveReasoningContent")
    private String receiveReasoningContent;

    /**
     * Primitive, so it is sent as 0 when the reply carried no reasoning.
     */
    @SerializedName("receiveReasoningContentDuration")
    private int receiveReasoningContentDuration;

    private Integer type;

    public String getReceiveReasoningContent() {
        return receiveReasoningContent;
    }

    public void setReceiveReasoningContent(String receiveReasoningContent) {
        this.receiveReasoningContent = receiveReasoningContent;
    }

    public int getReceiveReasoningContentDuration() {
        return receiveReasoningContentDuration;
    }

    public void setReceiveReasoningContentDuration(int receiveReasoningContentDuration) {
        this.receiveReasoningContentDuration = receiveReasoningContentDuration;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Leaves conversationId, imgUrl and receiveReasoningContent null and the duration 0.
     */
    public InsertChatGPTRequest(String sendContent, String receiveContent, Integer isQuestionNumber, Integer gptAppId, Integer type) {
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
        this.isQuestionNumber = isQuestionNumber;
        this.gptAppId = gptAppId;
        this.type = type;
    }
}
