package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * AI教程相关接口服务类
 */
public interface AiTutorialsRequest {

    /**
     * 获取AI教程列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含AI教程列表的响应
     */
    @GET("content/aiTutorials")
    Call<ResponseBody> getGalaxyAiTutorialsList(@Query("pageNum") int pageCurrent,
                                          @Query("pageSize") int pageSize);

    /**
     * AI教程列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含AI教程列表的响应
     */
    @GET("aiTutorials/getAiTutorialsList")
    Call<ResponseBody> getAiTutorialsList(@Query("pageCurrent") int pageCurrent,
                                     @Query("pageSize") int pageSize);

    /**
     * 获取用户收藏的AI教程列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含用户收藏的AI教程列表的响应
     */
    @GET("userAiTutorialFavorites/getUserAiTutorialFavoritesList")
    Call<ResponseBody> getUserAiTutorialFavoritesList(@Query("pageCurrent") int pageCurrent,
                                                 @Query("pageSize") int pageSize);

    /**
     * 收藏或取消收藏AI教程
     * @param body 请求体，包含教程ID等信息
     * @return 操作结果
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userAiTutorialFavorites/toggleUserAiTutorialFavorites")
    Call<ResponseBody> toggleUserAiTutorialFavorites(@Body okhttp3.RequestBody body);
}
