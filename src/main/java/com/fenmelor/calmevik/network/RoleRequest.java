/*
 * Chat role calls: a sound view lookup, deleting chat history with a JSON body, and creating a
 * room at a caller-given URL with query parameters.
 */
package com.fenmelor.calmevik.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RoleRequest {
    @GET("chat-role/get-sound-view")
    Call<ResponseBody> getSoundView(@QueryMap Map<String, String> map);

    // 删除聊天记录
    @HTTP(method = "DELETE", path = "chat-role/chat_history", hasBody = true)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Call<ResponseBody> deleteChatHistory(@Body RequestBody body);

    // 创建房间
    @GET
    Call<ResponseBody> createRoom(@Url String url, @QueryMap Map<String, String> map);
}
