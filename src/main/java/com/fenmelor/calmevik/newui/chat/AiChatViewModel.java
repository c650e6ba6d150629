/*
 * Drives an AI chat screen: it loads pages of chat history, shows the user's question quota, and
 * sends a question while a server-sent event stream delivers the reply in pieces. createSse opens
 * the stream, and sendChat posts the question once the stream opens or a timer runs out. Stream
 * callbacks hop to the main thread, then add reasoning and answer text to two buffers and report
 * progress through OnReceiveContentListener. On the DONE event the finished pair is saved with
 * insertChat, and the quota is refreshed. Failures go through initRequestFailure, which resets the
 * shared send state so the same question can be sent again.
 */
package com.fenmelor.calmevik.newui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.google.gson.Gson;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.DeleteChatRequest_GPT;
import com.calmevik.galaxy.network.request.GptAppChatRequest;
import com.calmevik.galaxy.network.request.InsertAiChatFeedbackBody;
import com.calmevik.galaxy.network.request.InsertChatGPTRequest;
import com.calmevik.galaxy.network.request.RefreshChatRequest;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.BaseDateResult;
import com.calmevik.galaxy.network.result.BaseResult;
import com.calmevik.galaxy.network.result.GenerateConversationIdResult;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.SseContentResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.network.result.UserQuotaResult;
import com.calmevik.galaxy.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AiChatViewModel extends BaseDidoViewModel {

    /**
     * Receives the server's default conversation id, set when generateConversationId(false)
     * succeeds.
     */
    public MutableLiveData<GenerateConversationIdResult> conversationIdResult = new MutableLiveData<>();
    /**
     * Receives a brand-new conversation id, set only when generateConversationId(true) succeeds.
     */
    public MutableLiveData<GenerateConversationIdResult> xinConversationIdResult = new MutableLiveData<>();//新会话
    private int gptAppId;
    /**
     * Sent along with the history list, quota check and saved chat; type 4 always hides the
     * question counter.
     */
    private int type;
    /**
     * True until the first history page loads successfully, so that load triggers the quota
     * request only once.
     */
    private boolean isFirst = true;
    private OnLoadMoreListener onLoadMoreListener;
    private DeleteListener deleteListener;
    public OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;

    /**
     * The question being sent; sendChat reads it and insertChat saves it, so it must be set before
     * createSse() or closeSse() runs.
     */
    public String sendContent;
    /**
     * The full answer text, copied from stringBuffer on the DONE event, just before insertChat
     * saves it.
     */
    public String receiveContent;
    public ObservableField<Integer> sendVisibility = new ObservableField<>();
    public ObservableField<Integer> recordOrKeyboard = new ObservableField<>();
    public ObservableField<Boolean> isShowLoading = new ObservableField<>();
    public ObservableField<Integer> groupInputVisibility = new ObservableField<>();
    public ObservableField<Integer> holdAndSpeakVisibility = new ObservableField<>();
    public ObservableField<Integer> etQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordGifVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordVisibility = new ObservableField<>();
    public ObservableField<String> etQuestion = new ObservableField<>();
    public ObservableField<Integer> inputVisibility = new ObservableField<>();
    public ObservableField<Integer> recordVisibility = new ObservableField<>();
    public MutableLiveData<Boolean> showAgainOpenVip = new MutableLiveData<>();
    public MutableLiveData<String> vipPerDayPrice = new MutableLiveData<>();
    /**
     * Shown as the used count; getUserChatgptDetail caps it at the total.
     */
    public ObservableField<String> askQuestionNum = new ObservableField<>();
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();
    private String conversationId;
    private boolean isAskExtras = false;
    OnReceiveContentListener onReceiveContentListener;
    public RequestFailureListener failureListener;
    /**
     * first says whether image recognition is on; second holds the image URL. sendChat and
     * insertChat attach the URL only when first is true and second is non-empty.
     */
    public Pair<Boolean,String> supportImageRecognition=Pair.create(false,"");
    public ObservableField<Integer> getPicVisibility=new ObservableField<>(View.GONE);
    public ObservableField<Integer> showPicVisibility=new ObservableField<>(View.GONE);
    public ObservableField<Integer> addPicVisibility=new ObservableField<>(View.GONE);
    public ObservableField<Integer> pagePosition=new ObservableField<>();
    public ObservableField<Integer> recordRightVisibility = new ObservableField<>();
    public ObservableField<Integer> recordTimeVisibility = new ObservableField<>();
    public ObservableField<String> txtRecordTime = new ObservableField<>();
    public ObservableField<Integer> recordRightGifVisibility = new ObservableField<>();
    public ObservableField<Integer> deleteVisibility = new ObservableField<>();
    public boolean isFirst() {
        return isFirst;
    }

    public boolean isAskExtras() {
        return isAskExtras;
    }

    public void setAskExtras(boolean askExtras) {
        isAskExtras = askExtras;
    }

    /**
     * Requests one page of history, newest first, using the paging fields inherited from the base
     * class. A successful page goes into commonList. A non-OK code or a failed request both end in
     * onLoadMoreErr, so the list can stop its load-more state.
     */
    public void getChatgptUserChatList() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("gptAppId", gptAppId);
        map.put("type", type);
        map.put("sortType", "desc");
        map.put("pageCurrent", pageCurrent);
        map.put("pageSize", pageSize);
        RetrofitRequest.getChatgptUserChatList(map, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptUserList result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    commonList.setValue(result.getData());
                    // Only the first successful page fetches the quota here; after that,
                    // insertChat refreshes it once each reply is saved.
                    if (isFirst) {
                        isFirst = false;
                        getUserChatgptDetail();
                    }
                } else {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMoreErr();
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMoreErr();
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public void setRequestFailureListener(RequestFailureListener failureListener) {
        this.failureListener = failureListener;


    }

    /**
     * Restores the state a new send needs: isHeadResponse true stops a pending 3 s fallback from
     * sending, lastSendStr is cleared, and loading is hidden. The position is passed through to
     * the listener; every caller in this class passes -1.
     */
    private void initRequestFailure(int position) {

        // Setting this true makes the pending 3000 ms fallback in createSse skip its send.
        isHeadResponse = true;
        lastSendStr = "";//失败后，允许再次发送相同内容
        if (failureListener != null) {
            failureListener.requestFailure(position);
        }

        isShowLoading.set(false);
    }


    /**
     * Skipped while the counter is hidden. Once a response marks the user unlimited, later calls
     * return here without asking the server.
     */
    public void getUserChatgptDetail() {
        if (askQuestionVisibility.get() == View.GONE) {
            return;
        }
        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UserQuotaResult result) {

                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    UserQuotaResult.DataBean dataBean = result.getData();
                    // A chatTotal of -1 means unlimited, and type 4 is treated the same way, so
                    // the counter is hidden.
                    boolean isUnlimited = dataBean.getChatTotal() == -1 || type == 4;
                    if (isUnlimited) {
                        askQuestionVisibility.set(View.GONE);
                    } else {
                        askQuestionVisibility.set(View.VISIBLE);
                        // The used count is capped at the total. For example, used 12 with total
                        // 10 shows "10" and "/10".
                        if (dataBean.getChatUsed() > dataBean.getChatTotal()) {
                            askQuestionNum.set(String.valueOf(dataBean.getChatTotal()));
                            askQuestionTotalNum.set("/" + dataBean.getChatTotal());
                        } else {
                            askQuestionNum.set(String.valueOf(dataBean.getChatUsed()));
                            askQuestionTotalNum.set("/" + dataBean.getChatTotal());
                        }
                    }


                }
            }


            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }


    /**
     * 生成新会话
     * false :生成系统默认的会话id
     * true:生成一个新会话id
     * @param xinConversationId
     */
    public void generateConversationId(boolean xinConversationId) {
        RetrofitRequest.generateConversationId(GenerateConversationIdResult.class, new RetrofitRequest.ResultHandler<GenerateConversationIdResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GenerateConversationIdResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    LogUtils.d("result = " + result.getData());
                    if (xinConversationId) {
                        xinConversationIdResult.setValue(result);
                    } else {
                        conversationIdResult.setValue(result);
                    }
                } else {
                    // Only the new-conversation path stops the loading indicator on a bad code;
                    // the default-id path leaves it as it is.
                    if (xinConversationId) {
                        isShowLoading.set(false);

                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (xinConversationId) {
                    isShowLoading.set(false);
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });


    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnOpenOrAgainOpenListener(OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }

    public void setType(int type, int gptAppId) {
        this.type = type;
        this.gptAppId = gptAppId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        if (TextUtils.isEmpty(conversationId)) {
            generateConversationId(false);

        } else {
            getChatgptUserChatList();
        }


    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Reset to 1 before each send.
     */
    public int lineCount;
    /**
     * Kept so cancelSse can stop the current stream.
     */
    RealEventSource sseSource;
    /**
     * Holds the answer text of the reply in progress; it is emptied before each send and filled
     * from content chunks on the main thread.
     */
    public StringBuffer stringBuffer = new StringBuffer();

    /**
     * Stores the question before opening the stream, because the send paths that createSse() sets
     * up read sendContent.
     */
    public void createSse(String sendContent) {

        this.sendContent = sendContent;

        createSse();
    }

    /**
     * Opens a reply stream and makes sure the question goes out once. Three paths can call
     * sendChat: the 800 ms handler fallback, onOpen, and the 3 s fallback below. The lastSendStr
     * check in sendChat drops all but the first for the same content.
     */
    public void createSse() {
        isHeadResponse = false;
        //3秒后服务器仍无响应时，直接发送消息
        // isHeadResponse stays false only when no SSE event, close or failure has arrived
        // within 3000 ms. Any of those callbacks sets it true and skips this send. This check
        // and sendChat run on the main thread, like the other send paths.
        handler.postDelayed(() -> {
            if (!isHeadResponse) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }
                lineCount = 1;
                sendChat();
            }
        }, 3000);

        // Reasoning time is measured from the moment the stream is created. For example, a
        // reasoning chunk arriving 4700 ms later reports 4 seconds.
        AtomicLong startThinkingTime = new AtomicLong(System.currentTimeMillis());
        sseSource = RetrofitRequest.createSse(new EventSourceListener() {
            private void printEvent(String event) {
                KLog.d("event = " + event);
            }



            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                // Runs on the stream's worker thread: isHeadResponse is set at once, and logging
                // is moved to the main thread.
                super.onClosed(eventSource);
                isHeadResponse = true;
                Disposable disposable = Flowable.create(emitter -> {
                    //发送事件
                    emitter.onNext("onClosed");
                }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> printEvent("onClosed"));

                register(disposable);

            }

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                super.onEvent(eventSource, id, type, data);
                AtomicBoolean ab = new AtomicBoolean(false);
                // Set on the worker thread before the hop, so the 3 s check sees it as soon as any
                // data arrives.
                isHeadResponse = true;
                KLog.d("data = " + data);
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                    //发送事件
                    emitter.onNext(data);
                }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    // A role chunk marks the start of a reply, so the reasoning text and thinking
                    // time from any earlier reply are cleared.
                    if (s.contains("\"role\"")) {
                        ab.set(false);
                        reasonStringBuffer.delete(0, reasonStringBuffer.length());
                        mTotalThinkingTime=0;
                    } else if (s.contains("content")) {

                        SseContentResult sseContentResult = new Gson().fromJson(s, SseContentResult.class);
                        // Reasoning chunks go to reasonStringBuffer and report the elapsed whole
                        // seconds; answer chunks go to stringBuffer and report -1 as the time.
                        if (!TextUtils.isEmpty(sseContentResult.getReasoning_content())) {//回复思考信息的内容
                            reasonStringBuffer.append(sseContentResult.getReasoning_content());
                            if (onReceiveContentListener != null) {
                                long l=System.currentTimeMillis() - startThinkingTime.get();
                                mTotalThinkingTime= (int) (l/1000);
                                onReceiveContentListener.onChange(false, null,mTotalThinkingTime);
                            }


                        } else if (!TextUtils.isEmpty(sseContentResult.getContent())) {//回复正式的回复信息内容
                            if (!ab.get()) {
                                if (onReceiveContentListener != null) {
                                    ab.set(true);
                                }
                            }
                            stringBuffer.append(sseContentResult.getContent());
                            if (onReceiveContentListener != null) {
                                onReceiveContentListener.onChange(false, null,-1);
                            }
                        }


                    } else if (s.contains("DONE")) {
                        lastSendStr = "";
                        receiveContent = stringBuffer.toString();//回复的消息
                        reasonContent = reasonStringBuffer.toString();//回复的思考内容
                        if (onReceiveContentListener != null) {
                            onReceiveContentListener.onChange(true, null,-1);
                        }
                        KLog.d("回复结束");
                        insertChat();

                    } else if (s.contains("code")) {
                        initRequestFailure(-1);

                        SseResult result1 = new Gson().fromJson(s, SseResult.class);
                        if (Objects.equals(result1.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE) || Objects.equals(result1.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR) || Objects.equals(result1.getCode(), Constant.NETWORK_RESULT_500) || Objects.equals(result1.getCode(), Constant.NETWORK_RESULT_401)) {

                            // The AI-chat-error code goes to sseFailure. The other three listed
                            // codes show the server's message, but only if it is non-empty and the
                            // view model is not yet cleared.
                            if (Objects.equals(result1.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
                                if (failureListener != null) {
                                    failureListener.sseFailure(result1);
                                }
                            } else {
                                if (!TextUtils.isEmpty(result1.getMsg())) {
                                    if (!isCleared) {
                                        ToastUtils.show(result1.getMsg());
                                    }
                                }
                            }
                        } else {
                            // Any other error code shows a fixed string resource.
                            ToastUtils.show(2132019999);
                        }

                    }

                });
                register(disposable);

            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
                isHeadResponse = true;
                Disposable disposable = Flowable.create(emitter -> {
                    //发送事件
                    emitter.onNext("onFailure");
                }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    printEvent("onFailure");
                    initRequestFailure(-1);
                });

                register(disposable);

            }

            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                super.onOpen(eventSource, response);
                printEvent("onOpen");
                if (handler!=null){
                    handler.removeCallbacks(runnable);
                }
                dealWithOnOpenEvent();

            }
        });
        // If onOpen has not arrived within 800 ms, the runnable sends anyway.
        if (handler!=null){
            handler.postDelayed(runnable,800);
        }

    }

    /**
     * Empties the answer buffer and sends the question on the main thread. Both the onOpen
     * callback and the 800 ms runnable call this.
     */
    private void dealWithOnOpenEvent(){
        register(Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            //发送事件
            emitter.onNext("onOpen");
        }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(0, stringBuffer.length());
            }
            lineCount = 1;
            sendChat();
        }));
    }
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            dealWithOnOpenEvent();
        }
    };

    /**
     * The content of the send in progress. It is set before the network call and cleared on DONE
     * or on any failure, so repeat calls with the same text do nothing in between.
     */
    private String lastSendStr = "";
    /**
     * Receives the list position of a chat the server confirmed as deleted.
     */
    public MutableLiveData<Integer> deletePosition = new MutableLiveData<>();
    /**
     * Holds the reasoning text of the reply in progress; it is cleared when a role chunk arrives.
     */
    public StringBuffer reasonStringBuffer=new StringBuffer();
    public String reasonContent;
    /**
     * Whole seconds of reasoning for the current reply; it is reset on a role chunk and saved with
     * the chat.
     */
    private int mTotalThinkingTime=0;

    /**
     * Posts the question over plain HTTP. Only this response's code is checked here; the reply
     * text itself comes in through the stream events.
     */
    public void sendChat() {
        if (TextUtils.isEmpty(sendContent)) {
            return;
        }
        if (lastSendStr.equals(sendContent)) {
            LogUtil.d("test==>lastSendStr = " + lastSendStr);
            return;
        }
        GptAppChatRequest request = new GptAppChatRequest(gptAppId, sendContent);
        request.setConversationId(conversationId);
        if(supportImageRecognition.first){//支持识图
            if(!TextUtils.isEmpty(supportImageRecognition.second)){//有图片
                request.setImgUrl(supportImageRecognition.second);
            }
        }
        // Marked before the request goes out, so other send paths running in the meantime see the
        // same text and return early.
        lastSendStr = sendContent;
        RetrofitRequest.sendChat_gptAppChat(request, BaseResult.class, new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseResult data) {
                BaseDataMsgResult baseDataBooleanResult = new Gson().fromJson(data.getJson(), BaseDataMsgResult.class);
                if (!baseDataBooleanResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // One quota-failure code asks the screen to offer opening VIP, and the
                    // out-of-questions code asks it to offer opening again. Every non-OK code then
                    // resets the send state.
                    if (baseDataBooleanResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                        showDialog(true);
                    } else if (baseDataBooleanResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                        showDialog(false);
                    }
                    initRequestFailure(-1);//请求失败的时候，恢复默认
                }
            }

            @Override
            public void onAfterFailure() {
                initRequestFailure(-1);//请求失败的时候，恢复默认
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * True calls showOpenVip and false calls showAgainOpenVip; with no listener set, nothing
     * happens.
     */
    public void showDialog(boolean isOpenVip) {
        if (onOpenOrAgainOpenListener != null) {
            if (isOpenVip) {
                onOpenOrAgainOpenListener.showOpenVip();
            } else {
                onOpenOrAgainOpenListener.showAgainOpenVip();
            }
        }
    }

    /**
     * Written from stream worker threads and read by the main-thread fallback in createSse;
     * volatile makes the latest write visible there.
     */
    volatile boolean isHeadResponse = false;

    /**
     * Saves the finished question and answer together with the reasoning text and its duration.
     * Loading is hidden whether the save works or fails.
     */
    public void insertChat() {


        // The listener hears of success before the save request goes out, so a later save failure
        // does not undo that signal.
        if (failureListener != null) {
            failureListener.requestSuccess();
        }

        InsertChatGPTRequest request = new InsertChatGPTRequest(sendContent, receiveContent, 0, gptAppId, type);
        if(supportImageRecognition.first){//支持识图
            if(!TextUtils.isEmpty(supportImageRecognition.second)){//有图片
                request.setImgUrl(supportImageRecognition.second);
            }
        }
        request.setConversationId(conversationId);
        request.setReceiveReasoningContent(reasonContent);
        request.setReceiveReasoningContentDuration(mTotalThinkingTime);
        RetrofitRequest.insertChat_GPT(request, BaseResult.class, new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {


            @Override
            public void onResult(BaseResult result) {
                isShowLoading.set(false);
                InsertChatResult result1 = new Gson().fromJson(result.getJson(), InsertChatResult.class);
                if (result1 != null && result1.getCode() == Constant.NETWORK_RESULT_OK) {
                    InsertChatResult.DataDTO dataDTO=result1.getData();
                    if(dataDTO!=null){
                        // The reasoning text and duration kept on the device are copied into the
                        // returned data before the listener receives it.
                        dataDTO.setReceiveReasoningContent(reasonContent);
                        dataDTO.setReceiveReasoningContentDuration(mTotalThinkingTime);
                        result1.setData(dataDTO);
                    }
                    // The quota is refreshed only after a successful save, so the counter includes
                    // this question.
                    getUserChatgptDetail();
                    // This is the second isEnd-true call for a reply; unlike the DONE call, it
                    // carries the saved result.
                    if (onReceiveContentListener != null) {
                        onReceiveContentListener.onChange(true, result1,-1);
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                isShowLoading.set(false);

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Uses the gptAppId argument, not the field. onDelete(0) fires on success, on an error code
     * and on a failed request alike; the toast shows data on success and msg otherwise.
     */
    public void refreshDeleteChat(int gptAppId) {
        RefreshChatRequest request = new RefreshChatRequest(gptAppId);
        request.setInstructionId(null);
        RetrofitRequest.refreshDeleteChat(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                    ToastUtils.show(result.getData());
                } else {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                if (deleteListener != null) {
                    deleteListener.onDelete(0);
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Posts the given position only on an OK code; failures are silent.
     */
    public void deleteChat(int chatId, int position) {
        DeleteChatRequest_GPT deleteChatRequest = new DeleteChatRequest_GPT(chatId, gptAppId);
        RetrofitRequest.deleteChat(deleteChatRequest, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataStringResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    deletePosition.setValue(position);
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * False until one server close succeeds; after that, closeSse skips the server call and opens
     * a new stream directly.
     */
    public boolean closeSse = false;

    /**
     * Stores the question so that the stream created after closing sends it.
     */
    public void closeSse(String content) {
        this.sendContent = content;
        closeSse();
    }

    /**
     * Asks the server to close the stream without reopening it or changing the closeSse flag;
     * onCleared uses it.
     */
    public void closeSseOnly() {
        RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataStringResult result) {
                LogUtil.d("test===>closeSseOnly:" + result.getMsg());

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    /**
     * The first call asks the server to close first and opens a new stream only if the close
     * succeeds; if the close fails, the send state is reset and no stream is opened.
     */
    public void closeSse() {
        if (!closeSse) {
            RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
                @Override
                public void onResult(BaseDataStringResult result) {
                    closeSse = true;
                    createSse();

                }

                @Override
                public void onAfterFailure() {
                    initRequestFailure(-1);
                }

                @Override
                public void onBeforeResult() {

                }
            });
        } else {
            createSse();
        }
    }

    /**
     * Saves the bitmap to the album as JPEG at quality 100 on an IO thread, then shows the success
     * or error toast on the main thread. A null file from the save is treated as an error.
     */
    public void savePicture(Context context, Bitmap bitmap, String dirPath) {
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = ImageUtils.save2Album(bitmap, dirPath, Bitmap.CompressFormat.JPEG, 100);
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
            } else {
                emitter.onError(new Throwable(context.getString(2132019148)));
                LogUtils.d("图片保存失败");
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> ToastUtils.show(context.getString(2132019150)), throwable -> {
            ToastUtils.show(context.getString(2132019149));
        }));

    }


    /**
     * Set at the end of onCleared; the stream error handler checks it before showing a toast.
     */
    private boolean isCleared = false;


    @Override
    protected void onCleared() {
        closeSseOnly();
        cancelSse();
        clearListener();
        isCleared = true;
        super.onCleared();
    }

    private void clearListener() {
        setOnLoadMoreListener(null);
        setDeleteListener(null);
        setOnOpenOrAgainOpenListener(null);
        setRequestFailureListener(null);
        setOnReceiveContentListener(null);
    }

    public void setOnReceiveContentListener(OnReceiveContentListener onReceiveContentListener) {
        this.onReceiveContentListener = onReceiveContentListener;
    }


    public void cancelSse() {
        // Null until createSse has run at least once.
        if (sseSource != null) {
            sseSource.cancel();
        }

    }

    /**
     * Shows the returned data on success and the server message otherwise; failures are silent.
     */
    public void insertAiChatFeedback(String reason, String other) {
        InsertAiChatFeedbackBody body = new InsertAiChatFeedbackBody(reason, other);

        RetrofitRequest.insertAiChatFeedback(body, BaseDateResult.class, new RetrofitRequest.ResultHandler<BaseDateResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDateResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    ToastUtils.show(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * first is true only for an OK code. second holds the result, or null when the request itself
     * failed.
     */
    public MutableLiveData<Pair<Boolean, UploadFileResult>> uploadFileLiveData = new MutableLiveData<>();

    /**
     * Uses the network helper and constants from the com.fenmelor package; results are delivered
     * through postValue.
     */
    public void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList, ArrayList<File> fileList) {


        com.fenmelor.calmevik.network.RetrofitRequest.uploadMultiFile(paramsMap, fileKeyList, fileList, UploadFileResult.class, new com.fenmelor.calmevik.network.RetrofitRequest.ResultHandler<UploadFileResult>(com.fenmelor.calmevik.MyApplication.getInstance()) {
            @Override
            public void onResult(UploadFileResult result) {
                if (result.getCode().equals(com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK)) {
                    uploadFileLiveData.postValue(new Pair<>(true, result));
                } else {
                    uploadFileLiveData.postValue(new Pair<>(false, result));
                }
            }

            @Override
            public void onAfterFailure() {
                uploadFileLiveData.postValue(new Pair<>(false, null));
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Main-thread handler that runs both the 3000 ms fallback and the 800 ms runnable; onOpen
     * cancels only the 800 ms one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface OnLoadMoreListener {
        void onLoadMoreErr();
    }


    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }

    /**
     * isEnd is false for streaming chunks, with time set to whole reasoning seconds or to -1 for
     * answer text. It is true with a null result at DONE, and true again with the saved result
     * once insertChat succeeds.
     */
    public interface OnReceiveContentListener {
        void onChange(boolean isEnd, InsertChatResult insertChatResult,int time);
    }
}
