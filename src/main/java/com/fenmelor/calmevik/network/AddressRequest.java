/*
 * Declares Retrofit calls for creating, updating, listing and deleting addresses, each returning
 * the raw ResponseBody unparsed.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface AddressRequest {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("address/updateAddress")
    Call<ResponseBody> updateAddress(@Body RequestBody params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("address/insertAddress")
    Call<ResponseBody> insertAddress(@Body RequestBody params);

    @GET
    Call<ResponseBody> getAddressList(@Url String subUrl);

    /**
     * The int is written into the path, e.g. 42 gives address/deleteAddress/42.
     */
    @DELETE("address/deleteAddress/{addressId}")
    Call<ResponseBody> deleteAddress(@Path("addressId") int addressId);
}
