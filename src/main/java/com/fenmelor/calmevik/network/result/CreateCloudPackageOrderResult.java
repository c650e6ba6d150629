/*
 * Holds a boxed code, a message and one order block with an aliPayOrderStr, a googleProductId, a
 * boxed googleProductType and a string id.
 */
package com.fenmelor.calmevik.network.result;

public class CreateCloudPackageOrderResult extends BaseResult {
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
        private String aliPayOrderStr;
        private String googleProductId;
        private Integer googleProductType;
        /**
         * A String here, unlike the int id in CreateChatgptMemberOrderResult, so ids are compared
         * as text.
         */
        private String id;

        public String getAliPayOrderStr() {
            return aliPayOrderStr;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getGoogleProductType() {
            return googleProductType;
        }

        public String getId() {
            return id;
        }
    }
}
