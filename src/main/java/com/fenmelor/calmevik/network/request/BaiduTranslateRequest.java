/*
 * Holds a code string and a text string, each filled in through its own setter after construction.
 */
package com.fenmelor.calmevik.network.request;

public class BaiduTranslateRequest {
    private String code;
    private String text;

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}
