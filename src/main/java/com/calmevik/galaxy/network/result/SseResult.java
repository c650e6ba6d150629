package com.calmevik.galaxy.network.result;

/**
 * An error event of the chat stream, or a failed send turned into one.
 */
public class SseResult extends BaseResult {

    private Integer code;
    private String msg;
    private String data;

    public SseResult() {
    }

    public SseResult(Integer code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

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
