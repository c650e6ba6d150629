/*
 * Mutable order payload holding a member package id, a store product id and a recharge channel.
 */
package com.fenmelor.calmevik.network.request;

public class CreateChatgptMemberOrderRequest {
    private Integer memberPackageId;//chatgpt 会员套餐包ID
    private String googleProductId;
    /**
     * Defaults to googlepay, which the no-argument constructor keeps; the two-argument constructor
     * replaces it with whatever is passed, null included.
     */
    private String rechargeChannel="googlepay";

    public CreateChatgptMemberOrderRequest() {
    }

    /**
     * googleProductId is not set here and stays null until its setter runs.
     */
    public CreateChatgptMemberOrderRequest(int memberPackageId,String rechargeChannel) {
        this.rechargeChannel=rechargeChannel;
        this.memberPackageId = memberPackageId;
    }

    public Integer getMemberPackageId() {
        return memberPackageId;
    }

    public void setMemberPackageId(Integer memberPackageId) {
        this.memberPackageId = memberPackageId;
    }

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
}
