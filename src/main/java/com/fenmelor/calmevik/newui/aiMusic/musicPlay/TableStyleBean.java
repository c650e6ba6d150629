/*
 * Holds a style's display name together with its icon resource id, and both can be read and
 * replaced through getters and setters.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

public class TableStyleBean {
    private String styleName;
    private int styleIconResID;

    public TableStyleBean(String styleName, int styleIconResID) {
        this.styleName = styleName;
        this.styleIconResID = styleIconResID;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getStyleIconResID() {
        return styleIconResID;
    }

    public void setStyleIconResID(int styleIconResID) {
        this.styleIconResID = styleIconResID;
    }
}
