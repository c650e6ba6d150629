/*
 * Gson model with one clickType field. The initializer value 1 is always replaced by the sole
 * constructor's argument, so passing null leaves the field null.
 */
package com.fenmelor.calmevik.bean;

import com.google.gson.annotations.SerializedName;

public class CreateFirstDrawBoxOrderBean {

    @SerializedName("clickType")
    private Integer clickType = 1;

    public CreateFirstDrawBoxOrderBean(Integer clickType) {
        this.clickType = clickType;
    }

    public Integer getClickType() {
        return clickType;
    }

    public void setClickType(Integer clickType) {
        this.clickType = clickType;
    }
}
