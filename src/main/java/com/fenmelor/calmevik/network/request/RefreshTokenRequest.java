/*
 * Holds one refresh-token string, set through its setter.
 */
package com.fenmelor.calmevik.network.request;

public class RefreshTokenRequest {
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
