/*
 * Returns one fixed hint for any error code, with the code inserted.
 */
package com.calmevik.common.aiuikugou.utils;

/**
 * AIUI 错误码对应的处理建议。
 */
public class ErrorCode {

    public static String getError(int code) {
        return "AIUI 错误码 " + code + "：请检查网络连接、设备序列号和 cfg 配置后重新初始化";
    }
}
