/*
 * Holds one theme entry: an int picture resource id, a title and a replace-button flag. The only
 * constructor requires all three values, and setters can change them later.
 */
package com.fenmelor.calmevik.bean;

public class ChargingbinThemeBean {
    private int picResId;
    private String title;
    /**
     * Exposed through isShowReplace and setShowReplace, following the JavaBean naming for a
     * boolean property.
     */
    private boolean isShowReplace;

    public ChargingbinThemeBean(int picResId, String title, boolean isShowReplace) {
        this.picResId = picResId;
        this.title = title;
        this.isShowReplace = isShowReplace;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowReplace() {
        return isShowReplace;
    }

    public void setShowReplace(boolean showReplace) {
        isShowReplace = showReplace;
    }
}
