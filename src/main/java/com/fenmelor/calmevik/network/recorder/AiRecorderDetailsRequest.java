package com.fenmelor.calmevik.network.recorder;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiRecorderDetailsRequest {
    // 获取Todo的元数据
    @GET("callRecordTodo/getCallRecordTodoList")
    Call<ResponseBody> getCallRecordTodoList(@Query("recordId") int recordId);

    // 获取AI呼叫总结的元数据
    @GET("callRecordSummary/getCallRecordSummary")
    Call<ResponseBody> getCallRecordSummary(@Query("recordId") int recordId);

    /**
     * The RequestBody is passed on unconverted, so it must already hold the JSON text.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("callRecordTodo/toggleCallRecordTodoCompletion")
    Call<ResponseBody> toggleCallRecordTodoCompletion(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("callRecordTodo/generateTodo")
    Call<ResponseBody> generateTodo(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("callRecordSummary/generateSummary")
    Call<ResponseBody> generateSummary(@Body RequestBody body);
}
