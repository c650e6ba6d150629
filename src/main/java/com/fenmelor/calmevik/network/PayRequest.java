/*
 * WeChat and Alipay payment calls: creating a WeChat order, a step before a commodity purchase,
 * and querying trade status. All of them are GETs that send their arguments as query parameters.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * wxPayOrder and wxPayOrderQuery take the same orderId and payType pair and differ only in path.
 */
public interface PayRequest {
    // 微信支付下单
    @GET("wxPay/createWxPayOrder")
    Call<ResponseBody> wxPayOrder(@Query("orderId") int orderId, @Query("payType") int payType);

    // 商品购买支付前置
    @GET("aliPayNew/beforeCommodityPay")
    Call<ResponseBody> beforeCommodityPay(@QueryMap Map<String, String> map);

    // 查询微信支付订单
    @GET("wxPay/orderTradeQuery")
    Call<ResponseBody> wxPayOrderQuery(@Query("orderId") int orderId, @Query("payType") int payType);

    // 查询支付宝支付订单
    @GET("aliPayNew/orderTradeQuery")
    Call<ResponseBody> aliPayOrderQuery(@Query("orderId") int orderId, @Query("payType") int payType);
}
