/*
 * Response with an int code, a message and a list of AudioDataBean entries; with only getters, its
 * fields keep Java defaults unless set by reflection.
 */
package com.fenmelor.calmevik.newui.sound;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SoundBean extends BaseResult {
    private int code;
    private List<AudioDataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<AudioDataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

}
