/*
 * Response envelope of an int code, a msg and a single DataBean object under data; a missing code
 * reads as 0.
 */
package com.calmevik.galaxy.network.result;

public class GetUserInfoResult extends BaseResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
