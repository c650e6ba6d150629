package com.fenmelor.calmevik.ui.sleephelp.bean;

/**
 * Tab entry with a title and a type; name and id are never set here, so they stay null and 0.
 */
public class WhiteNoiseTabBean {
    private String title;
    private int type;
    private String name;
    private int id;

    public WhiteNoiseTabBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
