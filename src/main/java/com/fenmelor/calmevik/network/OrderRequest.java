/*
 * Order and gift warehouse calls: listing orders, getting details and logistics, confirming
 * receipt, and cancelling and deleting orders, plus listing and deleting warehouse gifts and
 * converting them to points. Only the two deletes use DELETE, and all the other methods,
 * cancelOrder and confirmReceipt included, use GET.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderRequest {

    // 删除订单
    @DELETE("order/deleteOrder")
    Call<ResponseBody> deleteOrder(@QueryMap Map<String, String> map);

    // 获取物流信息
    @GET("order/getLogistics/{orderId}")
    Call<ResponseBody> getLogistics(@Path("orderId") String orderId);

    // 确认收获
    @GET("order/confirmReceipt/{orderId}")
    Call<ResponseBody> confirmReceipt(@Path("orderId") String orderId);

    // 兑换礼物列表
    @GET("warehouse/getWarehouseList")
    Call<ResponseBody> getWarehouseList(@QueryMap Map<String, String> map);

    // 删除礼物
    @DELETE("warehouse/deleteWarehouse/{id}")
    Call<ResponseBody> deleteWarehouse(@Path("id") int id);

    // 转积分
    @GET("warehouse/conversionIntegral")
    Call<ResponseBody> conversionIntegral(@Query("id") int id);

    // 获取订单列表
    @GET("order/getOrderList")
    Call<ResponseBody> getOrderList(@QueryMap Map<String, String> map);

    // 取消订单
    @GET("order/cancelOrder")
    Call<ResponseBody> cancelOrder(@QueryMap Map<String, String> map);

    // 获取订单详情
    @GET("order/getOrderDetails/{orderId}")
    Call<ResponseBody> getOrderDetails(@Path("orderId") int orderId);
}
