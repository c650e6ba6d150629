/*
 * Retrofit declarations for the call-record service. The paths are relative to the client's base
 * URL, and the four GET calls send their map entries as query parameters. insertCallRecord posts a
 * JSON body, and every call returns the raw ResponseBody for the caller to parse.
 */
package com.fenmelor.calmevik.ui.recorder;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The language-list call takes Integer query values, while the other GET calls take strings.
 */
public interface RecorderRequest {
    /**
     * 查询通话合成记录列表
     */
    @GET("callRecord/getCallRecordList")
    Call<ResponseBody> getCallRecordList(@QueryMap Map<String, String> map);

    /**
     * 删除通话合成记录（单个）
     */
    @GET("callRecord/deleteCallRecord")
    Call<ResponseBody> deleteCallRecord(@QueryMap Map<String, String> map);

    /**
     * 查询支持通话翻译的语种
     */
    @GET("callTranslationLanguage/getCallTranslationLanguageList")
    Call<ResponseBody> getCallTranslationLanguageList(@QueryMap Map<String, Integer> map);

    /**
     * 插入通话合成记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("callRecord/insertCallRecord")
    Call<ResponseBody> insertCallRecord(@Body RequestBody body);


    /**
     * 查询通话合成记录列表(关键字)
     */
    @GET("callRecord/getCallRecordListByQueryName")
    Call<ResponseBody> getCallRecordListByQueryName(@QueryMap Map<String, String> map);
}
