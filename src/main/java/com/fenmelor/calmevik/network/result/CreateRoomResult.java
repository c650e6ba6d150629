/*
 * Holds a boxed code and a message; the code reads null when never set.
 */
package com.fenmelor.calmevik.network.result;

public class CreateRoomResult extends BaseResult {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
