/*
 * Drives a live voice chat with an AI service over server-sent events: it opens the stream, posts
 * the user's question, and turns the streamed reply into observable state, a queue of sentences
 * and a saved chat record. createSse opens the event stream and arms a 3.5-second timer; the
 * question goes out through sendChat either when the stream opens or, if no callback has arrived
 * by then, when the timer fires. Stream events are moved to the main thread and dispatched by
 * their raw text: a role event resets the reply, content chunks are appended to stringBuffer and
 * split into sentences in datas, DONE stores and records the full reply, and a code event reports
 * an error. The view follows connectingState, SSEState, speakString, loadingText and the VIP
 * flags, and drains finished sentences from getSentences. closeSse asks the server to close its
 * stream before reconnecting, and onCleared closes and cancels the stream without reconnecting.
 */
package com.calmevik.galaxy.ui.aichat;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.R;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.InsertLiveChatRequest;
import com.calmevik.galaxy.network.request.SendLiveChatRequest;
import com.calmevik.galaxy.network.request.UserChatSummaryRequest;
import com.calmevik.galaxy.network.result.BaseCommonResult;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.calmevik.galaxy.network.result.SseContentResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AIChatViewModel extends BaseViewModel {

    /**
     * Matches the possibly empty run of whitespace after a sentence-ending mark or a full-width
     * comma. The lookbehind keeps the mark in the sentence before it, so "Hi. How" splits into
     * "Hi." with "How" left over.
     */
    private static final Pattern SENTENCE_SPLIT_PATTERN = Pattern.compile("(?<=[.!?。？！，])\\s*");
    public RequestFailureListener failureListener;
    /**
     * Streaming phase as a string: "def" until the first reply starts, then "role-start", then
     * "content-splicing" for each non-empty chunk, and "DONE" at the end.
     */
    public MutableResult<String> SSEState = new MutableResult<>("def");
    /**
     * Question sent by sendChat and stored with the reply by insertChat; when it is empty,
     * sendChat returns without sending.
     */
    public String sendContent;
    public String receiveContent;
    public MutableResult<ConnectType> connectingState = new MutableResult<>();
    public MutableResult<Pair<String, Boolean>> speakString = new MutableResult<>();
    public MutableResult<Boolean> showOpenVip = new MutableResult<>();
    public MutableResult<Boolean> showAgainOpenVip = new MutableResult<>();
    public ObservableField<String> loadingText = new ObservableField<>();
    /**
     * Set once the server accepts a close request. While it is true, closeSse reopens the stream
     * at once without calling the server again.
     */
    public boolean closeSse = false;
    /**
     * Whole text of the current reply. It is emptied on open and when the timer sends early, and
     * copied into receiveContent on DONE.
     */
    public StringBuffer stringBuffer = new StringBuffer();
    /**
     * Becomes true at the first role event; content, DONE and code events are ignored until then.
     */
    public boolean isNewStart = false;
    RealEventSource sseSource;
    /**
     * Tail of streamed text not yet ended by a sentence mark, carried over to the next chunk.
     */
    private StringBuilder currentText = new StringBuilder();
    /**
     * Finished sentences in arrival order, shared with the view through getSentences and cleared
     * when a new reply starts.
     */
    private Queue<String> datas = new LinkedBlockingQueue<>();
    /**
     * Set by every stream callback and read by the timer thread to decide whether the question
     * still has to be sent.
     */
    boolean isHeadResponse = false;

    /**
     * Milliseconds the timer in createSse waits for a first stream callback.
     */
    private final int waitTime = 3500;

    public void setRequestFailureListener(RequestFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    private void initConnectFailure() {
        connectingState.postValue(ConnectType.CONNECT_FAILED);
    }

    private void initRequestFailure(String content) {
        // Already paused: PAUSE again would rerun the pause handler, whose closeSse fails again
        // (at once when offline) and comes back here without end.
        if (connectingState.getValue() != ConnectType.PAUSE) {
            connectingState.postValue(ConnectType.PAUSE);
        }
        loadingText.set(content);
    }

    /**
     * Stores the question before opening the stream, so sendChat has text to send whether it is
     * triggered by onOpen or by the timer.
     */
    public void createSse(String sendContent) {
        this.sendContent = sendContent;
        createSse();
    }

    /**
     * Appends a streamed chunk to the carried tail, queues each complete sentence and keeps the
     * rest. For example, tail "How" plus " are you? Fi" gives "How are you? Fi"; the split after
     * "?" queues "How are you?" and leaves "Fi" as the new tail.
     */
    public void processIncomingText(String newText) {
        currentText.append(newText);
        String text = currentText.toString();

        Matcher matcher = SENTENCE_SPLIT_PATTERN.matcher(text);
        int start = 0;
        while (matcher.find()) {
            String sentence = text.substring(start, matcher.start()).trim();
            // Trimming removes the whitespace around each piece, and a piece that is blank after
            // trimming is not queued.
            if (!sentence.isEmpty()) {
                //添加尾句
                datas.offer(sentence);
            }
            start = matcher.end();
        }

        // Keeps only the text after the last split, so the next chunk continues an unfinished
        // sentence; text that ended exactly on a split leaves the tail empty.
        currentText.setLength(0);
        if (start < text.length()) {
            currentText.append(text.substring(start));
        }
    }

    /**
     * Returns the live queue itself, so sentences the caller polls are removed here too.
     */
    public Queue<String> getSentences() {
        return datas;
    }


    /**
     * Time of the last send, stamped in onBeforeResult; sendChat refuses calls made within 4500 ms
     * of it.
     */
    private long sendTime = 0;

    public void createSse() {
        // Clearing the flag arms the timer for this connection; a flag left true from an earlier
        // stream would stop the early send.
        isHeadResponse = false;
        new Thread(() -> {
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // No stream callback arrived within waitTime, so the question is sent anyway, with the
            // reply buffer emptied first so that no text from an earlier answer stays in it.
            if (!isHeadResponse) {
                //提前自动发送
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }

                sendChat();
                LogUtil.d("test===>超时没收到回调，自动发送：sendChat");
            }
        }).start();

        LogUtil.d("test=====>createSse创建开始" + System.currentTimeMillis());

        // Stream callbacks arrive off the main thread. Each one marks isHeadResponse and re-emits
        // through a one-item Flowable observed on the main thread, so state updates and sendChat
        // run there.
        sseSource = RetrofitRequest.createSse(new EventSourceListener() {
            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                super.onClosed(eventSource);
                isHeadResponse = true;
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) emitter -> emitter.onNext("onClosed"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> printEvent("onClosed"));
                register(disposable);
            }

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                super.onEvent(eventSource, id, type, data);
                isHeadResponse = true;
                KLog.d("data = " + data);
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) emitter -> emitter.onNext(data), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // Checks are substring matches on the raw data, so their order
                            // matters. "role" starts a reply. Content chunks are tested before
                            // "DONE" and "code", so reply text that contains those words still
                            // counts as content. Only the quoted "role" key counts as a start.
                            if (s.contains("\"role\"")) {
                                isNewStart = true;
                                //role
                                currentText.delete(0, currentText.length());
                                datas.clear();
                                SSEState.postValue("role-start");
                            } else if (s.contains("content")) {
                                if (!isNewStart) return;
                                //content
                                SseContentResult result = new Gson().fromJson(s, SseContentResult.class);
                                // A chunk with empty content changes nothing and posts no
                                // content-splicing.
                                if (!TextUtils.isEmpty(result.getContent())) {
                                    processIncomingText(result.getContent());
                                    SSEState.postValue("content-splicing");
                                    stringBuffer.append(result.getContent());
                                }

                            } else if (s.contains("DONE")) {
                                if (!isNewStart) return;
                                //done
                                receiveContent = stringBuffer.toString();
                                LogUtil.d("test===>TTS优化 最后结果展示：" + stringBuffer.toString());
                                SSEState.postValue("DONE");
                                KLog.d("回复结束");
                                insertChat();

                                // Only a reply that finishes while THINKING is spoken
                                // automatically, with the whole text passed to speakString along
                                // with true. In any other state the view gets only the DONE
                                // signal.
                                if (connectingState.getValue() == ConnectType.THINKING) {
                                    connectingState.setValue(ConnectType.SPEAKING);
                                    speakString.setValue(Pair.create(receiveContent, true));
                                }

                            } else if (s.contains("code")) {
                                if (!isNewStart) return;
                                //报错
                                SseResult result = new Gson().fromJson(s, SseResult.class);
                                // Every error event pauses the chat with the server message before
                                // the code decides what else to show.
                                initRequestFailure(result.getMsg());
                                // ASK_AI_CHAT_ERROR goes to the failure listener instead of a
                                // toast. The other three listed codes toast the server message
                                // unless the ViewModel has been cleared, and any other code shows
                                // a generic error string.
                                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE)
                                        || Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)
                                        || Objects.equals(result.getCode(), Constant.NETWORK_RESULT_500)
                                        || Objects.equals(result.getCode(), Constant.NETWORK_RESULT_401)) {
                                    if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
                                        if (failureListener != null) {
                                            failureListener.sseFailure(result);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(result.getMsg())) {
                                            if (!isCleared) {
                                                ToastUtils.show(result.getMsg());
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.show(R.string.n_error_3);
                                }
                            }
                        });
                register(disposable);
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
                isHeadResponse = true;
                final Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) emitter -> emitter.onNext("onFailure"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            printEvent("onFailure");
                            LogUtil.e("test==>发生错误，可能触发敏感话术或其他SSE错误");
                            // A transport failure pauses the chat with a retry prompt; no
                            // reconnect is started from here.
                            initRequestFailure(MyApplication.getInstance().getString(com.calmevik.galaxy.R.string.chat_click_to_retry));
                        });
                register(disposable);
            }

            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                super.onOpen(eventSource, response);
                LogUtil.d("test=====>createSse创建成功" + System.currentTimeMillis());
                isHeadResponse = true;
                Disposable disposable = Flowable.create((FlowableOnSubscribe<String>) emitter -> emitter.onNext("onOpen"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {

                            // Content is only ever appended to the buffer, so it is emptied on
                            // open to keep text from a previous reply out of the new one.
                            if (stringBuffer.length() > 0) {
                                stringBuffer.setLength(0);
                            }

                            printEvent("onOpen");
                            // The question is sent once the stream is open. If the timer has
                            // already sent it, the 4500 ms check in sendChat can drop this call.
                            sendChat();
                        });
                register(disposable);
            }

            private void printEvent(String event) {
                KLog.d("event = " + event);
            }
        });
    }

    /**
     * Speaker list from the last successful fetch; a failure leaves it as it was.
     */
    public MutableLiveData<List<ChatgptChatSpeakerListResult.DataBean>> chatSpeakerListLiveData = new MutableLiveData<>();

    /**
     * 获取播音员列表
     */
    public void getChatSpeakerUrl() {
        RetrofitRequest.sendGetRequest("http://app.chat-service.example/mystery/chatgpt/getChatgptChatSpeakerList",
                ChatgptChatSpeakerListResult.class,
                new RetrofitRequest.ResultHandler<ChatgptChatSpeakerListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChatgptChatSpeakerListResult data) {

                        // Only an OK code publishes the list; postValue lets the handler run on
                        // any thread.
                        if (data.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            chatSpeakerListLiveData.postValue(data.getData());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                    }

                });

    }

    /**
     * Sends the question; repeated calls within 4.5 seconds are ignored
     */
    public void sendChat() {
        if (TextUtils.isEmpty(sendContent)) {
            return;
        }

        // Debounce: if a call at 10,000 ms stamped sendTime, a call at 13,000 ms returns here,
        // while one at 14,500 ms goes through.
        if (System.currentTimeMillis() - sendTime < 4500) return;

        SendLiveChatRequest request = new SendLiveChatRequest(sendContent);
        KLog.d("sendChat = " + new Gson().toJson(request));
        RetrofitRequest.sendLiveChat(request, BaseDataMsgResult.class, new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult data) {
                // An OK reply needs nothing here, because the answer itself arrives through the
                // stream events.
                if (!data.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (data.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {//超过提问上限,前去开通会员
                        showOpenVip.setValue(true);
                        initRequestFailure(data.getMsg());
                    } else if (data.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                        showAgainOpenVip.setValue(true);
                        initRequestFailure(data.getMsg());
                    } else if (data.getCode().equals(Constant.NETWORK_RESULT_500)) {
                        // A 500 reply is spoken as the answer, flagged false, unlike streamed
                        // replies, which use true.
                        connectingState.postValue(ConnectType.SPEAKING);
                        loadingText.set(data.getMsg());
                        speakString.setValue(Pair.create(data.getMsg(), false));
                    } else if (data.getCode().equals(Constant.NETWORK_RESULT_SSE_FAILURE)) {
                        if (failureListener != null) {
                            // The stream-failure code is passed to the listener wrapped as an
                            // SseResult, the same type used for stream error events; codes not
                            // listed above are ignored.
                            failureListener.sseFailure(new SseResult(data.getCode(), data.getMsg(), data.getData()));
                            return;
                        }
                        return;
                    }
                }
            }

            @Override
            public void onBeforeResult() {
                // The debounce window counts from this callback, not from when sendChat was
                // entered.
                sendTime = System.currentTimeMillis();
            }

            @Override
            public void onAfterFailure() {
                // A failed send pauses the chat with a retry prompt.
                initRequestFailure(MyApplication.getInstance().getString(com.calmevik.galaxy.R.string.chat_click_to_retry));
            }
        });
    }

    /**
     * 手动生成总结接口
     * type ：1、照片列表；2、语音列表；
     */
    public void generateChatgptUserChatSummary(int type) {

        RetrofitRequest.generateChatgptUserChatSummary(
                new UserChatSummaryRequest(type),
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(BaseCommonResult baseResult) {
                        if (baseResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {

                        } else {

                        }
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    /**
     * 创建聊天
     */
    public void insertChat() {
        // The listener hears of success before the record is saved, so it is told even if saving
        // fails.
        if (failureListener != null) failureListener.requestSuccess();
        // Saves this round's question and full reply with type 2, the voice chat type.
        RetrofitRequest.insertLiveChat(new InsertLiveChatRequest(2, sendContent, receiveContent, 0),
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult baseResult) {
                        baseResult.getCode();
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    /**
     * Stores the new question, then closes the server stream and reconnects afterwards.
     */
    public void closeSse(String sendContent) {
        this.sendContent = sendContent;
        closeSse(true);
    }

    public void closeSse(boolean hasCallSse) {
        // The first close goes to the server and sets closeSse only on success. Later calls skip
        // the server and reopen the stream at once, whatever hasCallSse is.
        if (!closeSse) {
            RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
                @Override
                public void onResult(BaseDataStringResult data) {
                    closeSse = true;
                    // With hasCallSse false, as from onCleared, the stream is closed without being
                    // reopened.
                    if (hasCallSse) {
                        createSse();
                    }
                }

                @Override
                public void onBeforeResult() {

                }

                @Override
                public void onAfterFailure() {
                    // A failed close pauses the chat with a retry prompt and does not reconnect.
                    initRequestFailure(MyApplication.getInstance().getString(com.calmevik.galaxy.R.string.chat_click_to_retry));
                }
            });
        } else {
            createSse();
        }


    }

    /**
     * Cancels only the local stream, while the server is told through closeSse; before the first
     * createSse there is nothing to cancel.
     */
    public void cancelSse() {
        if (sseSource != null) {
            sseSource.cancel();
        }

    }

    /**
     * Set at the end of onCleared; error events that arrive after that skip their toast.
     */
    private boolean isCleared = false;

    @Override
    protected void onCleared() {
        // Resetting the flag forces closeSse to call the server; left true, it would take the
        // branch that reopens the stream.
        closeSse = false;
        closeSse(false);

        cancelSse();
        // Drops the failure listener, so later results find null, which every caller of it checks
        // before use.
        clearListener();
        isCleared = true;
        super.onCleared();
    }

    private void clearListener() {
        setRequestFailureListener(null);
    }
}
