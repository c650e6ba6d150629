/*
 * Pairs any View with an image URL string; despite their names, getImageView and setImageView take
 * and return a plain View.
 */
package com.fenmelor.calmevik.bean;

import android.view.View;

public class BubbleViewPicBean {
    private View view;
    private String ImageViewUrl;
    public View getImageView() {
        return view;
    }
    public void setImageView(View view) {
        this.view = view;
    }
    public String getImageViewUrl() {
        return ImageViewUrl;
    }
    public void setImageViewUrl(String imageViewUrl) {
        ImageViewUrl = imageViewUrl;
    }
}
