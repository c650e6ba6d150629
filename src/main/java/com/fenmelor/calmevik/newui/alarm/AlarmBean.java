/*
 * Reply to an alarm list request: a status code, the alarm entries and a message, readable through
 * getters only, with no setters.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class AlarmBean extends BaseResult {
    private int code;
    private List<AlarmDataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<AlarmDataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

}
