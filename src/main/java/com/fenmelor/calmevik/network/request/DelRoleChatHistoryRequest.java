package com.fenmelor.calmevik.network.request;

public class DelRoleChatHistoryRequest {
    public DelRoleChatHistoryRequest(int arg0) {
    }
}
