/*
 * A banner entry filled field by field through setters. A new instance holds 0 and null until set.
 * Only level and picUrl can be read back from outside; price, commodity name and title are
 * write-only through this class.
 */
package com.fenmelor.calmevik.bean;

public class OpenBoxBannerBean {
    private int level;
    private String picUrl;
    private int allPrice;
    private String commodityName;
    private String title;

    public int getLevel() {
        return level;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setAllPrice(int allPrice) {
        this.allPrice = allPrice;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
