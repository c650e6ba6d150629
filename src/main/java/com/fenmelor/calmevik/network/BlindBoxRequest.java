package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 盲盒接口
 */
public interface BlindBoxRequest {
    //获取盲盒列表
    @GET("box/getBoxList")
    Call<ResponseBody> getBoxList(@QueryMap Map<String, String> map);

    //    获取盲盒详情
    @GET("box/getBoxDetails/{boxId}")
    Call<ResponseBody> getBoxDetails(@Path("boxId") String id);

    //    开盒测试
    @GET("box/demoOpenBox/{boxId}")
    Call<ResponseBody> demoOpenBox(@Path("boxId") String boxId);

    //    获取盲盒里的价格商品
    @GET("box/getBoxPriceList")
    Call<ResponseBody> getBoxPriceList(@Query("boxId") int boxId);

    //    生成盲盒订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("boxOrder/createBoxOrder")
    Call<ResponseBody> createBoxOrder(@Body RequestBody body);

    //    删除盲盒订单
    @DELETE("boxOrder/deleteBoxOrder/{orderId}")
    Call<ResponseBody> deleteBoxOrder(@Path("orderId") String orderId);

    //    开盒
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("box/openBox")
    Call<ResponseBody> openBox(@Body RequestBody body);

    //    获取用户开盒记录
    @GET("box/getUserOpenBoxList")
    Call<ResponseBody> getUserOpenBoxList(@Query("pageCurrent") String pageCurrent);

    //    获取首抽盲盒
    @GET("box/firstDrawPopup/{boxId}")
    Call<ResponseBody> firstDrawPopup(@Path("boxId") String boxId);

    //    生成首抽订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("boxOrder/createFirstDrawBoxOrder")
    Call<ResponseBody> createFirstDrawBoxOrder(@Body RequestBody body);

    //    获取首页活动弹窗
    @GET("box/getActivePopup")
    Call<ResponseBody> getActivePopup();

    //    生成买三得二订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("boxOrder/createBuyThreeGetTwoFreeBoxOrder")
    Call<ResponseBody> createBuyThreeGetTwoFreeBoxOrder(@Body RequestBody body);

    //    结束买三得二
    @GET("boxOrder/exitBuyThreeGetTwoFreeBoxOrder")
    Call<ResponseBody> exitBuyThreeGetTwoFreeBoxOrder();


}
