/*
 * Holds one order's type, SKU id, in-app product id and recharge channel. Values are set through a
 * constructor or the setters and read back unchanged through the getters, with no validation or
 * conversion.
 */
package com.fenmelor.calmevik.payment;

public class OrderDetailsBean {
    private int orderType; // 订单类型
    private int skuId; // sku商品id
    private String googleProductId; // google内购商品id
    private String rechargeChannel; // 充值途径

    /**
     * With no arguments, both int fields stay 0 and both strings stay null until their setters
     * run.
     */
    public OrderDetailsBean() {
    }

    public OrderDetailsBean(int orderType, int skuId, String googleProductId, String rechargeChannel) {
        this.orderType = orderType;
        this.skuId = skuId;
        this.googleProductId = googleProductId;
        this.rechargeChannel = rechargeChannel;
    }

    /**
     * googleProductId stays null, so getGoogleProductId returns null for an order built this way.
     */
    public OrderDetailsBean(int orderType, int skuId, String rechargeChannel) {
        this.orderType = orderType;
        this.skuId = skuId;
        this.rechargeChannel = rechargeChannel;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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
