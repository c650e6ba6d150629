/*
 * Issues a plain GET to whatever URL or path the caller passes and returns the raw body.
 */
package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GetRequest {
    /**
     * 普通的get请求
     */
    @GET
    Call<ResponseBody> getUrl(@Url String url);
}
