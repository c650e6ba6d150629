package com.calmevik.common.util;

/**
 * 字节数组与十六进制字符串互转。
 */
public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two characters a byte, no separators. Null gives "".
     */
    public static String encodeHexStr(byte[] data) {
        return encode(data, DIGITS_UPPER);
    }

    /**
     * Lower-case hex, two characters a byte, no separators. Null gives "".
     */
    public static String formatHexString(byte[] data) {
        return encode(data, DIGITS_LOWER);
    }

    private static String encode(byte[] data, char[] digits) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = digits[(data[i] >> 4) & 0x0F];
            out[j++] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Parses hex of either case; spaces are ignored. Null or empty gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) {
            return null;
        }
        String hex = hexString.replace(" ", "");
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
