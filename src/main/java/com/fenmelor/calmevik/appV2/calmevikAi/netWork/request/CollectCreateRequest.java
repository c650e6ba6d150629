/*
 * Request body for creating a collect entry from a chat message, with the message id, a title, a
 * type and a summary of the content.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class CollectCreateRequest {
    private long messageId;
    private String title;
    /**
     * A boxed Long, so the type can be left null, while messageId is a primitive and defaults to
     * 0.
     */
    private Long type;
    private String contentSummary;

    public long getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
