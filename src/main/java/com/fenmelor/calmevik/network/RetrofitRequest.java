/*
 * Turns each backend operation into a static method that builds a Retrofit call, serializes any
 * request object to a JSON body with one shared Gson, and hands the call to callEnqueue. The four
 * payment endpoints use unRepetitionCallEnqueue instead, which refuses a second call to a URL that
 * is still in flight. Both Retrofit instances share one interceptor that stamps every request with
 * the stored token, uid, region and theme, plus the serial and type of the connected device. The
 * enqueue helpers read the body as text, treat code 4011 as a forced logout that clears
 * preferences and posts an EventBus message, and otherwise parse into the caller's class. Results
 * and failures reach callers through ResultHandler's hooks in a fixed order, and nearly every
 * method first checks connectivity and calls only onAfterFailure when offline.
 */
package com.fenmelor.calmevik.network;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CreateFirstDrawBoxOrderBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.network.recorder.AiRecorderDetailsRequest;
import com.fenmelor.calmevik.network.recorder.GenerateRequestBody;
import com.fenmelor.calmevik.network.recorder.ToggleCallRecordTodoCompletionRequestBody;
import com.fenmelor.calmevik.network.request.AddAudioRequest;
import com.fenmelor.calmevik.network.request.AddCommentRequest;
import com.fenmelor.calmevik.network.request.AddMessageRequest;
import com.fenmelor.calmevik.network.request.AddReceiveCouponBody;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.request.AiMusicIDRequestBody;
import com.fenmelor.calmevik.network.request.AlipaySignRequestBody;
import com.fenmelor.calmevik.network.request.AppUpdateRequestBody;
import com.fenmelor.calmevik.network.request.BaiduTranslateRequest;
import com.fenmelor.calmevik.network.request.BindAlipayAccountRequest;
import com.fenmelor.calmevik.network.request.BindSnRequest;
import com.fenmelor.calmevik.network.request.ChargingbinUpdateRequest;
import com.fenmelor.calmevik.network.request.CollectRequest;
import com.fenmelor.calmevik.network.request.CompletionsRequest;
import com.fenmelor.calmevik.network.request.CreateBoxOrderBody;
import com.fenmelor.calmevik.network.request.CreateChatgptMemberOrderRequest;
import com.fenmelor.calmevik.network.request.CreateCloudPackageOrderBody;
import com.fenmelor.calmevik.network.request.CreatePlayListRequest;
import com.fenmelor.calmevik.network.request.DelRoleChatHistoryRequest;
import com.fenmelor.calmevik.network.request.DelRoleChatSingleHistoryRequest;
import com.fenmelor.calmevik.network.request.DeleteAlarmRequest;
import com.fenmelor.calmevik.network.request.DeleteAudioRequest;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserChatBody;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserImageBody;
import com.fenmelor.calmevik.network.request.EnterReferralCodeRequest;
import com.fenmelor.calmevik.network.request.ExtraInfoRequest;
import com.fenmelor.calmevik.network.request.GenerateImagesRequest;
import com.fenmelor.calmevik.network.request.GenerationsPicRequest;
import com.fenmelor.calmevik.network.request.GooglePayConfirmation;
import com.fenmelor.calmevik.network.request.InsertAudioTranslationRequest;
import com.fenmelor.calmevik.network.request.InsertFeedbackRequest;
import com.fenmelor.calmevik.network.request.InsertOrderRequest;
import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.fenmelor.calmevik.network.request.InsertTranslationContentRequest;
import com.fenmelor.calmevik.network.request.InsertUserCommodity;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.request.InsertUserDeviceLocation;
import com.fenmelor.calmevik.network.request.ModifyAlarmRequest;
import com.fenmelor.calmevik.network.request.ModifyAudioRequest;
import com.fenmelor.calmevik.network.request.MusicToPlayListRequest;
import com.fenmelor.calmevik.network.request.OneKeyLoginRequest;
import com.fenmelor.calmevik.network.request.OpenBoxBody;
import com.fenmelor.calmevik.network.request.PointsDetailsRequest;
import com.fenmelor.calmevik.network.request.SaveAlarmRequest;
import com.fenmelor.calmevik.network.request.ShareMusicRequest;
import com.fenmelor.calmevik.network.request.UpdateChatgptUserMemberCouponState;
import com.fenmelor.calmevik.network.request.UpdateMusicRequest;
import com.fenmelor.calmevik.network.request.UpdatePlayRecordRequest;
import com.fenmelor.calmevik.network.request.UserEmailLogin;
import com.fenmelor.calmevik.network.request.UserLogin;
import com.fenmelor.calmevik.network.request.WechatLoginRequestBody;
import com.fenmelor.calmevik.network.request.WithdrawalRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.BaseResult;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.CreationSongRequest;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.ExpansionSongRequest;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LyricsCreationSongRequest;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.PicCreationSongRequest;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.TaskCreationSongRequest;
import com.fenmelor.calmevik.newui.mine.LogOutCodeRequest;
import com.fenmelor.calmevik.newui.mine.VerificationCodeRequest;
import com.fenmelor.calmevik.payment.OrderDetailsBean;
import com.fenmelor.calmevik.ui.recorder.RecorderRequest;
import com.fenmelor.calmevik.ui.sleephelp.request.SleepRequest;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepMusicRecordRequest;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepRecordRequest;
import com.fenmelor.calmevik.util.ThemeManager;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.galaxy.network.PostRequest;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.MD5Util;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.FileNameMap;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * All state lives in static fields, so the in-flight request map, the device type and both
 * Retrofit instances are shared by the whole process and by every caller of these methods.
 */
public class RetrofitRequest {
    /**
     * One Gson instance works in both directions: it turns each request object into a JSON body,
     * and it parses each response string twice, first into BaseCommonResult and then into the
     * caller's class.
     */
    protected static final Gson gson = new Gson();
    /**
     * Written through updateRequestDeviceType and read by the interceptor on OkHttp's threads,
     * hence volatile. It starts empty and is never null, so the deviceType header always has a
     * value.
     */
    private volatile static String requestDeviceType="";

    /**
     * A null argument stores the empty string. Only requests that pass through the interceptor
     * after this call see the new value; calls already sent keep the header they were built with.
     */
    public static void updateRequestDeviceType(String deviceType) {
        requestDeviceType=deviceType!=null?deviceType:"";
    }

