/*
 * Sends the app's network requests and hands the parsed replies to ResultHandler callbacks. Two
 * shared Retrofit instances use one interceptor, which adds the token, region code, language, app
 * version and OS headers to every call made through them. Most request methods follow the same
 * steps. First they ask the handler whether the device is offline. Then they encode the request as
 * JSON or as a multipart form, create the service proxy, and pass the Call to callEnqueue.
 * callEnqueue runs the call asynchronously and then calls onBeforeResult, followed by either
 * onResult or a failure callback plus onAfterFailure. Two paths work differently: createSse opens
 * a server-sent-event stream on its own client, and fileDownload hands the raw body to a
 * DownloadHandler.
 */
package com.calmevik.galaxy.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calmevik.common.R;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.network.request.DeleteArtGalleryRequest;
import com.calmevik.galaxy.network.request.DeleteChatRequest;
import com.calmevik.galaxy.network.request.DeleteChatRequest_GPT;
import com.calmevik.galaxy.network.request.GptAppChatRequest;
import com.calmevik.galaxy.network.request.ImgGenerateImgRequest;
import com.calmevik.galaxy.network.request.InsertAiChatFeedbackBody;
import com.calmevik.galaxy.network.request.InsertArtGalleryRequest;
import com.calmevik.galaxy.network.request.InsertChatGPTRequest;
import com.calmevik.galaxy.network.request.InsertChatRequest;
import com.calmevik.galaxy.network.request.InsertLiveChatRequest;
import com.calmevik.galaxy.network.request.RefreshChatRequest;
import com.calmevik.galaxy.network.request.RegenerateImgRequest;
import com.calmevik.galaxy.network.request.SaveUserInfoRequest;
import com.calmevik.galaxy.network.request.SendChatRequest;
import com.calmevik.galaxy.network.request.SendLiveChatRequest;
import com.calmevik.galaxy.network.request.ToggleArtGalleryThumbRequest;
import com.calmevik.galaxy.network.request.ToggleUserAiTutorialFavoritesRequest;
import com.calmevik.galaxy.network.request.TxtGenerateImgRequest;
import com.calmevik.galaxy.network.request.UpdateUserRequest;
import com.calmevik.galaxy.network.request.UserChatSummaryRequest;
import com.calmevik.galaxy.network.request.UserLogin;
import com.calmevik.galaxy.network.result.BaseCommonResult;
import com.calmevik.galaxy.network.result.BaseResult;
import com.socks.library.KLog;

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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络配置和初始化
 */
public class RetrofitRequest {
    //sse聊天长连接httpClient
    public static OkHttpClient sseChatGptClient;

    static {
        // Runs once, when the class is loaded, so every createSse connection shares this one
        // client and the timeout that RetrofitManage gives it. The field is public and non-final,
        // so code outside this class can read or replace it.
        sseChatGptClient = RetrofitManage.createSseOkHttpClient(RetrofitManage.CHAT_GPT_TIME_OUT);
    }

