package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Login and account calls. The POSTs carry a JSON body built by the caller; the code requests
 * send their map as query parameters.
 */
public interface UserLoginRequest {
    // 手机号验证码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/userLogin")
    Call<ResponseBody> userLogin(@Body RequestBody body);

    // 邮箱验证码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/userEmailLogin")
    Call<ResponseBody> userEmailLogin(@Body RequestBody body);

    // 发送短信(带区号)
    @GET("user/sendAuthRegionCode")
    Call<ResponseBody> sendAuthRegionCode(@QueryMap Map<String, String> params);

    // 发送邮箱验证码
    @GET("user/sendEmailCode")
    Call<ResponseBody> sendEmailCode(@QueryMap Map<String, String> params);

    // 一键登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/getMobileLogin")
    Call<ResponseBody> getMobileLogin(@Body RequestBody body);

    // 微信登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/userWechatLogin")
    Call<ResponseBody> userWechatLogin(@Body RequestBody body);

    // 微信登录绑定手机号
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/wechatBindPhone")
    Call<ResponseBody> wechatBindPhone(@Body RequestBody body);

    // 获取验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/getVerificationCode")
    Call<ResponseBody> getVerificationCode(@Body RequestBody body);

    // 注销账号验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/logoutCode")
    Call<ResponseBody> LogoutCode(@Body RequestBody body);

    // 根据token获取用户信息
    @GET("user/getUserInfo")
    Call<ResponseBody> getUserInfo();
}
