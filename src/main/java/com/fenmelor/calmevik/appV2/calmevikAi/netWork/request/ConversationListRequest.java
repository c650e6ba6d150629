package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class ConversationListRequest {
    private String keyword;
    private int page;
    private int size;
    private int currentPage;
    private int pageSize;
    private String currentKeyword;

    public ConversationListRequest(int currentPage, int pageSize, String currentKeyword) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.currentKeyword = currentKeyword;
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
