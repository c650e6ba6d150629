package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The POST calls here declare no Content-Type header, unlike the other request interfaces, so the
 * media type comes from each RequestBody passed in. The galaxy-named methods all use drawing/
 * paths, and the rest use kling, stableDiffusion or imgResolution. getDrawRobotList hits the same
 * path as StableDiffusionRequest.getStableDiffusionDrawRobotList.
 */
public interface DrawingRequest {

    /**
     * AI 作画 -文生图
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("kling/txt2img")
    Call<ResponseBody> txtGenerateImages(@Body okhttp3.RequestBody body);

    /**
     * AI 作画 -图生图 - 原版
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("stableDiffusion/v2/appImg2img")
    Call<ResponseBody> imgGenerateImages(@Body okhttp3.RequestBody body);

    /**
     * AI 构图
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("drawing/app-drawing/txt2img")
    Call<ResponseBody> galaxyTxtGenerateImages(@Body okhttp3.RequestBody body);

    /**
     * AI 垫图
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("drawing/app-drawing/img2img")
    Call<ResponseBody> galaxyImgGenerateImages(@Body okhttp3.RequestBody body);

    /**
     * 获取绘图机器人列表
     *
     * @return 机器人列表
     */
    @GET("stableDiffusion/getStableDiffusionDrawRobotList")
    Call<ResponseBody> getDrawRobotList();

    /**
     * 获取AI作画头像模型列表
     *
     * @return AI作画头像模型列表
     */
    @GET("drawing/sd-style-template")
    Call<ResponseBody> getGalaxyDrawRobotList();

    /**
     * 图生图-重新生成
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("stableDiffusion/v2/appImg2imgRegenerate")
    Call<ResponseBody> appImg2imgRegenerate(@Body okhttp3.RequestBody body);


    /**
     * 获取图片分辨率分类列表
     */
    @GET("imgResolution/getImgResolutionList")
    Call<ResponseBody> getImgResolution();

    /**
     * 获取图片分辨率分类列表
     */
    @GET("drawing/img-resolution")
    Call<ResponseBody> getGalaxyImgResolution();

    /**
     * 人脸检测
     *
     * @param body 作画参数
     * @return 检测结果
     */
    @POST("kling/faceDetection")
    Call<ResponseBody> faceDetection(@Body okhttp3.RequestBody body);

    /**
     * 图生图-重绘
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("kling/regenerateImg")
    Call<ResponseBody> regenerateImg(@Body okhttp3.RequestBody body);

    /**
     * 用户图片的风格与当前风格融合然后绘制新图
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("kling/img2imgByArtStyle")
    Call<ResponseBody> img2imgByArtStyle(@Body okhttp3.RequestBody body);

    /**
     * 将用户图片的人脸与当前图片人脸融合然后绘制新图
     *
     * @param body 作画参数
     * @return 生成作画图片
     */
    @POST("kling/img2imgByFaceSimilarity")
    Call<ResponseBody> img2imgByFaceSimilarity(@Body okhttp3.RequestBody body);

}
