/*
 * Holds a boxed code, a message and a list of strings that the getter returns as held; the list
 * reads null when never set.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class DanmuResult extends BaseResult {
    private Integer code;
    private List<String> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
