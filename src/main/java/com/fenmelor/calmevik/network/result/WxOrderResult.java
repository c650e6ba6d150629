/*
 * Response with an int code, a message and a DataDao of seven string fields (appid, noncestr,
 * packageX, partnerid, prepayid, sign, timestamp), each with a getter only.
 */
package com.fenmelor.calmevik.network.result;

public class WxOrderResult extends BaseResult {
    private int code;
    private DataDao data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDao {
        private String appid;
        private String noncestr;
        private String packageX;
        /**
         * The field is named packageX because package is a reserved word in Java and cannot be a
         * field name.
         */
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is a String, not a number, so callers either pass it on as text or parse it.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
