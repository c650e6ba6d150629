package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * App-wide system calls.
 */
public interface SystemConfigRequest {
    // android 检查更新
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("system/appUpdate")
    Call<ResponseBody> appUpdate(@Body RequestBody body);
}
