/*
 * Builds and queues the Calmevik AI PUT and DELETE calls on top of the shared Retrofit setup
 * inherited from RetrofitRequest, and derives a base URL string. Each send method first asks the
 * handler whether the network is down and, if so, reports failure and returns without creating a
 * call. Otherwise it creates the matching service from the inherited retrofit instance, builds the
 * call and passes it, the result class and the handler to the inherited callEnqueue.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork;

import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Calmevik AI 请求构建
 */
public class CalmevikAiRetrofitRequest extends RetrofitRequest {

    /**
     * Removes every occurrence of the "mystery/" segment from the literal, so the result is the
     * same address ending right after the host with its trailing slash.
     */
    public static String transformBaseUrl() {
        String url = "http://app.device-vendor.example/mystery/";
        String mystery = "mystery/";
        if (url.contains(mystery)) {
            return url.replace(mystery, "");
        }
        return url;
    }

    /**
     * The params object is turned into JSON with the inherited gson, so its field names decide the
     * keys of the request body.
     */
    public static <T extends BaseResult> void sendPutBodyRequest(String url, Object params, final Class<T> clazz,
                                                                 final ResultHandler<T> handler) {
        // On a lost connection only onAfterFailure runs and no request is built, so callers get
        // the same failure path as a failed call.
        if (handler.isNetDisconnected()) {
            handler.onAfterFailure();
            return;
        }

        String json = gson.toJson(params);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        CalmevikAiPutRequest request = retrofit.create(CalmevikAiPutRequest.class);
        Call<ResponseBody> call = request.putBody(url, body);

        callEnqueue(call, clazz, handler);
    }

    /**
     * Works like sendPutBodyRequest but sends no body, so any parameters must already be in the
     * URL.
     */
    public static <T extends BaseResult> void sendDeleteRequest(String url, final Class<T> clazz,
                                                                final ResultHandler<T> handler) {
        if (handler.isNetDisconnected()) {
            handler.onAfterFailure();
            return;
        }
        CalmevikAiDeleteRequest request = retrofit.create(CalmevikAiDeleteRequest.class);
        Call<ResponseBody> call = request.delete(url);

        callEnqueue(call, clazz, handler);
    }
}
