/*
 * Gson model for one coupon entry, with each field mapped to its JSON key by @SerializedName. The
 * Integer fields are null when the key is missing or its value is JSON null. The fields typed as
 * Object hold whatever Gson's default adapter produces for that value: a String for a JSON string,
 * a Double for any JSON number, and a map for a JSON object. Callers must check the runtime type
 * before casting.
 */
package com.fenmelor.calmevik.bean;

import com.google.gson.annotations.SerializedName;

public class CouponDialogRecyBean {

    /**
     * Declared apart from the other fields, but Gson maps fields by name and annotation, so where
     * it sits in the class does not matter.
     */
    @SerializedName("couponState")
    private Integer couponState;

    public Integer getCouponState() {
        return couponState;
    }

    public void setCouponState(Integer couponState) {
        this.couponState = couponState;
    }

    @SerializedName("couponId")
    private Integer couponId;
    @SerializedName("boxId")
    private Integer boxId;
    @SerializedName("discountsAmount")
    private Integer discountsAmount;
    /**
     * startTime is typed Object while endTime is String. A numeric start time arrives as a Double,
     * not a Long; for example, 1700000000 becomes 1.7E9.
     */
    @SerializedName("startTime")
    private Object startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("state")
    private Object state;
    @SerializedName("boxName")
    private String boxName;
    @SerializedName("status")
    private Object status;
    @SerializedName("coverImg")
    private Object coverImg;

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Integer getBoxId() {
        return boxId;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public Integer getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(Integer discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(Object coverImg) {
        this.coverImg = coverImg;
    }
}
