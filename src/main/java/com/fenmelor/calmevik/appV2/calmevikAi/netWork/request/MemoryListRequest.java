/*
 * Fixed query for one page of memory entries in one category. The category code, page number and
 * page size are all set by the constructor and can only be read afterwards.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MemoryListRequest {
    private String categoryCode;
    private int page;
    private int size;

    public MemoryListRequest(String categoryCode, int page, int size) {
        this.categoryCode = categoryCode;
        this.page = page;
        this.size = size;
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
