package com.calmevik.galaxy.bean;

/**
 * One row of the edit-profile list: a title with either a text value or an avatar.
 */
public class EditDataBean {

    private String title;
    private String des;
    private String avatar;

    public EditDataBean(String title, String des, String avatar) {
        this.title = title;
        this.des = des;
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getAvatar() {
        return avatar;
    }
}
