package com.fenmelor.calmevik.network.result;

public class CommonObjectResult extends BaseResult {
    private int code;

    public int getCode() {
        return code;
    }
}
