package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class CollectCreateRequest {
    private String messageId;
    private String title;
    private String type;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
