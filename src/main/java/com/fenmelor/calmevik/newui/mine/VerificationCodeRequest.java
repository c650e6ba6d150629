/*
 * Request body with a phone number, an email and a region code, all set only by the constructor.
 */
package com.fenmelor.calmevik.newui.mine;

public class VerificationCodeRequest {
    private String phone;
    private String email;
    private String regionCode;

    public VerificationCodeRequest(String phone, String email, String regionCode) {
        this.phone = phone;
        this.email = email;
        this.regionCode = regionCode;
    }
}
