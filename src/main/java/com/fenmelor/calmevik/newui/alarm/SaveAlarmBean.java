/*
 * Reply to saving an alarm: a status code, a message and a data object whose only field is
 * protocolAlarmId.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.network.result.BaseResult;

public class SaveAlarmBean extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int protocolAlarmId;

        public int getProtocolAlarmId() {
            return protocolAlarmId;
        }

    }
}
