package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class TodoUpdateRequest {
    private String content;
    private long id;
    private String remindTime;
    /**
     * Id and status are primitives, so both read 0 when never set, while content and remindTime
     * stay null.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
