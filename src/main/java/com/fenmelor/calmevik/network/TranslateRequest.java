/*
 * Translation calls: listing, searching, inserting and deleting stored translation content; online
 * and machine text translation; the language list; and simultaneous interpretation records.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * baiduTranslation is overloaded on one path, so the argument type picks the request: a Map sends
 * a GET with query parameters and a RequestBody sends a JSON POST. deleteTranslationContent
 * deletes through a GET. The three simultaneous interpretation methods share one path and differ
 * only in HTTP method: POST saves with a body, while DELETE and GET send only query parameters.
 */
public interface TranslateRequest {
    // 获取在线翻译列表
    @GET("translationContent/getTranslationContentList")
    Call<ResponseBody> getTranslationContentList(@QueryMap Map<String, String> map);

    // 执行在线翻译（GET参数）
    @GET("baiduTranslation/translate")
    Call<ResponseBody> baiduTranslation(@QueryMap Map<String, String> map);

    // 执行在线翻译
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("baiduTranslation/translate")
    Call<ResponseBody> baiduTranslation(@Body RequestBody body);

    // 获取百度翻译语言列表
    @GET("translationLanguage/getTranslationLanguageList")
    Call<ResponseBody> getTranslationLanguageList();

    // 搜索语音翻译列表
    @GET("translationContent/getTranslationContentListByQueryName")
    Call<ResponseBody> getTranslationContentListByQueryName(@QueryMap Map<String, String> map);

    // 删除语音翻译记录
    @GET("translationContent/deleteTranslationContent")
    Call<ResponseBody> deleteTranslationContent(@QueryMap Map<String, String> map);

    // 插入翻译内容
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("translationContent/insertTranslationContent")
    Call<ResponseBody> insertTranslationContent(@Body RequestBody body);

    // api机械翻译
    @GET("machineTranslation/textTranslate?")
    Call<ResponseBody> textTranslate(@QueryMap Map<String, String> map);


    //同声翻译部分接口
    // 保存同声翻译数据
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("simultaneousInterpretationRecord")
    Call<ResponseBody> insertAudioTranslation(@Body RequestBody body);

    // 删除同声翻译
    @DELETE("simultaneousInterpretationRecord")
    Call<ResponseBody> deleteAudioTranslation(@QueryMap Map<String, String> map);

    // 同声翻译数据列表
    @GET("simultaneousInterpretationRecord")
    Call<ResponseBody> getAudioTranslationList(@QueryMap Map<String, String> map);

}
