package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MemoryListRequest {
    private String categoryCode;
    private int page;
    private int size;

    public MemoryListRequest(String categoryCodeFilter, int pageCurrent, int pageSize) {
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
