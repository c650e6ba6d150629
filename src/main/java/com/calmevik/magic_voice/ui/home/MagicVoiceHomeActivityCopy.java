/*
 * Lists saved notes and runs a live speech-to-text recording session inside a dialog, then either
 * saves the recording as a named audio file or sends it on to a transfer settings screen. Pressing
 * record checks the audio permission and creates a timestamped .pcm path that is shared with
 * SystemRecorder. It then opens DialogRealTimeRecordingToText, binds MagicVoiceRecordService and
 * registers this activity as the result listener for RTASRManager and AiUiViewModel, whose text is
 * streamed into the dialog. Dialog actions go through onOptionClick, and each later step is driven
 * by the LiveData observers set up in observe(). The launcher result then opens
 * MagicVoiceTurnResultActivity, and EventBus messages keep the note list in step with edits made
 * on other screens.
 */
package com.calmevik.magic_voice.ui.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ServiceUtils;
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
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NotificationSettingsHelper;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeNoteAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.bean.FileNameBean;
import com.calmevik.magic_voice.bean.RealTimeRecordBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainCopyBinding;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.home.dialog.DialogFileName;
import com.calmevik.magic_voice.ui.home.dialog.DialogRealTimeRecordingToText;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicCallTranslationLanguageListResult;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicLanguageSelectDialog;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicOnLanguageSelectListener;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.calmevik.magic_voice.ui.importaudio.AiTransferSettingActivity;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.calmevik.magic_voice.ui.tts.TTSContentActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivity;
import com.calmevik.magic_voice.util.AudioTimeUtil;
import com.calmevik.magic_voice.util.Constant;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.calmevik.magic_voice.widget.BottomOffsetDecoration;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * Implements both recognition listener interfaces so that one object receives AiUiViewModel and
 * RTASRManager callbacks. Both listeners are attached only in showRecordDialog, and the AiUi one
 * is detached again when that dialog is dismissed.
 */
