package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MemoryListRequest {
    private String categoryCode;
    private int page;
    private int size;
    private String categoryCodeFilter;
    private int pageCurrent;
    private int pageSize;

    public MemoryListRequest(String categoryCodeFilter, int pageCurrent, int pageSize) {
        this.categoryCodeFilter = categoryCodeFilter;
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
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
