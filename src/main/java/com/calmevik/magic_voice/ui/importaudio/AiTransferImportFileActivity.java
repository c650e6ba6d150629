/*
 * Lists imported audio files for AI transcription, and lets the user import, play, rename, delete,
 * re-upload and transcribe them. A view or share intent, the custom import action, or a document
 * picker result gives a path, and then a file. An RxJava chain measures that file's duration on an
 * IO thread and hands a new FileEntity to ImportFileViewModel, which owns the list.
 * AudioFileViewModel renames, deletes and looks up playback URLs, and ExoPlayerAudioModel plays
 * audio. Item clicks store the touched row in fileBean and clickItemPosition, which later
 * callbacks read. EventBus messages reload or close the screen, and a bound FileUploadService
 * reports re-upload progress to uploadListener.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.BaseApp;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.oss.GetUrlCallback;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.ImportFileAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.bean.FileNameBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.databinding.ActivityImportFileBinding;
import com.calmevik.magic_voice.service.FileUploadService;
import com.calmevik.magic_voice.ui.home.MagicVoiceTurnResultActivity;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.home.dialog.DialogTranslate;
import com.calmevik.magic_voice.ui.home.dialog.DialogTurnConfirm;
import com.calmevik.magic_voice.ui.home.dialog.DialogXinFileName;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicCallTranslationLanguageListResult;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicLanguageSelectDialog;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicOnLanguageSelectListener;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.calmevik.magic_voice.ui.importaudio.view_model.AudioFileViewModel;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.calmevik.magic_voice.util.AudioTimeUtil;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 文件导入
 */
@RuntimePermissions
public class AiTransferImportFileActivity extends BaseActivity {
    /**
     * Also handed to the base class through mBinding at the end of onCreate.
     */
    private ActivityImportFileBinding binding;

    /**
     * Starts the screen with no action, so initIntent only runs its login check and imports
     * nothing.
     */
    public static void startImportFileActivity(Activity act) {
        Intent intent = new Intent(act, AiTransferImportFileActivity.class);
        act.startActivity(intent);
    }

