package com.fenmelor.calmevik.bean;

public class LanguageBean {
    private String name;

    public String getName() {
        return name;
    }
}
