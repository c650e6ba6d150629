/*
 * Runs a live call transcription screen. It binds RTASRService, which opens an SPP link to the
 * paired device. Once that link is up, it starts streamed recognition and asks the device to push
 * audio. Each pushed chunk, received as event 999999, updates the waveform and the timer, and
 * re-arms a two-second timeout that stops recording when pushes cease. RTASRManager returns short
 * original and translated fragments, which are folded into two LiveData row lists in
 * CallingRecordingViewModel. A new row starts once a row holds more than SECTION_TAG final
 * fragments. Saving converts the PCM file to WAV and starts an upload; the returned path triggers
 * merging both lists by index, inserting the call record and opening its details screen.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Rational;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.adapter.CallingRecorderAdapter;
import com.fenmelor.calmevik.adapter.CallingRecorderWhiteTextAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.databinding.ActivityCallingRecordingBinding;
import com.fenmelor.calmevik.floatingwindow.FloatingRecordingService;
import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.fenmelor.calmevik.service.RTASRService;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.ui.translate.AiTranslateAudioViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.TimeUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.rtasr_wss.RTASRShorResultBean;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.AudioUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.socks.library.KLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RTASRManager listener: the short-result callbacks build the transcript, while the
 * full-result callbacks are left empty.
 */
public class CallingRecordingActivity extends BaseActivity implements RTASRManager.OnRTASRResultListener {

    /**
     * Starting buffer that concatenateByteArrays places before new data. It begins empty, so a
     * concatenation copies only the new bytes.
     */
    static byte[] mDACData = new byte[0];
    /**
     * Shared by the save, why and permission-explain dialogs. Each show call replaces its listener
     * and texts, so whichever dialog was shown last decides what confirm and cancel do.
     */
    DidoCommonDialog didoCommonDialog;
    private MyHandler myHandler;
    private CallReceiver callReceiver;
    private ActivityCallingRecordingBinding binding;
    /**
     * Both adapters are CallingRecorderAdapter. setTranslateContext(false) marks the original-text
     * one and setTranslateContext(true) the translation one; the white-text pair below follows the
     * same split.
     */
    private CallingRecorderAdapter topAdapter, bottomAdapter;
    private CallingRecorderWhiteTextAdapter topWhiteTextAdapter, bottomWhiteTextAdapter;
    private final boolean isGetDACDataFromBLE = false;
    private StringBuffer rtasrResultBuffer = new StringBuffer();
    private StringBuffer rtasrTranslateResultBuffer = new StringBuffer();
    private AiUiViewModel aiUiViewModel;
    private LoadingDialog mLoadingDialog;
    private RTASRService.MyBinder mBinder;
    private RecorderUIViewModel viewModel;
    private CallingRecordingViewModel callingRecordingViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    private String mPhoneNumber = "";
    private AiTranslateAudioViewModel mAiTranslateViewModel;

    private RTASRManager rtasrManager;
    /**
     * A row is closed when the count of final (type 0) fragments goes above this value, so on the
     * sixth fragment.
     */
    private final int SECTION_TAG = 5;//翻译中英文分割
    /**
     * Counts type 0 fragments in the current row and is reset to 0 when the row closes. A value of
     * 0 also marks that the next fragment begins a new row, which enables the punctuation
     * carry-over.
     */
    private int mRTASRShortResultTag = 0;//记录原文数据的区段
    /**
     * Holds the text of all type 0 fragments of the current original row. It is cleared together
     * with the counter.
     */
    private StringBuffer type_0_data = new StringBuffer();//记录原文中英文数据

    private int mRTASRTranslateShortResultTag = 0;//记录翻译文数据的区段
    /**
     * Mirror of type_0_data for the translation row list. It is cleared when
     * mRTASRTranslateShortResultTag resets.
     */
    private StringBuffer type_0_translate_data = new StringBuffer();//记录翻译文中英文数据

    /**
     * Enabled from construction, so every system back press is routed to showSaveDataDialog, which
     * stops recording and then either finishes or asks whether to save.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEnabled()) {
                showSaveDataDialog();
            }
        }
    };

    /**
     * These defaults are replaced by initRecorderParam during onCreate and written back in
     * onDestroy, so choices persist between sessions.
     */
    private String asrLanguage = "cn";
    private int asrLanguageType = 1;
    private String translateLanguage = "en";
    private boolean isTranslate = false;
    /**
     * Set to true only when the speaking language is "cn" with a type other than 2. It is passed
     * to the translation dialog, and the switch and language handlers read it to decide whether to
     * force "cn" as the target.
     */
    private boolean translateLanguageUnable = true;

    /**
     * Entry point that starts the screen only when Constant.isFullCloudSpace is set; otherwise it
     * shows a toast and returns. The intent may carry a "callingPhone" extra, which initData
     * reads.
     */
    public static void startCallingRecordingActivity(Activity activity, Intent intent) {
        if (!com.calmevik.common.util.Constant.isFullCloudSpace) {
            ToastUtils.show(activity, 2132018036);
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread, so it can touch views and the handler directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap commonMessageWrap) {
        switch (commonMessageWrap.getEventCode()) {
            // Starts recording only if RECORD_AUDIO is granted. initAiUiRecord itself also returns
            // early without a bound service or an SPP connection.
            case 8005:
                LogUtil.i(TAG + "test===》收到反馈：SPP已连接消息，启动 initAiUiRecord");
                if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                    initAiUiRecord();
                }
                break;
            case 8004:
                LogUtil.i(TAG + "test===》收到反馈：SPP已断开，停止运行 stopRecord");
                stopRecord();
                break;
            // Each audio chunk removes the pending timeout and posts a new one 2000 ms out.
            // Recording therefore stops only after two seconds without any chunk, and startTimer
            // does nothing while the timer is already running.
            case 999999:
                myHandler.removeMessages(MyHandler.BUFFER_PUSH_TIMEOUT);
                myHandler.sendEmptyMessageDelayed(MyHandler.BUFFER_PUSH_TIMEOUT, 2000);//使用 Handler 设置波形超时停止运行
                setAudioData((byte[]) commonMessageWrap.getObject());
                startTimer();
                break;
            default:
                break;
        }
    }


