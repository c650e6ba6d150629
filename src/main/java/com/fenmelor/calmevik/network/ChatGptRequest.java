/*
 * Retrofit declarations for the AI chat features: sending messages, conversation ids, chat and
 * image records, instruction lists, membership packages and orders, Alipay signing and its status,
 * exchange codes, quota and member coupons. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Every reply is a raw ResponseBody for the caller to
 * parse. GET calls pass filters as query parameters, while POST calls send a JSON RequestBody
 * built by the caller.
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
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ChatGptRequest {
    /**
     * Deprecated, so callers get a compiler warning; completions and chat carry the same three
     * headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "base:chat"})
    @POST("chatgpt/generations")
    @Deprecated
    //向ai发送消息
    Call<ResponseBody> generations(@Body RequestBody body);

    //获取订阅中心列表
    @GET("chatgpt/getChatgptMemberPackageListV4")
    Call<ResponseBody> getChatgptMemberPackageList(@Query("rechargeChannel") String rechargeChannel);

    //    生成订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/createChatgptMemberOrder")
    Call<ResponseBody> createChatgptMemberOrder(@Body RequestBody body);

    //    订单V2  google支付专用
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/v2/createChatgptMemberOrder")
    Call<ResponseBody> createGooglePayChatgptMemberOrder(@Body RequestBody body);

    //    生成会话id
    @GET("chatgpt/generateConversationId")
    Call<ResponseBody> generateConversationId();

    //  sse  wbs动态长链接
    @Headers({"base:chat"})
    @GET
    Call<ResponseBody> createSSE(@Url String sseUrl);


    //    获取分类指令列表
    @GET("chatgpt/getChatgptInstructionClassifyList")
    Call<ResponseBody> getChatgptInstructionClassifyList();

    //    产品说明
    @GET("chatgpt/getChatgptMemberCommentList")
    Call<ResponseBody> getChatgptMemberCommentList();

    //    会话记录
    @GET("chatgpt/getChatgptUserChatList")
    Call<ResponseBody> getChatgptUserChatList(@QueryMap Map<String, String> map);

    //    用户选中指令列表
    @GET("chatgpt/getChatgptInstructionList")
    Call<ResponseBody> getChatgptInstructionList(@QueryMap Map<String, String> map);

    //    生成图片记录
    @GET("chatgpt/getChatgptUserImageList")
    Call<ResponseBody> getChatgptUserImageList(@QueryMap Map<String, String> map);

    //    获取用户ai详情
    @GET("chatgpt/getUserChatgptDetail")
    Call<ResponseBody> getUserChatgptDetail();

    //    删除文本会话记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/deleteChatgptUserChat")
    Call<ResponseBody> deleteChatgptUserChat(@Body RequestBody body);

    //    删除生成图片记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/deleteChatgptUserImage")
    Call<ResponseBody> deleteChatgptUserImage(@Body RequestBody body);


    //    文本会话
    @GET("chatgpt/textChat")
    @Headers({"base:chat"})
    Call<ResponseBody> getGptTextChat(@QueryMap Map<String, String> map);

    //    兑换码激活
    @GET("chatgpt/activationExchangeCode")
    Call<ResponseBody> activationExchangeCode(@QueryMap Map<String, String> map);

    //    支付宝支付
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("aliPayNew/alipayAndSign")
    Call<ResponseBody> alipayAndSign(@Body RequestBody body);

    //    查询支付宝 订阅状态
    @GET("aliPayNew/querySign")
    Call<ResponseBody> querySign(@Query("signOrderId") long signOrderId);

    //    用户最近使用指令列表
    @GET("chatgpt/getRecentlyUsedChatgptInstructionList")
    Call<ResponseBody> getRecentlyUsedChatgptInstructionList();

    //    常规对话 类型1 快问快答
    @Headers({"Content-Type: application/json", "Accept: application/json", "base:chat"})
    @POST
    Call<ResponseBody> chat(@Url String api, @Body RequestBody requestBody);

    //    常规对话 类型1 快问快答
    @Headers({"Content-Type: application/json", "Accept: application/json", "base:chat"})
    @POST("chatgpt/completions")
    Call<ResponseBody> completions(@Body RequestBody requestBody);

    //    用户卡余额
    @GET("userQuota/getUserQuota")
    Call<ResponseBody> getUserQuota();

    //    优惠券接口 获取用户ai会员卷数量
    @GET("chatgpt/getChatgptUserMemberCouponCount")
    Call<ResponseBody> getChatgptUserMemberCouponCount();

    //    优惠券接口 获取用户ai会员卷列表
    @GET("chatgpt/getChatgptUserMemberCouponList")
    Call<ResponseBody> getChatgptUserMemberCouponList();

    //    优惠券接口 修改用户ai会员卷状态（使用、弃用）
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("chatgpt/updateChatgptUserMemberCouponState")
    Call<ResponseBody> updateChatgptUserMemberCouponState(@Body RequestBody body);
}
