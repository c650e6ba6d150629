/*
 * Sends POST or GET requests to a URL given at call time, each tagged with an isFixUrl header; an
 * absolute URL replaces the base URL and a relative one resolves against it.
 */
package com.fenmelor.calmevik.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FixUrlRequest {
    // post请求
    @POST
    @Headers("isFixUrl:true")
    Call<ResponseBody> sendFixUrlPostRequest(@Url String url, @Body RequestBody body);

    // GET请求
    @GET
    @Headers("isFixUrl:true")
    Call<ResponseBody> sendFixUrlGetRequest(@Url String url);

}
