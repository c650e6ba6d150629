/*
 * Holds one gallery picture's address and name in public, mutable fields.
 */
package com.calmevik.common.widget.gallery;

/**
 * 图库中的一张图片：地址和名称。
 */
public class Pictures {
    public String url;
    public String name;

    public Pictures(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
