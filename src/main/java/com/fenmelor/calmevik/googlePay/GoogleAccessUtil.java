package com.fenmelor.calmevik.googlePay;

import android.content.Context;

import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * @Description: 检查google服务是否可用
 *
 * 判断 DNS/HTTPS 的逻辑是有序执行的
 */
public class GoogleAccessUtil {

    /**
     * Used as the reachability timeout and the HTTPS connect timeout. The read timeout is 500 ms
     * longer.
     */
    private static final int TIMEOUT_MS = 1000; // 超时时间：1秒
    // A setting (system property) may point the checks elsewhere, e.g. at this machine.
    private static final String GOOGLE_DNS = System.getProperty("calmevik.googleDns", "8.8.8.8");
    private static final String GOOGLE_HTTPS = System.getProperty("calmevik.googleHttps", "https://www.google.com");



    /**
     * 尝试 ping 通谷歌的 DNS 服务器
     *
     * @return true 表示可以访问 google 服务
     */
    public static boolean canAccessGoogleByDns() {
        try {
            InetAddress address = InetAddress.getByName(GOOGLE_DNS);
            // Returns false where ICMP or the echo port is blocked, so isGoogleServiceAvailable
            // treats this result as informational only.
            return address.isReachable(TIMEOUT_MS);
        } catch (IOException e) {
            LogUtil.e( "canAccessGoogleByDns failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 尝试发起 HTTPS 请求到 Google
     * 如果返回码在 200 到 399 之间
     * 
     * @return true 表示可以访问 google 服务
     */
    public static boolean canAccessGoogleByHttps() {
        HttpsURLConnection conn = null;
        try {
            URL url = new URL(GOOGLE_HTTPS);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS + 500);
            conn.setRequestMethod("GET");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");

            int code = conn.getResponseCode();
            LogUtil.d("canAccessGoogleByHttps: responseCode=" + code);

            // For 2xx, up to 64 bytes of the body are read to confirm data arrives. That read is
            // bounded by the read timeout.
            if (code >= 200 && code < 300) {
                conn.getInputStream().read(new byte[64], 0, 64);
                return true;
            }
            // Redirects are followed, so a 3xx code here is one that was not followed. It still
            // counts as reachable.
            if (code >= 300 && code < 400) {
                return true; // 考虑重定向为可访问
            }
            return false;
        } catch (SocketTimeoutException e) {
            LogUtil.e( "canAccessGoogleByHttps timeout: " + e.getMessage());
            return false;
        } catch (Exception e) {
            LogUtil.e( "canAccessGoogleByHttps failed: " + e.getMessage());
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    /**
     * 同步方式检查：先判断网络再测试
     *
     * @param context --
     * @return --
     */
    public static boolean isGoogleServiceAvailable(Context context) {
        // Blocking network calls; do not call on the main thread. Checks run in order
        // (connectivity, then DNS probe, then HTTPS). A failed DNS probe is only logged; the
        // HTTPS result decides.
        if (!NetworkUtil.isNetworkConnected(context)) {
            LogUtil.d("isGoogleServiceAvailable: no network connection");
            return false;
        }
        boolean dnsOk = canAccessGoogleByDns();
        LogUtil.d("isGoogleServiceAvailable: DNS result=" + dnsOk);
        if (!dnsOk) {
            LogUtil.d("isGoogleServiceAvailable: DNS probe failed, checking HTTPS");
        }
        boolean httpsOk = canAccessGoogleByHttps();
        LogUtil.d("isGoogleServiceAvailable: HTTPS result=" + httpsOk);
        return httpsOk;
    }
    
    

    /**
     * 异步方式检查：先判断网络再测试
     * @param context --
     * @param callback --
     */
    public static void checkGoogleServiceAsync(Context context,GoogleServiceCallback callback) {

        // The callback runs on this background thread, so callers must switch threads before
        // touching views.
        new Thread(() -> {
            boolean isGoogleServiceAvailable =  isGoogleServiceAvailable(context);
            if (callback != null) {
                callback.onResult(isGoogleServiceAvailable);
            }
        }).start();
    }

    /**
     * 测试结果回调接口
     */
    public interface GoogleServiceCallback {
        void onResult(boolean available);
    }
}
