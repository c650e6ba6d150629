/*
 * Request body for creating a conversation, carrying the type, the memory switch and an optional
 * reply style.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class ConversationCreateRequest {
    private Integer conversationType;
    private Integer memoryEnabled;
    /**
     * The two-argument constructor leaves this null; only the setter fills it.
     */
    private Long replyStyleId;

    /**
     * No-argument constructor leaving every field null, for callers that fill it through setters
     * or for reflective creation.
     */
    public ConversationCreateRequest() {}

    public ConversationCreateRequest(Integer conversationType,
                                     Integer memoryEnabled) {
        this.conversationType = conversationType;
        this.memoryEnabled = memoryEnabled;
    }

    public Integer getConversationType() {
        return conversationType;
    }

    public void setConversationType(Integer conversationType) {
        this.conversationType = conversationType;
    }

    public Integer getMemoryEnabled() {
        return memoryEnabled;
    }

    public void setMemoryEnabled(Integer memoryEnabled) {
        this.memoryEnabled = memoryEnabled;
    }

    public Long getReplyStyleId() {
        return replyStyleId;
    }

    public void setReplyStyleId(Long replyStyleId) {
        this.replyStyleId = replyStyleId;
    }
}
