/*
 * Declares the calls an H5 page can make into native code, with inputs passed as strings and
 * results returned as String, boolean or nothing. Only some methods carry @JavascriptInterface on
 * this interface.
 */
package com.fenmelor.calmevik.newui.sports;

import android.webkit.JavascriptInterface;

/**
 * H5页面调用原生能力的桥接接口。
 */
public interface ISportHealthBridge {

    String getUserBean(String params);

    @JavascriptInterface
    void saveMemoryValue(String params);

    @JavascriptInterface
    String getMemoryValue(String params);

    @JavascriptInterface
    void saveDiskValue(String params);

    @JavascriptInterface
    String getDiskValue(String params);

    void downLoadImage(String parms);

    void onNativeShareImage(String parms);

    String getBluetoothDeviceInfo(String parms);

    String getDeviceInfo(String parms);

    void switchTab(String parms);

    void redirectTo(String parms);

    void navigateTo(String parms);

    void navigateBack(String parms);

    void reLaunch(String parms);

    void tokenInvalid(String parms);

    String getParamData(String parms);

    void setDeviceSportGoal(String parms);

    void sendUMEventObject(String parms);

    void deviceStartUpdataAction(String parms);

    /**
     * postMessage is the one method with two parameters: an event name and its string payload.
     */
    void postMessage(String event, String params);

    void measureHealthAction(String parms);

    @JavascriptInterface
    void onAgreementClick(String params);

    @JavascriptInterface
    void onStartScanCode(String params);

    @JavascriptInterface
    void downLoadFileAndShare(String params);

    /**
     * The two boolean methods, isGooglePayReady and grantedNotifyPermission, hand their answer
     * back synchronously as the call's return value.
     */
    @JavascriptInterface
    boolean isGooglePayReady(String params);

    @JavascriptInterface
    boolean grantedNotifyPermission(String params);

    @JavascriptInterface
    void checkNotifyPermission(String params);

    @JavascriptInterface
    void checkPayStart(String params);
}
