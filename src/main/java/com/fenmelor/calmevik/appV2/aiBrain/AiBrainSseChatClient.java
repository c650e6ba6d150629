/*
 * Streams chat replies from the server as server-sent events over OkHttp. send cancels any earlier
 * stream, posts the request as JSON with identity headers taken from shared preferences, and reads
 * the response line by line on an OkHttp background thread. Each non-empty data payload except
 * [DONE] goes to the callback unparsed. Every call ends with exactly one onFinished, whether it
 * fails or completes. currentCall is the only state shared between send, cancel and release.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.request.AiBrainChatMessageRequest;
import com.google.gson.Gson;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.network.interceptor.DynamicBaseUrlInterceptor;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AiBrainSseChatClient {

    private static final String MESSAGE_URL = "http://app.vendor.example/mystery/api/audio/analysis/message";

    /**
     * A per-instance client, so release can cancel and evict only this client's calls and
     * connections.
     */
    private final OkHttpClient okHttpClient;
    private final Gson gson = new Gson();
    private Call currentCall;

    public AiBrainSseChatClient() {
        // The five-minute read timeout allows long pauses between streamed events before the read
        // fails.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DynamicBaseUrlInterceptor())
                .build();
    }

    public void send(AiBrainChatMessageRequest requestBean, ChatStreamCallback callback) {
        // 每次发送前先取消上一条流，确保同一时刻只有一条 SSE。
        cancel();

        String json = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));

        // These values fall back to an empty token, region "86" and uid 0 when not stored; the uid
        // cast requires the stored value to be an Integer.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        String channelName = RetrofitManage.getChannelNameFromAndroidManifest();
        String regionCode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "regionCode", "86");
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);

        // OkHttp rejects null header values, so token, channelName and connectingSN must be
        // non-null when the request is built.
        Request request = new Request.Builder()
                .url(MESSAGE_URL)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "text/event-stream")
                .header("User-Agent", "com.fenmelor.calmevik")
                .header("token", token)
                .header("channelName", channelName)
                .header("regionCode", regionCode)
                .header("lang", RetrofitManage.getDefLanguage())
                .header("appVersion", AppUtil.getVerName(MyApplication.getInstance()))
                .header("osType", "Android")
                .header("deviceSn", BluetoothDeviceViewModel.connectingSN)
                .header("uid", String.valueOf(uid))
                .build();

        // Stored before enqueue so that a later cancel or send can abort this stream.
        currentCall = okHttpClient.newCall(request);
        // All callback methods run on OkHttp's worker thread, not the main thread, so callers must
        // switch threads before touching views.
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage() == null ? "network error" : e.getMessage());
                callback.onFinished();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as text such as "http 404", and the unread body is
                // closed to free the connection.
                if (!response.isSuccessful()) {
                    callback.onFailure("http " + response.code());
                    closeQuietly(response.body());
                    callback.onFinished();
                    return;
                }

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    callback.onFailure("empty body");
                    callback.onFinished();
                    return;
                }

                // Try-with-resources closes the reader, and with it the body stream, even on an
                // early break or an exception.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Checked between lines; a cancel during a blocking read may instead
                        // throw, which the catch below reports through onFailure.
                        if (call.isCanceled()) {
                            break;
                        }
                        if (!line.startsWith("data:")) {
                            continue;
                        }
                        // Strips the five-character "data:" prefix and the optional space, so
                        // "data: {\"x\":1}" yields {"x":1}. Lines without the prefix, such as
                        // event names or comments, are skipped.
                        String data = line.substring(5).trim();
                        if (data.isEmpty()) {
                            continue;
                        }
                        // [DONE] is skipped rather than ending the loop, so the stream ends only
                        // when the server closes the connection.
                        if ("[DONE]".equals(data)) {
                            continue;
                        }
                        LogUtil.d("AiBrainSseChatClient#send payload: " + data);
                        // 原样返回 payload，由调用方自行解析。
                        callback.onPayload(data);
                    }
                } catch (Exception e) {
                    callback.onFailure(e.getMessage() == null ? "parse error" : e.getMessage());
                } finally {
                    callback.onFinished();
                }
            }
        });
    }

    /**
     * A call canceled here can still deliver its own onFailure and onFinished to the callback that
     * was passed with it.
     */
    public void cancel() {
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
        currentCall = null;
    }

    /**
     * Beyond the current call, this aborts every queued or running call on this client and closes
     * its idle pooled connections.
     */
    public void release() {
        cancel();
        okHttpClient.dispatcher().cancelAll();
        okHttpClient.connectionPool().evictAll();
    }

    private void closeQuietly(ResponseBody body) {
        if (body == null) {
            return;
        }
        try {
            body.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * onPayload may run many times per stream; onFailure runs at most once and is followed by
     * onFinished.
     */
    public interface ChatStreamCallback {
        void onPayload(String json);

        void onFailure(String message);

        void onFinished();
    }
}
