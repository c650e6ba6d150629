/*
 * Runs live speech recognition with translation on one screen. Microphone audio streams to the web
 * recognizer (WebIATWS), and interim and final text appear in etContent. Final text goes to
 * TranslateViewModel, and the translation is appended to etContentTranslate and can be spoken
 * through a TTS queue. MyHandler sequences end-of-speech, translation timeouts and a one-second
 * timer that also probes latency and restarts a stalled recorder. The language pair is held as
 * left (recognition) and right (translation) display names, mapped to codes by
 * TransformLanguageCodeUtil. onCreate sets static flags on AiuiEngine and SystemRecorder and sends
 * a device command, and onDestroy undoes them, so the two must stay paired.
 */
package com.fenmelor.calmevik.ui.translate;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingBinding;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.fenmelor.calmevik.util.Constant;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.AudioUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.web_iat.WebIATWS;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.socks.library.KLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioTranslatingActivity extends BaseActivity implements
        AiUiViewModel.OnAiUiRecognizeListener,
        WebIATWS.OnIATWSRecognizeListener {

    /**
     * Dialog type that selects TransformLanguageCodeUtil.mAsrLanguageList in showLanguageDialog;
     * both language buttons in MyOnClickEvent pass this type.
     */
    public static final int SHOW_ASR_LANGUAGE_DIALOG = 1;
    /**
     * Dialog type that selects mTranslateLanguageList in showLanguageDialog.
     */
    public static final int SHOW_TRANSLATE_LANGUAGE_DIALOG = 2;
    /**
     * Lazily created and shared by showWhyDialog and showRequestPermissionExplainDialog; each call
     * replaces its confirm/cancel listener, so only the latest caller's handlers are active.
     */
    DidoCommonDialog didoCommonDialog;
    /**
     * Wall-clock start in milliseconds; onDestroy subtracts it to report how long the screen
     * stayed open.
     */
    private long activityOnLineTime;
    private TranslateViewModel viewModel;
    private AiTranslateAudioViewModel mAiTranslateViewModel;
    private AiUiViewModel aiUiViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    /**
     * Last non-null connection state seen by the observer in observe(); null until the first real
     * value, so isAiTranscriptionMode is false before then.
     */
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;
    private CommonViewModel commonViewModel;
    private ActivityAudioTranslatingBinding binding;
    private MyHandler myHandler;
    /**
     * Singleton from WebIATWS.getInstance(), assigned in initView; resetSpeakingScene dereferences
     * it, so it must be set before the first updateSwitchLanguageUI call.
     */
    private WebIATWS webIATWSManage;
    /**
     * Switches the device icon on Bluetooth SCO audio changes; states other than connected or
     * disconnected leave the icon as it is. Registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                // -1 is returned when the extra is absent and matches neither branch, so the icon
                // is left unchanged.
                int scoAudioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (scoAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    // 连接已建立
                    binding.ivDeviceState.setImageResource(R.drawable.icon_device_connected);
                } else if (scoAudioState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    // 连接已断开
                    binding.ivDeviceState.setImageResource(R.drawable.icon_device_disconnected);
                }
            }
        }
    };
    /**
     * Display names drive everything: setAsrAndTranslateLanguageCode derives the codes below from
     * these two names, and updateSelectedLangUI overwrites both once the server language list
     * arrives.
     */
    private String mLeftLanguageName = "普通话";
    private String mRightLanguageName = "英语";
    private String asrLanguageCode = "zh_cn";
    private String translateLanguageCode = "en";
    private String asrLanguageAccentCode = "mandarin";
    /**
     * Accent type 2 marks a dialect in setAsrAndTranslateLanguageCode; any other value makes the
     * accent code "mandarin".
     */
    private int asrLanguageAccentType = 1;
    /**
     * Tells the language-dialog listener which side to overwrite; set by the click handler just
     * before the dialog opens.
     */
    private boolean isShowLanguageDialogLeft = true;
    private CommonDialog userBackTipsDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Snapshot of isSupportTTSVoiceByFirstFace taken once in initView and never updated, so TTS
     * support and disconnect handling follow the state at entry, not the live state.
     */
    private boolean comeInDeviceStateIsConnected = false;
    private StringBuffer translateStringBuffer = new StringBuffer();
    private StringBuffer originalStringBuffer = new StringBuffer();

    /**
     * Time in milliseconds of the last audio chunk received by onMessage; checkRecorderIsRunning
     * treats a gap of 2000 ms or more as a stalled stream.
     */
    private long lastAudioData = 0;

    /**
     * Must be matched by unregisterSCOReceiver in onDestroy; unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    private void registerSCOReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    private void unregisterSCOReceiver() {
        unregisterReceiver(bluetoothStateReceiver);
    }

    private void setupBluetooth() {
    }

    private void stopBluetoothSco() {
    }

    /**
     * Picks the list for the dialog type, leaving an empty list for any other type. selectLang is
     * dereferenced, so it must not be null.
     */
    private void showLanguageDialog(int showLanguageDialogType, LanguageSelectBean selectLang) {
        List<LanguageSelectBean> mLanguageList = new ArrayList<>();
        switch (showLanguageDialogType) {
            case SHOW_ASR_LANGUAGE_DIALOG:
                mLanguageList = TransformLanguageCodeUtil.mAsrLanguageList;
                break;
            case SHOW_TRANSLATE_LANGUAGE_DIALOG:
                mLanguageList = TransformLanguageCodeUtil.mTranslateLanguageList;
                break;
        }

        CalmevikAudioLanguageSelectDialog dialog =
                new CalmevikAudioLanguageSelectDialog(AudioTranslatingActivity.this, selectLang.getLanguageCode());
        dialog.showDialog();
        dialog.setShowLanguageDialogType(showLanguageDialogType);
        dialog.setLanguageNames(mLanguageList, selectLang.getType());
        dialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(LanguageSelectBean language) {
                // Rejects a name equal to either current side, so the user can neither reselect
                // the same language nor copy the other side's; e.g. choosing the right-side name
                // for the left shows only a toast.
                if (mLeftLanguageName.equals(language.getLanguageName()) || mRightLanguageName.equals(language.getLanguageName())) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_30));
                } else {
                    if (isShowLanguageDialogLeft) {
                        mLeftLanguageName = language.getLanguageName();
                    } else {
                        mRightLanguageName = language.getLanguageName();
                    }
                    // Refreshes both labels, recomputes the codes from the new names and pushes
                    // the scene to the recognizer.
                    updateSwitchLanguageUI();
                }
            }
        });
    }

    /**
     * Swaps the two names and derives codes directly; e.g. left "普通话" and right "英语" become left
     * "英语" and right "普通话". The accent code here is always the language code, but the click
     * handler then calls updateSwitchLanguageUI, which recomputes all codes with the dialect rule.
     */
    private void switchLanguageType() {
        String lastRightLanguage = mRightLanguageName;
        mRightLanguageName = mLeftLanguageName;
        mLeftLanguageName = lastRightLanguage;
        LanguageSelectBean translateLangOnly = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(mRightLanguageName);
        this.translateLanguageCode = translateLangOnly.getLanguageCode();

        LanguageSelectBean asrLangOnly = TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName);
        this.asrLanguageCode = asrLangOnly.getLanguageCode();
        this.asrLanguageAccentType = asrLangOnly.getType();
        this.asrLanguageAccentCode = asrLangOnly.getLanguageCode();
    }

    private void updateSwitchLanguageUI() {
        binding.tvRightLanguage.setText(mRightLanguageName);
        binding.tvLeftLanguage.setText(mLeftLanguageName);
        resetSpeakingScene();
    }

    /**
     * Recomputes codes from the current names and then reconfigures the recognizer, so a language
     * change reaches the socket only through this method.
     */
    private void resetSpeakingScene() {
        setAsrAndTranslateLanguageCode();

        LogUtil.d("test==>设置识别语言：" +
                " asrLanguageCode " + asrLanguageCode +
                " asrLanguageAccentCode " + asrLanguageAccentCode +
                " asrLanguageAccentType " + asrLanguageAccentType);
        webIATWSManage.setScene(asrLanguageCode, asrLanguageAccentCode, asrLanguageAccentType);
    }

    /**
     * 根据左右语言名称设置识别语言、口音以及翻译目标语言
     */
    private void setAsrAndTranslateLanguageCode() {
        // The left name is looked up in the recognition list and the right name in the translation
        // list; the returned beans are dereferenced at once.
        LanguageSelectBean asrLang = TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName);
        this.asrLanguageCode = asrLang.getLanguageCode();

        LanguageSelectBean translateLanguage = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(mRightLanguageName);
        this.translateLanguageCode = translateLanguage.getLanguageCode();

        this.asrLanguageAccentType = asrLang.getType();
        // Example: a left language bean of type 2 gives accent code = its language code; type 1
        // gives accent code "mandarin" while the language code stays the bean's own code.
        if (asrLanguageAccentType == 2) {//如果是方言
            this.asrLanguageAccentCode = asrLang.getLanguageCode();
        } else {
            this.asrLanguageAccentCode = "mandarin";
        }

        // setValue requires the main thread; every caller here runs on it.
        viewModel.asrTargetLanguage.setValue(asrLanguageCode);
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);

        LogUtil.d("test==>设置识别语言： translateLanguageCode " + translateLanguageCode);
    }

    /**
     * Empties the buffer in place so the same StringBuffer instance is kept; onDestroy calls this.
     */
    public void clearTranslateString() {
        if (translateStringBuffer.length() > 0) {
            translateStringBuffer.delete(0, translateStringBuffer.length());
        }
    }

    public void clearOriginalString() {
        if (originalStringBuffer.length() > 0) {
            originalStringBuffer.delete(0, originalStringBuffer.length());
        }
    }

    /**
     * EventBus delivers on the main thread. Code 999999 carries a raw audio chunk, and its arrival
     * time feeds the stall check. The object is cast to byte[], so any event with this code must
     * carry a byte array or a ClassCastException follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap commonMessageWrap) {
        if (commonMessageWrap.getEventCode() == 999999) {
            lastAudioData = System.currentTimeMillis();
            byte[] readBuf = (byte[]) commonMessageWrap.getObject();
            AudioUtil.calculateDecibel(readBuf);
            AudioUtil.calculateAmplitude(readBuf);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        activityOnLineTime = System.currentTimeMillis();
        // Binding and view models must exist before setContentView and before initView, which uses
        // both.
        initBinding();
        setContentView(binding.getRoot());

        initImmersionBar(0, 0, true);
        initView();
        initData();
        observe();
        // Created after initView and observe; neither uses the handler, and recognition callbacks
        // that do use it arrive only after recording starts.
        myHandler = new MyHandler(new WeakReference<>(this));
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Sets the static recording path before any recording can start from the play button.
        initRecordPath();
        showPermissionRequiresOnlyDialog();
        registerSCOReceiver();
        // Static engine flag held false while this screen is open; onDestroy sets it back to true.
        AiuiEngine.setAiuiEngineOpen = false;
        // Command string sent to the connected device on entry; onDestroy sends its paired
        // counterpart.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520101");
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showAITranslateVideoDialogFragment() {
        // Opened from the info button; the first argument and style are passed through as given.
        AITranslateVideoDialogFragment  videoDialogFragment = AITranslateVideoDialogFragment.newInstance(5, R.style.DidoStyle_Dialog_Transparent, true);
        videoDialogFragment.setOutStyleResId(R.style.DidoStyle_Dialog_Transparent);
        videoDialogFragment.setBlackBg(true);
        videoDialogFragment.showDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "同声听译");
        EventBusUtil.unRegister(this);
        // Detaches this activity as listener before destroying the shared engines, so no callback
        // reaches the destroyed activity.
        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(null);
        aiUiViewModel.destroyAiUiAllEngine();
        // End-of-audio is sent before the socket is torn down.
        webIATWSManage.sendEndData();
        webIATWSManage.onDestroy();
        // Drops pending translation, end-data and timer work; MyHandler holds the activity
        // directly, so queued messages would otherwise run against destroyed views.
        myHandler.removeCallbacksAndMessages(null);
        stopTTS();
        // Removes the PCM file recorded during this session.
        deleteUnUserAudioFile();
        seconds = 0;
        clearTranslateString();
        clearOriginalString();
        stopBluetoothSco();
        unregisterSCOReceiver();
        // Restores the engine flag cleared in onCreate.
        AiuiEngine.setAiuiEngineOpen = true;
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520100");
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * 删除录音文件
     */
    private void deleteUnUserAudioFile() {
        // The snippet counter is reset only when the file existed; with no file nothing changes.
        File file = new File(SystemRecorder.saveRecordPath);
        if (file.exists()) {
            file.delete();
            SystemRecorder.saveRecordAudioTimeSnippet = 0;
        }
    }
    /**
     * 将录音转换为wav后获取上传凭证
     */
    private void goOutSaveData() {
        // Runs only when the translation list holds at least one entry; getValue() is dereferenced
        // directly.
        if (viewModel.translatingBeanList.getValue().size() > 0) {
            try {
                // Example: ".../Ai_Translate_Recorder.pcm" gives base ".../Ai_Translate_Recorder",
                // and the upload path is taken as base + ".wav".
                String path = SystemRecorder.saveRecordPath.replace(".pcm", "");
                ConvertUtils.convertPcm2Wav(SystemRecorder.saveRecordPath, path);
                String audioTranslatePath_ = path + ".wav";
                mAiTranslateViewModel.getCredential(audioTranslatePath_);
                LogUtil.d("将上传的音频路径：" + audioTranslatePath_);
                showLoadingDialog();
            } catch (Exception e) {
                // Any conversion or credential failure is rethrown unchecked and is not handled
                // here.
                throw new RuntimeException(e);
            }

        }
    }

    private void initBinding() {
        binding = ActivityAudioTranslatingBinding.inflate(getLayoutInflater());
        // TranslateViewModel is scoped to this activity; the others are taken from the application
        // as ViewModelStoreOwner, so their LiveData outlives this screen and is shared with other
        // screens.
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        mAiTranslateViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiTranslateAudioViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel.enableRefresh.set(false);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(myOnClickEvent);
        binding.includeBottom.setOnClick(myOnClickEvent);
        binding.includeBottom.setVm(viewModel);
        // Hands the binding to the base class's mBinding field.
        mBinding = binding;
    }

    private void initView() {
        binding.getRoot().postDelayed(() -> {
            // SDK initialisation is deferred 500 ms after the root view is posted.
            aiUiViewModel.initSDK(this);
        }, 500);
        // Cleared again with null in onDestroy.
        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(this);
        webIATWSManage = WebIATWS.getInstance();
        webIATWSManage.clearDiscard();
        webIATWSManage.setOnIATWSRecognizeListener(this);
        viewModel.asrTargetLanguage.setValue(asrLanguageCode);
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);
        // Calls webIATWSManage.setScene through resetSpeakingScene, so it must follow the
        // assignment above.
        updateSwitchLanguageUI();
        binding.tvEmpty.setVisibility(View.VISIBLE);
        binding.turnResultScroller.setVisibility(View.GONE);

        comeInDeviceStateIsConnected = isSupportTTSVoiceByFirstFace();

        // Without a supporting device at entry, the voice switch is dimmed and TTS is forced off,
        // so translateContextTTS never queues speech.
        if (comeInDeviceStateIsConnected) {
            binding.includeBottom.shadowSwitchVoice.setAlpha(1f);
        } else {
            binding.includeBottom.shadowSwitchVoice.setAlpha(0.5f);
            viewModel.ttsIsOpen.setValue(false);
        }
    }

    private void initData() {
        // The result arrives through IatLanguageMutableLiveData, handled in observe().
        commonViewModel.getIatLanguageList();
        Bundle extras = getIntent().getExtras();

    }

    private void observe() {
        // 百度翻译结果
        viewModel.baiduTranslationResult.observe(this, result -> {
            if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                String content = result.getData();
                binding.etContentTranslate.appendText(content);
                binding.etContentTranslate.scrollToBottom();
                translateContextTTS(result.getData());
            }
        });
        // Fires after a save started from showUserBackTipsDialog, which has already assigned
        // userBackTipsDialog.
        viewModel.insertSuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                userBackTipsDialog.dismissDialog();
                goOut();
            }
        });

        mAiTranslateViewModel.toastMsg.observe(this,
                (String msg) -> ToastUtils.show(this, msg));

        // Cleared before observing because this LiveData is application-scoped and would replay a
        // stale state to the new observer; the null is skipped below.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.setValue(null);
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, (value) -> {
            if (value == null) {
                return;
            }
            calmevikDeviceConnectState = value;
            // Disconnects are acted on only if a supporting device was present at entry.
            if (comeInDeviceStateIsConnected == false) {
                return;
            }
            // Uses BluetoothDeviceViewModel's own status rather than the delivered value. On loss,
            // recording stops; with nothing to save the screen toasts and finishes, otherwise a
            // non-dismissable save dialog decides.
            if (!BluetoothDeviceViewModel.isConnected()) {
                stopRecord();
                if (!showUserBackTipsDialog(true)) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_29));
                    finish();
                }
            }
        });
        // Maps server names into the language lists, then takes the first two recognition entries
        // as the default pair.
        commonViewModel.IatLanguageMutableLiveData.observe(this, languageInfoList -> {
            TransformLanguageCodeUtil.setLanguageNameByWebId(languageInfoList);
            updateSelectedLangUI(TransformLanguageCodeUtil.mAsrLanguageList);
        });
    }

    /**
     * Needs at least two entries. Only the labels change; the codes are not recomputed until the
     * next updateSwitchLanguageUI.
     */
    private void updateSelectedLangUI(List<LanguageSelectBean> dataList) {
        mLeftLanguageName = dataList.get(0).getLanguageName();
        mRightLanguageName = dataList.get(1).getLanguageName();
        //更新左右语言的UI
        binding.tvRightLanguage.setText(mRightLanguageName);
        binding.tvLeftLanguage.setText(mLeftLanguageName);
    }

    /**
     * 当设备断开连接后，则需要提示用户设备已断开连接
     */
    private void showDeviceDisConnectedTipsDialog() {
        // Shows a centred tip whose confirm button only closes it.
        View view = View.inflate(this, R.layout.dialog_show_tips, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();

            }
        });
    }

    /**
     * 是否是ai听译模式
     */
    private boolean isAiTranscriptionMode() {
        // True only when the last observed state is Connected; null before the first value.
        return calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected;
    }

    /**
     * 是否支持TTS语音播放（设备需支持耳机翻译，且连接设备成功）
     */
    private boolean isSupportTTSVoiceByFirstFace() {
        // All three must hold: BluetoothDeviceViewModel reports connected, the product entry for
        // the connecting device's name exists with supportEarTranslation == 1, and at least one
        // paired device is connected.
        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean selectedDevice = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            List<BluetoothDevice> connectedBluetoothDeviceList = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
            boolean firstBluetoothDeviceConnected = false;
            if (connectedBluetoothDeviceList != null && !connectedBluetoothDeviceList.isEmpty()) {
                firstBluetoothDeviceConnected = true;
            }
            if (selectedDevice != null && selectedDevice.getSupportEarTranslation() == 1 && firstBluetoothDeviceConnected) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 是否支持TTS语音播放（以进入界面时的设备状态为准）
     */
    private boolean isSupportTTSVoice() {
        // Returns the entry snapshot, so TTS keeps its support status even if the device later
        // disconnects.
        return comeInDeviceStateIsConnected;
    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // If the save dialog is shown, leaving waits for the user's choice; with no text on
            // screen the activity exits at once.
            if (!showUserBackTipsDialog(false)) {
                goOut();
            }
        }
    };

    /**
     * Stops recording and speech before finishing so neither engine keeps running after the screen
     * is gone.
     */
    private void goOut() {
        if (isRecording) {
            stopRecord();
        }
        stopTTS();
        aiUiViewModel.clearRecognitionText();
        finish();
    }

    /**
     * FIFO of translated sentences waiting for speech.
     */
    Queue<String> ttsQueue = new LinkedBlockingQueue<>();
    private void translateContextTTS(String translateContent) {
        if (Boolean.TRUE.equals(viewModel.ttsIsOpen.getValue())) {
            if (isSupportTTSVoice() == false) {
                return;
            }
            ttsQueue.offer(translateContent);
            // Playback starts only when the queue goes from empty to one item. Example: first item
            // → start and poll, size 0; a second item while TTSIsStart is true → size 1, the start
            // call does nothing and the item stays; a third item → size 2, no start call.
            if (ttsQueue.size() == 1) {
                startTTSByQueue();
            }
        }
    }

    private void startTTSByQueue() {
        if (ttsQueue.size() > 0 && !AiUiViewModel.TTSIsStart) {
            // The speaker is chosen from the current right-side language each time an item is
            // spoken.
            AiUiViewModel.TTS_ROBOT = TransformLanguageCodeUtil.getTranslateBeanByTranslateLanguageName(mRightLanguageName).getSpeakerCode();
            aiUiViewModel.startTTSBySdk(ttsQueue.poll());
        }
    }

    private void stopTTS() {
        // aiUiViewModel.stopTTS is called only while the TTS switch is on.
        if (Boolean.TRUE.equals(viewModel.ttsIsOpen.getValue())) {
            aiUiViewModel.stopTTS();
        }
    }

    private void showPermissionRequiresOnlyDialog() {
        // Entry-time variant: if permission is missing it only explains and requests; recording is
        // not started.
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(true);
        }
    }

    private void showPermissionRequiresDialog() {
        // Play-button variant: with permission granted it starts recording at once, otherwise
        // recording starts from the request callback.
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(false);
        } else {
            initAiUiRecord();
        }
    }

    private void requiresAIUIAndRecordPermissionOnly() {
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the permission is permanently denied, so only the settings
                // route remains; otherwise the screen toasts and closes.
                if (never) {
                    showWhyDialog();
                } else {
                    ToastUtils.show(getString(R.string.permission_ask_again_message_1));
                    finish();
                }
            }
        });
    }


    private void requiresAIUIAndRecordPermission() {
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    initAiUiRecord();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showWhyDialog();
                } else {
                    ToastUtils.show(getString(R.string.permission_ask_again_message_1));
                    finish();
                }
            }
        });
    }

    /**
     * Confirm opens this app's system settings page and cancel closes the screen. Text and colours
     * are applied after showDialog.
     */
    private void showWhyDialog() {
        if (null == didoCommonDialog) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.permission_ask_again_message_1));
                finish();
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(com.fenmelor.calmevik.R.color.purple_700));
        didoCommonDialog.setMessage(getString(R.string.permission_ask_again_message), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.app_ok));
        didoCommonDialog.setCancelTxt(getString(R.string.app_cancel));
    }

    /**
     * Confirm issues the request variant matching isOnlyRequestPermission; cancel only leaves the
     * dialog's default behaviour.
     */
    private void showRequestPermissionExplainDialog(boolean isOnlyRequestPermission) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {

            @Override
            public void onConfirm() {
                if (isOnlyRequestPermission) {
                    requiresAIUIAndRecordPermissionOnly();
                } else {
                    requiresAIUIAndRecordPermission();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.primary_color));
        didoCommonDialog.setTitle(getString(R.string.permission_explain_record_title));
        didoCommonDialog.setMessage(getString(R.string.permission_ask_again_message), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.app_ok));
        didoCommonDialog.setCancelTxt(getString(R.string.app_cancel));
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the system details page for this package so the user can grant the permission by
        // hand.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showLoadingDialog() {
        // Created once and made non-cancelable, so it stays until hideLoadingDialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Counts pings slower than 150 ms and wraps: the sixth slow ping brings it to 6, which is then
     * reset to 0.
     */
    private int times_tag = 0;
    /**
     * Alternation flag for checkRecorderIsRunning: true means the last tick stopped the recorder
     * and the next stalled tick should restart it.
     */
    private boolean setRecordIsStop = false;

    private void checkNet() {
        // A new thread is started on every timer tick, so the ping never blocks the main thread.
        new Thread(() -> {
            long ping = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + ping);
            if (ping > 150) {
                times_tag += 1;
            }
            if (times_tag > 5) {
                times_tag = 0;
            }
        }).start();
    }

    // 录音开启但2秒内无音频数据时，交替关闭与重新开启录音
    private void checkRecorderIsRunning() {
        // The play button's selected state stands for "recording requested"; it is set in
        // initAiUiRecord and cleared in stopRecord.
        boolean startRecorder = binding.includeBottom.ivAudioPlay.isSelected();
        boolean isFlow = System.currentTimeMillis() - lastAudioData < 2000;
        if (startRecorder && !isFlow) {
            if (setRecordIsStop) {
                LogUtil.e("test===>开启录音但检测到未推流，重新开启录音initAiUiRecord");
                // Reopens the socket and recorder; its startTimer call does nothing because the
                // timer is already running. Example: no data for 2 s gives stop on one tick and
                // restart on the next.
                initAiUiRecord();
                setRecordIsStop = false;
            } else {
                aiUiViewModel.stopRecord();
                setRecordIsStop = true;
                LogUtil.e("test===>开启录音但检测到未推流，关闭录音stopRecord");
            }
        }
    }

    /**
     * Latest recognised sentence; MyHandler reads it when sending text for translation.
     */
    private String asrNoSplicingResult = "";

    @Override
    public void onWebAsrResult(String str, int status) {
        if (str.isEmpty()) {
            return;
        }
        LogUtil.i(TAG + "识别结果展示 onAsrResult：" + str);
        asrNoSplicingResult = str;
        binding.getRoot().post(() -> {
            if (binding.tvEmpty.getVisibility() == View.VISIBLE) {
                binding.tvEmpty.setVisibility(View.GONE);
                binding.turnResultScroller.setVisibility(View.VISIBLE);
            }
            // Every result cancels the pending end-of-speech and timeout messages, so they fire
            // only after a quiet period.
            myHandler.removeMessages(MyHandler.SEND_END_DATA_TAG);
            myHandler.removeMessages(MyHandler.TIMEOUT_TRANSLATE_BAIDU_TAG);
            if (status == 2) {
                setResultToUI(str, 2, binding.etContent);
                // A final result is translated at once.
                myHandler.sendEmptyMessage(MyHandler.TRANSLATE_BAIDU_TAG);
            } else {
                setResultToUI(str, 0, binding.etContent);
                // For interim text: if nothing new arrives for 5 s the recognizer is told the
                // audio ended; at 6 s the last interim text is forced final and translated.
                myHandler.sendEmptyMessageDelayed(MyHandler.SEND_END_DATA_TAG, 5000);
                myHandler.sendEmptyMessageDelayed(MyHandler.TIMEOUT_TRANSLATE_BAIDU_TAG, 6000);
            }
        });
    }

    // type 0：中间结果，type 2：最终结果
    private void setResultToUI(String result, int type, AutoScrollTextView scrollerTextView) {
        // Uses lastStartIndex == -1 as "no open segment". Example: interim "hel" appends; interim
        // "hello" replaces it; final "hello." replaces and resetIndex closes the segment, so the
        // next interim appends a new one.
        LogUtil.d("test======>type:" + type + " result:" + result);
        boolean isStart = false;
        boolean isEnd = false;
        isStart = type == 0;
        isEnd = type == 2;
        if (isStart && scrollerTextView.lastStartIndex == -1) {
            scrollerTextView.appendText(result);
        } else {
            scrollerTextView.replaceLastModification(result);
            if (isEnd) {
                scrollerTextView.resetIndex();
            }
        }
        scrollerTextView.scrollToBottom();
    }

    /**
     * Static handler that keeps the activity taken from the WeakReference at construction;
     * onDestroy removes all its messages and callbacks.
     */
    private static class MyHandler extends Handler {
        public static final int WAVE_AMPLITUDE_TAG = 0X01;
        public static final int TRANSLATE_BAIDU_TAG = 0X02;
        public static final int TIMER_TAG = 0X03;
        public static final int SEND_END_DATA_TAG = 0X04;
        public static final int TIMEOUT_TRANSLATE_BAIDU_TAG = 0X05;
        AudioTranslatingActivity activity;

        public MyHandler(WeakReference<AudioTranslatingActivity> weakReference) {
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TRANSLATE_BAIDU_TAG:
                    // Translates the latest sentence into the current target code; requireNonNull
                    // throws if the code is ever null.
                    activity.viewModel.baiduTranslation(activity.asrNoSplicingResult, Objects.requireNonNull(activity.translateLanguageCode));
                    break;
                case TIMER_TAG:
                    // updateTimer reposts timerRunnable, which sends this message again, forming
                    // the one-second loop.
                    activity.updateTimer();
                    break;
                case SEND_END_DATA_TAG:
                    activity.webIATWSManage.sendEndData();
                    break;
                case TIMEOUT_TRANSLATE_BAIDU_TAG:
                    // Timeout path: the last interim text is closed as a final segment before
                    // translation, matching a real final result.
                    activity.setResultToUI(activity.asrNoSplicingResult, 2, activity.binding.etContent);
                    activity.viewModel.baiduTranslation(activity.asrNoSplicingResult, Objects.requireNonNull(activity.translateLanguageCode));
                    break;

            }
        }
    }

    @Override
    public void onWebRecordStatus(boolean isSetRecord) {
        // Both recognizer callbacks write this flag, which goOut reads.
        isRecording = isSetRecord;
    }

    @Override
    public void onWebStartSpeaking() {
        // postValue may be called off the main thread; onStartSpeaking uses setValue instead.
        viewModel.isTranslating.postValue(true);
    }


    /**
     * Handles the screen's clicks through singleClick.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left_language:
                    isShowLanguageDialogLeft = true;
                    // The current name is mapped to a recognition-list bean so the dialog can mark
                    // the current choice.
                    showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName));
                    break;
                case R.id.tv_right_language:
                    isShowLanguageDialogLeft = false;
                    showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mRightLanguageName));
                    break;
                case R.id.iv_back:
                    onBackPressed();
                    break;
                case R.id.iv_switch:
                    // Swapping is refused once isTranslating has become true.
                    if (Boolean.TRUE.equals(viewModel.isTranslating.getValue())) {
                        ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_45));
                        return;
                    }
                    switchLanguageType();
                    updateSwitchLanguageUI();
                    break;
                case R.id.iv_audio_play:
                    // The selected state toggles: selected stops recording, unselected goes
                    // through the permission check and then starts.
                    if (binding.includeBottom.ivAudioPlay.isSelected()) {
                        stopRecord();
                    } else {
                        showPermissionRequiresDialog();
                    }
                    break;
                case R.id.shadow_switch_voice:

                    boolean ttsOpen = viewModel.ttsIsOpen.getValue();
                    // Toggles on the entry snapshot, not the live connection; without support a
                    // tip dialog is shown instead.
                    if (comeInDeviceStateIsConnected) {//注意这里同初始化一样，判断的是初始化进入界面的状态，不是连接断开后到当前为止的状态。
                        viewModel.ttsIsOpen.setValue(!ttsOpen);
                    } else {
                        showUnSupportTTSDialog();
                    }
                    break;
                case R.id.iv_info:
                    showAITranslateVideoDialogFragment();
                    break;
            }
        }
    }

    private void showUnSupportTTSDialog() {
        View view = View.inflate(this, R.layout.dialog_unsupport_tts_tip, null);
        // Centred tip that closes on its OK button.
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setWidth(R.dimen.dp_330);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void onStartSpeaking() {
        viewModel.isTranslating.setValue(true);
    }

    private void initAiUiRecord() {
        // Order matters: the socket is opened before the recorder starts feeding audio, and the
        // button and timer reflect the running state.
        EngineConstants.saveAudio = false;
        webIATWSManage.runWebIATWSWebSocket();
        aiUiViewModel.initRecorder();
        binding.includeBottom.ivAudioPlay.setSelected(true);
        startTimer();
    }

    /**
     * 为录音设置存储文件
     */
    private void initRecordPath() {
        // The recording path is a fixed file under the audio directory, so each session overwrites
        // the same PCM file.
        String parentAudioPath = StorageUtil.getAudioDir();//parent目录
        File file = new File(parentAudioPath);
        File audioTranslatingPath1 = new File(file, "/Ai_Translate_Recorder.pcm");
        SystemRecorder.saveRecordPath = audioTranslatingPath1.getAbsolutePath();
        KLog.d("录音路径 saveRecordPath = " + SystemRecorder.saveRecordPath);
        SystemRecorder.saveRecordAudioTimeSnippet = 0;
        //默认音量倍数
        SystemRecorder.mMultiple = 2.2f;
    }

    private void stopRecordAndRecognize() {
        // Differs from stopRecord by clearing recognised text and leaving the button and timer
        // unchanged.
        aiUiViewModel.clearRecognitionText();
        aiUiViewModel.stopRecord();
        webIATWSManage.stopWebSocketThread();
    }

    private void stopRecord() {
        aiUiViewModel.stopRecord();
        webIATWSManage.stopWebSocketThread();
        binding.includeBottom.ivAudioPlay.setSelected(false);
        // The timer pauses without resetting seconds, so a restart continues the count.
        pauseTimer();
    }

    //----------------------------定时器--------------------------------
    private boolean isTimerRunning = false;
    /**
     * Elapsed recording seconds, kept across pauses and reset only in onDestroy.
     */
    private int seconds = 0;
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick advances the clock through the handler, probes latency and checks the
            // audio stream.
            myHandler.sendEmptyMessage(MyHandler.TIMER_TAG);
            checkNet();
            checkRecorderIsRunning();
        }
    };

    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            // The first tick comes one second after starting.
            myHandler.postDelayed(timerRunnable, 1000);
        }
    }

    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    private void updateTimer() {
        seconds += 1;
        // UTC formatting gives a plain duration; e.g. 75 seconds shows "00:01:15".
        String time = DateUtil.getDateToString(seconds * 1000, "HH:mm:ss", "UTC");
        binding.includeBottom.tvTimer.setText(String.valueOf(time));
        myHandler.postDelayed(timerRunnable, 1000);
    }

    //----------------------------定时器--------------------------------
    @Override
    public void onAsrResult(String str) {
        // Recognition result path for the AI engine: shows the full text and debounces
        // translation, so each new result pushes it 1 s further out.
        LogUtil.i(TAG + "识别结果展示 onAsrResult：" + str);
        if (binding.tvEmpty.getVisibility() == View.VISIBLE) {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.turnResultScroller.setVisibility(View.VISIBLE);
        }
        binding.etContent.setText(str);
        myHandler.removeMessages(MyHandler.TRANSLATE_BAIDU_TAG);
        myHandler.sendEmptyMessageDelayed(MyHandler.TRANSLATE_BAIDU_TAG, 1000);
    }

    @Override
    public void onAsrNoSplicingResult(String str) {
        LogUtil.i(TAG + "识别结果展示：" + str);
        // Stores the sentence that the debounced translation message will send.
        asrNoSplicingResult = str;
    }

    @Override
    public void onAsrNoSplicingResultEnd(boolean isResultEnd) {
        if (isResultEnd) {
            LogUtil.i(TAG + "onAsrNoSplicingResultEnd：" + isResultEnd);
        }
    }

    private boolean isRecording = false;

    @Override
    public void onRecordStatus(boolean isSetRecord) {
        // Recording flag written by the AI engine path, as onWebRecordStatus does for the web
        // path.
        isRecording = isSetRecord;
    }

    /**
     * true:显示了dialog
     * false:没有显示dialog
     */
    private boolean showUserBackTipsDialog(boolean isConnect) {
        // No dialog when both views are blank after trimming. Text is captured now, so later
        // recognition does not change what gets saved.
        String content = binding.etContent.getText().toString().trim();
        String contentTranslate = binding.etContentTranslate.getText().toString().trim();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentTranslate)) {
            return false;
        }
        View view = View.inflate(AudioTranslatingActivity.this, R.layout.dialog_save_data_tips, null);
        userBackTipsDialog = new CommonDialog(this, view);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        tvTips.setText(isConnect ? getString(com.calmevik.common.R.string.ai_si_11) :
                getString(com.calmevik.common.R.string.ai_si_10));
        // Device-loss mode hides the dismiss button and blocks cancel, so the user must save or
        // leave.
        if (isConnect) {
            tvDismiss.setVisibility(View.GONE);
            userBackTipsDialog.setCancelable(false);
        }
        TextView tvSaveOut = view.findViewById(R.id.tv_save_out);
        tvSaveOut.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        userBackTipsDialog.setCanceledOnTouchOutside(false);
        userBackTipsDialog.setWidth(R.dimen.dp_300);
        userBackTipsDialog.setGravity(Gravity.CENTER);
        userBackTipsDialog.showDialog();
        view.findViewById(R.id.tv_save_out).setOnClickListener(v -> {
            userBackTipsDialog.dismissDialog();
            // The save finishes through the insertSuccess observer, which dismisses and exits.
            viewModel.insertTranslationContent(content, contentTranslate);
        });
        view.findViewById(R.id.tv_do_nothing_out).setOnClickListener(v -> {
            // Device-loss mode finishes directly; back mode goes through goOut to stop recording
            // and speech first.
            if (isConnect) {
                userBackTipsDialog.dismissDialog();
                finish();
            } else {
                userBackTipsDialog.dismissDialog();
                goOut();
            }
        });
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> userBackTipsDialog.dismissDialog());
        return true;
    }

}
