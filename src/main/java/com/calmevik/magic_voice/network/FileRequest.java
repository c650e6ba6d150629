/*
 * Retrofit endpoints for raw file transfer: downloading from a URL given per call and uploading
 * files as multipart parts or as a prebuilt body.
 */
package com.calmevik.magic_voice.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileRequest {
  @GET
  @Streaming
  Call<ResponseBody> download(@Url String url);

  @POST("content/file")
  @Multipart
  Call<ResponseBody> postFile(@PartMap Map<String, RequestBody> map);

  @POST("file/uploadMultiFile")
  Call<ResponseBody> uploadMultiFile(@Body RequestBody requestBody);
}
