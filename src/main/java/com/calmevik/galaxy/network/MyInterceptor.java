/*
 * Declares an OkHttp Interceptor whose intercept method receives the request chain and returns
 * null, with the return type marked Nullable.
 */
package com.calmevik.galaxy.network;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <pre>
 *     desc  自定义拦截器
 *
 * </pre>
 */
public class MyInterceptor implements Interceptor {

    @Nullable
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return null;
    }
}