    /**
     * Swaps between the full layout and the compact picture-in-picture layout. Both live in the
     * same binding, so transcript data is shared.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            binding.llRoot.setVisibility(View.GONE);
            binding.llRootPip.setVisibility(View.VISIBLE);
        } else {
            binding.llRoot.setVisibility(View.VISIBLE);
            binding.llRootPip.setVisibility(View.GONE);
        }
    }

    // 进入画中画模式的方法
    private void enterPipMode() {
        // 创建一个 Rational 对象，表示画中画窗口的宽高比
        Rational aspectRatio = new Rational(16, 9);

        // 获取 PictureInPictureParams 对象
        PictureInPictureParams.Builder paramsBuilder = new PictureInPictureParams.Builder();
        // The 16:9 ratio (about 1.78) lies inside the range of aspect ratios the platform accepts
        // for picture-in-picture windows.
        paramsBuilder.setAspectRatio(aspectRatio);

        // 启动画中画模式
        enterPictureInPictureMode(paramsBuilder.build());
    }

    /**
     * Returns true for any character that is not whitespace, a letter or a digit. For example ','
     * and '？' give true, while 'a', '5' and ' ' give false; symbols such as '$' also count. The
     * isLetter test adds nothing beyond isLetterOrDigit.
     */
    public static boolean isPunctuation(char c) {
        return !Character.isWhitespace(c) && !Character.isLetterOrDigit(c) && !Character.isLetter(c);
    }

    /**
     * Rebroadcasts every fragment as event 999997 with flag 0 for original text; the translation
     * callback uses flag 1. Type 0 fragments are committed to type_0_data. Other types only
     * preview in the last row, as committed text plus the fragment. The row list is then updated
     * and both transcript views scroll to the end.
     */
    @Override
    public void onRTASRShortResult(String srcText, int type) {
        EventBusUtil.postMessage(new CommonMessageWrap(999997, new RTASRShorResultBean(srcText, type, 0)));
        if (type == 0) {
            List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordContentListDTOMutableLiveData.getValue();
            // When a new row has just started and an earlier row exists, a leading punctuation
            // mark is moved onto the end of the previous row. For example, previous "你好" with
            // fragment "，今天" becomes "你好，" and the fragment "今天".
            if (callRecorderContentListDTOList.size() > 1 && mRTASRShortResultTag == 0) {
                String subText = srcText.substring(0, 1);
                if (isPunctuation(subText.charAt(0))) {
                    callRecorderContentListDTOList.get(callRecorderContentListDTOList.size() - 2).setOriginalContent(callRecorderContentListDTOList.get(callRecorderContentListDTOList.size() - 2).getOriginalContent() + subText);
                    srcText = srcText.substring(1);
                }
            }
            type_0_data.append(srcText);
            mRTASRShortResultTag++;
        }
        // Read again because the block above may have changed the previous row in this same list
        // object.
        List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordContentListDTOMutableLiveData.getValue();

        // On the sixth committed fragment, the last row is replaced with the full buffered text
        // and an empty row is appended for the next segment. The buffer and counter are then
        // reset.
        if (mRTASRShortResultTag > SECTION_TAG) {
            callRecorderContentListDTOList.set(callRecorderContentListDTOList.size() - 1, new InsertRecorderContentRequest.CallRecordContentListDTO(type_0_data.toString(), "", TimeUtil.formatTimestamp(System.currentTimeMillis())));
            callRecorderContentListDTOList.add(new InsertRecorderContentRequest.CallRecordContentListDTO("", "", TimeUtil.formatTimestamp(System.currentTimeMillis())));

            // postValue can be called from any thread and delivers to observers on the main
            // thread; observers receive only the latest posted value.
            callingRecordingViewModel.callRecordContentListDTOMutableLiveData.postValue(callRecorderContentListDTOList);

            type_0_data.delete(0, type_0_data.length());
            mRTASRShortResultTag = 0;
        } else {

            // Handles the first result of a session by creating a list with one row holding
            // whatever is buffered. For a non-final first fragment, that row is empty.
            if (callRecorderContentListDTOList == null || callRecorderContentListDTOList.size() == 0) {
                callRecorderContentListDTOList = new ArrayList<>();
                String tmpData = type_0_data.toString();
                callRecorderContentListDTOList.add(new InsertRecorderContentRequest.CallRecordContentListDTO(tmpData, "", TimeUtil.formatTimestamp(System.currentTimeMillis())));

            } else {

                String oriData = "";
                // Avoids doubling the text: a type 0 fragment was already appended, so the buffer
                // alone is shown. A preview fragment is shown after the buffer, for example buffer
                // "你好" and fragment "世界" give "你好世界". A preview that is already a substring of the
                // buffer is not added.
                if (type_0_data.toString().contains(srcText) && type_0_data.length() != 0) {
                    oriData = type_0_data.toString();
                } else {
                    oriData = type_0_data.toString() + srcText;
                }
                callRecorderContentListDTOList.set(callRecorderContentListDTOList.size() - 1, new InsertRecorderContentRequest.CallRecordContentListDTO(oriData, "", TimeUtil.formatTimestamp(System.currentTimeMillis())));
            }

            callingRecordingViewModel.callRecordContentListDTOMutableLiveData.postValue(callRecorderContentListDTOList);

        }

        // Copied into a local so the lambda captures an effectively final reference to the list
        // used above.
        List<InsertRecorderContentRequest.CallRecordContentListDTO> finalList = callRecorderContentListDTOList;
        // Posted so the scroll runs after the current main-thread work. Both the full view and the
        // picture-in-picture view are scrolled to the last row.
        binding.getRoot().post(() -> {
            binding.rvCallingRecord.scrollToPosition(finalList.size() - 1);
            binding.rvCallingRecordPic.scrollToPosition(finalList.size() - 1);
        });
    }

