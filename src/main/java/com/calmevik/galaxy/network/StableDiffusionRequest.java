/*
 * Declares Retrofit endpoints under stableDiffusion/ for listing draw robots and requesting
 * images. Callers get raw Call<ResponseBody> results and parse them themselves.
 */
package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Stable Diffusion相关接口服务类
 */
public interface StableDiffusionRequest {

    /**
     * 获取Stable Diffusion绘图机器人列表
     *
     * @return 包含绘图机器人列表的响应
     */
    @GET("stableDiffusion/getStableDiffusionDrawRobotList")
    Call<ResponseBody> getStableDiffusionDrawRobotList();

    /**
     * Posts the prebuilt body unchanged, with JSON headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("stableDiffusion/generateImages")
    Call<ResponseBody> generateImages(@Body okhttp3.RequestBody body);

    /**
     * Differs from generateImages only in its path, generateImage, singular.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("stableDiffusion/generateImage")
    Call<ResponseBody> generateImage(@Body okhttp3.RequestBody body);
}
