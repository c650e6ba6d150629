/*
 * Holds a region code, phone, auth code and phone id from the constructor; openId is set only
 * through setOpenId, so it is null until that call.
 */
package com.fenmelor.calmevik.network.request;

public class UserLogin {
    private String openId;
    private String regionCode;
    private String phone;
    private String authCode;
    private String phoneId;

    public UserLogin(String regionCode, String phone, String authCode, String phoneId) {
        this.regionCode = regionCode;
        this.phone = phone;
        this.authCode = authCode;
        this.phoneId = phoneId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
