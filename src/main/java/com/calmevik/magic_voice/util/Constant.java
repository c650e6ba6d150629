/*
 * Status codes that network replies are compared against.
 */
package com.calmevik.magic_voice.util;

public class Constant {

    /**
     * 网络返回信息
     */
    public static final Integer NETWORK_RESULT_OK = 200;

    /**
     * 网络请求状态标志
     */
    public static final int CONFLICT = 409;//内容冲突
}
