/*
 * Runs the home screen: two option tiles (import audio, text to speech), a note list, and a
 * real-time recording dialog whose actions all pass through onOptionClick. A recording starts
 * after the cloud-space check, the record-audio permission and the storage check. The .pcm path is
 * written to SystemRecorder, and results stream back through onRTASRShortResult and EventBus audio
 * events. "complete" generates a title, converts the .pcm to a named .wav, measures it and inserts
 * it through ImportFileViewModel, while "ai_turn" uploads a .wav. Both paths meet in the transfer
 * settings launcher, where isTemp selects the branch. The view-model observers chain these steps,
 * with shared fields such as saveRecordPath, mTempContent, extras and fileNameBean carrying state
 * between them.
 */
package com.calmevik.magic_voice.ui.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ServiceUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NotificationSettingsHelper;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeAdapter;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeNoteAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.bean.FileNameBean;
import com.calmevik.magic_voice.bean.HomeOptionBean;
import com.calmevik.magic_voice.bean.RealTimeRecordBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainBinding;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.dialog.DialogFileName;
import com.calmevik.magic_voice.ui.home.dialog.DialogRealTimeRecordingToText;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicCallTranslationLanguageListResult;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicLanguageSelectDialog;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicOnLanguageSelectListener;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModel;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.calmevik.magic_voice.ui.importaudio.AiTransferSettingActivity;
import com.calmevik.magic_voice.ui.importaudio.ImportFileActivity;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.calmevik.magic_voice.ui.tts.TTSContentActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivity;
import com.calmevik.magic_voice.util.AudioTimeUtil;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * MagicVoice 首页
 */
public class MagicVoiceHomeActivity extends BaseActivity implements ConsecutiveScrollerLayout.OnScrollChangeListener, AiUiViewModel.OnAiUiRecognizeListener, RTASRManager.OnRTASRResultListener {

    /**
     * Also copied into the base class's mBinding at the end of initBinding.
     */
    private ActivityMagicVoiceHomeMainBinding binding;
    /**
     * Activity-scoped; it backs the note list, title generation, .wav conversion and upload, and
     * its LiveData results are handled in observe().
     */
    private MagicVoiceHomeViewModel viewModel;
    private MagicVoiceHomeViewModelCopy viewModelCopy;
    /**
     * Taken from the application-level provider, so every screen that asks the same provider
     * shares one recognizer instance and its listener slot.
     */
    private AiUiViewModel aiUiViewModel;
    private ImportFileViewModel importFileViewModel;
    private MagicVoiceHomeAdapter homeAdapter;
    private MagicVoiceHomeNoteAdapter noteAdapter;
    /**
     * Scratch value that onScrollChange reuses for both the recording button and the header, so it
     * holds whichever was written last.
     */
    float alpha;
    private RTASRManager mRtasrManager;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;
    boolean isStartFromDevice = false;
    /**
     * Read from the launch intent: 0 opens the recording dialog, 1 opens import, 2 opens text to
     * speech, and -1 (the default) does nothing extra.
     */
    private int entryIndex = -1;
    /**
     * Created lazily by insertFile and cleared in onDestroy, so a duration lookup still running
     * does not call back into a destroyed screen.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * The .wav path reported by a successful upload. The settings result hands it to the result
     * screen when isTemp is true.
     */
    private String newSaveRecordPath;
    private ImmersionBar mImmersionBar;

    /**
     * Chooses the branch in the settings result: true after an upload ("ai_turn"), false after a
     * saved file was inserted through the import view model.
     */
    private volatile boolean isTemp;
    /**
     * A single dialog instance shared by every permission prompt below; each prompt replaces its
     * listener and texts before showing it.
     */
    DidoCommonDialog didoCommonDialog;
    private LoadingDialog mLoadingDialog;

    /**
     * Positions follow the order in which initView adds the options: 0 is import audio, 1 is text
     * to speech.
     */
    private final OnItemClickListener mOnHomeItemClickListener = (adapter, view, position) -> {
        if (position == 0) {
            ImportFileActivity.startImportFileActivity(this);
        } else if (position == 1) {
            TTSRobotActivity.startTTSRobotActivity(this);
        }
    };

    int offHeight;
    int offTopHeight;


    /**
     * Created on the first recording and reused afterwards; it stays null until then, which is why
     * every callback checks it first.
     */
    private DialogRealTimeRecordingToText dialogRealTimeRecordingToText;
    private DialogFileName dialogFileName;
    /**
     * Absolute path of the current .pcm recording. It is set in showRecordDialog, read by the
     * upload and the conversion, and deleted when the dialog is dismissed.
     */
    private String saveRecordPath;
    private RealTimeRecordBean intent;
    private File musicDir;
    int color_2 = 0;
    /**
     * Holds only the recognizer's finished (type 0) segments; showRecordDialog empties it at the
     * start of each recording.
     */
    private StringBuffer type_0_data = new StringBuffer();
    /**
     * These three language settings are copied into RTASRManager's static fields by
     * setRTASRConfig.
     */
    private String asrLanguage = "cn";
    private int asrLanguageType = 1;
    private String translateLanguage = "en";

