/*
 * Queries OTA upgrade info for a product SKU, sending each map value as its toString text.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface OtaRequest {
    @GET("product/getProductSkuOtaUpgrade")
    Call<ResponseBody> getCheckOta(@QueryMap Map<String,Object> map);
}
