/*
 * Holds a reply with a code and a sleepSecond total, both Integer and so null when absent.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class SleepHomeMusicRecordResult extends BaseResult {
    private Integer code;
    private Integer sleepSecond;

    public Integer getCode() {
        return code;
    }

    public Integer getSleepSecond() {
        return sleepSecond;
    }
}
