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
 * 优惠卷接口
 */
public interface CouponRequest {
    //    用户新增优惠卷
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("coupon/addReceiveCoupon")
    Call<ResponseBody> addReceiveCoupon(@Body RequestBody body);

    //    获取用户优惠卷列表
    @GET("coupon/getUserCouponList")
    Call<ResponseBody> getUserCouponList(@Query("couponState") int status);


}
