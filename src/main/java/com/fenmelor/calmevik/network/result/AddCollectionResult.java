/*
 * Exposes an Integer code, a message and a single entry of the AiMusicCollectionsResult.DataBean
 * type.
 */
package com.fenmelor.calmevik.network.result;

public class AddCollectionResult extends BaseResult {
    private Integer code;
    private AiMusicCollectionsResult.DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public AiMusicCollectionsResult.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
