package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Membership screen: the member's packages, and the order that a payment starts from.
 */
public interface NewMemberRequest {
    // 会员信息
    @GET("member/getNewMemberInfo")
    Call<ResponseBody> getNewMemberInfo();

    // 创建订单,获取支付信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("member/getOrderInfo")
    Call<ResponseBody> getOrderInfo(@Body RequestBody body);
}
