package com.fenmelor.calmevik.bean;

public class AiChatFunctionBean {
    private String description;
    private int img;
    private String title;

    public String getDescription() {
        return description;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
