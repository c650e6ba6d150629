/*
 * Keeps one time-limited block on a single MAC address in shared preferences, so that
 * auto-reconnect can skip that device. markBlocked stores the address and an absolute expiry time.
 * isBlocked and filterBlockedCandidates read both values and erase them once the expiry has
 * passed, so expiry is applied lazily on each read. A new mark replaces the old one, so only one
 * address is blocked at a time.
 */
package com.fenmelor.calmevik.util;

import android.text.TextUtils;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.SharePreferenceUtils;

public final class AutoReconnectBlockManager {
    private AutoReconnectBlockManager() {
    }

    public static void markBlocked(String mac, long durationMs) {
        // An empty address or a non-positive duration leaves any existing block as it was.
        if (TextUtils.isEmpty(mac) || durationMs <= 0) {
            return;
        }
        // The expiry is absolute wall-clock milliseconds. For example, now 1000 plus 5000 stores
        // 6000, and the block ends when the clock reaches 6000.
        long blockUntil = System.currentTimeMillis() + durationMs;
        SharePreferenceUtils.put(MyApplication.getInstance(), "auto_reconnect_block_mac", mac);
        SharePreferenceUtils.put(MyApplication.getInstance(), "auto_reconnect_block_until", blockUntil);
    }

    public static boolean isBlocked(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        String blockedMac = getBlockedMac();
        if (TextUtils.isEmpty(blockedMac)) {
            return false;
        }
        long blockUntil = getBlockUntil();
        // At or past the expiry the stored block is erased, even when it belongs to a different
        // address.
        if (System.currentTimeMillis() >= blockUntil) {
            clear();
            return false;
        }
        // The comparison is on exact strings, so a difference in letter case or separators counts
        // as a different address.
        return TextUtils.equals(blockedMac, mac);
    }

    public static void clear() {
        SharePreferenceUtils.remove(MyApplication.getInstance(), "auto_reconnect_block_mac");
        SharePreferenceUtils.remove(MyApplication.getInstance(), "auto_reconnect_block_until");
    }

    public static void clearIfMatch(String mac) {
        // Clears only while this address holds an unexpired block. An expired block has already
        // been erased inside isBlocked.
        if (!isBlocked(mac)) {
            return;
        }
        clear();
    }

    public static String filterBlockedCandidates(String candidatesMacsString) {
        if (TextUtils.isEmpty(candidatesMacsString)) {
            return candidatesMacsString;
        }
        String blockedMac = getBlockedMac();
        if (TextUtils.isEmpty(blockedMac)) {
            return candidatesMacsString;
        }
        long blockUntil = getBlockUntil();
        if (System.currentTimeMillis() >= blockUntil) {
            clear();
            return candidatesMacsString;
        }
        // With B blocked, "A,,B,C" gives "A,C"; empty pieces are also dropped. If every candidate
        // is blocked, the result is "".
        String[] parts = candidatesMacsString.split(",");
        StringBuilder builder = new StringBuilder();
        for (String mac : parts) {
            if (TextUtils.isEmpty(mac) || TextUtils.equals(mac, blockedMac)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(mac);
        }
        return builder.toString();
    }

    public static String getBlockedMac() {
        return (String) SharePreferenceUtils.get(MyApplication.getInstance(), "auto_reconnect_block_mac", "");
    }

    public static long getBlockUntil() {
        // The stored value may come back as a number or a string. Anything unparsable counts as 0,
        // which reads as already expired.
        Object value = SharePreferenceUtils.get(MyApplication.getInstance(), "auto_reconnect_block_until", 0L);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (Exception ignored) {
                return 0L;
            }
        }
        return 0L;
    }
}
