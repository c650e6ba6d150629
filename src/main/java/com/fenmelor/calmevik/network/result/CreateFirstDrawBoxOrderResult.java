/*
 * Models the JSON reply that Gson fills when a first-draw box order is created: code and msg, plus
 * a data object holding one BoxOrder and a list of BoxCommodityList entries. BoxOrder and
 * BoxCommodityList are nested directly in the result type, not in DataDTO, so callers name them as
 * CreateFirstDrawBoxOrderResult.BoxOrder and CreateFirstDrawBoxOrderResult.BoxCommodityList. The
 * order shape resembles CreateBoxOrderResult.DataDTO but adds boxName and commodityImg and
 * declares priceId as Object. Keys that are absent leave their fields null.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateFirstDrawBoxOrderResult extends BaseResult {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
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
     * Pairs the created order with its commodity list; either may be null, and the list may be
     * empty.
     */
    public static class DataDTO {

        @SerializedName("boxOrder")
        private BoxOrder boxOrder;
        /**
         * Kept in JSON array order. The getter hands out this same list reference, so changes to
         * it show up in later reads.
         */
        @SerializedName("boxCommodityList")
        private List<BoxCommodityList> boxCommodityList;

        public BoxOrder getBoxOrder() {
            return boxOrder;
        }

        public void setBoxOrder(BoxOrder boxOrder) {
            this.boxOrder = boxOrder;
        }

        public List<BoxCommodityList> getBoxCommodityList() {
            return boxCommodityList;
        }

        public void setBoxCommodityList(List<BoxCommodityList> boxCommodityList) {
            this.boxCommodityList = boxCommodityList;
        }
    }

    /**
     * The order record. Integer fields reject fractional JSON numbers while parsing, and Object
     * fields take whatever type Gson builds from the token.
     */
    public static class BoxOrder {

        @SerializedName("orderId")
        private Integer orderId;
        @SerializedName("uid")
        private Integer uid;
        @SerializedName("boxId")
        private Integer boxId;
        @SerializedName("boxName")
        private String boxName;
        @SerializedName("tradeCount")
        private Integer tradeCount;
        @SerializedName("openNumber")
        private Object openNumber;
        @SerializedName("status")
        private Integer status;
        @SerializedName("discountFee")
        private Integer discountFee;
        @SerializedName("tradeNo")
        private String tradeNo;
        @SerializedName("unitPrice")
        private Integer unitPrice;
        @SerializedName("createTime")
        private Object createTime;
        /**
         * Object here, while CreateBoxOrderResult declares priceId as Integer. A numeric priceId
         * therefore arrives as a Double under Gson's defaults, and code moving values between the
         * two types must convert.
         */
        @SerializedName("priceId")
        private Object priceId;
        @SerializedName("couponId")
        private Object couponId;
        /**
         * Stored as sent; this class does not compute it from unitPrice or discountFee.
         */
        @SerializedName("receivedTotal")
        private Integer receivedTotal;
        @SerializedName("payTime")
        private Object payTime;
        /**
         * Stored as the raw string sent; no loading or validation happens here.
         */
        @SerializedName("commodityImg")
        private String commodityImg;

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

        public String getBoxName() {
            return boxName;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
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

        public Integer getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(Integer discountFee) {
            this.discountFee = discountFee;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public Integer getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Integer unitPrice) {
            this.unitPrice = unitPrice;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getPriceId() {
            return priceId;
        }

        public void setPriceId(Object priceId) {
            this.priceId = priceId;
        }

        public Object getCouponId() {
            return couponId;
        }

        public void setCouponId(Object couponId) {
            this.couponId = couponId;
        }

        public Integer getReceivedTotal() {
            return receivedTotal;
        }

        public void setReceivedTotal(Integer receivedTotal) {
            this.receivedTotal = receivedTotal;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public String getCommodityImg() {
            return commodityImg;
        }

        public void setCommodityImg(String commodityImg) {
            this.commodityImg = commodityImg;
        }
    }

    /**
     * One commodity entry of the box, carrying boxId and commodityId. All values are stored
     * exactly as sent.
     */
    public static class BoxCommodityList {

        @SerializedName("id")
        private Integer id;
        @SerializedName("boxId")
        private Integer boxId;
        @SerializedName("commodityId")
        private Integer commodityId;
        @SerializedName("coverImg")
        private String coverImg;
        /**
         * Integer price of this entry, held apart from BoxOrder.unitPrice; nothing here relates
         * the two.
         */
        @SerializedName("price")
        private Integer price;
        /**
         * Declared as Object, so under Gson's defaults a JSON number becomes a Double; check its
         * type before any arithmetic.
         */
        @SerializedName("probabilityValue")
        private Object probabilityValue;
        @SerializedName("commodityName")
        private String commodityName;
        /**
         * Typed Integer, so the JSON value for probabilityName must be a whole number or parsing
         * of the reply fails.
         */
        @SerializedName("probabilityName")
        private Integer probabilityName;
        @SerializedName("probabilityId")
        private Integer probabilityId;
        /**
         * Object here, unlike the Integer state fields in the other result types, so under Gson's
         * defaults a number reads back as a Double such as 1.0 rather than 1.
         */
        @SerializedName("state")
        private Object state;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getBoxId() {
            return boxId;
        }

        public void setBoxId(Integer boxId) {
            this.boxId = boxId;
        }

        public Integer getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(Integer commodityId) {
            this.commodityId = commodityId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Object getProbabilityValue() {
            return probabilityValue;
        }

        public void setProbabilityValue(Object probabilityValue) {
            this.probabilityValue = probabilityValue;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public Integer getProbabilityName() {
            return probabilityName;
        }

        public void setProbabilityName(Integer probabilityName) {
            this.probabilityName = probabilityName;
        }

        public Integer getProbabilityId() {
            return probabilityId;
        }

        public void setProbabilityId(Integer probabilityId) {
            this.probabilityId = probabilityId;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }
    }
}
