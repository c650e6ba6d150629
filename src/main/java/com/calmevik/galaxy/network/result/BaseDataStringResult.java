/*
 * Response of an Integer code, a data string and two message fields, msg and message, each filled
 * only when its own key is sent.
 */
package com.calmevik.galaxy.network.result;

public class BaseDataStringResult extends BaseResult {

    private Integer code;
    private String msg;
    private String message;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
