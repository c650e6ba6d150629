/*
 * Runs a screen that lists saved notes and drives a live recording session, in which microphone
 * audio is streamed to a real-time recognition socket and also written to a PCM file. The record
 * button runs network, cloud-space and record-audio checks, then showRecordDialog opens the live
 * dialog and binds a foreground service, and the dialog reports user actions back through
 * onOptionClick. A finished session takes one of two paths. In the first, it is named, converted
 * from PCM to WAV and inserted into the local file database. In the second, it is handed to
 * viewModel.upWav, and its new path and the settings returned from AiTransferSettingActivity go to
 * MagicVoiceTurnResultActivity. LiveData results and EventBus messages move each step forward, and
 * fields such as saveRecordPath, fileNameBean, extras and isTemp carry state between these
 * asynchronous steps.
 */
package com.calmevik.magic_voice.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ServiceUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.RealTimeViewModel;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NotificationSettingsHelper;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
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
import com.calmevik.magic_voice.bean.SocketRealTimeLanguagesResult;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceHomeMainCopyNewBinding;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.home.dialog.DialogFileName;
import com.calmevik.magic_voice.ui.home.dialog.RealTimeRecordingToText;
import com.calmevik.magic_voice.ui.home.dialog.language.OnLanguageSelectListener;
import com.calmevik.magic_voice.ui.home.dialog.language.SocketRealTimeLanguageSelectDialog;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.calmevik.magic_voice.ui.importaudio.AiTransferImportFileActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MagicVoiceHomeActivityCopyNew extends BaseActivity {

    /**
     * Created in initBinding and also stored in the base class's mBinding, so it must exist before
     * setContentView runs.
     */
    private ActivityMagicVoiceHomeMainCopyNewBinding binding;
    private MagicVoiceHomeViewModelCopy viewModel;
    private ImmersionBar mImmersionBar;
    /**
     * Scoped to the MyApplication instance rather than this activity, so the recorder and socket
     * it owns outlive a single screen; closeSocket in onDestroy tears both down.
     */
    private RealTimeViewModel realTimeViewModel;
    private MagicVoiceHomeNoteAdapter noteAdapter;
    /**
     * Replaced with a new instance on each showRecordDialog and null until the first recording,
     * which is why most callbacks null-check it first.
     */
    private RealTimeRecordingToText dialogRealTimeRecordingToText;
    private File musicDir;
    /**
     * Last RealTimeRecordBean received by onOptionClick.
     */
    private RealTimeRecordBean intent;
    private ImportFileViewModel importFileViewModel;
    /**
     * Recognized text captured in goToTurnResult, then read by the renameResult observer when the
     * converted WAV is inserted into the database.
     */
    private String mTempFileText;
    /**
     * Start time in milliseconds, subtracted from the current time in onDestroy to report how long
     * the screen stayed open.
     */
    private long activityOnLineTime;
    /**
     * Pixel equivalents of 402 dp and half of it, computed in initView.
     */
    int offHeight;
    int offTopHeight;
    /**
     * Absolute path of the current session's PCM file, also written into the static
     * SystemRecorder.saveRecordPath; deleted when the live dialog is dismissed.
     */
    private String saveRecordPath;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    /**
     * Read from the launching intent in initData; false when the extra is absent.
     */
    boolean isStartFromDevice = false;
    /**
     * Recognition language code passed to initSocket and sendEventInitJsonData; it keeps this
     * default until a saved language id matches a loaded language or the user picks one.
     */
    private String asrLanguage = "zh-CN";
    /**
     * Session text taken from the "ai_turn" action and passed on to the result screen when isTemp
     * is true.
     */
    private String mTempContent;
    /**
     * Path delivered by a successful upWavSuccess result, used as the recording file for the
     * result screen.
     */
    private String newSaveRecordPath;
    /**
     * Chooses the branch in aiTransferSettingLauncher: set true just before launching from
     * upWavSuccess, false before launching from the import progress observer.
     */
    private volatile boolean isTemp;
    /**
     * Holds the chosen file name in getExtras(), set by the name dialog, the timeout dialog or
     * titleResult, and read later when results arrive.
     */
    private FileNameBean fileNameBean;
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;
    /**
     * Type of the selected language, kept alongside asrLanguage and passed to the language dialog.
     */
    private int asrLanguageType = 1;
    /**
     * Receives the settings screen result; only RESULT_OK with non-null data is handled, and the
     * "config" extra is parsed from JSON into AiTransferSettingConfig.
     */
    private final ActivityResultLauncher<Intent> aiTransferSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String stringExtra = data.getStringExtra("config");
                AiTransferSettingConfig config = new Gson().fromJson(stringExtra, AiTransferSettingConfig.class);
                // isTemp true means a live recording (text plus converted path); false means a
                // file that went through the import ViewModel.
                if(isTemp){
                    MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(MagicVoiceHomeActivityCopyNew.this,mTempContent,newSaveRecordPath,config, 1);
                }else{
                    // Uses whatever tempFileEntity the import ViewModel currently holds;
                    // fileNameBean must be non-null on this branch because its name is passed as
                    // the last extra.
                    FileEntity value = importFileViewModel.tempFileEntity.getValue();
                    if (value!=null){
                        // The FileEntity is copied into a FileBean with id 0L, a formatted size
                        // string and an empty string in the eighth position.
                        MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(MagicVoiceHomeActivityCopyNew.this,new FileBean(0L, value.getFileName(), FileUtil.formatFileSize(value.getFileSize()), value.getCreateTime(), value.getFilePath(), value.getFileUrl(),value.getDuration(), "",value.getFileType()),config,fileNameBean.getExtras(), 1);
                    }else{
                        LogUtil.e(TAG+"fileEntity is null");
                    }
                }
                // The live dialog is closed after either hand-off.
                if (dialogRealTimeRecordingToText!=null){
                    dialogRealTimeRecordingToText.dismiss();
                }
            }
        }
    });
    /**
     * Created lazily in insertFile and cleared in onDestroy, which disposes pending duration
     * lookups.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Activity-local loading dialog for conversion and insert steps, separate from the base
     * class's showMyLoadingDialog used during socket setup.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * One dialog instance shared by all the permission prompts; each prompt replaces its confirm
     * listener and texts before showing.
     */
    DidoCommonDialog didoCommonDialog;
    /**
     * While this dialog is showing, event 190 in onMessage returns early.
     */
    CommonDialog unConnectDialog;
    /**
     * Set in onServiceConnected and cleared on unbind or disconnect.
     */
    MagicVoiceRecordService musicService;
    /**
     * Bean from the save or timeout flow, read by the isExistSameFileName observer when it calls
     * goToTurnResult.
     */
    private RealTimeRecordBean extras;
    private DialogFileName dialogFileName;
    /**
     * Tracks the result of bindService so unbindService is called only for a live binding.
     */
    private boolean isBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        // Must run before setContentView, initView, initData and observe, because each of them
        // uses the binding or the ViewModels created here.
        initBinding();
        setContentView(binding.getRoot());
        // The screen stays on while this activity lives; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setPaddingBottom(this, binding.shadowOption);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT).
                navigationBarColorInt(getColor(R.color.common_bg_white)).
                statusBarDarkFont(true).init();

        initView();
        initData();
        observe();
        // Sends a fixed command string through the app-scoped device ViewModel when the screen
        // opens; onDestroy sends a different fixed string.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520101");
        // The intro dialog opens automatically only when this first-show flag is true; the title
        // bar's more button can open it again.
        if (DidoUserManager.getInstance().isFirstShowAiMiaoYuRecode()){
            showAITranslateVideoDialogFragment();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered here closes the screen instead of re-laying it out.
        finish();
    }

    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment fragment = AITranslateVideoDialogFragment.newInstance(2, R.style.DialogAnimation2, false);
        fragment.showDialog(this);
    }

    private void observe() {
        // On a successful save code the live dialog is closed and the note list reloaded.
        viewModel.saveOriginalNoteCode.observe(this, integer -> {
            if (Objects.equals(integer, Constant.NETWORK_RESULT_OK)) {
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismiss();
                }
                viewModel.loadData(false);
            }
        });
        // pair.first reports success and pair.second carries the new path; isTemp is set true
        // before launching so the launcher takes the live-recording branch.
        viewModel.upWavSuccess.observe(this, pair->{
            if (pair.first){
                newSaveRecordPath =pair.second;
                KLog.d("ai转-转wav后path = "+newSaveRecordPath);
                isTemp = true;
                aiTransferSettingLauncher.launch(new Intent(this,AiTransferSettingActivity.class));
            }else{
                ToastUtils.show(this, getString(R.string.ai_voiceThome_18));
                hideLoadingDialog();
            }
        });
        // pair.first is the conversion result and pair.second the target WAV file; the file is
        // inserted only when the conversion succeeded and the file exists.
        viewModel.renameResult.observe(this, pair-> {
            File second = pair.second;
            if (pair.first) {
                if (second.exists()){
                    insertFile(second, mTempFileText);
                }else{
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_19));
                    hideLoadingDialog();
                }
            } else {
                System.out.println("文件转换或重命名失败！");
                // On failure the message depends on whether the target file exists:
                // ai_voiceThome_19 if it does, ai_voiceThome_18 if not; both hide the loading
                // dialog.
                if (second.exists()){
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_19));
                    hideLoadingDialog();
                }else{
                    ToastUtils.show(this, getString(R.string.ai_voiceThome_18));
                    System.out.println("文件不存在！"+second.getAbsolutePath());
                    hideLoadingDialog();
                }
            }
        });
        // true closes the live dialog; false calls upSelected on it instead.
        importFileViewModel.dismissNameDialog.observe(this, dismiss -> {
            if (dismiss){
                    if (dialogRealTimeRecordingToText != null) {
                        dialogRealTimeRecordingToText.dismissDialog();
                    }
            }else{
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }
        });
        // pair.first true shows the loading dialog. False hides it and opens the settings screen
        // with "can_back" false, with isTemp false so the launcher reads the imported FileEntity.
        importFileViewModel.showProgressDialog.observe(this, pair -> {
            if (pair.first) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
                isTemp = false;
                Intent intent = new Intent(this, AiTransferSettingActivity.class);
                intent.putExtra("can_back", false);
                aiTransferSettingLauncher.launch(intent);
            }
        });
        // true means the chosen name is already taken, so saving stops with a toast. False
        // continues into goToTurnResult with the stored extras and name, and does nothing while
        // fileNameBean is null.
        importFileViewModel.isExistSameFileName.observe(this, aBoolean -> {
            KLog.d("isExistSameFileName = "+aBoolean);
            if (aBoolean){
                hideLoadingDialog();
                ToastUtils.show(this,getString(R.string.ai_voiceTnote_15));
            }else{
                if (fileNameBean!=null){
                    goToTurnResult(extras,fileNameBean.getExtras());
                }
            }
        });
        // Only the empty or null case is handled here; non-empty data reaches the list through the
        // binding's view model.
        viewModel.contentList.observe(this,noteResults->{
            if (noteResults==null || noteResults.isEmpty()){
                noteAdapter.setEmptyView(R.layout.layout_empty_content_view);
            }
        });
        // On success a FileNameBean with action "ai" and the returned title is stored, and false
        // is posted to isExistSameFileName so its observer proceeds to goToTurnResult.
        viewModel.titleResult.observe(this,pair->{
            if (pair.first){
                fileNameBean = new FileNameBean("ai",pair.second);
                importFileViewModel.isExistSameFileName.postValue(false);
            }else{
                hideLoadingDialog();
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.upSelected();
                }
            }
        });
        viewModel.deleteNoteResult.observe(this,data->{
            // Only server code 200 removes the row; the adapter's list is then pushed back into
            // mCommonList so the LiveData matches what is displayed.
            if (data!=null && data.second.getCode() == 200){
                noteAdapter.remove(data.first);
                viewModel.mCommonList.setValue(noteAdapter.getData());
            }
        });
        // Stores the latest device connection state for isCalmevikDeviceAiTranscriptionMode.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this,state->{
            this.calmevikDeviceConnectState =state;
           isCalmevikDeviceAiTranscriptionMode();
        });
        viewModel.socketRealTimeLanguagesMutableLiveData.observe(this, new Observer<List<SocketRealTimeLanguagesResult.DataBean>>() {
            @Override
            public void onChanged(List<SocketRealTimeLanguagesResult.DataBean> languages) {
                // Restores the saved language id against the loaded list; when no entry matches,
                // asrLanguage and asrLanguageType keep their current values.
                if (!languages.isEmpty()) {
                    int realTimeRecordingLang = DidoUserManager.getInstance().getRealTimeRecordingLang();
                    SocketRealTimeLanguagesResult.DataBean language = getLanguage(realTimeRecordingLang, languages);
                    if (language != null){
                        asrLanguage = language.getLanguageCode();
                        asrLanguageType = language.getType();
                        viewModel.languageNames.postValue(language.getLanguageDesc());
                    }
                }
            }
        });
    }

    /**
     * 获取选中的语言
     *
     * @param id 用户选中的语言id
     */
    private SocketRealTimeLanguagesResult.DataBean getLanguage(int id, List<SocketRealTimeLanguagesResult.DataBean> languages) {
        // Linear scan returning the first entry with a matching id; for ids [3, 5] and id 5 the
        // second entry is returned, and null comes back when nothing matches or the list is empty.
        for (SocketRealTimeLanguagesResult.DataBean dataBean : languages) {
            if (dataBean.getId() == id) {
                return dataBean;
            }
        }
        return null;
    }

    private void initBinding() {
        binding = ActivityMagicVoiceHomeMainCopyNewBinding.inflate(getLayoutInflater());
        // viewModel and importFileViewModel are scoped to this activity, while the real-time and
        // device ViewModels come from the MyApplication store and are shared app-wide.
        viewModel = new ViewModelProvider(this).get(MagicVoiceHomeViewModelCopy.class);
        realTimeViewModel = new ViewModelProvider(MyApplication.getInstance()).get(RealTimeViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        importFileViewModel = new ViewModelProvider(this).get(ImportFileViewModel.class);
        // The home ViewModel also serves as the pull-to-refresh and load-more listener.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        noteAdapter = new MagicVoiceHomeNoteAdapter();
        binding.setAdapter(noteAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        // Layout clicks go to MyOnClickEvent, which filters them by view id.
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;

    }

    private void initView() {
        // Adds a bottom offset of 110 dp, converted to pixels, to the note list.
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
        binding.titleBar.setRightIcon(R.drawable.ic_import_packages);
        binding.titleBar.setOnRightClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                AiTransferImportFileActivity.startImportFileActivity(MagicVoiceHomeActivityCopyNew.this);
            }
        });
        onAdapterListener();
        offHeight = AppUtil.dp2px(this, 402);
        // Half of 402 dp, using integer division; 1206 px gives 603.
        offTopHeight = AppUtil.dp2px(this, 402) / 2;
        // Static flag kept true while this screen exists; onDestroy sets it back to false.
        EngineConstants.saveAudio = true;
        // Registration is required for onMessage and onGetMessage to receive events; onDestroy
        // unregisters.
        EventBusUtil.register(this);
    }

    private void onAdapterListener() {
        // The tapped position is written into the item before it is passed on, so events 9001 and
        // 9002 can later find the same row through getPosition.
        noteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The voice button opens the TTS screen with a ContentBean built from the note's title
            // and content, using id 0.
            if (view.getId() == R.id.btn_voice) {
                NoteResult.DataDTO.RecordsDTO item = noteAdapter.getData().get(position);
                item.setPosition(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", new ContentBean(0, item.getTitle(), item.getContent()));
                TTSRobotActivity.startTTSRobotActivity(this, bundle);
            } else if (view.getId() == R.id.iv_delete) {
                // Deletion first asks for confirmation; the server result arrives in the
                // deleteNoteResult observer.
                showDeleteDialog(noteAdapter.getData().get(position));
            }else if (view.getId() == R.id.content) {
                NoteResult.DataDTO.RecordsDTO item = noteAdapter.getData().get(position);
                item.setPosition(position);
                // The note screen receives the whole item, including the stored position.
                startActivity(new Intent(this, MagicVoiceNoteActivity.class).putExtra("data", item));
            }
        });
    }

    public void showDeleteDialog(NoteResult.DataDTO.RecordsDTO data) {
        DidoCommonDialog commonDialog = new DidoCommonDialog(this);
        commonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Only confirm deletes; cancel does nothing.
                viewModel.deleteNote(data);
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.showDialog();
        commonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        commonDialog.setTitle(getString(R.string.ai_voiceTnote_18));
        commonDialog.setContentVisibility(false);
        commonDialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));
        commonDialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }


    @Override
    public void onDestroy() {
        // Reports the screen stay time, computed as the current time minus activityOnLineTime.
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "实时录音AI转写");
        EngineConstants.saveAudio = false;
        EventBusUtil.unRegister(this);
        // Unbinding and stopping the record service come before clearing disposables and calling
        // super.
        unBindService();
        if (mCompositeDisposable!=null){
            // Clearing disposes pending duration lookups, so their callbacks do not run against a
            // destroyed activity.
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        // The closing device command, screen flag reset and socket teardown run after
        // super.onDestroy.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA520100");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        closeSocket();
    }

    private void initData() {
        isStartFromDevice = getIntent().getBooleanExtra(com.calmevik.common.util.Constant.IS_START_FROM_DEVICE, false);
        // Loads notes, syncs the local file database and requests recognition languages; the
        // language list is handled by the socketRealTimeLanguagesMutableLiveData observer.
        viewModel.loadData(false);
        importFileViewModel.fetchAndUpdateDB();
        viewModel.getLanguages();
        // The listener is registered on the app-scoped RealTimeViewModel before any live dialog
        // exists, so each callback null-checks the dialog and catches its own exceptions.
        realTimeViewModel.setRecordListener(new RealTimeViewModel.RecordMode() {
            @Override
            public void onInitSuccess() {
                try {
                    // Socket initialization finished, so the base loading dialog shown by
                    // initAiUiRecord or the language dialog is dismissed; failures are ignored.
                    dismissMyLoadingDialog();
                }catch (Exception e){
                }
            }

            @Override
            public void onRecordType(boolean isRecording) {
                try {
                    if (dialogRealTimeRecordingToText != null) {
                        // Keeps the dialog's selected state and timer in step with the recorder:
                        // recording resumes the timer, stopping pauses it.
                        dialogRealTimeRecordingToText.setIsSelected(isRecording);
                        LogUtil.d("test==recording " + isRecording);
                        if (isRecording) {
                            dialogRealTimeRecordingToText.resumeTimer();
                        } else {
                            dialogRealTimeRecordingToText.pauseTimer();
                        }
                    }
                }catch (Exception e){
                    LogUtil.e(e.getMessage());
                }

            }

            @Override
            public void onRecordResult(String result) {
                try {
                    if (dialogRealTimeRecordingToText != null) {
                        // Partial and final recognition text reach the same dialog method, told
                        // apart by the second argument: 0 here and 2 in onRecordResultEnd.
                        dialogRealTimeRecordingToText.setResultToUI(result, 0
                        );
                    }
                }catch (Exception e){
                    LogUtil.e(e.toString());
                }
            }

            @Override
            public void onRecordResultEnd(String result) {
                try {
                    if (dialogRealTimeRecordingToText != null) {
                        dialogRealTimeRecordingToText.setResultToUI(result, 2
                        );
                    }
                }catch (Exception e){
                    LogUtil.d("test======>onRecordResultEnd:"+e.toString());
                }
            }

            @Override
            public void onEventDiscardSaveSuccess() {
                // A successful discard follows the same exit path as leaving without saving.
                dealWithCompleteOutOption();
            }
        });
    }


    /**
     * With isSocketInit true, picking a language also re-sends the socket's init data and shows
     * the base loading dialog until init succeeds or an error event arrives. With false, as from
     * the language button, only the local state and the saved id change.
     */
    public void showASRLanguageDialog(boolean isSocketInit) {
        List<SocketRealTimeLanguagesResult.DataBean> languages = new ArrayList<>();
        languages = viewModel.socketRealTimeLanguagesMutableLiveData.getValue();
        SocketRealTimeLanguageSelectDialog languageSelectDialog = new SocketRealTimeLanguageSelectDialog(this,asrLanguage);
        languageSelectDialog.showDialog();
        languageSelectDialog.setLanguageNames(languages,asrLanguageType);
        languageSelectDialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(SocketRealTimeLanguagesResult.DataBean language) {
                asrLanguage = language.getLanguageCode();
                asrLanguageType = language.getType();
                // setValue is used here on the main thread, while the observer path uses
                // postValue.
                viewModel.languageNames.setValue(language.getLanguageDesc());
                // The saved id is what the languages observer restores on the next screen start.
                DidoUserManager.getInstance().saveRealTimeRecordingLang(language.getId());
                if (isSocketInit) {
                    realTimeViewModel.sendEventInitJsonData(asrLanguage);
                    showMyLoadingDialog(getString(com.calmevik.common.R.string.ai_voiceChart_1));
                }
            }
        });
    }

    public void showRecordDialog() {
        // File name is the current time in milliseconds plus ".pcm", so each session writes a new
        // file.
        String s = System.currentTimeMillis() + ".pcm";
        String audioDir = StorageUtil.getAudioDir();
        musicDir = new File(audioDir);
        // java.io.File treats the child's leading slash as relative to musicDir, so the file lands
        // inside the audio directory; the same path goes into SystemRecorder's static field for
        // the recorder to write to.
        saveRecordPath = SystemRecorder.saveRecordPath = new File(musicDir, "/" + s).getAbsolutePath();
        KLog.d("saveRecordPath = "+SystemRecorder.saveRecordPath);
        // Sets SystemRecorder's static mMultiple to 2.3 before recording begins.
        SystemRecorder.mMultiple = 2.3f;
        dialogRealTimeRecordingToText = new RealTimeRecordingToText();
        // Every action from the live dialog arrives here as a RealTimeRecordBean and is routed by
        // onOptionClick.
        dialogRealTimeRecordingToText.setOnConfirmStringListener(data -> {
            RealTimeRecordBean bean = (RealTimeRecordBean) data;
            onOptionClick(bean);
        });
        // Dismissing the live dialog hides the shield, restores the status bar, unbinds and stops
        // the record service, and deletes this session's PCM file.
        dialogRealTimeRecordingToText.setOnDismissListener(dialogInterface -> {
            binding.shieldView.setVisibility(View.GONE);
            mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                    .navigationBarColor(R.color.common_bg_white).statusBarDarkFont(true).init();
            unBindService();
            deleteSaveRecordFile();
        });
        dialogRealTimeRecordingToText.showDialog(this);
        // The shield view is shown and the foreground service bound for as long as the dialog is
        // open.
        binding.shieldView.setVisibility(View.VISIBLE);
        bindService();
    }

    private void startRecord() {
        // startRecord sends 1 and stopRecord sends 0 to sendIsInterrupt right after the recorder
        // call.
        realTimeViewModel.startRecord();
        realTimeViewModel.sendIsInterrupt(1);
    }

    private void stopRecord() {
        realTimeViewModel.stopRecord();
        realTimeViewModel.sendIsInterrupt(0);
    }

    private void closeSocket() {
        // The recorder is destroyed before the socket; this runs on "back", after saving and in
        // onDestroy.
        realTimeViewModel.destroyRecord();
        realTimeViewModel.destroySocket();
    }

    /**
     * Dispatches on the action string, which must be non-null; actions not listed here are
     * ignored.
     */
    private void onOptionClick(RealTimeRecordBean intent) {
        this.intent = intent;
        String s = intent.getAction();
        if (s.equals("complete_time_out")) {
            showWorkTimeOutDialog(intent);
            LogUtil.d("showWorkTimeOutDialog initDialog100");
        } else if (s.equals("complete")) {
            showFileNameDialog(intent);
        } else if (s.equals("complete_out")) {
            showFileNameDialog(intent);
        }else if(s.equals("ai_turn")){
            // Recording stops before the PCM path goes to upWav, and the text is kept for the
            // result screen; the outcome arrives in the upWavSuccess observer.
            mTempContent = intent.getExtras();
            stopRecord();
            if (dialogRealTimeRecordingToText!=null){
                dialogRealTimeRecordingToText.upSelected();
            }
            viewModel.upWav(saveRecordPath);
        } else if (s.equals("init_socket")) {
            // Socket setup runs only after the storage permission check passes.
            initRequest();
        } else if (s.equals("start_recording")) {
            startRecord();
        } else if (s.equals("stop_recording")) {
            stopRecord();
        } else if (s.equals("back")) {
            closeSocket();
        }
    }

    private void initRequest() {
        // The generated dispatcher calls checkReadWriteExternalStorage when the permissions are
        // held, or the rationale, denied or never-ask methods otherwise.
        MagicVoiceHomeActivityCopyNewPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }
    private void initRecordRequest(){
        // Record-audio permission is requested through the base class; the live dialog opens only
        // when it is granted.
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

    private void goToTurnResult(RealTimeRecordBean bean, String name) {
        // Requires saveRecordPath to be set. With saveRecordPath /a/123.pcm and name "memo",
        // /a/memo.pcm is checked first, and if it exists saving stops with a toast; otherwise
        // /a/123.pcm is converted to /a/memo.wav.
        File file = new File(saveRecordPath);
        KLog.d("saveRecordPath = "+saveRecordPath);
        String recordName = name + ".pcm";
        File pcmFile = new File(file.getParent()+ File.separator + recordName);
        if (pcmFile.exists()){
            ToastUtils.show(this,getString(R.string.ai_voiceTnote_15));
            hideLoadingDialog();
            return;
        }
        String wavName = name + ".wav";
        File wavFile = new File(file.getParent()+ File.separator + wavName);
        // The session text is kept in mTempFileText until renameResult arrives and insertFile uses
        // it.
        mTempFileText = bean.getExtras();
        viewModel.convertAndRenameFile(file,wavFile);
    }

    private void insertFile(File file,String tempFileText) {
       // The disposable container is created on first use and reused by later inserts.
       if (mCompositeDisposable==null){
           mCompositeDisposable = new CompositeDisposable();
       }
       Disposable subscribe = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    try {
                        // The duration lookup runs on the IO scheduler and its result is delivered
                        // on the main thread; a thrown exception goes to the error handler below.
                        emitter.onNext(AudioTimeUtil.getDuration(file.getAbsolutePath()));
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    // A negative duration is treated as unreadable audio: loading is hidden and
                    // nothing is inserted.
                    if (duration<0){
                        hideLoadingDialog();
                        ToastUtils.show(this, getString(R.string.ai_voiceThome_21));
                        return;
                    }
                    // The file's absolute path fills both path fields, the size is in KB, and the
                    // creation time is formatted as yyyy-MM-dd HH:mm:ss.
                    FileEntity entity = new FileEntity(FileEntity.generateId(),file.getName(),
                            file.getAbsolutePath(),
                            file.getAbsolutePath(), FileUtil.getFileSizeKB(file),
                            DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            tempFileText, 2, "-", 0, duration);
                    KLog.d("fileEntity = "+new Gson().toJson(entity));
                    importFileViewModel.insertFile(entity);
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.show(this,getString(R.string.ai_voiceThome_21));
                });
       // Adding the subscription lets onDestroy dispose it.
       mCompositeDisposable.add(subscribe);
    }

    private void showFileNameDialog(RealTimeRecordBean extras) {
        // Stored so the isExistSameFileName observer can pass it to goToTurnResult once the name
        // check returns.
        this.extras = extras;
        String action = extras.getAction();
        dialogFileName = new DialogFileName(this);
        dialogFileName.setOnConfirmStringListener(data -> {
            fileNameBean = (FileNameBean) data;
            String option = fileNameBean.getAction();
            //这里表示是确定(保存)
            if (option.equals("onSave")) {
                // The chosen name is sent over the socket first. On the current thread's looper,
                // 200 ms later, the text is stored, the name plus ".wav" is checked for
                // duplicates, finish is sent, the socket is closed and the name dialog dismissed.
                realTimeViewModel.sendRename(fileNameBean.getExtras());
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    String novelText = extras.getExtras();
                    NovelDataHolder.getInstance().setNovelText(novelText);
                    importFileViewModel.checkNameIsExist(fileNameBean.getExtras()+".wav");
                    realTimeViewModel.sendFinish();
                    closeSocket();
                    if (dialogFileName != null) {
                        dialogFileName.dismissDialog();
                    }
                }, 200);
            }else if (action.equals("complete_out")){
                if (option.equals("onCancel")) {
                    // Offline, the live dialog is simply closed. Online, discardSave is requested,
                    // and its success returns through onEventDiscardSaveSuccess to
                    // dealWithCompleteOutOption.
                    if (AppUtil.isNetDisconnected()){
                        ToastUtils.show(getString(com.calmevik.common.R.string.n_error_1));
                        dialogRealTimeRecordingToText.dismissDialog();
                    }else{
                        realTimeViewModel.discardSave();
                    }
                }else{
                    dealWithCompleteOutOption();
                }
            }
        });
        // Dismissing the name dialog restores the activity's status bar, undoing the full-screen
        // settings applied to the dialog below.
        dialogFileName.setOnDismissListener(dialog -> mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(getColor(R.color.common_bg_white))
                .statusBarDarkFont(true).fullScreen(false).init());
        // keyboardEnable lets ImmersionBar adjust the dialog for the soft keyboard.
        ImmersionBar.with(this, dialogFileName).statusBarColorInt(Color.TRANSPARENT).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true).fullScreen(true).keyboardEnable(true).init();
        dialogFileName.showDialog();
        // The cancel label depends on whether the session ended by leaving or by completing.
        if (action.equals("complete_out")){
            dialogFileName.setTxtCancel(getString(com.calmevik.common.R.string.app_if_9));
        }else if (action.equals("complete")) {
            dialogFileName.setTxtCancel(getString(R.string.ai_voiceTimport_19));
        }
    }

    /**
     * 录音超时后询问是否保存的对话框
     */
    private void showWorkTimeOutDialog(RealTimeRecordBean extras) {
        // Stores extras for the later name check, then builds the dialog 250 ms later on the root
        // view's queue; the dialog is not cancelable, so the user must pick save or discard.
        this.extras = extras;
        String action = extras.getAction();
        try {
            binding.getRoot().postDelayed(() -> {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(com.calmevik.common.R.layout.dialog_dido_magic, null);
                CommonDialog timeOutDialog = new CommonDialog(this, view);
                timeOutDialog.setGravity(Gravity.CENTER);
                timeOutDialog.setWidth(R.dimen.dp_320);
                timeOutDialog.setCancelable(false);
                timeOutDialog.showDialog();
                AppCompatTextView txtSubmit = view.findViewById(com.calmevik.common.R.id.txt_confirm);
                AppCompatTextView txtCancel = view.findViewById(com.calmevik.common.R.id.txt_cancel);
                TextView tvContent = view.findViewById(com.calmevik.common.R.id.txt_content);
                TextView tvTitle = view.findViewById(com.calmevik.common.R.id.txt_title);
                tvTitle.setText(com.calmevik.common.R.string.ai_si_20);
                tvContent.setText(getString(com.calmevik.common.R.string.ai_si_16));
                txtSubmit.setText(getString(com.calmevik.common.R.string.ai_ftf_47));
                txtCancel.setText(getString(com.calmevik.common.R.string.ai_ftf_48));
                txtSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button is disabled at once so another tap cannot start a
                        // second save.
                        txtSubmit.setEnabled(false);
                        // Builds a default name from the current milliseconds plus a localized
                        // suffix, then runs the same 200 ms rename, duplicate-check, finish and
                        // close sequence as onSave, without storing the text in NovelDataHolder.
                        String s = LanguageUtil.isZh(MagicVoiceHomeActivityCopyNew.this) ? "_录音文件" : "_file";
                        fileNameBean = new FileNameBean("onSave", System.currentTimeMillis() + s);
                        realTimeViewModel.sendRename(fileNameBean.getExtras());
                        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                            importFileViewModel.checkNameIsExist(fileNameBean.getExtras()+".wav");
                            realTimeViewModel.sendFinish();
                            closeSocket();
                            timeOutDialog.dismissDialog();
                        }, 200);
                    }
                });
                txtCancel.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // Mirrors the "complete_out" cancel choice: offline closes the live
                        // dialog, online requests discardSave; the timeout dialog is closed either
                        // way.
                        if (AppUtil.isNetDisconnected()){
                            ToastUtils.show(getString(com.calmevik.common.R.string.n_error_1));
                            dialogRealTimeRecordingToText.dismissDialog();
                        }else{
                            realTimeViewModel.discardSave();
                        }
                        timeOutDialog.dismissDialog();
                    }
                });
            }, 250);
        }catch (Exception e){
            // Only failures while posting are caught here; the delayed runnable runs later,
            // outside this try.
            LogUtil.e(TAG+e.getMessage());
        }
    }

    private void dealWithCompleteOutOption(){
        // Feeds a "back" bean straight into the live dialog's own confirm listener, so
        // onOptionClick closes the socket, and then dismisses the dialog, whose dismiss listener
        // stops the service and deletes the PCM file.
        if (dialogRealTimeRecordingToText.onConfirmStringListener != null) {
            RealTimeRecordBean bean = new RealTimeRecordBean("back");
            dialogRealTimeRecordingToText.onConfirmStringListener.onConfirm(bean);
        }
        dialogRealTimeRecordingToText.dismissDialog();
    }

    private void deleteSaveRecordFile() {
        // Nothing to delete before the first recording, when the path is still null.
        if (TextUtils.isEmpty(saveRecordPath)) {
            return;
        }
        File pcmFile = new File(saveRecordPath);
        if (pcmFile.exists()) {
            // The result of delete is not checked.
            pcmFile.delete();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for the generated permission callbacks to run.
        MagicVoiceHomeActivityCopyNewPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        // Delivered on the main thread; codes not listed are ignored.
        switch (message.getEventCode()) {
            case 190:
                dismissMyLoadingDialog();
                // When the unconnected dialog is already up, a second error dialog is not stacked
                // on it.
                if (unConnectDialog!=null && unConnectDialog.isShowing()){
                    LogUtil.d("test==>unConnectDialog is showing");
                    return;
                }
                if (dialogRealTimeRecordingToText!=null && dialogRealTimeRecordingToText.isShowingDialog()) {
                    showNetworkErrorDialog();
                }
                break;
            case 193:
                dismissMyLoadingDialog();
                break;
            case 999999: {
                // The payload is cast to byte[]; each chunk is drawn by the live dialog and also
                // sent to the socket.
                byte[] data = (byte[]) message.getObject();
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.setAudioData(data);
                }
                realTimeViewModel.sendRecorderAudioData(data);
            }
            break;
            case 192:
                ToastUtils.show(getString(com.calmevik.common.R.string.n_error_7));
                dismissMyLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Delivered on the main thread; codes not listed are ignored.
        switch (messageWrap.getEventCode()) {
            case 8004:
                if (dialogRealTimeRecordingToText!=null) {
                    dialogRealTimeRecordingToText.setIsSelected(false);
                }
                break;
            case 9003:
                viewModel.loadData(false);
                break;
            case 9001:
                // The edited record comes back with the position that onAdapterListener stored in
                // it.
                NoteResult.DataDTO.RecordsDTO o = (NoteResult.DataDTO.RecordsDTO) messageWrap.getObject();
                editNote(o);
                break;
                case 9002:
                    NoteResult.DataDTO.RecordsDTO o2 = (NoteResult.DataDTO.RecordsDTO) messageWrap.getObject();
                    // Removes the row at the stored position, which must still match the adapter's
                    // current list, then resyncs mCommonList.
                    noteAdapter.removeAt(o2.getPosition());
                    viewModel.mCommonList.setValue(noteAdapter.getData());
                    break;
        }
    }
    private void editNote(NoteResult.DataDTO.RecordsDTO data) {
        // Copies the new title and content into the adapter's record at the stored position;
        // notifyItemChanged redraws only that row.
        NoteResult.DataDTO.RecordsDTO record = noteAdapter.getData().get(data.getPosition());
        record.setTitle(data.getTitle());
        record.setContent(data.getContent());
        noteAdapter.notifyItemChanged(data.getPosition());
    }

    /**
     * 判断sanag 设备是否是用来使用AI转写的
     */
    private boolean isCalmevikDeviceAiTranscriptionMode() {
        // Only the Connected state yields true; any other state, including a null one before the
        // first update, yields false.
        if (calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected) {
            return true;
        }
        return false;
    }
    private void initAiUiRecord() {
        // Shows the base loading dialog, schedules the 5-second connection check and then opens
        // the socket with the application context and the current language.
        showMyLoadingDialog();
        showTimeReCheckSocketDialog();
        realTimeViewModel.initSocket(getApplicationContext(), asrLanguage);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage() {
        // Runs only once the storage permissions are held.
        initAiUiRecord();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        // The request continues only if the user confirms in showWhyDialog.
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied() {
        // A denial ends the flow with a toast; no socket is opened.
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public  void onCheckReadWriteExternalStorageAskAgain() {
        // Once the system will no longer ask, the user is offered the app settings screen.
        showMissingPermissionDialog();
    }

    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog==null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // Confirm calls request.proceed() to show the system prompt; cancel only shows a toast.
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

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void requiresPermission() {
        // Runs the same generated storage check as initRequest.
        MagicVoiceHomeActivityCopyNewPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
    }

    private void showRequestWritePermissionDialog(){
        if (didoCommonDialog==null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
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

    private void unBindService() {
        // Unbinds only when a binding is live, then stops the service regardless, since a service
        // started with startForegroundService keeps running after unbinding until it is stopped.
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            musicService = null;
        }
        Intent intentRecord = new Intent(this, MagicVoiceRecordService.class);
        stopService(intentRecord);
    }

    private void bindService() {
        // Skips when the service is already running or a binding exists, so repeated calls do not
        // start or bind twice.
        if (ServiceUtils.isServiceRunning(MagicVoiceRecordService.class)) {
            return;
        }
        if (isBind) {
            return;
        }
        Intent intent = new Intent(this, MagicVoiceRecordService.class);
        startForegroundService(intent);
        // isBind takes bindService's return value, so a failed bind leaves it false.
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }

    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The binder is cast to the service's own binder type to get the service instance,
            // which is then asked to show its foreground notification tied to this activity class.
            MagicVoiceRecordService.MagicVoiceRecordBinder musicBinder = (MagicVoiceRecordService.MagicVoiceRecordBinder) binder;
            musicService = musicBinder.getService();
            KLog.d("onServiceConnected");
            musicService.startServiceForegroundNotification(MagicVoiceHomeActivityCopyNew.class);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            KLog.d("onServiceDisconnected");
            // Clearing both fields lets a later bindService call bind again.
            musicService = null;
            isBind = false;
        }
    };


    @NeedsPermission({Manifest.permission.POST_NOTIFICATIONS})
    public void onOpenNotifications() {
    }

    @OnShowRationale({Manifest.permission.POST_NOTIFICATIONS})
    public void onOpenNotificationsWhy(final PermissionRequest request) {
        // The rationale step proceeds straight to the system prompt without showing a dialog.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.POST_NOTIFICATIONS})
    public void onOpenNotificationsDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.POST_NOTIFICATIONS})
    public  void onOpenNotificationsNeverAskAgain() {
        // When the system will no longer ask, the user is offered the notification settings
        // screen.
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
                NotificationSettingsHelper.openNotificationSettings(MagicVoiceHomeActivityCopyNew.this);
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


    @SuppressLint("ShowToast")
    private void showLoadingDialog() {
        // Created on first use and made non-cancelable; show is skipped while it is already
        // visible, so repeated calls do not stack it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        // Safe to call when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //检测socket连接状态
    private void showTimeReCheckSocketDialog() {
        // 5000 ms after socket setup starts, nothing happens if the socket is connected; otherwise
        // the unconnected dialog appears, but only while the live dialog is still showing.
        try {
            binding.getRoot().postDelayed(() -> {
                if (realTimeViewModel.isSocketConnected()) {  // 连接上
                    return;
                }
                if (dialogRealTimeRecordingToText.isShowingDialog()) {  //没有连接但在实时录音页面
                    showSocketUnConnectDialog();
                }
            }, 5000);
        }catch (Exception e){
            LogUtil.e(e.getMessage());
        }
    }
    private void showSocketUnConnectDialog() {
        removeMyLoadingRunnable(); //移除无网络回调
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(com.calmevik.common.R.layout.dialog_show_confirm_tips, null);
        // A new dialog replaces the previous reference each time, and onMessage checks it to avoid
        // stacking error dialogs; it is not cancelable.
        unConnectDialog = new CommonDialog(this, view);
        unConnectDialog.setGravity(Gravity.CENTER);
        unConnectDialog.setWidth(R.dimen.dp_320);
        unConnectDialog.setCancelable(false);
        unConnectDialog.showDialog();
        TextView tvTips = view.findViewById(com.calmevik.common.R.id.tv_tips);
        TextView btnConfirm = view.findViewById(com.calmevik.common.R.id.btn_confirm);
        tvTips.setText(getString(com.calmevik.common.R.string.ai_si_19));
        btnConfirm.setText(getString(com.calmevik.common.R.string.app_if_1));
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Confirming closes this dialog and the live dialog, whose dismiss listener stops
                // the service and deletes the PCM file.
                unConnectDialog.dismissDialog();
                if (dialogRealTimeRecordingToText != null) {
                    dialogRealTimeRecordingToText.dismissDialog();
                }
            }
        });
    }
    /**
     * Click handler bound to the layout through binding.setOnClick, dispatching on the clicked
     * view's id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_recording) {
                // Recording starts only with a network connection and while
                // Constant.isFullCloudSpace is true; otherwise a toast explains why.
                if (AppUtil.isNetDisconnected()){
                    ToastUtils.show(getString(com.calmevik.common.R.string.n_error_1));
                    return;
                }
                if (!com.calmevik.common.util.Constant.isFullCloudSpace ) {
                    ToastUtils.show(MagicVoiceHomeActivityCopyNew.this,com.calmevik.common.R.string.ai_home_13);
                    return;
                }
                initRecordRequest();
            } else if (id == R.id.ll_home_folder) {
                TTSContentActivity.startTtsContentActivity(MagicVoiceHomeActivityCopyNew.this);
            } else if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.txt_language) {
                // Passing false means the choice only updates the selected language and does not
                // re-initialize a socket.
                showASRLanguageDialog(false);
            }
        }
    }
}
