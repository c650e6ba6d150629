/*
 * Reply for a page of points records under data.records. Each RecordsBean carries an order's
 * status and channel descriptions, the currency code and amount paid, an integer amount, the pay
 * time, a rights name and an expiry time.
 */
package com.fenmelor.calmevik.newui.points;

import com.calmevik.galaxy.network.result.BaseResult;
import java.util.List;

public class PointsListBean extends BaseResult {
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
        /**
         * Null when the reply carries no records field, so callers must check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String orderStatusDesc;
            private String rechargeChannelDesc;
            private String currencyCode;
            /**
             * The money paid is text, while amount below is an integer, so the two cannot be
             * combined without parsing.
             */
            private String currencyAmount;
            private int amount;
            /**
             * Both times are kept as strings, not parsed into date types, so any ordering or
             * formatting is left to the caller.
             */
            private String payTime;
            private String rightsName;
            private String expirationTime;

            public int getId() {
                return id;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public String getRechargeChannelDesc() {
                return rechargeChannelDesc;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getCurrencyAmount() {
                return currencyAmount;
            }

            public int getAmount() {
                return amount;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getRightsName() {
                return rightsName;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

        }
    }
}
