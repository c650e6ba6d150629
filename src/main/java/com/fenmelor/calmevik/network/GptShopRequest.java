/*
 * Reads the app store: curated apps, the category list, and an app list filtered by query
 * parameters. The interface is package-private, so only classes in this package can refer to it.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

interface GptShopRequest {
    // 官方精选对象列表
    @GET("gptApp/getCuratedGptAppList")
    Call<ResponseBody> getCuratedGptAppList();

    // 应用角色分类列表
    @GET("gptAppCategory/getGptAppCategoryList")
    Call<ResponseBody> getGptAppCategoryList();

    // 商店应用列表
    @GET("gptApp/getGptAppList")
    Call<ResponseBody> getGptAppList(@QueryMap Map<String, String> map);
}
