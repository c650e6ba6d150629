package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import java.io.Serializable;

public class CalmevikAiTodoItem implements Serializable, Cloneable {
    private String content;
    private String conversationId;
    private long id;
    private String remindTime;
    /**
     * Nothing in this class keeps this value and remindTime in step, so setting one leaves the
     * other unchanged.
     */
    private long remindTimeMillis;
    private String sourceTodoId;
    private int status;
    /**
     * Completed and status are separate fields, and this class links neither to the other.
     */
    private boolean completed;
    private String createTime;
    private String source;
    private String updateTime;

    public CalmevikAiTodoItem(long id, String content, long remindTimeMillis, boolean completed) {
        this.id = id;
        this.content = content;
        this.remindTimeMillis = remindTimeMillis;
        this.completed = completed;
    }

    public CalmevikAiTodoItem() {
    }

    /**
     * A field-by-field copy, so the repository can hand out items that callers may change freely.
     */
    public CalmevikAiTodoItem copy() {
        // Object.clone() succeeds because the class implements Cloneable. The catch block can only
        // run if that interface is removed, so it rethrows as an AssertionError instead of
        // declaring the exception.
        try {
            return (CalmevikAiTodoItem) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getId() {
        return id;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public long getRemindTimeMillis() {
        return remindTimeMillis;
    }

    public String getSourceTodoId() {
        return sourceTodoId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindTimeMillis(long remindTimeMillis) {
        this.remindTimeMillis = remindTimeMillis;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
