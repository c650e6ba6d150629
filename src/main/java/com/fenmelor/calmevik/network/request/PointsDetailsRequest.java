/*
 * Bundles a coinsId with a googleProductId string and a rechargeChannel string for a points
 * request.
 */
package com.fenmelor.calmevik.network.request;

public class PointsDetailsRequest {

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    private String googleProductId;
    private String rechargeChannel;
    private int coinsId;
    /**
     * This is the only constructor, so every instance starts with all three values. The argument
     * order puts coinsId first, although the fields above list it last.
     */
    public PointsDetailsRequest(int coinsId, String googleProductId, String rechargeChannel){
        this.coinsId = coinsId;
        this.googleProductId = googleProductId;
        this.rechargeChannel = rechargeChannel;
    }
    /**
     * 积分充值活动id
     */

    public int getCoinsId() {
        return coinsId;
    }

    public void setCoinsId(int coinsId) {
        this.coinsId = coinsId;
    }
}
