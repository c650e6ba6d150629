/*
 * Query for one page of collected entries, optionally narrowed by title and type.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class CollectListRequest {
    private int page;
    /**
     * Size, title and type can each be null when unset, while page is an int and defaults to 0.
     */
    private Long size;
    private String title;
    private Long type;

    public int getPage() {
        return page;
    }

    public Long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
