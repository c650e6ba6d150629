/*
 * Exposes an int code, a message and a list of AiMusicInfoBean entries; getData returns the stored
 * list itself, not a copy.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import java.util.List;

public class AiMusicPlayListResult extends BaseResult {
    private int code;
    private List<AiMusicInfoBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<AiMusicInfoBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
