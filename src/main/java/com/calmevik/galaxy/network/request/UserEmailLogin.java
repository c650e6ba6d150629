/*
 * Email-login body that reuses UserLogin's serialized fields. It keeps its own transient copies of
 * the email, phone and app fields, and each overridden setter writes both copies. Gson serializes
 * the superclass fields, so a value put only into this class's fields is not sent. The overridden
 * getters read the local copies, while getAuthCode, getDeviceId and getAppId read the superclass.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class UserEmailLogin extends UserLogin {

    /**
     * Starts from the phone-style superclass constructor and then overwrites the email and the
     * four app fields in the superclass.
     */
    public UserEmailLogin(String email,
                          String authCode,
                          String deviceId) {
        // callAreCode and phone become empty strings, not null, so they are still written in the
        // JSON.
        super("", "", authCode, deviceId);
        this.email = email;
        // These values go into this class's fields and, copied below, replace the ones UserLogin assigns.
        this.appName = "Demo App";
        this.appId = "10";
        this.clientOsId = "1";
        this.clientOsName = "Android";
        // Written straight to the superclass because the transient local copies are skipped by
        // Gson.
        super.setEmail(email);
        super.setAppName(this.appName);
        super.setAppId(this.appId);
        super.setClientOsId(this.clientOsId);
        super.setClientOsName(this.clientOsName);
    }

    /**
     * transient keeps Gson from serializing these fields, which also avoids a duplicate-key error
     * with the same names declared in UserLogin.
     */
    @SerializedName("phone")
    private transient String phone;
    @SerializedName("email")
    private transient String email;

    @SerializedName("appName")
    private transient String appName;

    /**
     * getAppId is not overridden; the constructor copies this value into the superclass appId.
     */
    @SerializedName("appId")
    private transient String appId;

    @SerializedName("clientOsId")
    private transient String clientOsId;

    @SerializedName("clientOsName")
    private transient String clientOsName;

    /**
     * Returns the local copy, which is null until setPhone is called even though the serialized
     * superclass value is "".
     */
    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * Writes both copies so the getter and the JSON agree.
     */
    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        super.setPhone(phone);
    }

    @Override
    public String getEmail() {
        return email;
    }

    /**
     * Same two-copy update as setPhone.
     */
    @Override
    public void setEmail(String email) {
        this.email = email;
        super.setEmail(email);
    }

    @Override
    public String getAppName() {
        return appName;
    }

    /**
     * Same two-copy update as setPhone.
     */
    @Override
    public void setAppName(String appName) {
        this.appName = appName;
        super.setAppName(appName);
    }

    @Override
    public String getClientOsId() {
        return clientOsId;
    }

    /**
     * Same two-copy update as setPhone.
     */
    @Override
    public void setClientOsId(String clientOsId) {
        this.clientOsId = clientOsId;
        super.setClientOsId(clientOsId);
    }

    @Override
    public String getClientOsName() {
        return clientOsName;
    }

    /**
     * Same two-copy update as setPhone.
     */
    @Override
    public void setClientOsName(String clientOsName) {
        this.clientOsName = clientOsName;
        super.setClientOsName(clientOsName);
    }
}
