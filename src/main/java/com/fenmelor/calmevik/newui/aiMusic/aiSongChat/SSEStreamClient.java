/*
 * Sends a chat message as a JSON POST and reads the reply as a server-sent event stream. Each
 * piece is passed to a callback on the main thread. OkHttp runs the request asynchronously, and a
 * successful response body is handed to a two-thread pool that reads it line by line. Each data
 * line is parsed as JSON with contentType and content fields, as other JSON, or as plain text. It
 * becomes a chunk, an error or nothing. The end of the stream gives onComplete, while network,
 * HTTP and read failures give onError. cancel stops this client's calls and shuts down the pool,
 * after which new responses are rejected and reported as errors.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.os.Handler;
import android.os.Looper;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SSEStreamClient {
    public static final int CONTENT_TYPE_THINKING = 0; // 我在思考
    public static final int CONTENT_TYPE_ACTUAL = 1; // 实际反馈内容
    private OkHttpClient client;
    private Handler mainHandler; // 主线程Handler
    private ExecutorService executorService; // 线程池用于后台读取流
    public SSEStreamClient() {
        // The read timeout applies to each read, so a stream silent for more than 60 seconds fails
        // with an IOException that reaches onError.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
        // Two threads let two streams be read at once; a third queues until one finishes.
        executorService = Executors.newFixedThreadPool(2);
    }

    /**
     * Every method is invoked through the main-thread handler, so implementations can touch UI
     * directly.
     */
    public interface SSECallback {
        void onChunkReceived(int contentType, String data);

        void onComplete();

        void onError(String error);
    }

    /**
     * 发送SSE请求
     *
     * @param url           请求地址
     * @param message       消息内容
     * @param chatSessionId 会话ID
     * @param callback      回调接口
     */
    public void sendSSERequest(String url, String message, String chatSessionId, SSECallback callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("message", message);
            jsonBody.put("chatSessionId", chatSessionId);
        } catch (JSONException e) {
            // Posting even this synchronous failure keeps every callback on the main thread.
            mainHandler.post(() -> callback.onError("构建请求体失败: " + e.getMessage()));
            return;
        }

        RequestBody body = RequestBody.create(jsonBody.toString(),
                MediaType.parse("application/json; charset=utf-8"));

        RetrofitManage.getChannelNameFromAndroidManifest();
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        String regionCode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "regionCode", "86");

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "text/event-stream")
                .header("User-Agent", "com.fenmelor.calmevik")
                .header("token", token)
                .header("lang", RetrofitManage.getDefLanguage())
                .header("appVersion", AppUtil.getVerName(MyApplication.getInstance()))
                .header("osType", "Android")
                .build();

        // enqueue runs the call on OkHttp's own threads, so onResponse hands the long stream read
        // to the pool instead of blocking there.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 在主线程回调
                mainHandler.post(() -> callback.onError("网络请求失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    String errorMsg = "HTTP错误: " + response.code();
                    if (response.body() != null) {
                        // The whole error body is read into the message, giving text like the
                        // status code followed by " - " and the server's reply.
                        errorMsg += " - " + response.body().string();
                    }
                    String finalErrorMsg = errorMsg;
                    mainHandler.post(() -> callback.onError(finalErrorMsg));
                    return;
                }

                // 获取响应体
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    mainHandler.post(() -> callback.onError("响应体为空"));
                    return;
                }
                // 将读取流的操作放到工作线程，避免阻塞主线程
                try {
                // The finally closes the body whether the read finishes or fails.
                executorService.execute(() -> {
                    try {
                        readSSEStream(responseBody.byteStream(), callback);
                    } catch (IOException e) {
                        mainHandler.post(() -> callback.onError("读取流数据失败: " + e.getMessage()));
                    } finally {
                        responseBody.close();
                    }
                });
                } catch (RejectedExecutionException e) {
                    responseBody.close();
                    mainHandler.post(() -> callback.onError("请求已取消: " + e.getMessage()));
                }

            }
        });
    }

    /**
     * 读取SSE流数据
     */
    private void readSSEStream(InputStream inputStream, SSECallback callback) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        try {
            String line;
            String eventType = "message";

            while ((line = reader.readLine()) != null) {
                // Only data: and event: lines are acted on; blank separators and other fields are
                // passed over.
                if (line.startsWith("data:")) {
                    // 提取数据内容
                    String rawData = line.substring(5).trim();
                    // 过滤[DONE]标记
                    if (rawData.equals("[DONE]")) {
                        // [DONE] is skipped rather than ending the loop; completion comes only
                        // when the server closes the stream.
                        continue;
                    }
                    // 过滤空内容
                    if (rawData.isEmpty()) {
                        continue;
                    }
                    //解析JSON结构数据
                    try {
                        JSONObject jsonObject = new JSONObject(rawData);
                        // 检查是否包含contentType和content字段
                        if (jsonObject.has("contentType") && jsonObject.has("content")) {
                            int contentType = jsonObject.getInt("contentType");
                            String content = jsonObject.getString("content");
                            // The literal text backslash followed by "newline" becomes a real line
                            // break, so a\newlineb is delivered as two lines.
                            content = content.replace("\\newline", "\n");
                            int finalContentType = contentType;
                            String finalContent = content;
                            mainHandler.post(() -> callback.onChunkReceived(finalContentType, finalContent));
                        } else {
                            // 非结构化JSON，直接作为实际内容
                            String jsonString = jsonObject.toString();
                            // JSON lacking either field is passed on whole, as its compact string,
                            // with the actual-content type.
                            mainHandler.post(() -> callback.onChunkReceived(CONTENT_TYPE_ACTUAL, jsonString));
                        }
                    } catch (JSONException e) {
                        // JSON解析失败
                        if (!rawData.startsWith("{") && !rawData.isEmpty()) {
                            // 纯文本内容，直接回调
                            String textContent = rawData.replace("\\newline", "\n");
                            mainHandler.post(() -> callback.onChunkReceived(CONTENT_TYPE_ACTUAL, textContent));
                        } else {
                            mainHandler.post(() -> callback.onError("数据解析失败: " + rawData));
                        }
                    }
                } else if (line.startsWith("event:")) {
                    // 提取事件类型
                    eventType = line.substring(6).trim();
                }
            }

            // 流结束
            mainHandler.post(() -> callback.onComplete());

        } catch (IOException e) {
            mainHandler.post(() -> callback.onError("读取流数据异常: " + e.getMessage()));
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 取消请求
     */
    public void cancel() {
        // Cancels every queued and running call made by this client, not just one request.
        client.dispatcher().cancelAll();
        // 关闭线程池
        if (executorService != null && !executorService.isShutdown()) {
            // shutdown lets running reads finish but rejects new ones, so this client cannot read
            // further streams afterwards.
            executorService.shutdown();
        }
    }
}
