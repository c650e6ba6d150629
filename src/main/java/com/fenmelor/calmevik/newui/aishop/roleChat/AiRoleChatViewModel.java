/*
 * Loads the role's chat pages, first asking for a conversation id when none is set, along with the
 * user's quota and the role's details, and exposes them as LiveData and bound fields. The role's
 * voice from getRoleById feeds the init message sent over the shared ChatSocketClient singleton,
 * which connectChatSocket opens on demand. Text frames are collected in stringBuffer until a
 * "[DONE]" frame ends the reply, and binary frames are played as PCM while isAudioOn is true.
 * Recorded audio goes out through sendRecorderAudioData, and onCleared releases the audio track,
 * disconnects the socket and drops all listeners.
 */
package com.fenmelor.calmevik.newui.aishop.roleChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.newui.aishop.role.ChatSocketBean;
import com.fenmelor.calmevik.newui.aishop.role.ChatSocketClient;
import com.google.gson.Gson;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.DeleteChatRequest_GPT;
import com.calmevik.galaxy.network.request.RefreshChatRequest;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.GenerateConversationIdResult;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.UserQuotaResult;
import com.calmevik.galaxy.util.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * Role chat: the chat history of one role, its details and voice, the user's quota, and the role
 * companion socket (ChatSocketClient) that carries the call's audio and streams the replies.
 * Shared at application scope by AiRoleChatActivity, CallingSocketActivity and RoleCustomFragment.
 */
public class AiRoleChatViewModel extends BaseDidoViewModel {

    private static final String TAG = "AiRoleChatViewModel";
    /**
     * Sample rate of the reply audio played by playPcm, in mono 16-bit: one second is 16000 × 2 =
     * 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;

    /**
     * Published by generateConversationId(false) with the default conversation id.
     */
    public MutableLiveData<GenerateConversationIdResult> conversationIdResult = new MutableLiveData<>();
    public MutableLiveData<GenerateConversationIdResult> xinConversationIdResult = new MutableLiveData<>();//新会话
    /**
     * Set by deleteChat to the position it was given, and only when the server accepts the delete.
     */
    public MutableLiveData<Integer> deletePosition = new MutableLiveData<>();
    /**
     * Published by getRoleById after the role's voice has been copied into chatSocketBean.
     */
    public MutableLiveData<RoleDetailsResult.DataBean> roleDetailsLiveData = new MutableLiveData<>();
    /**
     * Starts false; while it is not true, binary audio frames from the socket are dropped and the
     * init message sends playAudioSwitch 0.
     */
    public MutableLiveData<Boolean> isAudioOn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showAgainOpenVip = new MutableLiveData<>();
    public MutableLiveData<String> vipPerDayPrice = new MutableLiveData<>();

    /**
     * Within this class only isShowLoading and the three askQuestion fields are written; the other
     * bound fields are left to callers.
     */
    public ObservableField<Integer> sendVisibility = new ObservableField<>();
    public ObservableField<Integer> recordOrKeyboard = new ObservableField<>();
    public ObservableField<Boolean> isShowLoading = new ObservableField<>(false);
    public ObservableField<Integer> groupInputVisibility = new ObservableField<>();
    public ObservableField<Integer> holdAndSpeakVisibility = new ObservableField<>();
    public ObservableField<Integer> etQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordGifVisibility = new ObservableField<>();
    public ObservableField<Integer> ivRecordVisibility = new ObservableField<>();
    public ObservableField<String> etQuestion = new ObservableField<>();
    public ObservableField<Integer> inputVisibility = new ObservableField<>();
    public ObservableField<Integer> recordVisibility = new ObservableField<>();
    /**
     * Holds min(used, total), so the counter never exceeds the total: 12 used of 10 shows 10, with
     * askQuestionTotalNum "/10".
     */
    public ObservableField<String> askQuestionNum = new ObservableField<>();
    public ObservableField<String> askQuestionTotalNum = new ObservableField<>();
    public ObservableField<Integer> askQuestionVisibility = new ObservableField<>();
    public ObservableField<Integer> getPicVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> showPicVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> recordRightVisibility = new ObservableField<>();
    public ObservableField<Integer> recordTimeVisibility = new ObservableField<>();
    public ObservableField<String> txtRecordTime = new ObservableField<>();
    public ObservableField<Integer> recordRightGifVisibility = new ObservableField<>();
    public ObservableField<Integer> deleteVisibility = new ObservableField<>();
    /**
     * first tells whether image recognition is on, and second holds the image URL. An empty URL
     * means no image is attached.
     */
    public Pair<Boolean, String> supportImageRecognition = Pair.create(false, "");

