/*
 * Holds an int code, a string payload and a message; the primitive code reads 0 when never set,
 * while the two strings read null.
 */
package com.fenmelor.calmevik.network.result;

public class BaseCommonStringResult extends BaseResult {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
