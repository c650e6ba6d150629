/*
 * Formats numbers as display strings. getUSDPrice and getPrice take an amount in hundredths and
 * drop the decimals when the value is whole, so 1500 gives "15", 1550 gives "15.5" and 1234 gives
 * "12.34". getDoublePrice and getPercent use patterns with no integer digit, so they add back the
 * leading zero for values below one.
 */
package com.calmevik.common.util;

import android.util.Log;

import java.text.DecimalFormat;

public class PriceUtil {

    public static String getUSDPrice(int price) {
        double pr = (double) price / 100;
        if (pr == (int) pr) {
            return (int) pr + "";
        } else {
            DecimalFormat format = new DecimalFormat("0.##");
            return format.format(pr);
        }
    }

    public static String getPrice(int price) {
        double pr = (double) price / 100;
        if (pr == (int) pr) {
            return (int) pr + "";
        } else {
            DecimalFormat format = new DecimalFormat("0.##");
            return format.format(pr);
        }
    }

    //将小数点形式转换成double字符串（返回两位小数）
    public static String getDoublePrice(float price) {
        // The pattern ".00" omits the integer part, so 0.5f formats as ".50" and -0.5f as "-.50";
        // the branches below turn these into "0.50" and "-0.50", while 12.3f stays "12.30".
        String str = new DecimalFormat(".00").format(price);
        if (price == 0.00) {
            str = "0" + str;
        } else if (str.startsWith("-.")) {
            str = "-0" + str.substring(1);
        } else if (price > 0 && price < 1) {
            str = "0" + str;
        }
        Log.d("价格：", str);
        return str;
    }

    //将小数点形式转换成double字符串（返回四位小数并加上%）
    public static String getPercent(float price) {
        // Same leading-zero repair as getDoublePrice but with four decimals and a trailing percent
        // sign, so 0.25f becomes "0.2500%".
        String str = new DecimalFormat(".0000").format(price);
        if (price == 0.00) {
            str = "0" + str;
        } else if (str.startsWith("-.")) {
            str = "-0" + str.substring(1);
        } else if (price > 0 && price < 1) {
            str = "0" + str;
        }
        str = str + "%";
        return str;
    }

    //将小数转换成整数字符串
    public static String getIntPercent(float price) {
        // The "#" pattern rounds to a whole number with DecimalFormat's default half-even rule, so
        // 2.5f gives "2" and 3.5f gives "4".
        return new DecimalFormat("#").format(price);
    }
}
