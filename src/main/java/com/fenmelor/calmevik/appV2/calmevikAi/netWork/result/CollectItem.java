/*
 * Holds one collected entry as a mutable bean. It carries its numeric id, the ids of the
 * conversation and message it points to, a role, title, type, content summary, remark, creation
 * time and a deleted marker. Every field has a plain getter and setter, with no checks and no
 * derived values.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

public class CollectItem {
    private String contentSummary;
    private String conversationId;
    private String createTime;
    /**
     * The deleted marker is a String, not a boolean, so callers compare its text instead of
     * testing a flag.
     */
    private String deleted;
    private long id;
    /**
     * This is a String here, but CollectCreateRequest sends the message id as a long, so matching
     * the two needs a conversion.
     */
    private String messageId;
    private String remark;
    private String role;
    private String title;
    /**
     * A boxed Long, the same type the collect requests use, so it can be null.
     */
    private Long type;

    public String getContentSummary() {
        return contentSummary;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeleted() {
        return deleted;
    }

    public long getId() {
        return id;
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

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
