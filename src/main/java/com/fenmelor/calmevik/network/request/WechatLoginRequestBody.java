/*
 * Carries a login code and a device id, both fixed at construction and written to JSON under the
 * keys code and deviceId.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class WechatLoginRequestBody {

    /**
     * 微信登录凭据code
     */
    @SerializedName("code")
    private String code;

    /**
     * 设备id
     */
    @SerializedName("deviceId")
    private String deviceId;

    public WechatLoginRequestBody(String code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
    }

}
