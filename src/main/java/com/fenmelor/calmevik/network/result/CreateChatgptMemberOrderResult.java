/*
 * Holds an int code, a message and one order block. The order block has a trade number, an int id,
 * a googleProductId, and a boxed googleProductType and memberCouponId.
 */
package com.fenmelor.calmevik.network.result;

public class CreateChatgptMemberOrderResult extends BaseResult {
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

    public static class DataDTO {
        private String googleProductId;
        private Integer googleProductType;
        private int id;
        /**
         * Boxed, so an order without a coupon reads null rather than 0.
         */
        private Integer memberCouponId;
        private String tradeNo;

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getGoogleProductType() {
            return googleProductType;
        }

        public int getId() {
            return id;
        }

        public Integer getMemberCouponId() {
            return memberCouponId;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
