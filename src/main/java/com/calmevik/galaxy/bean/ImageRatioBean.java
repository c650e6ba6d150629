/*
 * Immutable record of one canvas size option: id, width, height, a ratio label, a description and
 * a url, all set once in the constructor.
 */
package com.calmevik.galaxy.bean;

/**
 * One canvas size the drawing screen offers.
 */
public class ImageRatioBean {

    private int id;
    private int width;
    private int height;
    /**
     * Stored separately from width and height; nothing here derives it from them or checks that
     * they agree.
     */
    private String imgRatio;
    private String description;
    private String url;

    public ImageRatioBean(int id, int width, int height, String imgRatio, String description, String url) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.imgRatio = imgRatio;
        this.description = description;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImgRatio() {
        return imgRatio;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