    /**
     * Voice of the current role, filled from its details; it goes into the socket's init message.
     */
    public ChatSocketBean chatSocketBean = new ChatSocketBean();
    public String sendContent;
    /**
     * Holds only the answer text of the current reply; it is cleared after each finished reply.
     */
    public StringBuffer stringBuffer = new StringBuffer();
    /**
     * Reset to 0 together with the buffer after each finished reply.
     */
    public int lineCount;
    /**
     * 0 while the text chat is in front, 1 while the voice call is.
     */
    public int presentUIType = 0;

    private int roleId;
    private int gptAppId;
    private int type;
    /**
     * Empty or null makes getPageData request an id instead of loading the list.
     */
    private String conversationId;
    private boolean isEnglishStudy = false;
    private boolean isOutAiRoleChatActivity = false;
    /**
     * Null until the first successful quota response; both usability checks return false until
     * then.
     */
    private UserQuotaResult.DataBean userQuota;
    /**
     * Created on the first audio frame by playPcm and released by
     * removeOnAudioPlaybackCompleteListener.
     */
    private AudioTrack audioTrack;

    private OnLoadMoreListener onLoadMoreListener;
    private DeleteListener deleteListener;
    private OnOpenOrAgainOpenListener onOpenOrAgainOpenListener;
    private OnReceiveContentListener onReceiveContentListener;
    /**
     * Its requestSuccess is called once for each finished reply that is shown in the chat.
     */
    private RequestFailureListener failureListener;

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setIsEnglishStudy(boolean isEnglishStudy) {
        this.isEnglishStudy = isEnglishStudy;
    }

    public boolean isEnglishStudy() {
        return isEnglishStudy;
    }

    /**
     * While the user is on another screen (the call, the role settings), streamed text is not
     * written into the chat list; the list is reloaded on return.
     */
    public void setOutAiRoleChatActivity(boolean isOut) {
        this.isOutAiRoleChatActivity = isOut;
    }

