/*
 * Enumerates three share targets, each with a lowercase name and an int code from 1 to 3.
 */
package com.calmevik.common.util.share;

public enum PlatformType {
    WeChat("wechat",1),
    QQ("qq",2),
    WeBo("webo",3),
    ;

    private String platformName;
    private int value;

    private PlatformType(String platformName,int value){
        this.platformName = platformName;
        this.value = value;
    }

    public String getPlatformName() {
        return platformName;
    }

    /**
     * Setters mutate the shared constant, so a change is visible everywhere that constant is used.
     */
    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
