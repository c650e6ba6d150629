/*
 * Immutable holder for a sleep home video entry: a local URL, a remark and a color string, all set
 * once by the constructor and only read afterward.
 */
package com.fenmelor.calmevik.ui.sleephelp.bean;

public class SleepHomeVideoBean {
    private String color;
    private String localUrl;
    private String remark;

    public SleepHomeVideoBean(String localUrl, String remark, String color) {
        this.localUrl = localUrl;
        this.remark = remark;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemark() {
        return remark;
    }
}
