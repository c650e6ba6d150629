/*
 * A function entry: an image int, a title and a description. The constructor takes them in the
 * order img, title, description, which differs from the order the fields are declared in.
 */
package com.fenmelor.calmevik.bean;

public class AiChatFunctionBean {
    private String description;
    private int img;
    private String title;

    public AiChatFunctionBean(int img, String title, String description) {
        this.img = img;
        this.title = title;
        this.description = description;
    }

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
