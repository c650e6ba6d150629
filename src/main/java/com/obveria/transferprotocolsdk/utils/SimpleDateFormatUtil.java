/*
 * Factory methods that each build a new SimpleDateFormat for a fixed pattern, or for a caller's
 * pattern through DIY. A fresh instance per call means callers never share one, which matters
 * because SimpleDateFormat keeps mutable state and is not thread-safe. Every method but CY_CM
 * fixes Locale.ENGLISH, so digits and names do not follow the device locale.
 */
package com.obveria.transferprotocolsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressWarnings("ALL")
public class SimpleDateFormatUtil {
    @SuppressWarnings("ALL")
    public static SimpleDateFormat YMMdd() {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
    }

    @SuppressWarnings("ALL")
    public static SimpleDateFormat YMd() {
        return new SimpleDateFormat("yyyy.M.d", Locale.ENGLISH);
    }

    @SuppressWarnings("ALL")
    public static SimpleDateFormat Mxxd() {
        return new SimpleDateFormat("d/M", Locale.ENGLISH);
    }

    /**
     * An invalid pattern makes the constructor throw IllegalArgumentException, and a null one
     * NullPointerException.
     */
    @SuppressWarnings("ALL")
    public static SimpleDateFormat DIY(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }

    /**
     * Matches "zh" anywhere in the default locale's language tag, so every Chinese variant gets
     * the year 年 month 月 pattern, while all other locales get the same output as Y_M.
     */
    public static SimpleDateFormat CY_CM() {
        if (Locale.getDefault().toLanguageTag().contains("zh")) {
            return new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        } else {
            return new SimpleDateFormat("yyyy-M",Locale.ENGLISH);
        }
    }

    public static SimpleDateFormat YYYY(){
        return new SimpleDateFormat("yyyy", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_MM(){
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    }

    public static SimpleDateFormat MM_dd(){
        return new SimpleDateFormat("MM-dd", Locale.ENGLISH);
    }

    /**
     * Single letters print without padding and doubled letters pad to two digits, so M_d and MM_dd
     * differ only for one-digit months and days; Hm likewise leaves hour and minute unpadded.
     */
    public static SimpleDateFormat M_d(){
        return new SimpleDateFormat("M-d", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_M(){
        return new SimpleDateFormat("yyyy-M", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_M_d(){
        return new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
    }

    public static SimpleDateFormat MM(){
        return new SimpleDateFormat("MM", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_MM_dd(){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_M_dHHmmss(){
        return  new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.ENGLISH);
    }

    public static SimpleDateFormat d(){
        return  new SimpleDateFormat("d", Locale.ENGLISH);
    }

    /**
     * All time patterns here use H, the 24-hour clock from 0 to 23, with no AM or PM marker.
     */
    public static SimpleDateFormat HHmm(){
        return  new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public static SimpleDateFormat HHmmss(){
        return  new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    }

    public static SimpleDateFormat Hm(){
        return  new SimpleDateFormat("H:m", Locale.ENGLISH);
    }

    public static SimpleDateFormat mm(){
        return  new SimpleDateFormat("mm", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_MM_ddHHmm(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    }

    public static SimpleDateFormat Y_MM_ddHHmmss(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * SSS adds milliseconds as three digits after the seconds.
     */
    public static SimpleDateFormat Y_MM_ddHHmmssSSS(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public static SimpleDateFormat dd(){
        return new SimpleDateFormat("dd", Locale.ENGLISH);
    }
}
