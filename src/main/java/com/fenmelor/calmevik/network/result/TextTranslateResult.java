/*
 * Holds a code, a text payload and a message; nothing here assigns them, so each reads null until
 * filled from outside.
 */
package com.fenmelor.calmevik.network.result;

public class TextTranslateResult extends BaseResult {
    private Integer code;
    private String data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
