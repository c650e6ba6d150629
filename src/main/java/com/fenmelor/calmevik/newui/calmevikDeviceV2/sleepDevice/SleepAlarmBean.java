/*
 * Mutable holder for one sleep alarm row. It keeps the display time, repeat-rule text and on/off
 * state read by the list adapter, plus the protocol alarm id, volume and ringtone id.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

/**
 * 描述:睡眠闹钟bean
 */
public class SleepAlarmBean {
    private String time;//闹钟触发时间
    private String repeatRule;//重复规则 文字描述
    private boolean open;//开关状态
    // 协议层面闹钟 ID，默认 -1
    private int protocolAlarmId;
    //音量，默认 100
    private int volume;
    //铃声ID
    private int ringtoneId;

    public SleepAlarmBean(String time, String repeatRule, boolean open) {
        // Only the three display fields come from the caller; the rest take fixed values, with
        // ringtone id 0.
        this(time, repeatRule, open, -1, 100, 0);
    }

    /**
     * Stores every argument as given, with no range check on volume or ids and no null check on
     * the strings.
     */
    public SleepAlarmBean(String time, String repeatRule, boolean open, int protocolAlarmId, int volume, int ringtoneId) {
        this.time = time;
        this.repeatRule = repeatRule;
        this.open = open;
        this.protocolAlarmId = protocolAlarmId;
        this.volume = volume;
        this.ringtoneId = ringtoneId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Changes only this object; the list shows the new state once the row is bound again and
     * convert reads isOpen.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getProtocolAlarmId() {
        return protocolAlarmId;
    }

    public void setProtocolAlarmId(int protocolAlarmId) {
        this.protocolAlarmId = protocolAlarmId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getRingtoneId() {
        return ringtoneId;
    }

    public void setRingtoneId(int ringtoneId) {
        this.ringtoneId = ringtoneId;
    }
}
