/*
 * Exposes an int code, a message and one track entry typed as
 * AiMusicCreationsResult.DataBean.ListBean, so it carries the same fields as a creations-list
 * item.
 */
package com.fenmelor.calmevik.network.result;

public class AiMusicUpdateResult extends BaseResult {
    private int code;
    private AiMusicCreationsResult.DataBean.ListBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public AiMusicCreationsResult.DataBean.ListBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
