/*
 * Body that records one chat exchange: the sent text, the received reply and the reasoning,
 * online-search results, model and type that go with it. All ints are primitives, so they appear
 * in the JSON even when unset, as 0. Under Gson's default settings, unset strings and a null
 * result list are left out.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import java.util.List;

/**
 * For example, new InsertChatRequest("hi", "hello") gives sendContent "hi", receiveContent
 * "hello", and 0 for instructionId, isQuestionNumber, modelId, type and
 * receiveReasoningContentDuration.
 */
public class InsertChatRequest {

    /**
     * Primitive, so the two-string constructor sends 0 here.
     */
    @SerializedName("instructionId")
    private int instructionId;
    /**
     * Null for the no-argument and two-string constructors unless setConversationId is called.
     */
    @SerializedName("conversationId")
    private String conversationId;

    /**
     * Filled only through setReceiveReasoningContent.
     */
    @SerializedName("receiveReasoningContent")
    private String receiveReasoningContent;

    /**
     * Stays 0 unless the setter is called.
     */
    @SerializedName("receiveReasoningContentDuration")
    private int receiveReasoningContentDuration;

    @SerializedName("sendContent")
    private String sendContent;
    @SerializedName("receiveContent")
    private String receiveContent;
    /**
     * Set by the five-argument constructor or the setter; otherwise 0.
     */
    @SerializedName("isQuestionNumber")
    private int isQuestionNumber;
    /**
     * Stored by reference; getOnlineSearchResultList returns the same list object, so changes made
     * through either reference affect what is sent.
     */
    @SerializedName("onlineSearchResultList")
    private List<OnlineSearchResultListResult> onlineSearchResultList;

    /**
     * The setter is the only way to fill modelId.
     */
    @SerializedName("modelId")
    private int modelId;

    /**
     * No constructor sets type; it stays 0 until setType.
     */
    @SerializedName("type")
    private int type;

    /**
     * Every field starts at its default: 0 for ints, null for references.
     */
    public InsertChatRequest() {
    }

    /**
     * Leaves isQuestionNumber, modelId and type at 0.
     */
    public InsertChatRequest(int instructionId, String conversationId, String sendContent, String receiveContent) {
        this.instructionId = instructionId;
        this.conversationId = conversationId;
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
    }

    /**
     * Same as the four-argument form, plus isQuestionNumber.
     */
    public InsertChatRequest(int instructionId, String conversationId, String sendContent, String receiveContent, int isQuestionNumber) {
        this.instructionId = instructionId;
        this.conversationId = conversationId;
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
        this.isQuestionNumber = isQuestionNumber;
    }

    /**
     * Only the two contents are set; instructionId is 0 and conversationId is null.
     */
    public InsertChatRequest(String sendContent, String receiveContent) {
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<OnlineSearchResultListResult> getOnlineSearchResultList() {
        return onlineSearchResultList;
    }

    public void setOnlineSearchResultList(List<OnlineSearchResultListResult> onlineSearchResultList) {
        this.onlineSearchResultList = onlineSearchResultList;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public int getIsQuestionNumber() {
        return isQuestionNumber;
    }

    public void setIsQuestionNumber(int isQuestionNumber) {
        this.isQuestionNumber = isQuestionNumber;
    }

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
}
