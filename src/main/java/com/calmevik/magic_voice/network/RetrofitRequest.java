/*
 * Sends the app's server calls through one shared Retrofit whose interceptor stamps each request
 * with the stored token, region code, language, app version and OS type. Each async method checks
 * connectivity through the listener, turns a request object into a JSON body or a flat query map
 * with Gson, and passes the call to callEnqueue. callEnqueue parses the reply, handles code 4011
 * on its own, and drives the ResultHandler callbacks. getAudioFileListSyn instead blocks and
 * returns the parsed result directly.
 */
package com.calmevik.magic_voice.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.calmevik.common.R;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.magic_voice.BuildConfig;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.network.request.AudioFileRenameRequestBody;
import com.calmevik.magic_voice.network.request.AudioFileRequestBody;
import com.calmevik.magic_voice.network.request.DocFileRequestBody;
import com.calmevik.magic_voice.network.request.MagicBaiduTranslateRequest;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.request.OriginalNoteRequestBody;
import com.calmevik.magic_voice.network.request.RecognizeAudioToTextRequest;
import com.calmevik.magic_voice.network.request.RewriteCommitRequestBody;
import com.calmevik.magic_voice.network.request.StyleRequestBody;
import com.calmevik.magic_voice.network.request.TTSAudioFileRequestBody;
import com.calmevik.magic_voice.network.request.TTSReTryRequestBody;
import com.calmevik.magic_voice.network.result.AudioFileResult;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.socks.library.KLog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络配置和初始化
 */
public class RetrofitRequest {

    /**
     * One Gson instance serves body encoding, query flattening and reply parsing, so its null and
     * naming policy applies to all three.
     */
    private static final Gson gson = new Gson();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Runs for every request, so a token or region code saved after startup takes effect on the
     * next call without rebuilding Retrofit. header() replaces any existing value of the same
     * name. With no stored token, an empty token header is still sent, and regionCode falls back
     * to "86".
     */
    private static Interceptor interceptor = chain -> {
        Request request = chain.request();
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        KLog.d("interceptor token present = " + !TextUtils.isEmpty(token));
        String regionCode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "regionCode", "86");
        // Passing request.method() and request.body() keeps the original verb and body on the
        // rebuilt request.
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
     * Built once when the class loads; every endpoint interface below is created from it, so all
     * calls share the base URL and the interceptor.
     */
    private static final Retrofit retrofit = RetrofitManage.createRetrofit(BuildConfig.Magic_Voice_BASE_URL, interceptor);

    /*************************
     * 笔记
     *********************************/
    public static <T> void getNoteList(int type, NoteRequestBody noteRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        // Guard shared by every async method: when offline, only onAfterFailure is called, with no
        // onBeforeResult, no toast and no request. Callers should therefore treat onAfterFailure
        // as the end of a call.
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        Map<String, String> map = toQueryMap(noteRequestBody);
        // Put after flattening, so it overrides any type field the request object carries.
        map.put("type", String.valueOf(type));
        callEnqueue(retrofit.create(NoteRequest.class).getNoteList(map), clazz, listener);
    }

    /**
     * id 小于 1 时新增笔记，有 id 时修改笔记
     */
    public static <T> void addOrEditNote(NoteRequestBody noteRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        NoteRequest request = retrofit.create(NoteRequest.class);
        RequestBody body = toJsonBody(noteRequestBody);
        // Routing example: an id of null or 0 goes to addNote and an id of 7 goes to editNote;
        // both receive the same JSON body.
        callEnqueue(isNewId(noteRequestBody.getId()) ? request.addNote(body) : request.editNote(body), clazz, listener);
    }

    public static <T> void addOriginalNote(OriginalNoteRequestBody originalNoteRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // Always uses the add endpoint; there is no id check here.
        callEnqueue(retrofit.create(NoteRequest.class).addNote(toJsonBody(originalNoteRequestBody)), clazz, listener);
    }