    private boolean isTranslate = false;
    /**
     * Recomputed on each language pick: true only for "cn" with a type other than 2.
     */
    private boolean translateLanguageUnable = true;
    /**
     * Transcript text taken from the dialog's bean, later passed to the result screen when isTemp
     * is true.
     */
    private String mTempContent;

    /**
     * 模拟蓝牙广播接收
     **/
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only SCO audio state broadcasts change the device icon; other actions fall through
            // untouched.
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                // -1 is the fallback when the extra is missing, so a broadcast without a state
                // lands in the retry branch.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                switch (state) {
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        binding.ivDeviceState.setImageResource(R.drawable.magic_voice_device_connected);
                        break;
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        binding.ivDeviceState.setImageResource(R.drawable.magic_voice_device_disconnected);
                        break;
                    case -1://没有状态会进此分支重试连接
                        retryBluetoothSco();
                        break;
                }
            }
        }
    };

    /**
     * Posts another setupBluetooth attempt 2000 ms later on a Handler bound to the calling
     * thread's looper.
     */
    private void retryBluetoothSco() {
        // 重试连接SCO通道
        Handler handler = new Handler();
        handler.postDelayed(() -> setupBluetooth(), 2000);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * settings screen returns its choices as JSON under "config", which Gson parses into
     * AiTransferSettingConfig.
     */
    private final ActivityResultLauncher<Intent> aiTransferSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String renameString = data.getStringExtra("config");

                        Gson gson = new Gson();
                        AiTransferSettingConfig config = gson.fromJson(renameString,
                                AiTransferSettingConfig.class);
                        // Upload path: the result screen gets the transcript and the uploaded .wav
                        // path instead of a stored file.
                        if (isTemp) {
                            MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(this, mTempContent, newSaveRecordPath, config, 1);
                        } else {
                            // Saved-file path: the file entity left in the import view model is
                            // turned into a FileBean, with its size formatted for display and an
                            // id of 0.
                            FileEntity fileEntity = importFileViewModel.tempFileEntity.getValue();
                            if (fileEntity != null) {
                                FileBean fileBean = new FileBean(0, fileEntity.getFileName(), FileUtil.formatFileSize(fileEntity.getFileSize()), fileEntity.getCreateTime(),
                                        fileEntity.getFilePath(), fileEntity.getFileUrl(), fileEntity.getDuration(), fileEntity.getTransferTextStr(), fileEntity.getFileType());
                                // The name the user confirmed or the generated title
                                // (fileNameBean) goes along as the display name.
                                MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(this, fileBean, config, this.fileNameBean.getExtras(), 1);
                            } else {
                                LogUtil.e(TAG + "fileEntity is null");
                            }
                        }

                        // Either branch closes the recording dialog once the settings screen
                        // returns OK with data.
                        if (dialogRealTimeRecordingToText != null) {
                            dialogRealTimeRecordingToText.dismiss();
                        }
                    }
                }
            });
    /**
     * Set when the bind completes and cleared on disconnect or in unBindService.
     */
    MagicVoiceRecordService musicService;
    /**
     * Holds the return value of bindService, so it is false when the bind was skipped or refused.
     */
    private boolean isBind = false;
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MagicVoiceRecordService.MagicVoiceRecordBinder) service).getService();
            KLog.d("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            KLog.d("onServiceDisconnected");
            musicService = null;
            isBind = false;
        }
    };
    /**
     * The bean from the latest "complete" action; isExistSameFileName hands it to goToTurnResult.
     */
    private RealTimeRecordBean extras;
    /**
     * Built from a generated title ("ai" action) or from the name dialog ("onSave"); its extras
     * supply the .wav name.
     */
    private FileNameBean fileNameBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run before setContentView because it inflates the binding, and it also
        // creates the view models that initView, initData and observe use.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(getColor(R.color.common_bg_white))
                .statusBarDarkFont(true)
                .init();
        initView();
        initData();
        observe();
        registerSCOReceiver();
        mRtasrManager = RTASRManager.getInstance();
        // RTASRManager is a singleton, so this replaces any listener another screen set. The
        // static isTranslate is reset here, and setRTASRConfig then writes the current field
        // values.
        mRtasrManager.setOnRTASRResultListener(this);
        RTASRManager.isTranslate = false;
        setRTASRConfig();
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520101");//设置 AI实时转写模式
    }

    /**
     * Wires the asynchronous steps of the save and upload flows: each LiveData result here starts
     * the next step or ends the flow with a toast and hides the loading dialog.
     */
    private void observe() {
        // When a note has been saved, the recording dialog closes and the note list reloads.
        viewModel.saveOriginalNoteCode.observe(this, code -> {
            if (Objects.equals(code, Constant.NETWORK_RESULT_OK)) {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismiss();
                }
                viewModel.loadData(false);
            }
        });

        // The pair holds (success, .wav path). On success the settings screen opens with isTemp
        // true; on failure the loading dialog opened for this flow is hidden.
        viewModel.upWavSuccess.observe(this, pair -> {
            if (pair.first) {
                newSaveRecordPath = pair.second;
                KLog.d("ai转-转wav后path = " + newSaveRecordPath);
                isTemp = true;
                aiTransferSettingLauncher.launch(new Intent(this, AiTransferSettingActivity.class));
            } else {
                ToastUtils.show(this, getString(R.string.ai_voiceThome_18));
                hideLoadingDialog();
            }
        });
        // The pair holds (success, target .wav). A successful conversion with the file present
        // goes to insertFile. The other outcomes give ai_voiceThome_19 when the file is there and
        // ai_voiceThome_18 only when a failed step also left no file.
        viewModel.renameResult.observe(this, pair -> {
            File file = pair.second;
            if (pair.first) {
                if (file.exists()) {
                    insertFile(file, mTempFileText);
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_19));
                    hideLoadingDialog();
                }
            } else {
                System.out.println("文件转换或重命名失败！");

                if (file.exists()) {
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_19));
                    hideLoadingDialog();
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_18));
                    System.out.println("文件不存在！" + file.getAbsolutePath());
                    hideLoadingDialog();
                }
            }
        });

        // true closes both dialogs after the name is accepted; false only re-syncs the recording
        // dialog's selected state.
        importFileViewModel.dismissNameDialog.observe(this, aBoolean -> {
            if (aBoolean) {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismissDialog();
                }
                if (dialogFileName != null) {
                    dialogFileName.dismiss();
                }
            } else {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }
        });

        // true shows the loading dialog. false hides it and opens the settings screen with isTemp
        // false, and "can_back" set to false keeps the user from leaving that screen.
        importFileViewModel.showProgressDialog.observe(this, pair -> {
            if (pair.first) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_20));
                isTemp = false;
                Intent intent = new Intent(this, AiTransferSettingActivity.class);
                intent.putExtra("can_back", false);
                aiTransferSettingLauncher.launch(intent);
            }
        });

        // Also fed by titleResult with false. A name that already exists stops the flow; otherwise
        // conversion starts through goToTurnResult.
        importFileViewModel.isExistSameFileName.observe(this, isExist -> {
            KLog.d("isExistSameFileName = " + isExist);
            if (isExist) {
                hideLoadingDialog();
                ToastUtils.show(this, getString(R.string.ai_voiceTnote_15));
            } else {
                if (fileNameBean != null) {
                    goToTurnResult(extras, fileNameBean.getExtras());
                }
            }
        });

        // Only an empty or null list sets the empty view; a non-empty list leaves the adapter to
        // the data binding.
        viewModel.contentList.observe(this, list -> {
            if (list == null || list.isEmpty()) {
                noteAdapter.setEmptyView(R.layout.layout_empty_content_view);
            }
        });

        // A generated title skips the name dialog. Posting false here triggers the
        // isExistSameFileName observer, and goToTurnResult still refuses if that .wav already
        // exists, e.g. "Meeting" when .../audio/Meeting.wav is present.
        viewModel.titleResult.observe(this, pair -> {
            if (pair.first) {
                fileNameBean = new FileNameBean("ai", pair.second);
                //表示重命名不存在
                importFileViewModel.isExistSameFileName.postValue(false);
            } else {
                hideLoadingDialog();
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }
        });

        // Any state other than Connected stops an active recording, but only once a recording
        // dialog has been created.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, deviceConnectState -> {
            calmevikDeviceConnectState = deviceConnectState;
            if (!isCalmevikDeviceAiTranscriptionMode()) {
                if (dialogRealTimeRecordingToText != null) {
                    stopRecord();
                }
            }
        });
    }

    /**
     * The note and option view models belong to this activity, while the recognizer and device
     * view models come from the application. The note view model also serves as the refresh and
     * load-more listener.
     */
    private void initBinding() {
        binding = ActivityMagicVoiceHomeMainBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MagicVoiceHomeViewModel.class);
        viewModelCopy = new ViewModelProvider(this).get(MagicVoiceHomeViewModelCopy.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        importFileViewModel = new ViewModelProvider(this).get(ImportFileViewModel.class);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        homeAdapter = new MagicVoiceHomeAdapter();
        homeAdapter.setOnItemClickListener(mOnHomeItemClickListener);
        // Two grid columns, matching the two option tiles initView creates.
        binding.setOptionLayoutManager(new GridLayoutManager(this, 2));
        binding.setOptionAdapter(homeAdapter);

        noteAdapter = new MagicVoiceHomeNoteAdapter();
        binding.setAdapter(noteAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this));

        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
    }

    /**
     * Builds the option tiles, wires the list clicks, sets the scroll fade distances and starts
     * the recognizer SDK.
     */
    private void initView() {
        List<HomeOptionBean> options = new ArrayList<>();
        HomeOptionBean importFileBean = new HomeOptionBean(R.drawable.ic_magic_voice_home_import_audio,
                getString(R.string.ai_voiceThome_11), getString(R.string.ai_voiceThome_11));
        options.add(importFileBean);
        HomeOptionBean ttsBean = new HomeOptionBean(R.drawable.ic_magic_voice_home_text_to_speech,
                getString(R.string.ai_voiceThome_5), getString(R.string.ai_voiceThome_5));
        options.add(ttsBean);

        // setValue (not postValue) is needed so the grid fills synchronously on the main thread
        // during onCreate.
        viewModel.optionList.setValue(options);

        onAdapterListener();

        // Pixel distance over which the header fades, 402 dp converted for the current screen
        // density.
        offHeight = AppUtil.dp2px(this, 402);
        // Half of offHeight, in integer division. At a density of 3, 402 dp is 1206 px,
        // so offHeight is 1206 and offTopHeight is 603.
        offTopHeight = AppUtil.dp2px(this, 402) / 2;
        binding.scrollLayout.setOnVerticalScrollChangeListener(this);
        // The bottom button starts hidden; onScrollChange fades it in as the top one fades out.
        binding.ivBottomRecording.setAlpha(0f);

        // Turned on for the lifetime of this screen and turned off again in onDestroy.
        EngineConstants.saveAudio = true;

        //初始化Ai_UI
        aiUiViewModel.initSDK(this);

        // Needed for onMessage and onGetMessage; unregistered in onDestroy.
        EventBusUtil.register(this);
    }

    /**
     * Every click stores the row's position on its item, so the note screen and the 9001/9002
     * events can locate the same row later.
     */
    private void onAdapterListener() {
        noteAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoteResult.DataDTO.RecordsDTO item = noteAdapter.getData().get(position);
            item.setPosition(position);
            startActivity(new Intent(this, MagicVoiceNoteActivity.class).putExtra("data", item));
        });


        noteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The speaker button sends the note's title and content, as a ContentBean with id 0,
            // to text to speech.
            if (view.getId() == R.id.btn_voice) {
                NoteResult.DataDTO.RecordsDTO item = noteAdapter.getData().get(position);
                item.setPosition(position);
                Bundle bundle = new Bundle();
                ContentBean contentBean = new ContentBean(0, item.getTitle(), item.getContent());
                bundle.putParcelable("data", contentBean);
                TTSRobotActivity.startTTSRobotActivity(this, bundle);
            } else if (view.getId() == R.id.content) {
                // The adapter hands a tap on the row's content here, not to the row's click above.
                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bluetooth setup is attempted only when the device state is Connected.
        if (isCalmevikDeviceAiTranscriptionMode()) {
            setupBluetooth();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBluetoothSco();
    }

    @Override
    public void onDestroy() {
        // Teardown order: recorder audio saving is switched off, the service is unbound and
        // stopped, and pending duration lookups are disposed before the views go away.
        EngineConstants.saveAudio = false;
        EventBusUtil.unRegister(this);
        unBindService();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        unregisterSCOReceiver();
        // Clears the shared RTASR singleton's data so the next screen that uses it does not see
        // this session's results.
        mRtasrManager.clearData();
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520100");//恢复设备默认模式-无
    }

    /**
     * Reads the entry flags from the launch intent, starts loading the notes, the local files and
     * the ASR language list, then opens whichever feature the entry index asks for.
     */
    private void initData() {
        isStartFromDevice = getIntent().getBooleanExtra(com.calmevik.common.util.Constant.IS_START_FROM_DEVICE, false);
        entryIndex = getIntent().getIntExtra(com.calmevik.common.util.Constant.MAGIC_VOICE_HOME_ACTIVITY_ENTRY_INDEX, -1);
        viewModel.loadData(false);
        importFileViewModel.fetchAndUpdateDB();
        viewModel.getASRLanguageList();
        switch (entryIndex) {
            case 0:
                // Posted to the root view with a 500 ms delay so the recording dialog is shown
                // after onCreate has returned rather than during it.
                binding.getRoot().postDelayed(() -> {
                    initRecordRequest();
                }, 500);
                break;
            case 1:
                ImportFileActivity.startImportFileActivity(this);
                break;
            case 2:
                TTSRobotActivity.startTTSRobotActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Fades the two record buttons against each other over offTopHeight and the header over
     * offHeight. With offTopHeight 603 and offHeight 1206 at scrollY 301, the top button is 1 -
     * 301/603 ≈ 0.501, the bottom one ≈ 0.499 and the header ≈ 0.75.
     */
    @Override
    public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
        if (Math.abs(scrollY) >= offTopHeight) {
            if (binding.ivRecording.getAlpha() != 0) {
                alpha = 0f;
                binding.ivRecording.setAlpha(alpha);
            }
            // bottomAlpha starts at 0, so the first pass beyond offTopHeight sets it to 1 and
            // switches the content background to 90% white; later passes skip the work.
            if (bottomAlpha != 1f) {
                bottomAlpha = 1;
                binding.ivBottomRecording.setAlpha(bottomAlpha);
                binding.content.setBackgroundColor(getColor(R.color.common_bg_white_90));
            }
        } else {
            // Math.abs handles negative scroll values from overscroll the same way as positive
            // ones.
            alpha = 1 - ((float) Math.abs(scrollY) / offTopHeight);
            bottomAlpha = ((float) Math.abs(scrollY) / offTopHeight);
            binding.ivRecording.setAlpha(alpha);
            binding.ivBottomRecording.setAlpha(bottomAlpha);
        }
        // The header fades over the full offHeight, twice the button distance, so it is still
        // partly visible after the buttons have swapped.
        if (Math.abs(scrollY) >= offHeight) {
            if (binding.constraintTop.getAlpha() != 0) {
                alpha = 0f;
                binding.constraintTop.setAlpha(alpha);
            }
        } else {
            alpha = 1 - ((float) Math.abs(scrollY) / offHeight);
            binding.constraintTop.setAlpha(alpha);
            // alpha is exactly 1 only at scrollY 0, so the solid white background returns only at
            // the very top.
            if (alpha == 1f) {
                binding.content.setBackgroundColor(getColor(R.color.common_bg_white));
            }
        }

    }

    /**
     * Current opacity of the bottom record button, written only by onScrollChange.
     */
    float bottomAlpha;

    /**
     * Recognizer text from AiUiViewModel, delivered while showRecordDialog has this activity
     * registered as its listener.
     */
    @Override
    public void onAsrResult(String result) {
        if (dialogRealTimeRecordingToText != null) {
            dialogRealTimeRecordingToText.setAsrResult(result);
        }
    }

    @Override
    public void onRecordStatus(boolean isRecorded) {
        if (dialogRealTimeRecordingToText != null) {
            KLog.d("播放状态==" + isRecorded);
            dialogRealTimeRecordingToText.upSelected();
        }
    }

    /**
     * Transcript from the "complete" bean, set in goToTurnResult and stored with the inserted file
     * in insertFile.
     */
    private String mTempFileText;

    /**
     * 类型为0的结果累积保存，其它类型作为临时结果拼接在后面显示
     */
    @Override
    public void onRTASRShortResult(String text, int pgsOption) {
        // Example: "Hello" with option 0, then " wor" with option 1, shows "Hello wor"; a later "
        // world" with option 0 shows "Hello world". The partial piece is never stored.
        String temp = "";
        switch (pgsOption) {
            case 0:
                type_0_data.append(text);
                break;
            default:
                temp = text;
                break;
        }
        String finalTemp = temp;
        // The display update is posted to the root view so it runs on the main thread whatever
        // thread the recognizer calls back on.
        binding.getRoot().post(() -> {
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.setAsrResult(type_0_data.toString() + finalTemp);
            }
        });
    }

    @Override
    public void onRTASRResult(String result, StringBuffer bufferResult) {
    }

    @Override
    public void onRTASRTranslateResult(String result, StringBuffer bufferResult) {
    }

    @Override
    public void onRTASRTranslateShortResult(String result, int pgsOption) {

    }

    /**
     * Opens the picker with the current language and type. A pick recomputes whether translation
     * is allowed, pushes the new languages into RTASRManager and updates the label shown through
     * viewModelCopy.
     */
    public void showASRLanguageDialog() {
        MagicLanguageSelectDialog dialog = new MagicLanguageSelectDialog(MagicVoiceHomeActivity.this, asrLanguage);
        dialog.showDialog();
        dialog.setLanguageNames(viewModel.ASRLanguageMutableLiveData.getValue(), asrLanguageType);
        dialog.setOnLanguageSelectListener(new MagicOnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(MagicCallTranslationLanguageListResult.DataDTO dataDTO) {
                asrLanguage = dataDTO.getLanguageCode();
                asrLanguageType = dataDTO.getType();
                // Example: "cn" with type 1 disables translation, while "cn" with type 2 or "en"
                // with any type enables it.
                if (asrLanguage.equals("cn") && dataDTO.getType() != 2) {
                    translateLanguageUnable = true;
                } else {
                    translateLanguageUnable = false;
                }
                setRTASRConfig();
                viewModelCopy.languageName.setValue(dataDTO.getLanguageName());
            }
        });
    }

    /**
     * These are static fields, so the values hold for every later RTASRManager user until they are
     * written again.
     */
    private void setRTASRConfig() {
        RTASRManager.isTranslate = isTranslate;
        RTASRManager.RTASR_LANG = asrLanguage;
        RTASRManager.RTASR_TRANSLATE_LANG = translateLanguage;
    }

    //启动录音
    public void showRecordDialog() {
        // Each recording gets a new file named by the current milliseconds, e.g.
        // .../audio/123.pcm.
        String fileName = System.currentTimeMillis() + ".pcm";
        String mFilePath = StorageUtil.getAudioDir();
        musicDir = new File(mFilePath);

        saveRecordPath = new File(musicDir, "/" + fileName).getAbsolutePath();
        // The recorder reads its output path from this static field, so it has to be set before
        // recording starts.
        SystemRecorder.saveRecordPath = saveRecordPath;
        KLog.d("saveRecordPath = " + saveRecordPath);

        SystemRecorder.mMultiple = 2.3f;
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(getColor(R.color.white))
                .statusBarDarkFont(true)
                .init();

        // The dialog and its action listener are built once; every later action string arrives in
        // onOptionClick.
        if (dialogRealTimeRecordingToText == null) {
            dialogRealTimeRecordingToText = new DialogRealTimeRecordingToText();
            dialogRealTimeRecordingToText.setOnConfirmStringListener(intent -> {
                onOptionClick((RealTimeRecordBean) intent);
            });
        }
        dialogRealTimeRecordingToText.showDialog(this);
        // Dismissing the dialog detaches the recognizer, unbinds and stops the record service, and
        // deletes the raw .pcm; any .wav made from it is a separate file.
        dialogRealTimeRecordingToText.setOnDismissListener(dialog -> {
            mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                    .navigationBarColor(R.color.common_bg_white)
                    .statusBarDarkFont(true)
                    .init();
            aiUiViewModel.setOnAiUiRecognizeListenerAndClear(null);
            unBindService();
            deleteSaveRecordFile();
        });

        initImmersionBar(0, 0, true, false);
        bindService();
        // Attaching the recognizer listener clears earlier recognizer text, and the
        // finished-segment buffer is emptied alongside it, so a new recording starts with nothing
        // shown.
        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(this);
        type_0_data.setLength(0);
    }

    /**
     * Used for "back": it also drops the recognizer text, which a plain stopRecord keeps.
     */
    private void stopRecordAndRecognize() {
        aiUiViewModel.clearRecognitionText();
        stopRecord();
    }

    private void stopRecord() {
        aiUiViewModel.stopRecord();
        mRtasrManager.stopRTASRManager();
    }

    /**
     * Routes the dialog's action strings. "complete" starts the title, name check, conversion and
     * insert chain; "ai_turn" stops recording and uploads the .pcm path; "start_recording" goes
     * through the storage check; "stop_recording" and "back" stop. Any other string is ignored.
     */
    private void onOptionClick(RealTimeRecordBean resultIntent) {
        RealTimeRecordBean intent = this.intent = resultIntent;
        String result = intent.getAction();
        if (result.equals("complete")) {
            showLoadingDialog();
            extras = intent;
            String tempContent = mTempContent = intent.getExtras();
            viewModel.generateTitle(tempContent);
        } else if (result.equals("ai_turn")) {
            mTempContent = intent.getExtras();
            stopRecord();
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.upSelected();
            }
            // The upload result comes back through the upWavSuccess observer.
            viewModel.upWav(saveRecordPath);
        } else if (result.equals("start_recording")) {
            //开始录音
            initRequest();
        } else if (result.equals("stop_recording")) {
            //停止录音
            stopRecord();
        } else if (result.equals("back")) {
            stopRecordAndRecognize();
        }
    }

    private void initRequest() {
        MagicVoiceHomeActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }

    /**
     * Stops with a toast when the static cloud-space flag is false; otherwise it asks for the
     * record-audio permission with a rationale string and opens the dialog when granted.
     */
    private void initRecordRequest() {

        if (!com.calmevik.common.util.Constant.isFullCloudSpace) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_home_13));
            return;
        }
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                showRecordDialog();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(com.calmevik.common.R.string.app_permission_1);
            }
        }, getString(com.calmevik.common.R.string.app_permission_3));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission dispatcher so the storage-check callbacks below
        // can run.
        MagicVoiceHomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 选择好名称后转换
     */
    private void goToTurnResult(RealTimeRecordBean intent, String extras) {
        // With saveRecordPath ".../audio/123.pcm" and the name "Meeting", an existing
        // ".../audio/Meeting.wav" stops here. Otherwise the recording is converted into
        // ".../audio/Meeting.wav".
        File pcmFile = new File(saveRecordPath);
        KLog.d("saveRecordPath = " + saveRecordPath);
        //判断是否存在
        String wavFilePath = pcmFile.getParent() + File.separator + extras + ".wav";
        File exitFile = new File(wavFilePath);
        if (exitFile.exists()) {
            ToastUtils.show(this, getString(R.string.ai_voiceTnote_15));
            hideLoadingDialog();
            return;
        }
        // Rebuilds the same path computed for the existence check above.
        wavFilePath = pcmFile.getParent() + File.separator + extras + ".wav";
        File wavFile = new File(wavFilePath);
        // Stored here because insertFile needs the transcript after the asynchronous conversion
        // reports back through renameResult.
        mTempFileText = intent.getExtras();

        // The outcome arrives in the renameResult observer as (success, wavFile).
        viewModel.convertAndRenameFile(pcmFile, wavFile);
    }

    /**
     * Measures the .wav on an IO thread and builds the file record on the main thread. A negative
     * duration or an error ends the flow with the same toast; otherwise the record goes to the
     * import view model.
     */
    private void insertFile(File f, String transferTextStr) {
        // 初始化 CompositeDisposable
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        Disposable subscribe = Observable.create((ObservableEmitter<Integer> emitter) -> {
                    try {
                        int duration = AudioTimeUtil.getDuration(f.getAbsolutePath());
                        emitter.onNext(duration);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    if (duration < 0) {
                        hideLoadingDialog();
                        ToastUtils.show(this, getString(R.string.ai_voiceThome_21));
                        return;
                    }
                    // The absolute path fills both path fields; the size is in KB and the creation
                    // time uses the "yyyy-MM-dd HH:mm:ss" format.
                    FileEntity fileEntity = new FileEntity(FileEntity.generateId(), f.getName(), f.getAbsolutePath(), f.getAbsolutePath(),
                            FileUtil.getFileSizeKB(f), DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), transferTextStr, 2, "", 0, duration);
                    KLog.d("fileEntity = " + new Gson().toJson(fileEntity));
                    importFileViewModel.insertFile(fileEntity, true);

                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_21));
                });
        // Tracked so that onDestroy can dispose a lookup that is still running.
        mCompositeDisposable.add(subscribe);
    }


    /**
     * Event 999999 carries raw audio bytes, which the recording dialog receives; other event codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        if (message.getEventCode() == 999999) {
            byte[] audioData = (byte[]) message.getObject();
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.setAudioData(audioData);
            }
        }
    }

    /**
     * Updates the row in place at the position stored on the item when it was opened, instead of
     * reloading the list.
     */
    private void editNote(NoteResult.DataDTO.RecordsDTO dto) {
        NoteResult.DataDTO.RecordsDTO data = noteAdapter.getData().get(dto.getPosition());
        data.setTitle(dto.getTitle());
        data.setContent(dto.getContent());
        noteAdapter.notifyItemChanged(dto.getPosition());
    }


    //判断设备是否已连接
    private boolean isCalmevikDeviceAiTranscriptionMode() {
        // calmevikDeviceConnectState is null until the first state arrives, so this returns false
        // before then.
        if (calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected) {
            return true;
        }
        return false;
    }

    /**
     * Note events from other screens: 9002 removes the row at the stored position, 9003 reloads,
     * 9001 edits in place, 8004 marks the device disconnected; other codes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        NoteResult.DataDTO.RecordsDTO dto;
        switch (message.getEventCode()) {
            case 9002:
                dto = (NoteResult.DataDTO.RecordsDTO) message.getObject();
                noteAdapter.removeAt(dto.getPosition());
                break;
            case 9003:
                viewModel.loadData(false);
                break;
            case 8004:
                //表示设备断开连接
                binding.ivDeviceState.setImageResource(R.drawable.magic_voice_device_disconnected);
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.setIsSelected(false);
                }
                break;
            case 9001:
                dto = (NoteResult.DataDTO.RecordsDTO) message.getObject();
                editNote(dto);
                break;
        }
    }

    /**
     * Asks for a file name. "onSave" checks whether name + ".wav" already exists, and the answer
     * arrives in the isExistSameFileName observer; any other action only re-syncs the recording
     * dialog.
     */
    private void showFileNameDialog(RealTimeRecordBean extras) {
        this.extras = extras;
        dialogFileName = new DialogFileName(this);
        dialogFileName.setOnConfirmStringListener(intent -> {
            fileNameBean = (FileNameBean) intent;
            if (fileNameBean.getAction().equals("onSave")) {
                importFileViewModel.checkNameIsExist(fileNameBean.getExtras() + ".wav");
            } else {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }
        });

        dialogFileName.setOnDismissListener(dialog -> {
            mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                    .navigationBarColorInt(getColor(R.color.common_bg_white))
                    .statusBarDarkFont(true)
                    .fullScreen(false)
                    .init();
        });

        // The dialog gets its own full-screen, transparent bars with keyboard handling, and the
        // dismiss listener above restores the activity's bars.
        ImmersionBar.with(this, dialogFileName)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .keyboardEnable(true)
                .init();
        dialogFileName.showDialog();
    }

    /**
     * An empty path means no recording has started yet, so there is nothing to delete.
     */
    private void deleteSaveRecordFile() {
        if (TextUtils.isEmpty(saveRecordPath)) {
            return;
        }
        File file = new File(saveRecordPath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void setupBluetooth() {
    }

    private void stopBluetoothSco() {
    }

    private void registerSCOReceiver() {
    }

    private void unregisterSCOReceiver() {
    }

    /**
     * Storage check passed: the recognizer websocket is opened before the recorder is started.
     */
    public void checkReadWriteExternalStorage() {
        initAiUiRecord();
    }

    private void initAiUiRecord() {
        mRtasrManager.startWebSocketClient();
        aiUiViewModel.initRecorder();
    }

    /**
     * Shows the rationale dialog; only confirming lets the pending request continue.
     */
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * The shared dialog is shown first and then given this prompt's colour, message and button
     * texts; confirm resumes the request, cancel only shows a toast.
     */
    private void showWhyDialog(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                request.proceed();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * 显示引导用户启动该功能的Dialog
     */
    private void showMissingPermissionDialog() {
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
                ToastUtils.show(MagicVoiceHomeActivity.this.getString(com.calmevik.common.R.string.app_permission_1));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    // 启动应用的设置
    private void startAppSettings() {
        // The "package:" URI opens this app's own details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Restarts the storage check, the same way initRequest does.
     */
    private void requiresPermission() {
        MagicVoiceHomeActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }

    /**
     * Reuses the shared dialog; confirming restarts the storage check and cancelling does nothing.
     */
    private void showRequestWritePermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                requiresPermission();
            }

            @Override
            public void onCancel() {
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_permission_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    public void onOpenNotifications() {
    }

    public void onOpenNotificationsDenied() {
    }

    /**
     * Notification rationale is skipped: the request continues without asking.
     */
    public void onOpenNotificationsWhy(final PermissionRequest request) {
        request.proceed();
    }

    public void onOpenNotificationsNeverAskAgain() {
        showDialogPushPermission();
    }

    /**
     * The title joins three strings with the middle one in double quotes. Confirming opens the
     * system notification settings for this app.
     */
    public void showDialogPushPermission() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                NotificationSettingsHelper.openNotificationSettings(MagicVoiceHomeActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(R.string.ai_voiceThome_22) + "\"" + getString(R.string.ai_voiceThome_23) + "\"" + getString(R.string.ai_voiceThome_24));
        didoCommonDialog.setMessage(getString(R.string.ai_voiceThome_25), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * Created once and not cancelable, so only hideLoadingDialog closes it; repeated calls while
     * it is showing do nothing.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * stopService runs even when nothing is bound, because bindService starts the service as a
     * started foreground service and unbinding alone would not stop it.
     */
    private void unBindService() {
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            musicService = null;
        }
        stopService(new Intent(MagicVoiceHomeActivity.this, MagicVoiceRecordService.class));
    }

    private void bindService() {
        // If the service is already running this returns at once, so isBind stays false and
        // musicService stays null for this recording.
        if (ServiceUtils.isServiceRunning(MagicVoiceRecordService.class)) {
            return;
        }
        if (isBind) {
            return;
        }
        Intent intent = new Intent(MagicVoiceHomeActivity.this, MagicVoiceRecordService.class);
        // Started as a foreground service before binding, which is why unBindService also has to
        // stop it.
        startForegroundService(intent);
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }

    /**
     * Routes taps on the screen's controls: the two record buttons, the folder entry and back.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // 录音按钮淡出时不响应点击
            int id = v.getId();
            if (id == R.id.iv_recording) {
                // With the scroll example above, at scrollY 301 the top button (≈0.501) still
                // responds and the bottom one (≈0.499) does not, so at most one record button
                // responds at a time.
                if (binding.ivRecording.getAlpha() > 0.5) {
                    initRecordRequest();
                }
            } else if (id == R.id.iv_bottom_recording) {
                if (binding.ivBottomRecording.getAlpha() > 0.5) {
                    initRecordRequest();
                }
            } else if (id == R.id.ll_home_folder) {
                // The folder entry opens the text-to-speech content list.
                TTSContentActivity.startTtsContentActivity(MagicVoiceHomeActivity.this);
            } else if (id == R.id.iv_back) {
                finish();
            }
        }
    }
}
