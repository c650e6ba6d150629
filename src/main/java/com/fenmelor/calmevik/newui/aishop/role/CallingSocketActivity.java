/*
 * Runs a live voice call with one role through a bound audio socket service. Startup fetches the
 * role through CallingVM. When its details arrive, the background is loaded and, once microphone
 * permission is granted, AppAudioSocketService is bound and started. The service's state LiveData
 * drives setSocketUI, which funnels into updateCallingStatus; that method records curState and
 * arms or clears the Handler timeouts that force a return to listening. Audio chunks arriving over
 * EventBus are drawn as a waveform and forwarded to the shared view model only while curState is 0
 * or 1.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentRoleCallingBinding;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.newui.socketAI.SocketToAppState;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.galaxy.MyApplication;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Socket 直接语音通话页面。
 * 传入参数：Bundle 中的 "roleId"（int）。
 */
public class CallingSocketActivity extends BaseActivity {
    private static final String TAG = "Test===>" + CallingSocketActivity.class.getSimpleName() + ":";
    private FragmentRoleCallingBinding binding;
    /**
     * Last status passed to updateCallingStatus. Values 0 and 1 let recorded chunks be sent, and 3
     * lets a tap interrupt playback.
     */
    private int curState = 0;
    private int roleId;

    private CallingVM callingVM;

    private RoleDetailsResult.DataBean roleDetails;
    /**
     * Taken from a provider keyed on the application instance, so it is not tied to this
     * activity's lifetime; onResume and the startup timer write flags into it.
     */
    private AiRoleChatViewModel viewModel;
    private boolean isVipDialogShowing = false;
    /**
     * Guards unbindService in teardown. It is set when the connection callback fires and cleared
     * on disconnect or unbind.
     */
    private boolean isBound = false;
    private static final int HANDLE_CMD_STOP_TALKING_TAG = 1;
    private static final int HANDLE_CMD_WAIT_REPLY_TIMEOUT_TAG = 2;//等待回复超时
    private static final int HANDLE_CMD_THING_RE_LISTEN_TIMEOUT_TAG = 3;
    private static final int HANDLE_CMD_ANSWER_RE_LISTEN_TIMEOUT_TAG = 4;
    /**
     * Public, and also compared against EventBus event codes in onGetMessage, where it only logs.
     */
    public static final int HANDLE_RECONNECT_SOCKET = 5; // 断开链接重连Socket
    private AppAudioSocketService audioSocketService;
    private String speakingText;
    private MyHandler myHandler;
    /**
     * Runs the timeouts on the looper of the thread that built it, here the main thread in
     * onCreate. The two re-listen cases match apart from the analytics code: interrupt the reply,
     * drop playback, resume listening, show state 1 and clear the loading flag.
     */
    private static class MyHandler extends Handler {
        CallingSocketActivity activity;

