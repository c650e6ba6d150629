/*
 * Three file transfers: a multipart upload to a URL chosen by the caller, a body upload to
 * file/uploadMultiFile, and a download from a URL given at call time.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileRequest {
    //上传语音文件
    @Multipart
    @POST
    Call<ResponseBody> postFile(@Url String url, @PartMap Map<String, RequestBody> recordings);

    // GPT图像识别转文字文件上传
    @POST("file/uploadMultiFile")
    Call<ResponseBody> uploadMultiFile(@Body RequestBody requestBody);

    // 文件下载
    @Streaming
    @GET
    @Headers("isFixUrl:true")
    Call<ResponseBody> download(@Url String url);


}
