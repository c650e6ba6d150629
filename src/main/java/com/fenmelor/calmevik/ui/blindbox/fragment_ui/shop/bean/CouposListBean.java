/*
 * Holds a coupon-list response: a code, a message and the coupons, each with an id, a discount
 * amount and a state.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class CouposListBean extends BaseResult {
    private Integer code;
    private List<DataDao> data;
    private String msg;

    /**
     * Integer, so it is null when no code was set.
     */
    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDao {
        private int discountsAmount;
        private Integer mallCouponId;
        private int state;

        /**
         * state is not set here and stays 0.
         */
        public DataDao(Integer mallCouponId, int discountsAmount) {
            this.mallCouponId = mallCouponId;
            this.discountsAmount = discountsAmount;
        }

        public int getDiscountsAmount() {
            return discountsAmount;
        }

        public Integer getMallCouponId() {
            return mallCouponId;
        }

        public int getState() {
            return state;
        }
    }
}
