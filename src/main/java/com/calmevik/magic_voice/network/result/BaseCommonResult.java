/*
 * A generic envelope extended by AudioFileResult, NoteResult and the other result types, each
 * fixing T to its own payload type. The no-argument constructor allows creation without arguments
 * before the fields are set. getMessage() returns the same msg field as getMsg(), so both names
 * read one value.
 */
package com.calmevik.magic_voice.network.result;

/**
 * 接口返回的通用结构：code、msg 和 data。
 */
public class BaseCommonResult<T> {
    /**
     * The code is boxed, so an absent code stays null; compare it with equals or null-check it
     * before unboxing.
     */
    private Integer code;
    private String msg;
    private T data;

    public BaseCommonResult() {
    }

    public BaseCommonResult(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
