/*
 * Retrofit service that sends a PUT with a JSON body to the given URL and returns the raw response
 * body.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Calmevik AI 请求接口
 */
public interface CalmevikAiPutRequest {

    /**
     * The fixed headers declare JSON both for the body sent and for the reply the caller accepts.
     */
    @PUT
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Call<ResponseBody> putBody(@Url String url, @Body RequestBody jsonBody);
}
