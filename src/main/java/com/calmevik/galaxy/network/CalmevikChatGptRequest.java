/*
 * Declares Retrofit endpoints for AI chat: instruction lists and categories, chat history and
 * titles, quota, member packages, model categories, sending messages, summaries, feedback and
 * deleting chats. Every method returns an unparsed Call<ResponseBody>, so callers must execute or
 * enqueue it and decode the body themselves. Relative paths resolve against the base URL of the
 * Retrofit instance that creates the proxy. The POST methods take a prebuilt okhttp3.RequestBody
 * and declare JSON Content-Type and Accept headers.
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

/**
 * ChatGPT相关接口服务类
 */
public interface CalmevikChatGptRequest {

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with an
     * exception when the request is built.
     */
    @GET("chatgpt/getChatgptInstructionListV2")
    Call<ResponseBody> getChatgptInstructionList(@QueryMap Map<String, String> map);

    @GET("chatgpt/getChatgptInstructionClassifyList")
    Call<ResponseBody> getChatgptInstructionClassifyList();

    @GET("chatgpt/getChatgptUserChatList")
    Call<ResponseBody> getChatgptUserChatList(@QueryMap Map<String, String> map);
    @GET("chatgpt/getChatgptUserChatListByTitleId")
    Call<ResponseBody> getChatgptUserChatListByTitleId(@QueryMap Map<String, String> map);

    /**
     * The query string is taken entirely from the map, so an empty map sends the request with no
     * parameters.
     */
    @GET("chatgpt/getChatgptUserChatTitleList")
    Call<ResponseBody> getChatgptUserChatTitleList(@QueryMap Map<String, String> map);
    @GET("chatgpt/getChatgptUserChatTitleWithContentList")
    Call<ResponseBody> getChatgptUserChatTitleWithContentList(@QueryMap Map<String, String> map);

    @GET("chatgpt/getRecentlyUsedChatgptInstructionListV2")
    Call<ResponseBody> getRecentlyUsedChatgptInstructionList();

    @GET("chatgpt/getUserChatgptDetail")
    Call<ResponseBody> getUserChatgptDetail();

    @GET("chatgpt/getChatgptMemberPackageList")
    Call<ResponseBody> getChatgptMemberPackageList();

    /**
     * This path sits outside the chatgpt prefix used by most methods here, but it still resolves
     * against the same base URL.
     */
    @GET("userQuota/getUserQuota")
    Call<ResponseBody> getUserQuota();

    @GET("chatgpt/generateConversationId")
    Call<ResponseBody> generateConversationId();

    @GET("aiModelCategory/getAiModelCategoriesWithModels")
    Call<ResponseBody> getAiModelCategoriesWithModelList();

    /**
     * <p>
     * 将用户的聊天请求发送给AI。
     *
     * @param body - sessionId, content, instructionId
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/insertChatgptUserChatV2")
    Call<ResponseBody> insertChatgptUserChatV2(@Body okhttp3.RequestBody body);

    /**
     * <p>
     * 将用户的聊天请求发送给AI。
     *
     * @param body - sessionId, content, instructionId
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/insertChatgptUserChat")
    Call<ResponseBody> insertChat(@Body okhttp3.RequestBody body);

    /**
     * Posts to the same path, with the same headers, as insertChatgptUserChatV2 above.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/insertChatgptUserChatV2")
    Call<ResponseBody> insertChatV2(@Body okhttp3.RequestBody body);

    /**
     * The caller builds the whole request body; this method only fixes the path and the JSON
     * headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/generateChatgptUserChatSummary")
    Call<ResponseBody> generateChatgptUserChatSummary(@Body okhttp3.RequestBody body);

    /**
     * <p>
     *
     * @param body - titleId,rate,feedback
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("feedback/insertAiChatFeedback")
    Call<ResponseBody> insertAiChatFeedback(@Body okhttp3.RequestBody body);

    /**
     * 删除对话
     *
     * @return 返回成功
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/deleteChatgptUserChat")
    Call<ResponseBody> deleteChat(@Body okhttp3.RequestBody body);
}
