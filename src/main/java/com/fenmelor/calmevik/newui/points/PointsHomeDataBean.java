/*
 * Reply for the points home screen. Two parts sit under data: the balance summary and the list of
 * rights.
 */
package com.fenmelor.calmevik.newui.points;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class PointsHomeDataBean extends BaseResult {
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
         * Either part is null when it is absent from the reply; the getters return it as it is.
         */
        private CoinsBalanceBean coinsBalance;
        private List<CoinsRightsBean> coinsRights;

        public CoinsBalanceBean getCoinsBalance() {
            return coinsBalance;
        }

        public List<CoinsRightsBean> getCoinsRights() {
            return coinsRights;
        }

        /**
         * The current balance plus the amount that expires this month, both as integers.
         */
        public static class CoinsBalanceBean {
            private int balance;
            private int expiredAmountThisMonth;

            public int getBalance() {
                return balance;
            }

            public int getExpiredAmountThisMonth() {
                return expiredAmountThisMonth;
            }

        }

        /**
         * One entry of coinsRights: a name, an integer amount paired with a unit string, and a
         * URL.
         */
        public static class CoinsRightsBean {
            private String rightsName;
            private int rightsAmount;
            private String rightsUnit;
            private String rightsUrl;

            public String getRightsName() {
                return rightsName;
            }

            public int getRightsAmount() {
                return rightsAmount;
            }

            public String getRightsUnit() {
                return rightsUnit;
            }

            public String getRightsUrl() {
                return rightsUrl;
            }

        }
    }
}
