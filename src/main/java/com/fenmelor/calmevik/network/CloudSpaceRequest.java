/*
 * Retrofit calls for cloud storage: the user's current space, the package list in plain and v2
 * coupon-priced forms, and a v2 order POST with a JSON body.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method returns an unsent Call with a raw body.
 */
public interface CloudSpaceRequest {
    //    获取用户用户云空间详情
    @GET("cloud/getUserCloudDetails")
    Call<ResponseBody> getUserCloudDetails();

    //    获取云空间列表
    @GET("cloudPackage/getCloudPackageList")
    Call<ResponseBody> getCloudPackageList();

    //    订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cloudPackageOrder/v2/createCloudPackageOrder")
    Call<ResponseBody> createCloudPackageOrder(@Body RequestBody body);

    //    获取云空间 带优惠券价格
    @GET("cloudPackage/v2/getCloudPackageList")
    Call<ResponseBody> getNewCloudPackageList();

}
