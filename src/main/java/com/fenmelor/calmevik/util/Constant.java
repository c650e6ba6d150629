/*
 * Holds server result codes together with mutable static state reachable from anywhere in the
 * process: the service phone, the device being connected, an alias request counter and location
 * strings.
 */
package com.fenmelor.calmevik.util;

import com.fenmelor.fastblelib.data.BleDevice;

public class Constant {

    /**
     * 网络返回信息
     */
    public static final Integer NETWORK_RESULT_OK = 200;
    /**
     * These codes are Integer objects, and values such as 401 and 500 lie outside the Integer
     * cache of -128 to 127, so compare them with equals rather than ==.
     */
    public static final Integer NETWORK_RESULT_401 = 401;
    public static final Integer NETWORK_RESULT_500 = 500;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_FAILURE = 402;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE = 429;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_NO_NUM = 403;
    public static final Integer NETWORK_RESULT_ASK_AI_CHAT_ERROR = 413;

    /**
     * 微信登录的账号未绑定手机号
     */
    public static final Integer NETWORK_WECHAT_LOGIN_UNBIND_PHONE = 1001;

    /**
     * 客服电话, replaced by the system config's customer service phone.
     */
    public static String SERVICE_TEL = "4000000000";

    /**
     * 正在连接的设备
     */
    public static BleDevice CONNECTING_DEVICE;
    /**
     * Set independently of CONNECTING_DEVICE, which stays null until it is assigned.
     */
    public static String CONNECTING_DEVICE_NAME = "";

    /**
     * JPush alias request sequence
     */
    public static int sequence = 1;

    /**
     * 定位信息
     */
    public static String location = "";
    /**
     * All four location strings start empty rather than null, so callers test for empty.
     */
    public static String locationId = "";
    public static String latitude = "";
    public static String longitude = "";
}
