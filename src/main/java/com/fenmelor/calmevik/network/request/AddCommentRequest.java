package com.fenmelor.calmevik.network.request;

public class AddCommentRequest {
    public AddCommentRequest(long arg0, String arg1) {
    }
}
