package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class TodoListRequest {
    private int page;
    private int size;
    /**
     * A boxed Long, so status can be null, while page and size are ints and default to 0.
     */
    private Long status;

    public TodoListRequest(int page, int size, Long status) {
        this.page = page;
        this.size = size;
        this.status = status;
    }

    /**
     * Leaves every field at its default so the query can be filled through the setters.
     */
    public TodoListRequest() {
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public Long getStatus() {
        return status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
