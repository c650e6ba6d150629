/*
 * Exposes an Integer code and a DataBean with an order string and a long sign-order id, which
 * defaults to 0 when not set.
 */
package com.fenmelor.calmevik.network.result;

public class AlipaySignResult extends BaseResult {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderStr;
        private long signOrderId;

        public String getOrderStr() {
            return orderStr;
        }

        public long getSignOrderId() {
            return signOrderId;
        }
    }
}
