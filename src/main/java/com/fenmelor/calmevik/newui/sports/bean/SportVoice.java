/*
 * Response with an int code, a message and a DataBean holding one url string; absent fields stay 0
 * or null, since nothing here sets them.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import com.fenmelor.calmevik.network.result.BaseResult;

public class SportVoice extends BaseResult {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
