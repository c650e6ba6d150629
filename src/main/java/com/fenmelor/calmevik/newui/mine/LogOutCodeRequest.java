/*
 * Request body holding a verification code, a region code, a phone number and an email, all set
 * once in the constructor; it has no getters.
 */
package com.fenmelor.calmevik.newui.mine;

public class LogOutCodeRequest {
    private String code_verify;
    private String regionCode;
    private String phone;
    private String email;

    public LogOutCodeRequest(String code_verify, String regionCode, String phone, String email) {
        this.code_verify = code_verify;
        this.regionCode = regionCode;
        this.phone = phone;
        this.email = email;
    }
}
