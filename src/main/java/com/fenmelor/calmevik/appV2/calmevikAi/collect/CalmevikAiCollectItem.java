/*
 * Holds one collected record as ten values that are set once through the constructor and read back
 * through getters. There are no setters, and the class is Serializable so instances can go through
 * Java serialization.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import java.io.Serializable;

public class CalmevikAiCollectItem implements Serializable {
    private long collectId;
    private String collectTime;
    private String content;
    private String conversationId;
    private String deleted;
    private String messageId;
    private String remark;
    private String role;
    private String title;
    /**
     * Boxed, so unlike the primitive collectId it can hold null; callers that unbox getType() must
     * handle that case.
     */
    private Long type;

    /**
     * The parameter order differs from the field declaration order (messageId before
     * conversationId, type before remark, deleted last), so positional calls must follow this
     * signature and not the field list.
     */
    public CalmevikAiCollectItem(long collectId, String messageId, String conversationId, String title, String content, String role, Long type, String remark, String collectTime, String deleted) {
        this.collectId = collectId;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.title = title;
        this.content = content;
        this.role = role;
        this.type = type;
        this.remark = remark;
        this.collectTime = collectTime;
        this.deleted = deleted;
    }

    public long getCollectId() {
        return collectId;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }
}
