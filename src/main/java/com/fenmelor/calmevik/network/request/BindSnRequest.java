package com.fenmelor.calmevik.network.request;

public class BindSnRequest {
    public BindSnRequest(String arg0) {
    }
}
