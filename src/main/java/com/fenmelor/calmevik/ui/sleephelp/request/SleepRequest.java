package com.fenmelor.calmevik.ui.sleephelp.request;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Sleep-aid endpoints: the home modules, the music and plan lists, and the listening and sleep
 * records. Query maps go into the URL; the two POST calls send a JSON body the caller has built.
 * The paths are named after the calls, under sleepAid/.
 */
public interface SleepRequest {

    @GET("sleepAid/module/list")
    Call<ResponseBody> getModuleList();

    @GET("sleepAid/module/page")
    Call<ResponseBody> getModulePage(@QueryMap Map<String, String> map);

    @GET("sleepAid/whiteNoisyType/page")
    Call<ResponseBody> getWhiteNoisyType(@QueryMap Map<String, String> map);

    @GET("sleepAid/music/page")
    Call<ResponseBody> getMusicPage(@QueryMap Map<String, String> map);

    @GET("sleepAid/musicPlan/listById")
    Call<ResponseBody> getMusicPlanListById(@Query("ids") int ids);

    @GET("sleepAid/musicPlan/page")
    Call<ResponseBody> getMusicPlanList(@QueryMap Map<String, String> map);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sleepAid/musicRecord/add")
    Call<ResponseBody> postMusicRecord(@Body RequestBody body);

    @GET("sleepAid/musicRecord/total")
    Call<ResponseBody> getMusicRecordTotal(@Query("startTime") String startTime, @Query("endTime") String endTime);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sleepAid/sleepRecord/add")
    Call<ResponseBody> postSleepRecord(@Body RequestBody body);

    @GET("sleepAid/sleepRecord/page")
    Call<ResponseBody> getSleepRecordList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("sleepAid/music/default")
    Call<ResponseBody> getAidMusicDefault();
}
