/*
 * Immutable holder of an int resource, a description text and a visibility flag, all fixed at
 * construction.
 */
package com.calmevik.magic_voice.bean;

public class SelectFileBean {
    public final int res;
    public final String des;
    public final boolean isVisible;

    public SelectFileBean(int res, String des, boolean isVisible) {
        this.res = res;
        this.des = des;
        this.isVisible = isVisible;
    }
}
