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
    private Long type;
    private long id;
    private String contentSummary;
    private String createTime;

    public CalmevikAiCollectItem(long id, String messageId, String conversationId, String title, String contentSummary, String role, Long type, String remark, String createTime, String deleted) {
        this.id = id;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.title = title;
        this.contentSummary = contentSummary;
        this.role = role;
        this.type = type;
        this.remark = remark;
        this.createTime = createTime;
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