    /**
     * Same row logic as onRTASRShortResult, but fills translatedContent and uses the translation
     * list and counters. Rows of the two lists are later paired by index when saving.
     */
    @Override
    public void onRTASRTranslateShortResult(String srcText, int type) {
        EventBusUtil.postMessage(new CommonMessageWrap(999997, new RTASRShorResultBean(srcText, type, 1)));
        if (type == 0) {
            List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordTranslateContentListDTOMutableLiveData.getValue();
            if (callRecorderContentListDTOList.size() > 1 && mRTASRTranslateShortResultTag == 0) {
                String subText = srcText.substring(0, 1);
                if (isPunctuation(subText.charAt(0))) {
                    callRecorderContentListDTOList.get(callRecorderContentListDTOList.size() - 2).setTranslatedContent(callRecorderContentListDTOList.get(callRecorderContentListDTOList.size() - 2).getTranslatedContent() + subText);
                    srcText = srcText.substring(1);
                }
            }
            type_0_translate_data.append(srcText);
            mRTASRTranslateShortResultTag++;
        }
        List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordTranslateContentListDTOMutableLiveData.getValue();

        if (mRTASRTranslateShortResultTag > SECTION_TAG) {
            callRecorderContentListDTOList.set(callRecorderContentListDTOList.size() - 1, new InsertRecorderContentRequest.CallRecordContentListDTO("", type_0_translate_data.toString(), TimeUtil.formatTimestamp(System.currentTimeMillis())));
            callRecorderContentListDTOList.add(new InsertRecorderContentRequest.CallRecordContentListDTO("", "", TimeUtil.formatTimestamp(System.currentTimeMillis())));

            callingRecordingViewModel.callRecordTranslateContentListDTOMutableLiveData.postValue(callRecorderContentListDTOList);
            type_0_translate_data.delete(0, type_0_translate_data.length());
            mRTASRTranslateShortResultTag = 0;
        } else {

            if (callRecorderContentListDTOList == null || callRecorderContentListDTOList.size() == 0) {
                callRecorderContentListDTOList = new ArrayList<>();
                String tmpData = type_0_translate_data.toString();
                callRecorderContentListDTOList.add(new InsertRecorderContentRequest.CallRecordContentListDTO("", tmpData, TimeUtil.formatTimestamp(System.currentTimeMillis())));
            } else {
                String oriData = "";
                if (type_0_translate_data.toString().contains(srcText) && type_0_translate_data.length() != 0) {
                    oriData = type_0_translate_data.toString();
                } else {
                    oriData = type_0_translate_data.toString() + srcText;
                }
                callRecorderContentListDTOList.set(callRecorderContentListDTOList.size() - 1, new InsertRecorderContentRequest.CallRecordContentListDTO("", oriData, TimeUtil.formatTimestamp(System.currentTimeMillis())));
            }
            callingRecordingViewModel.callRecordTranslateContentListDTOMutableLiveData.postValue(callRecorderContentListDTOList);
        }

        List<InsertRecorderContentRequest.CallRecordContentListDTO> finalList = callRecorderContentListDTOList;
        binding.getRoot().post(() -> {
            binding.rvTranslateCallingRecord.scrollToPosition(finalList.size() - 1);
            binding.rvTranslateCallingRecordPic.scrollToPosition(finalList.size() - 1);
        });
    }

