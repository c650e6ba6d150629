/*
 * Runs once per call in an OkHttp chain. It builds and logs the request text, times chain.proceed,
 * then builds and logs the response text before returning the untouched response. Both halves use
 * isText to choose between logging the body itself and logging only its length. A failed call is
 * logged and rethrown, so callers still see the IOException.
 */
package com.calmevik.common.network.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, URL, headers, text body) and its response (code, time, text body)
 * under the given tag. Bodies that are not text, such as uploaded files or audio, are logged by
 * size only; the response body is peeked, so the caller still reads all of it.
 */
public class MyHttpLoggingInterceptor implements Interceptor {
    /** 响应体最多记录这么多字节 */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;

    public MyHttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        sb.append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // A request body without a charset is read as UTF-8.
                sb.append(buffer.readString(charset(body.contentType())));
            } else {
                // contentLength is -1 when the size is unknown, so a streamed body logs as (binary
                // -1 bytes).
                sb.append("(binary ").append(body.contentLength()).append(" bytes)");
            }
        }
        Log.d(tag, sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder rb = new StringBuilder();
        // response.request() is the last request sent, so after a redirect this URL can differ
        // from the one logged above.
        rb.append("<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(tookMs).append("ms)\n");
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            if (isText(responseBody.contentType())) {
                // peekBody copies at most 65,536 bytes without consuming the body, so a 100 KB
                // reply logs its first 64 KB and the caller still reads all 100 KB.
                rb.append(response.peekBody(MAX_LOGGED_BODY).string());
            } else {
                rb.append("(binary ").append(responseBody.contentLength()).append(" bytes)");
            }
        }
        Log.d(tag, rb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        // Only the subtype is lower-cased, and the main type must be exactly text. For example,
        // application/json; charset=utf-8 counts as text through json, image/png does not, and a
        // null type is treated as binary.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset();
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
