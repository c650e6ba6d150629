package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class ConversationListRequest {
    private String keyword;
    private int page;
    private int size;

    public ConversationListRequest(int pageCurrent, int pageSize, String conversationKeyword) {
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