public class MagicVoiceHomeActivityCopy extends BaseActivity implements AiUiViewModel.OnAiUiRecognizeListener, RTASRManager.OnRTASRResultListener {
    private ImmersionBar mImmersionBar;
    private ActivityMagicVoiceHomeMainCopyBinding binding;
    private MagicVoiceHomeNoteAdapter noteAdapter;
    private MagicVoiceHomeViewModelCopy viewModel;
    private ImportFileViewModel importFileViewModel;
    private DialogRealTimeRecordingToText dialogRealTimeRecordingToText;
    private AiUiViewModel aiUiViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    /**
     * Last state pushed by the device view model. Only the Connected value counts as active; any
     * other state stops an open recording session.
     */
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;
    /**
     * Absolute path of the current session's .pcm file, also written into
     * SystemRecorder.saveRecordPath. It is the source for conversion and upWav, and the file is
     * deleted when the record dialog is dismissed.
     */
    private String saveRecordPath;
    private RTASRManager mRtasrManager;
    boolean isStartFromDevice = false;
    /**
     * Accumulates finalized recognition segments (flag 0) for the current session. It is emptied
     * each time the record dialog opens.
     */
    private StringBuffer type_0_data = new StringBuffer();
    /**
     * The language fields default to "cn" with type 1 and an "en" translation target, and they
     * reach RTASRManager only through setRTASRConfig.
     */
    private String asrLanguage = "cn";
    private int asrLanguageType = 1;
    private String translateLanguage = "en";
    private boolean isTranslate = false;
    /**
     * Path reported by upWavSuccess. Used as the audio source for the result screen on the ai_turn
     * path.
     */
    private String newSaveRecordPath;
    /**
     * Chooses which branch handles the AiTransferSettingActivity result. It is true after
     * upWavSuccess, so mTempContent and newSaveRecordPath are used, and false after the import
     * progress flow, so tempFileEntity is used.
     */
    private volatile boolean isTemp;
    /**
     * Holds the last RealTimeRecordBean passed to onOptionClick; it is a bean, not an Intent.
     */
    private RealTimeRecordBean intent;
    /**
     * Bean captured when the file name dialog opens; goToTurnResult later reads its extras as the
     * text to store with the file.
     */
    private RealTimeRecordBean extras;
    /**
     * Set either by the file name dialog or by titleResult. Its extras value is the chosen base
     * name, used for the .wav file and passed to the result screen.
     */
    private FileNameBean fileNameBean;
    /**
     * Created lazily in insertFile and cleared in onDestroy, so a pending duration lookup does not
     * deliver into a destroyed activity.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Recognized text saved into the FileEntity created by insertFile.
     */
    private String mTempFileText;
    private File musicDir;//音频文件目录
    /**
     * Recognized text carried to MagicVoiceTurnResultActivity on the ai_turn path.
     */
    private String mTempContent;
    private LoadingDialog mLoadingDialog;
    /**
     * One dialog instance reused by the permission prompts. Each prompt replaces its confirm
     * listener and texts before showing it.
     */
    DidoCommonDialog didoCommonDialog;
    private boolean translateLanguageUnable =true;
    /**
     * Creation time in millis; onDestroy subtracts it from the current time to report how long the
     * screen was open.
     */
    private long activityOnLineTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run before setContentView because it creates the binding and all view
        // models. observe() then relies on those view models already existing.
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        initBinding();
        setContentView(binding.getRoot());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).navigationBarColorInt(getColor(R.color.common_bg_white)).statusBarDarkFont(true).init();
        initView();
        initData();
        observe();
        mRtasrManager = RTASRManager.getInstance();
        // Cleared here and written again by setRTASRConfig from isTranslate, which is false at
        // this point, so sessions start without translation.
        RTASRManager.isTranslate = false;
        setRTASRConfig();
        // Fixed command string sent to the device when the screen opens; onDestroy sends its
        // counterpart.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520101");
        if (DidoUserManager.getInstance().isFirstShowAiMiaoYuRecode()) {
            showAITranslateVideoDialogFragment();
        }
    }

    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment.newInstance(2, R.style.DialogAnimation2, false).showDialog(this);
    }

    private void observe() {
        // A successful save of the original note closes the record dialog and reloads the note
        // list.
        viewModel.saveOriginalNoteCode.observe(this, integer -> {
            if (Objects.equals(integer, Constant.NETWORK_RESULT_OK)) {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismiss();
                }
                viewModel.loadData(false);
            }
        });

        // The pair carries success and the produced path. Success stores the path, sets isTemp and
        // opens the settings screen. Failure shows an error and hides the loader.
        viewModel.upWavSuccess.observe(this, param -> {
            if (param.first) {
                newSaveRecordPath = param.second;
                KLog.d("ai转-转wav后path = " + newSaveRecordPath);
                isTemp = true;
                aiTransferSettingLauncher.launch(new Intent(this, AiTransferSettingActivity.class));
            } else {
                ToastUtils.show(this, getString(R.string.ai_voiceThome_18));
                hideLoadingDialog();
            }

        });
        // The pair carries success and the target file. Insertion only happens when the rename
        // succeeded and the file is on disk. Otherwise the toast text depends on whether the file
        // exists, and the loader is hidden in every failing case.
        viewModel.renameResult.observe(this, param -> {
            File file = param.second;
            if (param.first) {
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

        // True closes both the record dialog and the file name dialog. False only refreshes the
        // record dialog's selected state.
        importFileViewModel.dismissNameDialog.observe(this, isDismissNameDialog -> {
            if (isDismissNameDialog) {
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
        // True shows the loader. False hides it and opens the settings screen with can_back false,
        // and clears isTemp so the result handler reads tempFileEntity.
        importFileViewModel.showProgressDialog.observe(this, pairParam -> {
            if (pairParam.first) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
                isTemp = false;
                Intent intent = new Intent(this, AiTransferSettingActivity.class);
                intent.putExtra("can_back", false);
                aiTransferSettingLauncher.launch(intent);
            }
        });
        // False continues the save with the captured bean and chosen name. It is skipped when no
        // fileNameBean has been set, so nothing happens if the check resolves before a name
        // exists.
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
        // Only the empty or null list case is handled here; it installs the empty layout on the
        // adapter.
        viewModel.contentList.observe(this, records -> {
            if (records == null || records.isEmpty()) {
                noteAdapter.setEmptyView(R.layout.layout_empty_content_view);
            }
        });
        // A generated title is wrapped as a FileNameBean with action "ai". Posting false to
        // isExistSameFileName then reuses the same save path as a name typed by the user. Because
        // postValue is used, that step runs on a later main-thread pass.
        viewModel.titleResult.observe(this, param -> {
            if (param.first) {
                fileNameBean = new FileNameBean("ai", param.second);
                importFileViewModel.isExistSameFileName.postValue(false);
            } else {
                hideLoadingDialog();
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }

        });

        // The pair holds the deleted record and the server result. The row is removed only on code
        // 200, and the adapter's list is pushed back into mCommonList so the view model matches
        // what is shown.
        viewModel.deleteNoteResult.observe(this, result -> {
            if (result != null) {
                if (result.second.getCode() == 200) {
                    noteAdapter.remove(result.first);
                    viewModel.mCommonList.setValue(noteAdapter.getData());
                }
            }
        });
        // Any state other than Connected stops both engines while a record dialog exists.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, deviceConnectState -> {
            calmevikDeviceConnectState = deviceConnectState;
            if (!isCalmevikDeviceAiTranscriptionMode()) {
                if (dialogRealTimeRecordingToText != null) {
                    stopRecord();
                }
            }
        });
    }

    private void initBinding() {
        binding = ActivityMagicVoiceHomeMainCopyBinding.inflate(getLayoutInflater());
        // The note and import view models are scoped to this activity. The AiUi and device view
        // models come from the application's store, so their state is shared beyond this screen.
        viewModel = new ViewModelProvider(this).get(MagicVoiceHomeViewModelCopy.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        importFileViewModel = new ViewModelProvider(this).get(ImportFileViewModel.class);
        // The main view model also serves as the refresh and load-more handler for the list.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        noteAdapter = new MagicVoiceHomeNoteAdapter();
        binding.setAdapter(noteAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setOnClick(new MyOnClickEvent());
        // Exposes the binding to BaseActivity through its mBinding field.
        mBinding = binding;
    }

    int offHeight;
    int offTopHeight;

    private void initView() {
        // Adds 110 dp of space after the list content.
        binding.noteRecyclerView.addItemDecoration(new BottomOffsetDecoration(SizeUtils.dip2px(this, 110)));
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.titleBar.setOnMoreClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showAITranslateVideoDialogFragment();
            }
        });
        onAdapterListener();
        offHeight = AppUtil.dp2px(this, 402);
        // Half of offHeight; with 402 dp for offHeight this is the pixel value of 201 dp, subject
        // to integer division.
        offTopHeight = AppUtil.dp2px(this, 402) / 2;
        // Audio saving stays enabled only while this activity lives; onDestroy sets it back to
        // false.
        EngineConstants.saveAudio = true;
        aiUiViewModel.initSDK(this);
        // Required for onMessage and onGetMessage to receive events; onDestroy unregisters.
        EventBusUtil.register(this);
    }

    /**
     * 设置adapter事件监听
     */
    private void onAdapterListener() {
        // Each handled child id reads the record at the clicked position and stamps that position
        // on it. editNote and the 9002 event later locate rows through getPosition(), so the stamp
        // must be set before the record leaves this screen.
        noteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_voice) {
                NoteResult.DataDTO.RecordsDTO recordsDTO = noteAdapter.getData().get(position);
                recordsDTO.setPosition(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", new ContentBean(0, recordsDTO.getTitle(), recordsDTO.getContent()));
                TTSRobotActivity.startTTSRobotActivity(this, bundle);
            } else if (view.getId() == R.id.iv_delete) {
                showDeleteDialog(noteAdapter.getData().get(position));
            } else if (view.getId() == R.id.content) {
                NoteResult.DataDTO.RecordsDTO recordsDTO = noteAdapter.getData().get(position);
                recordsDTO.setPosition(position);
                startActivity(new Intent(this, MagicVoiceNoteActivity.class).putExtra("data", recordsDTO));
            }
        });
    }

    /**
     * Uses a local dialog rather than the shared field. Confirming asks the view model to delete,
     * and the row is removed later by the deleteNoteResult observer.
     */
    public void showDeleteDialog(NoteResult.DataDTO.RecordsDTO recordsDTO) {
        DidoCommonDialog didoCommonDialog = new DidoCommonDialog(this);
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {

            @Override
            public void onConfirm() {
                viewModel.deleteNote(recordsDTO);
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is shown before its color and texts are set.
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(R.string.ai_voiceTnote_18));
        didoCommonDialog.setContentVisibility(false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }

    @Override
    public void onDestroy() {
        // Reports the elapsed time since onCreate before teardown.
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis()-activityOnLineTime,"实时录音AI转写");
        EngineConstants.saveAudio = false;
        EventBusUtil.unRegister(this);
        // Unbinds if bound and always stops the recording service.
        unBindService();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        // Releases the recognition singleton's data and every AiUi engine after the superclass
        // teardown.
        mRtasrManager.clearData();
        aiUiViewModel.destroyAiUiAllEngine();
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520100");
    }

    private void initData() {
        // Stored from the launch intent; defaults to false when the extra is absent.
        isStartFromDevice = getIntent().getBooleanExtra(com.calmevik.common.util.Constant.IS_START_FROM_DEVICE, false);
        viewModel.loadData(false);
        importFileViewModel.fetchAndUpdateDB();
        // Loads the language list that showASRLanguageDialog passes to its dialog.
        viewModel.getASRLanguageList();
    }


    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Only RESULT_OK with non-null data is handled. The "config" extra is
     * parsed from JSON into AiTransferSettingConfig.
     */
    private final ActivityResultLauncher<Intent> aiTransferSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String config = data.getStringExtra("config");
                AiTransferSettingConfig responseData = new Gson().fromJson(config, AiTransferSettingConfig.class);
                if (isTemp) {
                    MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(this, mTempContent, newSaveRecordPath, responseData, 1);
                } else {
                    // The file branch needs fileNameBean to be set by the naming or title flow,
                    // since its extras is passed on as the file name.
                    FileEntity fileEntity = importFileViewModel.tempFileEntity.getValue();
                    if (fileEntity != null) {
                        MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(this, new FileBean(0L, fileEntity.getFileName(), FileUtil.formatFileSize(fileEntity.getFileSize()), fileEntity.getCreateTime(), fileEntity.getFilePath(), fileEntity.getFileUrl(), fileEntity.getDuration(), fileEntity.getTransferTextStr(), fileEntity.getFileType()), responseData, fileNameBean.getExtras(), 1);

                    } else {
                        LogUtil.e(TAG + "fileEntity is null");
                    }

                }
                // The record dialog is closed only after the result screen has been launched.
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismiss();
                }
            }
        }
    });

    @Override
    public void onAsrResult(String content) {
        if (dialogRealTimeRecordingToText != null) {
            dialogRealTimeRecordingToText.setAsrResult(content);
        }
    }

    @Override
    public void onRecordStatus(boolean bool) {
        if (dialogRealTimeRecordingToText != null) {
            KLog.d("播放状态==" + bool);
            dialogRealTimeRecordingToText.upSelected();
        }
    }


    @Override
    public void onRTASRResult(String content, StringBuffer data) {

    }

    /**
     * Flag 0 marks finalized text: it is appended to type_0_data and cleared so it is not shown
     * twice. Other flags are interim text shown after the accumulated part. For example, stored
     * "Hi. " plus interim "wor" shows "Hi. wor", and a final "world." then shows "Hi. world.".
     */
    @Override
    public void onRTASRShortResult(String content, int flag) {
        if (flag == 0) {
            type_0_data.append(content);
            content = "";
        }
        String finalContent = content;
        // Posting through the root view runs the dialog update on the main thread, whatever thread
        // delivered the callback.
        binding.getRoot().post(() -> {
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.setAsrResult(type_0_data.toString() + finalContent);
            }
        });
    }

    @Override
    public void onRTASRTranslateResult(String content, StringBuffer data) {
    }

    @Override
    public void onRTASRTranslateShortResult(String content, int flag) {
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            // Record opens the session only after the audio permission check. The other ids open
            // the content list, close the screen or open the language picker.
            if (id == R.id.iv_recording) {
                initRecordRequest();
            } else if (id == R.id.ll_home_folder) {
                TTSContentActivity.startTtsContentActivity(MagicVoiceHomeActivityCopy.this);
            } else if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.txt_language) {
                showASRLanguageDialog();
            }
        }
    }

    public void showASRLanguageDialog() {
        // Opens with the current code and type preselected and the list loaded by
        // getASRLanguageList.
        MagicLanguageSelectDialog magicLanguageSelectDialog = new MagicLanguageSelectDialog(this, asrLanguage);
        magicLanguageSelectDialog.showDialog();
        magicLanguageSelectDialog.setLanguageNames(viewModel.ASRLanguageMutableLiveData.getValue(), asrLanguageType);
        magicLanguageSelectDialog.setOnLanguageSelectListener(new MagicOnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(MagicCallTranslationLanguageListResult.DataDTO languageMode) {
                asrLanguage = languageMode.getLanguageCode();
                asrLanguageType = languageMode.getType();
                // Only "cn" with a type other than 2 sets the flag true. For example, "cn" with
                // type 1 gives true, while "cn" with type 2 or "en" with any type gives false.
                if (asrLanguage.equals("cn") && languageMode.getType()!=2) {
                    translateLanguageUnable = true;
                }else {
                    translateLanguageUnable =false;
                }
                // The new language reaches the recognizer only through this call; languageName
                // updates the visible label.
                setRTASRConfig();
                viewModel.languageName.setValue(languageMode.getLanguageName());
            }
        });
    }

    /**
     * Writes static fields of RTASRManager, so the values apply to the singleton's next session
     * rather than to this instance alone.
     */
    private void setRTASRConfig() {
        RTASRManager.isTranslate = isTranslate;
        RTASRManager.RTASR_LANG = asrLanguage;
        RTASRManager.RTASR_TRANSLATE_LANG = translateLanguage;
    }

    private DialogFileName dialogFileName;

    public void showRecordDialog() {
        // The name is the current time in millis, for example "<millis>.pcm", placed under the
        // audio directory from StorageUtil.
        String fileName = System.currentTimeMillis() + ".pcm";
        String audioDir = StorageUtil.getAudioDir();
        musicDir = new File(audioDir);
        saveRecordPath = SystemRecorder.saveRecordPath = new File(musicDir, "/" + fileName).getAbsolutePath();
        KLog.d("saveRecordPath = " + SystemRecorder.saveRecordPath);
        SystemRecorder.mMultiple = 2.3f;
        dialogRealTimeRecordingToText = new DialogRealTimeRecordingToText();
        dialogRealTimeRecordingToText.setOnConfirmStringListener(data -> {
            RealTimeRecordBean bean = (RealTimeRecordBean) data;
            onOptionClick(bean);
        });
        // Dismissal restores the bar colors, detaches the AiUi listener, unbinds and stops the
        // service, and deletes the .pcm. Any recording not yet converted is therefore lost.
        dialogRealTimeRecordingToText.setOnDismissListener(dialogInterface -> {
            mImmersionBar
                    .statusBarColorInt(Color.TRANSPARENT)
                    .navigationBarColor(R.color.common_bg_white)
                    .statusBarDarkFont(true).init();
            aiUiViewModel.setOnAiUiRecognizeListenerAndClear(null);
            unBindService();
            deleteSaveRecordFile();
        });
        dialogRealTimeRecordingToText.showDialog(this);
        // Listeners are attached and the service bound after the dialog is shown. type_0_data is
        // emptied so text from the previous session does not carry over.
        mRtasrManager.setOnRTASRResultListener(MagicVoiceHomeActivityCopy.this);
        bindService();
        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(MagicVoiceHomeActivityCopy.this);
        type_0_data.setLength(0);
    }

    /**
     * 退出时直接停止翻译
     */
    private void stopRecordAndRecognize() {
        aiUiViewModel.clearRecognitionText();
        stopRecord();
    }

    private void stopRecord() {
        // Stops the AiUi recorder and the real-time recognition client together.
        aiUiViewModel.stopRecord();
        mRtasrManager.stopRTASRManager();
    }

    /**
     * 转译记录选项
     */
    private void onOptionClick(RealTimeRecordBean bean) {
        intent = bean;
        String action = bean.getAction();
        if (action.equals("complete")) {
            showFileNameDialog(bean);
        } else if (action.equals("ai_turn")) {
            mTempContent = bean.getExtras();
            stopRecord();
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.upSelected();
            }
            viewModel.upWav(saveRecordPath);
        } else if (action.equals("start_recording")) {
            initRequest();
        } else if (action.equals("stop_recording")) {
            stopRecord();
        } else if (action.equals("back")) {
            stopRecordAndRecognize();
        }
    }

    private void initRequest() {
        // Routes through the permissions dispatcher. checkReadWriteExternalStorage is the method
        // here that then starts the websocket client and recorder.
        MagicVoiceHomeActivityCopyPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }

    /**
     * 获取录音权限
     */
    private void initRecordRequest() {
        // Only a granted audio permission opens the record dialog; a denial shows a toast and
        // nothing else.
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType type) {
                showRecordDialog();
            }

            @Override
            public void onPermissionDenied(PermissionType type) {
                ToastUtils.show(com.calmevik.common.R.string.app_permission_1);
            }
        }, getString(com.calmevik.common.R.string.app_permission_3));
    }

    /**
     * Builds sibling paths in the .pcm's directory. With saveRecordPath "/dir/123.pcm" and name
     * "memo", it checks "/dir/memo.pcm"; if that is absent it converts to "/dir/memo.wav". The
     * result arrives through renameResult.
     */
    private void goToTurnResult(RealTimeRecordBean bean, String fileName) {
        File file = new File(saveRecordPath);
        KLog.d("saveRecordPath = " + saveRecordPath);
        File existsfile = new File(file.getParent() + File.separator + fileName + ".pcm");
        if (existsfile.exists()) {
            ToastUtils.show(this, getString(R.string.ai_voiceTnote_15));
            hideLoadingDialog();
        } else {
            File newFile = new File(file.getParent() + File.separator + fileName + ".wav");
            mTempFileText = bean.getExtras();
            viewModel.convertAndRenameFile(file, newFile);
        }
    }

    private void insertFile(File file, String mTempFileText) {
        // Created lazily on first use and never replaced, so it collects every lookup started
        // during the activity.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        Disposable disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    try {
                        // The duration is read on an io thread and delivered on the main thread.
                        emitter.onNext(AudioTimeUtil.getDuration(file.getAbsolutePath()));
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((integer) -> {
                    // A negative duration is treated as unreadable audio and ends the flow with a
                    // toast.
                    if (integer < 0) {
                        hideLoadingDialog();
                        ToastUtils.show(this, getString(R.string.ai_voiceThome_21));
                    } else {

                        // Both path fields receive the same absolute path, the size is in KB and
                        // the creation time is formatted as "yyyy-MM-dd HH:mm:ss".
                        FileEntity fileEntity = new FileEntity(FileEntity.generateId(), file.getName(), file.getAbsolutePath(), file.getAbsolutePath(), FileUtil.getFileSizeKB(file), DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), mTempFileText, 2, "", 0, integer);
                        KLog.d("fileEntity = " + new Gson().toJson(fileEntity));
                        importFileViewModel.insertFile(fileEntity, false);
                    }
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_21));
                });
        mCompositeDisposable.add(disposable);
    }

    private void showFileNameDialog(RealTimeRecordBean bean) {
        // Stores the bean so the isExistSameFileName observer can pass it to goToTurnResult after
        // the name check.
        this.extras = bean;
        dialogFileName = new DialogFileName(this);
        dialogFileName.setOnConfirmStringListener(data -> {
            fileNameBean = (FileNameBean) data;
            // Only the "onSave" action triggers the check; the name is tested with a ".wav"
            // suffix.
            if (fileNameBean.getAction().equals("onSave")) {
                importFileViewModel.checkNameIsExist(fileNameBean.getExtras() + ".wav");
            }
        });
        dialogFileName.setOnDismissListener(dialogInterface -> {
            mImmersionBar.statusBarColorInt(Color.TRANSPARENT).navigationBarColorInt(getColor(R.color.common_bg_white)).statusBarDarkFont(true).fullScreen(false).init();
        });
        // Puts the name dialog full screen with the keyboard enabled; its dismiss listener
        // restores the activity's normal bars.
        ImmersionBar.with(this, dialogFileName).statusBarColorInt(Color.TRANSPARENT).navigationBarColorInt(Color.TRANSPARENT).statusBarDarkFont(true).fullScreen(true).keyboardEnable(true).init();
        dialogFileName.showDialog();
    }

    private void deleteSaveRecordFile() {
        // Nothing to delete when no session has set a path yet; the result of delete is ignored.
        if (TextUtils.isEmpty(saveRecordPath)) {
            return;
        }
        File file = new File(saveRecordPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call the matching storage callback.
        MagicVoiceHomeActivityCopyPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap wrap) {
        // Only event code 999999 is handled; its payload is raw bytes handed to the dialog as
        // audio data when a dialog exists.
        if (wrap.getEventCode() == 999999) {
            byte[] object = (byte[]) wrap.getObject();
            if (dialogRealTimeRecordingToText != null) {
                dialogRealTimeRecordingToText.setAudioData(object);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // 9001 updates a row in place and 9002 removes the row at the record's stamped position
        // and resyncs mCommonList. 9003 reloads the list, 8004 clears the dialog's selection, and
        // other codes are ignored.
        switch (message.getEventCode()) {
            case 9001:
                editNote((NoteResult.DataDTO.RecordsDTO) message.getObject());
                break;
            case 9002:
                NoteResult.DataDTO.RecordsDTO note = (NoteResult.DataDTO.RecordsDTO) message.getObject();
                noteAdapter.removeAt(note.getPosition());
                viewModel.mCommonList.setValue(noteAdapter.getData());
                break;
            case 9003:
                viewModel.loadData(false);
                break;
            case 8004:
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.setIsSelected(false);
                }
                break;
        }
    }

    /**
     * 刷新备忘录列表单个数据
     */
    private void editNote(NoteResult.DataDTO.RecordsDTO note) {
        // The stamped position must still index the same row; an out-of-range position throws
        // IndexOutOfBoundsException.
        NoteResult.DataDTO.RecordsDTO recordsDTO = noteAdapter.getData().get(note.getPosition());
        recordsDTO.setTitle(note.getTitle());
        recordsDTO.setContent(note.getContent());
        noteAdapter.notifyItemChanged(note.getPosition());
    }

    private boolean isCalmevikDeviceAiTranscriptionMode() {
        // Only the Connected state counts; a null state, before the first emission, returns false.
        return calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected;
    }

    public void checkReadWriteExternalStorage() {
        // Starts the websocket client and recorder for a new session.
        initAiUiRecord();
    }

    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        // Shows the rationale dialog, whose confirm continues the pending request.
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Reuses the shared dialog: confirming proceeds with the request, and cancelling only shows a
     * toast.
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // Confirming sends the user to this app's system settings page; cancelling shows a toast.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void startAppSettings() {
        // The "package:" URI selects this app's details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void requiresPermission() {
        MagicVoiceHomeActivityCopyPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }

    private void showRequestWritePermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // Confirming runs the storage check again; cancelling does nothing.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                requiresPermission();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_permission_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void initAiUiRecord() {
        // The websocket client is started before the recorder is initialized.
        mRtasrManager.startWebSocketClient();
        aiUiViewModel.initRecorder();
    }

    /**
     * Holds the return value of the last bindService call; cleared on unbind or disconnect.
     */
    private boolean isBind = false;

    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder type to reach the service instance.
            musicService = ((MagicVoiceRecordService.MagicVoiceRecordBinder) service).getService();
            KLog.d("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The connection is lost without unbinding, so the bound flag is reset here too.
            KLog.d("onServiceDisconnected");
            musicService = null;
            isBind = false;
        }
    };
    MagicVoiceRecordService musicService;

    private void unBindService() {
        // Unbinds only when bound, but always requests the service to stop.
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            musicService = null;
        }
        stopService(new Intent(this, MagicVoiceRecordService.class));
    }

    private void bindService() {
        // Returns early when the service is already running or already bound. Otherwise it starts
        // the service as a foreground service, which obliges the service to call startForeground
        // promptly, and binds to it.
        if (ServiceUtils.isServiceRunning(MagicVoiceRecordService.class)) {
            return;
        }
        if (isBind) {
            return;
        }
        Intent intent = new Intent(this, MagicVoiceRecordService.class);
        startForegroundService(intent);
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }

    public void onOpenNotifications() {

    }

    public void onOpenNotificationsDenied() {

    }

    public void onOpenNotificationsWhy(final PermissionRequest request) {
        // The notification rationale is skipped by proceeding immediately.
        request.proceed();
    }

    public void onOpenNotificationsNeverAskAgain() {
        // When the permission can no longer be requested, the user is sent to the notification
        // settings dialog.
        showDialogPushPermission();
    }

    public void showDialogPushPermission() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                NotificationSettingsHelper.openNotificationSettings(MagicVoiceHomeActivityCopy.this);
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        // The title joins three strings, with the middle one wrapped in double quotes.
        didoCommonDialog.setTitle(getString(R.string.ai_voiceThome_22) + "\"" + getString(R.string.ai_voiceThome_23) + "\"" + getString(R.string.ai_voiceThome_24));
        didoCommonDialog.setMessage(getString(R.string.ai_voiceThome_25), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void showLoadingDialog() {
        // Created once as a non-cancelable dialog, and not shown a second time while it is already
        // visible.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is not showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
