/*
 * Carries a boxed status code, a message and one data object with an int id and a url string.
 */
package com.fenmelor.calmevik.network.result;

public class GenerateImagesResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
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
         * Primitive, so an id of 0 may also mean the value was never set.
         */
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
