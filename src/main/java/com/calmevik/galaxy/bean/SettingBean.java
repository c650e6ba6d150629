package com.calmevik.galaxy.bean;

/**
 * One settings row. nextVisibility is the visibility of its arrow; a row without an arrow shows
 * versionName instead.
 */
public class SettingBean {

    private String title;
    private int nextVisibility;
    private String versionName;

    public SettingBean(String title, int nextVisibility, String versionName) {
        this.title = title;
        this.nextVisibility = nextVisibility;
        this.versionName = versionName;
    }

    public SettingBean(String title, int nextVisibility) {
        this.title = title;
        this.nextVisibility = nextVisibility;
    }

    public String getTitle() {
        return title;
    }

    public int getNextVisibility() {
        return nextVisibility;
    }

    public String getVersionName() {
        return versionName;
    }
}
