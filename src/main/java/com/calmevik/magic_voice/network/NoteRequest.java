/*
 * Retrofit create, update, delete and list endpoints for notes, all on the note path and told
 * apart by HTTP method; list filters go in a query map and deletion takes an int id.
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

public interface NoteRequest {
  static final String NOTE = "note";

  @POST(NOTE)
  Call<ResponseBody> addNote(@Body RequestBody requestBody);

  @DELETE(NOTE)
  Call<ResponseBody> deleteNote(@Query("id") int id);

  @PUT(NOTE)
  Call<ResponseBody> editNote(@Body RequestBody requestBody);

  @GET(NOTE)
  Call<ResponseBody> getNoteList(@QueryMap Map<String, String> map);
}
