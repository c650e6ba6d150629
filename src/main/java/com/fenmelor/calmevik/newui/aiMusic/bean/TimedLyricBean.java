package com.fenmelor.calmevik.newui.aiMusic.bean;

public class TimedLyricBean {
    private long startS;
    private String word;

    public TimedLyricBean(String arg0, boolean arg1, double arg2, double arg3, int arg4) {
    }

    public long getStartS() {
        return startS;
    }

    public String getWord() {
        return word;
    }
}
