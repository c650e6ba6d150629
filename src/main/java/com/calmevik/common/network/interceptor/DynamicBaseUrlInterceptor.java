/*
 * Rewrites each outgoing OkHttp request so it targets the server of the currently stored
 * environment, steered by two private headers that are stripped on every path. isFixUrl=true sends
 * the request with its URL unchanged. base=chat selects the AI address and any other value selects
 * the general base. Only scheme, host and port come from the configured address, so its path is
 * not applied. base=music-service also replaces the request's first path segment. The config is
 * reloaded per request, so an environment change applies to the next call.
 */
package com.calmevik.common.network.interceptor;

import android.text.TextUtils;

import com.calmevik.common.BaseApp;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // 获取自定义头部
        String baseType = originalRequest.header("base");
        String isFixUrl = originalRequest.header("isFixUrl");

        // 移除自定义头部（不发给服务器）
        Request.Builder builder = originalRequest.newBuilder()
                .removeHeader("base")
                .removeHeader("isFixUrl");

        // 如果是固定 URL，则直接使用原请求
        if ("true".equalsIgnoreCase(isFixUrl)) {
            return chain.proceed(builder.build());
        }

        EnvConfig config = EnvStore.load(BaseApp.app);

        String baseUrl = "chat".equals(baseType)
                ? config.getAiUrl()
                : config.getBaseUrl();

        // 如果 baseUrl 为空，则 fallback 到原请求
        if (TextUtils.isEmpty(baseUrl)) {
            // An empty stored address, or one HttpUrl cannot parse, leaves the original URL in
            // place while the headers are still removed.
            return chain.proceed(builder.build());
        }

        // 构造新的 URL
        HttpUrl oldUrl = originalRequest.url();
        HttpUrl newBase = HttpUrl.parse(baseUrl);
        if (newBase == null) return chain.proceed(builder.build());

        HttpUrl.Builder urlBuilder = oldUrl.newBuilder()
                .scheme(newBase.scheme())
                .host(newBase.host())
                .port(newBase.port());

        if ("music-service".equals(baseType)) {
            List<String> oldSegments = oldUrl.pathSegments();

            // 移除原有的全部路径段
            int removeCount = oldUrl.pathSize() - 1;
            // Example: /api/v1/list has three segments. Indices 2, 1 and 0 are removed in
            // descending order so each removal leaves the lower indices still valid, and the
            // rebuilt path becomes /music-service/v1/list.
            for (int i = removeCount; i >= 0; i--) {
                urlBuilder.removePathSegment(i);
            }

            // 添加 music-service 前缀
            urlBuilder.addPathSegment("music-service");

            // 添加除第一段（原前缀）外剩下的路径段
            if (!oldSegments.isEmpty()) {
                for (int i = 1; i < oldUrl.pathSize(); i++) {
                    urlBuilder.addPathSegment(oldSegments.get(i));
                }
            }
        }

        HttpUrl newUrl = urlBuilder.build();

        // 使用已移除自定义头部的 builder 替换 url
        Request newRequest = builder
                .url(newUrl)
                .build();


        return chain.proceed(newRequest);
    }
}
