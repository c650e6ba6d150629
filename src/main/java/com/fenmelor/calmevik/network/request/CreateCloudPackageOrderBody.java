/*
 * Mutable order payload naming a cloud package by id, together with a store product id and a
 * recharge channel, all set by the one constructor.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class CreateCloudPackageOrderBody {
    @SerializedName("cloudPackageId")
    private Integer cloudPackageId;
    /**
     * Only cloudPackageId carries an explicit SerializedName; this field and rechargeChannel are
     * keyed by their field names, which Gson does by default.
     */
    private String googleProductId;
    private String rechargeChannel;

    public CreateCloudPackageOrderBody(Integer cloudPackageId ,String googleProductId,String rechargeChannel) {
        this.cloudPackageId = cloudPackageId;
        this.googleProductId = googleProductId;
        this.rechargeChannel = rechargeChannel;
    }


    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public Integer getCloudPackageId() {
        return cloudPackageId;
    }

    public void setCloudPackageId(Integer cloudPackageId) {
        this.cloudPackageId = cloudPackageId;
    }
}
