/*
 * Declares one Retrofit GET that fetches the points balance with its rights and returns the raw
 * body.
 */
package com.calmevik.galaxy.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PointsRequest {
    /**
     * 获取积分余额及权益
     * @return 积分余额及权益
     */
    @GET("coins/balance/balance_rights")
    Call<ResponseBody> getPointsHome();
}
