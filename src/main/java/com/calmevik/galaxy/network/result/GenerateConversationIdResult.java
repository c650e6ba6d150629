/*
 * Response that returns a new conversation id as the data string, next to an int code and a msg.
 */
package com.calmevik.galaxy.network.result;

public class GenerateConversationIdResult extends BaseResult {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
