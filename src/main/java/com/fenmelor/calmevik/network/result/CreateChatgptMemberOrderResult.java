package com.fenmelor.calmevik.network.result;

public class CreateChatgptMemberOrderResult extends BaseResult {
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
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
        private int googleProductType;
        private int id;
        private Integer memberCouponId;
        private String tradeNo;

        public String getGoogleProductId() {
            return googleProductId;
        }

        public int getGoogleProductType() {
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
