package com.fenmelor.calmevik.network.request;

public class BindAlipayAccountRequest {
    public BindAlipayAccountRequest(String alipayAccount, String realName) {
    }
}
