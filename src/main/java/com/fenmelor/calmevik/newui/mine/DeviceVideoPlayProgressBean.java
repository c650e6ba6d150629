/*
 * Holds one step marker for the device video: a time string and a step name, both set in the
 * constructor and changeable through setters.
 */
package com.fenmelor.calmevik.newui.mine;

public class DeviceVideoPlayProgressBean {
    private String time;
    private String progressName;

    public DeviceVideoPlayProgressBean(String time, String progressName) {
        this.time = time;
        this.progressName = progressName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }
}