    /**
     * Starts the screen with ACTION_IMPORT_FILE, so initIntent passes url and localPath to
     * insertFileFromTranslate. localPath must name an existing file, or only a toast is shown.
     */
    public static void startImportFileActivityFromTranslate(Context context, String url, String localPath) {
        Intent intent = new Intent(context, AiTransferImportFileActivity.class);
        intent.setAction(ACTION_IMPORT_FILE);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_LOCAL_PATH, localPath);
        context.startActivity(intent);
    }

    private static final String TAG = "AiTransferImportFileActivity";
    /**
     * Holds the list LiveData, the search and type filters, the recognition language list and file
     * insertion.
     */
    private ImportFileViewModel mViewModel;
    /**
     * Renames and deletes files and resolves playable URLs; results come back through its LiveData
     * observed in initBinding.
     */
    private AudioFileViewModel mFileViewModel;
    private ImportFileAdapter mFileAdapter;
    private DidoCommonDialog deleteCommonDialog;
    private DialogTranslate dialogTranslate;
    /**
     * The row last touched in the list, set by the item child click listener. checkToPlayAudio,
     * showDialogTurnConfirm and the upload retry all read it, so it must be set before any of them
     * runs.
     */
    private FileBean fileBean;
    /**
     * Recognition language used for the next transcription; null until the language list arrives,
     * then replaced by any choice made in showASRLanguageDialog.
     */
    MagicCallTranslationLanguageListResult.DataDTO mAsrLanguageBean;

    /**
     * Code 9004 reloads the list and closes the loading dialog shown in initData; code 9003 closes
     * the screen. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        if (message.getEventCode() == 9004) {
            //更新数据库，刷新UI
            mViewModel.loadData(false);
            dismissMyLoadingDialog();
        } else if (message.getEventCode() == 9003) {
            finish();
        }
    }

    DidoCommonDialog didoCommonDialog;
    private View mEmptyView;
    private TextView mEmptyTextView;
    private DialogXinFileName mDialogFileName;
    DialogTurnConfirm dialogTurnConfirm;
    /**
     * Row whose audio is loaded in the player; -1 means none. Tapping the same row again toggles
     * pause instead of reloading.
     */
    private int clickItemPosition = -1;

    /**
     * Row whose upload views uploadListener updates; it goes back to -1 once an upload finishes or
     * fails.
     */
    private int loadingItemPosition = -1;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    private String testMp3 = "https://media.example/configuration/sample.128.mp3";
    /**
     * Set after play() and pause() so that the ready-state observer starts playback once and then
     * clears the flag.
     */
    boolean isNeedPlay = false;

    /**
     * Read by MyOnClickEvent to skip a tab click that would not change anything, so setAudioType
     * runs only on a real switch.
     */
    private int showingAudioType = 0;//0=本地 1=云端
    /**
     * Matched only in initIntent, and set only by startImportFileActivityFromTranslate.
     */
    private static final String ACTION_IMPORT_FILE = "com.fenmelor.calmevik.magicvoice.import.file";
    private static final String KEY_URL = "url";
    private static final String KEY_LOCAL_PATH = "local_path";

    /**
     * Start time in milliseconds, subtracted in onDestroy to get the time spent on the screen.
     */
    private long activityOnLineTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both view models exist before initBinding registers its observers. Those observers also
        // read mFileAdapter, which initView creates; LiveData delivers values only after the
        // activity has started, which is after onCreate returns.
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        binding = ActivityImportFileBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(ImportFileViewModel.class);
        // Set before any loadData call, so every load made from this screen sees it.
        mViewModel.isAiTransferAudioShowOnly = true;
        mFileViewModel = new ViewModelProvider(this).get(AudioFileViewModel.class);
        binding.setVm(mViewModel);
        mViewModel.enableRefresh.set(false);//AI转写界面不需要刷新
        binding.setOnRefreshLoadMoreListener(mViewModel);
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white), true, true);
        initIntent(getIntent());
        initView();
        initData();
        // Exposes the same binding to the base class.
        mBinding = binding;
        EventBusUtil.register(this);

        // The upload retry works only after this bind connects and isBound becomes true.
        bindService();
    }

    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment fragment = AITranslateVideoDialogFragment.newInstance(3, R.style.DialogAnimation2, false);
        fragment.showDialog(this);
    }

    private void initData() {
        // The dialog stays open until an event with code 9004 reaches onGetMessage.
        showMyLoadingDialog(getString(com.calmevik.common.R.string.app_dr_3));
        mViewModel.fetchAndUpdateDB_APP_AUDIO();
        mViewModel.getASRLanguageList();
        // Only the first list entry becomes the default language. A null or empty list leaves the
        // current selection unchanged.
        mViewModel.ASRLanguageMutableLiveData.observe(this, new Observer<List<MagicCallTranslationLanguageListResult.DataDTO>>() {
            @Override
            public void onChanged(List<MagicCallTranslationLanguageListResult.DataDTO> dataDTOS) {
                if (dataDTOS == null || dataDTOS.isEmpty()) {
                    return;
                }
                mAsrLanguageBean = dataDTOS.get(0);
            }
        });
    }

    private void initBinding() {
        // Scoped to this activity and initialised with the application context, so all rows share
        // one player.
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        exoPlayerAudioModel.mPlaybackState.observe(this, integer -> {
            // 3 = 播放器准备完成
            if (integer == 3) {
                LogUtil.d("test==>ExoPlayer播放准备完成！！！");
                // Later ready events leave the player alone unless a new play was requested
                // through isNeedPlay.
                if (isNeedPlay) {
                    exoPlayerAudioModel.playOrPause();
                    isNeedPlay = false;
                }
            }
        });

        // The observer keeps the last type in its own field, which starts at 0, and reloads only
        // on a change. For the values 0, 2, 2 the label is set three times but the list reloads
        // once, at 2. The value also indexes file_type_arr for the label.
        mViewModel.getFileType().observe(this, new Observer<Integer>() {
            int type = 0;

            @Override
            public void onChanged(Integer integer) {
                KLog.d(TAG, "选择了" + integer);
                String[] strArr = getResources().getStringArray(R.array.file_type_arr);
                binding.tvAllFile.setText(strArr[integer]);
                if (integer != type) {
                    KLog.d(TAG, "重新选择了" + integer);
                    type = integer;
                    mViewModel.loadData(false);
                }
            }
        });
        mViewModel.fileName.observe(this, s -> {
            KLog.d(TAG, "文件名字" + s);
        });
        mViewModel.toastMsg.observe(this, s -> {
            ToastUtils.show(this, s);
        });
        mViewModel.toastMsgRes.observe(this, integer -> {
            ToastUtils.show(this, integer);
        });
        mViewModel.emptyText.observe(this, s -> {
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(s);
            }
        });

        mViewModel.contentList.observe(this, fileBeans -> {
            // Only the empty case is handled here: the adapter then shows mEmptyView, whose text
            // comes from the emptyText observer.
            if (fileBeans == null || fileBeans.isEmpty()) {
                mFileAdapter.setEmptyView(mEmptyView);
            }
        });

        // A pair with first true shows the blocking dialog. A pair with first false reloads the
        // list, hides the dialog and shows second as a toast.
        mViewModel.showProgressDialog.observe(this, booleanStringPair -> {
            if (booleanStringPair.first) {
                showLoadingDialog();
            } else {
                KLog.d("刷新了");
                mViewModel.loadData(false);
                hideLoadingDialog();
                ToastUtils.show(this, booleanStringPair.second);
            }
        });
        // A reload replaces the rows, so playback stops and clickItemPosition is reset before
        // positions can point at the wrong file.
        mViewModel.refreshStatus.observe(this, refreshStatus -> {
            if (refreshStatus == BaseDidoViewModel.RefreshStatus.Loading) {
                stopExoPlayer();
            }
        });
        mFileViewModel.toastMsgRes.observe(this, toastResId -> {
            ToastUtils.show(this.getString(toastResId));
        });
        mFileViewModel.toastMsg.observe(this, msg -> {
            // A message with the success text and without the failure text is replaced by the
            // localised success string; every other message is shown as it is.
            if (!msg.contains("删除失败") && msg.contains("删除成功")) msg = getString(R.string.ai_voiceTai_38);
            ToastUtils.show(this, msg);
        });
        // Fires after a rename whatever value it carries: the list reloads to show the new name
        // and the rename dialog closes.
        mFileViewModel.updateSuccess.observe(this, aBoolean -> {
            mViewModel.loadData(false);
            if (mDialogFileName != null) {
                mDialogFileName.dismissAllowingStateLoss();
            }
        });
        // The adapter data is written back to mCommonList because item clicks index into
        // mCommonList. Without this, positions after a deletion would select the wrong FileBean.
        mFileViewModel.delSuccess.observe(this, integerStringPair -> {
            if (integerStringPair != null) {
                int position = integerStringPair.first;
                mFileAdapter.removeAt(position);
                mViewModel.mCommonList.setValue(mFileAdapter.getData());
            }
        });
        // While audio plays, the row at clickItemPosition is highlighted; when it stops, -1 clears
        // the highlight. Nothing happens for an empty list.
        exoPlayerAudioModel.isPlaying.observe(this, isPlaying -> {
            if (mFileAdapter.getData().isEmpty()) return;
            if (isPlaying) {
                mFileAdapter.setSelectItem(clickItemPosition);
            } else {
                mFileAdapter.setSelectItem(-1);
            }
        });
    }

    private boolean isLogin() {
        // The stored token defaults to an empty string, so a missing token counts as logged out.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        return !token.isEmpty();
    }

    /**
     * A user who is not logged in gets a toast and the screen finishes. Otherwise ACTION_VIEW
     * reads the data URI, ACTION_SEND reads EXTRA_STREAM, and the custom action reads the two
     * extras. Any other action, such as a plain launch, does nothing here.
     */
    private void initIntent(Intent intent) {
        if (!isLogin()) {
            ToastUtils.show(AiTransferImportFileActivity.this, getString(R.string.ai_voiceTimport_35));
            finish();
            return;
        }
        String action = intent.getAction();
        KLog.d(TAG, "action = " + action);
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            KLog.d(TAG, "uri = " + uri.getPath());
            try {
                // A failed path lookup, an empty path and a missing file all end in the same
                // not-found toast.
                String realPathFromUri = FileUtil.getPath(this, uri);
                KLog.d(TAG, "path = " + realPathFromUri);
                if (!TextUtils.isEmpty(realPathFromUri) && new File(realPathFromUri).exists()) {
                    enterNext(realPathFromUri);
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
            }
        } else if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // A share without a stream URI is ignored without any message.
            if (uri != null) {
                try {
                    KLog.d(TAG, "分享path = " + uri.getPath());
                    String realPathFromUri = FileUtil.getPath(this, uri);
                    KLog.d(TAG, "分享query = " + realPathFromUri);
                    if (!TextUtils.isEmpty(realPathFromUri) && new File(realPathFromUri).exists()) {
                        enterNext(realPathFromUri);
                    } else {
                        ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                }
            }
        } else if (ACTION_IMPORT_FILE.equals(action)) {
            String url = intent.getStringExtra(KEY_URL);
            String localPath = intent.getStringExtra(KEY_LOCAL_PATH);
            insertFileFromTranslate(url, localPath);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.d(TAG, "onNewIntent = ");
        // A new view or share intent delivered to the running screen goes through the same routing
        // as in onCreate.
        initIntent(intent);
    }

    //检查权限
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 201);
        }
    }

    private FileNameTextWatcher textWatcher;

    private void initView() {
        // Registered before the search watcher, so it sees each edit first.
        textWatcher = new FileNameTextWatcher(binding.edtAudio);
        binding.edtAudio.addTextChangedListener(textWatcher);
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.setOnClick(onClickEvent);
        binding.titleBar.setOnBackClickListener(onClickEvent);
        mFileAdapter = new ImportFileAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(mFileAdapter);
        binding.tvAllFile.setOnClickListener(view -> {
        });

        mFileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child other than play/pause stops playback first, so no audio keeps playing
            // while its row is deleted, renamed, transcribed or re-uploaded.
            if (view.getId() != R.id.iv_play_pause) {
                stopExoPlayer();
            }
            // Read from mCommonList rather than from the adapter; the delSuccess observer keeps
            // the two lists in step.
            fileBean = (FileBean) mViewModel.mCommonList.getValue().get(position);
            if (view.getId() == R.id.txt_delete) {
                showDeleteDialog(fileBean, position);
            } else if (view.getId() == R.id.txt_rename) {
                EasySwipeMenuLayout layout = ( EasySwipeMenuLayout ) adapter.getViewByPosition(position, R.id.swipe_layout);
                showRenameDialog(fileBean);
                // Closes the swipe menu of the row once the rename dialog is open.
                if (layout != null) {
                    layout.resetStatus();
                }
            } else if (view.getId() == R.id.content) {
                showDialogTurnConfirm();
            } else if (view.getId() == R.id.iv_play_pause) {
                checkToPlayAudio(position);
            } else if (view.getId() == R.id.iv_uploading) {//再次启动上传
                // The repository lookup and update run on a worker thread. post() then brings
                // startFileUpload back to the UI thread, where it touches the adapter views.
                new Thread(() -> {
                    FileEntity entity = FileRepository.getInstance().loadFileByName(fileBean.getFileName());
                    //刷新插入时间
                    String insertTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    entity.setCreateTime(insertTime);
                    FileRepository.getInstance().updateFile(entity);
                    binding.getRoot().post(() -> {
                        startFileUpload(entity, position);
                    });
                }).start();
            }
        });

        //Edittext监听，搜索
        binding.edtAudio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                mViewModel.fileName.setValue(s1);
                mViewModel.loadData(false);
                if (TextUtils.isEmpty(s1)) {
                    mViewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_8));
                } else {
                    mViewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_15));
                }
            }
        });
        binding.titleBar.setIvMoreVisible(false);
        binding.titleBar.setIbRightVisible(false);
        // The right icon opens the transcription list and stops any playback first.
        binding.titleBar.setRightIcon(R.drawable.ic_import_packages);
        binding.titleBar.setOnRightClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ImportAudioTransationListActivity.startAudioTransationListActivity(AiTransferImportFileActivity.this);
                stopExoPlayer();
            }
        });
        binding.titleBar.setTitleName(getString(com.calmevik.common.R.string.ai_home_22));
        // The tab switch and both import buttons are hidden on this screen.
        binding.layoutTab.setVisibility(View.GONE);
        binding.slLeft.setVisibility(View.GONE);
        binding.slRight.setVisibility(View.GONE);
    }

    /**
     * Tapping the playing row again calls playOrPause. A new row stops the current audio, records
     * the position and loads the file: the cloud URL is resolved first if one is set, otherwise
     * the local path is used. For example, taps on rows 2, 2 and 3 start row 2, pause it, then
     * stop it and load row 3.
     */
    private void checkToPlayAudio(int position) {
        if (clickItemPosition == position) {
            exoPlayerAudioModel.playOrPause();
            // 暂停播放
        } else {
            exoPlayerAudioModel.stop();
            clickItemPosition = position;
            // 开始播放
            String fileOnlineUrl = fileBean.getFileUrl();
            if (fileOnlineUrl != null && !fileOnlineUrl.isEmpty()) {

                getPlayOnlineUrl(fileBean.getFileUrl(), new GetUrlCallback() {
                    @Override
                    public void onSuccess(String url) {
                        super.onSuccess(url);
                        // play() then pause() only loads the source; the ready-state observer in
                        // initBinding starts it once isNeedPlay is true.
                        exoPlayerAudioModel.play(url);
                        //开始播放之前先暂停
                        exoPlayerAudioModel.pause();
                        isNeedPlay = true;
                    }

                    @Override
                    public void onFail(String errCode) {
                        super.onFail(errCode);
                        // On failure only a log line is written, and clickItemPosition already
                        // holds the new row.
                        LogUtil.e("test==>无法获取播放URL：" + errCode);
                    }
                });
            } else {
                String filePath = fileBean.getFilePath();
                exoPlayerAudioModel.play(filePath);
                //开始播放之前先暂停
                exoPlayerAudioModel.pause();
                isNeedPlay = true;
            }
        }
    }

    private void getPlayOnlineUrl(String ossUrl, GetUrlCallback callback) {
        // Asks AudioFileViewModel for a playable URL for the stored file URL, passing the "audio"
        // type; the answer arrives through the callback.
        mFileViewModel.getCredentialToGetUrl(ossUrl, "audio", callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inflated again on every resume against rvFile for layout parameters without being
        // attached; the emptyText and contentList observers use the newest instance.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvFile, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
    }

    private void stopExoPlayer() {
        if (exoPlayerAudioModel != null) {
            exoPlayerAudioModel.stop();
            // Resetting the position makes the next tap on any row load it again instead of
            // toggling.
            clickItemPosition = -1;
        }
    }

    /**
     * Both tabs are first greyed and disabled, then the chosen one is highlighted. mUploadState is
     * set to 0 for local and 2 for cloud, so type 1 gives state 2. After 300 ms the current list
     * is cleared in place, shown empty, reloaded and both tabs are enabled again. This blocks a
     * second switch until the reload has started.
     */
    private void setAudioType(int type) {
        binding.tvLocalAudio.setTextColor(0xff9395a4);
        binding.tvCloudAudio.setTextColor(0xff9395a4);
        binding.tvLocalAudio.setBackground(getResources().getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.tvCloudAudio.setBackground(getResources().getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.tvLocalAudio.setEnabled(false);
        binding.tvCloudAudio.setEnabled(false);
        switch (type) {
            case 0:
                binding.tvLocalAudio.setTextColor(0xff333333);
                binding.tvLocalAudio.setBackground(getResources().getDrawable(com.calmevik.common.R.drawable.shape_28_white));
                mViewModel.mUploadState = 0;
                break;
            case 1:
                binding.tvCloudAudio.setTextColor(0xff333333);
                binding.tvCloudAudio.setBackground(getResources().getDrawable(com.calmevik.common.R.drawable.shape_28_white));
                mViewModel.mUploadState = 2;
                break;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                List<FileBean> beans = mViewModel.mCommonList.getValue();
                if (beans != null) {
                    beans.clear();
                    mFileAdapter.setList(beans);
                    mViewModel.mCommonList.setValue(beans);
                }
                mViewModel.loadData(false);
                binding.tvLocalAudio.setEnabled(true);
                binding.tvCloudAudio.setEnabled(true);
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }, 300);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated permissions dispatcher, which calls the annotated
        // methods below.
        AiTransferImportFileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //检查读写权限;目的是为了打开SAF选择文件器，选择音频文件;
    private void requestStoragePermission() {
        // An in-app prompt with the rationale string comes first. When it is granted, API 33 and
        // later request READ_MEDIA_AUDIO and older versions request READ_EXTERNAL_STORAGE through
        // the dispatcher; both paths end in goImportAudio.
        getMediaAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AiTransferImportFileActivityPermissionsDispatcher.checkReadMediaAudioWithPermissionCheck(AiTransferImportFileActivity.this);
                } else {
                    AiTransferImportFileActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(AiTransferImportFileActivity.this);
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        }, getString(com.calmevik.common.R.string.app_permission_14));
    }

    /**
     * Called by the dispatcher once the audio permission is granted.
     */
    @NeedsPermission({Manifest.permission.READ_MEDIA_AUDIO})
    public void checkReadMediaAudio() {
        goImportAudio();
    }

    @OnShowRationale({Manifest.permission.READ_MEDIA_AUDIO})
    public void checkReadMediaAudioWhy(final PermissionRequest request) {
        // Confirming the dialog calls request.proceed(), which asks the system again.
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_MEDIA_AUDIO})
    public void onReadMediaAudioDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_AUDIO})
    public void onCheckReadMediaAudioAskAgain() {
        // Once the user has refused for good, only the app settings page can grant the permission.
        showMissingPermissionDialog();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage() {
        //(检查)读写权限OK了，打开SAF文件选择器
        goImportAudio();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    private void showWhyDialog(PermissionRequest request) {
        // Created once and reused. The listener is replaced on every call, so confirm always acts
        // on the latest request.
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
        // The texts are set after showDialog, on the dialog that is already shown.
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_14), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void showRenameDialog(FileBean bean) {
        String fullFileName = bean.getFileName();
        // The part after the last dot is kept as the extension. For example, "meeting.mp3" shows
        // "meeting" for editing and keeps "mp3". A name with no dot gets a toast instead.
        String[] split = fullFileName.split("\\.");
        if (split.length >= 2) {
            // The check and the cut points differ: "meeting." splits into one part and gets the
            // toast, while ".mp3" splits into two parts and opens the dialog with an empty base
            // name.
            String fileName = fullFileName.substring(0, fullFileName.lastIndexOf('.'));
            String fileExtend = fullFileName.substring(fullFileName.lastIndexOf('.') + 1);
            mDialogFileName = DialogXinFileName.getInstance(getString(R.string.ai_voiceTimport_17), fileName);
            mDialogFileName.setOnConfirmStringListener(o -> {
                FileNameBean nameBean = (FileNameBean) o;
                if (nameBean.getAction().equals("onSave")) {
                    // Only the "onSave" action renames. The edited base gets the kept extension,
                    // so "notes" with "mp3" gives "notes.mp3". The result arrives through
                    // updateSuccess.
                    String newFileName = nameBean.getExtras() + "." + fileExtend;
                    mFileViewModel.renameFile(bean.getFileId(), newFileName);
                }
            });
            mDialogFileName.showDialog(this, mDialogFileName);
        } else {
            ToastUtils.show(this, getString(R.string.ai_voiceTimport_34));
        }
    }

    private void showMissingPermissionDialog() {
        // Shares the dialog instance with showWhyDialog, and replaces its listener and texts.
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
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /*
     * 启动当前应用设置页面
     * */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's details page rather than the general settings list.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void goImportAudio() {
        // Opens the system document picker limited to audio MIME types; request code 202 is
        // matched in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("audio/*");
        startActivityForResult(intent, 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 202 is handled. The file's existence is checked later,
        // in enterNext.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                String realPathFromUri = FileUtil.getPath(this, Uri.parse(uri.toString()));
                KLog.d(TAG, "realPathFromUri = " + realPathFromUri);
                if (!TextUtils.isEmpty(realPathFromUri)) {
                    enterNext(realPathFromUri);
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                }
            }
        }
    }

    private void enterNext(String absoluteFilePath) {
        //过滤文件格式
        if (!absoluteFilePath.endsWith(".wav") && !absoluteFilePath.endsWith(".mp3") && !absoluteFilePath.endsWith(".m4a")) {
            ToastUtils.show(this, com.calmevik.common.R.string.ios_show_key14);
            return;
        }
        LogUtil.d("文件格式正确");
        File file = new File(absoluteFilePath);
        if (!file.exists()) {
            ToastUtils.show(this, R.string.ai_voiceTimport_37);
            return;
        }
        // Size in KB is taken on the calling thread. The duration is read on an IO thread and
        // delivered on the main thread.
        int fileSize = FileUtil.getFileSizeKB(file);
        KLog.d(TAG, "文件大小= " + fileSize);
        Disposable disposable = Observable.create((ObservableEmitter<Integer> emitter) -> {//创建可被观察对象，释放发射器
                    try {
                        int durationSeconds = AudioTimeUtil.getDuration(file.getAbsolutePath());
                        emitter.onNext(durationSeconds);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }


                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    // A negative duration is handled like an error: the loading dialog closes and
                    // a toast is shown.
                    if (duration < 0) {
                        hideLoadingDialog();
                        ToastUtils.show(AiTransferImportFileActivity.this, getString(R.string.ai_voiceThome_21));
                    } else {
                        //不上传服务器
                        String createTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        //每次导入新文件都是最新修改
                        FileEntity entity = new FileEntity(FileEntity.generateId(), file.getName(), absoluteFilePath, absoluteFilePath, fileSize, createTime, "", 3, "", 0, duration);
                        mViewModel.insertFile(entity, true);
                    }
                }, error -> {
                    hideLoadingDialog();
                    ToastUtils.show(AiTransferImportFileActivity.this, getString(R.string.ai_voiceThome_21));
                });
        // Added so that onDestroy can drop a duration result that is still pending.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Works like enterNext without the extension check, and keeps the given URL on the new entity.
     */
    private void insertFileFromTranslate(String url, String localPath) {
        File file = new File(localPath);
        if (!file.exists()) {
            ToastUtils.show(this, R.string.ai_voiceTimport_37);
            return;
        }
        int fileSize = FileUtil.getFileSizeKB(file);
        KLog.d(TAG, "文件大小= " + fileSize);
        Disposable disposable = Observable.create((ObservableEmitter<Integer> emitter) -> {//创建可被观察对象，释放发射器
                    try {
                        int durationSeconds = AudioTimeUtil.getDuration(file.getAbsolutePath());
                        emitter.onNext(durationSeconds);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    if (duration < 0) {
                        hideLoadingDialog();
                        ToastUtils.show(AiTransferImportFileActivity.this, getString(R.string.ai_voiceThome_21));
                    } else {
                        //不上传服务器
                        //每次导入新文件都是最新修改
                        String createTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        FileEntity entity = new FileEntity(FileEntity.generateId(), file.getName(), localPath, localPath, fileSize, createTime, "", 2, url, 2, duration);
                        mViewModel.insertFile(entity, true);
                    }
                }, error -> {
                    hideLoadingDialog();
                    ToastUtils.show(AiTransferImportFileActivity.this, getString(R.string.ai_voiceThome_21));
                });
        mCompositeDisposable.add(disposable);
    }

    private void showDialogTurnConfirm() {
        // A new dialog is built on each open. Event code 1 opens the settings screen, 2 starts the
        // transcription and 3 opens the language picker.
        dialogTurnConfirm = new DialogTurnConfirm(this);
        dialogTurnConfirm.setOnConfirmStringListener(o -> {
            CommonMessageWrap wrapData = (CommonMessageWrap) o;
            if (wrapData.getEventCode() == 1) {
                startActivity(new Intent(this, AiTransferSettingActivity.class));
            } else if (wrapData.getEventCode() == 2) {
                AiTransferSettingConfig transferSettingConfig = (AiTransferSettingConfig) wrapData.getObject();
                // The language comes from mAsrLanguageBean, which is the first entry of the loaded
                // list unless the user picked another one; with none loaded the config's default
                // stays. The level is always 2.
                if (mAsrLanguageBean != null) {
                    transferSettingConfig.setLanguageId(mAsrLanguageBean.getId());
                    transferSettingConfig.setLanguage(mAsrLanguageBean.getLanguageName());
                }
                transferSettingConfig.setLevel(2);
                // The row is loaded again by name on an IO thread, so the result screen gets fresh
                // stored values such as the URL and transcript. The local fileBean inside the
                // lambda shadows the field.
                Disposable disposable = Observable.create((ObservableEmitter<FileBean> emitter) -> {
                    KLog.d("FILE=" + fileBean.toString());
                    FileEntity audioFile = FileRepository.getInstance().loadFileByName(fileBean.getFileName());
                    FileBean fileBean = new FileBean(audioFile.getId(), audioFile.getFileName(), FileUtil.formatFileSize(audioFile.getFileSize()), audioFile.getCreateTime(), audioFile.getFilePath(), audioFile.getFileUrl(), audioFile.getDuration(), audioFile.getTransferTextStr(), audioFile.getFileType());
                    emitter.onNext(fileBean);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newFileBean -> {
                            //Go To MagicVoiceTurnResultActivity
                            int originType = newFileBean.getFileType() == 2 ? 1 : 2;
                            MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(AiTransferImportFileActivity.this,
                                    newFileBean, transferSettingConfig, null, originType);
                        });
                mCompositeDisposable.add(disposable);
            } else if (wrapData.getEventCode() == 3) {
                showASRLanguageDialog();
            }
        });
        initDialogImmersionBar(dialogTurnConfirm, 0, R.color.common_bg_white, true, true);
        dialogTurnConfirm.showDialog();
        // Data is set after showDialog, on the dialog that is already shown.
        dialogTurnConfirm.setData(fileBean);
    }

    public void showDeleteDialog(FileBean bean, int position) {
        // Reused. The listener is replaced on every call, so confirm deletes the bean and position
        // from the latest call; the row is then removed through delSuccess.
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);

        }
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                mFileViewModel.deleteFile(bean, position);
            }

            @Override
            public void onCancel() {
            }

        });
        deleteCommonDialog.showDialog();
        deleteCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        deleteCommonDialog.setTitle(getString(R.string.ai_voiceTimport_38));
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));
        deleteCommonDialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap data) {
        // Code 1002 closes the screen; other codes are ignored.
        if (data.getEventCode() == 1002) {
            finish();
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Every handled click stops playback first, tab switches and navigation included.
            stopExoPlayer();
            int id = v.getId();
            if (id == R.id.sl_left) {
                requestStoragePermission();
            } else if (id == R.id.sl_right) {
                Intent i = new Intent(AiTransferImportFileActivity.this, ChooseFileActivity.class);
                startActivity(i);
            } else if (id == R.id.ib_back) {
                finish();
            } else if (id == R.id.tv_local_audio) {
                if (showingAudioType == 0) return;
                showingAudioType = 0;
                setAudioType(showingAudioType);
            } else if (id == R.id.tv_cloud_audio) {
                if (showingAudioType == 1) return;
                showingAudioType = 1;
                setAudioType(showingAudioType);
            }
        }
    }

    private LoadingDialog mLoadingDialog;

    /**
     * Created on first use and not cancelable by the user. It is separate from the base class's
     * showMyLoadingDialog.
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

    private void setLoadingDialogText(String progressText) {
        // Does nothing before the dialog has been created.
        if (mLoadingDialog != null) {
            mLoadingDialog.setProgressText(progressText);
        }
    }

    /**
     * Set when the activity is built, so enterNext and insertFileFromTranslate can use it even
     * when onCreate reaches them through initIntent.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Defaults that showASRLanguageDialog resets on each open before it copies mAsrLanguageBean.
     */
    private String asrLanguage = "cn";
    private int asrLanguageType = 1;

    /**
     * These translation settings are pushed into RTASRManager by setRTASRConfig.
     */
    private String translateLanguage = "en";
    private boolean isTranslate = false;
    private boolean translateLanguageUnable = true;

    public void showASRLanguageDialog() {
        // The dialog opens on the current language, or on "cn" with type 1 when none is loaded,
        // and lists the languages from ASRLanguageMutableLiveData.
        asrLanguage = "cn";
        asrLanguageType = 1;
        if (mAsrLanguageBean != null) {
            asrLanguage = mAsrLanguageBean.getLanguageCode();
            asrLanguageType = mAsrLanguageBean.getType();
        }
        MagicLanguageSelectDialog languageSelectDialog = new MagicLanguageSelectDialog(this, asrLanguage);
        languageSelectDialog.showDialog();
        languageSelectDialog.setLanguageNames(mViewModel.ASRLanguageMutableLiveData.getValue(), asrLanguageType);
        languageSelectDialog.setOnLanguageSelectListener(new MagicOnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(MagicCallTranslationLanguageListResult.DataDTO dataDTO) {
                // The choice is stored for the next confirm, where it sets the transcription
                // language.
                mAsrLanguageBean = dataDTO;
                // An empty code becomes "", so the equals check below cannot fail on null.
                asrLanguage = !TextUtils.isEmpty(dataDTO.getLanguageCode()) ? dataDTO.getLanguageCode() : "";
                asrLanguageType = dataDTO.getType();
                // "cn" with type 1 disables the translation option, "cn" with type 2 enables it,
                // and any other code enables it.
                if (asrLanguage.equals("cn") && dataDTO.getType() != 2) {
                    //普通话时不能打开同传语种选择
                    translateLanguageUnable = true;
                } else {
                    translateLanguageUnable = false;
                }
                // Writes static fields that every user of RTASRManager reads.
                setRTASRConfig();
                mViewModel.languageName.setValue(dataDTO.getLanguageName());
                if (dialogTurnConfirm != null) {
                    dialogTurnConfirm.setLanguageName(dataDTO.getLanguageName());
                }
            }
        });
    }

    private void setRTASRConfig() {
        RTASRManager.isTranslate = isTranslate;
        RTASRManager.RTASR_LANG = asrLanguage;
        RTASRManager.RTASR_TRANSLATE_LANG = translateLanguage;
    }

    private FileUploadService.OnUploadListener uploadListener = onUploadListener -> {
        LogUtil.d("test==>上传状态回调:" + onUploadListener);
        // The views are looked up for loadingItemPosition before the switch. A row that is not on
        // screen gives null, so only the state changes.
        LottieAnimationView lottieAnimationView = ( LottieAnimationView ) mFileAdapter.getViewByPosition(loadingItemPosition, R.id.iv_loading);
        ImageView uploadImageView = ( ImageView ) mFileAdapter.getViewByPosition(loadingItemPosition, R.id.iv_uploading);
        switch (onUploadListener) {
            // State 0 shows the upload animation and hides the retry icon.
            case 0:
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }
                if (uploadImageView != null) {
                    uploadImageView.setVisibility(View.GONE);
                }
                break;
            // State 1 hides both views, clears the position and switches to the cloud tab, whose
            // reload shows the uploaded file.
            case 1:
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                if (uploadImageView != null) {
                    uploadImageView.setVisibility(View.GONE);
                }
                loadingItemPosition = -1;
                showingAudioType = 1;
                setAudioType(showingAudioType);
                break;
            // State 2 shows the retry icon again and clears the position.
            case 2:
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                if (uploadImageView != null) {
                    uploadImageView.setVisibility(View.VISIBLE);
                }
                loadingItemPosition = -1;
                break;
        }
    };

    private FileUploadService fileUploadService;
    private boolean isBound = false;
    private boolean isServiceBindRequested = false;
    /**
     * Connected and disconnected callbacks keep isBound in step with the service link.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FileUploadService.LocalBinder binder = ( FileUploadService.LocalBinder ) service;
            fileUploadService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }
    };

    private void bindService() {
        Intent intent = new Intent(this, FileUploadService.class);
        // Records whether binding was requested, so onDestroy unbinds only in that case.
        isServiceBindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startFileUpload(FileEntity entity, int position) {
        // Stored before the upload starts so that uploadListener finds the right row.
        loadingItemPosition = position;
        // Starts only when the service is bound and its result code is not 0; otherwise a toast
        // says an upload is already running.
        if (isBound && fileUploadService.getResultCode() != 0) {
            fileUploadService.startUpload(entity, uploadListener);
        } else {
            ToastUtils.show("有上传任务正在执行");
        }
    }

    @Override
    protected void onDestroy() {
        // The screen time is recorded in milliseconds. Clearing the disposables drops pending
        // duration and lookup results, and the service is unbound only if a bind was requested.
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis()-activityOnLineTime, "本地音频AI转写");
        // Unregistering stops EventBus from delivering messages to the destroyed screen.
        EventBusUtil.unRegister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (isServiceBindRequested) {
            unbindService(serviceConnection);
            // Both flags are cleared so that a second call cannot unbind again.
            isServiceBindRequested = false;
            isBound = false;
        }
    }
}
