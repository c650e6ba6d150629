/*
 * Backs a chat screen whose answers arrive as a server-sent event stream, and keeps its input,
 * loading and quota state in bindable fields and LiveData. A question goes out in a fixed order:
 * closeSse optionally asks the server to close the old stream, createSse opens a new one, and
 * sendChat posts the text once the stream opens or an 800 ms fallback fires. Stream events are
 * moved onto the main thread and added to two shared buffers, one for answer text and one for
 * reasoning text. On the DONE event the buffers are copied out, insertChat stores the exchange and
 * the quota is fetched again. The same class also loads paged history, deletes remote and local
 * messages, updates like status, fetches a question list and saves images, and it reports to the
 * screen through listener interfaces that onCleared drops.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.calmevik.common.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.database.ChatAppDatabase;
import com.calmevik.galaxy.database.ChatMessage;
import com.calmevik.galaxy.database.ChatMessageDao;
import com.calmevik.galaxy.database.Converters;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.DeleteChatRequest;
import com.calmevik.galaxy.network.request.InsertChatRequest;
import com.calmevik.galaxy.network.request.RefreshChatRequest;
import com.calmevik.galaxy.network.request.SendChatRequest;
import com.calmevik.galaxy.network.request.UpdateChatgptUserChatLikeStatusRequest;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.BaseResult;
import com.calmevik.galaxy.network.result.GenerateConversationIdResult;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.GetUserInfoResult;
import com.calmevik.galaxy.network.result.HealthExplorationQuestionListResult;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;
import com.calmevik.galaxy.network.result.RoleResult;
import com.calmevik.galaxy.network.result.SseContentResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.network.result.UserQuotaResult;
import com.calmevik.galaxy.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.jetbrains.annotations.NotNull;

/**
 * Relies on members inherited from BaseDidoViewModel: register for keeping Rx subscriptions, the
 * paging values pageCurrent and pageSize, commonList, and getPageData.
 */
public class HealthChatGptXinViewModel extends BaseDidoViewModel {

