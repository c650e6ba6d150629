/*
 * Retrofit create, update, delete and list endpoints for document files on the doc-file path, told
 * apart by HTTP method, plus a check whether a file name already exists; responses are raw bodies.
 */
package com.calmevik.magic_voice.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DocFileRequest {
  static final String DOC_FILE = "doc-file";

  @POST(DOC_FILE)
  Call<ResponseBody> addDocFile(@Body RequestBody requestBody);

  @DELETE(DOC_FILE)
  Call<ResponseBody> deleteDocFile(@Query("id") long id);

  @PUT(DOC_FILE)
  Call<ResponseBody> editDocFile(@Body RequestBody requestBody);

  @GET(DOC_FILE)
  Call<ResponseBody> getDocFileList(@QueryMap Map<String, String> map);

  @GET("doc-file/checkFileNameExists")
  Call<ResponseBody> checkFileNameExists(@Query("fileName") String fileName);
}
