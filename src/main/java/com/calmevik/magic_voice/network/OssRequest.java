/*
 * Retrofit call that fetches upload credentials from oss-upload/credential, with caller-chosen
 * query parameters.
 */
package com.calmevik.magic_voice.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface OssRequest {
  @GET("oss-upload/credential")
  Call<ResponseBody> getCredential(@QueryMap Map<String, String> map);
}
