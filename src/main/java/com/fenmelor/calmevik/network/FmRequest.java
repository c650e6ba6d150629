/*
 * Radio favorites: lists saved stations with caller-supplied query parameters, toggles a station's
 * favorite state, and updates its custom name, the last two with JSON bodies the caller builds.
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

/**
 * Each map entry becomes one query parameter, and Retrofit rejects a null key or value before
 * sending.
 */
public interface FmRequest {

    // 获取收藏电台列表
    @GET("userDeviceRadioFavorite/getFavoriteList")
    Call<ResponseBody> getRadio(@QueryMap Map<String, String> map);

    // 收藏或者取消收藏
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("userDeviceRadioFavorite/toggleFavorite")
    Call<ResponseBody> collectRadio(@Body RequestBody body);

    // 重命名电台别名
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("userDeviceRadioFavorite/updateCustomName")
    Call<ResponseBody> renameRadio(@Body RequestBody body);

}
