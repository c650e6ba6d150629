/*
 * Response with an int code, a message and a list of DataDTO order records. Each record holds a
 * box name, cover image, creation time, order id, status, trade count and unit price, plus a
 * nested list of CommodityListDTO items with a name, image, status and price. Every field has only
 * a getter.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class UserOpenBoxListResult extends BaseResult {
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
        private String boxName;
        private List<DataDTO.CommodityListDTO> commodityList;
        private String coverImg;
        private String createTime;
        private String orderId;
        private int status;
        /**
         * tradeCount is a String, while unitPrice and the item prices are float, so arithmetic
         * that combines them needs a parse first.
         */
        private String tradeCount;
        /**
         * A float defaults to 0 when absent and has limited precision, so sums of prices can show
         * rounding.
         */
        private float unitPrice;

        public String getBoxName() {
            return boxName;
        }

        public List<DataDTO.CommodityListDTO> getCommodityList() {
            return commodityList;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public String getTradeCount() {
            return tradeCount;
        }

        public float getUnitPrice() {
            return unitPrice;
        }

        public static class CommodityListDTO {
            private String commodityName;
            private String coverImg;
            private int goodsStatus;
            private float price;

            public String getCommodityName() {
                return commodityName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public float getPrice() {
                return price;
            }
        }
    }
}
