package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class TodoCreateRequest {
    private String content;
    /**
     * The reminder time and both ids are strings and are passed through without parsing or format
     * checks.
     */
    private String remindTime;
    private String conversationId;
    private String sourceTodoId;

    public String getContent() {
        return content;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setSourceTodoId(String sourceTodoId) {
        this.sourceTodoId = sourceTodoId;
    }
}
