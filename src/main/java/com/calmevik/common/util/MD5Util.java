/*
 * Hashes a string with MD5 and renders the 16-byte digest as hexadecimal, either as the full 32
 * characters or as the middle 16, in lower or upper case.
 */
package com.calmevik.common.util;

import java.security.MessageDigest;

public class MD5Util {
    private static final int RANGE_BENGIN = 8;
    private static final int RANGE_END = 24;
    private static byte[] hexDigits = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };
    /** 長度32 小寫 */
    public static String get32BitLower(String param) throws Exception {
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // it.
        mdInst.update(param.getBytes());
        byte[] digest = mdInst.digest();
        byte[] result = new byte[digest.length * 2];
        int k = 0;
        for (byte b : digest) {
            // The high nibble is written first, then the low one. The mask is needed because a
            // negative byte sign-extends when shifted; for example, 0xA7 yields 'a' then '7'.
            result[k++] = hexDigits[b >>> 4 & 0xf];
            result[k++] = hexDigits[b & 0xf];
        }
        return new String(result);
    }


    /** 長度32 大寫 */
    public static String get32BitUpper(String param) throws Exception {
        return get32BitLower(param).toUpperCase();
    }


    /** 長度16 小寫*/
    public static String get16BitLower(String param) throws Exception {
        // Characters 8 to 23 are the hex of digest bytes 4 to 11.
        return get32BitLower(param).substring(RANGE_BENGIN, RANGE_END);
    }

    /** 長度16 大寫 */
    public static String get16BitUpper(String param) throws Exception {
        return get32BitUpper(param).substring(RANGE_BENGIN, RANGE_END);
    }



}
