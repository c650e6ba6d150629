package com.fenmelor.calmevik.network.request;

public class AlipaySignRequestBody {
    public AlipaySignRequestBody(int arg0, int arg1) {
    }
}
