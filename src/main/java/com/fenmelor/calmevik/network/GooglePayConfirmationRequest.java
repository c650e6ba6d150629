/*
 * Posts Google Play purchase confirmations to three endpoints, one each for permanent one-time,
 * consumable and subscription products, each with a JSON body the caller builds.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GooglePayConfirmationRequest {

    /**
     * These headers bind to the method below despite the comment between them, and the
     * Content-Type they declare overrides the RequestBody's own media type.
     */
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    // 一次性永久性商品谷歌支付确认
    @POST("googlePay/acknowledge")
    Call<ResponseBody> disposablePermanentGoods(@Body RequestBody body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    // 一次性消耗型商品谷歌支付确认
    @POST("googlePay/consumer")
    Call<ResponseBody> disposableConsumerGoods(@Body RequestBody body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    // 订阅商品谷歌支付确认
    @POST("googlePay/subscriptions/acknowledge")
    Call<ResponseBody> subscriptionsGoods(@Body RequestBody body);
}
