/*
 * Retrofit service that sends a DELETE to the given URL and returns the raw response body.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Url;

/**
 * Calmevik AI 请求接口
 */
public interface CalmevikAiDeleteRequest {

    @DELETE
    Call<ResponseBody> delete(@Url String url);
}
