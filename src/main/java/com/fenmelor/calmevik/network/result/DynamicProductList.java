/*
 * Carries an int status code, a message and one data object with a version number, a URL for a
 * list JSON, and two JSON payloads for inserts and updates kept as raw strings. Nothing here
 * parses them, so a caller must parse them itself.
 */
package com.fenmelor.calmevik.network.result;

public class DynamicProductList extends BaseResult {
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
        private String insertJson;
        private String listJsonUrl;
        private String updateJson;
        /**
         * Primitive, so it reads 0 when never set, and that cannot be told apart from a real
         * version of 0.
         */
        private int version;

        public String getInsertJson() {
            return insertJson;
        }

        public String getListJsonUrl() {
            return listJsonUrl;
        }

        public String getUpdateJson() {
            return updateJson;
        }

        public int getVersion() {
            return version;
        }
    }
}
