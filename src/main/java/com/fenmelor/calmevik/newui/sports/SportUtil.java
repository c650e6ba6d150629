/*
 * Encodes times, time zones and numbers into the hex strings and byte arrays laid out for a
 * byte-level protocol, and decodes a few values back. Most helpers are independent. setTime and
 * getCurrentSportTime build their output from toHexWithPadding, and parseTimestampFromBytes
 * reverses the 13-byte digit layout produced by convertTimestampToBytes. Calendar fields are read
 * in the default time zone.
 */
package com.fenmelor.calmevik.newui.sports;

import android.util.Log;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.newui.fm.FmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SportUtil {

    //十进制转十六进制，不足2位的补齐0
    public static String toHexWithPadding(int value) {
        // A negative value prints as its eight-digit two's-complement form, e.g. -1 gives
        // "ffffffff"; 26 gives "1a".
        return String.format("%02x", value);
    }

    /**
     * getOffset includes daylight saving at this instant. Integer division truncates toward zero,
     * so +5:30 gives 5 and −3:30 gives −3, and zones beyond ±12 hours are clamped to ±12.
     */
    public static int getCurrentTimeZoneWithDST() {
        TimeZone timeZone = TimeZone.getDefault();
        // 获取当前实际偏移（含夏令时）
        int offset = timeZone.getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);
        // 校验范围：-12 ~ +12
        return offset < -12 ? -12 : (offset > 12 ? 12 : offset);
    }

    /**
     * 将int数字转为大端字节序的16进制字符串
     * @param value int数字
     * @return 大端模式的16进制字符串
     */
    public static String intToBigEndianHexString(int value) {
        // 将int转为大端字节数组
        byte[] bytes = intToBigEndianBytes(value);

        // 构建字节数组到16进制字符串的转换
        StringBuilder hexString = new StringBuilder();
        // Only the low 16 bits survive intToBigEndianBytes, so the result is always four uppercase
        // digits: 300 gives "012C" and 70000 (0x11170) gives "1170".
        for (byte b : bytes) {
            // 将每个字节转为两位的大写16进制，不足两位用0补齐
            hexString.append(String.format("%02X", b & 0xFF));
        }
        return hexString.toString();
    }

    /**
     * 将int数字的低16位转为大端序的字节数组（高位在前、低位在后）
     * @param intValue 待转换的int数字
     * @return 大端序的2字节数组
     */
    public static byte[] intToBigEndianBytes(int intValue) {
        // Higher bits are discarded and no sign is kept: −1 becomes {0xFF, 0xFF}.
        byte[] bytes = new byte[2];
        // 大端序：高位在前（0号下标存高字节，1号下标存低字节）
        bytes[0] = (byte) ((intValue >> 8) & 0xFF);  // 高字节（第0字节）
        bytes[1] = (byte) (intValue & 0xFF);  // 低字节（第1字节）
        return bytes;
    }

    /**
     * 时区值转单字节：正数1-12，负数-1~-12转0xFF~0xF4，0→0x00
     * @param timeZoneNum 时区数字（-12~12，负数为西区）
     * @return 长度为2位的hex字符串
     */
    public static String convertTimeZoneToByte(int timeZoneNum) {
        // 处理0时区（UTC）
        if (timeZoneNum == 0) {
            return "00";
        }
        // 处理东区（1-12）：直接转hex字符串（如3→03，8→08）
        else if (timeZoneNum >= 1 && timeZoneNum <= 12) {
            return HexUtil.formatHexString(new byte[]{(byte) timeZoneNum});
        }
        // 处理西区（-1~-12）：转补码byte（-1→0xFF，-8→0xF8，-12→0xF4）
        else if (timeZoneNum >= -12 && timeZoneNum <= -1) {
            // Adding 256 gives the unsigned byte value, e.g. −8 + 256 = 248 = 0xF8, and the cast
            // keeps those eight bits.
            byte bcdByte = (byte) (timeZoneNum + 256); // 补码转换：-1+256=255→0xFF
            return HexUtil.formatHexString(new byte[]{bcdByte});
        }
        // 超出-12~12范围：返回默认0x00，输出警告
        else {
            // An out-of-range zone logs a warning and encodes the same as UTC, so the result alone
            // cannot tell it apart from 0.
            Log.w("SportUtil", "时区 " + timeZoneNum + " 超出协议支持范围(-12~12)，默认使用UTC");
            return "00";
        }
    }

    /**
     * 将13位毫秒级时间戳的每一位数字转为一个字节，再拼接为hex字符串
     * @param timestamp 13位毫秒级时间戳，不足13位时前面补0
     * @return 13个字节对应的hex字符串
     */
    public static String convertTimestampToBytes(long timestamp) {
        String timestampStr = String.valueOf(timestamp);
        byte[] hexChar = new byte[13];

        // 长度校验：不足13位前面补0，超过13位则抛出异常
        if (timestampStr.length() < 13) {
            // Padding adds leading zeros, so 123 becomes "0000000000123" and the array holds
            // eleven zeros followed by 1, 2, 3.
            timestampStr = String.format("%013d", timestamp);
        } else if (timestampStr.length() > 13) {
            throw new IllegalArgumentException("时间戳数字长度不能超过13位");
        }

        // 逐位循环创建字节数组
        for (int i = 0; i < 13; i++) {
            char c = timestampStr.charAt(i);
            hexChar[i] = (byte) Character.getNumericValue(c);
        }

        return HexUtil.formatHexString(hexChar);
    }

    /**
     * 将时间戳逐位转hex，每位数字转为两位小写hex后拼接
     * @param timestamp 毫秒级时间戳
     * @return 逐位转换后的hex字符串，负数返回空字符串
     */
    public static String convertTimestampToBytesLower(long timestamp) {
        String tsStr = String.valueOf(timestamp);
        // 负数返回空
        if (timestamp < 0) {
            return "";
        }

        // 逐位转换：每位数字转hex（小写，不足两位补0），拼接成结果
        StringBuilder result = new StringBuilder();
        // No padding is added here: 123 gives "010203", two lowercase hex digits per decimal
        // digit, so the length is twice the digit count.
        for (char c : tsStr.toCharArray()) {
            int num = Character.getNumericValue(c); // 0-9
            String hex = String.format("%02x", num);
            result.append(hex);
        }

        return result.toString();
    }

    /**
     * 将13个字节（每个为0-9的数字）还原为时间戳
     */
    public static long parseTimestampFromBytes(byte[] hexChar) {
        if (hexChar == null || hexChar.length != 13) {
            throw new IllegalArgumentException("时间戳字节数组长度必须为13");
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : hexChar) {
            int value = b & 0xFF; // 还原无符号值
            if (value > 9) {
                throw new IllegalArgumentException("无效的时间戳字节值: " + value);
            }
            sb.append(value);
        }

        // Long.parseLong drops the leading zeros that convertTimestampToBytes added, so eleven
        // zero bytes followed by 1, 2, 3 parse back to 123.
        return Long.parseLong(sb.toString());
    }

    /**
     * 十进制转十六进制（大写，不足2位补0）
     */
    public static String decimalToHexWithPadding(int decimal) {
        // Only a single digit is padded: 255 gives "FF", 256 gives "100", and negatives give eight
        // digits.
        String hex = Integer.toHexString(decimal).toUpperCase();
        return hex.length() == 1 ? "0" + hex : hex;
    }

    //16进制字符串转换成int型，解析失败返回0
    public static int hexStringToIntSafe(String hexString) {
        // hexString must be non-null. Only NumberFormatException becomes 0, which covers "",
        // non-hex text and values above Integer.MAX_VALUE such as "FFFFFFFF".
        try {
            // 检查是否有"0x"前缀，若有则去掉
            if (hexString.startsWith("0x") || hexString.startsWith("0X")) {
                hexString = hexString.substring(2);
            }
            // 使用Integer.parseInt解析16进制字符串
            return Integer.parseInt(hexString, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    //获取至少4位的十六进制字符串，不足前面补0
    public static String getHex4String(int data) {
        // Padding never truncates: 255 gives "00ff", 0x12345 keeps all five digits, and a negative
        // int prints eight digits.
        String hex = Integer.toHexString(data);

        while (hex.length() < 4) {
            hex = "0" + hex;
        }

        return hex;
    }

    //获取至少6位的十六进制字符串，不足前面补0
    public static String getHex6String(int data) {
        String hex = Integer.toHexString(data);

        while (hex.length() < 6) {
            hex = "0" + hex;
        }

        return hex;
    }

    //获取至少8位的十六进制字符串，不足前面补0
    public static String getHex8String(long data) {
        // A negative long prints sixteen digits.
        String hex = Long.toHexString(data);

        while (hex.length() < 8) {
            hex = "0" + hex;
        }

        return hex;
    }

    //获取字节数据从下标start到end（含）的hex内容
    public static String getDataRange(byte[] data, int start, int end) {
        // Both ends are inclusive, so start 1 and end 2 on a four-byte array give four hex
        // characters; a null array, an end past the array or start > end gives an empty string.
        if (data == null || data.length < end + 1 || start < 0 || start > end) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = start; i <= end; i++) {
            // Formatting a byte with %02x treats it as unsigned, so (byte) 0xFF prints "ff" rather
            // than a sign-extended value.
            sb.append(String.format("%02x", data[i]));
        }
        return sb.toString();
    }

    //获取当前时间
    public static String setTime(int sendType) {
        long currentTimeToMillis = System.currentTimeMillis();
        Date mDate = new Date(currentTimeToMillis);
        Log.e("aaaa", "Formatted Date and Time===" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mDate));
        // The Date getters read the default time zone; getYear counts from 1900, so adding 1900
        // and taking % 100 leaves the two-digit year.
        int year2 = (mDate.getYear() + 1900) % 100;
        int month = mDate.getMonth() + 1;
        int date = mDate.getDate();
        int hours = mDate.getHours();
        int minutes = mDate.getMinutes();
        int seconds = mDate.getSeconds();

        final String year = SportUtil.toHexWithPadding(year2);
        final String month2 = SportUtil.toHexWithPadding(month);
        final String date2 = SportUtil.toHexWithPadding(date);
        String hours2 = SportUtil.toHexWithPadding(hours);
        String minutes2 = SportUtil.toHexWithPadding(minutes);
        String seconds2 = SportUtil.toHexWithPadding(seconds);

        String timeString = year + month2 + date2;
        // sendType 0 yields six hex characters (year, month, day); any other value appends hour,
        // minute and second for twelve, e.g. hour 14 becomes "0e".
        if (sendType != 0) {
            timeString = timeString + hours2 + minutes2 + seconds2;
        }

        return timeString;
    }


    //开始运动时的时间
    public static String getCurrentSportTime(long sportsStartTime) {

        // Same six-field layout as setTime with a non-zero sendType, but for the given instant, so
        // the result is always twelve hex characters.
        Date mDate = new Date(sportsStartTime);

        int year2 = (mDate.getYear() + 1900) % 100;
        int month = mDate.getMonth() + 1;
        int date = mDate.getDate();
        int hours = mDate.getHours();
        int minutes = mDate.getMinutes();
        int seconds = mDate.getSeconds();

        final String year = SportUtil.toHexWithPadding(year2);
        final String month2 = SportUtil.toHexWithPadding(month);
        final String date2 = SportUtil.toHexWithPadding(date);
        String hours2 = SportUtil.toHexWithPadding(hours);
        String minutes2 = SportUtil.toHexWithPadding(minutes);
        String seconds2 = SportUtil.toHexWithPadding(seconds);

        return year + month2 + date2 + hours2 + minutes2 + seconds2;
    }

    /**
     * 根据开始时间和天数、小时、分钟、秒计算实际渲染时间
     * @param sportsStartTime  开始时间
     * @param day   日期（月中的第几天）
     * @param hour   小时
     * @param minute   分钟
     * @param second   秒
     * @return     最终时间
     */
    public static long getSportTimeMillis(long sportsStartTime,int day,int hour,int minute,int second){
        // 初始化Calendar（使用默认时区）
        Calendar calendar = Calendar.getInstance();
        // 设置当前时间为Calendar的初始时间
        calendar.setTimeInMillis(sportsStartTime);
        // 复制Calendar用于修改目标时间（避免修改原始时间）
        Calendar result = (Calendar) calendar.clone();
        // 设置小时、分钟、秒（处理边界值）
        result.set(Calendar.HOUR_OF_DAY, Math.max(0, Math.min(hour, 23)));
        result.set(Calendar.MINUTE, Math.max(0, Math.min(minute, 59)));
        result.set(Calendar.SECOND, Math.max(0, Math.min(second, 59)));
        result.set(Calendar.MILLISECOND, 0); // 毫秒设为0
        // 处理日期：与开始时间所在的日期不同时顺延一天
        int minDay = Math.max(1, day);
        // Setting hour, minute and second leaves the date alone, so currentDay is the start's own
        // day of month, and day values below 1 compare as 1. Example: a start on the 10th at 23:50
        // with day 11 and 00:05 first gives the 10th at 00:05; since 10 differs from 11, it moves
        // to the 11th at 00:05. Any differing day moves the result by exactly one day.
        int currentDay = result.get(Calendar.DAY_OF_MONTH);
        if (currentDay != minDay) {
            // 如果设置的日期与计算出的日期不同，调整到明天
            result.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result.getTimeInMillis();
    }


    //根据特定的指令获取手机号码
    public static String getPhoneNum(byte[] sport_INT) {
        if (sport_INT == null) {
            return "";
        }

        // A non-null array must have at least seven bytes, because index 6 is read before any
        // length check; that byte is taken as an unsigned digit count.
        StringBuilder builder = new StringBuilder();
        //下标为6的字节是号码长度
        int phoneLength = sport_INT[6] & 0xFF;

        // A zero count, or one that runs past the array end, returns an empty string. Example:
        // byte 6 = 3 and bytes 7–9 = 1, 3, 8 give "138".
        if (sport_INT.length >= phoneLength + 7 && phoneLength > 0) {
            byte[] phoneMsg = new byte[phoneLength];
            System.arraycopy(sport_INT, 7, phoneMsg, 0, phoneLength);

            for (byte b : phoneMsg) {
                // Each byte contributes the decimal text of FmUtils.toUnsignedInt's result, so a
                // result of 10 or more adds several characters.
                builder.append(String.valueOf(FmUtils.toUnsignedInt(b)));
            }
        }

        return builder.toString();
    }

    //输入运动总时长秒数 ，显示为[时：分：秒]
    public static String getSportTime(int sportTime) {

        //sportTime：总秒数
        int hours = sportTime / 3600;                  //得到小时数
        int remainingSeconds = sportTime % 3600;       //剩余秒数
        int minutes = remainingSeconds / 60;           //得到分钟数
        int seconds = remainingSeconds % 60;           //得到剩余秒数

        Log.e("转换结果: ", hours + "小时" + minutes + "分钟" + seconds + "秒");

        // Hours are not capped at 24, and %02d only sets a minimum width: 3725 gives "01:02:05",
        // 90000 gives "25:00:00", and 360000 gives "100:00:00".
        String hoursStr = String.format("%02d", hours);
        String minutesStr = String.format("%02d", minutes);
        String secondsStr = String.format("%02d", seconds);

        String sportMsg = hoursStr + ":" + minutesStr + ":" + secondsStr;

        return sportMsg;
    }
}
