package com.fenmelor.calmevik.ui.sleephelp.bean;

public class WhiteNoiseTabBean {
    private String title;
    private int type;

    public WhiteNoiseTabBean(String name, int id) {
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
