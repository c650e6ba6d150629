/*
 * Profile-area calls: the collection list by page, coupons filtered by state, and creating
 * feedback and adding feedback messages through JSON POSTs.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The int parameters are primitive, so a value is always sent, written as decimal text; for
 * example, pageCurrent 2 gives ?pageCurrent=2.
 */
public interface MeRequest {
    // 获取收藏列表
    @GET("collect/getCollectList")
    Call<ResponseBody> getCollectList(@Query("pageCurrent") int pageCurrent);

    // 用户优惠卷列表
    @GET("coupon/getUserCouponList")
    Call<ResponseBody> getUserCouponList(@Query("couponState") int couponState);

    // 创建反馈内容(获取反馈单号)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("feedback/insertFeedback")
    Call<ResponseBody> insertFeedback(@Body RequestBody body);

    // 创建反馈留言
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("feedback/addMessage")
    Call<ResponseBody> addMessage(@Body RequestBody body);
}
