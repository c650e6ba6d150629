package com.calmevik.galaxy.network.result;

/**
 * Code and messages only; RetrofitRequest reads every response as this first to catch code 4011.
 */
public class BaseCommonResult extends BaseResult {

    private Integer code;
    private String msg;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
