/*
 * Exposes an Integer code and a DataBean holding one order string; unlike AlipaySignResult, it has
 * no signOrderId.
 */
package com.fenmelor.calmevik.network.result;

public class AlipayAndSignResult extends BaseResult {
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

        public String getOrderStr() {
            return orderStr;
        }
    }
}
