package com.fenmelor.calmevik.network.result;

public class BaseCommonResult extends BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
