/*
 * Immutable body that pairs a message id with a type code and a title, all fixed at construction.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * Message collect request
 */
public class MessageCollectRequest {
    
    // Message ID
    private final long messageId;
    
    /**
     * A plain int with no constants declared in this class, so whatever integer the caller passes
     * is kept.
     */
    private final int type;
    
    private final String title;
    
    /**
     * Arguments are stored unchecked, so the title may be null.
     */
    public MessageCollectRequest(long messageId, int type, String title) {
        this.messageId = messageId;
        this.type = type;
        this.title = title;
    }
    
    public long getMessageId() {
        return messageId;
    }
    
    public int getType() {
        return type;
    }
    
    public String getTitle() {
        return title;
    }
}
