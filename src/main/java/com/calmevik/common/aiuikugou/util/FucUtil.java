/*
 * Checks login input against two precompiled patterns; each validator returns false for null, and
 * matches() needs the whole string to fit, so a leading or trailing space fails.
 */
package com.calmevik.common.aiuikugou.util;

import java.util.regex.Pattern;

/**
 * 登录输入校验。
 */
public class FucUtil {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");

    /** 中国大陆 11 位手机号 */
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 4 到 6 位数字的短信验证码 */
    public static boolean validateSmscodeNum(String code) {
        return code != null && SMS_CODE.matcher(code).matches();
    }
}
