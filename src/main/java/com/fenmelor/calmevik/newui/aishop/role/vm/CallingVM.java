/*
 * Backs the role chat and voice-call screens. Each public request method fires one asynchronous
 * HTTP call through RetrofitRequest and, from its callback, posts the outcome to a public
 * MutableLiveData that the UI observes. Role-scoped calls read the roleId set by setRoleId. The
 * call-room calls read uid, which getUserInfo fills before it chains into getRoleById; createRoom
 * then builds its voice settings from the role details that getRoleById posted. Quota data from
 * getUserChatgptDetail is cached to answer checkIsSendTextUsable, and audio focus taken by
 * getAudioFocus is released in onCleared.
 */
package com.fenmelor.calmevik.newui.aishop.role.vm;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.UpdateRoleRequest;
import com.fenmelor.calmevik.network.request.UpdateSoundCustomRequest;
import com.fenmelor.calmevik.network.request.UploadChatRecordsRequest;
import com.fenmelor.calmevik.network.result.ChatHistoryListResult;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.network.result.ChatRoleSoundsResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.CreateRoomResult;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.network.result.LiveKitTokenResult;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.network.result.SameResult;
import com.fenmelor.calmevik.network.result.SoundCustomResult;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.UserQuotaResult;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CallingVM extends BaseDidoViewModel {
    /**
     * Posted with the list from getChatRoleList. A non-OK code shows a toast and posts nothing, so
     * observers keep whatever value they had before.
     */
    public MutableLiveData<List<ChatRoleListResult.DataBean>> chatRoleListLiveData = new MutableLiveData<>();
    /**
     * Holds the role fetched by getRoleById. createRoom reads its current value, so it must be
     * populated before a room is created.
     */
    public MutableLiveData<RoleDetailsResult.DataBean> roleDetailsLiveData = new MutableLiveData<>();
    /**
     * Role used by getChatRecords, delRoleChatHistory and getRoleById; it stays 0 until setRoleId
     * is called.
     */
    private int roleId;
    public MutableLiveData<List<ChatRoleSoundsResult.DataBean>> roleSoundsLiveData = new MutableLiveData<>();

    /**
     * The first element is true only for an OK code. On a non-OK code or a failed request the role
     * part is null.
     */
    public MutableLiveData<Pair<Boolean, RoleDetailsResult.DataBean>> updateRoleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleteChatHistoryLiveData = new MutableLiveData<>();
    /**
     * Pairs the sound settings with the list position passed to getSoundCustom, so the observer
     * can tell which item the reply belongs to.
     */
    public MutableLiveData<Pair<SoundCustomResult.DataBean, Integer>> soundCustomLiveData
            = new MutableLiveData<>();

    /**
     * On a non-OK code the second element is the response itself; after a failed request it is
     * null, so observers must check it before use.
     */
    public MutableLiveData<Pair<Boolean, SameResult>> updateSoundCustomLiveData = new MutableLiveData<>();
    /**
     * Receives the preview response for both OK and non-OK codes; a failed request posts nothing.
     */
    public MutableLiveData<CommonResult> soundViewLiveData = new MutableLiveData<>();

    /**
     * true with the response on an OK code, false with the response on a non-OK code, false with
     * null when the request itself fails.
     */
    public MutableLiveData<Pair<Boolean, CreateRoomResult>> createRoomLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveKitTokenResult.DataBean> liveKitTokenLiveData = new MutableLiveData<>();
    public MutableLiveData<GetUserInfoResult.DataDTO> userInfoData = new MutableLiveData<>();

    /**
     * Posted with the checkIsSendTextUsable result each time getUserChatgptDetail receives an OK
     * quota.
     */
    public MutableLiveData<Boolean> isChatAvailableLiveData = new MutableLiveData<>();

    /**
     * Same shape as createRoomLiveData: false with the response on a non-OK code, false with null
     * on request failure.
     */
    public MutableLiveData<Pair<Boolean, UploadFileResult>> uploadFileLiveData = new MutableLiveData<>();
    public void setRoleId(int roleId){
        this.roleId = roleId;
    }

    /**
     * Set by getUserInfo as the decimal text of the user id. createRoom and getLiveKitToken put it
     * in their query strings, so they depend on getUserInfo having succeeded first.
     */
    private String uid;

    private void setUid(String uid){
        this.uid = uid;
    }
    /**
     * Last quota received by getUserChatgptDetail. It is null until the first OK reply, and while
     * null checkIsSendTextUsable returns false.
     */
    private UserQuotaResult.DataBean userQuotaResult;

    @Override
    public void getPageData (int page) {
        super.getPageData(page);
        getChatRecords();
    }

    public void getChatRecords (){
        // The query is built by concatenation: for example roleId 7, pageCurrent 1 and pageSize 20
        // give ?roleId=7&pageNo=1&pageSize=20.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role/chat-history" + "?roleId=" + roleId +"&pageNo=" + pageCurrent + "&pageSize=" +pageSize, ChatHistoryListResult.class,
                new RetrofitRequest.ResultHandler<ChatHistoryListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChatHistoryListResult result) {
                        if(Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)){
                            // OK replies hand the page's list to the inherited setCommonList.
                            // Non-OK codes and transport failures both go through onDataFail.
                            setCommonList(result.getData().getList());
                        }
                        else {
                            onDataFail();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        onDataFail();
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });

    }

    //删除角色聊天记录
    public void delRoleChatHistory(){
        // Success here is an integer code of 200, compared directly rather than through the shared
        // OK constant.
        RetrofitRequest.deleteChatHistory(roleId, SameResult.class,
                new RetrofitRequest.ResultHandler<SameResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(SameResult result) {
                        if(result.getCode() == 200){
                            isDeleteChatHistoryLiveData.postValue(true);
                            // 通知清除聊天记录
                            CommonMessageWrap.publishMessage(189, "");
                        }else{
                            isDeleteChatHistoryLiveData.postValue(false);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        isDeleteChatHistoryLiveData.postValue(false);
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });

    }

    //获取角色列表
    public void getChatRoleList() {
        // Takes no parameters. A transport failure is silent; only a non-OK code raises a toast.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role",
                ChatRoleListResult.class,
                new RetrofitRequest.ResultHandler<ChatRoleListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ChatRoleListResult chatRoleListResult) {
                        if (Constant.NETWORK_RESULT_OK.equals(chatRoleListResult.getCode())) {
                            chatRoleListLiveData.postValue(chatRoleListResult.getData());
                        } else {
                            ToastUtils.show(chatRoleListResult.getMsg());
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

    //获取角色详情
    public void getRoleById() {
        // Uses the roleId field. A non-OK code shows the server message and leaves
        // roleDetailsLiveData unchanged.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role/get-role" + "?roleId=" + roleId, RoleDetailsResult.class,
                new RetrofitRequest.ResultHandler<RoleDetailsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(RoleDetailsResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            roleDetailsLiveData.postValue(result.getData());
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

    //获取全部声音
    public void getAllSound(){
        // Loads every available sound. As with the role list, failures post nothing.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role/get-sound", ChatRoleSoundsResult.class,
                new RetrofitRequest.ResultHandler<ChatRoleSoundsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ChatRoleSoundsResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            roleSoundsLiveData.postValue(result.getData());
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

    //角色修改
    public void updateRole(UpdateRoleRequest request) {
        // On an OK code the updated role from the reply is posted, not the request that was sent.
        RetrofitRequest.sendPostBodyRequest("http://app.service.example/mystery/chat-role/update-role", request, RoleDetailsResult.class, new RetrofitRequest.ResultHandler<RoleDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(RoleDetailsResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    updateRoleLiveData.postValue(new Pair<>(true, result.getData()));
                } else {
                    updateRoleLiveData.postValue(new Pair<>(false, null));
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                updateRoleLiveData.postValue(new Pair<>(false, null));
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //聊天记录上传
    public void uploadChatRecords(UploadChatRecordsRequest request) {
        // Fire-and-forget: the outcome is not posted anywhere, and only a non-OK code is surfaced,
        // as a toast.
        RetrofitRequest.sendPostBodyRequest("http://app.service.example/mystery/chat-role/chat-records", request, SameResult.class, new RetrofitRequest.ResultHandler<SameResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SameResult result) {
                if (!Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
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
     * Returns true when the quota is unlimited (chatTotal of -1) or chats remain. With total 10:
     * used 9 gives true; used 10 gives false, because neither strict comparison matches and the
     * default stays false; used 11 gives false.
     */
    public boolean checkIsSendTextUsable() {
        boolean isTextUsable = false;
        if (userQuotaResult != null) {
            if (userQuotaResult.getChatTotal() == -1) {
                isTextUsable = true;
            } else {
                if (userQuotaResult.getChatUsed() > userQuotaResult.getChatTotal()) {
                    isTextUsable = false;
                } else {
                    if (userQuotaResult.getChatTotal() > userQuotaResult.getChatUsed()) {
                        isTextUsable = true;
                    }
                }

            }
        }
        return isTextUsable;
    }

    /**
     * 获取用户配额的详情
     */
    public void getUserChatgptDetail() {
        // Uses the galaxy module's request helper and OK constant. On an OK code the quota is
        // cached before availability is computed, because checkIsSendTextUsable reads the field.
        // Other codes and failures leave both the cached quota and the LiveData untouched.
        com.calmevik.galaxy.network.RetrofitRequest.getUserQuota(UserQuotaResult.class, new com.calmevik.galaxy.network.RetrofitRequest.ResultHandler<UserQuotaResult>(com.calmevik.galaxy.MyApplication.getInstance()) {
            @Override
            public void onResult(UserQuotaResult result) {
                if (result.getCode() == com.calmevik.galaxy.util.Constant.NETWORK_RESULT_OK) {
                    userQuotaResult = result.getData();
                    isChatAvailableLiveData.postValue(checkIsSendTextUsable());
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

    //获取角色声音详情
    public void getSoundCustom(int soundId, int roleId,int position) {

        // The roleId parameter shadows the field, so this request uses the caller's role, not the
        // one from setRoleId.
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/chat-role/get-sound-custom" + "?soundId=" + soundId + "&roleId=" + roleId, SoundCustomResult.class,
                new RetrofitRequest.ResultHandler<SoundCustomResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(SoundCustomResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            // position is only echoed back with the data and is not sent to the
                            // server.
                            soundCustomLiveData.postValue(new Pair<>(result.getData(),position));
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

    //角色音色修改
    public void updateSoundCustom(UpdateSoundCustomRequest request) {
        // Unlike updateRole, the raw response is posted, since the reply carries no role data.
        RetrofitRequest.sendPostBodyRequest("http://app.service.example/mystery/chat-role/update-sound-custom", request, SameResult.class, new RetrofitRequest.ResultHandler<SameResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SameResult result) {

                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    updateSoundCustomLiveData.postValue(new Pair<>(true, result));
                } else {
                    updateSoundCustomLiveData.postValue(new Pair<>(false, result));
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                updateSoundCustomLiveData.postValue(new Pair<>(false, null));
            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    //在线听音
    public void getSoundView(ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean roleSoundsBean, int speed, int pitch, int volume, String text) {
        // Builds the preview request from the chosen sound and slider values; emotion is fixed to
        // happy here.
        Map<String, Object> map = new HashMap<>();

        map.put("soundId", roleSoundsBean.getId());
        map.put("timbreCode", roleSoundsBean.getTimbreCode());
        map.put("ttsPlatform", roleSoundsBean.getTtsPlatform());
        map.put("emotion", "happy");
        // Maps speed linearly onto 0.2..2.1 for inputs 0..100. It is formatted to one decimal with
        // Locale.US so the separator is a dot: 0 gives "0.2" and 100 gives "2.1".
        String formatted = String.format(
                Locale.US,
                "%.1f",
                0.2 + 1.9 * speed / 100d);
        map.put("speed", formatted);
        // Integer arithmetic maps pitch 0..100 onto -12..12 and truncates: 0 gives -12; 30 gives
        // 720/100 = 7, then -5; 50 gives 0; 100 gives 12.
        map.put("pitch", pitch * 24 / 100 - 12);

        // Maps volume 0..100 onto 0..10 by truncating division; 55 gives 550/100 = 5.
        map.put("volume", volume * 10 / 100);

        RetrofitRequest.getSoundView(map, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            soundViewLiveData.postValue(result);
                        } else {
                            soundViewLiveData.postValue(result);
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

    public void createRoom() {
        // Needs role details to have been posted already; otherwise getValue returns null and the
        // next line throws. postValue is delivered later on the main thread, so a value posted
        // moments ago may not be visible yet.
        RoleDetailsResult.DataBean roleDetailData = roleDetailsLiveData.getValue();
        // Same speed mapping as getSoundView, but formatted with the pattern #.0, which drops a
        // zero integer part: speed 0 yields ".2" and 100 yields "2.1".
        float speed = (float) (0.2 + 1.9 * roleDetailData.getSoundSpeed() / 100d);
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        String speedStr = df.format(speed);
        // Same pitch and volume mapping as getSoundView; for example tone 30 gives -5 and volume
        // 55 gives 5.
        int pitch = (roleDetailData.getSoundTone() * 24 / 100) - 12;
        int volume = roleDetailData.getSoundVolume() * 10 / 100;

        // The TTS platform and the emotion are fixed in this query. Only userName is URI-encoded;
        // the other values are numbers or codes inserted as they are.
        RetrofitRequest.sendGetRequest("http://wss-chat.realtime.example/api/livekit/room" + "?uid=" + uid + "&ttsPlatform=" + "minimax" + "&timbreCode=" + roleDetailData.getTimbreCode() + "&emotion=neutral" + "&speed=" + speedStr + "&pitch=" + pitch + "&volume=" + volume + "&roleId=" + roleDetailData.getId()+ "&userName=" + Uri.encode(roleDetailData.getUserName()), CreateRoomResult.class,
                new RetrofitRequest.ResultHandler<CreateRoomResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CreateRoomResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            createRoomLiveData.postValue(new Pair<>(true, result));
                        } else {

                            createRoomLiveData.postValue(new Pair<>(false, result));
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        createRoomLiveData.postValue(new Pair<>(false, null));
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });

    }

    public void getLiveKitToken() {
        // Needs the uid set by getUserInfo. Non-OK codes and failures post nothing, so observers
        // get no signal on error.
        RetrofitRequest.sendGetRequest("http://wss-chat.realtime.example/api/livekit/token" + "?uid=" + uid, LiveKitTokenResult.class,
                new RetrofitRequest.ResultHandler<LiveKitTokenResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(LiveKitTokenResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            liveKitTokenLiveData.postValue(result.getData());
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

    public void getUserInfo() {
        com.fenmelor.calmevik.network.RetrofitRequest.getUserInfo(GetUserInfoResult.class, new com.fenmelor.calmevik.network.RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetUserInfoResult result) {
                // On an OK code the user data is posted, uid is stored as text, and getRoleById is
                // started. Role details therefore follow every successful user lookup.
                if (result.getCode() == Constant.NETWORK_RESULT_OK) {
                    GetUserInfoResult.DataDTO data = result.getData();
                    userInfoData.postValue(data);
                    uid = result.getData().getUid()+"";
                    getRoleById();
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

    public void uploadMultiFile(Map<String, String> paramsMap, ArrayList<String> fileKeyList, ArrayList<File> fileList) {
        RetrofitRequest.uploadMultiFile(paramsMap, fileKeyList, fileList, UploadFileResult.class, new RetrofitRequest.ResultHandler<UploadFileResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UploadFileResult uploadFileResult) {
                // Both outcomes post the response, so observers can read the server message on
                // failure; only a transport failure posts null.
                if (uploadFileResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    uploadFileLiveData.postValue(new Pair<>(true, uploadFileResult));
                } else {
                    uploadFileLiveData.postValue(new Pair<>(false, uploadFileResult));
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
     * Kept so onCleared can abandon exactly the listener that was registered; the callback itself
     * ignores focus changes.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    /**
     * Requests gain of audio focus on the music stream from the application-wide AudioManager. A
     * repeat call replaces the stored listener.
     */
    public void getAudioFocus() {
        AudioManager audio = (AudioManager) com.calmevik.galaxy.MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audio.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (focusChangeListener != null) {
            AudioManager audio = (AudioManager) com.calmevik.galaxy.MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            audio.abandonAudioFocus(focusChangeListener);
            focusChangeListener = null;
        }
    }
}
