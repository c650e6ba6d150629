/*
 * Reply holding the alarm sound choices: a status code, a list of AlarmVoiceData entries and a
 * message, readable through getters only.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class AlarmVoice extends BaseResult {
    private int code;
    private List<AlarmVoiceData> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<AlarmVoiceData> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

}
