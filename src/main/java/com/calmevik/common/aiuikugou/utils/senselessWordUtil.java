/*
 * Counts the letter and digit characters; punctuation and spaces don't count.
 */
package com.calmevik.common.aiuikugou.utils;

/**
 * 无意义请求过滤：去掉标点和空白后只剩一个字（如“嗯”“啊”）或什么都不剩的识别结果视为无意义。
 */
public class senselessWordUtil {
    /** 最近一次无意义请求的 sid，它的后续结果不再处理 */
    public static String nonsenseSid = "";

    public static boolean isMeaningful_filter1word(String text) {
        if (text == null) {
            return false;
        }
        int letters = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                letters++;
            }
        }
        // Needs at least two: "嗯" gives 1 and is not meaningful, "你好" gives 2, and null is not
        // meaningful.
        return letters > 1;
    }
}
