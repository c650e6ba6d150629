/*
 * Declares Retrofit endpoints under content/ for chat instructions, chat history, conversation
 * ids, chat deletion and image generations. It also declares three methods that take a
 * caller-supplied URL: closeSse, gptAppChat and sendChat. These use @Url, so the passed string
 * replaces the relative path, and an absolute URL replaces the base URL as well. The same three
 * also send a base:chat header. Every method returns a raw Call<ResponseBody> for the caller to
 * run and parse.
 */
package com.calmevik.galaxy.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * ChatGPT相关接口服务类
 */
public interface ChatGptRequest {

    /**
     * 获取ChatGPT指令
     * @param map 请求参数，如页码等
     * @return 包含ChatGPT指令的响应
     */
    @GET("content/instruction/getInstructionList")
    Call<ResponseBody> getChatgptInstructionList(@QueryMap Map<String, String> map);

    /**
     * 获取ChatGPT指令分类列表
     * @return 包含指令分类的响应
     */
    @GET("content/instructionClassify/getInstructionClassifyList")
    Call<ResponseBody> getChatgptInstructionClassifyList();

    /**
     * All query parameters come from the map. Each entry becomes one parameter, and Retrofit
     * rejects null keys or values.
     */
    @GET("content/chat/getChatList")
    Call<ResponseBody> getChatgptUserChatList(@QueryMap Map<String, String> map);

    /**
     * 获取ChatGPT最近使用的指令列表
     * @return 包含最近使用的指令列表的响应
     */
    @GET("content/instruction/getRecentlyUsedInstructionList")
    Call<ResponseBody> getRecentlyUsedChatgptInstructionList();

    /**
     * 生成对话ID
     * @return 包含生成的对话ID的响应
     */
    @GET("content/chat/generateConversationId")
    Call<ResponseBody> generateConversationId();

    /**
     * 关闭SSE连接
     * @param url 请求URL
     * @return 响应
     */
    @GET
    @Headers("base:chat")
    Call<ResponseBody> closeSse(@Url String url);

    /**
     * 发送聊天消息，并获取ChatGPT的回复
     *
     * @param url 请求URL
     * @param body 请求体，包含用户消息等信息
     * @return 响应
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "base:chat"})
    @POST
    Call<ResponseBody> gptAppChat(@Url String url, @Body okhttp3.RequestBody body);

    /**
     * Declared the same way as gptAppChat: the url argument supplies the target path or full URL.
     * The body is sent as given, with the base:chat header alongside the JSON headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "base:chat"})
    @POST
    Call<ResponseBody> sendChat(@Url String url, @Body okhttp3.RequestBody body);

    /**
     * 插入聊天记录
     * <p>
     * 将用户的聊天请求发送给AI。
     *
     * @param body -
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("content/chat/insertChat")
    Call<ResponseBody> insertChat(@Body okhttp3.RequestBody body);

    /**
     * 删除对话
     *
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("content/chat/deleteChat")
    Call<ResponseBody> deleteChat(@Body okhttp3.RequestBody body);

    /**
     * 获取AI 作画图片列表
     *
     * @param body 参数
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("content/chatgpt/generations")
    Call<ResponseBody> generations(@Body okhttp3.RequestBody body);
}
