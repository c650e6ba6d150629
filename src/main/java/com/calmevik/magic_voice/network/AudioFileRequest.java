/*
 * Retrofit endpoints for audio files: listing (general and TTS), create, update, delete, a
 * file-name check, recognition and retrying a failed TTS job. All return an unexecuted Call with
 * the raw ResponseBody for the caller to run and parse.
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

public interface AudioFileRequest {
  /**
   * Shared path for the create, update, delete and general list calls; the other calls use
   * sub-paths under it.
   */
  String AUDIO_FILE_URL = "audio-file";

  @GET("audio-file/tts-file")
  Call<ResponseBody> getTTSAudioFileList(@QueryMap Map<String, String> map);

  @GET(AUDIO_FILE_URL)
  Call<ResponseBody> getAudioFileList(@QueryMap Map<String, String> map);

  @POST(AUDIO_FILE_URL)
  Call<ResponseBody> addAudioFile(@Body RequestBody requestBody);

  @PUT(AUDIO_FILE_URL)
  Call<ResponseBody> editAudioFile(@Body RequestBody requestBody);

  @DELETE(AUDIO_FILE_URL)
  Call<ResponseBody> deleteAudioFile(@Query("id") long id);

  @GET("audio-file/checkFileNameExists")
  Call<ResponseBody> checkFileNameExists(@Query("fileName") String fileName, @Query("audioType") int audioType);


  @POST("audio-file/recognize")
  Call<ResponseBody> recognize(@Body RequestBody requestBody);

  @POST("audio-file/tts/fail-retry")
  Call<ResponseBody> failRetry(@Body RequestBody requestBody);
}
