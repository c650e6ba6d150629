package com.fenmelor.calmevik.network.request;

public class UserLogin {
    private String openId;

    public UserLogin(String regionCode, String phone, String code, String phoneId) {
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
