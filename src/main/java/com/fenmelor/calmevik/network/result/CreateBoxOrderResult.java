/*
 * Models the JSON reply that Gson fills after a box order is created: a code, a msg and a data
 * object with the order's fields. Most number fields are Integer wrappers, so an absent key reads
 * as null. openNumber, createTime, couponId and payTime are declared Object and take whatever JSON
 * type the server sends.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

public class CreateBoxOrderResult extends BaseResult {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the key is absent or null; check it before reading any order field.
     */
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Order record inside data. Integer fields reject fractional JSON numbers during parsing, and
     * fields whose keys are missing stay null.
     */
    public static class DataDTO {

        @SerializedName("orderId")
        private Integer orderId;
        @SerializedName("uid")
        private Integer uid;
        @SerializedName("boxId")
        private Integer boxId;
        @SerializedName("tradeCount")
        private Integer tradeCount;
        /**
         * Declared as Object, so with Gson's default settings a JSON number lands as a Double, a
         * string as a String and null as null; casts must match what Gson produced.
         */
        @SerializedName("openNumber")
        private Object openNumber;
        @SerializedName("status")
        private Integer status;
        @SerializedName("discountFee")
        private Integer discountFee;
        @SerializedName("tradeNo")
        private String tradeNo;
        /**
         * Object rather than String, so it may hold a Double or a String depending on the JSON
         * token; no date parsing is done.
         */
        @SerializedName("createTime")
        private Object createTime;
        @SerializedName("priceId")
        private Integer priceId;
        @SerializedName("couponId")
        private Object couponId;
        @SerializedName("receivedTotal")
        private Integer receivedTotal;
        @SerializedName("unitPrice")
        private Integer unitPrice;
        /**
         * Like createTime, payTime is Object and stays null when the key is missing or sent as
         * null.
         */
        @SerializedName("payTime")
        private Object payTime;

        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getBoxId() {
            return boxId;
        }

        public void setBoxId(Integer boxId) {
            this.boxId = boxId;
        }

        public Integer getTradeCount() {
            return tradeCount;
        }

        public void setTradeCount(Integer tradeCount) {
            this.tradeCount = tradeCount;
        }

        public Object getOpenNumber() {
            return openNumber;
        }

        public void setOpenNumber(Object openNumber) {
            this.openNumber = openNumber;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * receivedTotal, discountFee and unitPrice are stored independently; nothing here derives
         * one from the others.
         */
        public Integer getReceivedTotal() {
            return receivedTotal;
        }

        public void setReceivedTotal(Integer receivedTotal) {
            this.receivedTotal = receivedTotal;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public Integer getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(Integer discountFee) {
            this.discountFee = discountFee;
        }

        public Integer getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Integer unitPrice) {
            this.unitPrice = unitPrice;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Integer getPriceId() {
            return priceId;
        }

        public void setPriceId(Integer priceId) {
            this.priceId = priceId;
        }

        public Object getCouponId() {
            return couponId;
        }

        public void setCouponId(Object couponId) {
            this.couponId = couponId;
        }
    }
}
