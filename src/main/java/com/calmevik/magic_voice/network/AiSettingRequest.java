/*
 * Retrofit service interface for AI rewrite, writing-style management, language lists, title
 * generation and translation. Each method returns an unexecuted Call carrying the raw
 * ResponseBody, so callers must enqueue or execute it and parse the body themselves; paths are
 * relative to the Retrofit base URL.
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

public interface AiSettingRequest {
  /**
   * One path serves listing, adding, editing and deleting styles, told apart only by HTTP method.
   */
  String TRANSFORM_STYLE_URL = "transform-style";
  @POST("rewrite")
  Call<ResponseBody> rewriteCommit(@Body RequestBody requestBody);
  @GET("manage-style")
  Call<ResponseBody> getStyleTagList();
  @GET(TRANSFORM_STYLE_URL)
  Call<ResponseBody> getManageStyleList(@QueryMap Map<String, String> map);
  @POST(TRANSFORM_STYLE_URL)
  Call<ResponseBody> addStyle(@Body RequestBody requestBody);
  @PUT(TRANSFORM_STYLE_URL)
  Call<ResponseBody> editStyle(@Body RequestBody requestBody);
  @DELETE(TRANSFORM_STYLE_URL)
  Call<ResponseBody> deleteStyle(@Query("id") int id);
  @GET("callTranslationLanguage/getCallTranslationLanguageList")
  Call<ResponseBody> getCallTranslationLanguageList(@QueryMap Map<String, Integer> map);
  @GET("language")
  Call<ResponseBody> getLanguageList();
  @POST("generateTitle")
  Call<ResponseBody> generateTitle(@Body RequestBody requestBody);
  @POST("baiduTranslation/translate")
  Call<ResponseBody> baiduTranslation(@Body RequestBody requestBody);
}
