package com.fenmelor.calmevik.newui.mine;

public class VerificationCodeRequest {
    public VerificationCodeRequest(String phone, String email, String regionCode) {
    }
}
