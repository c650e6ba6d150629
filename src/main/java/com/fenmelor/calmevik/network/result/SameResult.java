/*
 * Carries only an int code and a message, with no data.
 */
package com.fenmelor.calmevik.network.result;

public class SameResult extends BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
