/*
 * Plain public fields for a failed-bind card; bindFailCode may be null.
 */
package com.fenmelor.calmevik.bean;

/**
 * 临时显示在主页上的绑定失败的卡片
 */
public class TemporaryBindFailedCard {
    public String name;
    public String icon;
    public Integer bindFailCode;
    public String bindFailMsg;
    public String deviceId;
}
