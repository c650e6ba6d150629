/*
 * Immutable description of one drawing style: its display name, its id, a url and its input kind.
 */
package com.calmevik.galaxy.bean;

/**
 * One drawing style: typeId 1 draws from text, 2 from an image.
 */
public class DrawRobotBean {

    private String styleName;
    private int drawId;
    private String url;
    /**
     * Stored as given; nothing here limits it to 1 or 2.
     */
    private int typeId;

    public DrawRobotBean(String styleName, int drawId, String url, int typeId) {
        this.styleName = styleName;
        this.drawId = drawId;
        this.url = url;
        this.typeId = typeId;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getDrawId() {
        return drawId;
    }

    public String getUrl() {
        return url;
    }

    public int getTypeId() {
        return typeId;
    }
}
