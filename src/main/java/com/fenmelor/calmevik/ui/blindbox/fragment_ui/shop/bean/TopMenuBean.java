/*
 * Holds one menu or category entry; the two constructors fill separate fields, one for local menus
 * (drawable icon and unread count) and one for server categories (id, image URL and isBlind).
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

public class TopMenuBean {
    public int icon;
    public String des;
    public int unReadCount;

    public TopMenuBean(int id, String iconUrl, String des, int isBlind) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.des = des;
        this.isBlind = isBlind;
    }

    public int id;
    public String iconUrl;
    public int isBlind;

    public TopMenuBean(int icon, String des, int unReadCount) {
        this.icon = icon;
        this.des = des;
        this.unReadCount = unReadCount;
    }
}
