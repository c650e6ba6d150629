/*
 * Holds a code and a message; the code is a boxed Integer, so it reads null when never set and
 * unboxing it then throws NullPointerException.
 */
package com.fenmelor.calmevik.network.result;

public class BaseCommonResult extends BaseResult {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
