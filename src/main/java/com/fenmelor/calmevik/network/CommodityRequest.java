package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Shop goods: lists, details, collecting, and the three kinds of order placed from a good.
 */
public interface CommodityRequest {
    // 提取商品(仓库提货)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order/extractCommodity")
    Call<ResponseBody> extractCommodity(@Body RequestBody body);

    // 创建虚拟商品订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order/insertVirtualOrder")
    Call<ResponseBody> insertVirtualOrder(@Body RequestBody body);

    // 创建订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order/insertOrder")
    Call<ResponseBody> insertOrder(@Body RequestBody body);

    // 收藏或取消收藏商品
    @GET("collect/addOrCancelCollect")
    Call<ResponseBody> addOrCancelCollect(@Query("commodityId") int commodityId);

    // 商品详情
    @GET("commodity/getCommodityDetails/{commodityId}")
    Call<ResponseBody> getCommodityDetails(@Path("commodityId") int commodityId);

    // 商品列表
    @GET("commodity/getCommodityList")
    Call<ResponseBody> getCommodityList(@QueryMap Map<String, String> map);
}
