/*
 * Drives one AI chat screen. It loads history pages either from a local message table (when
 * isSupportOnlineSearch is set) or from the server, opens a server-sent event stream, and sends
 * the question once the stream opens or an 800 ms fallback fires. Streamed reasoning and answer
 * chunks are appended to two StringBuffers on the main thread. A DONE chunk snapshots them into
 * reasonContent and receiveContent and calls insertChat, which saves the exchange on the server
 * and, in local mode, in the local table. Callers set type, instructionId, conversationId and
 * sendContent before createSse or closeSse, because sendChat and insertChat read them as they
 * stand at that moment.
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
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * AI对话-ChatGPT聊天详情的 ViewModel类
 */
public class AiChatGptXinViewModel extends BaseDidoViewModel {

    /**
     * 回复内容
     */
    public String receiveContent;
    /**
     * 思考内容
     */
    public String reasonContent;
    /**
     * 发送内容
     */
    public String sendContent;
    /**
     * 对话ID
     */
    private String conversationId;

    /**
     * Called only by the server history path, on a non-OK code or a failed request; the
     * local-table path never calls it.
     */
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * 删除聊天记录的监听
     */
    private DeleteListener deleteListener;
    /**
     * 打开或再次打开vip的监听
     */
    public OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;
    /**
     * 领域类型对应的创意id
     */
    private int instructionId;
    /**
     * Set with instructionId through setType. The value 4 drops instructionId and conversationId
     * from the history request and hides the question counter. It is also copied into every send
     * and save request.
     */
    private int type;
    /**
     * Values above 1 pick the request constructors that carry a model id. They also make the
     * history request send modelId without instructionId. The default 1 sends modelId 1 together
     * with instructionId.
     */
    public int modelId = 1;
    /**
     * SSE流是否已经关闭
     */
    public boolean closeSse = false;
    /**
     * When true, sendChat asks for online search only while quota remains, and insertChat attaches
     * the posted search results. getUserChatgptDetail also runs even when the question counter is
     * hidden.
     */
    public boolean isEnableOnlineSearch = false;
    /**
     * 是否支持搜索次数
     */
    public boolean isSupportOnlineSearch = false;
    /**
     * Filled from the stream's role chunk and read back in insertChat to attach search results to
     * the saved exchange.
     */
    public MutableLiveData<List<OnlineSearchResultListResult>> onlineSearchResultListLivaData = new MutableLiveData<>();
    /**
     * Receives a newly generated id when generateConversationId(false) succeeds, which is the path
     * getPageData takes when no id is set.
     */
    public MutableLiveData<GenerateConversationIdResult> conversationIdResult = new MutableLiveData<>();
    /**
     * Receives a newly generated id when generateConversationId(true) succeeds; only this path
     * hides the loading state on a non-OK code or failure.
     */
    public MutableLiveData<GenerateConversationIdResult> xinConversationIdResult = new MutableLiveData<>();
    /**
     * Notified of reasoning progress, answer progress, stream completion and the saved record.
     * Reset to null in onCleared.
     */
    OnReceiveContentListener onReceiveContentListener;
    /**
     * sse的source流对象
     */
    RealEventSource sseSource;
    /**
     * 输入提示字的显示和隐藏
     */
    public ObservableField<Integer> sendVisibility = new ObservableField<>();
    /**
     * 改为键盘输入状态的显示和隐藏
     */
    public ObservableField<Integer> recordOrKeyboard = new ObservableField<>();
    /**
     * 是否显示加载状态
     */
    public ObservableField<Boolean> isShowLoading = new ObservableField<>();
    /**
     * 键盘输入时，输入提示字+发送按钮的显示和隐藏
     */
    public ObservableField<Integer> groupInputVisibility = new ObservableField<>();
    /**
     * 语音输入时长状态的显示和隐藏
     */

    public ObservableField<Integer> holdAndSpeakVisibility = new ObservableField<>();
    /**
     * 键盘输入文字状态的显示和隐藏
     */
    public ObservableField<Integer> etQuestionVisibility = new ObservableField<>();
    /**
     * 开启录音gif状态的显示和隐藏
     */
    public ObservableField<Integer> ivRecordGifVisibility = new ObservableField<>();
    /**
     * 开启录音状态的显示和隐藏
     */
    public ObservableField<Integer> ivRecordVisibility = new ObservableField<>();

    /**
     * 提问内容
     */
    public ObservableField<String> etQuestion = new ObservableField<>();
    /**
     * 输入框的显示和隐藏
     */
    public ObservableField<Integer> inputVisibility = new ObservableField<>();

