/*
 * Declares Retrofit calls to insert, update, apply, delete and list a user's device DSP settings.
 * The first four post a caller-built JSON body, and every call returns the raw ResponseBody.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AudioTrackRequest {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceDspSetting/insert")
    Call<ResponseBody> addRadio(@Body RequestBody params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceDspSetting/update")
    Call<ResponseBody> modifyRadio(@Body RequestBody params);

    /**
     * Applying a stored setting is its own POST endpoint, separate from update.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceDspSetting/apply")
    Call<ResponseBody> useRadio(@Body RequestBody params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceDspSetting/delete")
    Call<ResponseBody> deleteAudio(@Body RequestBody params);

    /**
     * Filters go in as query parameters, one per map entry, and no body is sent.
     */
    @GET("userDeviceDspSetting/list")
    Call<ResponseBody> getAudioList(@QueryMap Map<String, String> params);

}
