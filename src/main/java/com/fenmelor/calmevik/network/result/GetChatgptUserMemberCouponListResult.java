/*
 * Carries an int status code and a list of coupons. Each coupon has a name, an int price, an int
 * discount amount, an int state, and start and end times kept as strings.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetChatgptUserMemberCouponListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int discountsAmount;
        /**
         * The times stay strings, so comparing them or checking whether a coupon is valid needs
         * parsing by the caller; this class sets no format.
         */
        private String endTime;
        private String name;
        private int price;
        private String startTime;
        /**
         * An int state with no named values here; it reads 0 when absent.
         */
        private int state;

        public int getDiscountsAmount() {
            return discountsAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }
    }
}
