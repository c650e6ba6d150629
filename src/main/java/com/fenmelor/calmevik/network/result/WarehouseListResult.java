/*
 * Response with an int code, a message and a list of DataDTO stock records. Unlike the other
 * records in this package, DataDTO has setters for most of its fields, so callers can build or
 * adjust records locally. The checked flag can be set and read like the other fields.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class WarehouseListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private Integer commodityId;
        private String commodityName;
        private String coverImg;
        private String createTime;
        private int goodsStatus;
        /**
         * id has a getter only, so a record built through the setters keeps id 0.
         */
        private int id;
        /**
         * integral is a String with a getter but no setter, while integrals is a boxed Integer
         * with both; they are separate fields, and setting one leaves the other unchanged.
         */
        private String integral;
        private Integer integrals;
        /**
         * price, commodityId, specId and integrals are boxed and read null when absent, while
         * goodsStatus, id and tradeCount are int and read 0.
         */
        private Integer price;
        private Integer specId;
        private String specificationName;
        private int tradeCount;
        /**
         * checked starts false and changes only through setChecked.
         */
        private boolean checked;

        public Integer getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public int getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public Integer getIntegrals() {
            return integrals;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getSpecId() {
            return specId;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public int getTradeCount() {
            return tradeCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * The setters store values as given, with no checks; the boxed ones accept null.
         */
        public void setCommodityId(Integer commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setIntegrals(Integer integrals) {
            this.integrals = integrals;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setSpecId(Integer specId) {
            this.specId = specId;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public void setTradeCount(int tradeCount) {
            this.tradeCount = tradeCount;
        }
    }
}
