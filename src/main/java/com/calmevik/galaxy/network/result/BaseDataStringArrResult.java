/*
 * Response of an Integer code and a string array as data, with no message field.
 */
package com.calmevik.galaxy.network.result;

public class BaseDataStringArrResult extends BaseResult {

    private Integer code;
    private String[] data;

    public Integer getCode() {
        return code;
    }

    public String[] getData() {
        return data;
    }
}
