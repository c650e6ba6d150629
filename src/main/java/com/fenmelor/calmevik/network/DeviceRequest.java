/*
 * Retrofit calls for user devices and related data: themes and theme categories, adding, editing,
 * deleting and unbinding devices, product lookups and material binding, guide images, stored
 * locations, current weather and operation video steps. Filters go out as query maps or single
 * parameters, and writes send a RequestBody built by the caller.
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
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only code in this package can use it. Deleting a device here is a GET with
 * the device id in the path, while unbinding is a PUT with a body; the PUT declares no
 * Content-Type header, so the type comes from the RequestBody's own media type.
 */
interface DeviceRequest {
    //获取设备主题列表
    @GET("deviceTheme/getDeviceThemeList")
    Call<ResponseBody> getDeviceThemeList(@QueryMap Map<String, String> map);

    //    获取设备主题分类列表
    @GET("deviceTheme/getDeviceThemeCategoryList")
    Call<ResponseBody> getDeviceThemeCategoryList(@QueryMap Map<String, String> map);

    //    用户添加设备
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userdevice/v3/insertUserDevice")
    Call<ResponseBody> insertUserDevice(@Body RequestBody requestBody);

    //    用户修改设备信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userdevice/updateUserDevice")
    Call<ResponseBody> updateUserDevice(@Body RequestBody requestBody);

    //    商品详情
    @GET("product/getProduct")
    Call<ResponseBody> getProduct(@QueryMap Map<String, String> map);

    //用户物料绑定
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("usercommodity/insertUserCommodity")
    Call<ResponseBody> insertUserCommodity(@Body RequestBody requestBody);

    //    获取功能说明列表
    @GET("deviceGuideImage/getDeviceGuideImageList")
    Call<ResponseBody> getDeviceGuideImageList(@QueryMap Map<String, String> map);

    //    用户最近使用设备主题列表
    @GET("deviceTheme/getRecentlyUsedDeviceThemeList")
    Call<ResponseBody> getRecentlyUsedDeviceThemeList(@QueryMap Map<String, String> map);

    //    获取用户设备上的地点
    @GET("userDeviceLocation/getUserDeviceLocation")
    Call<ResponseBody> getUserDeviceLocation(@QueryMap Map<String, String> map);

    //    添加用户设备上的地点
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceLocation/insertUserDeviceLocation")
    Call<ResponseBody> insertUserDeviceLocation(@Body RequestBody requestBody);

    //    删除设备接口
    @GET("userdevice/deleteById/{deviceId}")
    Call<ResponseBody> delDevice(@Path("deviceId") String deviceId);

    //    根据功能id获取商品列表
    @GET("product/getProductListByFunctionId")
    Call<ResponseBody> getProductListByFunctionId(@Query("functionCode") String functionCode);

    //    当前天气
    @GET("weather/current")
    Call<ResponseBody> getCurrentWeather(@QueryMap Map<String, String> map);

    //    视频步骤
    @GET("deviceOperationVideoStep/getDeviceOperationVideoStepList")
    Call<ResponseBody> getDeviceOperationVideoStepList(@QueryMap Map<String, String> map);

    //    解绑设备
    @PUT("device-sn/unbinding-device")
    Call<ResponseBody> unBindingDevice(@Body RequestBody body);


}
