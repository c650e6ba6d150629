/*
 * Holds the pixel sizes reported for one dial: a preview image, an optional second preview and a
 * background, tied to an item code. Fields are public and set directly or through a constructor.
 */
package com.obveria.transferprotocolsdk.bean;

// 表盘尺寸信息实体类
public class DialSizeInfo {

    public int item_code;

    public int preview_width;

    public int preview_height;

    public int bg_width;

    public int bg_height;

    public int preview2_width;

    public int preview2_height;

    public DialSizeInfo() {
    }

    /**
     * Leaves preview2_width and preview2_height at 0, the int default, for a dial that has no
     * second preview.
     */
    public DialSizeInfo(int item_code, int preview_width, int preview_height, int bg_width, int bg_height) {
        this.item_code = item_code;
        this.preview_width = preview_width;
        this.preview_height = preview_height;
        this.bg_width = bg_width;
        this.bg_height = bg_height;
    }

    /**
     * The second preview's size comes before the background size here, unlike the field order
     * above, so the last four arguments must not be swapped.
     */
    public DialSizeInfo(int item_code, int preview_width, int preview_height, int preview2_width, int preview2_height, int bg_width, int bg_height) {
        this.item_code = item_code;
        this.preview_width = preview_width;
        this.preview_height = preview_height;
        this.preview2_width = preview2_width;
        this.preview2_height = preview2_height;
        this.bg_width = bg_width;
        this.bg_height = bg_height;
    }
}
