package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 艺术画廊相关接口服务类
 */
public interface ArtGalleryRequest {

    /**
     * 获取艺术画廊列表(PictureShow)
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含艺术画廊列表的响应
     */
    @GET("content/picture-show/getPictureShowList")
    Call<ResponseBody> getGalaxyArtGalleryList(@Query("pageCurrent") int pageCurrent,
                                       @Query("pageSize") int pageSize);

    /**
     * 获取热门艺术品
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含热门艺术品的响应
     */
    @GET("artGallery/getPopularArtworks")
    Call<ResponseBody> getPopularArtworks(@Query("pageCurrent") int pageCurrent,
                                     @Query("pageSize") int pageSize);

    /**
     * 获取艺术画廊列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含艺术画廊列表的响应
     */
    @GET("artGallery/getArtGalleryList")
    Call<ResponseBody> getArtGalleryList(@Query("pageCurrent") int pageCurrent,
                                     @Query("pageSize") int pageSize);

    /**
     * 获取用户的艺术画廊列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含用户艺术画廊列表的响应
     */
    @GET("artGallery/getUserArtGalleryList")
    Call<ResponseBody> getUserArtGalleryList(@Query("pageCurrent") int pageCurrent,
                                         @Query("pageSize") int pageSize);

    /**
     * 插入艺术画廊内容
     * @param body 请求体，包含艺术画廊内容
     * @return 操作结果
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("artGallery/insertArtGallery")
    Call<ResponseBody> insertArtGallery(@Body okhttp3.RequestBody body);

    /**
     * 删除艺术画廊内容
     * @param body 请求体，包含ID等信息
     * @return 操作结果
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("artGallery/deleteArtGallery")
    Call<ResponseBody> deleteArtGallery(@Body okhttp3.RequestBody body);
    
    /**
     * 获取艺术画廊点赞列表
     * @param pageCurrent 页码
     * @param pageSize 每页大小
     * @return 包含艺术画廊点赞列表的响应
     */
    @GET("artGalleryThumb/getArtGalleryThumbList")
    Call<ResponseBody> getArtGalleryThumbList(@Query("pageCurrent") int pageCurrent,
                                      @Query("pageSize") int pageSize);
    
    /**
     * 点赞或取消点赞艺术画廊
     * @param body 请求体，包含点赞相关信息
     * @return 操作结果
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("artGalleryThumb/toggleArtGalleryThumb")
    Call<ResponseBody> toggleArtGalleryThumb(@Body okhttp3.RequestBody body);
}
