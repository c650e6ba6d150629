/*
 * Response with an int code, a message and a list of coupon records carrying a box name, an id, a
 * state, creation and expiry times, and a discount amount; every field has only a getter.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class UserCouponListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String boxName;
        private Integer couponId;
        /**
         * couponState is primitive, so a missing state reads 0, while couponId and discountsAmount
         * are boxed and read null.
         */
        private int couponState;
        private String createTime;
        private Integer discountsAmount;
        private String expirationTime;

        public String getBoxName() {
            return boxName;
        }

        public Integer getCouponId() {
            return couponId;
        }

        public int getCouponState() {
            return couponState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDiscountsAmount() {
            return discountsAmount;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
