/*
 * Response with an int code, a message and one DataDTO of four counts; nothing here writes them.
 */
package com.fenmelor.calmevik.network.result;

public class UserIntegralMapResult extends BaseResult {
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * commodityCount and integral are int and default to 0, while conductCount and paymentCount
     * are Integer and default to null, so code that unboxes them must check for null first.
     */
    public static class DataDTO {
        private int commodityCount;
        private Integer conductCount;
        private int integral;
        private Integer paymentCount;

        public int getCommodityCount() {
            return commodityCount;
        }

        public Integer getConductCount() {
            return conductCount;
        }

        public int getIntegral() {
            return integral;
        }

        public Integer getPaymentCount() {
            return paymentCount;
        }
    }
}
