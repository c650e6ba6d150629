/*
 * Declares Retrofit calls that save, modify, delete and list a user's device sleep alarms and
 * fetch the ringtone list. Every write posts a caller-built JSON body, and each call returns the
 * raw ResponseBody.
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

public interface AlarmRequest {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceSleepAlarm/insertUserDeviceSleepAlarm")
    Call<ResponseBody> saveAlarm(@Body RequestBody params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceSleepAlarm/updateUserDeviceSleepAlarm")
    Call<ResponseBody> modifyAlarm(@Body RequestBody params);

    /**
     * Deletion is a POST with a JSON body rather than an HTTP DELETE.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("userDeviceSleepAlarm/deleteUserDeviceSleepAlarm")
    Call<ResponseBody> deleteAlarm(@Body RequestBody params);

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("userDeviceSleepAlarm/getUserDeviceSleepAlarmList")
    Call<ResponseBody> getAlarmList(@QueryMap Map<String, String> params);

    @GET("sleepAlarmRingtone/list")
    Call<ResponseBody> getVoiceList();
}
