/*
 * Chat message body for a GPT app: the app id and text are fixed at construction, while
 * conversation and image URL are attached afterwards through setters.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class GptAppChatRequest {

    @SerializedName("gptAppId")
    private Integer gptAppId;

    @SerializedName("content")
    private String content;

    /**
     * Starts at 1; only the three-argument constructor replaces it, so the two-argument form
     * always sends modelType 1.
     */
    @SerializedName("modelType")
    private int modelType = 1;

    /**
     * Null until setConversationId is called, and under Gson's default settings a null value is
     * omitted from the body.
     */
    @SerializedName("conversationId")
    private String conversationId;

    /**
     * Same as conversationId: absent from the JSON until a URL is set.
     */
    @SerializedName("imgUrl")
    private String imgUrl;


    /**
     * Leaves modelType at 1 and both optional strings null.
     */
    public GptAppChatRequest(Integer gptAppId, String content) {
        this.gptAppId = gptAppId;
        this.content = content;
    }

    public GptAppChatRequest(Integer gptAppId, String content, int modelType) {
        this.gptAppId = gptAppId;
        this.content = content;
        this.modelType = modelType;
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
}
