/*
 * Runs a live speech-translation screen. When the shared language list arrives, it picks the saved
 * or default source and target languages, pushes their codes to SocketAudioTranslateVM, and then,
 * after a microphone-permission check, binds MagicVoiceRecordService and starts recording. Audio
 * chunks arrive as byte arrays in EventBus messages and are forwarded to the view model, which
 * returns recognized and translated text through LiveData into two AutoScrollTextViews. A
 * one-second handler timer counts session seconds, reports quota once per full minute, stops on
 * exhausted quota or after 1.5 hours, and restarts a stalled recorder. Leaving sends the leftover
 * partial-minute report before finishing, and onDestroy tears down sockets, recorder, playback,
 * receiver and service.
 */
package com.fenmelor.calmevik.ui.translate.socketVersion;

import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingBinding;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.network.result.UserQuotaResult;
import com.fenmelor.calmevik.ui.translate.AiTranslateAudioViewModel;
import com.fenmelor.calmevik.ui.translate.SocketAudioLanguageSelectDialog;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.AudioUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.socks.library.KLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketAudioTranslatingActivity extends BaseActivity {
    /**
     * Dialog type for the left (recognition source) side. It is passed to
     * SocketAudioLanguageSelectDialog and compared in its type-change listener to set
     * isShowLanguageDialogLeft.
     */
    public static final int SHOW_ASR_LANGUAGE_DIALOG = 1;
    /**
     * Dialog type for the right (translation target) side. Any type other than
     * SHOW_ASR_LANGUAGE_DIALOG reported by the dialog marks the right side as active.
     */
    public static final int SHOW_TRANSLATE_LANGUAGE_DIALOG = 2;
    private TranslateViewModel viewModel;
    private SocketAudioTranslateVM socketAudioTranslateVM;
    private AiTranslateAudioViewModel mAiTranslateViewModel;
    private CommonViewModel commonViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    private SocketAudioLanguageSelectDialog languageSelectDialog;
    private ActivityAudioTranslatingBinding binding;
    private LoadingDialog mLoadingDialog;
    /**
     * Last non-null connection state seen from the shared device view model. Only
     * isAiTranscriptionMode reads it.
     */
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;

    private MyHandler myHandler;

    /**
     * Left is the recognition source and right is the translation target. The names act as a
     * fallback key when an id lookup fails in getSelectedLanguageBean.
     */
    private String mLeftLanguageName = "";
    private String mRightLanguageName = "";

    /**
     * -1 means no language chosen yet. Lookups by id then miss, and getSelectedLanguageBean falls
     * back to the stored name.
     */
    private int mLeftLanguageId = -1;
    private int mRightLanguageId = -1;
    /**
     * Defaults used until the language list arrives. initView copies the recognition and
     * translation codes into TranslateViewModel before any list is loaded.
     */
    private String asrLanguageCode = "en";
    private String translateLanguageCode = "zh-CN";
    private String asrLanguageAccentCode = "mandarin";
    private int asrLanguageAccentType = 1;
    /**
     * Records which side's language tab is active. Both the top and bottom click handlers and the
     * dialog's type-change listener write it.
     */
    private boolean isShowLanguageDialogLeft = true;
    /**
     * 进入该页面设备连接状态
     */
    private boolean comeInDeviceStateIsConnected = false;
    private StringBuffer translateStringBuffer = new StringBuffer();
    private StringBuffer originalStringBuffer = new StringBuffer();
    //最后接收到音频数据的时间
    private long lastAudioData = 0;
    //声音部分的提示框，假定最多显示3次，超过后不再显示
    private int showTipsTag = 3;
    /**
     * Index of the sentence whose playback last started. onPlaybackStart ignores -1 and a repeat
     * of this index, so the translation view scrolls once per sentence.
     */
    int mAudioSegmentNo = -1;
    /**
     * Set true in onResume and false in onStop. showUseOutDialog uses it to defer the dialog while
     * the screen is in the background.
     */
    private boolean isActivityInForeground = false;
    /**
     * Set when the quota dialog was requested in the background. onResume then posts
     * showUseOutDialog so the dialog appears once the screen is visible again.
     */
    private boolean pendingShowUseOutDialog = false;
    /**
     * Time the screen was created. onDestroy subtracts it from the current time to record how long
     * the screen stayed open.
     */
    private long activityOnLineTime;
    /**
     * Swaps the device icon between connected and disconnected as the Bluetooth SCO audio link
     * changes. Any other SCO state leaves the icon as it is.
     */
    private final  BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                // -1 is the fallback when the extra is missing. It matches neither branch, so the
                // icon is not touched.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED){  //蓝牙已连接
                    binding.ivDeviceState.setImageResource(R.drawable.xl_device_connect);
                }else if(state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)  //蓝牙已断开
                    binding.ivDeviceState.setImageResource(R.drawable.xl_device_disconnect);
            }
        }
    };

    /**
     * Called in onCreate and paired with unregisterSCOReceiver in onDestroy. Android throws if a
     * receiver that was never registered is unregistered, so the two calls must stay balanced.
     */
    private void registerSCOReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    /**
     * Runs only from onDestroy, once per registration made in onCreate.
     */
    private void unregisterSCOReceiver() {
        unregisterReceiver(bluetoothStateReceiver);
    }

    /**
     * Created in onCreate on the main thread, so messages run on the UI thread. TIMER_TAG drives
     * the session clock. TRANSLATE_BAIDU_TAG translates the latest uncommitted recognition text,
     * and TIMEOUT_TRANSLATE_BAIDU_TAG first commits that text as a finished paragraph and then
     * translates it. The other codes fall to default.
     */
    private static class MyHandler extends Handler {
        public static final int SEND_END_DATA_TAG = 4;
        public static final int TIMEOUT_TRANSLATE_BAIDU_TAG = 5;//超过设定的3秒后，立即去进行识别并朗读
        public static final int TIMER_TAG = 3;
        public static final int TRANSLATE_BAIDU_TAG = 2;//翻译结果并朗读/也可以不朗读
        public static final int WAVE_AMPLITUDE_TAG = 1;
        SocketAudioTranslatingActivity activity;
        public MyHandler(WeakReference<SocketAudioTranslatingActivity> reference) {
            activity = reference.get();
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The activity is read from the weak reference once in the constructor, so these cases
            // call into it directly.
            switch (msg.what) {
                case TIMER_TAG:
                    activity.updateTimer();
                    break;
                case TRANSLATE_BAIDU_TAG:
                    // requireNonNull throws a NullPointerException if the target code was set to
                    // null. The text sent is asrNoSplicingResult, the last recognition string
                    // stored by the observers or segment renderers.
                    activity.viewModel.baiduTranslation(activity.asrNoSplicingResult, Objects.requireNonNull(activity.translateLanguageCode));
                    break;
                case TIMEOUT_TRANSLATE_BAIDU_TAG:
                    // Type 2 commits the text: it replaces the in-progress line, adds a blank line
                    // and resets the view's edit index before the translation is requested.
                    activity.setResultToUI(activity.asrNoSplicingResult, 2, activity.binding.etContent);
                    activity.viewModel.baiduTranslation(activity.asrNoSplicingResult, Objects.requireNonNull(activity.translateLanguageCode));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换语言弹窗
     *
     * @param showLanguageDialogType 1 选中左边的语种 2 选中右边的语种
     * @param selected               之前选择的语种
     */
    private void showLanguageDialog(int showLanguageDialogType, SocketTranslateLanguagesResult.DataBean selected) {
        // Opens the language picker for one side. The listener at the end handles the choice: an
        // unchanged pair is ignored, and a pick that makes both sides equal either swaps them or
        // is refused. Example: with English (id 3) on the left and Chinese (id 5) on the right,
        // picking Chinese for the left changes only the origin and gives equal codes, so the two
        // sides swap to left 5 and right 3.
        List<SocketTranslateLanguagesResult.DataBean> translateLanguageNamesRight = new ArrayList<>();
        List<SocketTranslateLanguagesResult.DataBean> languageNames = commonViewModel.socketTranslateLanguagesMutableLiveData.getValue();
        // Without a current selection or a loaded language list, no dialog is shown.
        if (selected == null || languageNames == null || languageNames.isEmpty()) {
            return;
        }
        // Releases any earlier dialog so only one picker at a time holds references to this
        // activity.
        releaseLanguageSelectDialog();
        languageSelectDialog = new SocketAudioLanguageSelectDialog(this, selected.getLanguageCode());

        //监听dialog关闭
        languageSelectDialog.setDismissListener(dialogInterface -> {
        });

        languageSelectDialog.setShowLanguageDialogType(showLanguageDialogType);
        SocketTranslateLanguagesResult.DataBean leftSelectedLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        SocketTranslateLanguagesResult.DataBean rightSelectedLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        // Passes the current pair's codes and display names so the dialog can show both sides.
        // Either value may be null or the raw description when the list lookup fails.
        languageSelectDialog.setSourceAndTargetLanguageCode(
                leftSelectedLanguageBean == null ? null : leftSelectedLanguageBean.getLanguageCode(),
                rightSelectedLanguageBean == null ? null : rightSelectedLanguageBean.getLanguageCode());
        languageSelectDialog.setSourceAndTargetLanguageName(
                getLanguageDisplayName(mLeftLanguageId, mLeftLanguageName),
                getLanguageDisplayName(mRightLanguageId, mRightLanguageName));
        // The dialog can switch tabs itself, so the active side is tracked here rather than only
        // from the button that opened it.
        languageSelectDialog.setOnDialogTypeChangeListener(type -> {
            isShowLanguageDialogLeft = (type == SHOW_ASR_LANGUAGE_DIALOG);
        });
        // When the dialog reports a same-language switch, a confirmation dialog asks first, and on
        // confirm the pair is swapped and applied.
        languageSelectDialog.setOnSameLanguageSwitchListener(this::showSwitchDialog);
        languageSelectDialog.showDialog();
        languageSelectDialog.setLanguageNames(languageNames, selected.getType());
        languageSelectDialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(SocketTranslateLanguagesResult.DataBean originSelectedLanguage, SocketTranslateLanguagesResult.DataBean targetSelectedLanguage) {
            // Nothing is applied unless the dialog returns both sides.
            if (originSelectedLanguage == null || targetSelectedLanguage == null) {
                return;
            }

            // Change is judged by id, so a re-pick of the same item on both sides does nothing.
            boolean isOriginChanged = originSelectedLanguage.getId() != mLeftLanguageId;
            boolean isTargetChanged = targetSelectedLanguage.getId() != mRightLanguageId;
            if (!isOriginChanged && !isTargetChanged) {
                return;
            }

            // Same code on both sides. If exactly one side changed, the choice is read as a
            // request to swap the current pair. If both sides changed to the same language, a
            // toast rejects the choice.
            if (TextUtils.equals(originSelectedLanguage.getLanguageCode(), targetSelectedLanguage.getLanguageCode())) {
                // XOR is true only when exactly one of the two sides was changed.
                if (isOriginChanged ^ isTargetChanged) {
                    switchLanguageType();
                    applyLanguageChange();
                } else {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_30));
                }
                return;
            }

            // A normal change stores both picks and then reconfigures the session through
            // applyLanguageChange.
            mLeftLanguageName = originSelectedLanguage.getLanguageDesc();
            mRightLanguageName = targetSelectedLanguage.getLanguageDesc();
            mLeftLanguageId = originSelectedLanguage.getId();
            mRightLanguageId = targetSelectedLanguage.getId();
            applyLanguageChange();
        }});

    }

    /**
     * Swaps the left and right names and ids, then re-derives the codes from the language list. If
     * the new target bean is not found, the old translation code stays. If the new source bean is
     * not found, the method stops and the source code and accent fields keep their old values.
     */
    private void switchLanguageType() {
        String tempLanguageAndId = mRightLanguageName;
        mRightLanguageName = mLeftLanguageName;
        mLeftLanguageName = tempLanguageAndId;

        int tempLanguageID = mRightLanguageId;
        mRightLanguageId = mLeftLanguageId;
        mLeftLanguageId = tempLanguageID;

        // The lookup uses the id first and the name second, against the current shared language
        // list.
        SocketTranslateLanguagesResult.DataBean translateLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        if (translateLanguageBean != null) {
            translateLanguageCode = translateLanguageBean.getLanguageCode();
        }

        // The source is resolved after the target, so a missing source bean still leaves the
        // target code updated.
        SocketTranslateLanguagesResult.DataBean asrLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        if (asrLanguageBean == null) {
            return;
        }
        asrLanguageCode = asrLanguageBean.getLanguageCode();
        asrLanguageAccentType = asrLanguageBean.getType();
        // The accent code is set to the same language code as asrLanguageCode.
        asrLanguageAccentCode = asrLanguageBean.getLanguageCode();
    }

    /**
     * Writes the same two display names, native names where the list has them, to both the side
     * labels and the top and bottom labels.
     */
    private void updateSwitchLanguageUI() {
        String originLanguageText = getLanguageDisplayName(mLeftLanguageId, mLeftLanguageName);
        String targetLanguageText = getLanguageDisplayName(mRightLanguageId, mRightLanguageName);
        binding.tvRightLanguage.setText(targetLanguageText);
        binding.tvLeftLanguage.setText(originLanguageText);
        binding.tvTopLang.setText(originLanguageText);
        binding.tvBottomLang.setText(targetLanguageText);
    }

    /**
     * Reconfigures a running session for a new pair. It updates the labels, pushes the new codes,
     * stops any playback, and resends the playing flag and the init payload. It then closes the
     * picker and shows a loading dialog, which the init-success listener set in initView
     * dismisses.
     */
    private void applyLanguageChange() {
        updateSwitchLanguageUI();
        // Codes must be updated before sendEventInitJsonData so the init payload carries the new
        // pair.
        resetSpeakingScene();
        // Stops playback of audio that belongs to the old language pair.
        socketAudioTranslateVM.stopAndReleasePlayback();
        socketAudioTranslateVM.sendPutPlayingData(socketAudioTranslateVM.audioIsOpen.getValue());
        socketAudioTranslateVM.sendEventInitJsonData();
        if (languageSelectDialog != null && languageSelectDialog.isShowing()) {
            languageSelectDialog.dismiss();
        }
        // The loading dialog can also be dismissed by EventBus codes 190, 192 and 193 in
        // onMessage.
        showMyLoadingDialog(getString(R.string.loading_init_data_02));
    }

    /**
     * Derives the codes from the selected beans, then hands the recognition and translation codes
     * to the socket view model.
     */
    private void resetSpeakingScene() {
        setAsrAndTranslateLanguageCode();
        socketAudioTranslateVM.setLanguageCode(asrLanguageCode, translateLanguageCode);
    }

    /**
     * Resolves both selected beans from the current list. If either is missing it returns early,
     * so nothing is persisted and the view model keeps its old values. If only the target is
     * missing, asrLanguageCode has already been updated.
     */
    private void setAsrAndTranslateLanguageCode() {
        SocketTranslateLanguagesResult.DataBean asrLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        // This happens when the language list has not loaded, because both id and name lookups
        // then fail.
        if (asrLanguageBean == null) {
            LogUtil.e("test==>setAsrAndTranslateLanguageCode-asrLanguageBean is null");
            return;
        }
        asrLanguageCode = asrLanguageBean.getLanguageCode();

        SocketTranslateLanguagesResult.DataBean translateLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        // The same applies to the right side: without a target bean, neither the accent fields nor
        // the saved pair change.
        if (translateLanguageBean == null) {
            LogUtil.e("test==>setAsrAndTranslateLanguageCode-translateLanguageBean is null");
            return;
        }
        translateLanguageCode = translateLanguageBean.getLanguageCode();
        asrLanguageAccentType = asrLanguageBean.getType();
        asrLanguageAccentCode = asrLanguageBean.getLanguageCode();

        viewModel.asrTargetLanguage.setValue(asrLanguageCode);
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);
        // Saves the pair as "sourceId_targetId", for example "3_5". updateSelectedLangUI splits
        // this on "_" on the next visit to restore the choice.
        DidoUserManager.getInstance().saveAudioTransLanguage(asrLanguageBean.getId() + "_" + translateLanguageBean.getId());
        LogUtil.d("test==>设置识别语言： translateLanguageCode " + translateLanguageCode);
    }

    /**
     * Empties the buffer in place. Called from onDestroy.
     */
    public void clearTranslateString() {
        if (translateStringBuffer.length() > 0)
            translateStringBuffer.delete(0, translateStringBuffer.length());
    }

    public void clearOriginalString() {
        if (originalStringBuffer.length() > 0)
            originalStringBuffer.delete(0, originalStringBuffer.length());
    }

    /**
     * Handles EventBus messages on the main thread by event code. Codes 190, 192 and 193 end the
     * loading dialog, with 190 also showing the network error dialog. Code 999999 carries a raw
     * audio chunk for the socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap commonMessageWrap) {
        switch (commonMessageWrap.getEventCode()) {
            // Clears the loading dialog and sets showTipsTag to -1, so the next code-192 message
            // shows its toast.
            case 193:
                dismissMyLoadingDialog();
                showTipsTag = -1;
                break;
            case 190:
                dismissMyLoadingDialog();
                showNetworkErrorDialog();
                break;
            // The toast depends on the previous value. showTipsTag starts at 3, so a first 192
            // shows none. After a 193 (-1) the next 192 toasts, and each 192 stores its own
            // message id, so an id below 3 keeps later toasts on.
            case 192:
                //假定显示的次数太多了，就不再去显示了
                if (showTipsTag < 3)
                    ToastUtils.show(getString(R.string.ai_si_01));
                dismissMyLoadingDialog();
                showTipsTag = commonMessageWrap.getMessageId();
                break;
            // The timestamp feeds checkRecorderIsRunning, which treats a recording with no chunk
            // for 4 seconds as stalled.
            case 999999:
                lastAudioData = System.currentTimeMillis();
                byte[] dataChunk = (byte[]) commonMessageWrap.getObject();
                // The return values of these two calls are not used here.
                AudioUtil.calculateDecibel(dataChunk); // 计算并输出分贝数
                AudioUtil.calculateAmplitude(dataChunk); // 计算并输出振幅

                socketAudioTranslateVM.sendRecorderAudioData(dataChunk);
                break;
            default:
                break;
        }
    }

    /**
     * Setup order matters. The binding and view models come first because initView and observe use
     * them, and the handler exists before any timer start, which waits for the language list, a
     * 500 ms delay and the permission flow. The flag and device message set here are reversed in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any socket work so audio and status events are not missed. It is
        // unregistered in onDestroy.
        EventBusUtil.register(this);
        activityOnLineTime = System.currentTimeMillis();
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, this.getColor(com.fenmelor.calmevik.R.color.textBackgroundColor));

        initView();
        initData();
        observe();
        // Must exist before initRecord calls startTimer, which posts to it.
        myHandler = new MyHandler(new WeakReference<>(this));
        getOnBackPressedDispatcher().addCallback(this, callback);
        registerSCOReceiver();

        // Restored to true in onDestroy.
        AiuiEngine.setAiuiEngineOpen = false;
        // Paired with the different message sent to the same device in onDestroy.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520101");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setPaddingBottom(this,binding.getRoot());
        viewModel.getUserQuota();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityInForeground = false;
    }

    /**
     * Sends the seconds of the last, partial minute, then finishes after 100 ms so the report can
     * go out first. updateTimer already reported each full 60 seconds. Example: at 150 seconds, 60
     * were sent at 60 and at 120, so this sends 30.
     */
    private void finishAndSendEvent() {
        int quotaSeconds = seconds % 60;
        socketAudioTranslateVM.sendReportQuotaSecondsEvent(quotaSeconds);
        binding.getRoot().postDelayed(this::finish, 100);
    }

    /**
     * Stops every part of the session: listeners, recorder, server playback and finish events,
     * local playback and socket. It then clears pending timer messages, deletes the recorded file,
     * resets counters and text buffers, and unregisters the SCO receiver. Finally it restores the
     * engine flag and device state and unbinds and stops the record service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime,"同声听译");
        EventBusUtil.unRegister(this);
        socketAudioTranslateVM.removeOnAudioPlaybackCompleteListener();
        socketAudioTranslateVM.destroyRecord();
        socketAudioTranslateVM.sendEventPlaySwitchData(false);
        socketAudioTranslateVM.sendEventFinishData();
        socketAudioTranslateVM.stopAndReleasePlayback();
        socketAudioTranslateVM.destroySocket();
        // Passing null removes every pending message and runnable, which stops the one-second
        // timer chain.
        myHandler.removeCallbacksAndMessages(null);
        releaseLanguageSelectDialog();
        deleteUnUserAudioFile();
        seconds = 0;
        clearTranslateString();
        clearOriginalString();
        stopBluetoothSco();
        unregisterSCOReceiver();
        AiuiEngine.setAiuiEngineOpen = true;
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520100");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unBindService();
    }

    /**
     * 释放语言选择弹窗持有的 Activity/控件引用。
     */
    private void releaseLanguageSelectDialog() {
        if (languageSelectDialog == null) {
            return;
        }
        languageSelectDialog.release();
        languageSelectDialog = null;
    }

    /**
     * Deletes the file at SystemRecorder.saveRecordPath and resets the static snippet time. Both
     * happen only if the file exists.
     */
    private void deleteUnUserAudioFile() {
        File file = new File(SystemRecorder.saveRecordPath);
        if (file.exists()) {
            file.delete();
            SystemRecorder.saveRecordAudioTimeSnippet = 0;
        }
    }

    /**
     * 将录音转换为 wav 后上传
     */
    private void goOutSaveData() {
        // Runs only when the translation list has entries, so an empty session uploads nothing.
        // Example path flow: /x/rec.pcm becomes the output base /x/rec, and /x/rec.wav is sent to
        // getCredential.
        if (viewModel.translatingBeanList.getValue().size() > 0) {
            try {
                String pcmPath = SystemRecorder.saveRecordPath;
                String outPutWavPath = pcmPath.replace(".pcm", "");
                ConvertUtils.convertPcm2Wav(pcmPath, outPutWavPath);
                String recordingUrl = outPutWavPath + ".wav";

                //上传录音到服务器
                mAiTranslateViewModel.getCredential(recordingUrl);
                LogUtil.d("将上传的音频路径：" + recordingUrl);
                showLoadingDialog();
            } catch (Exception e) {
                // Any conversion or upload-request failure is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * TranslateViewModel and SocketAudioTranslateVM are scoped to this activity. The other three
     * come from the application instance and are shared with other screens, so observe resets
     * their LiveData before subscribing.
     */
    private void initBinding() {
        binding = ActivityAudioTranslatingBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        socketAudioTranslateVM = new ViewModelProvider(this).get(SocketAudioTranslateVM.class);
        socketAudioTranslateVM.setSocketErrorTips(getString(com.calmevik.common.R.string.ai_si_15));
        // Shared with other screens through the application's ViewModel store.
        mAiTranslateViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiTranslateAudioViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel.enableRefresh.set(false);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(myOnClickEvent);
        binding.includeBottom.setOnClick(myOnClickEvent);
        // Also exposes the binding to BaseActivity through mBinding.
        mBinding = binding;
    }

    /**
     * Shows loading and opens both sockets. Loading ends through the init-success listener or
     * EventBus codes. It also schedules the 5-second socket check, wires playback and discard
     * callbacks, seeds the default codes into TranslateViewModel, and sets the speaker from
     * whether a paired device is connected.
     */
    private void initView() {
        // This dialog stays up until the socket reports init success or an EventBus status code
        // arrives.
        showMyLoadingDialog();
        socketAudioTranslateVM.initSocket();
        socketAudioTranslateVM.initAudioSocket();
        // Also fires after language changes, because applyLanguageChange and the switch button
        // resend the init payload and show loading again.
        socketAudioTranslateVM.setOnEventInitSuccessListener(() -> {
            dismissMyLoadingDialog();
        });
        // Five seconds after startup, an unconnected socket produces a dialog that closes the
        // screen.
        showTimeReCheckSocketDialog();
        socketAudioTranslateVM.setOnAudioPlaybackCompleteListener(new SocketAudioTranslateVM.OnAudioPlaybackCompleteListener() {
            @Override
            public void onPlaybackStart(int startPlayIndex) {
                // Skips the -1 index and a repeat of the current sentence, then scrolls the
                // translation view to the text now playing.
                if (startPlayIndex == -1 || mAudioSegmentNo == startPlayIndex) {
                    return;
                }
                String playTranslateString = socketAudioTranslateVM.getPlayTranslateStringByIndex(startPlayIndex);
                LogUtil.d("当前开始播放句子序号：" + startPlayIndex + "\n内容：" + playTranslateString);
                binding.etContentTranslate.scrollToText(playTranslateString);
                mAudioSegmentNo = startPlayIndex;
            }
            @Override
            public void onPlaybackComplete() {
                // Rechecks paired devices when playback ends and mutes the speaker if none remain
                // connected.
                comeInDeviceStateIsConnected = isSupportTTSVoiceByFirstFace();
                //如果没播放完，设备断开播放语音隐藏
                upDataAudioVoiceUIByBTConnectState(comeInDeviceStateIsConnected);
            }
        });
        // A successful discard request, sent from the time-out dialog, ends the screen through
        // finishAndSendEvent.
        socketAudioTranslateVM.setRecordMode(new SocketAudioTranslateVM.RecordMode() {
            @Override
            public void onEventDiscardSaveSuccess() {
                finishAndSendEvent();
            }
        });
        viewModel.asrTargetLanguage.setValue(asrLanguageCode);
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);
        updateSwitchLanguageUI();

        // A connected paired device turns the speaker on at full opacity. Otherwise the speaker is
        // off and dimmed to half opacity.
        comeInDeviceStateIsConnected = isSupportTTSVoiceByFirstFace();
        if (comeInDeviceStateIsConnected) {
            binding.includeBottom.shadowSwitchVoice.setAlpha(1.0f);
            socketAudioTranslateVM.audioIsOpen.setValue(true);
        } else {
            binding.includeBottom.shadowSwitchVoice.setAlpha(0.5f);
            socketAudioTranslateVM.audioIsOpen.setValue(false);
        }

    }

    /**
     * Only turns the speaker off. Turning it back on is left to the speaker button, which toggles
     * it only when comeInDeviceStateIsConnected is true.
     */
    private void upDataAudioVoiceUIByBTConnectState(boolean deviceConnectState) {
        if (!deviceConnectState) {
            binding.includeBottom.shadowSwitchVoice.setAlpha(0.5f);
            socketAudioTranslateVM.audioIsOpen.setValue(false);
        }
    }

    /**
     * Requests the language list. Its arrival in observe drives the first language setup and the
     * recording start.
     */
    private void initData() {
        commonViewModel.getLanguages("si");
    }

    /**
     * Renders any completed recognition and translation segments the view model queued while the
     * screen was stopped, then shows a deferred quota dialog if one is pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityInForeground = true;
        // Recognition segments are rendered before translation segments so both views catch up in
        // the same pass.
        renderPendingCompletedAsrSegments();
        renderPendingCompletedTranslateSegments();
        // The dialog is posted so it runs after the resume pass has finished.
        if (pendingShowUseOutDialog) {
            binding.getRoot().post(this::showUseOutDialog);
        }
    }

    /**
     * Joins the queued recognition segments into one committed block. The last segment's text
     * becomes asrNoSplicingResult, the text the handler's translation messages use.
     */
    private void renderPendingCompletedAsrSegments() {
        List<SocketAudioTranslateVM.CompletedAsrSegment> pendingSegments = socketAudioTranslateVM.consumePendingCompletedAsrSegments();
        String pendingText = combineCompletedSegmentText(pendingSegments);
        if (!TextUtils.isEmpty(pendingText)) {
            // Reads the last list entry, since the combined text is non-empty only when the list
            // has at least one segment.
            asrNoSplicingResult = pendingSegments.get(pendingSegments.size() - 1).text;
            setResultToUI(pendingText, 2, binding.etContent);
        }
    }

    private void renderCompletedAsrSegment(SocketAudioTranslateVM.CompletedAsrSegment completedAsrSegment) {
        if (completedAsrSegment == null || TextUtils.isEmpty(completedAsrSegment.text)) {
            return;
        }
        asrNoSplicingResult = completedAsrSegment.text;
        setResultToUI(completedAsrSegment.text, 2, binding.etContent);
    }

    /**
     * Observer path for a single completed segment. It renders only when
     * takePendingCompletedAsrSegment returns true for the index, which ties this path to the same
     * pending store that onResume drains.
     */
    private void renderCompletedAsrSegment(Pair<Integer, String> completedAsrSegment) {
        if (completedAsrSegment == null || completedAsrSegment.first == null || TextUtils.isEmpty(completedAsrSegment.second)) {
            return;
        }
        // A false result means the index is no longer pending, so the segment is not drawn.
        if (!socketAudioTranslateVM.takePendingCompletedAsrSegment(completedAsrSegment.first)) {
            return;
        }
        renderCompletedAsrSegment(new SocketAudioTranslateVM.CompletedAsrSegment(completedAsrSegment.first, completedAsrSegment.second));
    }

    /**
     * Same as the recognition drain, but it commits into the translation view without forcing a
     * scroll while audio is on.
     */
    private void renderPendingCompletedTranslateSegments() {
        List<SocketAudioTranslateVM.CompletedAsrSegment> pendingSegments = socketAudioTranslateVM.consumePendingCompletedTranslateSegments();
        String pendingText = combineCompletedSegmentText(pendingSegments);
        if (!TextUtils.isEmpty(pendingText)) {
            setResultToUIUnScroll(pendingText, 2, binding.etContentTranslate);
        }
    }

    /**
     * Skips null or empty segments and joins the rest with blank lines. Example: "Hi", "", "Bye"
     * gives "Hi\n\nBye". An empty or null list gives "".
     */
    private String combineCompletedSegmentText(List<SocketAudioTranslateVM.CompletedAsrSegment> completedSegments) {
        if (completedSegments == null || completedSegments.isEmpty()) {
            return "";
        }
        StringBuilder pendingText = new StringBuilder();
        for (SocketAudioTranslateVM.CompletedAsrSegment completedSegment : completedSegments) {
            if (completedSegment == null || TextUtils.isEmpty(completedSegment.text)) {
                continue;
            }
            // A separator goes only between kept segments, so there is no leading blank line.
            if (pendingText.length() > 0) {
                pendingText.append("\n\n");
            }
            pendingText.append(completedSegment.text);
        }
        return pendingText.toString();
    }

    private void renderCompletedTranslateSegment(SocketAudioTranslateVM.CompletedAsrSegment completedTranslateSegment) {
        if (completedTranslateSegment == null || TextUtils.isEmpty(completedTranslateSegment.text)) {
            return;
        }
        setResultToUIUnScroll(completedTranslateSegment.text, 2, binding.etContentTranslate);
    }

    /**
     * Observer path for a completed translation segment. It renders only when
     * takePendingCompletedTranslateSegment returns true for that index.
     */
    private void renderCompletedTranslateSegment(Pair<Integer, String> completedTranslateSegment) {
        if (completedTranslateSegment == null || completedTranslateSegment.first == null || TextUtils.isEmpty(completedTranslateSegment.second)) {
            return;
        }
        if (!socketAudioTranslateVM.takePendingCompletedTranslateSegment(completedTranslateSegment.first)) {
            return;
        }
        renderCompletedTranslateSegment(new SocketAudioTranslateVM.CompletedAsrSegment(completedTranslateSegment.first, completedTranslateSegment.second));
    }

    /**
     * Subscribes to all view-model output. The shared device and language LiveData are reset to
     * null first, because LiveData hands a new observer its current value and a leftover value
     * from another screen would otherwise fire at once.
     */
    private void observe() {
        mAiTranslateViewModel.toastMsg.observe(this, s -> {
            ToastUtils.show(this, s);
        });

        // The null written here is ignored by the observer below, so only fresh states are stored.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.setValue(null);
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, deviceConnectState -> {
            if (deviceConnectState == null) {
                return;
            }
            calmevikDeviceConnectState = deviceConnectState;
        });

        //LanguageNames
        commonViewModel.socketTranslateLanguagesMutableLiveData.setValue(null);
        // Each non-null list sets the pair, pushes the codes and restarts the permission-to-record
        // flow, so a second delivery restarts it again.
        commonViewModel.socketTranslateLanguagesMutableLiveData.observe(this, new Observer<List<SocketTranslateLanguagesResult.DataBean>>() {
            @Override
            public void onChanged(List<SocketTranslateLanguagesResult.DataBean> dataBeans) {
                if (dataBeans != null) {
                    updateSelectedLangUI(dataBeans);
                    resetSpeakingScene();
                    startTranslateWork();
                }
            }
        });
        // Each speaker change updates the icon and tells the server whether to send playback
        // audio.
        socketAudioTranslateVM.audioIsOpen.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.includeBottom.ivSpeaker.setSelected(aBoolean);
                socketAudioTranslateVM.sendPutPlayingData(aBoolean);
            }
        });
        // Handles interim and final recognition strings. isTranslating is true only for non-final,
        // non-empty text. Final strings return early here, because finished segments are drawn
        // through completedAsrSegmentLiveData instead.
        socketAudioTranslateVM.asrStringLivaData.observe(this, new Observer<Pair<Boolean, String>>() {
            @Override
            public void onChanged(Pair<Boolean, String> booleanStringPair) {
                // A final or empty string ends the translating state.
                if (booleanStringPair.first || booleanStringPair.second.isEmpty()) {
                    socketAudioTranslateVM.isTranslating.setValue(false);
                } else {
                    socketAudioTranslateVM.isTranslating.setValue(true);
                }
                String result = booleanStringPair.second;
                // Empty strings are dropped after the translating flag is updated.
                if (result.isEmpty()) {
                    return;
                }
                // Only interim text reaches the posted block below.
                if (booleanStringPair.first) {
                    //识别结束
                    return;
                }
                LogUtil.i(TAG + "识别结果展示 onAsrResult：" + result);

                // Stores the raw interim text so the handler's translation messages send the
                // newest recognition.
                asrNoSplicingResult = result;
                binding.getRoot().post(() -> {
                    if (booleanStringPair.first) {
                        //结束
                        setResultToUI(result, 2, binding.etContent);
                    } else {
                        setResultToUI(result, 0, binding.etContent);
                    }
                });

            }
        });
        // Finished recognition segments arrive here and are committed as paragraphs.
        socketAudioTranslateVM.completedAsrSegmentLiveData.observe(this, this::renderCompletedAsrSegment);
        // Interim translation text replaces the view's in-progress part. Final and empty values
        // are skipped because completed translation segments arrive separately.
        socketAudioTranslateVM.translateStringLivaData.observe(this, new Observer<Pair<Boolean, String>>() {
            @Override
            public void onChanged(Pair<Boolean, String> booleanStringPair) {
                String translateString = booleanStringPair.second;
                if (translateString.isEmpty()) {
                    return;
                }
                if (booleanStringPair.first) {
                    //翻译结束
                    return;
                }
                // Type 0 does not scroll when audio is on, so playback scrolling keeps control of
                // the view.
                setResultToUIUnScroll(translateString, 0, binding.etContentTranslate);
            }
        });
        socketAudioTranslateVM.completedTranslateSegmentLiveData.observe(this, this::renderCompletedTranslateSegment);
        //服务端播放语音状态变化
        socketAudioTranslateVM.eventServerPlayStartOrEndLiveData.observe(this, new Observer<Boolean>() {
            // On each server playback start or end, rechecks paired devices and turns the speaker
            // off if none is connected.
            @Override
            public void onChanged(Boolean isPlay) {
                comeInDeviceStateIsConnected = isSupportTTSVoiceByFirstFace();
                //如果没播放完，设备断开播放语音隐藏
                upDataAudioVoiceUIByBTConnectState(comeInDeviceStateIsConnected);
            }
        });
    }

    /**
     * Disables the record button for 500 ms, then re-enables it and starts the permission flow.
     * The delayed block is skipped once the activity is finishing or destroyed.
     */
    private void startTranslateWork() {
        binding.includeBottom.ivAudioPlay.setEnabled(false);
        binding.getRoot().postDelayed(() -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            binding.includeBottom.ivAudioPlay.setEnabled(true);
            showPermissionRequiresDialog();
        }, 500);
    }

    /**
     * Restores the saved pair, or picks defaults on first use, then labels both sides. Defaults
     * use item 1 as the source and item 0 as the target, so the list needs at least two entries. A
     * saved pair such as "3_5" is applied only if both ids still exist in the list. Otherwise the
     * previous fields stay.
     */
    private void updateSelectedLangUI(List<SocketTranslateLanguagesResult.DataBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            LogUtil.e("updateSelectedLangUI errordataList为空");
            return;
        }
        String audioTransIdArray = DidoUserManager.getInstance().getAudioTransLanguage();
        if (TextUtils.isEmpty(audioTransIdArray)) {
            //第一次默认展示
            mLeftLanguageName = dataList.get(1).getLanguageDesc();
            mRightLanguageName = dataList.get(0).getLanguageDesc();
            mLeftLanguageId = dataList.get(1).getId();
            mRightLanguageId = dataList.get(0).getId();
            asrLanguageCode = dataList.get(1).getLanguageCode();
            translateLanguageCode = dataList.get(0).getLanguageCode();
        } else {
            //非第一次
            int asrOldId = Integer.parseInt(audioTransIdArray.split("_")[0]);
            // Integer.parseInt throws NumberFormatException if a saved part is not a number.
            int translateOldId = Integer.parseInt(audioTransIdArray.split("_")[1]);

            SocketTranslateLanguagesResult.DataBean asrDataBean = getLangBeanByLanguageId(asrOldId,dataList);
            SocketTranslateLanguagesResult.DataBean translateDataBean = getLangBeanByLanguageId(translateOldId,dataList);

            // If either saved id is missing from the list, the names, ids and codes are left as
            // they were.
            if (asrDataBean != null && translateDataBean != null) {
                mLeftLanguageName = asrDataBean.getLanguageDesc();
                mRightLanguageName = translateDataBean.getLanguageDesc();
                mLeftLanguageId = asrDataBean.getId();
                mRightLanguageId = translateDataBean.getId();
                asrLanguageCode = asrDataBean.getLanguageCode();
                translateLanguageCode = translateDataBean.getLanguageCode();
            }
        }

        // Uses the freshly delivered list rather than the LiveData value for the native display
        // names.
        String leftLanguageText = getLanguageDisplayName(mLeftLanguageId, mLeftLanguageName, dataList);
        String rightLanguageText = getLanguageDisplayName(mRightLanguageId, mRightLanguageName, dataList);
        binding.tvRightLanguage.setText(rightLanguageText);
        binding.tvLeftLanguage.setText(leftLanguageText);
        binding.tvTopLang.setText(leftLanguageText);
        binding.tvBottomLang.setText(rightLanguageText);
    }

    /**
     * Linear search that returns the first entry with a matching id, or null when the list is
     * null, empty or has no match.
     */
    private SocketTranslateLanguagesResult.DataBean getLangBeanByLanguageId(int targetID,List<SocketTranslateLanguagesResult.DataBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        for (SocketTranslateLanguagesResult.DataBean dataBean : dataList) {
            if (dataBean.getId() == targetID) {
                return dataBean;
            }
        }
        return null;
    }

    /**
     * Passing 0 as the id means the lookup finds an entry by description, unless an entry has id
     * 0.
     */
    private String getLanguageDisplayName(String languageDesc) {
        return getLanguageDisplayName(0, languageDesc, commonViewModel.socketTranslateLanguagesMutableLiveData.getValue());
    }

    private String getLanguageDisplayName(int languageId, String languageDesc) {
        return getLanguageDisplayName(languageId, languageDesc, commonViewModel.socketTranslateLanguagesMutableLiveData.getValue());
    }

    private String getLanguageDisplayName(String languageDesc, List<SocketTranslateLanguagesResult.DataBean> languageBeans) {
        return getLanguageDisplayName(0, languageDesc, languageBeans);
    }

    /**
     * Returns the entry's native name when one is found and non-empty. Otherwise it returns the
     * description unchanged, including when the description is empty or the list is missing.
     */
    private String getLanguageDisplayName(int languageId, String languageDesc, List<SocketTranslateLanguagesResult.DataBean> languageBeans) {
        if (TextUtils.isEmpty(languageDesc) || languageBeans == null || languageBeans.isEmpty()) {
            return languageDesc;
        }
        SocketTranslateLanguagesResult.DataBean languageBean = getSelectedLanguageBean(languageId, languageDesc, languageBeans);
        if (languageBean == null || TextUtils.isEmpty(languageBean.getNativeLanguageName())) {
            return languageDesc;
        }
        return languageBean.getNativeLanguageName();
    }

    private SocketTranslateLanguagesResult.DataBean getSelectedLanguageBean(int languageId, String languageDesc) {
        return getSelectedLanguageBean(languageId, languageDesc, commonViewModel.socketTranslateLanguagesMutableLiveData.getValue());
    }

    /**
     * Matches by id first, then by exact description. Example: id -1 with description "English"
     * finds no id match and then returns the first entry whose description is "English".
     */
    private SocketTranslateLanguagesResult.DataBean getSelectedLanguageBean(int languageId, String languageDesc, List<SocketTranslateLanguagesResult.DataBean> languageBeans) {
        SocketTranslateLanguagesResult.DataBean languageBean = getLangBeanByLanguageId(languageId, languageBeans);
        if (languageBean != null) {
            return languageBean;
        }
        // Without a description or a list, no name fallback is attempted.
        if (TextUtils.isEmpty(languageDesc) || languageBeans == null || languageBeans.isEmpty()) {
            return null;
        }
        for (SocketTranslateLanguagesResult.DataBean bean : languageBeans) {
            if (bean != null && TextUtils.equals(bean.getLanguageDesc(), languageDesc)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Shows a centered tips dialog whose confirm button only dismisses it. The message text is not
     * set here.
     */
    private void showDeviceDisConnectedTipsDialog() {
        View view = View.inflate(this, R.layout.dialog_show_tips, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * True only when the last observed device state is Connected. A null state is ignored by the
     * observer, so the previous value stays.
     */
    private boolean isAiTranscriptionMode() {
        return calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected;
    }

    /**
     * True when the connection utility reports at least one paired device as connected. A null or
     * empty list means no device.
     */
    private boolean isSupportTTSVoiceByFirstFace() {
        List<BluetoothDevice> baseConnectedDevice = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
        return baseConnectedDevice != null && !baseConnectedDevice.isEmpty();
    }

    /**
     * Returns the flag last cached by initView or the playback callbacks, without querying devices
     * again.
     */
    private boolean isSupportTTSVoice() {
        return comeInDeviceStateIsConnected;
    }

    /**
     * Confirmation variant used by the language dialog: on confirm the pair is swapped and
     * applied.
     */
    private void showSwitchDialog() {
        showSwitchDialog(() -> {
            switchLanguageType();
            applyLanguageChange();
        });
    }

    /**
     * The action runs before the dialog closes, and a null action just dismisses. Cancel dismisses
     * without changes.
     */
    private void showSwitchDialog(Runnable afterCheckedAction) {
        View view = View.inflate(this, R.layout.dialog_clean, null);
        CommonDialog switchDialog = new CommonDialog(this, view);
        switchDialog.setWidth(R.dimen.dp_370);
        switchDialog.setGravity(Gravity.CENTER);
        switchDialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(com.calmevik.common.R.string.ai_si_13);
        TextView confirm = view.findViewById(R.id.btn_confirm);
        confirm.setText(com.calmevik.common.R.string.ai_si_14);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (afterCheckedAction != null) {
                    afterCheckedAction.run();
                }
                switchDialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                switchDialog.dismissDialog();
            }
        });
    }

    /**
     * Asks for microphone permission, then rechecks RECORD_AUDIO directly before starting. The
     * pending flag is set before binding so that recording starts either now, if the service is
     * already connected, or in onServiceConnected. startRecordAfterServiceConnected clears the
     * flag, so only the first of those two paths starts it.
     */
    private void showPermissionRequiresDialog() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                // The explicit check guards against the callback reporting a grant while the
                // system still reports RECORD_AUDIO as denied.
                if (ContextCompat.checkSelfPermission(SocketAudioTranslatingActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(getString(R.string.need_open_record_voice_permission));
                    return;
                }
                pendingStartRecordAfterServiceConnected = true;
                bindService();
                // mService is non-null only if an earlier binding has already connected.
                if (mService != null) {
                    startRecordAfterServiceConnected();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.need_open_record_voice_permission));
            }
        }, getString(R.string.ai_w_11));
    }


    /**
     * Reused across calls, so the confirm listener is replaced each time the dialog is shown.
     */
    DidoCommonDialog didoCommonDialog;

    /**
     * Confirm opens this app's system settings page. Cancel shows the permission toast and closes
     * the screen.
     */
    private void showWhyDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(SocketAudioTranslatingActivity.this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.need_open_record_voice_permission));
                finish();
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setMessage(getString(R.string.location_permission_go_to_settings), false);
        // Button labels are set from raw resource ids.
        didoCommonDialog.setConfirmTxt(getString(2132018655));
        didoCommonDialog.setCancelTxt(getString(2132018656));
    }

    /**
     * Opens the system details page for this app's package, where permissions can be changed.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Created once on first use and made non-cancelable, then reused for later uploads.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * Reached when a session passes 1.5 hours. It stops recording and playback, and if both text
     * views are empty it finishes at once. Otherwise it asks whether to save: the negative choice
     * finishes, and the positive choice requests discardSave when online.
     */
    private void showWorkTimeOutDialog() {
        stopRecordAndRecognize();
        String asrText = binding.etContent.getText().toString().trim();
        String translateText = binding.etContentTranslate.getText().toString().trim();
        // Text is trimmed first, so whitespace-only content counts as empty.
        if (TextUtils.isEmpty(asrText) && TextUtils.isEmpty(translateText)) {
            finishAndSendEvent();
            return;
        }

        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.ai_ms_01))
                .setMessage(getString(R.string.ai_ms_04))
                .setNegativeText(getString(R.string.ai_si_04))
                .setPositiveText(getString(R.string.ai_si_05))
                .setPanelHeightDp(233)
                .setPositiveTextColor(getColor(2131100888))
                .setCancelable(false)
                .setOnNegativeClick(this::finishAndSendEvent)
                .setOnPositiveClick(() -> {
                    // With no network the save request cannot be sent, so the screen reports the
                    // partial minute and closes.
                    if (NetworkUtil.isNetDisconnected(this)) {
                        ToastUtils.show(getString(R.string.network_disconnect_03));
                        finishAndSendEvent();
                    } else {
                        // Finishing happens later, in the RecordMode callback set in initView,
                        // once the discard succeeds.
                        socketAudioTranslateVM.discardSave();
                    }
                })
                .build()
                .show();
    }

    /**
     * 额度用完弹窗
     */
    private AppV2ActionDialog useOutDialog;
    /**
     * Shown when the time quota runs out. It returns if the activity is ending, defers while in
     * the background, and skips if the dialog is already showing. It then stops recording, tells
     * the server that playback and the session ended, and offers the VIP page or an exit, both of
     * which finish the screen.
     */
    private void showUseOutDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // onResume reads this flag and shows the dialog once the screen is visible again.
        if (!isActivityInForeground) {
            pendingShowUseOutDialog = true;
            return;
        }
        // The dismiss listener clears useOutDialog, so this check blocks only a second copy while
        // the first is open.
        if (useOutDialog != null && useOutDialog.isShowing()) {
            return;
        }
        // The pending flag is cleared only once the dialog will actually be built.
        pendingShowUseOutDialog = false;
        stopRecord();
        stopRecordAndRecognize();
        socketAudioTranslateVM.removeOnAudioPlaybackCompleteListener();
        socketAudioTranslateVM.destroyRecord();
        socketAudioTranslateVM.sendEventPlaySwitchData(false);
        socketAudioTranslateVM.sendEventFinishData();
        socketAudioTranslateVM.stopAndReleasePlayback();
        useOutDialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.ai_mine_model_each_01))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_041))
                .setPositiveText(getString(R.string.ai_mine_model_each_02))
                .setNegativeText(getString(R.string.ai_mine_model_each_011))
                .setPanelHeightDp(253)
                .setPositiveTextColor(getColor(2131100945))
                .setCancelable(false)
                .setOnDismissListener(dialog -> useOutDialog = null)
                .setOnPositiveClick(() -> {
                    FragmentContentActivity.enterVipPage(this);
                    finishAndSendEvent();
                })
                .setOnNegativeClick(this::finishAndSendEvent)
                .build();
        useOutDialog.show();
    }

    /**
     * Guards against posting a second timer chain.
     */
    private boolean isTimerRunning = false;
    /**
     * Recorded seconds in this screen. Pauses keep the count, and onDestroy resets it to zero.
     */
    private int seconds = 0;
    /**
     * Second at which the last full-minute quota report was sent. initRecord aligns it down to a
     * whole minute.
     */
    private int lastQuotaReportAtSecond = 0;
    /**
     * One tick: it queues the clock update on the handler, starts a background ping and checks for
     * stalled audio.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(MyHandler.TIMER_TAG);
            checkNet();
            checkRecorderIsRunning();
        }
    };

    /**
     * Posts the first tick after one second. Later ticks are reposted by updateTimer.
     */
    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            myHandler.postDelayed(timerRunnable, 1000);
        }
    }

    /**
     * Removes a pending tick. A TIMER_TAG message already in the queue is not removed by this.
     */
    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Advances the clock by one second. It reports a full minute every 60 seconds, stops on
     * exhausted quota, shows HH:mm:ss, publishes the count to the view model, and stops after 1.5
     * hours. Otherwise it schedules the next tick.
     */
    private void updateTimer() {
        seconds++;
        //每累计1分钟（唯一消费点：避免重复消费同一分钟）。
        if (seconds > 0 && seconds % 60 == 0 && lastQuotaReportAtSecond != seconds) {
            // Example: at 120 seconds this sends 60 and records 120, so a second tick at 120
            // cannot report it again.
            socketAudioTranslateVM.sendReportQuotaSecondsEvent(60);
            lastQuotaReportAtSecond = seconds;
        }

        // The quota check is skipped until the quota result and its data have loaded.
        Pair<Boolean, UserQuotaResult> quotaPair = viewModel.isUsableLiveData.getValue();
        if (quotaPair != null && quotaPair.second != null) {
            UserQuotaResult.DataBean data = quotaPair.second.getData();
            if (data != null) {
                //总额度 -已用额度 - 这次已经用了的 <0  就停止录音，弹出对话框
                int totalSeconds = data.getSyncTranslateTotalSeconds();
                int usedSeconds = data.getSyncTranslateUsedSeconds();
                // A negative total skips the check. Example: total 600 and used 550 give 600 - 51
                // - 550 = -1 at second 51, which opens the quota dialog and stops the tick chain.
                if (totalSeconds >= 0 && (totalSeconds - seconds - usedSeconds < 0)) {
                    showUseOutDialog();
                    return;
                }
            }
        }

        // Formats the elapsed milliseconds in UTC so no time-zone offset is added. Example: 3725
        // seconds shows as 01:02:05.
        String formattedTime = DateUtil.getDateToString(seconds * 1000, "HH:mm:ss", "UTC");
        binding.includeBottom.tvTimer.setText(formattedTime);
        //录音计时事件回传
        socketAudioTranslateVM.currentRecordTime_seconds = seconds;

        // 单次录音时长最长1.5小时
        if (seconds > (double) 60 * 60 * 1.5) {
            // The limit is 5400 seconds, so this branch runs at the tick showing 5401 and ends the
            // tick chain.
            stopRecord();
            showWorkTimeOutDialog();
            return;
        }
        // Reposting here keeps the timer running one second at a time.
        myHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * 间隔检测网络状态
     */
    private void checkNet() {
        //检测网络状况与网络延时
        new Thread(() -> {
            // Runs on a new thread each tick so the ping does not block the UI thread.
            long pingTime = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + pingTime);
            // Counts ticks whose ping is over 260 ms. The counter returns to 0 after it passes 5.
            if(pingTime > 260) {
                times_tag++;
            }
            // The counter is written from these background threads without synchronization.
            if (times_tag > 5) times_tag = 0;
        }).start();
    }

    /**
     * Holds the first stalled check, so a restart needs two stalled ticks in a row.
     */
    private boolean setRecordIsStop = false;
    /**
     * 间隔检测录音服务状态
     */
    private void checkRecorderIsRunning() {
        // Nothing is done unless recording is on and no audio chunk has arrived in the last 4
        // seconds.
        boolean selected = binding.includeBottom.ivAudioPlay.isSelected();//判断是否开启录音
        boolean hasAudioData = System.currentTimeMillis() - lastAudioData < 4 * 1000;//最近4秒内是否收到数据
        if (!selected || hasAudioData) {
            return;
        }
        // On a second stalled tick the recorder is re-initialized through initRecord. A first
        // stalled tick only sets the flag.
        if (setRecordIsStop) {
            LogUtil.e("test===>开启录音但检测到未推流，重新开启录音initAiUiRecord");
            initRecord();
            setRecordIsStop = false;
        } else {
            setRecordIsStop = true;
            LogUtil.e("test===>开启录音但检测到未推流，关闭录音stopRecord");
        }
    }

    /**
     * 将翻译结果放到UI上
     *
     * @param result 翻译内容
     * @param type   更新的状态（2 是定性，需要更新；0 是追加）
     * @param view   显示的控件
     */
    private void appendOrReplaceLastModificationText(String result, int type, AutoScrollTextView view) {
        LogUtil.d("test======>type:" + type + " result:" + result);
        // Type 2 commits the text: it adds a blank line, replaces the in-progress part and resets
        // the view's index. Type 0 appends when the view has no in-progress start (lastStartIndex
        // -1) and otherwise replaces that part. Example: interim "Hel" appends, interim "Hello"
        // replaces it, and final "Hello there" replaces it and ends the paragraph.
        if (type == 2) {
            result += "\n\n";
        }
        boolean shouldAppend = type == 0;
        boolean shouldResetIndex = type == 2;
        // Any type other than 0 or 2 takes the replace branch without resetting the index.
        if (shouldAppend && view.lastStartIndex == -1) {
            view.appendText(result);
        } else {
            view.replaceLastModification(result);
            if (shouldResetIndex) {
                view.resetIndex();
            }
        }
    }

    /**
     * Used for the recognition view, which scrolls to the end after each update.
     */
    private void setResultToUI(String result, int type, AutoScrollTextView view) {
        appendOrReplaceLastModificationText(result, type, view);
        view.scrollToBottom();
    }

    /**
     * Used for the translation view. It scrolls to the bottom only while the speaker is off,
     * leaving scrolling to onPlaybackStart when audio plays.
     */
    private void setResultToUIUnScroll(String result, int type, AutoScrollTextView view) {
        appendOrReplaceLastModificationText(result, type, view);
        // getValue is unboxed, so audioIsOpen must hold a value. initView sets it before any text
        // can arrive.
        if (!socketAudioTranslateVM.audioIsOpen.getValue()) {
            view.scrollToBottom();
        }
    }

    /**
     * Latency counter updated by checkNet's background threads.
     */
    private int times_tag = 0;
    private boolean isRecording = false;
    /**
     * Set before binding the service and cleared on the first start, so the two start paths run
     * initRecord once.
     */
    private boolean pendingStartRecordAfterServiceConnected = false;
    /**
     * Latest recognition text without the committed paragraphs. The handler translates it.
     */
    private String asrNoSplicingResult = "";
    /**
     * Starts recording only if a start is still pending, then clears the flag first so a second
     * call does nothing.
     */
    private void startRecordAfterServiceConnected() {
        if (!pendingStartRecordAfterServiceConnected) {
            return;
        }
        pendingStartRecordAfterServiceConnected = false;
        initRecord();
    }

    /**
     * Aligns the quota marker to the current whole minute, so after a pause the next report waits
     * for the next full minute. Example: seconds 130 sets 120. It then turns recognition on,
     * resends the init payload and speaker state, starts the recorder, marks the button and starts
     * the timer.
     */
    private void initRecord() {
        EngineConstants.saveAudio = false;
        // Integer division drops the partial minute: 130 / 60 * 60 = 120.
        lastQuotaReportAtSecond = (seconds / 60) * 60;
        socketAudioTranslateVM.sendEventAsrSwitchData(true);
        socketAudioTranslateVM.sendEventInitJsonData();
        boolean audioIsOpenValue = socketAudioTranslateVM.audioIsOpen.getValue();
        LogUtil.d("test=====>audioIsOpen2:" + audioIsOpenValue);
        socketAudioTranslateVM.sendPutPlayingData(audioIsOpenValue);
        socketAudioTranslateVM.initRecorder();
        binding.includeBottom.ivAudioPlay.setSelected(true);
        socketAudioTranslateVM.audioPlaySelectLiveData.setValue(true);
        startTimer();
    }

    /**
     * Turns recognition off on the server, stops playback and the recorder, clears the button and
     * pause state, and pauses the timer.
     */
    private void stopRecord() {
        if(socketAudioTranslateVM != null) {
            socketAudioTranslateVM.sendEventAsrSwitchData(false);
            socketAudioTranslateVM.stopAndReleasePlayback();
            socketAudioTranslateVM.destroyRecord();
        }
        binding.includeBottom.ivAudioPlay.setSelected(false);
        socketAudioTranslateVM.audioPlaySelectLiveData.setValue(false);

        pauseTimer();
    }

    /**
     * 停止录音与播放
     */
    private void stopRecordAndRecognize() {
        // Unlike stopRecord, this leaves the record button selected. showSureQuitDialog uses that
        // to decide whether to resume.
        if (socketAudioTranslateVM != null) {
            socketAudioTranslateVM.destroyRecord();
            socketAudioTranslateVM.sendEventPlaySwitchData(false);
            socketAudioTranslateVM.stopAndReleasePlayback();
        }
    }

    /**
     * Intercepts every back press, including the back button's onBackPressed call, and routes it
     * to the quit confirmation.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showSureQuitDialog();
        }
    };

    /**
     * Stops the recorder and playback and pauses the timer. If nothing was transcribed or
     * translated, it finishes at once. Otherwise it asks: confirm finishes, and cancel restarts
     * recording if the button is still selected.
     */
    private void showSureQuitDialog() {
        stopRecordAndRecognize();
        pauseTimer();
        String asrText = binding.etContent.getText().toString().trim();
        String translateText = binding.etContentTranslate.getText().toString().trim();
        // Both views are trimmed, so whitespace-only text counts as no content.
        if (TextUtils.isEmpty(asrText) && TextUtils.isEmpty(translateText)) {
            finishAndSendEvent();
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.cd_sleep_78))
                .setMessage("")
                .setPositiveText(getString(2132018655))
                .setNegativeText(getString(2132018656))
                .setPanelHeightDp(215)
                .setOnNegativeClick(() -> {
                    // The button stays selected after stopRecordAndRecognize, so this resumes a
                    // session that was recording before back was pressed.
                    if (binding.includeBottom.ivAudioPlay.isSelected()) {
                        showPermissionRequiresDialog();
                    }
                })
                .setOnPositiveClick(this::finishAndSendEvent)
                .build()
                .show();
    }

    /**
     * Single-button dialog shown when the speaker is toggled without a connected device.
     */
    private void showUnSupportTTSDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.calmevik.common.R.string.ai_si_12))
                .setMessage("")
                .setPositiveText(getString(com.calmevik.common.R.string.app_if_6))
                .setPositiveTextColor(getColor(2131100945))
                .setSingleAction(true)
                .setPanelHeightDp(220)
                .build()
                .show();
    }


    /**
     * Routes clicks from the main layout and the bottom bar by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                // Goes through the back dispatcher, so the quit confirmation shows.
                onBackPressed();
            } else if (id == R.id.shadow_layout_top) {
                isShowLanguageDialogLeft = true;
                showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName));
            } else if (id == R.id.shadow_layout_bottom) {
                isShowLanguageDialogLeft = false;
                showLanguageDialog(SHOW_TRANSLATE_LANGUAGE_DIALOG, getSelectedLanguageBean(mRightLanguageId, mRightLanguageName));
            } else if (id == R.id.iv_switch) {
                // The swap button swaps, relabels and resends the init payload with loading.
                // Unlike applyLanguageChange, it does not stop current playback.
                switchLanguageType();
                updateSwitchLanguageUI();
                resetSpeakingScene();
                socketAudioTranslateVM.sendEventInitJsonData();
                showMyLoadingDialog(getString(R.string.loading_init_data_02));
            } else if (id == R.id.iv_audio_play) {
                // The selected state is written to the view model before toggling: selected stops
                // recording, and unselected starts the permission-to-record flow.
                boolean isSelected = binding.includeBottom.ivAudioPlay.isSelected();
                socketAudioTranslateVM.audioPlaySelectLiveData.setValue(isSelected);
                if (isSelected) {
                    stopRecord();
                } else {
                    showPermissionRequiresDialog();
                }
            } else if (id == R.id.iv_info) {
                showAITranslateVideoDialogFragment();
            } else if (id == R.id.shadow_switch_voice) {
                // The speaker toggles only while comeInDeviceStateIsConnected is true. Otherwise
                // an explanation dialog is shown. If audio was on, local playback stops either
                // way.
                boolean isOpen = socketAudioTranslateVM.audioIsOpen.getValue();
                if (comeInDeviceStateIsConnected) {
                    socketAudioTranslateVM.audioIsOpen.setValue(!isOpen);
                } else {
                    showUnSupportTTSDialog();
                }
                if (isOpen) {
                    socketAudioTranslateVM.stopAndReleasePlayback();
                }
            }
        }
    }

    /**
     * Opens the help dialog fragment on a black background using the translate-video dialog style.
     */
    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment fragment = AITranslateVideoDialogFragment.newInstance(5,R.style.style_ai_translate_video_dialog,true);
        fragment.setOutStyleResId(R.style.style_ai_translate_video_dialog);
        fragment.setBlackBg(true);
        fragment.showDialog(this);
    }

    // ServiceConnection

    MagicVoiceRecordService mService;
    private boolean isBind = false;
    /**
     * On connect, it stores the service, promotes it to a foreground notification pointing at this
     * activity, and starts a pending recording. On disconnect, the reference and the bound flag
     * are cleared so the next permission flow binds again.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder servicer) {
            //获取录音服务对象
            mService = ((MagicVoiceRecordService.MagicVoiceRecordBinder)servicer).getService();
            KLog.d("onServiceConnected");
            // Done before recording starts, so capture runs inside a foreground service.
            mService.startServiceForegroundNotification(SocketAudioTranslatingActivity.class);
            startRecordAfterServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing isBind here lets bindService bind again later.
            KLog.d("onServiceDisconnected");
            mService = null;
            isBind = false;
        }
    };

    /**
     * Unbinds only if a bind succeeded, then always stops the service so it does not outlive the
     * screen.
     */
    private void unBindService() {
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            mService = null;
        }
        // Runs even when not bound, because bindService may have started the service in the
        // foreground first.
        stopService(new Intent(this, MagicVoiceRecordService.class));
    }

    /**
     * Returns if already bound. Otherwise it starts the service in the foreground when it is not
     * running, so it stays alive beyond the binding, then binds with auto-create. isBind records
     * whether the bind call succeeded.
     */
    private void bindService() {
        if (isBind) return;
        Intent intent = new Intent(this, MagicVoiceRecordService.class);
        // Skipping a running service avoids a second start command.
        if (!ServiceUtils.isServiceRunning(MagicVoiceRecordService.class)) {
            startForegroundService(intent);
        }
        // A false result leaves isBind false, so the next permission flow tries again.
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = "+isBind);
    }

    /**
     * 初始化后的再次确认
     * */

    private void showTimeReCheckSocketDialog() {
        try {
            // 延迟5秒检查 socket 是否已连接
            binding.getRoot().postDelayed(() -> {
                    // Five seconds after initView, a connected socket means no dialog.
                    if (socketAudioTranslateVM.isSocketConnected()) {
                        return;
                    }
                    showSocketUnConnectDialog();
            }, 5000);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Non-cancelable dialog whose only button closes the screen directly, without the
     * partial-minute report that finishAndSendEvent sends.
     */
    private void showSocketUnConnectDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SocketAudioTranslatingActivity currentActivity = this;
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.ai_si_11))
                .setPositiveText(getString(2132018655))
                .setPanelHeightDp(230)
                .setSingleAction(true)
                .setOnPositiveClick(() -> {
                    // The activity is captured in a local so the lambda calls finish on it
                    // explicitly.
                    currentActivity.finish();
                })
                .setCancelable(false)
                .build()
                .show();
    }

    private void setupBluetooth() {

    }

    private void stopBluetoothSco() {
    }
}
