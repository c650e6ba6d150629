/*
 * Response of the points home screen: an int code, a message, and a DataBean holding the coin
 * balance and a list of coin rights, each with an id and an amount. The getters return the nested
 * objects as they are, so a caller must check getCoinsBalance and getCoinsRights for null before
 * reading them.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class PointsHomeResult extends BaseResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CoinsBalanceBean coinsBalance;
        private List<CoinsRightsBean> coinsRights;

        public CoinsBalanceBean getCoinsBalance() {
            return coinsBalance;
        }

        public List<CoinsRightsBean> getCoinsRights() {
            return coinsRights;
        }

        public static class CoinsBalanceBean {

            private int balance;

            public int getBalance() {
                return balance;
            }
        }

        public static class CoinsRightsBean {

            private int id;
            private int rightsAmount;

            public int getId() {
                return id;
            }

            public int getRightsAmount() {
                return rightsAmount;
            }
        }
    }
}