    /**
     * Both values go into every chat list request; gptAppId also goes into deleteChat.
     */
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
        // Without a conversation id, an id is requested first; its result reloads page 1.
        if (TextUtils.isEmpty(conversationId)) {
            generateConversationId(false);
        } else {
            getChatgptUserChatList();
        }
    }

    /**
     * Requests one page, newest first, using the page fields of the base class. A success code
     * publishes the page to commonList, while an error code or a failed request reports
     * onLoadMoreErr.
     */
    private void getChatgptUserChatList() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("gptAppId", gptAppId);
        map.put("type", type);
        map.put("roleId", roleId);
        map.put("sortType", "desc");
        map.put("pageCurrent", pageCurrent);
        map.put("pageSize", pageSize);
        RetrofitRequest.getChatgptUserChatList(map, GetChatGptUserList.class, new RetrofitRequest.ResultHandler<GetChatGptUserList>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatGptUserList result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    commonList.setValue(result.getData());
                } else if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMoreErr();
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

    /**
     * false: the default conversation id, published to conversationIdResult.
     * true: a new conversation id, published to xinConversationIdResult.
     */
    public void generateConversationId(boolean xinConversationId) {
        // The flag decides which LiveData gets the id: the default one or the new-conversation
        // one.
        RetrofitRequest.generateConversationId(GenerateConversationIdResult.class, new RetrofitRequest.ResultHandler<GenerateConversationIdResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GenerateConversationIdResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    if (xinConversationId) {
                        xinConversationIdResult.setValue(result);
                    } else {
                        conversationIdResult.setValue(result);
                    }
                } else if (xinConversationId) {
                    isShowLoading.set(false);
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

    /**
     * 获取用户配额: the counter shows used/total; an unlimited quota (-1) hides it.
     */
    public void getUserChatgptDetail() {
        // An error code or missing data leaves the previous quota and counters unchanged.
        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UserQuotaResult result) {
                if (result.getCode() == Constant.NETWORK_RESULT_OK && result.getData() != null) {
                    userQuota = result.getData();
                    // A total of -1 means unlimited, so the counter is hidden.
                    if (userQuota.getChatTotal() == -1) {
                        askQuestionVisibility.set(View.GONE);
                    } else {
                        askQuestionVisibility.set(View.VISIBLE);
                        askQuestionNum.set(String.valueOf(Math.min(userQuota.getChatUsed(), userQuota.getChatTotal())));
                        askQuestionTotalNum.set("/" + userQuota.getChatTotal());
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
     * Text questions are allowed only once the quota is known and not used up.
     */
    public boolean checkIsSendTextUsable() {
        if (userQuota == null) {
            return false;
        }
        // Example: a total of -1 gives true, 9 used of 10 gives true, and 10 used of 10 gives
        // false.
        return userQuota.getChatTotal() == -1 || userQuota.getChatUsed() < userQuota.getChatTotal();
    }

    /**
     * Voice calls are allowed only once the quota is known and the voice chat quota is not used up.
     */
    public boolean checkIsCallUsable() {
        if (userQuota == null) {
            return false;
        }
        // Same rule as checkIsSendTextUsable, applied to the voice chat counters.
        return userQuota.getAiVoiceChatTotal() == -1 || userQuota.getAiVoiceChatUsed() < userQuota.getAiVoiceChatTotal();
    }

    /**
     * 获取角色详情: the role's voice is copied into chatSocketBean before the details are
     * published, and the companion is started (again) with it.
     */
    public void getRoleById() {
        // Uses the request helper and Constant of the com.fenmelor package, where the result code
        // is compared with equals.
        com.fenmelor.calmevik.network.RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role/get-role" + "?roleId=" + roleId, RoleDetailsResult.class,
                new com.fenmelor.calmevik.network.RetrofitRequest.ResultHandler<RoleDetailsResult>(com.fenmelor.calmevik.MyApplication.getInstance()) {
                    @Override
                    public void onResult(RoleDetailsResult result) {
                        if (com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK.equals(result.getCode()) && result.getData() != null) {
                            RoleDetailsResult.DataBean role = result.getData();
                            chatSocketBean.setRoleId(role.getId());
                            chatSocketBean.setSoundTitle(role.getSoundTitle());
                            chatSocketBean.setTimbreCode(role.getTimbreCode());
                            // The sound speed is narrowed to float for the socket bean.
                            chatSocketBean.setSpeed((float) role.getSoundSpeed());
                            chatSocketBean.setPitch(role.getSoundTone());
                            chatSocketBean.setVolume(role.getSoundVolume());
                            roleDetailsLiveData.setValue(role);
                            // If the socket is not connected yet, this connects instead, and the
                            // init is sent from onConnected.
                            sendInitSocketMessage();
                        } else {
                            // An error code shows the server's message; a failed request shows
                            // nothing.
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
     * The gptAppId parameter, not the field, goes into the request. The deleteListener gets
     * onDelete(0) on a response and on a failure alike; the toast shows the data on success and
     * the message otherwise.
     */
    public void refreshDeleteChat(int gptAppId) {
        RefreshChatRequest request = new RefreshChatRequest(gptAppId);
        request.setInstructionId(null);
        RetrofitRequest.refreshDeleteChat(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataStringResult result) {
                if (deleteListener != null) {
                    deleteListener.onDelete(0);
                }
                ToastUtils.show(result.getCode().equals(Constant.NETWORK_RESULT_OK) ? result.getData() : result.getMsg());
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
     * position is only echoed back through deletePosition; the request itself carries chatId and
     * the gptAppId field.
     */
    public void deleteChat(int chatId, int position) {
        DeleteChatRequest_GPT deleteChatRequest = new DeleteChatRequest_GPT(chatId, gptAppId);
        RetrofitRequest.deleteChat(deleteChatRequest, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataStringResult result) {
                // Only a success code publishes the position; error codes and failures are silent.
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

    public void savePicture(Context context, Bitmap bitmap, String dirPath) {
        // The album save, as JPEG at quality 100, runs on the io thread, and the toast runs on the
        // main thread.
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = ImageUtils.save2Album(bitmap, dirPath, Bitmap.CompressFormat.JPEG, 100);
            // A null file from save2Album becomes an error, so the error toast shows; the
            // throwable's own text is not displayed.
            if (file != null) {
                emitter.onNext(file);
                LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
            } else {
                emitter.onError(new Throwable(context.getString(2132019148)));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> ToastUtils.show(context.getString(2132019150)),
                throwable -> ToastUtils.show(context.getString(2132019149))));
    }

    public void getAudioFocus() {
        AudioManager audio = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream; the listener is empty, so a later loss or
        // gain of focus does not change playback here.
        audio.requestAudioFocus(focusChange -> {
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * One streamed piece of the reply. The first piece ends the loading state.
     */
    public void dealWithChatSocketMsg(String text) {
        // Pieces are dropped while the user is on another screen, and empty pieces never reach the
        // buffer.
        if (TextUtils.isEmpty(text) || isOutAiRoleChatActivity) {
            return;
        }
        stringBuffer.append(text);
        if (onReceiveContentListener != null) {
            // false with null tells the listener that the reply is still being streamed.
            onReceiveContentListener.onChange(false, null);
        }
    }

    /**
     * The reply is finished; text is the whole reply and stands in when no piece arrived.
     */
    public void dealWithChatSocketComplete(String text) {
        isShowLoading.set(false);
        if (isOutAiRoleChatActivity) {
            // Clearing here keeps text that arrived before leaving from running into the next
            // reply.
            stringBuffer.setLength(0);
            return;
        }
        // From the socket, the whole text is the buffer itself, so this fallback adds nothing
        // there; it applies only when a caller passes its own text into an empty buffer.
        if (stringBuffer.length() == 0 && !TextUtils.isEmpty(text)) {
            stringBuffer.append(text);
        }
        // The listener and requestSuccess run before the buffer is cleared, so the whole reply is
        // still in stringBuffer when they are called.
        if (onReceiveContentListener != null) {
            onReceiveContentListener.onChange(true, null);
        }
        if (failureListener != null) {
            failureListener.requestSuccess();
        }
        stringBuffer.setLength(0);
        lineCount = 0;
    }

    private void connectChatSocket() {
        // A missing token reads as "" and is still put into the URL.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        ChatSocketClient client = ChatSocketClient.getInstance();
        client.init(EnvStore.getSocketUrl(MyApplication.getInstance()) + "chatRole?token=" + token, new ChatSocketClient.SocketListener() {
            @Override
            public void onConnected() {
                // Sending the init on connect lets callers request a connection without sending
                // the init themselves afterwards.
                sendInitSocketMessage();
            }

            @Override
            public void onMessageReceived(String message) {
                ChatSocketBean bean;
                try {
                    // A frame that is not valid JSON is logged and skipped.
                    bean = new Gson().fromJson(message, ChatSocketBean.class);
                } catch (Exception e) {
                    LogUtil.e(TAG + " 无法解析: " + message);
                    return;
                }
                // Keep-alive "[ping]" frames and frames without text are ignored.
                if (bean == null || bean.getText() == null || "[ping]".equals(bean.getText())) {
                    return;
                }
                if ("[DONE]".equals(bean.getText())) {
                    // The current buffer is passed as the whole text, so the fallback in
                    // dealWithChatSocketComplete does not change it.
                    dealWithChatSocketComplete(stringBuffer.toString());
                } else {
                    dealWithChatSocketMsg(bean.getText());
                }
            }

            @Override
            public void onBinaryMessageReceived(byte[] data) {
                // Audio that arrives while sound is off is dropped, not queued.
                if (Boolean.TRUE.equals(isAudioOn.getValue())) {
                    playPcm(data);
                }
            }

            @Override
            public void onError(String error) {
                LogUtil.e(TAG + " onError:" + error);
            }

            @Override
            public void onDisconnected() {
                LogUtil.i(TAG + " onDisconnected");
            }
        });
        client.connect();
    }

    /**
     * Reflects the shared client, not this view model.
     */
    public boolean isSocketConnected() {
        return ChatSocketClient.getInstance().isConnected();
    }

    /**
     * Starts the companion for the current role with its voice; the call screen sends it again
     * with sound on.
     */
    public void sendInitSocketMessage() {
        // When the socket is down this only starts connecting and returns; onConnected then calls
        // this method again, which sends the init.
        if (!isSocketConnected()) {
            connectChatSocket();
            return;
        }
        RoleCompanionInitReqVo request = new RoleCompanionInitReqVo();
        request.setRoleId(roleId);
        // Voice fields that are empty or null are left unset on the request.
        if (!TextUtils.isEmpty(chatSocketBean.getTimbreCode())) {
            request.setTimbreCode(chatSocketBean.getTimbreCode());
        }
        if (chatSocketBean.getSpeed() != null) {
            request.setSpeed(chatSocketBean.getSpeed());
        }
        if (chatSocketBean.getPitch() != null) {
            request.setPitch(chatSocketBean.getPitch());
        }
        if (chatSocketBean.getVolume() != null) {
            request.setVolume(chatSocketBean.getVolume());
        }
        // Sends 1 only when isAudioOn holds true; false or null sends 0.
        request.setPlayAudioSwitch(Boolean.TRUE.equals(isAudioOn.getValue()) ? 1 : 0);
        ChatSocketClient.getInstance().send(new Gson().toJson(request));
    }

    /**
     * 清除上下文: after the role's history is deleted, the companion forgets the conversation.
     */
    public void sendSocketCMDCleanContext() {
        // Only roleId, the flag and the timestamp are set, and the message is handed to the client
        // without any connection check or reconnect here.
        ChatSocketBean bean = new ChatSocketBean();
        bean.setRoleId(roleId);
        bean.setDeleteContext(1);
        // The timestamp is the current time in milliseconds, sent as a string.
        bean.setTimestamp(System.currentTimeMillis() + "");
        ChatSocketClient.getInstance().send(new Gson().toJson(bean));
    }

    /**
     * One chunk of 16 kHz mono 16-bit PCM from the recorder, sent as a binary frame.
     */
    public void sendRecorderAudioData(byte[] data) {
        // Null or empty chunks are skipped, so no empty binary frame is sent.
        if (data != null && data.length > 0) {
            ChatSocketClient.getInstance().send(data);
        }
    }

    private void playPcm(byte[] pcm) {
        if (audioTrack == null) {
            // The buffer is at least 3200 bytes, which is 100 ms at 16000 Hz × 2 bytes; a larger
            // system minimum wins.
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 3200), AudioTrack.MODE_STREAM);
            // play starts before the first write, so in stream mode each chunk is heard as soon as
            // it is written.
            audioTrack.play();
        }
        // In stream mode this write blocks until the whole chunk is queued.
        audioTrack.write(pcm, 0, pcm.length);
    }

    /**
     * Leaving the call: the reply audio still queued is dropped.
     */
    public void removeOnAudioPlaybackCompleteListener() {
        // stop throws IllegalStateException on a track that cannot stop; that exception is ignored
        // so release still runs, and setting the field to null makes the next frame create a new
        // track.
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
                // not playing
            }
            audioTrack.release();
            audioTrack = null;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnOpenOrAgainOpenListener(OnOpenOrAgainOpenListener onOpenOrAgainOpenListener) {
        this.onOpenOrAgainOpenListener = onOpenOrAgainOpenListener;
    }

    public void setOnReceiveContentListener(OnReceiveContentListener onReceiveContentListener) {
        this.onReceiveContentListener = onReceiveContentListener;
    }

    public void setRequestFailureListener(RequestFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * Called by the activity's onDestroy as well, since the view model outlives it.
     */
    @Override
    protected void onCleared() {
        // The socket client is shared, so disconnecting here closes it for every screen that uses
        // it; the listeners are dropped so no callback reaches a destroyed screen.
        removeOnAudioPlaybackCompleteListener();
        ChatSocketClient.getInstance().disconnect();
        setOnLoadMoreListener(null);
        setDeleteListener(null);
        setOnOpenOrAgainOpenListener(null);
        setRequestFailureListener(null);
        setOnReceiveContentListener(null);
        super.onCleared();
    }

    /**
     * Called when a page request fails or returns an error code.
     */
    public interface OnLoadMoreListener {
        void onLoadMoreErr();
    }

    public interface OnOpenOrAgainOpenListener {
        void showOpenVip();

        void showAgainOpenVip();
    }

    /**
     * This class passes null for insertChatResult in both of its calls.
     */
    public interface OnReceiveContentListener {
        /**
         * done marks the end of a reply. insertChatResult is null while the reply is streamed.
         */
        void onChange(boolean done, InsertChatResult insertChatResult);
    }
}
