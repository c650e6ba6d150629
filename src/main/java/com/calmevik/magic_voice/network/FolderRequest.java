/*
 * Retrofit create, update, delete and list calls, all on the doc-file path that DocFileRequest
 * also uses, with an int id for deletion and raw response bodies.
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

public interface FolderRequest {
  static final String FOLDER_URL = "doc-file";

  @POST(FOLDER_URL)
  Call<ResponseBody> addAudioFile(@Body RequestBody requestBody);

  @DELETE(FOLDER_URL)
  Call<ResponseBody> deleteAudioFile(@Query("id") int id);

  @PUT(FOLDER_URL)
  Call<ResponseBody> editAudioFile(@Body RequestBody requestBody);

  @GET(FOLDER_URL)
  Call<ResponseBody> getAudioFileList(@QueryMap Map<String, String> map);
}
