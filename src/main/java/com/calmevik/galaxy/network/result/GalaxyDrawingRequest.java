/*
 * Declares Retrofit calls for the drawing service: two POSTs send a caller-built request body to
 * generate images from text or from an image, and two GETs fetch lists.
 */
package com.calmevik.galaxy.network.result;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GalaxyDrawingRequest {

    /**
     * 文生图
     */
    @POST("drawing/app-drawing/txt2img")
    Call<ResponseBody> txtGenerateImages(@Body RequestBody requestBody);

    /**
     * 图生图
     */
    @POST("drawing/app-drawing/img2img")
    Call<ResponseBody> imgGenerateImages(@Body RequestBody requestBody);

    /**
     * 获取绘图机器人列表
     */
    @GET("drawing/sd-style-template")
    Call<ResponseBody> getDrawRobotList();

    /**
     * Like the other calls, it returns the raw response body and leaves parsing to the caller.
     */
    @GET("drawing/img-resolution")
    Call<ResponseBody> getImgResolution();
}
