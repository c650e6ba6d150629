package com.fenmelor.calmevik.network.request;

public class CreatePlayListRequest {
    public CreatePlayListRequest(String arg0) {
    }

    public CreatePlayListRequest(long arg0, String arg1) {
    }
}
