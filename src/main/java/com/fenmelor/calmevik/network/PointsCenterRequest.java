/*
 * Points center calls: the balance, the home page rights, the price list, the purchase record
 * list, and a JSON POST to coins/pay/v2/create. Despite its name, getPointsDetails is that POST,
 * so it sends a body the caller builds instead of only reading.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PointsCenterRequest {
    // 获取积分余额
    @GET("coins/balance/get")
    Call<ResponseBody> getPointsBalance();

    // 获取积分中心首页
    @GET("coins/balance/balance_rights")
    Call<ResponseBody> getPointsHome();

    // 获取积分商品列表
    @GET("coins/pay/price")
    Call<ResponseBody> getPointsList();

    // 获取购买积分详情
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("coins/pay/v2/create")
    Call<ResponseBody> getPointsDetails(@Body RequestBody body);

    // 获取购买积分记录
    @GET("coins/pay/orders")
    Call<ResponseBody> getPointsSuccessList(@QueryMap Map<String, String> map);
}
