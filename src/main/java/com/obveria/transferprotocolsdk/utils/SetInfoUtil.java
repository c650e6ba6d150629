/*
 * Posts a device and app description to a fixed HTTPS endpoint as a URL-encoded form. Callers fill
 * an Info holder and pass it to setInfo, which encodes each field through formValue and writes the
 * body. It then logs the response code and, on HTTP 200, the response text. Nothing is returned or
 * thrown, so the outcome shows only in the log.
 */
package com.obveria.transferprotocolsdk.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SetInfoUtil {

    /**
     * setInfo sends the Info instance's own infoSource field, which is separate from this
     * constant; the constant is sent only if passed into the Info constructor.
     */
    public static final String infoSource = "SDK_Z51";

    /**
     * Plain holder whose fields are sent as form values of the same names; any field may be null.
     */
    public static class Info {
        public String userCode;
        public String deviceName;
        public String presetMac;
        public String connectMac;
        public String deviceVersion;
        public String appVersion;
        public String infoSource;
        public String userid;
        public String location;
        public String timeZone;
        public String phoneType;
        public String systemVersion;
        public String systemLanguage;

        public Info(String userCode, String deviceName, String presetMac, String connectMac, String deviceVersion,
                    String appVersion, String infoSource, String userid, String location, String timeZone,
                    String phoneType, String systemVersion, String systemLanguage) {
            this.userCode = userCode;
            this.deviceName = deviceName;
            this.presetMac = presetMac;
            this.connectMac = connectMac;
            this.deviceVersion = deviceVersion;
            this.appVersion = appVersion;
            this.infoSource = infoSource;
            this.userid = userid;
            this.location = location;
            this.timeZone = timeZone;
            this.phoneType = phoneType;
            this.systemVersion = systemVersion;
            this.systemLanguage = systemLanguage;
        }
    }

    // 表单参数值编码，null按"null"发送
    private static String formValue(String value) throws UnsupportedEncodingException {
        // Encoding turns spaces into '+' and escapes '&' and '=', so a value cannot split into
        // extra form fields.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Blocks on the network; on Android's main thread the platform throws
     * NetworkOnMainThreadException, which the catch below only logs, so call this from a
     * background thread.
     */
    public static void setInfo(Info info) {
        HttpURLConnection connection = null;
        try {
            String url = "https://www.vendor.example/app/deviceinfo.php";
            URL targetUrl = new URL(url);
            connection = (HttpURLConnection) targetUrl.openConnection();
            connection.setRequestMethod("POST"); // 设置请求方法
            connection.setConnectTimeout(10000); // 设置连接超时时间
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.connect();
            String postParameters = "protocol=USERCODE_DEVICE_INFO_REQ" +
                    "&userCode=" + formValue(info.userCode) +
                    "&deviceName=" + formValue(info.deviceName) +
                    "&presetMac=" + formValue(info.presetMac) +
                    "&connectMac=" + formValue(info.connectMac) +
                    "&deviceVersion=" + formValue(info.deviceVersion) +
                    "&appVersion=" + formValue(info.appVersion) +
                    "&infoSource=" + formValue(info.infoSource) +
                    "&userid=" + formValue(info.userid) +
                    "&location=" + formValue(info.location) +
                    "&timeZone=" + formValue(info.timeZone) +
                    "&phoneType=" + formValue(info.phoneType) +
                    "&systemVersion=" + formValue(info.systemVersion) +
                    "&systemLanguage=" + formValue(info.systemLanguage);

            OutputStream outputStream = connection.getOutputStream();
            // getBytes() uses the platform charset, which does not change the body here because
            // URLEncoder leaves only ASCII characters in it.
            outputStream.write(postParameters.getBytes());
            outputStream.flush();
            outputStream.close();

            int responseCode = connection.getResponseCode();
            Log.i("gy", "connection getResponseCode: " + responseCode);
            String response = "";
            // Any other status leaves response empty, so only the code is logged; lines are
            // rejoined with "\n", which adds one after the last line too.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response = response + inputLine + "\n";
                }

                in.close();
            }
            connection.disconnect();
            Log.i("gy", "connection getResponse: " + response);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("gy", "connection Exception: " + e.getMessage());
        } finally {
            // Also disconnects on the exception path, where the disconnect in the try block was
            // skipped.
            if (connection != null) {
                connection.disconnect();
            }
        }

    }
}