    public static <T> void deleteNote(int id, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(NoteRequest.class).deleteNote(id), clazz, listener);
    }

    /*************************
     * 音频文件
     *********************************/
    public static <T> void getAudioFileList(AudioFileRequestBody audioFileRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).getAudioFileList(toQueryMap(audioFileRequestBody)), clazz, listener);
    }

    /**
     * 同步请求音频文件列表，须在子线程调用；请求失败时返回 null
     */
    public static BaseCommonResult<AudioFileResult.DataBean> getAudioFileListSyn(AudioFileRequestBody audioFileRequestBody) {
        // Blocking: execute() runs on the calling thread, and no connectivity check, listener or
        // 4011 handling takes part. A non-2xx reply has no body, so it also returns null, as do a
        // failed read and malformed JSON.
        try {
            Response<ResponseBody> response = retrofit.create(AudioFileRequest.class)
                    .getAudioFileList(toQueryMap(audioFileRequestBody)).execute();
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return null;
            }
            // string() reads the whole reply and closes the body, so the body can be read only
            // once.
            return gson.fromJson(responseBody.string(), AudioFileResult.class);
        } catch (IOException | JsonSyntaxException e) {
            LogUtil.e("getAudioFileListSyn：" + e.getMessage());
            return null;
        }
    }

    public static <T> void getTTSAudioFileList(TTSAudioFileRequestBody ttsAudioFileRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).getTTSAudioFileList(toQueryMap(ttsAudioFileRequestBody)), clazz, listener);
    }

    /**
     * 登记上传好的音频文件
     */
    public static <T> void addOrEditAudioFile(AudioFileRequestBody audioFileRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // Posts to addAudioFile whatever the id, unlike the note, doc and style methods, which
        // switch on isNewId.
        callEnqueue(retrofit.create(AudioFileRequest.class).addAudioFile(toJsonBody(audioFileRequestBody)), clazz, listener);
    }

    public static <T> void renameAudioFile(AudioFileRenameRequestBody renameRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).editAudioFile(toJsonBody(renameRequestBody)), clazz, listener);
    }

    public static <T> void deleteAudioFile(long id, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).deleteAudioFile(id), clazz, listener);
    }

    public static <T> void checkAudioFileNameExists(String fileName, int audioType, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // The name and the type are sent as separate parameters rather than through a request
        // object.
        callEnqueue(retrofit.create(AudioFileRequest.class).checkFileNameExists(fileName, audioType), clazz, listener);
    }

    /**
     * 音频转文字
     */
    public static <T> void recognize(RecognizeAudioToTextRequest recognizeRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).recognize(toJsonBody(recognizeRequest)), clazz, listener);
    }

    /**
     * 文字转语音失败后重试
     */
    public static <T> void failRetryTTS(TTSReTryRequestBody reTryRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AudioFileRequest.class).failRetry(toJsonBody(reTryRequestBody)), clazz, listener);
    }

    /*************************
     * 文档文件
     *********************************/
    public static <T> void getDocFileList(DocFileRequestBody docFileRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(DocFileRequest.class).getDocFileList(toQueryMap(docFileRequestBody)), clazz, listener);
    }

    /**
     * id 小于 1 时新增文档，有 id 时修改
     */
    public static <T> void addOrEditDocFile(DocFileRequestBody docFileRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        DocFileRequest request = retrofit.create(DocFileRequest.class);
        RequestBody body = toJsonBody(docFileRequestBody);
        // Same id rule as notes: null or below 1 adds, anything else edits.
        callEnqueue(isNewId(docFileRequestBody.getId()) ? request.addDocFile(body) : request.editDocFile(body), clazz, listener);
    }

    public static <T> void deleteDocFile(long id, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(DocFileRequest.class).deleteDocFile(id), clazz, listener);
    }

    public static <T> void checkDocFileNameExists(String fileName, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(DocFileRequest.class).checkFileNameExists(fileName), clazz, listener);
    }

    /*************************
     * AI 改写、风格、语言
     *********************************/
    public static <T> void rewriteCommit(RewriteCommitRequestBody rewriteCommitRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).rewriteCommit(toJsonBody(rewriteCommitRequestBody)), clazz, listener);
    }

    public static <T> void generateTitle(RewriteCommitRequestBody rewriteCommitRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).generateTitle(toJsonBody(rewriteCommitRequestBody)), clazz, listener);
    }

    public static <T> void getStyleTagList(Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).getStyleTagList(), clazz, listener);
    }

    public static <T> void getSystemStyleList(StyleRequestBody styleRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).getManageStyleList(toQueryMap(styleRequestBody)), clazz, listener);
    }

    /**
     * id 小于 1 时新增风格，有 id 时修改
     */
    public static <T> void addOrEditStyle(StyleRequestBody styleRequestBody, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        AiSettingRequest request = retrofit.create(AiSettingRequest.class);
        RequestBody body = toJsonBody(styleRequestBody);
        // Same add-or-edit choice as notes and docs, made through the style endpoints.
        callEnqueue(isNewId(styleRequestBody.getId()) ? request.addStyle(body) : request.editStyle(body), clazz, listener);
    }

    public static <T> void deleteStyle(int id, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).deleteStyle(id), clazz, listener);
    }

    public static <T> void getCallTranslationLanguageList(int type, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // The map carries type as its only parameter.
        Map<String, Integer> map = new HashMap<>();
        map.put("type", type);
        callEnqueue(retrofit.create(AiSettingRequest.class).getCallTranslationLanguageList(map), clazz, listener);
    }

    public static <T> void baiduTranslation(MagicBaiduTranslateRequest translateRequest, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        callEnqueue(retrofit.create(AiSettingRequest.class).baiduTranslation(toJsonBody(translateRequest)), clazz, listener);
    }

    /*************************
     * OSS
     *********************************/
    public static <T> void getCredential(Map<String, String> map, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // The caller's map is passed to the endpoint as is, without flattening.
        callEnqueue(retrofit.create(OssRequest.class).getCredential(map), clazz, listener);
    }

    /*************************
     * 通用
     *********************************/
    public static <T> void sendGetRequest(String url, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // The url is passed to GetRequest unchanged, and the interceptor headers are added
        // whatever it points to.
        callEnqueue(retrofit.create(GetRequest.class).getUrl(url), clazz, listener);
    }

    public static <T> void sendPostBodyRequest(String url, Object object, Class<T> clazz, final ResultHandler<T> listener) {
        if (listener.isNetDisconnected()) {
            listener.onAfterFailure();
            return;
        }
        // With @Url, a relative url resolves against the base URL and an absolute one replaces it;
        // the body can be any object Gson can encode.
        callEnqueue(retrofit.create(PostRequest.class).postBody(url, toJsonBody(object)), clazz, listener);
    }

    /**
     * 没有 id 或 id 小于 1 时为新增
     */
    private static boolean isNewId(Integer id) {
        // Example: null or 0 gives true (add), and 1 or 42 gives false (edit); negative ids also
        // count as new.
        return id == null || id < 1;
    }

    private static RequestBody toJsonBody(Object object) {
        // Gson leaves out null fields by default, so unset fields are missing from the JSON rather
        // than sent as null.
        return RequestBody.create(JSON, gson.toJson(object));
    }

    /**
     * 把请求实体转成 GET 请求的参数，值为 null 的字段不传
     */
    private static Map<String, String> toQueryMap(Object object) {
        // Only primitive members survive; nested objects and arrays are dropped without notice.
        // Values become strings, so an int 3 gives "3", a double 1.5 gives "1.5" and a boolean
        // gives "true". A null object becomes JsonNull and so gives an empty map.
        Map<String, String> map = new HashMap<>();
        JsonElement tree = gson.toJsonTree(object);
        if (tree.isJsonObject()) {
            JsonObject jsonObject = tree.getAsJsonObject();
            for (String key : jsonObject.keySet()) {
                JsonElement value = jsonObject.get(key);
                if (value.isJsonPrimitive()) {
                    map.put(key, value.getAsString());
                }
            }
        }
        return map;
    }

    private static <T> void callEnqueue(Call<ResponseBody> call, final Class<T> clazz, final ResultHandler<T> listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called first on any HTTP response, success or not, before the body is inspected;
                // network failures go to onFailure below and skip it.
                listener.onBeforeResult();
                try {
                    ResponseBody responseBody = response.body();
                    // Retrofit gives a null body for non-2xx replies, so server errors end here
                    // with the default toast.
                    if (responseBody == null) {
                        listener.onServerError();
                        listener.onAfterFailure();
                        return;
                    }
                    String strJson = responseBody.string();
                    // An empty reply gives onResult(null), so onResult implementations must accept
                    // null.
                    if (!TextUtils.isEmpty(strJson)) {
                        // The reply is parsed twice: first as BaseCommonResult only to read msg
                        // and code, then again into the caller's class.
                        BaseCommonResult baseCommonResult = gson.fromJson(strJson, BaseCommonResult.class);
                        if (baseCommonResult != null) {
                            LogUtil.d("网络回调callEnqueue：" + baseCommonResult.getMsg());
                            // 4011：登录失效，清除本地数据并通知退出登录
                            if (baseCommonResult.getCode() != null && baseCommonResult.getCode() == 4011) {
                                SharePreferenceUtils.clear(MyApplication.getInstance());
                                EventBusUtil.postMessage(new CommonMessageWrap(4012, "退出登录"));
                                // Returning here means the listener gets onBeforeResult but
                                // neither onResult nor onAfterFailure.
                                return;
                            }
                        }
                        listener.onResult(gson.fromJson(strJson, clazz));
                    } else {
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
                // Connection-level failure: onBeforeResult is not called, only the failure toast
                // logic and then onAfterFailure.
                listener.onFailure(t);
                listener.onAfterFailure();
            }
        });
    }

    /**
     * Callback contract for the async methods. Subclasses implement onBeforeResult, onResult and
     * onAfterFailure, and may override the offline check and the toasts; the context is used for
     * both.
     */
    public abstract static class ResultHandler<T> {

        Context context;

        public ResultHandler() {
            this(MyApplication.getInstance());
        }

        public ResultHandler(Context context) {
            this.context = context;
        }

        /**
         * Overridable: returning false skips the offline shortcut, so the request is always
         * attempted.
         */
        public boolean isNetDisconnected() {
            return NetworkUtil.isNetDisconnected(context);
        }

        public abstract void onBeforeResult();

        public abstract void onResult(T result);

        /**
         * Default reaction to an HTTP reply with no body; override it to replace the toast.
         */
        public void onServerError() {
            Toast.makeText(context, R.string.n_error_3, Toast.LENGTH_SHORT).show();
        }

        public void onFailure(Throwable t) {
            // Timeouts and refused connections show one of two messages, depending on whether a
            // network is reported as connected. Other Exceptions get a generic message, and a
            // Throwable that is not an Exception, such as an Error, shows nothing.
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
         * Called last on each failure path and when offline.
         */
        public abstract void onAfterFailure();
    }
}