    /**
     * Called through showDialog: showOpenVip for the ASK_AI_CHAT_FAILURE code, showAgainOpenVip
     * for the ASK_AI_CHAT_NO_NUM code.
     */
    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }

    /**
     * Fired when a history page request returns a non-OK code or fails outright, so the screen can
     * end its load-more state.
     */
    public interface OnLoadMoreListener {
        void onLoadMoreErr();
    }


    public RequestFailureListener failureListener;
    private DeleteListener deleteListener;
    public OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Values above 1 pick the SendChatRequest and InsertChatRequest constructors that leave out
     * the instruction and conversation arguments; the value is also sent on every insert.
     */
    public int modelId = 1;
    /**
     * Goes with every question, and with the saved exchange when modelId is 1.
     */
    private String conversationId;
    /**
     * The question sendChat posts; sendChat does nothing while it is empty or equal to the last
     * text sent.
     */
    public String sendContent;

    public MutableLiveData<List<OnlineSearchResultListResult>> onlineSearchResultListLivaData = new MutableLiveData<>();
    /**
     * closeSse turns true after the first successful server-side close, after which closeSse()
     * skips that call and only reopens the stream. isEnableOnlineSearch decides whether search
     * results are attached to the saved exchange and lets the quota fetch run even when the
     * counter is hidden.
     */
    public boolean closeSse = false, isEnableOnlineSearch = false, isSupportOnlineSearch = false;
    public MutableLiveData<GenerateConversationIdResult> conversationIdResult = new MutableLiveData<>();
    public MutableLiveData<GenerateConversationIdResult> xinConversationIdResult = new MutableLiveData<>();
    /**
     * The ObservableFields here carry View visibility constants, text and flags for data binding;
     * isShowLoading is cleared on every ending of a send, whether it succeeds or fails.
     */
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
    public ObservableField<Integer> mainVisibility = new ObservableField<>();
    public MutableLiveData<Boolean> showAgainOpenVip = new MutableLiveData<>();
    public MutableLiveData<String> vipPerDayPrice = new MutableLiveData<>();
    public ObservableField<String> askQuestionNum = new ObservableField<>();
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();
    /**
     * Set together with type by setType and sent with each question and, for modelId 1, with the
     * saved exchange.
     */
    private int instructionId;
    /**
     * Starts at 1 and is replaced by the member package id from each successful quota response.
     */
    public MutableLiveData<Integer> memberPackageIdLiveData = new MutableLiveData<>(1);
    /**
     * True until the first successful history page, which then triggers the one quota fetch made
     * from getChatgptUserChatList.
     */
    private boolean isFirst = true;

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Only stored and read through its accessors in this class.
     */
    private boolean isAskExtras = false;

    public boolean isAskExtras() {
        return isAskExtras;
    }

    public void setAskExtras(boolean askExtras) {
        isAskExtras = askExtras;
    }

    /**
     * Stamps the message with the uid kept in shared preferences (0 if none) and inserts it on the
     * IO scheduler; the result is only logged, and the subscription is registered so it is
     * disposed with the view model.
     */
    private void saveChatToDb(ChatMessage chatMessage) {
        Integer uid = (Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        chatMessage.setUid(uid);
        register(Completable.fromAction(() -> chatMessageDao.insert(chatMessage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> LogUtil.d("test===>saveChatToDb 保存本地数据库聊天消息成功  ID：" + chatMessage.getId()), throwable -> LogUtils.e("保存聊天消息失败: " + throwable.getMessage())));
    }

    /**
     * Wipes the local message table off the main thread; onDelete(0) is called on success and on
     * error alike, so the listener hears back either way.
     */
    public void deleteAllChatMessages() {
        register(Completable.fromAction(() -> chatMessageDao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }

                }, throwable -> {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                }));
    }

    /**
     * Looks the row up and deletes it on the IO scheduler, and posts position to deletePosition
     * only after the delete completes; the error callback is empty, so a failed delete posts
     * nothing.
     */
    public void deleteChatMessagesById(int id, int position) {
        register(Completable.fromAction(() -> {
                    @Nullable ChatMessage chatMessage = chatMessageDao.getMessageById(id);
                    if (chatMessage != null) {
                        chatMessageDao.delete(chatMessage);
                    } else {
                        LogUtil.e("test===>未找到该id的聊天消息: chatMessage == NULL   ID:" + id);
                        // Throwing here sends the chain to the error path, which keeps a missing
                        // id from being reported to deletePosition as deleted.
                        throw new RuntimeException("Chat message not found with id: " + id);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> deletePosition.postValue(position), throwable -> {
                }));
    }

    /**
     * Copies a locally stored message into the network DTO shape the chat list uses, including
     * reasoning text, thinking duration and search results.
     */
    private GetChatGptUserList.DataDTO convertChatMessageToDataDTO(ChatMessage chatMessage) {
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setId(chatMessage.getId());
        dataDTO.setSendContent(chatMessage.getSendContent());
        dataDTO.setReceiveContent(chatMessage.getReceiveContent());
        dataDTO.setReceiveReasoningContent(chatMessage.getReasonContent());
        dataDTO.setReceiveReasoningContentDuration(chatMessage.getThinkingTime());
        // Converters rebuilds the search-result list from the form in which the message stores it.
        Converters converters = new Converters();
        List<OnlineSearchResultListResult> onlineSearchResults = converters.toOnlineSearchResultList(chatMessage.getOnlineSearchResults());
        dataDTO.setOnlineSearchResultList(onlineSearchResults);
        return dataDTO;
    }

    /**
     * Defaults to 5 and is sent with history, send, insert and refresh requests; a value of 4
     * hides the question counter in getUserChatgptDetail.
     */
    private int type = 5;

    /**
     * Requests one page of history, newest first, using the inherited page number and size plus
     * the current type; results go to commonList.
     */
    public void getChatgptUserChatList() {

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("sortType", "desc");
        map.put("pageCurrent", pageCurrent);
        map.put("pageSize", pageSize);
        map.put("type", type);
        RetrofitRequest.getChatgptUserChatList(map, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetChatGptUserList result) {
                // A non-OK code is handled like a failure, so the load-more listener is told in
                // both cases.
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    commonList.setValue(result.getData());
                    // Clearing the flag before the call makes the quota fetch happen only once,
                    // after the first successful page.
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
        });

    }

    public void setRequestFailureListener(RequestFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * Tells the failure listener, if one is set, and always hides the loading indicator; -1 is the
     * position passed from every stream and send path.
     */
    private void initRequestFailure(int position) {
        if (failureListener != null) {
            failureListener.requestFailure(position);
        }
        isShowLoading.set(false);
    }

    /**
     * Fetches the user's question quota and shows it as used over total, or hides the counter.
     */
    public void getUserChatgptDetail() {
        // Skips the request only when the counter is already hidden and online search is off.
        if (askQuestionVisibility.get() == View.GONE && !isEnableOnlineSearch) {
            return;
        }

        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserQuotaResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    UserQuotaResult.DataBean data = result.getData();
                    memberPackageIdLiveData.postValue(data.getMemberPackageId());
                    // A total of -1, or type 4, hides the counter instead of showing numbers.
                    if (data.getChatTotal() == -1 || type == 4) {
                        askQuestionVisibility.set(View.GONE);
                    } else {
                        askQuestionVisibility.set(View.VISIBLE);
                        // Used is capped at the total for display: used 12 with total 10 shows
                        // "10" and "/10"; used 3 with total 10 shows "3" and "/10".
                        if (data.getChatUsed() > data.getChatTotal()) {
                            askQuestionNum.set(String.valueOf(data.getChatTotal()));
                            askQuestionTotalNum.set("/" + data.getChatTotal());
                        } else {
                            askQuestionNum.set(String.valueOf(data.getChatUsed()));
                            askQuestionTotalNum.set("/" + data.getChatTotal());
                        }
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    /**
     * Asks the server for a new conversation id and publishes it to xinConversationIdResult or
     * conversationIdResult, depending on the flag.
     */
    public void generateConversationId(boolean xinConversationId) {
        RetrofitRequest.generateConversationId(GenerateConversationIdResult.class, new RetrofitRequest.ResultHandler<GenerateConversationIdResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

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
                    // Only the xin path hides the loading indicator on a bad code or failure; the
                    // other path leaves it as it is.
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
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnOpenOrAgainOpenListener(OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }

    /**
     * Both values are read by the next request that is built, so call this before sending or
     * loading history.
     */
    public void setType(int type, int instructionId) {
        this.type = type;
        this.instructionId = instructionId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Runs the base paging step, then requests that page of history.
     */
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        getChatgptUserChatList();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Bound to the main looper; it only schedules the 800 ms fallback that sends the question if
     * onOpen is late.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Records the question first so sendChat can post it once the new stream is open.
     */
    public void createSse(String sendContent) {
        this.sendContent = sendContent;
        createSse();
    }

    /**
     * Reset to 1 each time the stream opens.
     */
    public int lineCount;
    /**
     * Kept so cancelSse can cancel the live stream.
     */
    RealEventSource sseSource;

    /**
     * Opens the stream and wires its callbacks, then schedules the fallback; whichever comes
     * first, onOpen or the 800 ms timer, triggers sendChat.
     */
    public void createSse() {
        // Reasoning duration is measured from this moment, the stream's creation, not from the
        // first reasoning chunk.
        AtomicLong startThinkingTime = new AtomicLong(System.currentTimeMillis());

        sseSource = RetrofitRequest.createSse(new EventSourceListener() {
            private void printEvent(String event) {
                KLog.d("event = " + event);
            }

            @Override
            public void onClosed(@NotNull EventSource eventSource) {
                super.onClosed(eventSource);
                // Moves the close notice onto the main thread, where it is only logged.
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) e -> e.onNext("onClosed"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
                            printEvent("onClosed");
                        });
                register(disposable);
            }

            @Override
            public void onEvent(@NotNull EventSource eventSource, String id, String type, @NotNull String data) {
                super.onEvent(eventSource, id, type, data);
                KLog.d(">>onEvent data = " + data);
                // msg中含有各种返回的类型 需要进行拆分
                AtomicBoolean thinkingStarted = new AtomicBoolean(false);
                // Each payload is moved onto the main thread and sorted by substring checks in a
                // fixed order: role, then content, then DONE, then code. A content chunk whose
                // text contains "DONE" is therefore still handled as content, because the content
                // check matches first.
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) e -> e.onNext(data), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s) -> {
                            // A role event starts a new reply: reasoning text and thinking time
                            // are reset and the search results are published for the screen.
                            if (s.contains("\"role\"")) {
                                // 处理联网搜索消息
                                thinkingStarted.set(false);
                                reasonStringBuffer.delete(0, reasonStringBuffer.length());
                                mTotalThinkingTime = 0;
                                RoleResult roleResult = new Gson().fromJson(s, RoleResult.class);
                                List<OnlineSearchResultListResult> onlineSearchResultList = roleResult.getOnlineSearchResultList();
                                onlineSearchResultListLivaData.postValue(onlineSearchResultList);
                            } else if (s.contains("content")) {
                                // 处理 content
                                SseContentResult sseContentResult = new Gson().fromJson(s, SseContentResult.class);

                                // A chunk with reasoning text adds to the reasoning buffer;
                                // content is read only when reasoning is empty, so one chunk never
                                // feeds both buffers.
                                if (!TextUtils.isEmpty(sseContentResult.getReasoning_content())) {
                                    // 处理思考内容
                                    reasonStringBuffer.append(sseContentResult.getReasoning_content());

                                    if (onReceiveContentListener != null) {
                                        long currentTime = System.currentTimeMillis();
                                        long thinkingTime = currentTime - startThinkingTime.get();
                                        // Whole seconds by integer division: 2500 ms since the
                                        // stream was created gives 2, which onChange receives as
                                        // its second argument.
                                        mTotalThinkingTime = (int) (thinkingTime / 1000);
                                        onReceiveContentListener.onChange(false, null, mTotalThinkingTime);
                                    }
                                } else if (!TextUtils.isEmpty(sseContentResult.getContent())) {
                                    if (!thinkingStarted.get()) {
                                        if (onReceiveContentListener != null) {
                                            thinkingStarted.set(true);
                                        }
                                    }
                                    // Answer text adds to the shared buffer; onChange gets -1 for
                                    // seconds, telling the listener this is content, not thinking.
                                    stringBuffer.append(sseContentResult.getContent());
                                    if (onReceiveContentListener != null) {
                                        onReceiveContentListener.onChange(false, null, -1);
                                    }
                                }
                            } else if (s.contains("DONE")) {
                                // 处理完成事件
                                lastSendStr = "";
                                // Buffers are copied before insertChat, which sends these copies;
                                // lastSendStr was just cleared so the same question can be asked
                                // again.
                                receiveContent = stringBuffer.toString();
                                reasonContent = reasonStringBuffer.toString();
                                if (onReceiveContentListener != null) {
                                    onReceiveContentListener.onChange(true, null, -1);
                                }
                                KLog.d("回复结束");
                                insertChat();
                            } else if (s.contains("code")) {
                                // 处理错误码
                                initRequestFailure(-1);
                                // The failure listener is told first, whatever the code; the
                                // branches below only decide which message the user sees.
                                SseResult sseResult = new Gson().fromJson(s, SseResult.class);
                                // Any code outside the four listed shows a generic error toast;
                                // ASK_AI_CHAT_ERROR goes to sseFailure; the other three
                                // (MORE_FAILURE, 500, 401) show the server's message when it has
                                // one.
                                if (!Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE) && !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR) && !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_500) && !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_401)) {
                                    ToastUtils.show(R.string.n_error_3);
                                } else if (Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
                                    if (failureListener != null) {
                                        failureListener.sseFailure(sseResult);
                                    }
                                } else if (!TextUtils.isEmpty(sseResult.getMsg())) {
                                    // Keeps a late event from showing a toast after the view model
                                    // has been cleared.
                                    if (!isCleared) {
                                        ToastUtils.show(sseResult.getMsg());
                                    }
                                }
                            }
                        });
                register(disposable);
            }


            @Override
            public void onFailure(@NotNull EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                // A stream failure is moved to the main thread and reported like any other send
                // failure, which also hides loading.
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) e -> e.onNext("onFailure"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
                            printEvent("onFailure");
                            initRequestFailure(-1);

                        });
                register(disposable);
            }

            @Override
            public void onOpen(@NotNull EventSource eventSource, @NotNull Response response) {
                super.onOpen(eventSource, response);
                printEvent("onOpen");
                // The stream opened in time, so the pending fallback is removed before the
                // question is sent.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                dealWithOnOpenEvent();
            }
        });
        if (handler != null) {
            // If the open event is slow, the question is sent anyway after 800 ms. Should onOpen
            // still arrive later, the second sendChat returns early because lastSendStr already
            // equals sendContent.
            handler.postDelayed(runnable, 800);
        }
    }

    /**
     * Fallback path for dealWithOnOpenEvent, posted by createSse and removed by onOpen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dealWithOnOpenEvent();
        }
    };

    /**
     * Text of the question already posted on the current stream; cleared on DONE and by
     * closeSse(String).
     */
    private String lastSendStr = "";

    /**
     * On the main thread, empties the answer buffer and resets lineCount before posting the
     * question, so text from an earlier reply is not mixed into the new one.
     */
    private void dealWithOnOpenEvent() {
        Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) e -> e.onNext("onOpen"), BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.delete(0, stringBuffer.length());
                    }
                    lineCount = 1;
                    sendChat();
                });
        register(disposable);
    }

    /**
     * Posts the question over plain HTTP; the answer itself comes back through the stream
     * callbacks, and this response only carries errors.
     */
    public void sendChat() {
        if (TextUtils.isEmpty(sendContent)) {
            return;
        }
        // Guards against sending twice: with sendContent "hi" already posted, a second trigger
        // sees lastSendStr "hi" and returns.
        if (lastSendStr.equals(sendContent)) {
            LogUtil.d("test==>lastSendStr = " + lastSendStr);
            return;
        }
        SendChatRequest request;
        // modelId above 1 uses the constructor that also takes the model id; otherwise the model
        // is left out.
        if (modelId > 1) {
            request = new SendChatRequest(conversationId, instructionId, sendContent, modelId);
        } else {
            request = new SendChatRequest(conversationId, instructionId, sendContent);
        }
        request.setType(type);
        // Set before the request goes out, so a second trigger during the request is dropped; it
        // stays set after a failure until DONE or closeSse(String) clears it.
        lastSendStr = sendContent;
        RetrofitRequest.sendHealthExplorationChat(request, BaseResult.class, new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseResult result) {
                // The raw JSON is parsed again into BaseDataMsgResult to read the code and
                // message.
                BaseDataMsgResult baseDataMsgResult = new Gson().fromJson(result.getJson(), BaseDataMsgResult.class);
                if (!baseDataMsgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // These two codes also open a dialog; every non-OK code, these included, then
                    // reports the failure and shows the server message.
                    if (baseDataMsgResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                        showDialog(true);
                    } else if (baseDataMsgResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                        showDialog(false);

                    }
                    initRequestFailure(-1);
                    ToastUtils.showCustomLongToast(baseDataMsgResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                initRequestFailure(-1);
            }
        });
    }

    /**
     * true calls showOpenVip and false calls showAgainOpenVip; nothing happens when no listener is
     * set.
     */
    public void showDialog(boolean isNotFirst) {
        if (onOpenOrAgainOpenListener != null) {
            if (isNotFirst) {
                onOpenOrAgainOpenListener.showOpenVip();
            } else {
                onOpenOrAgainOpenListener.showAgainOpenVip();
            }
        }
    }

    /**
     * StringBuffer, since it is read and written from several callbacks. The answer buffer is
     * emptied when a stream opens; the reasoning buffer when a role event arrives.
     */
    public StringBuffer stringBuffer = new StringBuffer();
    public StringBuffer reasonStringBuffer = new StringBuffer();
    /**
     * Copies of the two buffers taken on DONE; insertChat sends these, not the live buffers.
     */
    public String receiveContent, reasonContent;

    /**
     * Whole seconds of reasoning for the current reply, reset by role events and sent with the
     * saved exchange.
     */
    private int mTotalThinkingTime = 0;

    /**
     * Reports success to the failure listener, then stores the question, answer, reasoning,
     * thinking time, model and type on the server.
     */
    public void insertChat() {
        if (failureListener != null) {
            failureListener.requestSuccess();
        }
        InsertChatRequest request;
        // Above modelId 1 only the question and answer go into the constructor; instruction,
        // conversation id and the trailing 0 are used only for the default model.
        if (modelId > 1) {
            request = new InsertChatRequest(sendContent, receiveContent);
        } else {
            request = new InsertChatRequest(instructionId, conversationId, sendContent, receiveContent, 0);
        }
        // Search results are attached only when online search is on and some were received for
        // this reply.
        if (isEnableOnlineSearch && onlineSearchResultListLivaData.getValue() != null) {
            request.setOnlineSearchResultList(onlineSearchResultListLivaData.getValue());
        }
        request.setReceiveReasoningContent(reasonContent);
        request.setReceiveReasoningContentDuration(mTotalThinkingTime);
        request.setModelId(modelId);
        request.setType(type);
        LogUtil.d("聊天内容" + request);
        RetrofitRequest.insertChat(request, BaseResult.class, new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseResult result) {
                // Loading is hidden as soon as any response comes back, before the code is
                // checked.
                isShowLoading.set(false);
                InsertChatResult baseDataResult = new Gson().fromJson(result.getJson(), InsertChatResult.class);
                // On success the quota is refreshed and the listener gets isEnd true together with
                // the server's result, a second end signal after the one sent at DONE.
                if (baseDataResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    getUserChatgptDetail();
                    if (onReceiveContentListener != null) {
                        onReceiveContentListener.onChange(true, baseDataResult, -1);
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                isShowLoading.set(false);

            }
        });
    }


    /**
     * Asks the server to clear the chat for the current type; onDelete(0) is called on success, on
     * an error code and on failure alike.
     */
    public void refreshDeleteChat() {
        // Built with null and only the type set.
        RefreshChatRequest request = new RefreshChatRequest(null);
        request.setType(type);
        RetrofitRequest.refreshDeleteChat(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult msgResult) {
                if (msgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                    ToastUtils.show(msgResult.getData());
                } else {
                    if (deleteListener != null) {
                        deleteListener.onDelete(0);
                    }
                    ToastUtils.show(msgResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                if (deleteListener != null) {
                    deleteListener.onDelete(0);
                }
            }
        });
    }

    /**
     * Position of a removed item, posted by both the server delete and the local delete.
     */
    public MutableLiveData<Integer> deletePosition = new MutableLiveData<>();

    /**
     * Deletes one message on the server and publishes its list position only on an OK code; errors
     * and failures are silent.
     */
    public void deleteChat(int id, int position) {
        DeleteChatRequest request = new DeleteChatRequest(id);
        RetrofitRequest.deleteChat(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult msgResult) {
                if (msgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    deletePosition.setValue(position);
                }

            }

            @Override
            public void onAfterFailure() {

            }
        });

    }

    /**
     * Clearing lastSendStr lets the same text be sent again after the stream is reopened.
     */
    public void closeSse(String sendContent) {
        this.sendContent = sendContent;
        lastSendStr = "";
        closeSse();
    }

    /**
     * The first call asks the server to close the old stream and reopens only if that succeeds;
     * once closeSse is true, later calls reopen at once. A failed close reports a failure and
     * opens nothing.
     */
    public void closeSse() {
        if (!closeSse) {
            RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
                @Override
                public void onBeforeResult() {

                }

                @Override
                public void onResult(BaseDataStringResult result) {
                    closeSse = true;
                    createSse();
                }

                @Override
                public void onAfterFailure() {
                    initRequestFailure(-1);
                }
            });
        } else {
            createSse();
        }

    }

    /**
     * Saves the bitmap as a JPEG at quality 100 on the IO scheduler and shows a success or failure
     * toast on the main thread; a null file from ImageUtils becomes an error.
     */
    public void savePicture(Context context, Bitmap bitmap, String filePath) {
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = ImageUtils.save2Album(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100);
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
            } else {
                emitter.onError(new Throwable(context.getString(com.calmevik.galaxy.R.string.chat_file_write_failed)));
                LogUtils.d("图片保存失败");
            }
        })
                .subscribeOn(Schedulers.io())  // 在IO线程中执行保存操作
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程中显示最终结果
                .subscribe(file -> ToastUtils.show(context.getString(com.calmevik.common.R.string.ai_chart_28)), throwable -> ToastUtils.show(context.getString(com.calmevik.common.R.string.ai_chart_29))));
    }

    /**
     * Set in onCleared and read by the stream's error branch to suppress toasts.
     */
    private boolean isCleared = false;

    /**
     * Tells the server to close the stream, cancels the local connection, drops every listener,
     * then marks the instance cleared before the base cleanup.
     */
    @Override
    protected void onCleared() {
        closeSseOnly();
        cancelSse();
        clearListener();
        isCleared = true;
        super.onCleared();
    }

    /**
     * Sets all five listeners to null so callbacks that arrive later find nothing to call.
     */
    private void clearListener() {
        setOnLoadMoreListener(null);
        setDeleteListener(null);
        setOnOpenOrAgainOpenListener(null);
        setRequestFailureListener(null);
        setOnReceiveContentListener(null);
    }

    /**
     * Receives streaming progress; the event handler and insertChat check for null before each
     * call.
     */
    OnReceiveContentListener onReceiveContentListener;

    public void setOnReceiveContentListener(OnReceiveContentListener onReceiveContentListener) {
        this.onReceiveContentListener = onReceiveContentListener;
    }

    /**
     * isEnd marks the end of a reply; result is set only after the exchange is saved; second is
     * thinking seconds for reasoning updates and -1 otherwise.
     */
    public interface OnReceiveContentListener {
        void onChange(boolean isEnd, @Nullable InsertChatResult result, int second);
    }

    /**
     * Cancels the current stream, if one has been opened; it does not tell the server.
     */
    public void cancelSse() {
        if (sseSource != null) {
            sseSource.cancel();
        }
    }

    /**
     * Asks the server to close the stream without reopening it or touching the closeSse flag; the
     * outcome is only logged.
     */
    public void closeSseOnly() {
        RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataStringResult result) {
                LogUtil.d("test===>closeSseOnly:" + result.getMsg());
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }


    /**
     * Posted with the user data only when the request returns an OK code.
     */
    public MutableLiveData<GetUserInfoResult.DataBean> userInfoLiveData = new MutableLiveData<>();

    /**
     * Fetches the current user's info; a bad code or failure leaves userInfoLiveData unchanged.
     */
    public void getUserInfo() {
        RetrofitRequest.sendGetRequest("http://app.example/mystery/user/getUserInfo", GetUserInfoResult.class, new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetUserInfoResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    userInfoLiveData.postValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Carries the list position with the updated item so the screen can redraw that row.
     */
    public MutableLiveData<Pair<Integer, GetChatGptUserList.DataDTO>> updateChatgptUserChatLikeStatusResultLiveData = new MutableLiveData<>();

    /**
     * Time of the last accepted like request in milliseconds; 0 lets the first request through.
     */
    private long updateLikeStatusTimeTag = 0;

    /**
     * Drops taps within 1500 ms of the last accepted one: a second tap 900 ms later is ignored,
     * one at 1600 ms goes ahead.
     */
    public void updateChatgptUserChatLikeStatus(int likeStatus, GetChatGptUserList.DataDTO data, int position) {
        if (System.currentTimeMillis() - updateLikeStatusTimeTag < 1500) {
            LogUtil.e("test===>updateLikeStatusTimeTag 重复多次请求，可能是恶意点击");
            return;
        }
        // Stamped before the request is sent, so the wait also applies when the request then
        // fails.
        updateLikeStatusTimeTag = System.currentTimeMillis();
        UpdateChatgptUserChatLikeStatusRequest request = new UpdateChatgptUserChatLikeStatusRequest(data.getId(), likeStatus);
        RetrofitRequest.ResultHandler<BaseDataMsgResult> resultHandler = new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataMsgResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The item passed in is changed in place and posted only on an OK code;
                    // otherwise it keeps its old status and the server message is shown.
                    data.setLikeStatus(likeStatus);
                    updateChatgptUserChatLikeStatusResultLiveData.postValue(new Pair<>(position, data));
                    ToastUtils.show(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }

            }

            @Override
            public void onAfterFailure() {

            }

        };
        RetrofitRequest.sendPostBodyRequest("http://app.example/mystery/chatgpt/updateChatgptUserChatLikeStatus", request, BaseDataMsgResult.class, resultHandler);
    }


    /**
     * Posted on every outcome: the server list on success, an empty list otherwise, so observers
     * always get a value.
     */
    private final MutableLiveData<List<HealthExplorationQuestionListResult.DataBean>> questionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    /**
     * Loads the question list; success here means a non-null result with code 200 and data
     * present.
     */
    public void fetchQuestions() {
        RetrofitRequest.sendGetRequest("http://app.example/mystery/healthExplorationQuestion/list", HealthExplorationQuestionListResult.class, new RetrofitRequest.ResultHandler<HealthExplorationQuestionListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(HealthExplorationQuestionListResult result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    questionsLiveData.postValue(result.getData());
                } else {
                    if (result != null) {
                        // The server message is published only when a response object exists; a
                        // bad or empty result still posts an empty list below.
                        errorMsg.postValue(result.getMsg());
                    }
                    questionsLiveData.postValue(Collections.emptyList());
                }
            }

            @Override
            public void onAfterFailure() {
                questionsLiveData.postValue(Collections.emptyList());
            }
        });

    }

    public MutableLiveData<List<HealthExplorationQuestionListResult.DataBean>> getQuestionsLiveData() {
        return questionsLiveData;
    }

    public MutableLiveData<String> getErrorMsg() {
        return errorMsg;
    }

    // 聊天记录本地数据库
    private ChatMessageDao chatMessageDao;

    /**
     * Bindable state for the recording controls: visibility values and the recording time text.
     */
    public ObservableField<Integer> recordRightVisibility = new ObservableField<>();
    public ObservableField<Integer> recordTimeVisibility = new ObservableField<>();
    public ObservableField<String> txtRecordTime = new ObservableField<>();
    public ObservableField<Integer> recordRightGifVisibility = new ObservableField<>();
    public ObservableField<Integer> deleteVisibility = new ObservableField<>();

    /**
     * Gets the DAO from the shared chat database when the view model is created, so the local save
     * and delete methods can use it from the start.
     */
    public HealthChatGptXinViewModel() {
        chatMessageDao = ChatAppDatabase.getDatabase(MyApplication.getInstance()).chatMessageDao();
    }
}
