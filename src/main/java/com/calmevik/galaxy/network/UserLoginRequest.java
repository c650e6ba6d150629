/*
 * Retrofit declaration of the sign-in and user-profile calls. Each method returns an unexecuted
 * Call with the raw ResponseBody, so the caller starts it and parses the bytes. Fixed paths
 * resolve against the Retrofit base URL. The two code-sending calls and the login call take their
 * URL per call through @Url, and the code-sending calls add each map entry as a query parameter.
 */
package com.calmevik.galaxy.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Package-private, so Retrofit proxies of it can only be requested from code in this package.
 */
interface UserLoginRequest {
    @GET("content/systemConfig/getSystemConfig")
    Call<ResponseBody> getSystemConfig();

    //发送短信
    @GET
    Call<ResponseBody> sendAuthCode(@Url String url, @QueryMap Map<String, String> params);

    //发送邮箱
    @GET
    Call<ResponseBody> sendEmailCode(@Url String url, @QueryMap Map<String, String> params);

    //登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST()
    Call<ResponseBody> ssoLogin(@Url String url, @Body RequestBody info);

    //保存用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("content/galaxy-user")
    Call<ResponseBody> saveUserInfo(@Body RequestBody info);


    //查询用户信息
    @GET("content/galaxy-user")
    Call<ResponseBody> getUserInfo();


    //编辑用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("content/galaxy-user")
    Call<ResponseBody> editUserInfo(@Body RequestBody info);

}
