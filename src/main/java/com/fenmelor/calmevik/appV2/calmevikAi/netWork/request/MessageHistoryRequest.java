/*
 * Request body for loading one page of a conversation's message history, giving the conversation,
 * the message to continue from and the page size.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MessageHistoryRequest {
    /**
     * A primitive, so the no-argument constructor leaves it at 0 rather than null.
     */
    private long conversationId;
    /**
     * Boxed, so this and size can stay null, for example on a first page with no earlier message
     * to continue from.
     */
    private Long lastMessageId;
    private Long size;

    public MessageHistoryRequest() {}

    public MessageHistoryRequest(long conversationId,
                                 Long lastMessageId,
                                 Long size) {
        this.conversationId = conversationId;
        this.lastMessageId = lastMessageId;
        this.size = size;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public Long getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(Long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
