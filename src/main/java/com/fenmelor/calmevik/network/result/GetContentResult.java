/*
 * Carries a boxed status code and a single string as data.
 */
package com.fenmelor.calmevik.network.result;

public class GetContentResult extends BaseResult {
    private Integer code;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
