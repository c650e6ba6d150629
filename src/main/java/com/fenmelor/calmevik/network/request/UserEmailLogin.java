/*
 * Holds an email, an auth code and a phone id string, all fixed by the constructor.
 */
package com.fenmelor.calmevik.network.request;

public class UserEmailLogin {
    private String email;
    private String authCode;
    private String phoneId;

    public UserEmailLogin(String email, String authCode, String phoneId) {
        this.email = email;
        this.authCode = authCode;
        this.phoneId = phoneId;
    }
}
