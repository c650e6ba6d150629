/*
 * Gson payload for a box order holding box, price and coupon ids. With only the default
 * constructor, each id starts null until its setter runs, and Gson by default leaves null fields
 * out of the JSON.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class CreateBoxOrderBody {
    @SerializedName("boxId")
    private Integer boxId;
    @SerializedName("priceId")
    private Integer priceId;
    @SerializedName("couponId")
    private Integer couponId;

    public Integer getBoxId() {
        return boxId;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public Integer getPriceId() {
        return priceId;
    }

    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }
}
