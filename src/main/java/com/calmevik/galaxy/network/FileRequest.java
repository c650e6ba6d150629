package com.calmevik.galaxy.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件相关接口服务类
 */
public interface FileRequest {

    /**
     * 上传文件
     *
     * @return 请求成功
     */
    @Multipart
    @POST("content/file")
    Call<ResponseBody> postFile(@PartMap Map<String, okhttp3.RequestBody> map);

    /**
     * 下载文件
     * <p>
     * 通过文件获取原始流数据。
     *
     * @return 文件流对象
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * 上传文件
     */
    @POST("file/uploadFile")
    Call<ResponseBody> uploadFile(@Body okhttp3.RequestBody body);

    /**
     * 上传多个文件
     */
    @POST("file/uploadMultiFile")
    Call<ResponseBody> uploadMultiFile(@Body okhttp3.RequestBody body);


}
