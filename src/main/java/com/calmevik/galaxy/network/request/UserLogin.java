/*
 * Login body sent as JSON with @SerializedName keys. The phone and email constructors both fix the
 * same app name, app id and client OS values and fill only the identity fields for their login
 * kind, leaving the other kind null. UserEmailLogin builds on the phone constructor and then
 * replaces these values through the setters.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class UserLogin {
    /**
     * The Java name and the JSON key are both spelled callAreCode, so changing either spelling
     * changes the wire key.
     */
    @SerializedName("callAreCode")
    private String callAreCode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("authCode")
    private String authCode;
    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("appId")
    private String appId;

    @SerializedName("clientOsId")
    private String clientOsId;

    @SerializedName("clientOsName")
    private String clientOsName;

    /**
     * Leaves every field null, including the app and client OS fields the other constructors fill.
     */
    public UserLogin() {
    }

    /**
     * Leaves email null, so under Gson's default settings it is omitted.
     */
    public UserLogin(String callAreCode, String phone, String authCode, String deviceId) {
        this.callAreCode = callAreCode;
        this.phone = phone;
        this.authCode = authCode;
        this.deviceId = deviceId;
        // These four fixed values are repeated in the email constructor, so a change must be made
        // in both.
        this.appName = "银河AI";
        this.appId = "13";
        this.clientOsId = "1";
        this.clientOsName = "Android";
    }

    /**
     * callAreCode and phone stay null, so they are omitted rather than sent as empty strings.
     */
    public UserLogin(String email, String authCode, String deviceId) {
        this.email = email;
        this.authCode = authCode;
        this.deviceId = deviceId;
        this.appName = "银河AI";
        this.appId = "13";
        this.clientOsId = "1";
        this.clientOsName = "Android";
    }

    public String getCallAreCode() {
        return callAreCode;
    }

    public void setCallAreCode(String callAreCode) {
        this.callAreCode = callAreCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientOsId() {
        return clientOsId;
    }

    public void setClientOsId(String clientOsId) {
        this.clientOsId = clientOsId;
    }

    public String getClientOsName() {
        return clientOsName;
    }

    public void setClientOsName(String clientOsName) {
        this.clientOsName = clientOsName;
    }
}
