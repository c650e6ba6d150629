package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Redeclares fields under the same JSON keys as UserLogin. The overridden accessors read these
 * copies, not the superclass fields.
 */
public class UserEmailLogin extends UserLogin {

    public UserEmailLogin(String email,
                          String authCode,
                          String deviceId) {
        // The superclass receives empty strings for the area code and phone, and it sets its own
        // app and OS constants in its own fields.
        super("", "", authCode, deviceId);
        this.email = email;
        // These values go into this class's fields and differ from the ones UserLogin assigns.
        this.appName = "Demo App";
        this.appId = "10";
        this.clientOsId = "1";
        this.clientOsName = "Android";
    }

    /**
     * The constructor never sets this phone field, so getPhone returns null until setPhone is
     * called.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    @SerializedName("appName")
    private String appName;

    /**
     * getAppId is not overridden, so it returns the superclass appId, not the value assigned here.
     */
    @SerializedName("appId")
    private String appId;

    @SerializedName("clientOsId")
    private String clientOsId;

    @SerializedName("clientOsName")
    private String clientOsName;

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getClientOsId() {
        return clientOsId;
    }

    @Override
    public void setClientOsId(String clientOsId) {
        this.clientOsId = clientOsId;
    }

    @Override
    public String getClientOsName() {
        return clientOsName;
    }

    @Override
    public void setClientOsName(String clientOsName) {
        this.clientOsName = clientOsName;
    }
}
