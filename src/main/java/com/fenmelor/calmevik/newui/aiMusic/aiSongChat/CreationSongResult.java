/*
 * Carries a boxed code and a message, both null until filled from outside.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import com.fenmelor.calmevik.network.result.BaseResult;

public class CreationSongResult extends BaseResult {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