    /**
     * 录音框的显示和隐藏
     */
    public ObservableField<Integer> recordVisibility = new ObservableField<>();
    /**
     * 布局的显示和隐藏
     */
    public ObservableField<Integer> mainVisibility = new ObservableField<>();

    public MutableLiveData<Boolean> showAgainOpenVip = new MutableLiveData<>();
    /**
     * 每天的vip会员的价格
     */

    public MutableLiveData<String> vipPerDayPrice = new MutableLiveData<>();

    /**
     * 询问AI次数
     */
    public ObservableField<String> askQuestionNum = new ObservableField<>();
    /**
     * 总共询问AI的次数
     */
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();

    /**
     * 询问AI次数状态的显示和隐藏
     */
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();

    /**
     * Shows remaining over total online searches. For example, a total of 10 with 3 used becomes
     * "(7/10)".
     */
    public MutableLiveData<String> chatOnlineSearchText = new MutableLiveData<>("");
    /**
     * Starts at 0 rather than null, because sendChat unboxes this value and chatOnlineSearchTotal
     * to compare them.
     */
    public ObservableField<Integer> chatOnlineSearchUsed = new ObservableField<>(0);
    public ObservableField<Integer> chatOnlineSearchTotal = new ObservableField<>(0);

    //描述： 用于保存聊天页面的滑动位置
    public ObservableField<Integer> pagePosition = new ObservableField<>();

    //描述： 对话额度接口返回的会员套餐ID
    public MutableLiveData<Integer> memberPackageIdLiveData = new MutableLiveData<>(1);
    /**
     * Makes the quota request run only after the first history load: on the server path after a
     * successful page, on the local path as soon as the load thread starts.
     */
    private boolean isFirst = true;
    private boolean isAskExtras = false;
    public boolean isFirst() {
        return isFirst;
    }


    public boolean isAskExtras() {
        return isAskExtras;
    }

    public void setAskExtras(boolean askExtras) {
        isAskExtras = askExtras;
    }

    public ObservableField<Integer> recordRightVisibility = new ObservableField<>();
    public ObservableField<Integer> recordTimeVisibility = new ObservableField<>();
    public ObservableField<String> txtRecordTime = new ObservableField<>();
    public ObservableField<Integer> recordRightGifVisibility = new ObservableField<>();
    public ObservableField<Integer> deleteVisibility = new ObservableField<>();
    /**
     * Collects answer text across content chunks. It is emptied in dealWithOnOpenEvent before each
     * question and copied into receiveContent on DONE.
     */
    public StringBuffer stringBuffer = new StringBuffer();
    /**
     * Collects reasoning text the same way; it is copied into reasonContent on DONE.
     */
    public StringBuffer reasonStringBuffer = new StringBuffer();
    /**
     * Bound to the main looper, so the fallback runnable and its removal in onOpen act on the main
     * thread's queue.
     */
    private Handler handler;
    /**
     * Whole seconds from the start of createSse to the latest reasoning chunk. It is reset to 0
     * per question and sent with the saved exchange.
     */
    private int mTotalThinkingTime = 0;// 总思考时间

    /**
     * A single shared instance, so that handler.removeCallbacks in onOpen can cancel exactly the
     * pending fallback posted by createSse.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dealWithOnOpenEvent();
        }
    };
    /**
     * Holds the text of the request in flight. sendChat refuses to send text equal to it. DONE and
     * closeSse(String) clear it. A failure path leaves it set, so resending the same text then
     * needs closeSse(String).
     */
    private String lastSendStr = "";
    /**
     * Carries the adapter position of a deleted message, posted only after the local row or server
     * record is actually removed.
     */
    public MutableLiveData<Integer> deletePosition = new MutableLiveData<>();

    public RequestFailureListener failureListener;
    /**
     * Set at the end of onCleared, so error-code chunks that arrive later no longer show a toast.
     */
    private boolean isCleared = false;
    private ChatMessageDao chatMessageDao;
    public MutableLiveData<GetUserInfoResult.DataBean> userInfoLiveData = new MutableLiveData<>();

    /**
     * Only written here, set to 1 at the start of each reply; its readers are outside this class.
     */
    public int lineCount;

    /**
     * Pairs the caller's adapter position with the item whose likeStatus was just changed in
     * place.
     */
    public MutableLiveData<Pair<Integer, GetChatGptUserList.DataDTO>> updateChatgptUserChatLikeStatusResultLiveData = new MutableLiveData<>();


