/*
 * Reply after creating a points order: the order id, a trade number, an order string, and the
 * Google product id and type.
 */
package com.fenmelor.calmevik.newui.points;

import com.fenmelor.calmevik.network.result.BaseResult;

public class PointsDetailsResultBean extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int orderId;
        private String tradeNo;
        private String orderStr;
        private String googleProductId;
        /**
         * A boxed Integer, so it stays null when the reply has no type, and unboxing it into an
         * int then throws a NullPointerException.
         */
        private Integer googleProductType;

        public int getOrderId() {
            return orderId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getOrderStr() {
            return orderStr;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getGoogleProductType() {
            return googleProductType;
        }

    }
}
