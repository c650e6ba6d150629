/*
 * Static app-wide mutable flags that decide which modules are shown; of the five, only the device
 * and me modules start enabled.
 */
package com.fenmelor.calmevik.base;

/**
 * @Describe: 用来控制APP模块是否显示
 */
@Deprecated
public class AppModel {

    public static boolean isShowBlindBoxModule = false;
    public static boolean isShowAIModule = false;
    public static boolean isShowDeviceModule = true;
    public static boolean isShowMessageModule = false;
    public static boolean isShowMeModule = true;
}