    /**
     * The main-looper handler lets the fallback runnable touch view state directly. The DAO is
     * fetched once and shared by every local-table operation.
     */
    public AiChatGptXinViewModel() {
        chatMessageDao = ChatAppDatabase.getDatabase(MyApplication.getInstance()).chatMessageDao();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 保存当前聊天消息记录
     *
     * @param chatMessage 聊天消息
     */
    private void saveChatToDb(ChatMessage chatMessage) {
        // The "uid" preference, default 0, tags the row so that the uid-filtered page query
        // returns it for the same user.
        Integer uid = (Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        chatMessage.setUid(uid);

        // The insert runs on the io scheduler. A failure is only logged, so the screen still shows
        // the message even if the row was not stored.
        register(Completable.fromAction(
                        () -> chatMessageDao.insert(chatMessage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> LogUtil.d("test===>saveChatToDb 保存本地数据库聊天消息成功  ID：" + chatMessage.getId()),
                        error -> {
                            //出现异常
                            LogUtils.e("保存聊天消息失败: " + error.getMessage());
                        }
                ));
    }

    /**
     * The listener gets 0 on both success and error, so the screen refreshes its list and counter
     * whatever the outcome.
     */
    public void deleteAllChatMessages() {
        register(Completable.fromAction(() -> chatMessageDao.deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            if (null != deleteListener) {
                                deleteListener.onDelete(0);
                            }
                        },
                        e -> {
                            if (null != deleteListener) {
                                deleteListener.onDelete(0);
                            }
                        }
                ));
    }

    /**
     * Lookup and delete run together on the io scheduler. A missing id throws, which sends control
     * to the empty error handler, so no position is posted for a row that did not exist.
     */
    public void deleteChatMessagesById(int id, int position) {
        register(Completable.fromAction(() -> {
                    ChatMessage chatMessage = chatMessageDao.getMessageById(id);
                    if (chatMessage != null) {
                        chatMessageDao.delete(chatMessage);
                    } else {
                        LogUtil.e("test===>未找到该id的聊天消息: chatMessage == NULL   ID:" + id);
                        throw new RuntimeException("Chat message not found with id: " + id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    deletePosition.postValue(position);
                }, error -> {
                    //已处理过 ID异常
                }));

    }

    /**
     * Maps a local row onto the server list type so both history sources feed the same commonList.
     * Stored search results are turned from their string form back into a list by Converters.
     */
    private GetChatGptUserList.DataDTO convertChatMessageToDataDTO(ChatMessage chatMessage) {
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setId(chatMessage.getId());
        dataDTO.setSendContent(chatMessage.getSendContent());
        dataDTO.setReceiveContent(chatMessage.getReceiveContent());
        dataDTO.setReceiveReasoningContent(chatMessage.getReasonContent());
        dataDTO.setReceiveReasoningContentDuration(chatMessage.getThinkingTime());
        dataDTO.setOnlineSearchResultList(new Converters().toOnlineSearchResultList(chatMessage.getOnlineSearchResults()));
        return dataDTO;
   }

    /**
     * 通过 instructionId 获取列表数据
     */
    public void getChatgptUserChatList(int instructionId, String conversationId) {
        // DAO calls block, so the local page query runs on a new thread and posts the list. The
        // offset is derived from the 1-based page: pageCurrent 3 with pageSize 20 gives offset 40.
        if (isSupportOnlineSearch) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int offset = (pageCurrent - 1) * pageSize;
                    List<GetChatGptUserList.DataDTO> dataDTOList = new ArrayList<>();
                    Integer uid = (Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
                    List<ChatMessage> chatMessages = chatMessageDao.getChatMessagesByPage(offset, pageSize, uid);
                    for (ChatMessage chatMessage : chatMessages) {
                        dataDTOList.add(convertChatMessageToDataDTO(chatMessage));
                    }
                    LogUtil.d("dataDTOList:" + dataDTOList.size());
                    commonList.postValue(dataDTOList);
                }
            }).start();
            // The quota request starts right away here, without waiting for the thread's query to
            // finish.
            if (isFirst) {
                isFirst = false;
                //获取会员信息
                getUserChatgptDetail();
            }
            return;
        }
        // Only keys that apply are added, so the server never receives a null instructionId or
        // conversationId.
        ArrayMap<String, Object> maps = new ArrayMap<>();
        // A custom model sends only its modelId. The default model sends 1 plus instructionId,
        // except for type 4, which is not bound to an instruction.
        if (modelId > 1) {
            maps.put("modelId", modelId);
        } else {
            maps.put("modelId", 1);
            if (type != 4) {
                maps.put("instructionId", instructionId);
            }
        }
        if (type != 4){
            maps.put("conversationId", conversationId);
        }
        maps.put("sortType", "desc");
        maps.put("pageCurrent", pageCurrent);
        maps.put("pageSize", pageSize);
        maps.put("type", type);
        // A successful page replaces commonList with the server's items. Non-OK codes and failures
        // both report through onLoadMoreErr so the list can stop its loading state.
        RetrofitRequest.getChatgptUserChatList(maps,
                GetChatGptUserList.class,
                new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(GetChatGptUserList result) {
                        if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            commonList.setValue(result.getData());
                            if (isFirst) {
                                isFirst = false;
                                //获取会员信息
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
     * Hides loading even when no listener is set. Every call in this class passes -1.
     */
    private void initRequestFailure(int index) {
        if (null != failureListener) {
            failureListener.requestFailure(index);
        }
        isShowLoading.set(false);
    }

    /**
     * 获取询问AI的次数
     */
    public void getUserChatgptDetail() {
        // The Integer from askQuestionVisibility is unboxed for this comparison, so the field
        // needs a value before this is called. When the counter is hidden and online search is
        // off, there is nothing to refresh.
        if (askQuestionVisibility.get() == View.GONE && !isEnableOnlineSearch) {
            return;
        }
        RetrofitRequest.getUserQuota(UserQuotaResult.class,
                new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(UserQuotaResult result) {
                        if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            UserQuotaResult.DataBean data = result.getData();
                            // The search counters are always updated from the quota response,
                            // independent of the chat counter below.
                            memberPackageIdLiveData.postValue(data.getMemberPackageId());
                            chatOnlineSearchUsed.set(data.getChatOnlineSearchUsed());
                            chatOnlineSearchTotal.set(data.getChatOnlineSearchTotal());
                            chatOnlineSearchText.postValue("(" + (data.getChatOnlineSearchTotal() - data.getChatOnlineSearchUsed()) + "/" + data.getChatOnlineSearchTotal() + ")");
                            // A chat total of -1, or type 4, hides the question counter. Any other
                            // total shows it.
                            if (data.getChatTotal() != -1 && type != 4) {
                                askQuestionVisibility.set(View.VISIBLE);
                                // Usage is capped at the total for display. For example, 12 used
                                // of 10 shows "10" and "/10".
                                if (data.getChatUsed() > data.getChatTotal()) {
                                    askQuestionNum.set(String.valueOf(data.getChatTotal()));
                                    askQuestionTotalNum.set("/" + data.getChatTotal());
                                } else {
                                    askQuestionNum.set(String.valueOf(data.getChatUsed()));
                                    askQuestionTotalNum.set("/" + data.getChatTotal());
                                }
                            } else {
                                askQuestionVisibility.set(View.GONE);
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
     * The new id is only published to one of the two LiveData fields. The conversationId field
     * changes only when a caller passes the id to setConversationId.
     */
    public void generateConversationId(boolean xin) {
        RetrofitRequest.generateConversationId(GenerateConversationIdResult.class,
                new RetrofitRequest.ResultHandler<GenerateConversationIdResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(GenerateConversationIdResult result) {
                        if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            LogUtils.d("result = " + result.getData());
                            if (xin)
                                xinConversationIdResult.setValue(result);
                            else
                                conversationIdResult.setValue(result);
                        } else if (xin)
                            isShowLoading.set(false);

                    }

                    @Override
                    public void onAfterFailure() {
                        if (xin)
                            isShowLoading.set(false);
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * 设置删除聊天记录后AI对话次数重新刷新的监听
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 设置打开或再次打开vip的监听
     */
    public void setOnOpenOrAgainOpenListener(OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }

    /**
     * Both values are read later by the history request, sendChat and insertChat, so they must be
     * set before those calls.
     */
    public void setType(int type, int instructionId) {
        this.type = type;
        this.instructionId = instructionId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * With no conversation id, this requests one and loads nothing. History is loaded once a
     * caller sets the id and asks for a page again.
     */
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        if (TextUtils.isEmpty(conversationId))
            generateConversationId(false);
        else
            getChatgptUserChatList(instructionId, conversationId);
    }

    /**
     * 设置加载更多的监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    /**
     * Stores the question first, because the stream's open event triggers sendChat, which reads
     * sendContent.
     */
    public void createSse(String sendContent) {
        this.sendContent = sendContent;
        createSse();
    }


    /**
     * The start time is taken before connecting, so the reported thinking time includes connection
     * and send delay. Each call replaces sseSource, so cancelSse reaches only the most recent
     * stream.
     */
    public void createSse() {
        AtomicLong thinkingTime = new AtomicLong(System.currentTimeMillis());

        // If onOpen has not arrived within 800 ms, the runnable starts the request anyway, and
        // onOpen removes the pending runnable. It is posted before the stream connects, since
        // onOpen comes on OkHttp's thread and may come first: a runnable posted after it would
        // stay, and fire after the reply's DONE cleared lastSendStr, sending the question again.
        // When both run, the runnable first, the second dealWithOnOpenEvent reaches sendChat with
        // lastSendStr already equal to sendContent, so no second request is sent.
        if (handler != null)
            handler.postDelayed(runnable, 800);
        sseSource = RetrofitRequest.createSse(new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                printEvent("onOpen");
                if (handler != null)
                    handler.removeCallbacks(runnable);

                // onOpen arrives on OkHttp's thread; dealWithOnOpenEvent moves the reset and send
                // onto the main thread.
                dealWithOnOpenEvent();
            }

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                // Only logs, after moving to the main thread; buffers and listeners are left as
                // they are.
                Disposable disposable = Flowable.<String>create(
                        emitter -> emitter.onNext("onClosed")
                        , BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            printEvent("onClosed");
                        });
                register(disposable);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                KLog.d(">>onEvent data = " + data);
                AtomicBoolean isStartCallback = new AtomicBoolean(false);
                // Every event is re-emitted onto the main thread, so buffer appends and listener
                // calls never run on the stream thread. The subscription is registered so it is
                // disposed with the view model.
                Disposable disposable = Flowable.<String>create(
                        emitter -> emitter.onNext(data),
                        BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // Chunks are told apart by substring, tested in this order: the quoted
                            // "role" key, then "content", then "DONE", then "code". The first match
                            // wins, so a chunk holding both the "role" key and "content" is read
                            // only as a role chunk. Reordering these tests changes which parser
                            // sees each chunk.
                            if (s.contains("\"role\"")) {
                                // The role chunk carries the online search results, which are
                                // posted for display and later read back by insertChat.
                                isStartCallback.set(false);
                                Gson gson = new Gson();
                                RoleResult roleResult = gson.fromJson(s, RoleResult.class);
                                List<OnlineSearchResultListResult> onlineSearchResultListResults = roleResult.getOnlineSearchResultList();
                                onlineSearchResultListLivaData.postValue(onlineSearchResultListResults);
                            } else if (s.contains("content")) {
                                Gson gson = new Gson();
                                SseContentResult contentResult = gson.fromJson(s, SseContentResult.class);
                                // Within one chunk, reasoning wins. If a chunk has both fields,
                                // only the reasoning text is appended and its content is dropped.
                                String reasoningContent = contentResult.getReasoning_content();
                                if (!TextUtils.isEmpty(reasoningContent)) {
                                    reasonStringBuffer.append(reasoningContent);
                                    if (onReceiveContentListener != null) {
                                        // 计算思考时间
                                        long endTime = System.currentTimeMillis();
                                        // For example, a start at 1000 ms and a reasoning chunk at
                                        // 4700 ms gives 3700 / 1000 = 3 seconds. Integer division
                                        // drops the fraction.
                                        long temp = (endTime - thinkingTime.get());
                                        mTotalThinkingTime = (int) (temp / 1000);
                                        onReceiveContentListener.onChange(false, null, mTotalThinkingTime);
                                    }
                                } else if (!TextUtils.isEmpty(contentResult.getContent())) {
                                    String content = contentResult.getContent();
                                    if (!isStartCallback.get() && onReceiveContentListener != null) {
                                        isStartCallback.set(true);
                                    }
                                    stringBuffer.append(content);
                                    if (onReceiveContentListener != null) {
                                        // A thinking time of -1 marks an answer-text update, as
                                        // opposed to a reasoning update that carries seconds.
                                        onReceiveContentListener.onChange(false, null, -1);
                                    }
                                }
                            } else if (s.contains("DONE")) {
                                // Clearing the guard lets the same text be asked again. The
                                // buffers are snapshotted before insertChat reads the content
                                // fields.
                                lastSendStr = "";
                                receiveContent = stringBuffer.toString();
                                reasonContent = reasonStringBuffer.toString();
                                if (onReceiveContentListener != null) {
                                    onReceiveContentListener.onChange(true, null, -1);
                                }
                                KLog.d("回复结束");
                                insertChat();
                            } else if (s.contains("code")) {
                                // Loading is hidden for every error chunk before the code is
                                // examined.
                                initRequestFailure(-1);
                                Gson gson = new Gson();
                                SseResult result = gson.fromJson(s, SseResult.class);
                                // Of the four codes handled here, ASK_AI_CHAT_ERROR goes to the
                                // failure listener with the parsed result. The other three show
                                // the server message, if any, unless the view model is cleared.
                                // Any other code shows a generic error string.
                                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE) ||
                                        Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR) ||
                                        Objects.equals(result.getCode(), Constant.NETWORK_RESULT_500) ||
                                        Objects.equals(result.getCode(), Constant.NETWORK_RESULT_401)) {
                                    if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
                                        if (null != failureListener) {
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
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                // Logs on the main thread and hides loading. lastSendStr is not cleared on this
                // path.
                Disposable disposable = Flowable.create(
                        emitter -> emitter.onNext("onFailure")
                        , BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            printEvent("onFailure");
                            initRequestFailure(-1);
                        });
                register(disposable);
            }

            private void printEvent(String event) {
                KLog.d("event = " + event);
            }
        });
    }

    /**
     * Per-reply state is reset on the main thread right before sending, so the new answer does not
     * start with text from the previous one.
     */
    private void dealWithOnOpenEvent() {
        register(Flowable.create(
                emitter -> emitter.onNext("onOpen"),
                BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.delete(0, stringBuffer.length());
                    }
                    if (reasonStringBuffer.length() > 0) {
                        reasonStringBuffer.delete(0, reasonStringBuffer.length());
                    }
                    receiveContent = "";
                    reasonContent = "";
                    mTotalThinkingTime = 0;
                    lineCount = 1;
                    sendChat();
                }));
    }

    /**
     * 聊天
     */
    public void sendChat() {
        // Nothing is sent for empty input, or when this text is already the request in flight.
        if (TextUtils.isEmpty(sendContent)) {
            return;
        }
        if (lastSendStr.equals(sendContent)) {
            LogUtil.d("test==>lastSendStr = " + lastSendStr);
            return;
        }
        SendChatRequest request;
        if (modelId > 1) {
            request = new SendChatRequest(conversationId, instructionId, sendContent, modelId);
        } else {
            request = new SendChatRequest(conversationId, instructionId, sendContent);
        }
        // Search is requested only while total exceeds used. For example, 5 used of 5 sends false.
        if (isEnableOnlineSearch) {
            request.setEnableOnlineSearch(chatOnlineSearchTotal.get() > chatOnlineSearchUsed.get());
        } else {
            request.setEnableOnlineSearch(false);
        }
        request.setType(type);
        //记录上次请求的内容
        lastSendStr = sendContent;
        // Only failures are handled here; on success the reply arrives through the event stream.
        RetrofitRequest.sendChat(request,
                BaseResult.class,
                new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseResult result) {
                        Gson gson = new Gson();
                        BaseDataMsgResult dataMsgResult = gson.fromJson(result.getJson(), BaseDataMsgResult.class);
                        if (!dataMsgResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            // Two codes pick which membership dialog to open. Every non-OK code,
                            // including these two, also hides loading and shows the server
                            // message.
                            if (dataMsgResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                                //弹开通vip弹框
                                showDialog(true);
                            } else if (dataMsgResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                                //弹出再次打开vip弹框
                                showDialog(false);
                            }
                            initRequestFailure(-1);
                            ToastUtils.showCustomLongToast(dataMsgResult.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        initRequestFailure(-1);
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * true asks the listener for the open dialog, false for the open-again dialog. Nothing happens
     * without a listener.
     */
    public void showDialog(boolean openOrAgain) {
        if (onOpenOrAgainOpenListener != null) {
            if (openOrAgain)
                onOpenOrAgainOpenListener.showOpenVip();
            else
                onOpenOrAgainOpenListener.showAgainOpenVip();
        }
    }

    /**
     * 保存聊天
     */
    public void insertChat() {
        // The failure listener hears of success as soon as the stream completes, before the save
        // request is answered.
        if (failureListener != null)
            failureListener.requestSuccess();
        InsertChatRequest insertChatRequest;
        // Custom models save only the question and answer. The default model also saves
        // instructionId and conversationId.
        if (modelId > 1) {
            insertChatRequest = new InsertChatRequest(sendContent, receiveContent);

        } else {
            insertChatRequest = new InsertChatRequest(instructionId, conversationId, sendContent, receiveContent, 0);

        }
        // Search results are attached only when search is on and a role chunk has posted a list.
        if (isEnableOnlineSearch && onlineSearchResultListLivaData.getValue() != null) {
            insertChatRequest.setOnlineSearchResultList(onlineSearchResultListLivaData.getValue());
        }
        insertChatRequest.setReceiveReasoningContent(reasonContent);
        insertChatRequest.setReceiveReasoningContentDuration(mTotalThinkingTime);
        insertChatRequest.setModelId(modelId);
        insertChatRequest.setType(type);
        LogUtil.d("聊天内容" + insertChatRequest);
        RetrofitRequest.insertChat(insertChatRequest, BaseResult.class,
                new RetrofitRequest.ResultHandler<BaseResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseResult result) {
                        // 保存后重新获取询问次数
                        isShowLoading.set(false);
                        Gson gson = new Gson();
                        InsertChatResult insertChatResult = gson.fromJson(result.getJson(), InsertChatResult.class);
                        if (insertChatResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                            // The quota is refreshed only after a successful save, since the save
                            // changes the server's usage count.
                            getUserChatgptDetail();
                            if (onReceiveContentListener != null) {
                                // In local mode, the int cast keeps the low 32 bits of the
                                // millisecond clock, so the id can be negative. The same id
                                // replaces the server id in the result, so a later delete by that
                                // id finds the local row.
                                if (isSupportOnlineSearch) {
                                    ChatMessage chatMessage = new ChatMessage();
                                    //本地数据库ID
                                    int id = (int) System.currentTimeMillis();
                                    chatMessage.setId(id);
                                    chatMessage.setSendContent(sendContent);
                                    chatMessage.setReceiveContent(receiveContent);
                                    chatMessage.setReasonContent(reasonContent);
                                    chatMessage.setThinkingTime(mTotalThinkingTime);
                                    // Search results are stored as one string, which
                                    // convertChatMessageToDataDTO turns back into a list through
                                    // Converters.
                                    String onlineSearchResultList = new Converters().fromOnlineSearchResultList(insertChatRequest.getOnlineSearchResultList());
                                    chatMessage.setOnlineSearchResults(onlineSearchResultList);
                                    saveChatToDb(chatMessage);
                                    insertChatResult.getData().setId(id);
                                }
                                // This is the second completion call for the reply. The one at
                                // DONE passed null; this one carries the saved record.
                                onReceiveContentListener.onChange(true, insertChatResult, -1);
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
     * 刷新清空聊天记录
     *
     * @param instructionId 领域的id
     * @param modelId       使用的模型id
     */
    public void refreshDeleteChat(int instructionId, Integer modelId) {
        // Local mode clears through the DAO instead of the server. modelId is unboxed, so it must
        // not be null on the server path.
        if (isSupportOnlineSearch) {
            deleteAllChatMessages();
            return;
        }
        RefreshChatRequest refreshChatRequest = new RefreshChatRequest(instructionId, modelId.intValue());
        // Zero or negative instruction ids are sent as null rather than as a number.
        if (instructionId <= 0) {
            refreshChatRequest.setInstructionId(null);
        }
        RetrofitRequest.refreshDeleteChat(refreshChatRequest, BaseDataStringResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseDataStringResult result) {

                        // The listener gets 0 on every outcome, including request failure, so the
                        // screen refreshes either way. Only the toast text differs.
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (null != deleteListener) {
                                deleteListener.onDelete(0);
                            }
                            ToastUtils.show(result.getData());

                        } else {
                            if (null != deleteListener) {
                                deleteListener.onDelete(0);
                            }
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        if (null != deleteListener) {
                            deleteListener.onDelete(0);
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * 删除指定聊天记录
     *
     * @param id 聊天记录id
     */
    public void deleteChat(int id, int position) {
        // Local mode deletes the row by id. On the server path, only an OK code posts the
        // position, and failures are silent.
        if (isSupportOnlineSearch) {
            deleteChatMessagesById(id, position);
            return;
        }
        RetrofitRequest.deleteChat(new DeleteChatRequest(id), BaseDataStringResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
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
     * Clearing the guard lets the same question go out again on the new stream even if no DONE was
     * received.
     */
    public void closeSse(String sendContent) {
        this.sendContent = sendContent;
        lastSendStr = "";
        closeSse();
    }

    /**
     * The first call asks the server to close the current stream and opens a new one once it
     * answers. After that, closeSse stays true, so later calls go straight to createSse. On
     * failure no stream is opened and loading is hidden.
     */
    public void closeSse() {
        if (!closeSse) {
            RetrofitRequest.closeSse(
                    BaseDataStringResult.class,
                    new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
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
        } else
            createSse();
    }


    /**
     * 保存图片
     *
     * @param context  上下文
     * @param srcFile  数据源
     * @param destFile 目标保存图片
     */
    public void savePicture(Context context, Bitmap srcFile, String destFile) {
        // The bitmap is written as JPEG at quality 100 on the io scheduler. A null file becomes an
        // error, and the success or failure toast is shown on the main thread.
        register(Observable.create(emitter -> {
            File file = ImageUtils.save2Album(srcFile, destFile, Bitmap.CompressFormat.JPEG, 100);
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
            } else {
                emitter.onError(new Throwable(context.getString(com.calmevik.galaxy.R.string.chat_file_write_failed)));
                LogUtils.d("图片保存失败");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((file) -> {
            ToastUtils.show(context.getString(R.string.ai_chart_28));
        }, (error) -> {
            ToastUtils.show(context.getString(R.string.ai_chart_29));
        }));
    }

    /**
     * The server is told to close and the local stream is cancelled. Listeners are then dropped,
     * so late callbacks reach no UI, and isCleared is set last to suppress error toasts.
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
     * 清除监听
     */
    private void clearListener() {
        setOnLoadMoreListener(null);
        setDeleteListener(null);
        setOnOpenOrAgainOpenListener(null);
        setRequestFailureListener(null);
        setOnReceiveContentListener(null);
    }

    /**
     * 设置内容监听
     */
    public void setOnReceiveContentListener(OnReceiveContentListener onReceiveContentListener) {
        this.onReceiveContentListener = onReceiveContentListener;
    }


    /**
     * 关闭sse对象连接
     */
    public void cancelSse() {
        // Cancels only the most recent stream; does nothing before the first createSse.
        if (sseSource != null) {
            sseSource.cancel();
        }
    }

    /**
     * Sends the same close request as closeSse, but without reading the closeSse flag or opening a
     * new stream.
     */
    public void closeSseOnly() {
        RetrofitRequest.closeSse(
                BaseDataStringResult.class,
                new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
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
     * 加载更多的监听接口
     */
    public interface OnLoadMoreListener {
        // 加载失败
        void onLoadMoreErr();
    }

    /**
     * 打开Vip或者再次打开vip的监听
     */
    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }


    /**
     * Called as (false, null, seconds) for reasoning and (false, null, -1) for answer text. It is
     * called as (true, null, -1) at DONE and as (true, record, -1) after a successful save.
     */
    public interface OnReceiveContentListener {
        /**
         * 回复内容监听
         */
        void onChange(boolean isComplete, InsertChatResult dataDTO, int thinkingTime);
    }


    /**
     * Only an OK response posts the user data; other codes and failures leave the LiveData
     * unchanged.
     */
    public void getUserInfo() {
        RetrofitRequest.sendGetRequest("http://app.example/mystery/user/getUserInfo", GetUserInfoResult.class, new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetUserInfoResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    userInfoLiveData.postValue(result.getData());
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
     * Time of the last accepted like request; later taps within 1500 ms of it are dropped.
     */
    private long updateLikeStatusTimeTag = 0;

    /**
     * For example, with an accepted tap at t, a tap at t+1000 is ignored and one at t+1600 goes
     * through. The timestamp is set before the request, whatever its outcome.
     */
    public void updateChatgptUserChatLikeStatus(int likeStatus, GetChatGptUserList.DataDTO dataDTO, int position) {
        //判断是否频繁请求
        if (System.currentTimeMillis() - updateLikeStatusTimeTag < 1500) {
            //频繁请求
            LogUtil.e("test===>updateLikeStatusTimeTag 重复多次请求，可能是恶意点击");
            return;
        }
        updateLikeStatusTimeTag = System.currentTimeMillis();
        UpdateChatgptUserChatLikeStatusRequest updateChatgptUserChatLikeStatusRequest = new UpdateChatgptUserChatLikeStatusRequest(dataDTO.getId(), likeStatus);
        RetrofitRequest.ResultHandler resultHandler = new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The caller's item is changed in place and then posted with its position, so
                    // the adapter can redraw that one row.
                    dataDTO.setLikeStatus(likeStatus);
                    updateChatgptUserChatLikeStatusResultLiveData.postValue(new Pair<>(position, dataDTO));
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
        };

        // Sends the request body as a POST; the handler above applies the result.
        RetrofitRequest.sendPostBodyRequest("http://app.example/mystery/chatgpt/updateChatgptUserChatLikeStatus", updateChatgptUserChatLikeStatusRequest, BaseDataMsgResult.class, resultHandler);
    }
}
