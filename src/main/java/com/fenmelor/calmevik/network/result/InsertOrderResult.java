/*
 * Holds a code, a message and one data object with the new order's int id and its creation time as
 * a string.
 */
package com.fenmelor.calmevik.network.result;

public class InsertOrderResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String createTime;
        /**
         * Primitive int, so absent data reads as 0 rather than null.
         */
        private int orderId;

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderId() {
            return orderId;
        }
    }
}