    /**
     * Private, and read only by the interceptor when it writes the deviceType header.
     */
    private static String getRequestDeviceType() {
        return requestDeviceType;
    }
    /**
     * Chooses the value of the deviceSn header. A non-empty BluetoothDeviceViewModel.connectingSN
     * wins. Otherwise, if a ring is connected and reports a non-empty MAC, that MAC is returned in
     * lower case. Otherwise the result is the empty string. Example: with no serial and a ring MAC
     * of AA:BB:CC:DD:EE:FF, the header becomes aa:bb:cc:dd:ee:ff.
     */
    private static String getRequestDeviceSn(){
        if (!TextUtils.isEmpty(BluetoothDeviceViewModel.connectingSN)){
            return BluetoothDeviceViewModel.connectingSN;
        }else if (RingConnectionManager.isConnected()){
            // The MAC is read once into a local, so the emptiness check and the returned value
            // come from the same read.
            final String mac=RingConnectionManager.getConnectedMac();
            if (!TextUtils.isEmpty(mac)){
                return mac.toLowerCase();
            }
        }
        return "";
    }
    /**
     * Runs for every request on both Retrofit instances and rebuilds the headers each time from
     * current state. A token saved after login, a new region or a theme switch therefore applies
     * to the next request without recreating Retrofit.
     */
    private static Interceptor interceptor = chain -> {
        String channelName = RetrofitManage.getChannelNameFromAndroidManifest();
        // With nothing stored, token falls back to the empty string, regionCode to 86 and uid to
        // 0. A logged-out user still sends all three headers, with uid as the text 0.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        String regionCode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "regionCode", "86");
        int uid = (Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        // Theme mode 2 maps to the header value dark; every other mode, including one this code
        // does not know, sends light.
        int themeMode = ThemeManager.getThemeMode(MyApplication.getInstance());
        Request originalRequest = chain.request();
        // header() replaces any existing value of the same name, so these eleven headers override
        // anything an endpoint set itself. The original method and body are carried over unchanged
        // onto the rebuilt request.
        return chain.proceed(originalRequest.newBuilder()
                .header("User-Agent", "com.fenmelor.calmevik")
                .header("token", token)
                .header("channelName", channelName)
                .header("regionCode", regionCode)
                .header("lang", RetrofitManage.getDefLanguage())
                .header("appVersion", AppUtil.getVerName(MyApplication.getInstance()))
                .header("osType", "Android")
                .header("deviceSn", getRequestDeviceSn())
                .header("deviceType", getRequestDeviceType())
                .header("uid", uid+"")
                .header("theme", themeMode == 2 ? "dark" : "light") // 主题支持
                .method(originalRequest.method(), originalRequest.body())
                .build());
    };
    //通过token获取Retrofit对象
    protected static final Retrofit retrofit = RetrofitManage.createRetrofit("https://app.service.example/mystery/", interceptor);
    //通过token获取Retrofit ChatGpt对象
    protected static final Retrofit chatGptRetrofit = RetrofitManage.createChatGptRetrofit("https://cg.service.example/api/", interceptor);

    /**
     * 防止同一操作(同一地址唯一id)重复提交
     * 请求开始时记录在map中，请求结束后从map中移除，未结束前同一地址的请求不会再次发出
     */
    private static HashMap requestMap = new HashMap();

    private static final long DEBOUNCE_INTERVAL_MS = 6 * 1000;
    private static long lastdisposableGoogleOrderTime = 0;

    /**
     * 获取进行MD5加密后的地址id
     */
    private static String getRequestKey(Call<ResponseBody> call) {
        // The key is the MD5Util hash of the full URL string, query included, and the body is
        // ignored. Two POSTs to the same path with different JSON therefore share a key, while
        // GETs that differ only in a query parameter get different keys.
        try {
            return MD5Util.get32BitUpper(call.request().url().toString());
        } catch (Exception e) {
            // A failure from the hashing helper is rethrown unchecked. It surfaces wherever the
            // key was asked for: in the caller of unRepetitionCallEnqueue, or inside the network
            // callback that is clearing the entry.
            throw new RuntimeException(e);
        }
    }

    /**
     * Enqueues a call unless a call with the same URL key is still in flight. The entry is added
     * before enqueueing and removed on each completion path that follows, so a second tap during a
     * slow payment request is turned away. A rejected call is never enqueued, and its handler sees
     * only onAfterFailure, with no onBeforeResult or onFailure.
     */
    protected static <T extends BaseResult> Call unRepetitionCallEnqueue(Call<ResponseBody> call, final Class<T> clazz, final ResultHandler<T> callback) {
        String md5Key = getRequestKey(call);
        // Only the presence of the key is tested. The start time stored as its value, in
        // milliseconds, is not read anywhere in this class.
        if (requestMap.get(md5Key) == null) {
            requestMap.put(md5Key, System.currentTimeMillis());
        } else {
            callback.onAfterFailure();
            // The same call object comes back whether or not it was enqueued, so the return value
            // alone does not tell a rejection from an accepted request.
            return call;
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Fires as soon as any HTTP response arrives, before the body is inspected.
                // Callers can end progress UI here whatever the outcome turns out to be.
                callback.onBeforeResult();
                ResponseBody body = response.body();
                // Retrofit leaves body() null for non-2xx statuses, so an HTTP error lands here.
                // The key is cleared first because this branch returns before the removal at the
                // end of the method.
                if (body == null) {
                    requestMap.remove(getRequestKey(call));
                    callback.onServerError();
                    callback.onAfterFailure();
                    return;
                }
                try {
                    // string() reads the whole body into memory and closes it, so the body can be
                    // read only once. The same text is then parsed twice below.
                    String result = body.string();
                    // The first parse reads only the shared envelope, code and msg, whatever the
                    // caller's class is. That is what lets the logout check below work for every
                    // endpoint.
                    BaseCommonResult baseCommonResult = gson.fromJson(result, BaseCommonResult.class);

                    // Gson returns null for an empty string instead of throwing. For an empty body
                    // the envelope is null, and the else branch delivers onResult(null).
                    if (!TextUtils.isEmpty(result)) {
                        if (baseCommonResult != null && baseCommonResult.getMsg() != null) {
                            LogUtil.d("网络回调callEnqueue：" + baseCommonResult.getMsg());
                        }
                        // Code 4011 ends the session. The key is released, all shared preferences
                        // are cleared and a MessageWrap with code 4012 is posted. Both onResult
                        // and onAfterFailure are skipped, so the handler sees only onBeforeResult.
                        if (baseCommonResult != null && baseCommonResult.getCode() != null&&baseCommonResult.getCode()==4011) {
                            requestMap.remove(getRequestKey(call));
                            // Clearing the store removes the saved token and uid. On the next
                            // request the interceptor therefore sends an empty token and uid 0.
                            SharePreferenceUtils.clear(MyApplication.getInstance());
                            publishMessageToMainActivity(4012, "退出登录");
                            return;
                        }
                        // The second parse maps the same text onto the caller's class. The cast to
                        // T is unchecked, but the signature binds clazz to T, so the parsed object
                        // has the type the handler expects.
                        BaseResult baseResult = gson.fromJson(result, clazz);
                        callback.onResult((T) baseResult);
                    } else {
                        callback.onResult(null);
                    }
                } catch (IOException | IllegalStateException | JsonSyntaxException e) {
                    // Read errors, illegal-state errors and malformed JSON are logged with the
                    // target class name, then reported through onFailure and onAfterFailure.
                    // Execution then falls through to the key removal below.
                    LogUtil.e(clazz.getName() + ">>网络回调Exception" + e.getMessage());
                    e.printStackTrace();
                    callback.onFailure(e);
                    callback.onAfterFailure();
                }
                // Reached after a normal result and after a caught exception. Because it runs only
                // after onResult has returned, a request to the same URL started from inside
                // onResult still finds the key present and is rejected.
                String backMd5Key = getRequestKey(call);
                requestMap.remove(backMd5Key);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure or a cancelled call releases the key before notifying, so a
                // retry issued from onFailure or onAfterFailure is accepted. onBeforeResult is not
                // called on this path.
                String backMd5Key = getRequestKey(call);
                requestMap.remove(backMd5Key);
                callback.onFailure(t);
                callback.onAfterFailure();
            }
        });
        return call;
    }

    /**
     * Same body parsing and 4011 handling as unRepetitionCallEnqueue, but with no in-flight
     * tracking, so identical requests may run in parallel. Hook order: a response with a body
     * gives onBeforeResult then onResult; no body gives onBeforeResult, onServerError,
     * onAfterFailure; a parse error gives onBeforeResult, onFailure, onAfterFailure; a transport
     * error gives onFailure, onAfterFailure.
     */
    protected static <T extends BaseResult> Call callEnqueue(Call<ResponseBody> call, final Class<T> clazz, final ResultHandler<T> callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onBeforeResult();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String result = body.string();
                        // Text that is not valid JSON makes this parse throw JsonSyntaxException
                        // before the emptiness check runs, which routes the outcome to onFailure.
                        BaseCommonResult baseCommonResult = gson.fromJson(result, BaseCommonResult.class);

                        if (!TextUtils.isEmpty(result)) {
                            if (baseCommonResult != null) {
                                if (baseCommonResult.getMsg() != null) {
                                    LogUtil.d("网络回调 callEnqueue：" + baseCommonResult.getMsg());
                                }
                                // The logout check runs only when the envelope parsed to a
                                // non-null object. On return, neither onResult nor onAfterFailure
                                // is called.
                                if (baseCommonResult.getCode() != null && baseCommonResult.getCode() == 4011) {
                                    SharePreferenceUtils.clear(MyApplication.getInstance());
                                    publishMessageToMainActivity(4012, "退出登录");
                                    return;
                                }
                            }

                            // A body whose code is anything other than 4011, including a server
                            // error code, still goes to onResult. Callers must inspect the parsed
                            // code themselves.
                            BaseResult baseResult = gson.fromJson(result, clazz);
                            callback.onResult((T) baseResult);
                        } else {
                            // A 2xx response with an empty body yields onResult(null), so every
                            // onResult implementation has to accept null.
                            callback.onResult(null);
                        }
                    } else {
                        // Reached for non-2xx statuses. Retrofit exposes that content only through
                        // errorBody, which is not read here.
                        callback.onServerError();
                        callback.onAfterFailure();
                    }
                } catch (JsonSyntaxException | IllegalStateException | IOException e) {
                    // Catching these three keeps a malformed or truncated response from escaping
                    // into the callback. Other exceptions, including ones thrown by onResult
                    // outside these types, are not caught here.
                    e.printStackTrace();
                    callback.onFailure(e);
                    callback.onAfterFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and cancellation. The default onFailure only logs, and
                // onAfterFailure follows, so cleanup code in the handler runs on this path too.
                callback.onFailure(t);
                callback.onAfterFailure();
            }
        });
        // The returned call lets the caller cancel it. A cancelled call still reports through
        // onFailure and then onAfterFailure.
        return call;
    }

    /**
     * The callback contract for every request method here. Subclasses implement the three abstract
     * hooks and may override onServerError and onFailure, whose defaults only write to the log.
     * The Context supplies both the connectivity check and the log strings.
     */
    public abstract static class ResultHandler<T> {
        /**
         * Held for as long as the handler lives, which covers any pending request whose callback
         * references this handler.
         */
        Context context;

        public ResultHandler(Context context) {
            this.context = context;
        }

        /**
         * Checked before a request is built. When it returns true, the wrapper calls only
         * onAfterFailure and sends nothing.
         */
        public boolean isNetDisconnected() {
            return NetworkUtil.isNetDisconnected(context);
        }

        /**
         * Called when a response arrives with no body, which Retrofit produces for non-2xx
         * statuses. The default only logs the data_error string and shows nothing to the user.
         */
        public void onServerError() {
            LogUtil.e(context.getString(R.string.data_error));
        }

        public void onFailure(Throwable t) {
            // Timeouts and refused connections are told apart by current connectivity.
            // connect_error2 is logged while a network is still reported, and connect_error1 when
            // none is. Throwables that are not Exceptions are not logged at all.
            if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                //处理网络超时的情况
                if (NetworkUtil.isNetworkConnected(context)) {
                    LogUtil.e(context.getString(R.string.connect_error2));
                } else {
                    LogUtil.e(context.getString(R.string.connect_error1));
                }
            } else if (t instanceof Exception) {
                //处理其他异常
                Log.e("retrofit onFailure", "网络错误,或是取消网络请求" + t.getMessage());
            }
        }

        /**
         * The first hook on any path that received an HTTP response, including the 4011 logout
         * path. It is not called when offline, when a duplicate is rejected, or when the transport
         * fails.
         */
        public abstract void onBeforeResult();

        /**
         * Receives null when the response body is empty. It also receives bodies carrying server
         * codes other than 4011, since no code other than 4011 is filtered out.
         */
        public abstract void onResult(T baseResult);

        /**
         * Called on the offline path, on a rejected duplicate and on every failure after
         * enqueueing. It is not called after a 4011 logout, so any state reset must not rely on it
         * alone.
         */
        public abstract void onAfterFailure();


    }

    /**
     * Passes the caller's map to RoleRequest.getSoundView unchanged. Which keys it needs is set by
     * that interface, not checked here.
     */
    public static <T extends BaseResult> void getSoundView(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(RoleRequest.class).getSoundView(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 删除单条历史记录
     */
    public static <T extends BaseResult> void deleteSingleChatHistory(int id, final Class<T> clazz, final ResultHandler<T> callback) {
        // The id is wrapped in DelRoleChatSingleHistoryRequest and posted to the same
        // RoleRequest.deleteChatHistory method that deleteChatHistory uses. The two calls differ
        // only in the body class that Gson serializes.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        RoleRequest request = retrofit.create(RoleRequest.class);
        DelRoleChatSingleHistoryRequest delRoleChatSingleHistoryRequest = new DelRoleChatSingleHistoryRequest(id);
        String jsonStr = gson.toJson(delRoleChatSingleHistoryRequest);
        Call<ResponseBody> call = request.deleteChatHistory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 删除历史记录
     */
    public static <T extends BaseResult> void deleteChatHistory(int id, final Class<T> clazz, final ResultHandler<T> callback) {
        // Uses the same endpoint as deleteSingleChatHistory, but the id goes into
        // DelRoleChatHistoryRequest. Any difference in what gets deleted comes from the JSON that
        // class produces.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        RoleRequest request = retrofit.create(RoleRequest.class);
        DelRoleChatHistoryRequest delRoleChatHistoryRequest = new DelRoleChatHistoryRequest(id);
        String jsonStr = gson.toJson(delRoleChatHistoryRequest);
        Call<ResponseBody> call = request.deleteChatHistory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 待办内容手动生成
     *
     * @param generateRequestBody
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void generateTodo(GenerateRequestBody generateRequestBody, Class<T> clazz, ResultHandler<T> callback) {
        // Serializes the GenerateRequestBody to JSON. generateSummary sends the same body type to
        // a different AiRecorderDetailsRequest method.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(generateRequestBody);
        Call<ResponseBody> call = retrofit.create(AiRecorderDetailsRequest.class).generateTodo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通话录音待办事项列表
     *
     * @param callRecordId
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void getCallRecordTodoList(int callRecordId, Class<T> clazz, ResultHandler<T> callback) {
        // The record id is passed as a plain int argument, not in a JSON body.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiRecorderDetailsRequest.class).getCallRecordTodoList(callRecordId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通话录音待办事项完成，未完成切换
     *
     * @param toggleCompletionRequestBody
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void toggleCallRecordTodoCompletion(ToggleCallRecordTodoCompletionRequestBody toggleCompletionRequestBody, Class<T> clazz, ResultHandler<T> callback) {
        // The body object is sent as it is, so whether the item ends up completed or not depends
        // entirely on its fields.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(toggleCompletionRequestBody);
        Call<ResponseBody> call = retrofit.create(AiRecorderDetailsRequest.class)
                .toggleCallRecordTodoCompletion(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通话录音摘要手动生成
     *
     * @param generateRequestBody
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void generateSummary(GenerateRequestBody generateRequestBody, Class<T> clazz, ResultHandler<T> callback) {
        // Shares GenerateRequestBody with generateTodo; only the interface method selects a
        // summary rather than to-do generation.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(generateRequestBody);
        Call<ResponseBody> call = retrofit.create(AiRecorderDetailsRequest.class).generateSummary(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通话录音摘要详情
     *
     * @param id
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void getCallRecordSummary(int id, Class<T> clazz, ResultHandler<T> callback) {
        // Fetches by an int id with no body. The result type is whatever clazz the caller passes.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiRecorderDetailsRequest.class).getCallRecordSummary(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 获取用户云空存储的用量和会员剩余天数
     *
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void getUserCloudDetails(final Class<T> clazz, final ResultHandler<T> callback) {
        // Takes no parameters, so the user is identified only through the token and uid headers
        // the interceptor adds.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(CloudSpaceRequest.class).getUserCloudDetails();
        callEnqueue(call, clazz, callback);
    }

    /**
     * 新版本获取云空间产品列表和 用户的云空间套餐信息
     *
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void getCloudPackageList(final Class<T> clazz, final ResultHandler<T> callback) {
        // Calls CloudSpaceRequest.getNewCloudPackageList, not a method of the same name as this
        // one.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(CloudSpaceRequest.class).getNewCloudPackageList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * 创建用户云空套餐订单
     *
     * @param createCloudPackageOrderBody
     * @param clazz
     * @param callback
     * @param <T>
     */
    public static <T extends BaseResult> void createCloudPackageOrder(CreateCloudPackageOrderBody createCloudPackageOrderBody, final Class<T> clazz, final ResultHandler<T> callback) {
        // The order body goes through callEnqueue rather than unRepetitionCallEnqueue, so each
        // call is sent even if an earlier one is pending.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(createCloudPackageOrderBody);
        Call<ResponseBody> call = retrofit.create(CloudSpaceRequest.class).createCloudPackageOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通话录音语种列表
     */
    public static <T extends BaseResult> void getCallTranslationLanguageList(
            int type, final Class<T> clazz, final ResultHandler<T> callback) {
        // Builds a one-entry map whose value stays an Integer, unlike the String-valued maps built
        // elsewhere in this class.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("type", type);
        Call<ResponseBody> call = retrofit.create(RecorderRequest.class).getCallTranslationLanguageList(map);
        callEnqueue(call, clazz, callback);
    }

    /*************************
     * 通话录音
     *********************************/
    public static <T extends BaseResult> void getCallRecordList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Forwards the caller's raw Map to RecorderRequest.getCallRecordList. Paging and filter
        // keys are the caller's responsibility.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(RecorderRequest.class).getCallRecordList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same shape as getCallRecordList but routed to the query-by-name method, so the search term
     * must already be in the map.
     */
    public static <T extends BaseResult> void getCallRecordListByQueryName(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(RecorderRequest.class).getCallRecordListByQueryName(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Deletion parameters also travel in a map, not a JSON body.
     */
    public static <T extends BaseResult> void deleteCallRecord(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(RecorderRequest.class).deleteCallRecord(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Gson serializes the InsertRecorderContentRequest, despite the parameter's name, into the
     * JSON body for RecorderRequest.insertCallRecord.
     */
    public static <T extends BaseResult> void insertCallRecord(InsertRecorderContentRequest insertTranslationContentRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertTranslationContentRequest);
        Call<ResponseBody> call = retrofit.create(RecorderRequest.class).insertCallRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * android 检查更新
     */
    public static <T extends BaseResult> void appCheckUpdate(AppUpdateRequestBody bean, final Class<T> clazz, final ResultHandler<T> callback) {
        // Serializes the bean inline. Any update decision comes back in the parsed result; this
        // method compares no versions itself.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(SystemConfigRequest.class).appUpdate(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bean)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 获取设备产品信息
     */
    public static <T extends BaseResult> void getProduct(String deviceType, final Class<T> clazz, final ResultHandler<T> callback) {
        // The deviceType argument is sent under the key productName.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Map<String, String> map = new HashMap<>();
        // The map holds only this one entry, so a null deviceType is sent as a null value under
        // that key.
        map.put("productName", deviceType);
        Call<ResponseBody> call = request.getProduct(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 通过功能id获取产品列表
     */
    public static <T extends BaseResult> void getProductListByFunctionId(String deviceFuncid, Class<T> clazz, final ResultHandler<T> callback) {
        // The function id string goes to DeviceRequest as a single argument.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getProductListByFunctionId(deviceFuncid);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 设备端修改更新用户设备
     */
    public static <T extends BaseResult> void updateUserDevice(ChargingbinUpdateRequest chargingbinUpdateRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Posts the ChargingbinUpdateRequest as JSON. Unlike insertUserDevice, nothing in this
        // body is filled in from Bluetooth state.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        String signString = gson.toJson(chargingbinUpdateRequest);
        Call<ResponseBody> call = request.updateUserDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 蓝牙换肤相关
     */

    /**
     * 获取最近使用的主题
     **/
    public static <T extends BaseResult> void getRecentlyUsedDeviceThemeList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Passes the caller's map through. The four theme and guide-image calls that follow differ
        // only in the DeviceRequest method they invoke.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getRecentlyUsedDeviceThemeList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 获取主题分类列表
     */
    public static <T extends BaseResult> void getDeviceThemeCategoryList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Theme category list, using the same map pass-through.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getDeviceThemeCategoryList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 获取主题列表
     */
    public static <T extends BaseResult> void getDeviceThemeList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Theme list for the keys the caller placed in the map.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getDeviceThemeList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 获取设备操作图图片列表
     */
    public static <T extends BaseResult> void getDeviceGuideImageList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Guide image list, again with the caller's map passed unchanged.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getDeviceGuideImageList(map);
        callEnqueue(call, clazz, callback);
    }

    /***************************************
     * 通信翻译
     *******************************************/

    public static <T extends BaseResult> void baiduTranslation(BaiduTranslateRequest baiduTranslateRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // This overload posts a request object as JSON. The Map overload below calls a same-named
        // interface method with map fields instead.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).baiduTranslation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(baiduTranslateRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Passes the map straight to TranslateRequest.textTranslate.
     */
    public static <T extends BaseResult> void textTranslate(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).textTranslate(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Java picks this overload when the argument is a Map. It reaches a different TranslateRequest
     * method signature from the object overload above.
     */
    public static <T extends BaseResult> void baiduTranslation(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).baiduTranslation(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * List fetch; the caller supplies the paging keys in the map.
     */
    public static <T extends BaseResult> void getTranslationContentList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).getTranslationContentList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Name-search variant; the query term must already be in the map.
     */
    public static <T extends BaseResult> void getTranslationContentListByQueryName(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).getTranslationContentListByQueryName(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Delete by map; which keys identify the entries is up to the caller.
     */
    public static <T extends BaseResult> void deleteTranslationContent(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).deleteTranslationContent(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes the InsertTranslationContentRequest into the JSON body.
     */
    public static <T extends BaseResult> void insertTranslationContent(InsertTranslationContentRequest insertTranslationContentRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertTranslationContentRequest);
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).insertTranslationContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Audio translation list, with map fields passed as given.
     */
    public static <T extends BaseResult> void getAudioTranslationList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).getAudioTranslationList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Audio translation deletion, keyed by whatever the map holds.
     */
    public static <T extends BaseResult> void deleteAudioTranslation(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).deleteAudioTranslation(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes an InsertAudioTranslationRequest, a different class from the text insert above.
     */
    public static <T extends BaseResult> void insertAudioTranslation(InsertAudioTranslationRequest insertTranslationContentRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertTranslationContentRequest);
        Call<ResponseBody> call = retrofit.create(TranslateRequest.class).insertAudioTranslation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /************************
     * 优惠券
     ***************************/

    public static <T extends BaseResult> void addReceiveCoupon(AddReceiveCouponBody addReceiveCouponBody, final Class<T> clazz, final ResultHandler<T> callback) {
        // The coupon claim goes through callEnqueue, so repeated calls each reach the server.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        CouponRequest request = retrofit.create(CouponRequest.class);
        String signString = gson.toJson(addReceiveCouponBody);
        Call<ResponseBody> call = request.addReceiveCoupon(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /************************
     * 支付
     ***************************/

    public static <T extends BaseResult> void beforeCommodityPay(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        // The first of the four duplicate-guarded payment calls. While a request to the same URL
        // is pending, a second call gets only onAfterFailure.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(PayRequest.class).beforeCommodityPay(map);
        unRepetitionCallEnqueue(call, clazz, callback);
    }

    /**
     * The id and type are arguments of PayRequest. If that interface places them in the URL,
     * queries for different orders get different keys, while an identical query is refused until
     * the first completes.
     */
    public static <T extends BaseResult> void aliPayOrderQuery(int id, int type, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(PayRequest.class).aliPayOrderQuery(id, type);
        unRepetitionCallEnqueue(call, clazz, callback);
    }

    /**
     * Creating a payment order is also duplicate-guarded, keyed on the URL Retrofit builds from id
     * and type.
     */
    public static <T extends BaseResult> void wxPayOrder(int id, int type, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(PayRequest.class).wxPayOrder(id, type);
        unRepetitionCallEnqueue(call, clazz, callback);
    }

    /**
     * A status query for the same URL is refused while the previous one has not completed. Its key
     * is released on success, on a caught parse error, on a missing body, on a transport failure
     * and on a 4011 logout.
     */
    public static <T extends BaseResult> void wxPayOrderQuery(int id, int type, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(PayRequest.class).wxPayOrderQuery(id, type);
        unRepetitionCallEnqueue(call, clazz, callback);
    }

    /************************
     * 盲盒
     ***************************/

    public static <T extends BaseResult> void deleteBoxOrder(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        // The box order id is passed as a String, not an int.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.deleteBoxOrder(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes CreateFirstDrawBoxOrderBean. createBuyThreeGetTwoFreeBoxOrder sends the same bean
     * type to a different endpoint.
     */
    public static <T extends BaseResult> void createFirstDrawBoxOrder(CreateFirstDrawBoxOrderBean createFirstDrawBoxOrderBean, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(createFirstDrawBoxOrderBean);
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = request.createFirstDrawBoxOrder(requestBody);
        callEnqueue(call, clazz, callback);
    }

    //付三送二创建订单
    public static <T extends BaseResult> void createBuyThreeGetTwoFreeBoxOrder(CreateFirstDrawBoxOrderBean createFirstDrawBoxOrderBean, final Class<T> clazz, final ResultHandler<T> callback) {
        // Same body class as createFirstDrawBoxOrder; only the BlindBoxRequest method differs.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(createFirstDrawBoxOrderBean);
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = request.createBuyThreeGetTwoFreeBoxOrder(requestBody);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 退出付三送赠订单
     */
    public static <T extends BaseResult> void exitBuyThreeGetTwoFreeBoxOrder(final Class<T> clazz, final ResultHandler<T> callback) {
        // No parameters. The only request context is the header set the interceptor adds.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.exitBuyThreeGetTwoFreeBoxOrder();
        callEnqueue(call, clazz, callback);
    }

    /**
     * No parameters; the popup data comes back parsed into clazz.
     */
    public static <T extends BaseResult> void getActivePopup(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.getActivePopup();
        callEnqueue(call, clazz, callback);
    }


    /**
     * Serializes CreateBoxOrderBody, a different class from the bean used by the two box-order
     * methods above.
     */
    public static <T extends BaseResult> void createBoxOrder(CreateBoxOrderBody createBoxOrderBody, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(createBoxOrderBody);
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = request.createBoxOrder(requestBody);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The box id is passed as a String.
     */
    public static <T extends BaseResult> void firstDrawPopup(String boxId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.firstDrawPopup(boxId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Sends only a dictionary name string.
     */
    public static <T extends BaseResult> void demoOpenBox(String dictName, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.demoOpenBox(dictName);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Takes the box id as an int, while getBoxDetails takes it as a String.
     */
    public static <T extends BaseResult> void getBoxPriceList(int id, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.getBoxPriceList(id);
        callEnqueue(call, clazz, callback);
    }

    // 开启盲盒
    public static <T extends BaseResult> void openBox(OpenBoxBody requestBody, final Class<T> clazz, final ResultHandler<T> callback) {
        // The local requstBody is the OkHttp body built from the OpenBoxBody parameter named
        // requestBody; the two names refer to different objects.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        String signString = gson.toJson(requestBody);
        RequestBody requstBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = request.openBox(requstBody);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The id is passed as a String to BlindBoxRequest.getBoxDetails.
     */
    public static <T extends BaseResult> void getBoxDetails(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.getBoxDetails(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The box list map is passed as given.
     */
    public static <T extends BaseResult> void getBoxList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.getBoxList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The page number travels as a String.
     */
    public static <T extends BaseResult> void getUserOpenBoxList(String pageCurrent, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        BlindBoxRequest request = retrofit.create(BlindBoxRequest.class);
        Call<ResponseBody> call = request.getUserOpenBoxList(pageCurrent);
        callEnqueue(call, clazz, callback);
    }

    /***************************
     * 用户地址相关操作
     ***************************************/
    public static <T extends BaseResult> void deleteAddress(int id, final Class<T> clazz, final ResultHandler<T> callback) {
        // The address id is an int.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        AddressRequest request = retrofit.create(AddressRequest.class);
        Call<ResponseBody> call = request.deleteAddress(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * updateAddress and insertAddress serialize the same AddressRequestBody. Only the
     * AddressRequest method decides between update and insert.
     */
    public static <T extends BaseResult> void updateAddress(AddressRequestBody addressRequestBody, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        AddressRequest request = retrofit.create(AddressRequest.class);
        String signString = gson.toJson(addressRequestBody);
        Call<ResponseBody> call = request.updateAddress(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same body class as updateAddress, posted to insertAddress.
     */
    public static <T extends BaseResult> void insertAddress(AddressRequestBody addressRequestBody, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        AddressRequest request = retrofit.create(AddressRequest.class);
        String signString = gson.toJson(addressRequestBody);
        Call<ResponseBody> call = request.insertAddress(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);

    }

    /**
     * The default-address flag is a String, passed under the parameter named isDefult.
     */
    public static <T extends BaseResult> void getAddressList(String isDefult, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        AddressRequest request = retrofit.create(AddressRequest.class);
        Call<ResponseBody> call = request.getAddressList(isDefult);
        callEnqueue(call, clazz, callback);
    }


    /***************************
     * 个人中心
     ************************************************/

    public static <T extends BaseResult> void addMessage(AddMessageRequest addMessageRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Serializes the AddMessageRequest inline into the JSON body.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(MeRequest.class).addMessage(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addMessageRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes the InsertFeedbackRequest inline, as addMessage does.
     */
    public static <T extends BaseResult> void insertFeedback(InsertFeedbackRequest insertFeedbackRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(MeRequest.class).insertFeedback(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(insertFeedbackRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * The int state is passed as given; this method places no limit on its range.
     */
    public static <T extends BaseResult> void getUserCouponList(int state, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(MeRequest.class).getUserCouponList(state);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The page number is an int here, unlike the String page of getUserOpenBoxList.
     */
    public static <T extends BaseResult> void getCollectList(int pageCurrent, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(MeRequest.class).getCollectList(pageCurrent);
        callEnqueue(call, clazz, callback);
    }

    /*****************
     * 待发货相关
     **************************************************/

    public static <T extends BaseResult> void conversionIntegral(int orderId, final Class<T> clazz, final ResultHandler<T> callback) {
        // Sends only the order id.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).conversionIntegral(orderId);
        callEnqueue(call, clazz, callback);
    }

    /*******************
     * Gpt
     *******************************/

    public static <T extends BaseResult> void getGptTextChat(String sendContent, final Class<T> clazz, final ResultHandler<T> callback) {
        // One of the few calls on chatGptRetrofit. The text is wrapped in an ArrayMap under the
        // key sendContent.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("sendContent", sendContent);
        Call<ResponseBody> call = chatGptRetrofit.create(ChatGptRequest.class).getGptTextChat(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Grouped with the chat calls but built on the main retrofit instance, not chatGptRetrofit.
     */
    public static <T extends BaseResult> void getGptAppCategoryList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        GptShopRequest request = retrofit.create(GptShopRequest.class);
        Call<ResponseBody> call = request.getGptAppCategoryList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * App list, with the caller's map passed unchanged.
     */
    public static <T extends BaseResult> void getGptAppList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(GptShopRequest.class).getGptAppList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Curated list with no parameters.
     */
    public static <T extends BaseResult> void getCuratedGptAppList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(GptShopRequest.class).getCuratedGptAppList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Instruction categories, on the main instance.
     */
    public static <T extends BaseResult> void getChatgptInstructionClassifyList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptInstructionClassifyList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Instruction list, with the map passed as given.
     */
    public static <T extends BaseResult> void getChatgptInstructionList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptInstructionList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Recently used instructions for the user identified by the headers.
     */
    public static <T extends BaseResult> void getRecentlyUsedChatgptInstructionList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getRecentlyUsedChatgptInstructionList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Returns the call so the caller can cancel a long completion. It returns null when offline,
     * so callers must null-check before cancelling.
     */
    public static <T extends BaseResult> Call completions(CompletionsRequest completionsRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        String signString = gson.toJson(completionsRequest);
        Call<ResponseBody> call = chatGptRetrofit.create(ChatGptRequest.class).completions(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        return callEnqueue(call, clazz, callback);
    }

    /**
     * Uses chatGptRetrofit like completions, but returns nothing, so the caller cannot cancel it.
     */
    public static <T extends BaseResult> void generations(GenerationsPicRequest generationsPicRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(generationsPicRequest);
        Call<ResponseBody> call = chatGptRetrofit.create(ChatGptRequest.class).generations(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Chat record deletion goes to the main instance with a JSON body.
     */
    public static <T extends BaseResult> void deleteChatgptUserChat(DeleteChatgptUserChatBody deleteChatgptUserChatBody, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(deleteChatgptUserChatBody);
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).deleteChatgptUserChat(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Image record deletion, posted the same way with its own body class.
     */
    public static <T extends BaseResult> void deleteChatgptUserImage(DeleteChatgptUserImageBody deleteChatgptUserImageBody, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(deleteChatgptUserImageBody);
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).deleteChatgptUserImage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Chat list, with the map passed unchanged.
     */
    public static <T extends BaseResult> void getChatgptUserChatList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptUserChatList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Image list, with the map passed unchanged.
     */
    public static <T extends BaseResult> void getChatgptUserImageList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptUserImageList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Returns nothing; the package list arrives through the handler.
     */
    public static <T extends BaseResult> void getChatgptMemberPackageList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        ChatGptRequest request = retrofit.create(ChatGptRequest.class);
        // 根据Google支付是否可用, 请求对应支付方式的套餐列表
        Call<ResponseBody> mCall;
        // Billing readiness is checked once, when the call is built. A change in readiness
        // afterwards does not alter a request already in flight.
        if (BillingManager.getInstance().isGooglePayReady()) {
            mCall = request.getChatgptMemberPackageList("googlepay");
        } else {
            mCall = request.getChatgptMemberPackageList("alipay");
        }
        callEnqueue(mCall, clazz, callback);
    }

    /**
     * Comment list with no parameters.
     */
    public static <T extends BaseResult> void getChatgptMemberCommentList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptMemberCommentList();
        callEnqueue(call, clazz, callback);
    }

    // 防止指定方法在指定的时间内,过度调用的问题
    private static boolean isWithinDebounceTime(long lastTime) {
        return SystemClock.elapsedRealtime() - (lastTime) < DEBOUNCE_INTERVAL_MS;
    }

    /**
     * Posts the GooglePayConfirmation as JSON to disposableConsumerGoods. disposablePermanentGoods
     * and subscriptionsGoods send the same class to their own endpoints.
     */
    public static <T extends BaseResult> void disposableConsumerGoods(GooglePayConfirmation googlePayOrderBean, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        String signString = gson.toJson(googlePayOrderBean);
        Call<ResponseBody> call = retrofit.create(GooglePayConfirmationRequest.class).disposableConsumerGoods(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same confirmation body, sent to the permanent-goods endpoint.
     */
    public static <T extends BaseResult> void disposablePermanentGoods(GooglePayConfirmation googlePayOrderBean, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        String signString = gson.toJson(googlePayOrderBean);
        Call<ResponseBody> call = retrofit.create(GooglePayConfirmationRequest.class).disposablePermanentGoods(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same confirmation body, sent to the subscription endpoint.
     */
    public static <T extends BaseResult> void subscriptionsGoods(GooglePayConfirmation googlePayOrderBean, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        String signString = gson.toJson(googlePayOrderBean);
        Call<ResponseBody> call = retrofit.create(GooglePayConfirmationRequest.class).subscriptionsGoods(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    // 创建Google支付的会员订单
    public static <T extends BaseResult> void createGooglePayChatgptMemberOrder(CreateChatgptMemberOrderRequest requestBody, final Class<T> clazz, final ResultHandler<T> callback) {
        // Same body class as createChatgptMemberOrder, sent to the Google Pay order method.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        ChatGptRequest request = retrofit.create(ChatGptRequest.class);
        String signString = gson.toJson(requestBody);
        Call<ResponseBody> createOrder = request.createGooglePayChatgptMemberOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(createOrder, clazz, callback);
    }

    /**
     * The parameter is named createGooglePayOrderRequest, but the call goes to
     * createChatgptMemberOrder.
     */
    public static <T extends BaseResult> void createChatgptMemberOrder(CreateChatgptMemberOrderRequest createGooglePayOrderRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        ChatGptRequest request = retrofit.create(ChatGptRequest.class);
        String signString = gson.toJson(createGooglePayOrderRequest);
        Call<ResponseBody> createOrder = request.createChatgptMemberOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(createOrder, clazz, callback);
    }

    /**
     * Serializes AlipaySignRequestBody and posts it through ChatGptRequest.alipayAndSign.
     */
    public static <T extends BaseResult> void alipayAndSign(AlipaySignRequestBody alipaySignRequestBody, Class<T> clazz, ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(alipaySignRequestBody);
        Call<ResponseBody> aliPayOrderSign = retrofit.create(ChatGptRequest.class).alipayAndSign(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(aliPayOrderSign, clazz, callback);
    }

    /**
     * The order id is a long here, unlike the int ids of the payment queries above, and this call
     * is not duplicate-guarded.
     */
    public static <T extends BaseResult> void alipayQuerySign(long orderId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).querySign(orderId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Member detail for the user identified by the headers.
     */
    public static <T extends BaseResult> void getUserChatgptDetail(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getUserChatgptDetail();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Quota for the current user; no parameters.
     */
    public static <T extends BaseResult> void getUserQuota(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getUserQuota();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Asks the server for a new conversation id; no body.
     */
    public static <T extends BaseResult> void generateConversationId(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).generateConversationId();
        callEnqueue(call, clazz, callback);
    }

    /**
     * The robot list comes from the main instance, while the two image generation calls below use
     * chatGptRetrofit.
     */
    public static <T extends BaseResult> void getStableDiffusionDrawRobotList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        StableDiffusionRequest request = retrofit.create(StableDiffusionRequest.class);
        Call<ResponseBody> call = request.getStableDiffusionDrawRobotList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Returns the call for cancellation, or null when offline. generateImage posts the same body
     * class to the single-image method.
     */
    public static <T extends BaseResult> Call generateImages(GenerateImagesRequest generateImagesRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        StableDiffusionRequest request = chatGptRetrofit.create(StableDiffusionRequest.class);
        String signString = gson.toJson(generateImagesRequest);
        Call<ResponseBody> call = request.generateImages(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        return callEnqueue(call, clazz, callback);
    }

    /**
     * Same as generateImages but calls StableDiffusionRequest.generateImage, and also returns the
     * call or null.
     */
    public static <T extends BaseResult> Call generateImage(GenerateImagesRequest generateImagesRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        StableDiffusionRequest request = chatGptRetrofit.create(StableDiffusionRequest.class);
        String signString = gson.toJson(generateImagesRequest);
        Call<ResponseBody> call = request.generateImage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        return callEnqueue(call, clazz, callback);
    }

    /**
     * Passes the exchange code map as given.
     */
    public static <T extends BaseResult> void activationExchangeCode(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).activationExchangeCode(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Coupon count with no parameters.
     */
    public static <T extends BaseResult> void getChatgptUserMemberCouponCount(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptUserMemberCouponCount();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Coupon list with no parameters.
     */
    public static <T extends BaseResult> void getChatgptUserMemberCouponList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).getChatgptUserMemberCouponList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes the UpdateChatgptUserMemberCouponState object into the JSON body.
     */
    public static <T extends BaseResult> void updateChatgptUserMemberCouponState(UpdateChatgptUserMemberCouponState updateChatgptUserMemberCouponState, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(updateChatgptUserMemberCouponState);
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).updateChatgptUserMemberCouponState(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Builds the call on the main instance and passes a full address on the chat host as an
     * argument. The shared interceptor still adds the usual headers.
     */
    public static <T extends BaseResult> void pingSSE(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        // The address is a literal in this method, so it does not follow the base URL given to
        // chatGptRetrofit.
        String pingSSEUrl = "https://cg.service.example/api/chatgpt/createSse";
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).createSSE(pingSSEUrl);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The caller's JSON string is sent unchanged as the body, without passing through Gson.
     */
    public static <T extends BaseResult> void postChat(String jsonStr, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String chatUrl = "https://cg.service.example/api/chatgpt/chat";
        Call<ResponseBody> call = retrofit.create(ChatGptRequest.class).chat(chatUrl, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
        callEnqueue(call, clazz, callback);
    }

    /*******************
     * 分销
     *******************************/

    public static <T extends BaseResult> void enterReferralCode(EnterReferralCodeRequest enterReferralCodeRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Serializes the EnterReferralCodeRequest into a JSON body for DistributionRequest.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        String signString = gson.toJson(enterReferralCodeRequest);
        Call<ResponseBody> call = request.enterReferralCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * No parameters; the account comes from the headers.
     */
    public static <T extends BaseResult> void getReferralOfficerDetails(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        Call<ResponseBody> call = request.getReferralOfficerDetails();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Invite records, with the String map passed as given.
     */
    public static <T extends BaseResult> void getInviteRecordList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        Call<ResponseBody> call = request.getInviteRecordList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * No parameters, like getReferralOfficerDetails.
     */
    public static <T extends BaseResult> void getExpertDetails(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        Call<ResponseBody> call = request.getExpertDetails();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same BindAlipayAccountRequest body as officerBindAlipayAccount; only the endpoint differs.
     */
    public static <T extends BaseResult> void masterBindAlipayAccount(BindAlipayAccountRequest bindAlipayAccountRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        String signString = gson.toJson(bindAlipayAccountRequest);
        Call<ResponseBody> call = request.masterBindAlipayAccount(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Officer variant of the account binding, sharing the body class with masterBindAlipayAccount.
     */
    public static <T extends BaseResult> void officerBindAlipayAccount(BindAlipayAccountRequest bindAlipayAccountRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        String signString = gson.toJson(bindAlipayAccountRequest);
        Call<ResponseBody> call = request.officerBindAlipayAccount(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Withdrawal list, with paging keys in the map.
     */
    public static <T extends BaseResult> void getWithdrawalList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        Call<ResponseBody> call = request.getWithdrawalList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes WithdrawalRequest; officerInsertWithdrawal posts the same class to its own
     * endpoint.
     */
    public static <T extends BaseResult> void masterInsertWithdrawal(WithdrawalRequest withdrawalRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        String signString = gson.toJson(withdrawalRequest);
        Call<ResponseBody> call = request.masterInsertWithdrawal(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Officer variant of the withdrawal insert.
     */
    public static <T extends BaseResult> void officerInsertWithdrawal(WithdrawalRequest withdrawalRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DistributionRequest request = retrofit.create(DistributionRequest.class);
        String signString = gson.toJson(withdrawalRequest);
        Call<ResponseBody> call = request.officerInsertWithdrawal(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * The parameter named gson is a JSON string that hides the static Gson field inside this
     * method. The text is sent as the body without serialization, and url goes to
     * TestSseRequest.chat.
     */
    public static <T extends BaseResult> void sendPostMsg(String url, String gson, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(TestSseRequest.class).chat(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson));
        callEnqueue(call, clazz, callback);
    }
    /*****************
     * 仓库相关
     **************************************************/

    public static <T extends BaseResult> void deleteWarehouse(int id, final Class<T> clazz, final ResultHandler<T> callback) {
        // Warehouse entry deleted by int id.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).deleteWarehouse(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Warehouse list, with the String map passed as given.
     */
    public static <T extends BaseResult> void getWarehouseList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).getWarehouseList(map);
        callEnqueue(call, clazz, callback);
    }

    /*****************
     * 订单相关
     **************************************************/

    public static <T extends BaseResult> void getLogistics(String logisticsCode, final Class<T> clazz, final ResultHandler<T> callback) {
        // Sends only the logistics code string.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).getLogistics(logisticsCode);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Delete keys are taken from the caller's map.
     */
    public static <T extends BaseResult> void deleteOrder(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).deleteOrder(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The order id is a String here.
     */
    public static <T extends BaseResult> void confirmReceipt(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).confirmReceipt(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Cancel parameters come from the caller's map, as in deleteOrder.
     */
    public static <T extends BaseResult> void cancelOrder(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).cancelOrder(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Calls OrderRequest.getOrderDetails with the int id.
     */
    public static <T extends BaseResult> void sendGetOrderDetails(int orderId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).getOrderDetails(orderId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Returns the call so a list refresh can be cancelled, or null when offline.
     */
    public static <T extends BaseResult> Call sendGetOrderList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        Call<ResponseBody> call = retrofit.create(OrderRequest.class).getOrderList(map);
        return callEnqueue(call, clazz, callback);
    }

    /**
     * extractCommodity, insertVirtualOrder and insertOrder all serialize InsertOrderRequest; only
     * the CommodityRequest method differs.
     */
    public static <T extends BaseResult> void extractCommodity(InsertOrderRequest insertOrderRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertOrderRequest);
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).extractCommodity(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same body class as extractCommodity, sent to insertVirtualOrder.
     */
    public static <T extends BaseResult> void insertVirtualOrder(InsertOrderRequest insertOrderRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertOrderRequest);
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).insertVirtualOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same body class again, sent to insertOrder.
     */
    public static <T extends BaseResult> void insertOrder(InsertOrderRequest insertOrderRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(insertOrderRequest);
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).insertOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * One endpoint serves both adding and removing a favourite. Only the commodity id is sent, not
     * the intended state.
     */
    public static <T extends BaseResult> void sendGetAddOrCancelCollect(int commodityId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).addOrCancelCollect(commodityId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Commodity detail by int id.
     */
    public static <T extends BaseResult> void sendGetCommodityDetails(int commodityId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).getCommodityDetails(commodityId);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Commodity list, with the String map passed as given.
     */
    public static <T extends BaseResult> void sendGetCommodityList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(CommodityRequest.class).getCommodityList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Removes a device by its serial string.
     */
    public static <T extends BaseResult> void sendGetDelDevice(String sn, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.delDevice(sn);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes InsertUserCommodity into the JSON body.
     */
    public static <T extends BaseResult> void insertUserCommodity(InsertUserCommodity insertUserCommodity, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        String reqGsonLine = gson.toJson(insertUserCommodity);
        Call<ResponseBody> call = request.insertUserCommodity(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqGsonLine));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Fills device fields from Bluetooth state before posting. It may set deviceType and the OTA
     * number, and it always overwrites sn and mac, so values the caller put in those two fields
     * are replaced.
     */
    public static <T extends BaseResult> void insertUserDevice(InsertUserDevice insertUserDevice, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String reqGsonLine;
        // Uses the ring's product when a ring is connected. Otherwise it uses the product from
        // calmevikDeviceMessageBean, which must then be non-null or this line throws
        // NullPointerException.
        CalmevikProductBean.ChildrenBean ringCalmevikProduct = BluetoothDeviceViewModel.isRingConnected() ? BluetoothDeviceViewModel.ringCalmevikProduct : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        // Device type and OTA number are filled only when a product is known and the caller left
        // deviceType empty. A caller-supplied deviceType leaves both untouched.
        if (ringCalmevikProduct != null && TextUtils.isEmpty(insertUserDevice.getDeviceType())) {
            LogUtil.d("test===>" + ringCalmevikProduct.getDeviceType() + " OTA_Num:" + ringCalmevikProduct.getOtaVersionNum());
            insertUserDevice.setDeviceType(ringCalmevikProduct.getDeviceType());
            // Read even when no ring is connected, but used only in the ring branch below.
            Integer otaVersionNum = getRingOtaVersionNum();
            if (BluetoothDeviceViewModel.isRingConnected()) {
                // With a ring connected, the firmware-derived number replaces any OTA value the
                // caller set. If the firmware version cannot be parsed, the caller's value stays.
                if (otaVersionNum != null) {
                    insertUserDevice.setOtaVersionNum(otaVersionNum);
                }
            } else if (insertUserDevice.getOtaVersionNum() == null) {
                // Without a ring, the product's OTA number is used only when the caller left the
                // field null.
                insertUserDevice.setOtaVersionNum(ringCalmevikProduct.getOtaVersionNum());
            }
        }
        // The serial always comes from connectingSN, which may be empty, and replaces whatever the
        // caller set.
        insertUserDevice.setSn(BluetoothDeviceViewModel.connectingSN);
        // The MAC is chosen by getInsertUserDeviceMac. That method may fall back to this request's
        // own id, so the id must be set before this line.
        insertUserDevice.setMac(getInsertUserDeviceMac(insertUserDevice));
        reqGsonLine = gson.toJson(insertUserDevice);
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.insertUserDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqGsonLine));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Picks the MAC by priority: the connected ring, then the connecting Bluetooth device, then
     * the request's id, then the empty string. Each candidate is lower-cased, so AA:BB becomes
     * aa:bb, matching the ring case in getRequestDeviceSn.
     */
    private static String getInsertUserDeviceMac(InsertUserDevice insertUserDevice) {
        if (RingConnectionManager.isConnected()) {
            String ringMac = RingConnectionManager.getConnectedMac();
            if (!TextUtils.isEmpty(ringMac)) {
                return ringMac.toLowerCase();
            }
        }
        if (BluetoothDeviceViewModel.connectingDevice != null && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getMac())) {
            return BluetoothDeviceViewModel.connectingDevice.getMac().toLowerCase();
        }
        // The request's id is the last fallback before the empty string, lower-cased like the
        // others.
        if (insertUserDevice != null && !TextUtils.isEmpty(insertUserDevice.getId())) {
            return insertUserDevice.getId().toLowerCase();
        }
        return "";
    }

    /**
     * Derives an integer from the ring firmware version by deleting every dot: 1.2.3 gives 123,
     * and 2.10.4 gives 2104. Returns null when the firmware parameters or the version string are
     * missing.
     */
    private static Integer getRingOtaVersionNum() {
        if (!(ServiceSdkCommandV2.INSTANCE.getFirmwareParams() != null && !TextUtils.isEmpty(ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion()))) {
            return null;
        }
        // The firmware parameters are fetched again here rather than kept in a local, so the value
        // parsed is whatever the SDK returns at this moment.
        String version = ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion().replace(".", "");
        try {
            return Integer.valueOf(version);
        } catch (NumberFormatException e) {
            // A remainder that is not a decimal integer, such as 123b from 1.2.3b, is logged and
            // reported as null, so callers keep their own OTA value.
            LogUtil.e("test==>ring fwmVersion parse failed:" + version);
            return null;
        }
    }

    /**
     * The weather query map is passed as given to DeviceRequest.
     */
    public static <T extends BaseResult> void getCurrentWeather(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getCurrentWeather(map);
        callEnqueue(call, clazz, callback);
    }

    // 解绑
    public static <T extends BaseResult> void unBindingDevice(BindSnRequest bindSnRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Posts BindSnRequest as JSON to unbind the device.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        String signString = gson.toJson(bindSnRequest);
        Call<ResponseBody> call = request.unBindingDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Video step list, with the map passed unchanged.
     */
    public static <T extends BaseResult> void getDeviceOperationVideoStepList(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getDeviceOperationVideoStepList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes InsertUserDeviceLocation into the JSON body.
     */
    public static <T extends BaseResult> void insertUserDeviceLocation(InsertUserDeviceLocation insertUserDeviceLocation, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        String reqGsonLine = gson.toJson(insertUserDeviceLocation);
        Call<ResponseBody> call = request.insertUserDeviceLocation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqGsonLine));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Location query, with the map passed as given.
     */
    public static <T extends BaseResult> void getUserDeviceLocation(Map map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        DeviceRequest request = retrofit.create(DeviceRequest.class);
        Call<ResponseBody> call = request.getUserDeviceLocation(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 登录
     */
    public static <T extends BaseResult> void userLoginRequest(UserLogin loginRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Phone login body. wechatBindPhone reuses the same UserLogin class for its own endpoint.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(loginRequest);
        Call<ResponseBody> call = request.userLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes UserEmailLogin for the email login endpoint.
     */
    public static <T extends BaseResult> void userEmailLogin(UserEmailLogin userEmailLogin, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(userEmailLogin);
        Call<ResponseBody> call = request.userEmailLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Sends the caller's String map to sendAuthRegionCode.
     */
    public static <T extends BaseResult> void sendAuthRegionCode(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        Call<ResponseBody> call = request.sendAuthRegionCode(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Sends the caller's String map to sendEmailCode.
     */
    public static <T extends BaseResult> void sendEmailCode(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        Call<ResponseBody> call = request.sendEmailCode(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes OneKeyLoginRequest and calls UserLoginRequest.getMobileLogin.
     */
    public static <T extends BaseResult> void oneKeyLogin(OneKeyLoginRequest loginRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(loginRequest);
        Call<ResponseBody> call = request.getMobileLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Has no connectivity check. When offline the call is still enqueued and ends in onFailure
     * then onAfterFailure, rather than the immediate onAfterFailure other wrappers give.
     */
    public static <T extends BaseResult> void userWechatLogin(WechatLoginRequestBody wechatLoginRequestBody, final Class<T> clazz, final ResultHandler<T> callback) {
        String signString = gson.toJson(wechatLoginRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = retrofit.create(UserLoginRequest.class).userWechatLogin(body);

        callEnqueue(call, clazz, callback);

    }

    /**
     * Posts a UserLogin body, the same class userLoginRequest sends, to wechatBindPhone.
     */
    public static <T extends BaseResult> void wechatBindPhone(UserLogin loginRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(loginRequest);
        Call<ResponseBody> call = request.wechatBindPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes VerificationCodeRequest into the JSON body.
     */
    public static <T extends BaseResult> void getVerificationCode(VerificationCodeRequest verificationCodeRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(verificationCodeRequest);
        Call<ResponseBody> call = request.getVerificationCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes LogOutCodeRequest and calls UserLoginRequest.LogoutCode.
     */
    public static <T extends BaseResult> void LogoutCode(LogOutCodeRequest logOutCodeRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest request = retrofit.create(UserLoginRequest.class);
        String signString = gson.toJson(logOutCodeRequest);
        Call<ResponseBody> call = request.LogoutCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 根据token获取用户信息
     */
    public static <T extends BaseResult> void getUserInfo(final Class<T> clazz, final ResultHandler<T> callback) {
        // No parameters; the user is resolved from the token header.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        UserLoginRequest infoRequest = retrofit.create(UserLoginRequest.class);
        Call<ResponseBody> call = infoRequest.getUserInfo();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Generic GET on the main instance. The url argument goes to GetRequest.getUrl, and the
     * returned call, null when offline, allows cancellation.
     */
    public static <T extends BaseResult> Call sendGetRequest(String url, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        Call<ResponseBody> call = retrofit.create(GetRequest.class).getUrl(url);
        return callEnqueue(call, clazz, callback);
    }

    /**
     * Same as sendGetRequest but through FixUrlRequest.
     */
    public static <T extends BaseResult> Call sendFixUrlGetRequest(String url, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        Call<ResponseBody> call = retrofit.create(FixUrlRequest.class).sendFixUrlGetRequest(url);
        return callEnqueue(call, clazz, callback);
    }


    /**
     * Serializes any object with the shared Gson and posts it through PostRequest.postBody.
     */
    public static <T extends BaseResult> void sendPostBodyRequest(String url, Object entity, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        String signString = gson.toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = retrofit.create(PostRequest.class).postBody(url, body);
        callEnqueue(call, clazz, callback);
    }


    /**
     * Generic DELETE with only the url argument.
     */
    public static <T extends BaseResult> void sendDeleteRequest(String url, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(DeleteRequest.class).deleteUrl(url);
        callEnqueue(call, clazz, callback);
    }


    /**
     * Like sendPostBodyRequest but routed through FixUrlRequest.
     */
    public static <T extends BaseResult> void sendFixUrlPostBodyRequest(String url, Object entity, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        String signString = gson.toJson(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString);
        Call<ResponseBody> call = retrofit.create(FixUrlRequest.class).sendFixUrlPostRequest(url, body);
        callEnqueue(call, clazz, callback);
    }


    /**
     * The String map is handed to PostRequest.postMap unchanged.
     */
    public static <T extends BaseResult> void sendPostRequest(String url, Map<String, String> paramsMap, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        Call<ResponseBody> call = retrofit.create(PostRequest.class).postMap(url, paramsMap);
        callEnqueue(call, clazz, callback);
    }


    /**
     * 上传单文件
     */
    public static <T extends BaseResult> void fileUpload(String url, File file, final Class<T> clazz, final ResultHandler<T> callback) {
        // Uploads one file as a part named file that carries the file's own name, built by
        // addMultiPart.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        FileRequest request = retrofit.create(FileRequest.class);
        Map<String, RequestBody> params = new HashMap<>();
        // A null or non-File value would add nothing here, and the upload would go out with an
        // empty part map.
        addMultiPart(params, "file", file);
        Call<ResponseBody> call = request.postFile(url, params);
        callEnqueue(call, clazz, callback);
    }


    /**
     * 上传多文件
     *
     * @param paramsMap   普通参数键值对
     * @param fileKeyList 文件key集合（后台服务器通过获取该key获取文件流）
     * @param fileList    上传文件的集合（通过fileKeyList来获取文件）
     */
    public static <T extends BaseResult> void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList, ArrayList<File> fileList, final Class<T> clazz, final ResultHandler<T> callback) {
        // Files are paired with keys by index, so fileList[i] is sent under fileKeyList[i].
        // fileKeyList needs at least as many entries as fileList, or get(i) throws
        // IndexOutOfBoundsException; extra keys are ignored.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        FileRequest request = retrofit.create(FileRequest.class);

        final MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data type that the text fields and files below share.
        builder.setType(MultipartBody.FORM);

        //添加普通参数键值对
        for (String key : paramsMap.keySet()) {
            // Plain parameters come first in the body, in the key set's iteration order.
            builder.addFormDataPart(key, paramsMap.get(key));
        }
        //添加文件到请求体
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            String fileKey = fileKeyList.get(i);
            // Each file's content type is guessed from its name by guessMimeType, and the file is
            // streamed from disk when the body is written.
            RequestBody fileBody = RequestBody.create(guessMimeType(file.getName()), file);
            builder.addFormDataPart(fileKey, file.getName(), fileBody);
        }

        Call<ResponseBody> call = request.uploadMultiFile(builder.build());
        callEnqueue(call, clazz, callback);
    }

    /**
     * Looks up a content type for the name in the JDK's FileNameMap. When the table has no entry,
     * it falls back to application/octet-stream.
     */
    public static MediaType guessMimeType(String path) {

        String mimeType = "application/octet-stream";// 设置一个默认的MIME类型
        // Every '#' is removed before the lookup, so report#1.pdf is looked up as report1.pdf.
        String fileName = path.replace("#", "");// 获取文件名
        FileNameMap fileNameMap = URLConnection.getFileNameMap();// 获取系统的FileNameMap对象
        String type = fileNameMap.getContentTypeFor(fileName);// 利用FileNameMap对象获取MIME类型
        if (type != null) {
            mimeType = type;// 如果获取到了MIME类型就把获取到的MIME类型赋给mimeType
        }
        return MediaType.parse(mimeType);
    }

    /**
     * 下载文件
     *
     * @param url 文件地址
     */
    public static void fileDownload(String url, DownloadHandler callback) {
        Executors.newFixedThreadPool(1);

        // Has no handler and no connectivity check. The body is handed over unread, so the
        // DownloadHandler must read and close it.
        FileRequest request = retrofit.create(FileRequest.class);
        Call<ResponseBody> call = request.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx status counts as success. Any other status, or a transport failure,
                // calls onError with no detail.
                if (response.isSuccessful()) {
                    callback.onBody(response.body());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError();
            }
        });
    }


    /**
     * For each download exactly one of these methods is called, and onError receives no cause.
     */
    public interface DownloadHandler {
        void onBody(ResponseBody body);

        void onError();
    }

    /*****************
     * 作息相关
     **************************************************/

    public static <T extends BaseResult> void getModuleList(final Class<T> clazz, final ResultHandler<T> callback) {
        // Module list with no parameters.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Call<ResponseBody> call = request.getModuleList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Both ints are sent as decimal strings in an ArrayMap.
     */
    public static <T extends BaseResult> void getModulePage(int pageSize, int moduleId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("moduleId", String.valueOf(moduleId));
        Call<ResponseBody> call = request.getModulePage(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * pageNo and pageSize are always sent as strings.
     */
    public static <T extends BaseResult> void getWhiteNoisyType(int pageNo, int pageSize, int isDisplay, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // isDisplay is sent only when it equals 1. With (1, 20, 0), the map holds just pageNo=1
        // and pageSize=20.
        if (isDisplay == 1) {
            map.put("isDisplay", String.valueOf(isDisplay));
        }
        Call<ResponseBody> call = request.getWhiteNoisyType(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Shared by the three public music list methods, which set type to 3, 2 and 4. Being private,
     * it keeps the type value from being chosen freely outside this class.
     */
    private static <T extends BaseResult> void getMusicList(int pageNo, int pageSize, int whiteNoisyType, int type, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", String.valueOf(type));
        // -1 means no white-noise filter, and the key is left out. For example,
        // getPlanMusicList(1, 10, 5, ...) sends pageNo=1, pageSize=10, type=2 and no
        // whiteNoisyType.
        if (whiteNoisyType != -1) {
            map.put("whiteNoisyType", String.valueOf(whiteNoisyType));
        }
        Call<ResponseBody> call = request.getMusicPage(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Type 3, with the caller's whiteNoisyType dropped only when it is -1.
     */
    public static <T extends BaseResult> void getWhiteNoisyMusicList(int pageNo, int pageSize, int whiteNoisyType, final Class<T> clazz, final ResultHandler<T> callback) {
        getMusicList(pageNo, pageSize, whiteNoisyType, 3, clazz, callback);
    }


    /**
     * Type 2. The whiteNoisyType argument is not forwarded; -1 is passed, so no filter is sent.
     */
    public static <T extends BaseResult> void getPlanMusicList(int pageNo, int pageSize, int whiteNoisyType, final Class<T> clazz, final ResultHandler<T> callback) {
        getMusicList(pageNo, pageSize, -1, 2, clazz, callback);
    }

    /**
     * Type 4, and like getPlanMusicList it does not forward whiteNoisyType.
     */
    public static <T extends BaseResult> void getNoonMusicList(int pageNo, int pageSize, int whiteNoisyType, final Class<T> clazz, final ResultHandler<T> callback) {
        getMusicList(pageNo, pageSize, -1, 4, clazz, callback);
    }

    /**
     * Takes a single int named ids.
     */
    public static <T extends BaseResult> void getMusicPlanListById(int ids, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Call<ResponseBody> call = request.getMusicPlanListById(ids);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Posts a SleepMusicRecordRequest as JSON through postMusicRecord.
     */
    public static <T extends BaseResult> void addMusicRecord(SleepMusicRecordRequest musicRecordRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        String signString = gson.toJson(musicRecordRequest);
        Call<ResponseBody> call = request.postMusicRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    /**
     * startTime and endTime are forwarded as given; their format is not checked here.
     */
    public static <T extends BaseResult> void getMusicRecordTotal(String startTime, String endTime, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Call<ResponseBody> call = request.getMusicRecordTotal(startTime, endTime);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Page number and size become decimal strings in an ArrayMap.
     */
    public static <T extends BaseResult> void getMusicPlanList(int pageNo, int pageSize, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        Call<ResponseBody> call = request.getMusicPlanList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Posts a SleepRecordRequest through postSleepRecord.
     */
    public static <T extends BaseResult> void addSleepMusicRecord(SleepRecordRequest musicRecordRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        String signString = gson.toJson(musicRecordRequest);
        Call<ResponseBody> call = request.postSleepRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signString));
        callEnqueue(call, clazz, callback);
    }

    public static <T extends BaseResult> void getSleepMusicRecordTotal(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        // Both arguments of getSleepRecordList are set to 1 here, so the caller cannot page this
        // list.
        Call<ResponseBody> call = request.getSleepRecordList(1, 1);
        callEnqueue(call, clazz, callback);
    }


    /**
     * 获取默认音乐
     */
    public static <T extends BaseResult> void getAidMusicDefault(final Class<T> clazz, final ResultHandler<T> callback) {
        // Default music with no parameters.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        SleepRequest request = retrofit.create(SleepRequest.class);
        Call<ResponseBody> call = request.getAidMusicDefault();
        callEnqueue(call, clazz, callback);

    }

    /**
     * Adds one part to a part map. A String becomes a text/plain UTF-8 part under its key, a File
     * becomes a part whose key carries the file name, and any other value, null included, adds
     * nothing.
     */
    private static void addMultiPart(Map<String, RequestBody> params, String key, Object value) {
        if (value instanceof String) {
            params.put(key, RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), (String) value));
        } else if (value instanceof File) {
            MediaType mediaType = MediaType.parse("multipart/form-data;charset=UTF-8");
            File f = (File) value;
            RequestBody requestBody = RequestBody.create(mediaType, f);

            // The key is built so that, when it is written into a header as name="<key>", it reads
            // name="file"; filename="a.mp3" for key file and file a.mp3. This gives the part a
            // file name without a separate builder.
            String name = key + "\"; filename=\"" + f.getName();
            params.put(name, requestBody);
        }
    }

    /**
     * In this class it is called only for the 4011 logout, with code 4012. Any subscriber
     * registered on the default bus for MessageWrap receives it.
     */
    private static void publishMessageToMainActivity(int messageCode, String message) {
        // 使用EventBus
        EventBus.getDefault().post(new MessageWrap(messageCode, message));
    }

    /*****************
     * 收藏电台相关
     **************************************************/

    public static <T extends BaseResult> void collectRadio(CollectRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // collectRadio and renameRadio both serialize CollectRequest; the endpoint alone decides
        // the action.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(FmRequest.class).collectRadio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Radio list, with the String map passed as given.
     */
    public static <T extends BaseResult> void getRadio(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(FmRequest.class).getRadio(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same body class as collectRadio, posted to renameRadio.
     */
    public static <T extends BaseResult> void renameRadio(CollectRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(FmRequest.class).renameRadio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);
    }

    /*****************
     * 闹钟相关
     **************************************************/

    public static <T extends BaseResult> void getAudioList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        // Audio list, with the String map passed unchanged.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AudioTrackRequest.class).getAudioList(map);
        callEnqueue(call, clazz, callback);

    }


    /**
     * Posts AddAudioRequest through AudioTrackRequest.addRadio.
     */
    public static <T extends BaseResult> void addAudio(AddAudioRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AudioTrackRequest.class).addRadio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Serializes DeleteAudioRequest for deleteAudio.
     */
    public static <T extends BaseResult> void deleteAudio(DeleteAudioRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AudioTrackRequest.class).deleteAudio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Reuses DeleteAudioRequest as the body for useRadio.
     */
    public static <T extends BaseResult> void useAudio(DeleteAudioRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AudioTrackRequest.class).useRadio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Posts ModifyAudioRequest through modifyRadio.
     */
    public static <T extends BaseResult> void modifyAudio(ModifyAudioRequest collectRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AudioTrackRequest.class).modifyRadio(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(collectRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Alarm list, with the map passed as given.
     */
    public static <T extends BaseResult> void getAlarmList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AlarmRequest.class).getAlarmList(map);
        callEnqueue(call, clazz, callback);

    }

    /**
     * Voice list with no parameters.
     */
    public static <T extends BaseResult> void getVoiceList(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AlarmRequest.class).getVoiceList();
        callEnqueue(call, clazz, callback);

    }

    /**
     * Serializes SaveAlarmRequest into the JSON body.
     */
    public static <T extends BaseResult> void saveAlarm(SaveAlarmRequest saveAlarmRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AlarmRequest.class).saveAlarm(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(saveAlarmRequest)));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Serializes ModifyAlarmRequest into the JSON body.
     */
    public static <T extends BaseResult> void modifyAlarm(ModifyAlarmRequest modifyAlarmRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AlarmRequest.class).modifyAlarm(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(modifyAlarmRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Serializes DeleteAlarmRequest into the JSON body.
     */
    public static <T extends BaseResult> void deleteAlarm(DeleteAlarmRequest deleteAlarmRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AlarmRequest.class).deleteAlarm(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(deleteAlarmRequest)));
        callEnqueue(call, clazz, callback);
    }


    /*****************
     * 积分相关
     **************************************************/

    public static <T extends BaseResult> void getPointsList(final Class<T> clazz, final ResultHandler<T> callback) {
        // Points list with no parameters.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(PointsCenterRequest.class).getPointsList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Points home data; no parameters.
     */
    public static <T extends BaseResult> void getPointsHome(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(PointsCenterRequest.class).getPointsHome();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Balance for the user named in the headers.
     */
    public static <T extends BaseResult> void getPointsBalance(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(PointsCenterRequest.class).getPointsBalance();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Points details arrive from a POST with a JSON body built from PointsDetailsRequest, not from
     * a map.
     */
    public static <T extends BaseResult> void getPointsDetails(PointsDetailsRequest pointsDetailsRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(PointsCenterRequest.class).getPointsDetails(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(pointsDetailsRequest)));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Success list, with the String map passed as given.
     */
    public static <T extends BaseResult> void getPointsSuccessList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(PointsCenterRequest.class).getPointsSuccessList(map);
        callEnqueue(call, clazz, callback);

    }

    /*****************
     * OTA相关
     **************************************************/
    public static <T extends BaseResult> void getCheckOta(Map<String, Object> map, final Class<T> clazz, final ResultHandler<T> callback) {
        // The map is typed String to Object, so the caller can mix numbers and strings in one
        // query.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(OtaRequest.class).getCheckOta(map);
        callEnqueue(call, clazz, callback);
    }


    /*****************
     * Ai 音乐相关
     **************************************************/
    public static <T extends BaseResult> void getAiMusicPlayList(final Class<T> clazz, final ResultHandler<T> callback) {
        // Playlist with no parameters.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getPlayList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Music list, with the String map passed as given.
     */
    public static <T extends BaseResult> void getAiMusicList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getMusicList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The long id is converted with String.valueOf before sending; 42 becomes "42".
     */
    public static <T extends BaseResult> void deletePlayList(long ids, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).deletePlayList(String.valueOf(ids));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Wraps the name in CreatePlayListRequest. updatePlayList uses the same class through its
     * id-taking constructor.
     */
    public static <T extends BaseResult> void createPlayList(String playName, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).createPlayList(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new CreatePlayListRequest(playName))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Sends both the id and the new name in CreatePlayListRequest.
     */
    public static <T extends BaseResult> void updatePlayList(long id, String playName, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).updatePlayList(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new CreatePlayListRequest(id, playName))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Wraps both ids in MusicToPlayListRequest. removeMusicFromPlayList sends the same class to
     * the removal method.
     */
    public static <T extends BaseResult> void addMusicToPlayList(long playlistId, long musicId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).addMusicToPlayList(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new MusicToPlayListRequest(playlistId, musicId))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Creations list, with the map passed unchanged.
     */
    public static <T extends BaseResult> void getAiMusicCreationsList(final Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getCreationsList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * ids is passed as a single String.
     */
    public static <T extends BaseResult> void deleteMusic(String ids, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).deleteMusic(ids);
        callEnqueue(call, clazz, callback);

    }

    /**
     * Builds UpdateMusicRequest from the id, alias and image URL.
     */
    public static <T extends BaseResult> void updateMusic(long id, String musicAlias, String imgUrl, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).updateMusic(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new UpdateMusicRequest(id, musicAlias, imgUrl))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Same MusicToPlayListRequest body as addMusicToPlayList, sent to the removal method.
     */
    public static <T extends BaseResult> void removeMusicFromPlayList(long playlistId, long musicId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).removeMusicFromPlayList(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new MusicToPlayListRequest(playlistId, musicId))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Wraps the song id and share type in ShareMusicRequest.
     */
    public static <T extends BaseResult> void addMusicShareRecord(long songId, String shareType, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).addMusicShareRecord(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new ShareMusicRequest(songId, shareType))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Builds the part map with the file first, then one text part per paramsMap entry. A parameter
     * named file does not replace the file part, because the file's key carries the filename
     * suffix.
     */
    public static <T extends BaseResult> void musicFileUpload(Map<String, String> paramsMap, File filePath, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }

        AiMusicRequest request = retrofit.create(AiMusicRequest.class);
        Map<String, RequestBody> mpMap = new HashMap<>();
        addMultiPart(mpMap, "file", filePath);
        for (String key : paramsMap.keySet()) {
            addMultiPart(mpMap, key, paramsMap.get(key));
        }
        Call<ResponseBody> call = request.postFile(mpMap);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Prompt data with no parameters.
     */
    public static <T extends BaseResult> void getSongPrompt(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getSongPrompt();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Style list, with the map passed as given.
     */
    public static <T extends BaseResult> void getMusicalStyle(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getMusicalStyle(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Model list with no parameters.
     */
    public static <T extends BaseResult> void getSongModel(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getSongModel();
        callEnqueue(call, clazz, callback);
    }

    /**
     * creationSong, lyricsCreationSong, PicCreationSong and ExpansionSong all post to
     * AiMusicRequest.creationSong; only the serialized request class differs.
     */
    public static <T extends BaseResult> void creationSong(CreationSongRequest creationSongRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).creationSong(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(creationSongRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Posts LyricsCreationSongRequest to the shared creationSong endpoint.
     */
    public static <T extends BaseResult> void lyricsCreationSong(LyricsCreationSongRequest lyricsCreationSongRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).creationSong(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(lyricsCreationSongRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Unlike the other creation calls, this one goes to taskCreationSong.
     */
    public static <T extends BaseResult> void taskCreationSong(TaskCreationSongRequest taskCreationSongRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).taskCreationSong(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(taskCreationSongRequest)));
        callEnqueue(call, clazz, callback);
    }

    /******
     * 灵感模式
     ********/
    public static <T extends BaseResult> void PicCreationSong(PicCreationSongRequest picCreationSongRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Posts PicCreationSongRequest to the shared creationSong endpoint.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).creationSong(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(picCreationSongRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 续写
     ***/

    public static <T extends BaseResult> void ExpansionSong(ExpansionSongRequest expansionSongRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        // Posts ExpansionSongRequest to the shared creationSong endpoint.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).creationSong(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(expansionSongRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * 清空记录
     ***/

    public static <T extends BaseResult> void ClearSongChat(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        // Sends only the id string.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).ClearSongChat(
                id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * 音乐风格分类
     **/
    public static <T extends BaseResult> void getCategoryList(final Class<T> clazz, final ResultHandler<T> callback) {
        // Category list with no parameters.
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getCategoryList();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Recommendations, with the String map passed as given.
     */
    public static <T extends BaseResult> void getRecommendMusicList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getRecommendMusicList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Returns the call, or null when offline, so a detail load can be cancelled. The map values
     * here are Longs.
     */
    public static <T extends BaseResult> Call<ResponseBody> getMusicDetail(Map<String, Long> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return null;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getMusicDetail(map);
        callEnqueue(call, clazz, callback);
        // Returns the same call that callEnqueue received, which is the value callEnqueue would
        // also have returned.
        return call;
    }

    /**
     * Serializes ExtraInfoRequest into the JSON body.
     */
    public static <T extends BaseResult> void getExtraInfo(ExtraInfoRequest extraInfoRequest, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getExtraInfo(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(extraInfoRequest)));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Favorite add and remove, and addPlayRecord(long), all wrap the song id in
     * AiMusicIDRequestBody.
     */
    public static <T extends BaseResult> void addMusicToFavorite(long songId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).addMusicToFavorite(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new AiMusicIDRequestBody(songId))));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Same body as addMusicToFavorite, sent to the removal endpoint.
     */
    public static <T extends BaseResult> void removeMusicFromFavorite(long songId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).removeMusicFromFavorite(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new AiMusicIDRequestBody(songId))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Only the song id is sent; no play times.
     */
    public static <T extends BaseResult> void addPlayRecord(long songId, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).addPlayRecord(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new AiMusicIDRequestBody(songId))));
        callEnqueue(call, clazz, callback);

    }

    /**
     * Deprecated overload taking int ids. It posts start and end play times in
     * UpdatePlayRecordRequest to updatePlayRecord, not to addPlayRecord.
     */
    @Deprecated
    public static <T extends BaseResult> void addPlayRecord(int songId, int startPlayTime, int endPlayTime, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).updatePlayRecord(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new UpdatePlayRecordRequest(songId, startPlayTime, endPlayTime))));
        callEnqueue(call, clazz, callback);
    }

    /**
     * New chart list, with the map passed as given.
     */
    public static <T extends BaseResult> void getChartNewList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getChartNewList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Hot chart list, with the map passed as given.
     */
    public static <T extends BaseResult> void getChartHotList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getChartHotList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The search terms must already be in the map.
     */
    public static <T extends BaseResult> void getMusicSearchList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getMusicSearchList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Wraps the song id and the comment text in AddCommentRequest.
     */
    public static <T extends BaseResult> void addComment(long songId, String content, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).addComment(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(new AddCommentRequest(songId, content))));
        callEnqueue(call, clazz, callback);
    }

    /**
     * Comment list, with paging keys in the map.
     */
    public static <T extends BaseResult> void getCommentList(Map<String, String> map, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).getCommentList(map);
        callEnqueue(call, clazz, callback);
    }

    /**
     * The comment id is a String; unlikeComment takes the same form.
     */
    public static <T extends BaseResult> void likeComment(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).likeComment(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Counterpart of likeComment on its own endpoint.
     */
    public static <T extends BaseResult> void unlikeComment(String id, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).unlikeComment(id);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Deletes by a String of ids.
     */
    public static <T extends BaseResult> void deleteComment(String ids, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(AiMusicRequest.class).deleteComment(ids);
        callEnqueue(call, clazz, callback);
    }

    /**
     * Member info with no parameters.
     */
    public static <T extends BaseResult> void getNewMemberInfo(final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(NewMemberRequest.class).getNewMemberInfo();
        callEnqueue(call, clazz, callback);
    }

    /**
     * Posts OrderDetailsBean as JSON to NewMemberRequest.getOrderInfo, so the order lookup uses a
     * body rather than a path id.
     */
    public static <T extends BaseResult> void getOrderInfo(OrderDetailsBean orderDetailsBean, final Class<T> clazz, final ResultHandler<T> callback) {
        if (callback.isNetDisconnected()) {
            callback.onAfterFailure();
            return;
        }
        Call<ResponseBody> call = retrofit.create(NewMemberRequest.class).getOrderInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(orderDetailsBean)));
        callEnqueue(call, clazz, callback);
    }
}