        public MyHandler(WeakReference<CallingSocketActivity> weakReference) {
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the waiting state only; unlike the other cases it does not resume
                // listening.
                case HANDLE_CMD_WAIT_REPLY_TIMEOUT_TAG:
                    activity.updateCallingStatus(4);//思考超时，显示等待回复
                    activity.sendYouMenEvent(1);
                    LogUtil.e("test==>MSG_WAIT_REPLY_TIMEOUT");
                    break;
                case HANDLE_CMD_THING_RE_LISTEN_TIMEOUT_TAG:
                    activity.audioSocketService.sendEventInterruptData();
                    activity.audioSocketService.stopAndReleasePlayback();
                    activity.startRecord();
                    activity.updateCallingStatus(1);//回到聆听
                    activity.viewModel.isShowLoading.set(false);
                    activity.sendYouMenEvent(2);
                    LogUtil.e("test==>MSG_THING_RE_LISTEN_TIMEOUT");
                    break;
                case HANDLE_CMD_ANSWER_RE_LISTEN_TIMEOUT_TAG:
                    activity.audioSocketService.sendEventInterruptData();
                    activity.audioSocketService.stopAndReleasePlayback();
                    activity.startRecord();
                    activity.updateCallingStatus(1);//回到聆听
                    activity.viewModel.isShowLoading.set(false);
                    activity.sendYouMenEvent(3);
                    LogUtil.e("test==>MSG_ANSWER_RE_LISTEN_TIMEOUT");
                    break;
            }

        }
    }

    /**
     * Event 188 must carry an Integer status because the object is cast directly. Event 190 ends
     * the call, and 999999 carries a raw audio chunk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 188) {//状态转化
            updateCallingStatus((int) mEvent.getObject());
        } else if (mEvent.getEventCode() == 187) {
            // 此事件在本页不处理
        } else if (mEvent.getEventCode() == 999999) {//拿到录音数据

            byte[] chunData = (byte[]) mEvent.getObject();
            setWaveUI(chunData);
            // The chunk is always drawn, but it is sent only while connected and in state 0 or 1,
            // so audio captured while thinking or speaking never reaches the socket. setWaveUI
            // works on a copy, so the bytes sent here are unamplified.
            if (viewModel != null && (viewModel.isSocketConnected())) {
                if (curState == 0 || curState == 1) {
                    //发送数据
                    viewModel.sendRecorderAudioData(chunData);
                }
            }

        } else if (mEvent.getEventCode() == 190) {//结束通话

            finish();

        } else if (mEvent.getEventCode() == HANDLE_RECONNECT_SOCKET) { // 语音通话页不做重连，只记录日志

            LogUtil.e("test==>状态流转到聆听中-HANDLE_RECONNECT_SOCKET");
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: roleId must be read before initBinding hands it to CallingVM, and binding
        // must exist before setContentView. myHandler, created in initData, exists before the
        // service can bind and push a state that arms a timeout.
        getIntentData();
        EventBusUtil.register(this);
        initBinding();

        setContentView(binding.getRoot());
        initData();
        observeData();
        initView();
        initListener();
        setPaddingBottom(this, binding.ivBg);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goOut();
            }
        });
        try {
            // After 4 seconds the shared view model is told the role chat screen is no longer
            // active. The try covers only scheduling; an exception thrown when the lambda later
            // runs is not caught here.
            binding.getRoot().postDelayed(() -> {
                viewModel.setOutAiRoleChatActivity(false);
            }, 4000l);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置屏幕常亮
        setPaddingBottom(this, binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        // Every time the call screen comes to the foreground, audio is marked on and presentUIType
        // set to 1 on the shared view model.
        viewModel.isAudioOn.setValue(true);
        viewModel.presentUIType = 1;
        super.onResume();
        UmengManageUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManageUtil.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending timeout so none fires against a destroyed activity, then releases
        // the service.
        myHandler.removeCallbacksAndMessages(null);
        EventBusUtil.unRegister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 取消屏幕常亮
        stopCallingAudioSocketService();

    }
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roleId = bundle.getInt("roleId");
        }
    }
    private void initBinding() {
        callingVM = new ViewModelProvider(this).get(CallingVM.class);

        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiRoleChatViewModel.class);
        viewModel.sendInitSocketMessage();

        // roleId is 0 when the intent carried no extras, because getIntentData then leaves the
        // field unset.
        callingVM.setRoleId(roleId);
        binding = FragmentRoleCallingBinding.inflate(getLayoutInflater());
        binding.setOnClick(onClickEvent);
    }
    private void initView() {
        updateCallingStatus(0);
    }
    private void initData() {
        myHandler = new MyHandler(new WeakReference<>(this));
        callingVM.getUserChatgptDetail();
        callingVM.getRoleById();
    }
    private void observeData() {
        // Each emission replaces roleDetails, reloads the background and repeats the permission
        // request and bind.
        callingVM.roleDetailsLiveData.observe(this, dataBean -> {
            roleDetails = dataBean;
            updateActivityUI();
            getPermissionToWork();
        });
    }
    /**
     * Resumes listening by re-sending the service's init event after the permission check. Nothing
     * is sent while the service is not yet connected.
     */
    private void startRecord() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                if(audioSocketService!=null){
                    audioSocketService.sendEventInitJsonData();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.m_config_67));


            }
        }, getString(R.string.ai_v_31));
    }
    /**
     * Interrupts the current reply, releases playback and stops recording, in that order. Before
     * the service connects this does nothing.
     */
    private void stopRecord() {
        if(audioSocketService!=null){
            audioSocketService.sendEventInterruptData();
            audioSocketService.stopAndReleasePlayback();
            audioSocketService.stopRecord();

        }
    }
    /**
     * Odd-length chunks are skipped because samples are 16-bit pairs. The clone leaves the
     * caller's array untouched, since onGetMessage sends that same array to the socket afterwards.
     * Only the copy is amplified by 4 before its RMS goes to the waveform view.
     */
    private void setWaveUI(byte[] bytes) {
        if(bytes.length%2 != 0 ){
            return;
        }else{
            bytes = bytes.clone();
            AudioAmplify.amplifyAll(bytes, 4.0f); // 放大倍数设为4
        }
        double dd = calculateRMSAmplitude(bytes);
        binding.myAudioWaveView.addData((short) dd);
    }

    /**
     * Reads the buffer as little-endian 16-bit samples and returns the square root of their mean
     * square. Example: bytes 03 00 FC FF give samples 3 and -4, so (9 + 16) / 2 = 12.5 and the
     * result is about 3.54, which setWaveUI truncates to 3. An empty buffer gives 0.0 / 0, which
     * is NaN and casts to short 0.
     */
    public double calculateRMSAmplitude(byte[] buffer) {
        double sum = 0.0;
        int length = buffer.length / 2;
        short[] samples = new short[length];
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);

        for (short sample : samples) {
            // Each square is at most 32768 squared, which fits in an int, so the product cannot
            // overflow before it is widened.
            sum += (double) (sample * sample);
        }

        double mean = sum / length;
        return Math.sqrt(mean);
    }

    /**
     * 提示用户 VIP 内容
     */
    private void updateUiToShowVipDialog() {
        // Resets the display to the listening text, shows a notice and closes the screen without a
        // dialog.
        updateCallingStatus(0);
        ToastUtils.show(getString(R.string.m_mc_18));
        finish();
    }

    private void updateActivityUI() {
        GlideUtil.loadImg(binding.getRoot(), roleDetails.getChatBackendUrl(), binding.ivBg);
    }

    /**
     * 根据不同状态设置页面 UI
     *
     * @param status 0 或 1：显示可讲话；
     *               2：显示思考中；
     *               3：显示播报中；
     *               4：显示等待回复；
     */

    private void updateCallingStatus(int status) {
        // Status 2 cancels the other two timeouts and arms a 5 second timer that returns to
        // listening if speaking has not started; status 3 cancels that timer. No other status
        // clears it here, so moving from 2 to any state but 3 leaves it pending.
        switch (status) {
            case 0:
            case 1:
                binding.waveView.setVisibility(View.GONE);
                binding.myAudioWaveView.setVisibility(View.VISIBLE);
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_30));
                break;
            case 2:
                myHandler.removeMessages(HANDLE_CMD_WAIT_REPLY_TIMEOUT_TAG);
                myHandler.removeMessages(HANDLE_CMD_THING_RE_LISTEN_TIMEOUT_TAG);
                //5秒内未开始播报，就回到聆听
                myHandler.sendEmptyMessageDelayed(HANDLE_CMD_ANSWER_RE_LISTEN_TIMEOUT_TAG, 5000);
                binding.waveView.setVisibility(View.GONE);
                binding.myAudioWaveView.setVisibility(View.GONE);
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_31));
                break;
            case 3:
                myHandler.removeMessages(HANDLE_CMD_ANSWER_RE_LISTEN_TIMEOUT_TAG);
                binding.waveView.setVisibility(View.VISIBLE);
                binding.myAudioWaveView.setVisibility(View.GONE);
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_32));
                break;
            case 4:
                binding.waveView.setVisibility(View.GONE);
                binding.myAudioWaveView.setVisibility(View.GONE);
                binding.tvState.setText("等待回复");
                break;
            default:
                break;
        }
        // Stored even for unmatched values. These leave the UI unchanged but block both sending
        // and tap interruption.
        curState = status;
    }



    /**
     * 显示不是会员，提示开通会员
     */
    public void showOpenChatVip() {
        // The flag blocks a second dialog while one is open and is cleared by the dismiss
        // listener. The dialog cannot be cancelled, so the user must pick a button, and both
        // buttons leave the call.
        if (this.isDestroyed()) return;
        if (isVipDialogShowing) return;
        isVipDialogShowing = true;
        AppV2ActionDialog.Builder builder = new AppV2ActionDialog.Builder(this);
        builder.setTitle(getString(R.string.m_config_82))
                .setMessage(getString(R.string.a_ai_25))
                .setNegativeText(getString(R.string.m_config_90))
                .setPositiveText(getString(R.string.m_config_91))
                .setPositiveTextColor(getColor(R.color.c_FFC546))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnPositiveClick(() -> {
                    goSubscriptionCenter();
                    goOut();
                })
                .setOnNegativeClick(() -> {
                    goOut();
                })
                .build().show();
    }

    /**
     * 跳转订阅中心
     */
    private void goSubscriptionCenter() {
        // Opens the member center page, passing the route and fragment tag as extras to
        // FragmentContentActivity.
        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    /**
     * 主动退出语音对话时，检测语音资源占用情况
     */
    private void goOut() {
        // While the shared view model reports loading, leaving is refused with a toast. Otherwise
        // teardown runs 300 ms later on the main thread, and the service binding itself is
        // released in onDestroy.
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.a_ai_37);
        } else {
            binding.getRoot().postDelayed(() -> {
                viewModel.removeOnAudioPlaybackCompleteListener();
                myHandler.removeMessages(HANDLE_CMD_STOP_TALKING_TAG);
                stopRecord();
                finish();
            }, 300);
        }
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                // ivBack
                goOut();
            } else if (v.getId() == R.id.iv_close) {
                // ivClose
                goOut();
            } else if (v.getId() == R.id.tv_state || v.getId() == R.id.wave_view) {
                // A tap on the state text or the playback wave first checks text-sending
                // availability; if that fails, the call closes. Only in state 3 does a tap
                // interrupt the reply and switch back to listening.
                if (!viewModel.checkIsSendTextUsable()) {
                    updateUiToShowVipDialog();
                    stopRecord();
                    return;
                }
                if (curState == 3) {
                    // 这里处理 AI 语音播报时的打断，需要设置为可语音状态
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.stopAndReleasePlayback();
                    startRecord();
                    updateCallingStatus(0);
                }
            }
        }
    };
    /**
     * Maps a reason code to an analytics event id and label: 1 for overlong thinking, 2 for a
     * listen-to-think failure, 3 for a think-to-speak failure and 0 for a new chat. Any other code
     * sends the default id with an empty label.
     */
    private void sendYouMenEvent(int i) {
        String info = "", eid = "websokectCalling";
        switch (i) {
            case 1:
                eid = "websokectCalling-nothinking";
                info = "《思考过长》";
                break;
            case 2:
                eid = "websokectCalling-thinking";
                info = "《聆听-思考异常》";
                break;
            case 3:
                eid = "websokectCalling-Speaking";
                info = "《思考-播报异常》";
                break;
            case 0:
                info = "《开启一次聊天》";
                break;
        }
        Map<String, String> extra_info = new HashMap<>();
        extra_info.put("extra_info",info);
        LogUtil.d(TAG+"===>Send友盟事件:"+info+", info:"+info);
        UmengManageUtil.sendEvent(this, eid, info);
    }

    private AppAudioSocketService.LocalBinder binderService;
    /**
     * On grant the service is both bound, which creates it if needed, and started, so it keeps
     * running after unbind until it stops itself or is stopped.
     */
    private void getPermissionToWork(){
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                Intent intent = new Intent(CallingSocketActivity.this, AppAudioSocketService.class);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                startService(intent);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.m_config_67));
            }
        }, getString(R.string.ai_v_31));
    }
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because the service hands back its LocalBinder on a same-process
            // bind.
            binderService = (AppAudioSocketService.LocalBinder) service;
            isBound = true;
            LogUtil.d(TAG+" Service connected");
            // 获取 AppAudioSocketService 实例
            audioSocketService = binderService.getService();
            audioSocketService.setChatType(true);

            audioSocketService.setIS_AI_CHAT_MODE(false);

            audioSocketService.setIsPlayAudio(true);
            audioSocketService.sendEventInitJsonData();

            // The state is set to Listening before observing, so the observer's first call shows
            // status 1. Because this activity is the lifecycle owner, the observer is removed when
            // the activity is destroyed.
            audioSocketService.mSocketToAppState.setValue(SocketToAppState.Listening);
            audioSocketService.mSocketToAppState.observe(CallingSocketActivity.this,socketToAppState -> setSocketUI(socketToAppState));
            audioSocketService.setOnAudioPlaybackCompleteListener(() -> {
                // 播放完毕后检查是否需要重新进入聆听
                checkIsSocketEventIsPlayEnd();

            });
            // Moves the service into the foreground only once it is configured; teardown reverses
            // this with stopServiceForegroundNotification.
            binderService.startServiceForegroundNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
            audioSocketService = null;
            LogUtil.d(TAG+" Service disconnected");
        }
    };
    /**
     * 释放播放与录音资源，停止前台通知，并解除 Socket 服务的绑定。
     */
    private void stopCallingAudioSocketService() {
        // Releases playback, drops the completion listener and interrupts the reply before
        // destroying the recorder. The isBound check matters because unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        if(audioSocketService !=null ){
            audioSocketService.stopAndReleasePlayback();
            audioSocketService.removeOnAudioPlaybackCompleteListener();//移除播放完毕监听器
            audioSocketService.sendEventInterruptData();
            audioSocketService.destroyRecord();
        }
        if(binderService!=null){
            binderService.stopServiceForegroundNotification();
        }
        if(isBound){
            unbindService(serviceConnection);
            isBound = false;
        }
    }

    /**
     * Runs on each playback completion. When the service reports all socket events played, a
     * Service_Exit state ends the call. Any other state re-sends the init event unless the service
     * is already listening, which resumes the turn-taking loop.
     */
    private void checkIsSocketEventIsPlayEnd() {
        if(audioSocketService.isSocketEventIsPlayEnd()){//如果 socket 事件播放完毕
            LogUtil.d(TAG+" 播放完毕2");
            if(audioSocketService.mSocketToAppState.getValue() == SocketToAppState.Service_Exit){
                audioSocketService.sendEventInterruptData();
                audioSocketService.stopRecord();
                finish();
            } else {
                if (!audioSocketService.isListening) {
                    audioSocketService.sendEventInitJsonData();
                }
                LogUtil.d(TAG+" 播放完毕3");
            }
        }
    }
    /**
     * Error only replaces the state text and leaves curState as it was, and Socket_Unconnected
     * closes the screen. States without a case, Service_Exit among them, change nothing here.
     */
    private void setSocketUI(SocketToAppState socketToAppState) {
        switch (socketToAppState) {
            case Listening:
                updateCallingStatus(1);
                break;
            case Thinking:
                updateCallingStatus(2);
                break;
            case Speaking:
                updateCallingStatus(3);
                break;
            case Error:
                // 显示网络错误消息
                binding.tvState.setText(audioSocketService.errorMessage);
                break;
            case VIP_EVENT_MEMBER_LIMIT_EXCEEDED:
            {

                showOpenChatVip();
                LogUtil.e("test==>收到额度超出：SocketAIChatActivity:VIP_EVENT_MEMBER_LIMIT_EXCEEDED");
                break;
            }
            case Socket_Unconnected:
                LogUtil.e("test==>连接异常：SocketAIChatActivity:Socket_Unconnected");
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_websoket_33));
                finish();
                break;
        }
    }


    private void initListener() {
    }
}
