/*
 * Implements OkHttp's Interceptor interface, whose intercept method receives the request chain.
 */
package com.fenmelor.calmevik.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
