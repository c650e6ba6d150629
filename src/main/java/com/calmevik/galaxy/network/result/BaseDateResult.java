/*
 * Response of an Integer code, a msg and a data string, the same shape as BaseDataMsgResult.
 */
package com.calmevik.galaxy.network.result;

public class BaseDateResult extends BaseResult {

    private Integer code;
    private String msg;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
