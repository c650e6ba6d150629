/*
 * Declares the distribution endpoints for two kinds of distributor, referral officers and expert
 * hosts: details, invite and withdrawal record lists, referral code entry, Alipay binding and
 * withdrawal. Each method only builds a Call that yields the raw ResponseBody, so callers must
 * execute or enqueue it and parse the JSON themselves. The paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates the proxy.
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
import retrofit2.http.QueryMap;

/**
 * On the POST methods, Retrofit applies the declared Content-Type of application/json in place of
 * whatever media type the RequestBody was built with; the query map entries become query
 * parameters, and Retrofit rejects a null key or value.
 */
public interface DistributionRequest {

    // 获取推荐官分销员详情
    @GET("referralOfficer/getReferralOfficerDetails")
    Call<ResponseBody> getReferralOfficerDetails();

    // 获取专家主播分销员详情
    @GET("expert/getExpertDetails")
    Call<ResponseBody> getExpertDetails();

    // 获取分销员邀请记录列表
    @GET("referralOfficer/getInviteRecordList")
    Call<ResponseBody> getInviteRecordList(@QueryMap Map<String, String> map);

    // 推荐官输入推荐码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("referralOfficer/enterReferralCode")
    Call<ResponseBody> enterReferralCode(@Body RequestBody body);

    // 推荐官绑定支付宝账号
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("referralOfficer/bindAlipayAccount")
    Call<ResponseBody> officerBindAlipayAccount(@Body RequestBody body);

    // 专家主播绑定支付宝账号
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("expert/bindAlipayAccount")
    Call<ResponseBody> masterBindAlipayAccount(@Body RequestBody body);

    // 获取推荐官提现记录列表
    @GET("referralOfficer/getWithdrawalList")
    Call<ResponseBody> getWithdrawalList(@QueryMap Map<String, String> map);

    // 推荐官分销员提现
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("referralOfficer/insertWithdrawal")
    Call<ResponseBody> officerInsertWithdrawal(@Body RequestBody body);

    // 专家主播提现
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("expert/insertWithdrawal")
    Call<ResponseBody> masterInsertWithdrawal(@Body RequestBody body);

}
