/*
 * Plain holder for one home menu entry: an icon, a title and a description, set in the constructor
 * and changeable through setters.
 */
package com.calmevik.magic_voice.bean;

/**
 * One entry of the magic-voice home menu.
 */
public class HomeOptionBean {
    /**
     * Held as an int; nothing here checks that it names a resource.
     */
    private int icon;
    private String title;
    private String des;

    public HomeOptionBean(int icon, String title, String des) {
        this.icon = icon;
        this.title = title;
        this.des = des;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