    /**
     * Runs for every call made through both Retrofit instances. The token and region code are read
     * from preferences on each request, so a new login or a cleared session takes effect without
     * rebuilding either instance. header() replaces any existing value with the same name, so
     * these headers override any value a service method sets.
     */
    private static Interceptor interceptor = chain -> {
        Request request = chain.request();
        // An absent token becomes an empty string, and the header is still sent with that empty
        // value.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        // Logs only whether a token exists, never its value.
        KLog.d("interceptor token present = " + !TextUtils.isEmpty(token));
        // Uses the literal default when no region code has been saved yet.
        String regionCode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "regionCode", "86");
        // Copies the original method and body into the rebuilt request, so GET, POST and multipart
        // calls keep their verb and payload when the headers are added.
        return chain.proceed(
                request.newBuilder()
                        .header("User-Agent", "com.fenmelor.calmevik")
                        .header("token", token)
                        .header("regionCode", regionCode)
                        .header("lang", RetrofitManage.getDefLanguage())
                        .header("appVersion", AppUtil.getVerName(MyApplication.getInstance()))
                        .header("osType", "Android")
                        .method(request.method(), request.body())
                        .build());
    };

    /**
     * Both instances share the base address and the interceptor and differ only in how
     * RetrofitManage builds them. Most image-generation uploads use imgRetrofit.
     * galaxyImgGenerateImages and all the list and gallery queries use retrofit.
     */
    private static final Retrofit retrofit = RetrofitManage.createRetrofit("http://app.example/mystery/", interceptor);
    private static final Retrofit imgRetrofit = RetrofitManage.createImgRetrofit("http://app.example/mystery/", interceptor);

    /**
     * Returns the enqueued Call so the caller can cancel it, but returns null when offline, so
     * callers must check for null before cancelling.
     */
    public static <T extends BaseResult> Call generateChatgptUserChatSummary(
            UserChatSummaryRequest generateChatgptUserChatSummaryRequest, Class<T> clazz,
            final ResultHandler<T> listener) {
        // Offline guard used by nearly every method here. No request is built, and only
        // onAfterFailure runs. onFailure is skipped, so the default handler shows no toast for
        // this case.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        // A new Gson is created for each call with default settings, so fields that are null are
        // left out of the JSON body.
        String json = new Gson().toJson(generateChatgptUserChatSummaryRequest);
        // The JSON is sent as a UTF-8 application/json body, which the service method receives as
        // its payload.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class)
                .generateChatgptUserChatSummary(body), clazz, listener);
    }

    /**
     * Same guard, JSON encoding and returned Call as the summary request, but posts to the
     * feedback service method.
     */
    public static <T extends BaseResult> Call insertAiChatFeedback(InsertAiChatFeedbackBody insertAiChatFeedbackBody,
                                                                   Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(insertAiChatFeedbackBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class)
                .insertAiChatFeedback(body), clazz, listener);
    }

    /**
     * Returns nothing, so unlike the Call-returning methods this request cannot be cancelled by
     * the caller once enqueued.
     */
    public static <T extends BaseResult> void getChatgptInstructionClassifyList(Class<T> clazz,
                                                                                final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptInstructionClassifyList(), clazz, listener);
    }

    /**
     * The paging map is passed to the service method unchanged. Which keys are needed depends on
     * that method's declaration.
     */
    public static <T extends BaseResult> void getChatgptInstructionList(Map pageBody, Class<T> clazz,
                                                                        final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptInstructionList(pageBody), clazz, listener);
    }

    /**
     * Takes no parameters beyond the result type, so the request carries only the interceptor
     * headers.
     */
    public static <T extends BaseResult> void getRecentlyUsedChatgptInstructionList(Class<T> clazz,
                                                                                    final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getRecentlyUsedChatgptInstructionList(), clazz, listener);
    }

    /**
     * Builds the request by hand with only a token header and a fixed base header. It does not go
     * through the Retrofit instances or their interceptor, and has no offline guard. connect
     * starts the stream on the shared SSE client, and all events and failures then arrive at the
     * listener. The returned source is the handle for closing the stream on the client side.
     */
    public static RealEventSource createSse(EventSourceListener listener) {
        // Read when this method is called, so a token saved later does not reach an already open
        // stream. With no saved token the header is empty.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        Request request = new Request.Builder()
                .url("http://chat.example/api/chatgpt/createSse")
                .addHeader("token", token)
                .addHeader("base", "chat")
                .build();
        RealEventSource realEventSource = new RealEventSource(request, listener);
        realEventSource.connect(sseChatGptClient);
        return realEventSource;
    }

    /**
     * Passes a full address to the service method in place of a path relative to the base address.
     * The reply is still routed through callEnqueue like any other call.
     */
    public static <T extends BaseResult> Call sendChat_gptAppChat(GptAppChatRequest gptAppChat,
                                                                  Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(gptAppChat);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(ChatGptRequest.class).gptAppChat("http://chat.example/api/chatgpt/gptAppChat", body), clazz, listener);
    }

    /**
     * Encodes the request once and then picks the endpoint from its type, so both branches send an
     * identical JSON body.
     */
    public static <T extends BaseResult> Call sendChat(SendChatRequest sendChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(sendChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Only type 4 goes to the customer-service chat address. Every other value, including 0,
        // goes to the SSE chat address. For example, type 4 posts to customerServiceChat and type
        // 1 posts to sseChat.
        if (sendChatRequest.getType() == 4) {
            return callEnqueue(retrofit.create(ChatGptRequest.class).sendChat("http://chat.example/api/chatgpt/customerServiceChat", body), clazz, listener);
        } else {
            return callEnqueue(retrofit.create(ChatGptRequest.class).sendChat("http://chat.example/api/chatgpt/sseChat", body), clazz, listener);
        }
    }

    /**
     * Uses the same sendChat service method as sendChat but passes a different address, so request
     * encoding and reply handling are identical.
     */
    public static <T extends BaseResult> Call sendHealthExplorationChat(SendChatRequest sendChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(sendChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(ChatGptRequest.class).sendChat("http://chat.example/api/chatgpt/healthExplorationChat", body), clazz, listener);
    }

    /**
     * Sends a SendLiveChatRequest body through the shared sendChat service method to the live-chat
     * address.
     */
    public static <T extends BaseResult> Call sendLiveChat(SendLiveChatRequest sendChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(sendChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(ChatGptRequest.class).sendChat("http://chat.example/api/chatgpt/liveChat", body), clazz, listener);
    }

    /**
     * Saves live-chat messages through insertChatgptUserChatV2, which is a different service
     * method from the insertChatV2 used by the two insert methods below.
     */
    public static <T extends BaseResult> Call insertLiveChat(InsertLiveChatRequest insertLiveChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(insertLiveChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).insertChatgptUserChatV2(body), clazz, listener);
    }

    /**
     * Posts to the same insertChatV2 service method as insertChat. Only the request class that
     * Gson encodes differs.
     */
    public static <T extends BaseResult> Call insertChat_GPT(InsertChatGPTRequest insertChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(insertChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).insertChatV2(body), clazz, listener);
    }

    /**
     * Same endpoint as insertChat_GPT. The field layout of InsertChatRequest decides what the
     * server receives.
     */
    public static <T extends BaseResult> Call insertChat(InsertChatRequest insertChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(insertChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).insertChatV2(body), clazz, listener);
    }

    /**
     * A RefreshChatRequest body is sent to the deleteChat service method, so the refresh is
     * carried out through the delete endpoint.
     */
    public static <T extends BaseResult> Call refreshDeleteChat(RefreshChatRequest deleteChatGPTRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(deleteChatGPTRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).deleteChat(body), clazz, listener);
    }

    /**
     * One of two deleteChat overloads. The compiler picks one by the argument's static type, and
     * both post to the same service method.
     */
    public static <T extends BaseResult> Call deleteChat(DeleteChatRequest deleteChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(deleteChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).deleteChat(body), clazz, listener);
    }

    /**
     * The overload for DeleteChatRequest_GPT. Apart from the encoded body class, it is identical
     * to the other overload.
     */
    public static <T extends BaseResult> Call deleteChat(DeleteChatRequest_GPT deleteChatRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        String json = new Gson().toJson(deleteChatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return callEnqueue(retrofit.create(CalmevikChatGptRequest.class).deleteChat(body), clazz, listener);
    }

    //关闭sse长连接
    public static <T extends BaseResult> void closeSse(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // Asks the server to close the stream through an ordinary Retrofit call. It does not
        // cancel any RealEventSource returned by createSse.
        callEnqueue(retrofit.create(ChatGptRequest.class).closeSse("http://chat.example/api/chatgpt/closeSse"), clazz, listener);
    }

    /**
     * The title filter and any paging keys travel in the raw map and are passed to the service
     * method unchanged.
     */
    public static <T extends BaseResult> void getChatgptUserChatListByTitleId(Map body, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptUserChatListByTitleId(body), clazz, listener);
    }

    /**
     * Paged list of chat titles. The map is forwarded as given.
     */
    public static <T extends BaseResult> void getChatgptUserChatTitleList(Map pageBody, Class<T> clazz,
                                                                          final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptUserChatTitleList(pageBody), clazz, listener);
    }

    /**
     * Like the title list, but calls the service method that returns titles together with their
     * content.
     */
    public static <T extends BaseResult> void getChatgptUserChatTitleWithContentList(Map pageBody, Class<T> clazz,
                                                                                     final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptUserChatTitleWithContentList(pageBody), clazz, listener);
    }

    /**
     * Calls the service method that returns model categories together with their model lists, so
     * the result class should match that nested shape.
     */
    public static <T extends BaseResult> void getAiModelList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getAiModelCategoriesWithModelList(), clazz, listener);
    }

    /**
     * Paged chat list. The map is forwarded unchanged.
     */
    public static <T extends BaseResult> void getChatgptUserChatList(Map pageBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptUserChatList(pageBody), clazz, listener);
    }

    /**
     * Requests a new conversation id from the server. Nothing is sent beyond the interceptor
     * headers.
     */
    public static <T extends BaseResult> void generateConversationId(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).generateConversationId(), clazz, listener);
    }

    /**
     * Fetches the chat detail for the user identified by the token header.
     */
    public static <T extends BaseResult> void getUserChatgptDetail(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getUserChatgptDetail(), clazz, listener);
    }

    /**
     * Quota is tied to the current token, so after a session is cleared this reply comes back for
     * an empty token.
     */
    public static <T extends BaseResult> void getUserQuota(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getUserQuota(), clazz, listener);
    }

    /**
     * Uses the points service's home endpoint. The result class supplied by the caller decides
     * which fields are read.
     */
    public static <T extends BaseResult> void getPoint(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(PointsRequest.class).getPointsHome(), clazz, listener);
    }

    /**
     * Member package list. There are no parameters, so the result depends only on the headers.
     */
    public static <T extends BaseResult> void getChatgptMemberPackageList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(CalmevikChatGptRequest.class).getChatgptMemberPackageList(), clazz, listener);
    }

    //获取初始化稳定扩散机器人
    public static <T extends BaseResult> void getStableDiffusionDrawRobotList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // This list query goes through retrofit, not imgRetrofit.
        callEnqueue(retrofit.create(StableDiffusionRequest.class).getStableDiffusionDrawRobotList(), clazz, listener);
    }

    //获取所有Ai绘图机器人
    public static <T extends BaseResult> void getDrawRobotList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // List of drawing robots from the drawing service, fetched through the plain retrofit
        // instance.
        callEnqueue(retrofit.create(DrawingRequest.class).getDrawRobotList(), clazz, listener);
    }

    //銀河功能获取
    public static <T extends BaseResult> void getGalaxyDrawRobotList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // Galaxy variant of the robot list. The offline guard and reply handling are the same.
        callEnqueue(retrofit.create(DrawingRequest.class).getGalaxyDrawRobotList(), clazz, listener);
    }

    //获取分辨率
    public static <T extends BaseResult> void getImgResolutionList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // The resolution options come from the drawing service, and the caller's result class
        // parses them.
        callEnqueue(retrofit.create(DrawingRequest.class).getImgResolution(), clazz, listener);
    }

    //获取银河的分辨率
    public static <T extends BaseResult> void getGalaxyImgResolutionList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // Galaxy variant of the resolution list query.
        callEnqueue(retrofit.create(DrawingRequest.class).getGalaxyImgResolution(), clazz, listener);
    }

    //发送txt2imgRequest请求
    public static <T extends BaseResult> Call generateDrawImage(TxtGenerateImgRequest txtGenerateImgRequest,
                                                                Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        // Image generation uses imgRetrofit, which RetrofitManage builds separately from the plain
        // instance.
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        // Numbers are sent as decimal strings in form fields. The prompt is added as given.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ratioId", String.valueOf(txtGenerateImgRequest.getRatioId()))
                .addFormDataPart("prompt", txtGenerateImgRequest.getPrompt())
                .addFormDataPart("size", String.valueOf(txtGenerateImgRequest.getSize()));
        // -1 means "do not send"; any other value, including 0, is added. For example,
        // needDeleteId 17 adds the part needDeleteId="17", while -1 leaves it out.
        if (txtGenerateImgRequest.getNeedDeleteId() != -1) {
            builder.addFormDataPart("needDeleteId", String.valueOf(txtGenerateImgRequest.getNeedDeleteId()));
        }
        return callEnqueue(drawingRequest.txtGenerateImages(builder.build()), clazz, listener);
    }

    //銀河发送txt2imgRequest请求
    public static <T extends BaseResult> Call galaxyGenerateDrawImage(TxtGenerateImgRequest txtGenerateImgRequest,
                                                                      Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        // Unlike generateDrawImage, this adds a typeId part and never sends needDeleteId.
        return callEnqueue(drawingRequest.galaxyTxtGenerateImages(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("ratioId", String.valueOf(txtGenerateImgRequest.getRatioId()))
                        .addFormDataPart("typeId", String.valueOf(txtGenerateImgRequest.getTypeId()))
                        .addFormDataPart("prompt", txtGenerateImgRequest.getPrompt())
                        .addFormDataPart("size", String.valueOf(txtGenerateImgRequest.getSize()))
                        .build())
                , clazz, listener);
    }

    //发送img2img artstyle请求
    public static <T extends BaseResult> Call img2imgByArtStyle(ImgGenerateImgRequest generateImagesRequest,
                                                                Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        // The path must point to a readable local image. The file is streamed when the body is
        // written, not when this object is created.
        File file = new File(generateImagesRequest.getFilePath());
        // The pair's first element is sent as width and its second as height. Both come from
        // BitmapUtil reading the local file.
        Pair pair = BitmapUtil.getBitmapWidthAndHeight(generateImagesRequest.getFilePath());
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("styleId", String.valueOf(generateImagesRequest.getStyleId()))
                .addFormDataPart("width", String.valueOf(pair.first))
                .addFormDataPart("height", String.valueOf(pair.second))
                .addFormDataPart("ratioId", String.valueOf(generateImagesRequest.getRatioId()))
                .addFormDataPart("prompt", TextUtils.isEmpty(generateImagesRequest.getPrompt()) ? "" : generateImagesRequest.getPrompt())
                .addFormDataPart("file", file.getName(), requestBody);
        // Same -1 rule as in text-to-image: any value other than -1 adds the needDeleteId part.
        if (generateImagesRequest.getNeedDeleteId() != -1) {
            builder.addFormDataPart("needDeleteId", String.valueOf(generateImagesRequest.getNeedDeleteId()));
        }
        return callEnqueue(drawingRequest.img2imgByArtStyle(builder.build()), clazz, listener);
    }

    //发送face detection请求
    public static <T extends BaseResult> Call faceDetection(ImgGenerateImgRequest generateImagesRequest,
                                                            Class<T> clazz, final ResultHandler<T> listener) {
        // Sends only the image file as a multipart part, with no size, prompt or ratio fields.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        File file = new File(generateImagesRequest.getFilePath());
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody);
        return callEnqueue(drawingRequest.faceDetection(builder.build()), clazz, listener);
    }

    //发送根据人脸相似度生成图片
    public static <T extends BaseResult> Call img2imgByFaceSimilarity(ImgGenerateImgRequest generateImagesRequest,
                                                                      Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        File file = new File(generateImagesRequest.getFilePath());
        Pair pair = BitmapUtil.getBitmapWidthAndHeight(generateImagesRequest.getFilePath());
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        // Sends the cropped address and the fidelity value together with dimensions measured from
        // the local file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("croppedUrl", String.valueOf(generateImagesRequest.getCroppedUrl()))
                .addFormDataPart("imageFidelity", String.valueOf(generateImagesRequest.getImageFidelity()))
                .addFormDataPart("width", String.valueOf(pair.first))
                .addFormDataPart("height", String.valueOf(pair.second))
                .addFormDataPart("prompt", TextUtils.isEmpty(generateImagesRequest.getPrompt()) ? "" : generateImagesRequest.getPrompt())
                .addFormDataPart("file", file.getName(), requestBody);
        // Logs the cropped address so the value actually sent can be checked in debug output.
        LogUtil.d("croppedUrl===>:" + generateImagesRequest.getCroppedUrl());
        // Omitted only when the value is -1, matching the other img2img requests.
        if (generateImagesRequest.getNeedDeleteId() != -1) {
            builder.addFormDataPart("needDeleteId", String.valueOf(generateImagesRequest.getNeedDeleteId()));
        }
        return callEnqueue(drawingRequest.img2imgByFaceSimilarity(builder.build()), clazz, listener);
    }

    /**
     * Regeneration is sent as JSON rather than multipart, but still goes through imgRetrofit.
     */
    public static <T extends BaseResult> void regenerateImg(RegenerateImgRequest regenerateImgRequest, Class<T> clazz,
                                                            final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(regenerateImgRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(imgRetrofit.create(DrawingRequest.class).regenerateImg(body), clazz, listener);
    }

    //发送文件流生成图片请求
    public static <T extends BaseResult> Call imgGenerateImages(ImgGenerateImgRequest generateImagesRequest,
                                                                Class<T> clazz, final ResultHandler<T> listener) {
        // Multi-robot img2img upload. Dimensions are measured from the file, and an empty prompt
        // is normalised to "".
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        File file = new File(generateImagesRequest.getFilePath());
        Pair pair = BitmapUtil.getBitmapWidthAndHeight(generateImagesRequest.getFilePath());
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("width", String.valueOf(pair.first))
                .addFormDataPart("height", String.valueOf(pair.second))
                .addFormDataPart("ratioId", String.valueOf(generateImagesRequest.getRatioId()))
                .addFormDataPart("prompt", TextUtils.isEmpty(generateImagesRequest.getPrompt()) ? "" : generateImagesRequest.getPrompt())
                .addFormDataPart("file", file.getName(), requestBody);
        //多选，多id
        int[] typeIdsArray = generateImagesRequest.getTypeIdArr();
        // Adds one repeated drawRobotIdList part per id. For example, [3, 5] produces two parts,
        // "3" and "5", and an empty array produces none.
        for (int typeId : typeIdsArray) {
            builder.addFormDataPart("drawRobotIdList", String.valueOf(typeId));
        }
        return callEnqueue(drawingRequest.imgGenerateImages(builder.build()), clazz, listener);
    }

    //appImg2img重新生成
    public static <T extends BaseResult> Call appImg2imgRegenerate(ImgGenerateImgRequest generateImagesRequest,
                                                                   Class<T> clazz, final ResultHandler<T> listener) {
        // Uploads no file. The request's filePath value is sent as the imgUrl field, width and
        // height come from the request instead of being measured, and needDeleteId is always sent,
        // even when it is -1.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        DrawingRequest drawingRequest = imgRetrofit.create(DrawingRequest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("needDeleteId", String.valueOf(generateImagesRequest.getNeedDeleteId()))
                .addFormDataPart("width", String.valueOf(generateImagesRequest.getWidth()))
                .addFormDataPart("height", String.valueOf(generateImagesRequest.getHeight()))
                .addFormDataPart("ratioId", String.valueOf(generateImagesRequest.getRatioId()))
                .addFormDataPart("prompt", TextUtils.isEmpty(generateImagesRequest.getPrompt()) ? "" : generateImagesRequest.getPrompt())
                .addFormDataPart("imgUrl", generateImagesRequest.getFilePath());
        //多选，多id
        int[] typeIdsArray = generateImagesRequest.getTypeIdArr();
        // Each selected robot id becomes its own drawRobotIdList part, as in imgGenerateImages.
        for (int typeId : typeIdsArray) {
            builder.addFormDataPart("drawRobotIdList", String.valueOf(typeId));
        }
        return callEnqueue(drawingRequest.appImg2imgRegenerate(builder.build()), clazz, listener);
    }

    //銀河版img2img请求
    public static <T extends BaseResult> Call galaxyImgGenerateImages(ImgGenerateImgRequest generateImagesRequest,
                                                                      Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        // Uses the plain retrofit instance, unlike the other img2img methods, which use
        // imgRetrofit.
        DrawingRequest drawingRequest = retrofit.create(DrawingRequest.class);
        File file = new File(generateImagesRequest.getFilePath());
        Pair pair = BitmapUtil.getBitmapWidthAndHeight(generateImagesRequest.getFilePath());
        // The part type is always image/png here, whatever the actual file format.
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("width", String.valueOf(pair.first))
                .addFormDataPart("height", String.valueOf(pair.second))
                .addFormDataPart("ratioId", String.valueOf(generateImagesRequest.getRatioId()))
                .addFormDataPart("prompt", generateImagesRequest.getPrompt())
                .addFormDataPart("file", file.getName(), requestBody);
        //多选，多id
        int[] typeIdsArray = generateImagesRequest.getTypeIdArr();
        // The galaxy endpoint takes the repeated ids under the part name typeIdArr instead of
        // drawRobotIdList.
        for (int typeId : typeIdsArray) {
            builder.addFormDataPart("typeIdArr", String.valueOf(typeId));
        }
        return callEnqueue(drawingRequest.galaxyImgGenerateImages(builder.build()), clazz, listener);
    }

    //角落画廊列表获取
    public static <T extends BaseResult> void getArtGalleryList(Class<T> clazz, int pageNum, int size, final ResultHandler<T> listener) {
        // Page number and size are passed straight to the service method. Any range checks happen
        // on the server.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(ArtGalleryRequest.class).getArtGalleryList(pageNum, size), clazz, listener);
    }

    //获取热门作品列表
    public static <T extends BaseResult> void getPopularArtworks(Class<T> clazz, int pageNum, int size, final ResultHandler<T> listener) {
        // Paged popular works. It uses the same pageNum and size pair as the gallery list.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(ArtGalleryRequest.class).getPopularArtworks(pageNum, size), clazz, listener);
    }

    //新增痕迹画廊
    public static <T extends BaseResult> void insertArtGallery(Class<T> clazz, InsertArtGalleryRequest insertArtGalleryRequest,
                                                               final ResultHandler<T> listener) {
        // The result class comes first in this signature, unlike the chat methods. The request is
        // JSON-encoded like the others.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(insertArtGalleryRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(ArtGalleryRequest.class).insertArtGallery(body), clazz, listener);
    }

    //角落画廊点赞
    public static <T extends BaseResult> void toggleArtGalleryThumb(Class<T> clazz, ToggleArtGalleryThumbRequest toggleArtGalleryThumbRequest,
                                                                    final ResultHandler<T> listener) {
        // Sends a JSON toggle request. Whether the thumb ends up on or off is decided by the
        // server.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(toggleArtGalleryThumbRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(ArtGalleryRequest.class).toggleArtGalleryThumb(body), clazz, listener);
    }

    //角落画廊我的
    public static <T extends BaseResult> void getUserArtGalleryList(Class<T> clazz, int pageNum, int size, final ResultHandler<T> listener) {
        // Paged gallery for the user identified by the token header.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(ArtGalleryRequest.class).getUserArtGalleryList(pageNum, size), clazz, listener);
    }

    //点赞的列表
    public static <T extends BaseResult> void getArtGalleryThumbList(Class<T> clazz, int pageNum, int size, final ResultHandler<T> listener) {
        // Paged list of liked gallery entries for the current token.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(ArtGalleryRequest.class).getArtGalleryThumbList(pageNum, size), clazz, listener);
    }

    /**
     * 痕迹画廊删除
     */
    public static <T extends BaseResult> void deleteArtGallery(Class<T> clazz, DeleteArtGalleryRequest deleteArtGalleryRequest,
                                                               final ResultHandler<T> listener) {
        // The deletion request is encoded as JSON with default Gson rules, so null fields are
        // dropped.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(deleteArtGalleryRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(ArtGalleryRequest.class).deleteArtGallery(body), clazz, listener);
    }

    /**
     * 銀河痕迹画廊历史记录列表
     */
    public static <T extends BaseResult> void getGalaxyArtGalleryList(Class<T> clazz, int pageNum, int size, final ResultHandler<T> listener) {
        // Paged galaxy gallery history, fetched through the gallery service.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(ArtGalleryRequest.class).getGalaxyArtGalleryList(pageNum, size), clazz, listener);
    }

    //获取教程列表
    public static <T extends BaseResult> void getAiTutorialsList(Class<T> clazz, int pageNum, int size,
                                                                 final ResultHandler<T> listener) {
        // Paged tutorial list. Paging values are forwarded unchanged.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiTutorialsRequest.class).getAiTutorialsList(pageNum, size), clazz, listener);
    }

    //取消或加入教程收藏
    public static <T extends BaseResult> void toggleUserAiTutorialFavorites(Class<T> clazz,
                                                                            ToggleUserAiTutorialFavoritesRequest toggleUserAiTutorialFavoritesRequest,
                                                                            final ResultHandler<T> listener) {
        // Sends a JSON toggle. The server's reply tells whether the tutorial is now a favourite.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(toggleUserAiTutorialFavoritesRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(AiTutorialsRequest.class).toggleUserAiTutorialFavorites(body), clazz, listener);
    }

    //教程收藏列表
    public static <T extends BaseResult> void getUserAiTutorialFavoritesList(Class<T> clazz, int pageNum, int size,
                                                                             final ResultHandler<T> listener) {
        // Paged favourites for the current token.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiTutorialsRequest.class).getUserAiTutorialFavoritesList(pageNum, size), clazz, listener);
    }

    public static <T extends BaseResult> void getGalaxyAiTutorialsList(Class<T> clazz, int pageNum, int size,
                                                                       final ResultHandler<T> listener) {
        // Galaxy variant of the tutorial list, with the same paging parameters.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiTutorialsRequest.class).getGalaxyAiTutorialsList(pageNum, size), clazz, listener);
    }

    //发送eventbus给主线程
    private static void publishMessageToMainActivity(int type, String data) {
        // Wraps the type and text and posts them on the default EventBus. Subscribers to
        // MessageWrap receive them on whatever thread their subscription mode chooses.
        MessageWrap wrap = new MessageWrap(type, data);
        EventBus.getDefault().post(wrap);
    }

    //json数据处理，请求返回
    private static <T extends BaseResult> Call callEnqueue(Call<ResponseBody> call, final Class<T> clazz,
                                                           final ResultHandler<T> listener) {
        // enqueue returns at once, and the callbacks below run later when the reply or a failure
        // arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs for every HTTP reply, even an error status, before any parsing. It does not
                // run on transport failures, which go straight to onFailure.
                listener.onBeforeResult();
                T result;
                try {
                    ResponseBody responseBody = response.body();
                    // Retrofit gives a null body for non-2xx statuses, so every HTTP error status
                    // ends here with onServerError followed by onAfterFailure.
                    if (responseBody == null) {
                        listener.onServerError();
                        listener.onAfterFailure();
                        return;
                    }
                    // string() reads the whole body and closes it, so it can be read only once.
                    // That is why the text is stored and then parsed twice.
                    String strJson = responseBody.string();
                    // The first parse reads only the shared code and message fields. For an empty
                    // string Gson returns null, but that object is used only inside the non-empty
                    // branch.
                    BaseCommonResult baseCommonResult = new Gson().fromJson(strJson, BaseCommonResult.class);
                    if (!TextUtils.isEmpty(strJson)) {
                        // The second parse builds the caller's result type. Malformed JSON throws
                        // JsonSyntaxException, which the catch below handles.
                        result = new Gson().fromJson(strJson, clazz);
                        // The raw reply text is stored on the result so handlers can read fields
                        // the result class does not map.
                        result.setJson(strJson);
                        LogUtil.d("网络回调callEnqueue：" + baseCommonResult.getMessage());
                        // 4011：登录失效，清除本地数据并通知退出登录
                        if (baseCommonResult.getCode() != null && baseCommonResult.getCode() == 4011) {
                            // Clears all saved preferences, including the token, so the
                            // interceptor sends an empty token on the next request.
                            SharePreferenceUtils.clear(MyApplication.getInstance());
                            EventBusUtil.postMessage(new CommonMessageWrap(4012, "退出登录"));
                            // Returns without onResult or onAfterFailure. After onBeforeResult the
                            // handler gets nothing more and must rely on the posted 4012 message.
                            return;
                        }
                        // Every other code, including server error codes, reaches onResult, and
                        // the handler must check the code itself.
                        listener.onResult(result);
                    } else {
                        // An empty reply body is delivered as a null result instead of as a
                        // failure.
                        listener.onResult(null);
                    }
                } catch (JsonSyntaxException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                    listener.onFailure(e);
                    listener.onAfterFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as timeouts, refused connections or a cancelled Call
                // land here. Because each one is an Exception, the default onFailure shows a
                // toast.
                listener.onFailure(t);
                listener.onAfterFailure();
            }
        });
        // Returns the same Call that was enqueued, so callers can cancel it later.
        return call;
    }

    /**
     * The parameter map is forwarded to a full sign-on address instead of a path under the base
     * address.
     */
    public static <T extends BaseResult> void sendAuthCode(Map<String, String> params, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(UserLoginRequest.class).sendAuthCode("http://sso-test.example/sso/sendAuthRegionCode",
                params), clazz, listener);
    }

    /**
     * Same pattern as sendAuthCode, but calls the email-code endpoint on the sign-on address.
     */
    public static <T extends BaseResult> void sendEmailCode(Map<String, String> params, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(UserLoginRequest.class).sendEmailCode("http://sso-test.example/sso/sendEmailCode",
                params), clazz, listener);
    }

    /**
     * The login body is JSON-encoded. The interceptor still adds the headers, with an empty token
     * before login.
     */
    public static <T extends BaseResult> void userLoginRequest(UserLogin userLoginRequest, Class<T> clazz,
                                                               final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(userLoginRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(UserLoginRequest.class).ssoLogin("http://sso-test.example/sso/login",
                body), clazz, listener);
    }

    /**
     * Saves user info through the login service's saveUserInfo method.
     */
    public static <T extends BaseResult> void saveUserInfo(SaveUserInfoRequest saveUserInfoRequest, Class<T> clazz,
                                                           final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(saveUserInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(UserLoginRequest.class).saveUserInfo(body), clazz, listener);
    }

    public static <T extends BaseResult> void getUserInfo(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(UserLoginRequest.class).getUserInfo(), clazz, listener);
    }

    /**
     * Takes the same request class as saveUserInfo but calls the editUserInfo service method.
     */
    public static <T extends BaseResult> void editUserInfo(SaveUserInfoRequest saveUserInfoRequest, Class<T> clazz,
                                                           final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(saveUserInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(UserLoginRequest.class).editUserInfo(body), clazz, listener);
    }

    /**
     * Updates the user through the user service interface with a JSON body.
     */
    public static <T extends BaseResult> void updateUser(UpdateUserRequest updateUserRequest, Class<T> clazz,
                                                         final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(updateUserRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(CalmevikUserRequest.class).updateUser(body), clazz, listener);
    }


    /**
     * Sends a GET to a caller-supplied address and returns the Call. The offline case returns
     * null.
     */
    public static <T extends BaseResult> Call sendGetRequest(String requestUrl, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return null;
        }
        return callEnqueue(retrofit.create(GetRequest.class).getUrl(requestUrl), clazz, listener);
    }

    /**
     * Any object is JSON-encoded with default Gson rules and posted to the given address.
     */
    public static <T extends BaseResult> void sendPostBodyRequest(String requestUrl, Object object, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        String json = new Gson().toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        callEnqueue(retrofit.create(PostRequest.class).postBody(requestUrl, body), clazz, listener);
    }

    /**
     * The string map is passed as-is to the postMap service method, so its encoding follows that
     * method's declaration.
     */
    public static <T extends BaseResult> void sendPostRequest(String requestUrl, Map<String, String> mapBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(PostRequest.class).postMap(requestUrl, mapBody), clazz, listener);
    }

    /**
     * Builds the parts as a map through addMultiPart, not with a MultipartBody builder like
     * uploadFile.
     */
    public static <T extends BaseResult> void fileUpload(File file, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        FileRequest req = retrofit.create(FileRequest.class);
        Map<String, RequestBody> params = new HashMap<>();
        addMultiPart(params, "file", file);
        callEnqueue(req.postFile(params), clazz, listener);
    }

    /**
     * Sends each entry of the text map as a form field, followed by one file part named "file"
     * whose type is guessed from its name.
     */
    public static <T extends BaseResult> void uploadFile(Map<String, String> paramsMap, File file, Class<T> clazz,
                                                         final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        FileRequest req = retrofit.create(FileRequest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Parts are added in the map's iteration order. A HashMap gives no fixed order.
        for (String key : paramsMap.keySet()) {
            builder.addFormDataPart(key, paramsMap.get(key));
        }
        // The MIME type is chosen from the file name alone. Unknown names fall back to
        // application/octet-stream.
        RequestBody imageBody = RequestBody.create(guessMimeType(file.getName()), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        callEnqueue(req.uploadFile(builder.build()), clazz, listener);
    }

    /**
     * The two lists are parallel: the key at index i names the file at index i. fileKeyList must
     * be at least as long as fileList. For example, keys [front, back] with files [a.jpg, b.png]
     * produce the parts front=a.jpg and back=b.png.
     */
    public static <T extends BaseResult> void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList,
                                                              ArrayList<File> fileList, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        FileRequest req = retrofit.create(FileRequest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : paramsMap.keySet()) {
            builder.addFormDataPart(key, paramsMap.get(key));
        }
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // Repeated keys in the list produce repeated parts with the same name. Nothing is
            // merged.
            String key = fileKeyList.get(i);
            RequestBody imageBody = RequestBody.create(guessMimeType(file.getName()), file);
            builder.addFormDataPart(key, file.getName(), imageBody);
        }
        callEnqueue(req.uploadMultiFile(builder.build()), clazz, listener);
    }

    /**
     * Looks up the type by file extension in the platform's file-name map. Names it does not know
     * get the generic binary type.
     */
    public static MediaType guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Strips '#' before the lookup. For example, photo#1.jpg is looked up as photo1.jpg, while
        // report.xyz usually finds nothing and falls back.
        String contentType = fileNameMap.getContentTypeFor(fileName.replace("#", ""));
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return MediaType.parse(contentType);
    }

    /**
     * Has no offline guard and does not use a ResultHandler. Each download ends in exactly one of
     * onBody or onError.
     */
    public static void fileDownload(String fileUrl, final DownloadHandler downloadHandler) {
        Executors.newFixedThreadPool(1);
        FileRequest request = retrofit.create(FileRequest.class);
        Call<ResponseBody> call = request.download(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Any 2xx status counts as success. The receiver then owns the body, must read it,
                // and must close it.
                if (response.isSuccessful()) {
                    final ResponseBody responseBody = response.body();
                    downloadHandler.onBody(responseBody);
                } else {
                    // Non-2xx statuses give only onError, with no status code or message passed
                    // along.
                    downloadHandler.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures and cancellation also end in the same onError call.
                downloadHandler.onError();
            }
        });
    }

    /**
     * Receives the result of fileDownload: the raw body on a 2xx status, otherwise a bare error
     * signal.
     */
    public interface DownloadHandler {

        public void onBody(ResponseBody response);

        public void onError();
    }

    /**
     * 添加multipart类型的参数。其中String当做普通参数处理，File当做文件参数处理
     */
    private static void addMultiPart(Map<String, RequestBody> params, String key, Object obj) {
        // A String becomes a plain-text part and a File becomes a file part. Objects of any other
        // type are silently ignored.
        if (obj instanceof String) {
            RequestBody stringPart = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), (String) obj);
            params.put(key, stringPart);
        } else if (obj instanceof File) {
            MediaType mediaType = MediaType.parse("multipart/form-data;charset=UTF-8");
            File file = (File) obj;
            RequestBody filePart = RequestBody.create(mediaType, file);
            // The key carries a quote-and-filename suffix. For key "file" and a.jpg it becomes
            // file"; filename="a.jpg, which inside a quoted part name yields both a name and a
            // filename attribute.
            params.put((key + "\"; filename=" + "\"" + file.getName()), filePart);
        }
    }

    /**
     * Defines the callback order callEnqueue follows. Offline: onAfterFailure. HTTP error:
     * onBeforeResult, onServerError, onAfterFailure. Success: onBeforeResult, then onResult. Parse
     * or transport error: onFailure, then onAfterFailure.
     */
    public abstract static class ResultHandler<T> {

        /**
         * Used both for the connectivity checks and as the context for the toasts shown by the
         * default failure callbacks.
         */
        Context context;

        public ResultHandler(Context context) {
            this.context = context;
        }


        /**
         * Can be overridden to skip or change the connectivity check that runs before almost every
         * request.
         */
        public boolean isNetDisconnected() {
            return NetworkUtil.isNetDisconnected(context);
        }

        public abstract void onBeforeResult();

        public abstract void onResult(T result);

        /**
         * Called only when the HTTP reply has no body, such as a non-2xx status. By default it
         * shows a short toast.
         */
        public void onServerError() {
            Toast.makeText(context, R.string.n_error_3, Toast.LENGTH_SHORT).show();
        }

        public void onFailure(Throwable t) {
            // Timeouts and refused connections pick between two messages. One is used if the
            // device still reports a network connection and the other if it does not.
            if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                if (NetworkUtil.isNetworkConnected(context)) {
                    Toast.makeText(context, R.string.n_error_2, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.n_error_1, Toast.LENGTH_SHORT).show();
                }
            } else if (t instanceof Exception) {
                Toast.makeText(context, R.string.n_error_4, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs after every failure path and after the offline guard. It does not run after
         * onResult or on the 4011 session-clear path.
         */
        public abstract void onAfterFailure();
    }
}
