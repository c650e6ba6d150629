/*
 * Response with an int code, a message and a DataBean of order details: an aliPay order string,
 * product type and sign order id, a google product id and type, an order id and a trade number.
 * Only getters exist, so values come in by reflection or stay unset.
 */
package com.fenmelor.calmevik.payment;

import com.fenmelor.calmevik.network.result.BaseResult;

public class payDetailsResultBean extends BaseResult {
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

    /**
     * Every field here uses a wrapper type, so each reads null rather than 0 when absent and must
     * be null-checked before unboxing.
     */
    public static class DataBean {
        private String aliPayOrderStr;
        private Integer aliPayProductType;
        private Long aliPaySignOrderId;
        private String googleProductId;
        private Integer googleProductType;
        private Integer orderId;
        private String tradeNo;

        public String getAliPayOrderStr() {
            return aliPayOrderStr;
        }

        public Integer getAliPayProductType() {
            return aliPayProductType;
        }

        public Long getAliPaySignOrderId() {
            return aliPaySignOrderId;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getGoogleProductType() {
            return googleProductType;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
