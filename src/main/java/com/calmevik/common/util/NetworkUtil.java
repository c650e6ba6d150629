package com.calmevik.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络状态工具。
 */
public class NetworkUtil {
    private static final Pattern PING_TIME = Pattern.compile("time=([0-9.]+)");

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetDisconnected(Context context) {
        return !isNetworkConnected(context);
    }

    /**
     * "wifi", "cellular", "ethernet", "other", or "none" without a network.
     */
    public static String getNetworkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    /**
     * Round trip of one ping to host in milliseconds, or -1 when it fails. Blocks up to about a
     * second, so call it off the main thread.
     */
    public static long getPingTime(String host) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", host});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = PING_TIME.matcher(line);
                if (matcher.find()) {
                    return Math.round(Double.parseDouble(matcher.group(1)));
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return -1;
    }
}
