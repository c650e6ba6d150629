/*
 * Static helpers that turn UI values into fixed-width lowercase hex text and back, with
 * toHexWithPadding as the common two-digit formatter. Floats are mapped to small integers, either
 * linearly from [-10, 10] to [0, 40] or from [0.1, 20] to [1, 200], and the hex strings of a list
 * are concatenated. Other helpers pack weekday flags into one byte, encode an "HH:mm" time or the
 * current time plus a delay as hex pairs, and split a byte array into FmCollectBean entries. Gson
 * converts float lists to and from JSON text.
 */
package com.fenmelor.calmevik.newui.fm;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class FmUtils {

    /**
     * The decimal part is reduced to its leading digit, so (98, 5) gives 98.5 and (98, 25) gives
     * 98.2.
     */
    public static float combineToFloat(int wholePart, int decimalPart) {
        String wholeStr = wholePart + "";

        // 拼接成 "xx.x" 格式字符串
        String decimalStr = getHighestDigit(decimalPart) + "";
        String combined = wholeStr + "." + decimalStr;
        return Float.parseFloat(combined);
    }


    public static String combineToString(int wholePart, int decimalPart) {
        String wholeStr = wholePart + "";
        String decimalStr = getHighestDigit(decimalPart) + "";
        return wholeStr + "." + decimalStr;
    }

    /**
     * The base-10 log, cut to an int, gives the place of the leading digit, and dividing by that
     * power of ten leaves the digit itself. For example, 345 has log10 of about 2.54, which gives
     * place 2, and 345 / 100 cuts to 3; the sign is dropped first, so -345 also gives 3.
     */
    public static int getHighestDigit(int number) {
        if (number == 0) return 0; // 如果是0直接返回0

        number = Math.abs(number); // 处理负数
        double logBase10 = Math.log10(number); // 计算以10为底的对数
        int highestDigitPlace = (int) logBase10; // 获取最高位的指数
        return (int) (number / Math.pow(10, highestDigitPlace)); // 提取最高位数字
    }

    /**
     * One bit per weekday, Monday in the lowest bit; convertToHex ORs them, so Monday and Friday
     * give 0x11 and all seven give 0x7f.
     */
    private static final int MONDAY = 0x01; // 01
    private static final int TUESDAY = 0x02; // 02
    private static final int WEDNESDAY = 0x04; // 04
    private static final int THURSDAY = 0x08; // 08
    private static final int FRIDAY = 0x10; // 16
    private static final int SATURDAY = 0x20; // 32
    private static final int SUNDAY = 0x40; // 64

    /**
     * At least two lowercase hex digits: 5 becomes "05", 200 becomes "c8", and values above 0xff
     * give more digits.
     */
    public static String toHexWithPadding(int num) {
        return String.format("%02x", num);
    }

    public static Pair<String, String> toHexWithPadding(float num) {
        // 将浮点数转换为整数部分和小数部分
        int intPart = (int) num;
        // Two decimal places are kept and rounded, so 3.75 gives parts 3 and 75, returned as
        // ("03", "4b").
        int fracPart = Math.round((num - intPart) * 100); // 提取小数点后两位并四舍五入

        // 转换为十六进制并确保至少两位
        String hexInt = toHexWithPadding(intPart);
        String hexFrac = toHexWithPadding(fracPart);

        return new Pair<>(hexInt, hexFrac);
    }


    public static List<FmCollectBean> splitBytesFromIndex(byte[] input) {
        if (input == null) {
            throw new IllegalArgumentException("无效输入参数");
        }
        List<FmCollectBean> list = new ArrayList<>();
        // The first four bytes are skipped and the rest are read as (whole, decimal) pairs; an odd
        // trailing byte is dropped. For example, bytes 98 and 5 at index 4 give the value "98.5"
        // and the name "FM98.5".
        for (int i = 4; i < input.length - 1; i = i + 2) {
            list.add(new FmCollectBean(0,
                    "FM" + combineToString(input[i], input[i + 1]), combineToString(input[i], input[i + 1]), null));
        }
        return list;
    }

    /**
     * 将浮点数映射到 [0, 40] 的整数范围
     *
     * @param input 输入浮点数（范围在 [-10.0, 10.0]）
     * @return 映射后的整数（范围在 [0, 40]）
     */
    public static int mapToRange(float input) {
        // 检查输入是否在有效范围内
        if (input < -10.0f || input > 10.0f) {
            // Inputs outside [-10.0, 10.0] are rejected, so listToHexString throws for any such
            // element.
            throw new IllegalArgumentException("输入值超出有效范围 [-10.0, 10.0]");
        }
        // 将范围从 [-10.0, 10.0] 转换为 [0, 40]
        return (int) ((input + 10.0f) * 2.0f);//1 -> 22  -1 -> 18 10 ->40 -10 ->0
    }

    /**
     * 逆变换：将映射后的整数反转为原始浮点数
     *
     * @param value 映射后的整数（范围在 [0, 40]）
     * @return 原始浮点数（范围在 [-10, 10]）
     */
    public static float reverseMap(int value) {
        // 检查输入整数是否在有效范围内
        if (value < 0 || value > 40) {
            throw new IllegalArgumentException("输入值超出有效范围 [0, 40]");
        }
        // 反向变换，将 [0, 40] 转换回 [-10, 10]
        return (value / 2.0f) - 10.0f;
    }


    /**
     * Malformed JSON makes Gson throw a JsonSyntaxException instead of returning a partial list.
     */
    public static List<Float> stringToList(String input) {
        // 创建 Gson 对象
        Gson gson = new Gson();
        // 尝试将字符串转换为 List<Float>
        return gson.fromJson(input, new TypeToken<List<Float>>() {
        }.getType());
    }

    public static String listToString(List<Float> list) {
        // 创建 Gson 对象
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * Each element becomes two hex digits through mapToRange, so [1.0, -1.0] gives 22 and 18,
     * which are then joined as "1612"; an empty list gives "".
     */
    public static String listToHexString(List<Float> list) {
        List<String> list0x = new ArrayList<>();
        for (Float f : list) {
            int a = mapToRange(f);
            String hex = toHexWithPadding(a);
            list0x.add(hex);
        }

        String res = "";
        for (String s : list0x) {
            res += s;
        }
        return res;
    }

    public static String convertToHex(boolean mondayCb,
                                      boolean tuesdayCb,
                                      boolean wednesdayCb,
                                      boolean thursdayCb,
                                      boolean fridayCb,
                                      boolean saturdayCb,
                                      boolean sundayCb) {

        // Unchecked days leave their bit clear, so no days selected gives "00".
        int binary = 0;

        if (mondayCb) {
            binary |= MONDAY;
        }
        if (tuesdayCb) {
            binary |= TUESDAY;
        }
        if (wednesdayCb) {
            binary |= WEDNESDAY;
        }
        if (thursdayCb) {
            binary |= THURSDAY;
        }
        if (fridayCb) {
            binary |= FRIDAY;
        }
        if (saturdayCb) {
            binary |= SATURDAY;
        }
        if (sundayCb) {
            binary |= SUNDAY;
        }
        return toHexWithPadding(binary);

    }


    /**
     * The text must hold at least one colon and integer fields on both sides, or parsing throws;
     * "07:30" gives ("07", "1e").
     */
    public static Pair<String, String> parseTime(String timeStr) {
        // 使用 split 方法按冒号 ":" 分割字符串
        String[] timeParts = timeStr.split(":");

        // 将小时和分钟从字符串转换为整数
        int hours = Integer.parseInt(timeParts[0]);
        int minutes = Integer.parseInt(timeParts[1]);
        String h = toHexWithPadding(hours);
        String m = toHexWithPadding(minutes);

        return new Pair<>(h, m);
    }


    public static String setTime(int delay) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delay is counted in minutes and widened to long before the multiply, so 5 adds 300000
        // ms.
        long futureTimeMillis = currentTimeMillis + (delay * 60000L);
        Date date = new Date(futureTimeMillis);

        // 创建 SimpleDateFormat 实例，用以指定日期时间的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 使用 SimpleDateFormat 对象基于 Date 对象创建格式化的时间字符串
        String formattedDate = sdf.format(date);
        Log.e("aaaa", "Formatted Date and Time===" + formattedDate);


        // The Date getters use the default time zone; the year is cut to two digits, so 2025
        // becomes 25.
        int y = (date.getYear() + 1900) % 100;
        int m = date.getMonth() + 1;
        int d = date.getDate();
        int h = date.getHours();
        int min = date.getMinutes();
        int s = date.getSeconds();
        String year = toHexWithPadding(y);
        String month = toHexWithPadding(m);
        String day = toHexWithPadding(d);
        String hour = toHexWithPadding(h);
        String minute = toHexWithPadding(min);
        String sec = toHexWithPadding(s);
        // A positive delay gives five hex pairs (year through minute), while zero or a negative
        // delay adds seconds for six pairs.
        if (delay > 0) {
            return year + month + day + hour + minute;
        }
        return year + month + day + hour + minute + sec;
    }

    public static int hexToInt(String hexStr) {
        // 如果输入的十六进制字符串以 "0x" 开头，则去除这一部分
        if (hexStr.startsWith("0x")) {
            hexStr = hexStr.substring(2);
        }
        // 转换为大写字母
        hexStr = hexStr.toUpperCase();
        // 将十六进制字符串转换为整型
        return Integer.parseInt(hexStr, 16);
    }


    /**
     * LocalTime.parse throws DateTimeParseException on malformed text; "16:04:00" gives "16:04".
     */
    public static String extractHourMinute(String fullTime) {
        // 解析字符串为 LocalTime
        LocalTime time = LocalTime.parse(fullTime); // 解析“16:04:00”到 LocalTime
        // 定义输出格式为 "HH:mm"
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        // 格式化输出时间
        return time.format(formatter);
    }

    /**
     * Linear map of [0.1, 20] onto [1, 200], clamped at both ends and rounded: 2.09 gives 1 + 1.99
     * / 19.9 * 199 = 20.9, then 21.
     */
    public static int mapToF(double value) {
        double A = 0.1;
        double B = 20.0;
        if (value < A) return 1;
        if (value > B) return 200;
        return (int) Math.round(1 + (value - A) / (B - A) * (200 - 1));
    }

    /**
     * Same joining as listToHexString but through mapToF, so results run from "01" to "c8".
     */
    public static String listToHexStrings(List<Float> list) {
        List<String> list0x = new ArrayList<>();
        for (Float f : list) {
            int a = mapToF(f);
            String hex = toHexWithPadding(a);
            list0x.add(hex);
        }

        String res = "";
        for (String s : list0x) {
            res += s;
        }
        return res;
    }

    public static List<Float> listTof(List<Double> list) {
        List<Float> list0x = new ArrayList<>();
        for (Double f : list) {
            // Going through the decimal string gives the float nearest the printed value; a null
            // element throws a NullPointerException.
            list0x.add(Float.parseFloat(f.toString()));
        }
        return list0x;
    }

    public static int toUnsignedInt(byte x) {
        // Masking drops the sign extension, so byte -1 gives 255 and byte 127 stays 127.
        return ((int) x) & 0xff;
    }
}
