/*
 * Formats each byte as two upper-case hex digits, joined with no separator or with single spaces;
 * a null array gives an empty string.
 */
package com.obveria.transferprotocolsdk.ble;

/**
 * Bytes as upper-case hex text for the logs: "0A", "0A 1B".
 */
public class HexString {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String hexifyByte(byte value) {
        // Masking after the shift drops sign extension: -1 (0xFF) gives F and F, not a negative
        // index.
        return "" + DIGITS[(value >> 4) & 0x0F] + DIGITS[value & 0x0F];
    }

    public static String hexifyByteArray(byte[] value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : value) sb.append(hexifyByte(b));
        return sb.toString();
    }

    public static String parseStringHex(byte[] value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(hexifyByte(value[i]));
        }
        return sb.toString();
    }
}
