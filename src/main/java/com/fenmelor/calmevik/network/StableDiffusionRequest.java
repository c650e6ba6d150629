/*
 * Image generation: single and batch generation as JSON POSTs, and a GET for the list of drawing
 * robots. Only the two POSTs carry the extra base:chat header.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StableDiffusionRequest {
    // 生成图片（通用）
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "base:chat"
    })
    @POST("stableDiffusion/generateImage")
    Call<ResponseBody> generateImage(@Body RequestBody body);

    // 批量生成图片（通用）
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "base:chat"
    })
    @POST("stableDiffusion/generateImages")
    Call<ResponseBody> generateImages(@Body RequestBody body);

    //生成图片列表获取
    @GET("stableDiffusion/getStableDiffusionDrawRobotList")
    Call<ResponseBody> getStableDiffusionDrawRobotList();
}
