/*
 * Runs the voice-chat screen, where a muted, looping avatar video moves its mouth while greeting
 * audio and a socket-backed audio service carry the conversation. When the speaker list arrives,
 * the activity builds a video playlist of closed-mouth and open-mouth clips for each speaker. It
 * then either plays the greeting through ExoPlayerAudioModel or goes straight to listening; the
 * greeting's end, a dialog dismissal or a button asks for record-audio permission, which binds and
 * starts AppAudioSocketService. Once bound, the service's state LiveData drives the status text
 * and mouth clip, and its playback-complete callback decides whether to re-arm listening or close,
 * while EventBus messages feed the waveform and can close the screen. Static flags on
 * AppAudioSocketService are copied from the intent before binding, and onDestroy ends the service
 * session before unbinding.
 */
package com.fenmelor.calmevik.newui.socketAI;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.ActivitySocketAiChatBinding;
import com.fenmelor.calmevik.opus.OpusUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.BaseApp;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.calmevik.galaxy.ui.aichat.AIChatRecordListActivity;
import com.calmevik.galaxy.ui.aichat.SelectTTSRobotFragmentDialog;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView;
import com.calmevik.galaxy.util.DidoUserManager;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SocketAIChatActivity extends BaseActivity {
    private static final String TAG = "SocketAIChatActivity";

    /**
     * Set when the binding connects and nulled on disconnect, so most callers null-check it; the
     * callbacks registered on the service itself use it directly.
     */
    private AppAudioSocketService audioSocketService;
    private ActivitySocketAiChatBinding binding;
    /**
     * Created in onCreate; onDestroy only removes its pending callbacks and messages.
     */
    private MyHandler mHandler;
    /**
     * 延迟播放音频时间
     */
    public static final int DELAYED_PLAY_AUDIO_TIME = 1000;
    /**
     * Intent extra keys: the first two are read in initIntentData and the other three at the end
     * of onCreate, each with its own default.
     */
    public static final String MESSAGE_WRAP_START = "MessageWrapStart";
    public static final String MESSAGE_WRAP_UN_SAY = "UnNeed_Say_Hello";
    public static final String MESSAGE_IS_START_RECORDING = "isStartRecording";
    public static final String MESSAGE_IS_INIT = "isInit";
    public static final String MESSAGE_IS_SOUND = "isSound";
    /**
     * When true, the speaker dialog is not opened even on the first robot display.
     */
    private boolean isMessageWrapStart;
    /**
     * When true, the greeting audio is skipped and listening starts as soon as the speaker list
     * loads.
     */
    private boolean isUnNeedSayHello = false;
    private boolean isStartRecording = true;//是否需要手机录音
    /**
     * When false, binding skips initSocketByActivity and the greeting is skipped in favour of
     * listening; copied into AppAudioSocketService.isInit.
     */
    private boolean isInit = true;
    /**
     * Read only by the close button, which then calls sendCMD(2) before finishing.
     */
    private boolean isSound = false;
    /**
     * Plays the greeting; its isPlaying and mPlaybackState values decide the open or closed mouth
     * and when listening begins.
     */
    private ExoPlayerAudioModel exoPlayerAudioModel;
    private AIChatVM viewModel;

    private AudioFocusManager mAudioFocusManager;
    @SuppressLint("UnsafeOptIn")
    private SimpleExoPlayer player;
    /**
     * May still be null when initExoPlayer runs; the texture listener then attaches it once the
     * texture becomes available.
     */
    private Surface mSurface;
    private boolean isBound = false;
    /**
     * Obtained from the application-scoped provider, so it is shared beyond this activity.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the bound service returns its LocalBinder.
            AppAudioSocketService.LocalBinder binder = (AppAudioSocketService.LocalBinder) service;
            isBound = true;
            LogUtil.d(  "SocketAIChatActivity Service connected");
            audioSocketService = binder.getService(); // 获得service的实例
            // Only a fresh session opens the socket from here; with isInit false this call is
            // skipped.
            if (isInit) {
                audioSocketService.initSocketByActivity();
            }
            // Indexes the loaded speaker list by the stored robot tag, so binding must happen
            // after chatSpeakerListLiveData holds a list longer than that tag.
            ChatgptChatSpeakerListResult.DataBean bean = viewModel.chatSpeakerListLiveData.getValue().get(DidoUserManager.getInstance().getTTSRobotTag());
            // The speaker goes to the service before its state is observed; observing with this
            // activity as owner stops setSocketUI updates once the activity is destroyed.
            audioSocketService.setChatgptChatSpeakerListResult(bean);
            // 现在你可以通过audioSocketService调用service的方法
            audioSocketService.mSocketToAppState
                    .observe(SocketAIChatActivity.this, socketToAppState ->
                            setSocketUI(socketToAppState)
                    );
            // Invoked when the service finishes playing its audio; onDestroy removes this listener
            // before tearing the service down.
            audioSocketService.setOnAudioPlaybackCompleteListener(new AppAudioSocketService.OnAudioPlaybackCompleteListener() {
                @Override
                public void onAudioPlaybackComplete() {
                    //播放结束
                    LogUtil.d("SocketAIChatActivity 播放完了1");
                    checkIsSocketEventIsPlayEnd();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; isBound stays true, so onDestroy still calls
            // unbindService.
            audioSocketService = null;
            LogUtil.d( "SocketAIChatActivity Service disconnected");
        }
    };

    /**
     * 如果事件播放完毕：服务退出时中断并结束页面，否则在未监听时重新发送初始化数据
     */
    private void checkIsSocketEventIsPlayEnd() {
        // The isListening check keeps a second init message from going out while isListening is
        // already true.
        if (audioSocketService.isSocketEventIsPlayEnd()) {
            LogUtil.d("SocketAIChatActivity 播放完了2");
            if (audioSocketService.mSocketToAppState.getValue() == SocketToAppState.Service_Exit) {
                Log.e("aaaa","129===走了中断");
                audioSocketService.sendEventInterruptData();
                audioSocketService.stopRecord();
                finish();
            } else {
                if (!audioSocketService.isListening) {
                    Log.e("aaaa","133走了");
                    audioSocketService.sendEventInitJsonData();
                }
                LogUtil.d("SocketAIChatActivity 播放完了3");
            }

        }
    }

    /**
     * Runs on the main thread for each CommonMessageWrap posted while registered (onCreate to
     * onDestroy); only the codes tested below act, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 999999) {
            // Code 999999 carries a raw byte buffer, drawn as one waveform point; while the
            // speaker dialog is showing, each such buffer also stops the service's recording.
            byte[] bytedata = (byte[]) mEvent.getObject();
            setWaveUI(bytedata);
            if (selectTTSRobotFragmentDialog != null && selectTTSRobotFragmentDialog.getDialog() != null
                    && selectTTSRobotFragmentDialog.getDialog().isShowing()) {
                if (audioSocketService != null) {
                    audioSocketService.stopRecord();
                }
            }

        } else if (mEvent.getEventCode() == 8012) {
            // The Bluetooth SCO route is stopped before the screen closes.
            bluetoothDeviceViewModel.stopBluetoothSco();
            finish();
        } else if (mEvent.getEventCode() == 8011) {
            // If the greeting is playing, it is cut off and listening starts; otherwise the
            // current socket turn is interrupted and the init data is sent again.
            if (exoPlayerAudioModel.isPlaying.getValue() != null && exoPlayerAudioModel.isPlaying.getValue()) {
                checkSpeakerIsPlayingToStop();
            } else {
                if (audioSocketService != null) {
                    Log.e("aaaa","185===走了中断");
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.sendEventInitJsonData();
                }
            }
        } else if (mEvent.getEventCode() == 190 || mEvent.getEventCode() == 192) {
            // Codes 190 and 192 both show the same toast and close the screen.
            ToastUtils.show(getString(2132020003));
            finish();
        } else if (mEvent.getEventCode() == 8017) {
            //退出当前界面
            finish();
        }


    }

    /**
     * Null until showTTSRobotDialog first runs; several paths check whether its dialog is showing
     * to hold the conversation while a speaker is chosen.
     */
    SelectTTSRobotFragmentDialog selectTTSRobotFragmentDialog;

    /**
     * Does nothing unless the greeting is playing; then it stops it, requests the microphone
     * permission (which binds and starts the service) and switches to the closed-mouth listening
     * clip.
     */
    private void checkSpeakerIsPlayingToStop() {
        if (exoPlayerAudioModel.isPlaying.getValue() != null && exoPlayerAudioModel.isPlaying.getValue()) {
            exoPlayerAudioModel.stop();
            getPermissionToWork();
            setListeningUI();
        }
    }


    /**
     * Takes the activity out of the weak reference once, at construction, and keeps it in a plain
     * field.
     */
    private static class MyHandler extends Handler {
        public static final int MSG_THINKING_TIMEOUT = 1000;
        private SocketAIChatActivity activity;

        public MyHandler(WeakReference<SocketAIChatActivity> weakReference) {
            activity = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    }

    /**
     * Order matters: initBinding creates the view models and binding that initView and observeData
     * use, and observeData registers the speaker-list observer before initData requests the list.
     * LiveData delivers to that observer only after the activity has started, so the intent flags
     * read at the end of this method are already set when the observer branches on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initBinding();
        initView();
        observeData();
        initData();
        mHandler = new MyHandler(new WeakReference<>(this));
        setPaddingBottom(this, binding.getRoot());
        EventBusUtil.register(this);
        mAudioFocusManager = new AudioFocusManager(this);
        mAudioFocusManager.requestFocus();
        // Starts on the stored speaker's closed-mouth clip; for example, tag 2 gives playlist
        // index 4.
        currentMediaIndex = getClosedMouthVideoPositionByTag();
        isStartRecording = getIntent().getBooleanExtra(MESSAGE_IS_START_RECORDING, true);
        isInit = getIntent().getBooleanExtra(MESSAGE_IS_INIT, true);
        isSound = getIntent().getBooleanExtra(MESSAGE_IS_SOUND, false);
        // Copied into static fields of AppAudioSocketService before any binding takes place.
        AppAudioSocketService.isStartRecording = isStartRecording;
        AppAudioSocketService.isInit = isInit;
        Log.e("aaaa","initIntentData==="+ isStartRecording + "====" + isInit);
        // -102 is posted only for a fresh session; 210 is posted every time.
        if (isInit) {
            EventBusUtil.postMessage(new CommonMessageWrap(-102, ""));
        }
        EventBusUtil.postMessage(new CommonMessageWrap(210, ""));
    }

    /**
     * On return from AIChatRecordListActivity, the record button has left the state at Listening,
     * so the init data is sent again; a disconnected or unbound service is left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both static flags are reset on every resume, which clears an interrupt raised by the
        // record or speaker-setting buttons.
        AppAudioSocketService.isHeadsetInterrupt = false;
        AIChatRecordListActivity.IsUnSendAudioUI = false;
        if (audioSocketService != null && audioSocketService.isSocketConnected()) {
            audioSocketService.setIS_AI_CHAT_MODE(true);
            if (audioSocketService.mSocketToAppState.getValue() == SocketToAppState.Listening) {
                Log.e("aaaa","295走了");
                audioSocketService.sendEventInitJsonData();
            }
        }
    }

    /**
     * Every path into the conversation passes through here. On grant it binds with
     * BIND_AUTO_CREATE and also starts the service, so the service is started apart from the
     * binding; on denial only a toast appears and nothing binds.
     */
    private void getPermissionToWork() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                //开启service
                AppAudioSocketService.isAiChatStartForegroundNotification = true;
                Intent intent = new Intent(SocketAIChatActivity.this, AppAudioSocketService.class);
                // isBound is also set in onServiceConnected; setting it here lets onDestroy unbind
                // even if the connection callback never arrives.
                if (bindService(intent, serviceConnection, BIND_AUTO_CREATE)) {
                    isBound = true;
                }
                startService(intent);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(2132018668));
            }
        }, getString(2132018683));
    }

    /**
     * Teardown runs in a fixed order: UI and handler, EventBus, video, greeting audio, Opus,
     * device command, then the service session, and last the binding and screen-on flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.waveView.clear();
        mHandler.removeCallbacksAndMessages(null);
        EventBusUtil.unRegister(this);
        destroyVideoRes();
        // An IllegalStateException from stop or destroy is caught and logged so the rest of the
        // teardown still runs.
        try {
            exoPlayerAudioModel.stop();
            exoPlayerAudioModel.destroy();
        } catch (IllegalStateException e) {
            LogUtil.e(e.toString());
        }
        MainActivity.isS7SAI = false;
        OpusUtils.getInstance().closeOpus();
        // In device-recording mode (isStartRecording false), sendS7sCMD(1) is sent to the
        // Bluetooth device on exit.
        if (!isStartRecording){
            Log.e("aaaa","onDestroy");
            bluetoothDeviceViewModel.sendS7sCMD(1);
        }
        // The playback listener is removed first, so checkIsSocketEventIsPlayEnd cannot run on
        // this finishing activity during the interrupt, finish and socket shutdown that follow.
        if (audioSocketService != null) {
            audioSocketService.removeOnAudioPlaybackCompleteListener();
            Log.e("aaaa","359===onDestroy走了中断");
            audioSocketService.sendEventInterruptData();
            audioSocketService.sendEventFinishData();
            audioSocketService.destroyRecord();
            audioSocketService.setMaxReconnectCount();
            audioSocketService.destroySocket();
            audioSocketService.stopForegroundService();
        }
        // Unbinding comes after the service calls above, which need the live reference.
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(true) // 设置深色文字
                .fullScreen(true)
                .init();
    }

    /**
     * Holds two entries per speaker in list order, closed-mouth then open-mouth-silent, so speaker
     * tag t owns indices 2t and 2t+1; rebuilt on each initPlay.
     */
    private List<MediaItem> mediaItems = new ArrayList<>();

    /**
     * The playlist window that playCurrent seeks to.
     */
    private int currentMediaIndex = 0;


    /**
     * Returns 2×tag for tags 0 to 2, which matches the playlist layout, and adding 1 gives the
     * open-mouth clip (tag 1 gives 2 closed and 3 open). Any other tag falls back to 0, the first
     * speaker's closed-mouth clip.
     */
    private int getClosedMouthVideoPositionByTag() {
        int ttsRobotTag = DidoUserManager.getInstance().getTTSRobotTag();
        switch (ttsRobotTag) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 4;
        }
        return 0;
    }

    /**
     * Both flags default to false when the extra is absent.
     */
    private void initIntentData() {
        isMessageWrapStart = getIntent().getBooleanExtra(MESSAGE_WRAP_START, false);
        isUnNeedSayHello = getIntent().getBooleanExtra(MESSAGE_WRAP_UN_SAY, false);
    }

    /**
     * The audio and chat view models are scoped to this activity, and the binding gets its
     * lifecycle owner before the view model and click handler are attached.
     */
    private void initBinding() {
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        viewModel = new ViewModelProvider(this).get(AIChatVM.class);
        binding = ActivitySocketAiChatBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        setContentView(binding.getRoot());
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;

    }

    /**
     * On wide screens the video and avatar image are fixed at 400 dp; otherwise width -1
     * (MATCH_PARENT) fills the parent. The texture listener is installed here so the surface can
     * reach the player whenever it is built.
     */
    private void initView() {
        if (FoldableUtils.isWideScreen(this)) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.roundedTextureView.getLayoutParams();
            layoutParams1.width = FoldableUtils.dp2px(this, 400);
            binding.roundedTextureView.setLayoutParams(layoutParams1);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.ivPic.getLayoutParams();
            layoutParams2.width = FoldableUtils.dp2px(this, 400);
            binding.ivPic.setLayoutParams(layoutParams2);
        } else {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.roundedTextureView.getLayoutParams();
            layoutParams1.width = -1;
            binding.roundedTextureView.setLayoutParams(layoutParams1);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.ivPic.getLayoutParams();
            layoutParams2.width = -1;
            binding.ivPic.setLayoutParams(layoutParams2);
        }
        initTextureView(binding.roundedTextureView);
        binding.ivRobotSetting.setVisibility(View.VISIBLE);

    }


    /**
     * The result arrives through chatSpeakerListLiveData and is handled in observeData.
     */
    private void initData() {
        viewModel.getChatSpeakerUrl();
    }

    /**
     * Listening shows the closed mouth, Speaking the open mouth, Thinking changes only the text,
     * and Error shows the service's message. The member-limit state opens the subscription dialog
     * and swaps the video for the avatar picture; Exit closes only in device-recording mode, and
     * an unconnected socket always closes with a toast. States not listed, such as Service_Exit,
     * are handled in checkIsSocketEventIsPlayEnd.
     */
    private void setSocketUI(SocketToAppState socketToAppState) {
        switch (socketToAppState) {
            case Listening:
                setListeningUI();
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_30));
                break;
            case Thinking:
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_31));
                break;
            case Speaking:
                setSpeakUI();
                binding.tvState.setText(getString(com.calmevik.common.R.string.ai_websoket_32));
                break;
            case Error:
                binding.tvState.setText(audioSocketService.errorMessage);
                break;
            case VIP_EVENT_MEMBER_LIMIT_EXCEEDED:
                showOpenChatVip();
                pauseVideo();
                break;
            case Exit:
                if (!isStartRecording) finish();
                break;
            case Socket_Unconnected:
                //socket连接异常，需要退出
                LogUtil.e("test==>连接异常：SocketAIChatActivity:Socket_Unconnected");
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_websoket_33));
                finish();
                break;
        }

    }


    /**
     * The list is reset to null before observing, so the first delivery is null and ignored; only
     * a non-empty result from the request in initData starts the playback setup.
     */
    private void observeData() {
        viewModel.chatSpeakerListLiveData.setValue(null);
        viewModel.chatSpeakerListLiveData.observe(this, chatSpeakerListResult -> {
            if (chatSpeakerListResult != null && !chatSpeakerListResult.isEmpty()) {
                //加载视频等待播放
                initPlay();

                // The cached greeting URL is replaced when it is missing or differs from the
                // selected speaker's greeting, and the speaker bean is stored with it, so a cached
                // URL from another speaker is not played.
                String socketAIChatSpeakerHelloUrl = DidoUserManager.getInstance().getSocketAIChatSpeakerHelloUrl();
                ChatgptChatSpeakerListResult.DataBean bean = chatSpeakerListResult.get(DidoUserManager.getInstance().getTTSRobotTag());
                if (TextUtils.isEmpty(socketAIChatSpeakerHelloUrl) || (!bean.getGreetingAudioUrl().equals(socketAIChatSpeakerHelloUrl))) {
                    socketAIChatSpeakerHelloUrl = bean.getGreetingAudioUrl();
                    DidoUserManager.getInstance().setSocketAIChatSpeakerHelloUrl(socketAIChatSpeakerHelloUrl);
                    DidoUserManager.getInstance().setSocketAIChatSpeakerBean(bean);
                }

                // The greeting is skipped on the first robot display, when the speaker dialog
                // opens instead, and when the caller asked for no hello; both go straight to
                // listening.
                if (DidoUserManager.getInstance().isFirstShowRobot() || isUnNeedSayHello) {
                    getPermissionToWork();
                    setListeningUI();
                } else {
                    // A fresh session plays the greeting, at once when the phone records or 1000
                    // ms later in device mode; listening then begins from the STATE_ENDED handler
                    // below, not here.
                    if (isInit) {
                        if (isStartRecording) {
                            exoPlayerAudioModel.play(socketAIChatSpeakerHelloUrl);
                            exoPlayerAudioModel.playAudio();
                        } else {
                            try {
                                // Copied into an effectively final local because the outer
                                // variable may be reassigned above, and the lambda can only
                                // capture effectively final variables.
                                String helloUrl = socketAIChatSpeakerHelloUrl;
                                binding.getRoot().postDelayed(() -> {
                                    exoPlayerAudioModel.play(helloUrl);
                                    exoPlayerAudioModel.playAudio();
                                }, DELAYED_PLAY_AUDIO_TIME);
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // A resumed session (isInit false) has no greeting and goes straight to
                        // listening.
                        Log.e("aaaa","514===走了");
                        getPermissionToWork();
                        setListeningUI();
                    }
                }
                // On a first display without MessageWrapStart, the dialog opens, and a check 3
                // seconds later interrupts the turn and forces Listening if the dialog is still
                // showing and the service is bound.
                if (DidoUserManager.getInstance().isFirstShowRobot() && !isMessageWrapStart) {
                    try {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (audioSocketService != null && selectTTSRobotFragmentDialog != null &&
                                    selectTTSRobotFragmentDialog.getDialog() != null
                                    && selectTTSRobotFragmentDialog.getDialog().isShowing()) {
                                audioSocketService.sendEventInterruptData();
                                audioSocketService.mSocketToAppState.setValue(SocketToAppState.Listening);
                            }
                        }, 3000L);
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                    showTTSRobotDialog();
                }

            }
        });
        // Drives the avatar from greeting playback: STATE_READY switches to the open-mouth clip,
        // and STATE_ENDED starts the service and the closed-mouth clip.
        exoPlayerAudioModel.mPlaybackState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.d("SocketAIChatActivitySTATE_ENDED " + integer);
                if (integer == Player.STATE_ENDED) {
                    Log.e("aaaa","534走了播放==");
                    // When getDeviceWakeUpTAG is true, Bluetooth SCO setup is attempted before
                    // listening starts.
                    if (bluetoothDeviceViewModel.getDeviceWakeUpTAG()) {
                        bluetoothDeviceViewModel.setupBluetooth();
                        LogUtil.d("test====>setupBluetooth 尝试开启蓝牙SCO连接-切换麦克风");
                    }
                    //弹窗出现后，播放完毕不需要更新menu
                    if (selectTTSRobotFragmentDialog != null && selectTTSRobotFragmentDialog.getDialog() != null
                            && selectTTSRobotFragmentDialog.getDialog().isShowing()) {
                        // Returning here leaves the start of listening to the dialog's dismiss
                        // listener, which sends init again or starts the service.
                        return;
                    }
                    getPermissionToWork();
                    setListeningUI();
                } else if (integer == Player.STATE_READY) {
                    //数字人开嘴
                    setSpeakUI();
                }
            }
        });

    }

    /**
     * Stops the dialog from stacking when the member-limit state arrives repeatedly; the dismiss
     * listener resets it.
     */
    private boolean isVipDialogShowing = false;

    /**
     * Returns at once for a destroyed activity or an open dialog. The dialog is not cancelable, so
     * a button must be chosen: positive opens the subscription center, and the negative handler
     * does nothing further.
     */
    public void showOpenChatVip() {

        if (isDestroyed()) {
            return;
        }
        if (isVipDialogShowing) {
            return;
        }
        isVipDialogShowing = true;
        AppV2ActionDialog dialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(2132017717))
                .setMessage(getString(2132018101))
                .setNegativeText(getString(2132017734))
                .setPositiveText(getString(2132017735))
                .setPositiveTextColor(getColor(2131100945))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(d -> isVipDialogShowing = false)
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> {
                })
                .build();
        dialog.show();
    }

    /**
     * FragmentContentActivity receives the member-center route in dark theme plus fragment tag 22;
     * finishing here lets onDestroy end the socket session.
     */
    private void goSubscriptionCenter() {
        Intent intent = new Intent(this, FragmentContentActivity.class);
        // 拼接路由参数
        String h5Route = "/memberCenterIndex?themeMode=dark";
        intent.putExtra("h5_route", h5Route); // 添加参数到 Intent
        intent.putExtra("fragment_tag", 22); // 使用路由模式 Fragment
        startActivity(intent);
        //关掉当前界面
        finish();
    }

    /**
     * Odd lengths are dropped because each 16-bit sample needs two bytes. amplifyAll receives the
     * buffer with a factor of 4 before the RMS is taken from the same array, and the double result
     * is truncated to short for the view.
     */
    private void setWaveUI(@NonNull byte[] bytedata) {
        if (bytedata.length % 2 != 0) return;
        AudioAmplify.amplifyAll(bytedata, 4.0f); // 放大到原来的4倍

        double rmsAmplitude = calculateRMSAmplitude(bytedata);
        binding.waveView.addData((short) rmsAmplitude);
    }

    // 计算小端序字节数组的均方根 (RMS) 振幅

    public double calculateRMSAmplitude(byte[] audioData) {
        // 将 byte 数组转换为 short 数组
        int numSamples = audioData.length / 2;
        // Bytes 03 00 FC FF decode little-endian to samples 3 and -4; the sum of squares is 25,
        // divided by 2 gives 12.5, and the square root is about 3.54. An empty array gives 0/0,
        // which is NaN, and NaN cast to short becomes 0.
        short[] samples = new short[numSamples];
        ByteBuffer byteBuffer = ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN); // 注意字节序
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.get(samples);

        // 计算均方根值 (RMS)
        double sumSquares = 0.0;
        for (short sample : samples) {
            // sample * sample is computed in int, which holds the largest square, 32768², without
            // overflow.
            sumSquares += sample * sample;
        }

        // 返回均方根值
        return Math.sqrt(sumSquares / numSamples);
    }

    /**
     * Returns early when there is no list. The confirm listener stores the new tag first, so
     * updateSpeakerPic and updateSpeaker read the newly chosen speaker. The dismiss listener,
     * attached after showDialog, resumes the conversation: it sends init again if the service is
     * bound and starts the service otherwise.
     */
    private void showTTSRobotDialog() {
        if (viewModel.chatSpeakerListLiveData.getValue() == null) {
            LogUtil.e("SocketAIChatActivitychatSpeakerListLiveData is null");
            return;
        }
        selectTTSRobotFragmentDialog = new SelectTTSRobotFragmentDialog();
        selectTTSRobotFragmentDialog.setBeans(viewModel.chatSpeakerListLiveData.getValue());
        selectTTSRobotFragmentDialog.setCurrentPosition(DidoUserManager.getInstance().getTTSRobotTag());
        selectTTSRobotFragmentDialog.setOnConfirmStringListener(second -> {
            setTTSRobot((Integer) second);
            updateSpeakerPic();
            updateSpeaker();
            selectTTSRobotFragmentDialog.dismiss();
        });
        selectTTSRobotFragmentDialog.showDialog(this);
        selectTTSRobotFragmentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (audioSocketService != null) {
                    Log.e("aaaa","567走了");
                    // In device-recording mode, the headset interrupt raised by the settings or
                    // record button is cleared before init is sent.
                    if (!isStartRecording)
                        AppAudioSocketService.isHeadsetInterrupt = false;
                    audioSocketService.sendEventInitJsonData();
                } else {
                    getPermissionToWork();
                    setListeningUI();
                    LogUtil.d("test==>audioSocketService 未初始化，启动他");
                }


            }
        });
        // Runs on every opening of the dialog, not only the first.
        DidoUserManager.getInstance().isFirstShowRobotSet();

    }

    /**
     * Stores the chosen speaker's experience-limit and exception audio URLs through
     * DidoUserManager.
     */
    private void updateSpeaker() {
        ChatgptChatSpeakerListResult.DataBean bean = viewModel.chatSpeakerListLiveData.getValue().get(DidoUserManager.getInstance().getTTSRobotTag());
        DidoUserManager.getInstance().setSocketAIMemberUrl(bean.getExperienceLimitAudioUrl());
        DidoUserManager.getInstance().setSocketAIAbnormalExitUrl(bean.getExceptionAudioUrl());
    }

    /**
     * Indices 0 to 2 select a TTS voice name; any other index leaves TTS_ROBOT unchanged, but the
     * tag is still saved, and that tag indexes the speaker list everywhere else.
     */
    private void setTTSRobot(int second) {
        switch (second) {
            case 0:
                AiUiViewModel.TTS_ROBOT = "x4_lingxiaoying_em_v2";
                break;
            case 1:
                AiUiViewModel.TTS_ROBOT = "x2_ningning";
                break;
            case 2:
                AiUiViewModel.TTS_ROBOT = "x2_qige";
                break;
        }
        DidoUserManager.getInstance().setTTSRobotTag(second);
    }

    /**
     * Stores the new greeting URL and speaker, passes it to a bound service and loads its avatar.
     * The playlist already holds clips for each speaker, so nothing is rebuilt; the next
     * setListeningUI or setSpeakUI reaches the new speaker's clips through the tag.
     */
    private void updateSpeakerPic() {
        ChatgptChatSpeakerListResult.DataBean bean = viewModel.chatSpeakerListLiveData.getValue().get(DidoUserManager.getInstance().getTTSRobotTag());
        DidoUserManager.getInstance().setSocketAIChatSpeakerHelloUrl(bean.getGreetingAudioUrl());
        DidoUserManager.getInstance().setSocketAIChatSpeakerBean(bean);
        if (audioSocketService != null)
            audioSocketService.setChatgptChatSpeakerListResult(bean);
        GlideUtil.loadImg(binding.getRoot(), bean.getAvatarUrl(), binding.ivPic);
        LogUtil.d("test===>updateSpeakerPic 加载图片中");
        if (audioSocketService != null && bean != null) {
            audioSocketService.setChatgptChatSpeakerListResult(bean);
            GlideUtil.loadImg(binding.getRoot(), bean.getAvatarUrl(), binding.ivPic);
            LogUtil.d("test===>updateSpeakerPic 加载图片中");
        }
        // The video view is shown and the avatar image hidden right away.
        binding.roundedTextureView.setVisibility(View.VISIBLE);
        binding.ivPic.setVisibility(View.GONE);

    }


    private void setThinkingUI() {
        binding.ivSpeaker.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    /**
     * The open-mouth clip is the closed index plus 1, so tag 2 gives index 5; the speaker icon
     * shows and the waveform hides.
     */
    private void setSpeakUI() {
        binding.ivSpeaker.setVisibility(View.VISIBLE);
        binding.waveView.setVisibility(View.GONE);
        currentMediaIndex = getClosedMouthVideoPositionByTag() + 1;
        playCurrent();
        LogUtil.d("2tes------currentMediaIndex:" + currentMediaIndex);
    }

    private void setPauseUI() {
        // 将头像加载出来
        pauseVideo();
        binding.waveView.setVisibility(View.GONE);
        binding.ivPic.setVisibility(View.VISIBLE);
    }

    private void setConnectingUI() {
        viewModel.loadingText.set(getString(2132018373));
        binding.waveView.setVisibility(View.GONE);

    }

    private void setConnectFailedUI() {
        binding.ivSpeaker.setVisibility(View.GONE);
        viewModel.loadingText.set(getString(2132018394));
        binding.waveView.setVisibility(View.GONE);

    }

    //欢迎说话使用
    private void setListeningUI() {
        // Shows the waveform for microphone input and seeks back to the speaker's closed-mouth
        // clip.
        binding.ivSpeaker.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.VISIBLE);
        currentMediaIndex = getClosedMouthVideoPositionByTag();
        playCurrent();
        LogUtil.d("3tes------currentMediaIndex:" + currentMediaIndex);

    }

    /**
     * The player may be built before or after the texture is ready, so the surface is attached
     * from whichever side comes second.
     */
    private void initTextureView(RoundedTextureView roundedTextureView) {
        roundedTextureView.setRADIUS(0f);
        roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                if (player != null) {
                    player.setVideoSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Once the player is released here, playCurrent does nothing until initPlay builds
                // a new one; returning true tells the TextureView to release the SurfaceTexture
                // itself.
                if (player != null) {
                    player.release();
                    player = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Does nothing without a player. The avatar image is hidden 800 ms after the video view is
     * shown, and seekTo(index, 0) jumps to the start of that playlist window, which then loops
     * under REPEAT_MODE_ONE.
     */
    private void playCurrent() {
        if (player != null) {
            binding.roundedTextureView.setVisibility(View.VISIBLE);
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ivPic.setVisibility(View.GONE);
                }
            }, 800);

            player.seekTo(currentMediaIndex, 0);
            player.play();
        }
    }

    /**
     * Swaps the video view for the avatar image and reloads the current speaker's avatar; the
     * player itself is neither paused nor stopped here.
     */
    private void pauseVideo() {
        binding.ivPic.setVisibility(View.VISIBLE);
        binding.roundedTextureView.setVisibility(View.GONE);
        ChatgptChatSpeakerListResult.DataBean bean = viewModel.chatSpeakerListLiveData.getValue().get(DidoUserManager.getInstance().getTTSRobotTag());
        GlideUtil.loadImg(binding.getRoot(), bean.getAvatarUrl(), binding.ivPic);
    }

    private void seekTo(long mPosition) {
        if (player != null) {
            player.seekTo(mPosition);
        }
    }

    /**
     * Starts with the avatar image visible and the video hidden until playCurrent shows it; the
     * playlist is rebuilt from scratch and a new player is created for it.
     */
    private void initPlay() {
        List<ChatgptChatSpeakerListResult.DataBean> beans = viewModel.chatSpeakerListLiveData.getValue();
        ChatgptChatSpeakerListResult.DataBean bean = beans.get(DidoUserManager.getInstance().getTTSRobotTag());
        binding.roundedTextureView.setVisibility(View.GONE);
        binding.ivPic.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(binding.getRoot(), bean.getAvatarUrl(), binding.ivPic);
        LogUtil.d("test===>initPlay 加载图片中");
        mediaItems.clear();
        for (ChatgptChatSpeakerListResult.DataBean dataBean : beans) {
            addMediaItem(dataBean.getClosedMouthVideoUrl());
            addMediaItem(dataBean.getOpenMouthSilentVideoUrl());
        }
        initExoPlayer(mSurface);

    }

    /**
     * Called when the player renders its first frame. It is skipped while the service is Speaking,
     * which has already chosen the open-mouth clip; otherwise an idle video follows the greeting,
     * with the mouth open while it plays and closed when it does not.
     */
    private void checkPlayVideo() {
        if (audioSocketService != null && audioSocketService.mSocketToAppState.getValue() != null && audioSocketService.mSocketToAppState.getValue().equals(SocketToAppState.Speaking))
            return;
        if (player != null && !player.isPlaying()) {
            if (exoPlayerAudioModel.isPlaying.getValue() != null && Boolean.TRUE.equals(exoPlayerAudioModel.isPlaying.getValue())) {
                //正在播放 开口
                currentMediaIndex = getClosedMouthVideoPositionByTag() + 1;
            } else {
                currentMediaIndex = getClosedMouthVideoPositionByTag();
            }
            playCurrent();
            LogUtil.d("test===>checkPlayVideo");
            LogUtil.d("4tes------currentMediaIndex:" + currentMediaIndex);
        }
    }

    /**
     * Appends in call order, so the order of calls in initPlay fixes the index layout.
     */
    public void addMediaItem(String url) {
        mediaItems.add(MediaItem.fromUri(Uri.parse(url)));
    }

    /**
     * Each item gets its own CacheDataSource factory over the shared CacheManager cache, with
     * DefaultDataSource as upstream, and all are joined into one ConcatenatingMediaSource whose
     * window indices match mediaItems. REPEAT_MODE_ONE loops whichever clip was sought to, and
     * volume 0 keeps the video silent.
     */
    @SuppressLint("UnsafeOptIn")
    private void initExoPlayer(Surface surface) {
        player = new SimpleExoPlayer.Builder(com.calmevik.galaxy.MyApplication.getInstance()).build();
        player.setVideoSurface(surface);

        // 设置缓存
        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
        for (MediaItem mediaItem : mediaItems) {
            // 创建带缓存的 DataSource.Factory
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(CacheManager.getInstance(com.calmevik.galaxy.MyApplication.getInstance()).getCache())
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(com.calmevik.galaxy.MyApplication.getInstance()));

            // 创建 MediaSource
            ProgressiveMediaSource mediaSourceWithCache = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem);

            mediaSource.addMediaSource(mediaSourceWithCache);
        }

        player.setMediaSource(mediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();
        player.setVolume(0);
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1f));

        // Only the first rendered frame has an effect, handing off to checkPlayVideo; the end and
        // error events are only printed.
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                checkPlayVideo();

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    System.out.println("播放结束");
                }
            }

            @Override
            public void onPlayerError(@NotNull PlaybackException error) {
                // 处理错误信息
                System.err.println("播放错误: " + error.getMessage());
            }

        });

    }


    /**
     * The player is nulled after release, so later playCurrent and seekTo calls skip it.
     */
    public void destroyVideoRes() {
        if (mSurface != null) {
            mSurface.release();
        }
        if (player != null) {
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;

        }

    }


    /**
     * Handles the data-bound clicks by view id; the tv_state branch does nothing.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            // In device-recording mode the static socket_event_exit flag is raised before
            // finishing; the teardown itself happens in onDestroy.
            if (id == R.id.iv_close) {
                if (isSound) {
                    bluetoothDeviceViewModel.sendCMD(2);
                }
                if (!isStartRecording)
                    AppAudioSocketService.socket_event_exit = true;
                finish();
            } else if (id == R.id.tv_state) {

            } else if (id == R.id.iv_robot_setting) {

                //播放 打断
                //监听 打断
                if (exoPlayerAudioModel.isPlaying.getValue() != null && exoPlayerAudioModel.isPlaying.getValue()) {
                    exoPlayerAudioModel.stop();
                    setListeningUI();
                }
                // Before the dialog opens, the greeting is stopped, the socket turn is interrupted
                // and the state is forced to Listening; the same interrupt repeats 3 seconds later
                // if the dialog is still showing.
                if (audioSocketService != null) {
                    Log.e("aaaa","234===走了中断");
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.mSocketToAppState.setValue(SocketToAppState.Listening);
                }
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (audioSocketService != null && selectTTSRobotFragmentDialog != null &&
                                selectTTSRobotFragmentDialog.getDialog() != null
                                && selectTTSRobotFragmentDialog.getDialog().isShowing()) {
                            audioSocketService.sendEventInterruptData();
                            audioSocketService.mSocketToAppState.setValue(SocketToAppState.Listening);
                        }
                    }, 3000L);
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
                // In device mode the headset interrupt flag is raised and sendS7sCMD(3) is sent;
                // the dialog's dismiss listener clears the flag again.
                if (!isStartRecording){
                    AppAudioSocketService.isHeadsetInterrupt = true;
                    bluetoothDeviceViewModel.sendS7sCMD(3);
                }
                showTTSRobotDialog();

            } else if (id == R.id.iv_record) {

                // Stops any greeting, interrupts the turn and sets Listening before opening the
                // record list, so onResume sends init again on return.
                checkSpeakerIsPlayingToStop();
                if (!isStartRecording){
                    AppAudioSocketService.isHeadsetInterrupt = true;
                    bluetoothDeviceViewModel.sendS7sCMD(3);
                }
                if (audioSocketService != null) {
                    Log.e("aaaa","251===走了中断");
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.mSocketToAppState.setValue(SocketToAppState.Listening);
                }
                Intent intent = new Intent(SocketAIChatActivity.this, AIChatRecordListActivity.class);
                startActivity(intent);
            } else if (id == R.id.iv_speaker) {
                // Uses the same branching as event 8011: stop the greeting and listen, or
                // interrupt and send init again.
                if (exoPlayerAudioModel.isPlaying.getValue() != null && exoPlayerAudioModel.isPlaying.getValue()) {
                    checkSpeakerIsPlayingToStop();
                } else {
                    if (audioSocketService != null) {
                        Log.e("aaaa","265===走了中断");
                        audioSocketService.sendEventInterruptData();
                        audioSocketService.sendEventInitJsonData();
                    }
                }

            }
        }
    }

}
