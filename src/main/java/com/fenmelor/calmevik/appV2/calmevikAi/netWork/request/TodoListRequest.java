package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class TodoListRequest {
    private int page;
    private int size;
    private String status;

    public TodoListRequest(int arg0, int arg1, long arg2) {
    }

    public TodoListRequest() {
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
