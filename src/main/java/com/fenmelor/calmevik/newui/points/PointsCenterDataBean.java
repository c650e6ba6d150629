/*
 * Reply for the points purchase page: the current balance, how many years points stay valid, and
 * the list of point packages on offer.
 */
package com.fenmelor.calmevik.newui.points;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class PointsCenterDataBean extends BaseResult {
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
        private int balance;
        private int validYears;
        private List<CoinsPricesBean> coinsPrices;

        public int getBalance() {
            return balance;
        }

        public int getValidYears() {
            return validYears;
        }

        public List<CoinsPricesBean> getCoinsPrices() {
            return coinsPrices;
        }

        /**
         * One package: its id, the number of points it gives, its price in RMB and in USD, and its
         * Google product id.
         */
        public static class CoinsPricesBean {
            private int id;
            private int amount;
            /**
             * Prices are doubles, so display code should format them rather than print them raw;
             * for example, 0.1 + 0.2 prints as 0.30000000000000004.
             */
            private double rmb;
            private double usdPrice;
            private String googleProductId;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            public double getRmb() {
                return rmb;
            }

            public double getUsdPrice() {
                return usdPrice;
            }

            public String getGoogleProductId() {
                return googleProductId;
            }

        }
    }
}