    /**
     * Starts the service before binding, so it keeps running independently of the binding until
     * onDestroy calls stopService.
     */
    protected void initDeviceRTASRServiceConnect() {
        Intent startIntent = new Intent(this, RTASRService.class);
        RTASRServiceConnection connection = new RTASRServiceConnection();

        startService(startIntent);
        bindService(startIntent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initObserver();
        myHandler = new MyHandler(new WeakReference<>(this));
        initRecordPath();
        OpusFileManage.getInstance().initEncodePcmStream();
        deleteUnUserAudioFile();

        showPermissionRequiresOnlyDialog();

        rtasrManager = RTASRManager.getInstance();
        rtasrManager.setOnRTASRResultListener(this);

        setRTASRConfig();

        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    private void deleteUnUserAudioFile() {
        File file = new File(SystemRecorder.saveRecordPath);
        if (file.exists()) {
            file.delete();
            SystemRecorder.saveRecordAudioTimeSnippet = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all handler messages first keeps the timer and the timeout from touching views
        // after destruction.
        myHandler.removeCallbacksAndMessages(null);
        stopRecord();
        deleteUnUserAudioFile();
        rtasrManager.clearData();

        // Persists the language and translation choices so that initRecorderParam restores them
        // next time.
        DidoUserManager.getInstance().saveRecorderParameterBean(new RecorderParameterBean(
                asrLanguage,
                asrLanguageType,
                translateLanguage,
                isTranslate,
                translateLanguageUnable));
        stopService(new Intent(CallingRecordingActivity.this, RTASRService.class));
        destroyReceiver();
    }

    @Override
    public void onRTASRResult(String substring, StringBuffer resultBuffer) {
    }

    @Override
    public void onRTASRTranslateResult(String substring, StringBuffer resultBuffer) {
    }

    /**
     * The device, recorder, AiUi and translate view models are scoped to the application, so they
     * are shared with other screens and keep their values after this activity ends.
     * CallingRecordingViewModel is scoped to this activity, so each session starts with empty
     * transcript lists.
     */
    private void initBinding() {
        binding = ActivityCallingRecordingBinding.inflate(getLayoutInflater());
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        callingRecordingViewModel = new ViewModelProvider(this).get(CallingRecordingViewModel.class);
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(RecorderUIViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        mAiTranslateViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiTranslateAudioViewModel.class);

        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);

        topAdapter = new CallingRecorderAdapter();
        topAdapter.setTranslateContext(false);
        bottomAdapter = new CallingRecorderAdapter();
        bottomAdapter.setTranslateContext(true);

        topWhiteTextAdapter = new CallingRecorderWhiteTextAdapter();
        topWhiteTextAdapter.setTranslateContext(false);
        bottomWhiteTextAdapter = new CallingRecorderWhiteTextAdapter();
        bottomWhiteTextAdapter.setTranslateContext(true);

        binding.setVm(callingRecordingViewModel);
        binding.setAdapter1(topAdapter);
        binding.setAdapter2(bottomAdapter);
        binding.setAdapter3(topWhiteTextAdapter);
        binding.setAdapter4(bottomWhiteTextAdapter);

        binding.setLayoutManager1(new LinearLayoutManager(this));
        binding.setLayoutManager2(new LinearLayoutManager(this));
        binding.setLayoutManager3(new LinearLayoutManager(this));
        binding.setLayoutManager4(new LinearLayoutManager(this));

        mBinding = binding;
    }

    private void initView() {
    }

    /**
     * Also updates isTranslate, which is persisted in onDestroy. It shows or hides both
     * translation lists together.
     */
    private void updateIsTranslateUI(boolean isTran) {
        isTranslate = isTran;
        if (isTran) {
            binding.rvTranslateCallingRecord.setVisibility(View.VISIBLE);
            binding.rvTranslateCallingRecordPic.setVisibility(View.VISIBLE);
        } else {
            binding.rvTranslateCallingRecord.setVisibility(View.GONE);
            binding.rvTranslateCallingRecordPic.setVisibility(View.GONE);
        }
    }

    /**
     * Language lists load asynchronously and arrive through initObserver. If the intent has no
     * phone number, the device is asked for it, and its reply arrives as a notification whose
     * second byte is 0x55.
     */
    private void initData() {
        viewModel.getASRLanguageList();
        viewModel.getCallTranslationLanguageList();
        initRecorderParam();
        mPhoneNumber = getIntent().getStringExtra("callingPhone");
        if (mPhoneNumber != null && !mPhoneNumber.isEmpty()) {
            LogUtil.d("test==>当前通话号码：" + mPhoneNumber);
            updateTextViewTitle();
        } else {
            getPhoneNumberFromDevice();
        }

        // Sends AA540102 to the device. Notifications whose second byte is 0x54 are handled by
        // getCurrentPushState.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA540102");
    }

    private void initRecorderParam() {
        RecorderParameterBean bean = DidoUserManager.getInstance().getRecorderParameterBean();
        asrLanguage = bean.getAsrLanguage();
        asrLanguageType = bean.getAsrLanguageType();
        translateLanguage = bean.getTranslateLanguage();
        isTranslate = bean.isTranslate();
        translateLanguageUnable = bean.isTranslateLanguageUnable();
    }

    /**
     * The first entry whose code equals asrLanguage sets the label. If none matches, the label
     * keeps its previous text.
     */
    private void updateTvSpeakingLanguageUI(List<CallTranslationLanguageListResult.DataDTO> dataDTOS) {
        for (CallTranslationLanguageListResult.DataDTO dto : dataDTOS) {
            if (dto.getLanguageCode().equals(asrLanguage)) {
                binding.tvSpeakingLanguage.setText(dto.getLanguageName());
                break;
            }
        }
    }

    private void initObserver() {
        viewModel.ASRLanguageMutableLiveData.observe(this, data -> {
            if (data != null) {
                updateTvSpeakingLanguageUI(data);
            }
        });

        // One shared loading dialog follows the translate view model's loading flag.
        mAiTranslateViewModel.isLoading.observe(this, isLoading -> {
            if (isLoading) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        // Fires when the upload returns a path; an empty path is ignored. Each original row i
        // takes translatedContent from translation row i only if that row exists and is not empty.
        // For example, with three original rows and two translation rows, row 2 keeps its own
        // empty translation. The record is then inserted with seconds as its duration.
        mAiTranslateViewModel.upLoadFileSuccess.observe(this, filePath -> {
            if (!filePath.isEmpty()) {
                List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordContentListDTOMutableLiveData.getValue();
                List<InsertRecorderContentRequest.CallRecordContentListDTO> translateCallingRecordContentListDTOList = callingRecordingViewModel.callRecordTranslateContentListDTOMutableLiveData.getValue();
                if (callRecorderContentListDTOList == null || callRecorderContentListDTOList.size() == 0) {
                    return;
                }

                List<InsertRecorderContentRequest.CallRecordContentListDTO> listData = new ArrayList<>();
                for (int i = 0; i < callRecorderContentListDTOList.size(); i++) {
                    InsertRecorderContentRequest.CallRecordContentListDTO callRecordContentListDTO = callRecorderContentListDTOList.get(i);
                    if (translateCallingRecordContentListDTOList != null && translateCallingRecordContentListDTOList.size() - 1 >= i)
                        if (translateCallingRecordContentListDTOList.get(i) != null)
                            if (!translateCallingRecordContentListDTOList.get(i).getTranslatedContent().isEmpty())
                                callRecordContentListDTO.setTranslatedContent(translateCallingRecordContentListDTOList.get(i).getTranslatedContent());
                    listData.add(callRecordContentListDTO);
                }
                viewModel.insertCallRecord(seconds, mPhoneNumber, filePath, listData);

                // Renames the local WAV to the uploaded file's name with ".opus" replaced by
                // ".wav", so the two names match.
                FileUtil.renameFile(SystemRecorder.saveRecordPath.replace(".pcm", ".wav"), FileUtil.extractFileName(filePath).replace(".opus", "") + ".wav");

            }
        });

        // After a successful insert, the value is reset to null because this view model outlives
        // the activity. Otherwise, the next instance of this screen would receive the old record
        // on observe and navigate away at once.
        viewModel.insertCallRecordMutableLiveData.observe(this, data -> {
            if (data != null) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_callTrans_34);
                Intent detailIntent = new Intent(this, RecorderDetailsActivity.class);
                detailIntent.putExtra("recorder_data", data);
                startActivity(detailIntent);
                viewModel.insertCallRecordMutableLiveData.setValue(null);
                finish();
            }
        });

        // Any state change triggers the check, and the observed value is ignored in favour of
        // BluetoothDeviceViewModel.isConnected(). LiveData replays its current value on observe,
        // so an already disconnected device leads straight to the save dialog.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, aBoolean -> {
            if (!BluetoothDeviceViewModel.isConnected()) {
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_29));
                showSaveDataDialog();
            }
        });

        calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.observe(this, data -> {
            if (data == null) {
                return;
            }
            // Dispatches on the second byte of the notification: 0x54 carries the push state and
            // 0x55 carries the calling phone number.
            switch (data[1]) {
                case (byte) 0x54:
                    getCurrentPushState(data);
                    break;
                case (byte) 0x55:
                    mPhoneNumber = CalmevikBLECommand.getCallingPhoneFromDevice(data);
                    LogUtil.d("test==>设备端获取号码：" + mPhoneNumber);
                    updateTextViewTitle();
                    break;
            }
        });
    }


    /**
     * Allocates an array sized to the sum of both lengths and copies mDACData first, then newData.
     * For example, 0 stored bytes plus 320 new bytes give a 320-byte result.
     */
    private static byte[] concatenateByteArrays(byte[] newData) {
        byte[] result = new byte[mDACData.length + newData.length];
        System.arraycopy(mDACData, 0, result, 0, mDACData.length);
        System.arraycopy(newData, 0, result, mDACData.length, newData.length);
        return result;
    }

    private void updateTextViewTitle() {
        // An empty number shows a placeholder title instead of a blank one.
        if (mPhoneNumber.isEmpty()) {
            binding.tvTitle.setText(getString(com.calmevik.common.R.string.ai_callTrans_33));
            return;
        }
        binding.tvTitle.setText(mPhoneNumber);
    }

    public void setAudioData(byte[] data) {
        // Reduces the chunk to one amplitude value per waveform point. The cast to short truncates
        // the fraction.
        float average = (float) AudioUtil.calculateAmplitude(data);
        binding.waveView.addData((short) average);
    }

    /**
     * ByteBuffer reads big-endian by default, two bytes per short. With an odd length the last
     * byte is dropped, so 5 bytes give 2 shorts.
     */
    public short[] bytesToShorts(byte[] byteArray) {
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        short[] shortArray = new short[byteArray.length / 2];
        for (int i = 0; i < shortArray.length; i++) {
            shortArray[i] = buffer.getShort();
        }
        return shortArray;
    }

    /**
     * Stops the device push and recognition before asking anything. With no rows, isHaveContent
     * finishes the screen. Confirm saves through goOutSaveData, and cancel finishes without
     * saving.
     */
    private void showSaveDataDialog() {
        stopRecord();
        stopRecordAndRecognize();
        if (!isHaveContent()) return;

        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                goOutSaveData();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(com.fenmelor.calmevik.R.color.purple_700));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.ai_callTrans_35), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_callTrans_12));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_callTrans_11));
    }

    /**
     * Has a side effect: when the original list is null or empty, it finishes the activity before
     * returning false.
     */
    private boolean isHaveContent() {
        List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecorderContentListDTOList = callingRecordingViewModel.callRecordContentListDTOMutableLiveData.getValue();
        if (callRecorderContentListDTOList == null || callRecorderContentListDTOList.size() == 0) {
            finish();
            return false;
        }
        return true;
    }

    private void goOutSaveData() {
        if (!isHaveContent()) return;

        try {
            String wavPath = SystemRecorder.saveRecordPath;

            showLoadingDialog();
            // The opus encode stream is closed before conversion and upload, so the opus file is
            // complete when the upload credential is requested.
            OpusFileManage.getInstance().destroyEncodeStream();

            // The converter adds ".wav" to this base, so the wav is the pcm path with ".pcm"
            // replaced by ".wav", the name the upload's rename looks for.
            wavPath = wavPath.replace(".pcm", "");
            ConvertUtils.convertPcm2Wav(SystemRecorder.saveRecordPath, wavPath);

            // The credential request is posted 1000 ms later on the main thread. The upload result
            // then arrives through upLoadFileSuccess, which inserts the record.
            binding.getRoot().postDelayed(() -> {
                mAiTranslateViewModel.getCredential(OpusFileManage.CALMEVIK_PCM_TO_OPUS);
            }, 1000);

        } catch (Exception e) {
            LogUtil.e(TAG + e.getMessage());
        }
    }

    /**
     * On connect, hands the shared AiUi view model and RTASRManager to the service binder, then
     * starts the SPP connection. The connected event handled in onMessage then starts recording.
     * Until this runs, mBinder is null and both start and stop do nothing.
     */
    private class RTASRServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = (RTASRService.MyBinder) service;
            mBinder.initForegroundNotifyService(aiUiViewModel, rtasrManager);
            mBinder.startSppConnect();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Click handler bound through the layout's onClick variable. The OnClickEvent base provides
     * singleClick.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                // Recording stops before either language dialog opens. Closing the dialog restarts
                // it after a delay through showLoadingSomeTimeToInitAiUiRecord.
                case com.fenmelor.calmevik.R.id.tv_speaking_language:
                    //点击切换语言，停止运行
                    stopRecord();
                    showLanguageDialog();
                    break;
                case com.fenmelor.calmevik.R.id.tv_translate_language://点击切换语言，停止运行
                    stopRecord();
                    showTranslateLanguageDialog();
                    break;
                case com.fenmelor.calmevik.R.id.iv_start_recording:
                    // The button's selected state follows recording: initAiUiRecord sets it and
                    // stopRecord clears it. A selected click saves directly without the
                    // confirmation dialog.
                    if (binding.ivStartRecording.isSelected()) {
                        stopRecord();
                        goOutSaveData();
                    } else {
                        showPermissionRequiresDialog();
                    }
                    break;
                case com.fenmelor.calmevik.R.id.iv_back:
                    showSaveDataDialog();
                    break;
                case com.fenmelor.calmevik.R.id.tv_pic_in_pic:
                    // Opens the floating window only once the overlay permission is held;
                    // otherwise it first explains and requests it.
                    checkSystemAlertPermission();
                    break;

            }
        }
    }

    /**
     * Any dismissal, with or without a selection, waits 1500 ms, restarts recording and hides the
     * loading dialog at 3000 ms.
     */
    private void showLanguageDialog() {
        LanguageSelectDialog languageSelectDialog = new LanguageSelectDialog(this, asrLanguage);
        languageSelectDialog.showDialog();
        languageSelectDialog.setLanguageNames(viewModel.ASRLanguageMutableLiveData.getValue(), asrLanguageType);
        languageSelectDialog.setDismissListener(dialog -> {
            showLoadingSomeTimeToInitAiUiRecord(3000);
        });
        languageSelectDialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(CallTranslationLanguageListResult.DataDTO data) {
                asrLanguage = data.getLanguageCode();
                asrLanguageType = data.getType();
                binding.tvSpeakingLanguage.setText(data.getLanguageName());
                // For example, "en" sets the flag to false and the target to "cn". Choosing "cn"
                // with type 2 also sets the target to "cn", which setRTASRConfig then changes to
                // "en" when translation is on.
                if (asrLanguage.equals("cn") && data.getType() != 2) {
                    translateLanguageUnable = true;
                } else {
                    translateLanguageUnable = false;
                    translateLanguage = "cn";
                }
                setRTASRConfig();
            }
        });
    }

    /**
     * A null selection turns translation off; any other selection sets the target language and
     * turns translation on. setRTASRConfig runs in both cases.
     */
    private void showTranslateLanguageDialog() {
        TranslateLanguageSelectDialog translateLanguageSelectDialog = new TranslateLanguageSelectDialog(this, translateLanguage);
        translateLanguageSelectDialog.showDialog();
        translateLanguageSelectDialog.setTranslateLanguageUnable(translateLanguageUnable);
        translateLanguageSelectDialog.setLanguageNames(viewModel.callTranslationLanguageMutableLiveData.getValue());
        translateLanguageSelectDialog.setTranslateSwitchIsOpen(isTranslate);
        translateLanguageSelectDialog.setDismissListener(dialog -> {
            showLoadingSomeTimeToInitAiUiRecord(3000);
        });
        translateLanguageSelectDialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(CallTranslationLanguageListResult.DataDTO data) {
                if (data == null) {
                    updateIsTranslateUI(false);
                } else {
                    translateLanguage = data.getLanguageCode();
                    updateIsTranslateUI(true);
                }
                setRTASRConfig();
            }
        });

        translateLanguageSelectDialog.setOnSwitchChangeListener(isOpen -> {
            isTranslate = isOpen;
            updateIsTranslateUI(isOpen);

            // When the flag is false, turning the switch on forces the target to "cn".
            if (!translateLanguageUnable && isOpen) {
                translateLanguage = "cn";
            }
            setRTASRConfig();
        });
    }

    /**
     * Keeps the source and target apart for Chinese: with source "cn" and translation on, a "cn"
     * target becomes "en". A null target also becomes "en". The results are written to static
     * fields of RTASRManager.
     */
    private void setRTASRConfig() {
        if ("cn".equals(asrLanguage) && isTranslate) {
            if ("cn".equals(translateLanguage)) {
                translateLanguage = "en";
            }
        }

        if (translateLanguage == null) {
            translateLanguage = "en";
        }
        RTASRManager.isTranslate = isTranslate;
        RTASRManager.RTASR_LANG = asrLanguage;
        RTASRManager.RTASR_TRANSLATE_LANG = translateLanguage;

    }

    /**
     * seconds only ever increases, so it holds total pushed-audio time across pauses and is sent
     * as the record's duration.
     */
    private boolean isTimerRunning = false;
    private int seconds = 0;

    /**
     * Calling it again while running does nothing. The first tick comes 1000 ms after the first
     * audio chunk.
     */
    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            myHandler.postDelayed(timerRunnable, 1000);
        }
    }

    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Increments first, then formats. For example, 59 becomes 60, that is 60000 ms, shown as
     * "00:01:00"; formatting in UTC keeps the local offset out of the duration. Each tick re-posts
     * the runnable until pauseTimer removes it.
     */
    private void updateTimer() {
        String timeStr = DateUtil.getDateToString(++seconds * 1000, "HH:mm:ss", "UTC");
        binding.tvTimer.setText(String.valueOf(timeStr));
        myHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Ticks go through the handler message TIMER_TAG, which calls updateTimer to advance the count
     * and schedule the next tick.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(MyHandler.TIMER_TAG);
        }
    };

    private boolean isRecording = false;

    /**
     * Does nothing until the service is bound, and shows a toast when SPP is not connected.
     * Otherwise it starts recognition, marks the button as recording and asks the device to push
     * audio.
     */
    private void initAiUiRecord() {
        if (mBinder == null) return;
        if (!BLESPPUtils.isSPPConnected) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_36));
            return;
        }
        mBinder.initAiUiWithRTASRRecord();
        binding.ivStartRecording.setSelected(true);
        setDACPush(true);
    }

    /**
     * Turns off audio saving in the engine and stops the AiUi recording, in addition to what
     * stopRecord does.
     */
    private void stopRecordAndRecognize() {
        EngineConstants.saveAudio = false;
        aiUiViewModel.clearRecognitionText();
        aiUiViewModel.stopRecord();
    }

    /**
     * Fixed file names in the audio directory mean every session reuses the same PCM and opus
     * paths. File(parent, child) appends the child under dir even though it starts with "/".
     */
    private void initRecordPath() {
        String savePath = StorageUtil.getAudioDir();
        File dir = new File(savePath);
        File saveRecordPath = new File(dir, "/Ai_Translate_Recorder.pcm");
        File saveOpusPath = new File(dir, "/Ai_Translate_Recorder.opus");
        SystemRecorder.saveRecordPath = saveRecordPath.getAbsolutePath();
        OpusFileManage.CALMEVIK_PCM_TO_OPUS = saveOpusPath.getAbsolutePath();
        KLog.d("录音路径 saveRecordPath = " + SystemRecorder.saveRecordPath);
        SystemRecorder.saveRecordAudioTimeSnippet = 0;
    }

    /**
     * Like initAiUiRecord, does nothing until the service is bound. It pauses the timer without
     * resetting seconds and asks the device to stop pushing.
     */
    private void stopRecord() {
        if (mBinder == null) return;
        mBinder.stopRTASRRecord();
        binding.ivStartRecording.setSelected(false);
        pauseTimer();
        setDACPush(false);
    }


    /**
     * At startup, both phone-state and audio permissions are required. When they are held, the
     * receiver and service are set up, and a start is attempted after 1000 ms if recording has not
     * already begun. If the service is still unbound then, initAiUiRecord returns early.
     */
    private void showPermissionRequiresOnlyDialog() {

        if (!XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(true);
        } else {
            registerCallReceiver();
            initDeviceRTASRServiceConnect();

            binding.getRoot().postDelayed(() -> {
                if (!binding.ivStartRecording.isSelected()) {
                    initAiUiRecord();
                }
            }, 1000);
        }

    }

    /**
     * A manual start needs only RECORD_AUDIO.
     */
    private void showPermissionRequiresDialog() {

        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(false);
        } else {
            initAiUiRecord();
        }
    }

    /**
     * Each granted permission enables only its own part: phone state registers the call receiver,
     * and audio connects the service and tries to start. Binding is asynchronous, so
     * initAiUiRecord returns early unless an earlier connection already set mBinder.
     */
    private void requiresAIUIAndRecordPermissionOnly() {

        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (XXPermissions.isGranted(CallingRecordingActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                            registerCallReceiver();
                        }

                        if (XXPermissions.isGranted(CallingRecordingActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            initDeviceRTASRServiceConnect();//加载连接操作
                            initAiUiRecord();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial leads to the settings dialog. A plain denial shows a
                        // toast and closes the screen.
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(2132018668));
                            finish();
                        }
                    }
                });
    }


    /**
     * Same grant and denial handling as requiresAIUIAndRecordPermissionOnly.
     */
    private void requiresAIUIAndRecordPermission() {

        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (XXPermissions.isGranted(CallingRecordingActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                            registerCallReceiver();
                        }

                        if (XXPermissions.isGranted(CallingRecordingActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            initDeviceRTASRServiceConnect();//加载连接操作
                            initAiUiRecord();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(2132018668));
                            finish();
                        }
                    }
                });
    }

    /**
     * Confirm opens this app's system settings page; cancel shows a toast and closes the screen.
     */
    private void showWhyDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(2132018668));
                finish();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(com.fenmelor.calmevik.R.color.purple_700));
        didoCommonDialog.setMessage(getString(2132018685), false);
        didoCommonDialog.setConfirmTxt(getString(2132018655));
        didoCommonDialog.setCancelTxt(getString(2132018656));
    }

    /**
     * 解释权限的必要性
     */
    private void showRequestPermissionExplainDialog(boolean isOnlyRequestPermission) {
        // The flag picks which request method runs on confirm. Cancel leaves the screen open
        // without recording.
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
        didoCommonDialog.setPrimaryColor(getColor(2131099827));
        didoCommonDialog.setTitle(getString(2132018684));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_12), true);
        didoCommonDialog.setConfirmTxt(getString(2132018655));
        didoCommonDialog.setCancelTxt(getString(2132018656));
    }

    /**
     * A "package:" URI with this app's package name targets its own details page in system
     * settings.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * With time 3000, recording restarts at 1500 ms and the loading dialog hides at 3000 ms.
     */
    private void showLoadingSomeTimeToInitAiUiRecord(int time) {

        showLoadingDialog();
        binding.getRoot().postDelayed(() -> {
            initAiUiRecord();
        }, time / 2);

        binding.getRoot().postDelayed(() -> {
            hideLoadingDialog();
        }, time);
    }

    /**
     * A single dialog is created lazily, reused and made non-cancelable, so it can only be closed
     * in code.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private void checkSystemAlertPermission() {
        if (XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            showRecordingSystemAlertWindow();
        } else {
            showWhyRequestFloatingPermissionDialog();
        }
    }


    /**
     * The floating window is shown only when every requested permission was granted.
     */
    private void requiresSystemAlertPermission() {
        XXPermissions.with(this).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    showRecordingSystemAlertWindow();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    /**
     * Uses a local dialog rather than the shared field, so the shared dialog's listeners stay as
     * they are. It returns early if the activity is finishing.
     */
    private void showWhyRequestFloatingPermissionDialog() {
        if (isFinishing()) return;
        DidoCommonDialog didoCommonDialog = new DidoCommonDialog(this);
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                requiresSystemAlertPermission();
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(2131099827));
        didoCommonDialog.setTitle(getString(2132018684));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_13), true);
        didoCommonDialog.setConfirmTxt(getString(2132018655));
        didoCommonDialog.setCancelTxt(getString(2132018656));
    }


    public void showRecordingSystemAlertWindow() {
        // The isStarted flag keeps a second floating service from starting. The app then moves to
        // the home screen.
        if (FloatingRecordingService.isStarted) return;
        Intent intent = new Intent(this, FloatingRecordingService.class);
        startService(intent);

        AppUtil.goToHomeScreen();
    }


    /**
     * Listens for phone state broadcasts until destroyReceiver runs in onDestroy.
     */
    private void registerCallReceiver() {
        callReceiver = new CallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(callReceiver, filter);
    }

    private void destroyReceiver() {
        // Skips unregistering when the receiver was never registered, for example when phone-state
        // permission was refused.
        if (callReceiver != null) {
            unregisterReceiver(callReceiver);
        }
    }

    private boolean isOpenDAC = false;

    /**
     * isOpenDAC records the last requested state. AA540101 is sent when opening and AA540100 when
     * closing.
     */
    private void setDACPush(boolean isOpen) {
        isOpenDAC = isOpen;
        if (isOpen) {
            calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA540101");
        } else {
            calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA540100");
        }

    }

    /**
     * The device's reply carries the number and is handled under second byte 0x55 in initObserver.
     */
    private void getPhoneNumberFromDevice() {
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA550100");
    }


    /**
     * Created in onCreate on the main thread, so its messages run there. TIMER_TAG advances the
     * timer, and BUFFER_PUSH_TIMEOUT stops recording when audio pushes stop for two seconds.
     */
    private static class MyHandler extends Handler {
        public static final int TIMER_TAG = 3;
        public static final int BUFFER_PUSH_TIMEOUT = 4;
        CallingRecordingActivity activity;

        public MyHandler(WeakReference<CallingRecordingActivity> reference) {
            activity = reference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER_TAG:
                    activity.updateTimer();
                    break;
                //设置超时，结束录音功能
                case BUFFER_PUSH_TIMEOUT:
                    LogUtil.i("test==>设备数据推送停止");
                    activity.stopRecord();
                    break;
            }
        }
    }


    private byte pushState = 0;

    private void getCurrentPushState(byte[] value) {

        // Reads byte 3, so the notification must hold at least four bytes. Values 0, 1 and 2 are
        // logged, and any other value is stored without logging.
        pushState = value[3];
        switch (pushState) {
            case 0:
                LogUtil.d(TAG + "test==>当前状态-关闭数据推送");
                break;
            case 1:
                LogUtil.d(TAG + "test==>当前状态-开启数据推送,正在推送 DAC 数据");
                break;
            case 2:
                LogUtil.d(TAG + "test==>当前状态-已开启数据推送，但设备 不存在 DAC 数据可推送");
                break;
        }
    }

    /**
     * Reacts to call state changes: answering asks the device for the number, and hanging up saves
     * 2000 ms later.
     */
    private class CallReceiver extends BroadcastReceiver {
        private static final String TAG = "CallReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取当前通话状态
            if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // Starts at 0, the value of CALL_STATE_IDLE, so a broadcast with a missing or
                // unrecognized state takes the hang-up branch.
                int state = 0;
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(stateStr)) {
                    //空闲状态(挂断)
                    state = TelephonyManager.CALL_STATE_IDLE;
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr)) {
                    //摘机状态（接听）
                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr)) {
                    //响铃状态
                    state = TelephonyManager.CALL_STATE_RINGING;
                }
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUtil.d(TAG + "test===>响铃 incomingNumber: " + incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        LogUtil.d("test==>接听");
                        getPhoneNumberFromDevice();
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        LogUtil.d("test==>挂断");
                        // After a 2000 ms delay, stops recording and saves. Saving does nothing
                        // more than finish the screen when there are no transcript rows.
                        binding.getRoot().postDelayed(() -> {
                            stopRecord();
                            goOutSaveData();
                        }, 2000);
                        break;
                }
            }
        }
    }

}
