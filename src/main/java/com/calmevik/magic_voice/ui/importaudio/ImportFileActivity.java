/*
 * Lists imported audio files and lets the user add, play, rename, delete, re-upload and transcribe
 * them. A file path arrives from a view or share intent, the system document picker, or a
 * translation screen, and goes to enterNext or insertFileFromTranslate. There the duration is read
 * on an io thread and a FileEntity is inserted through ImportFileViewModel, whose LiveData then
 * drive the list adapter. AudioFileViewModel handles rename, delete and remote playback URLs,
 * ExoPlayerAudioModel plays audio, and a bound FileUploadService carries re-uploads. The fields
 * clickItemPosition, loadingItemPosition and showingAudioType tie the player, the upload callbacks
 * and the local or cloud tab to adapter rows.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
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
import com.calmevik.magic_voice.util.DidoUserManager;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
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
 * 导入单文件
 */
@RuntimePermissions
public class ImportFileActivity extends BaseActivity {
    /**
     * Action set by startImportFileActivityFromTranslate; initIntent matches it to read the URL
     * and local path extras instead of a content URI.
     */
    private static final String ACTION_IMPORT_FILE = "com.fenmelor.calmevik.magicvoice.import.file";
    /**
     * Extra keys written by startImportFileActivityFromTranslate and read back in initIntent under
     * the same names.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_LOCAL_PATH = "local_path";
    private static final String TAG = "ImportFileActivity";
    private ActivityImportFileBinding binding;
    /**
     * Row views such as the upload spinner and swipe layout are looked up by position through this
     * adapter, so positions used elsewhere must match its data.
     */
    private ImportFileAdapter mFileAdapter;

    // 录音详细信息
    private FileBean fileBean;
    /**
     * One dialog serves both the permission rationale and the missing-permission prompt; it is
     * created once and its confirm listener is replaced on every show.
     */
    DidoCommonDialog didoCommonDialog;
    /**
     * Created lazily and reused; the confirm listener is set again on each show so it captures the
     * current row's bean and position.
     */
    private DidoCommonDialog deleteCommonDialog;
    /**
     * Kept in a field so a later language choice in showASRLanguageDialog can update the label of
     * the dialog that is open.
     */
    DialogTurnConfirm dialogTurnConfirm;
    private ImportFileViewModel mViewModel;
    private AudioFileViewModel mFileViewModel;
    private DialogXinFileName mDialogFileName;

    private TextView mEmptyTextView;
    private View mEmptyView;
    /**
     * Row whose audio is loaded in the player, or -1 for none. Tapping the same row again only
     * toggles play or pause, and stopExoPlayer resets it so the next tap loads a fresh source.
     */
    private int clickItemPosition = -1;
    /**
     * Row whose upload icons uploadListener updates. It is set in startFileUpload and goes back to
     * -1 when the listener gets status 1 or 2.
     */
    private int loadingItemPosition = -1;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    private String testMp3 = "https://audio-bucket.example/configuration/%E9%98%BF%E8%A1%A3%E8%8E%AB%28DJ%E7%89%88%29-%E9%98%BF%E5%90%89%E5%A4%AA%E7%BB%84%E5%90%88.128.mp3";
    /**
     * Set after a new source is loaded and paused; the playback-state observer consumes it when
     * the player reports state 3, so playback starts only once the source is ready.
     */
    boolean isNeedPlay = false;
    /**
     * setAudioType turns 0 into upload state 0 and 1 into upload state 2 on the view model before
     * reloading the list.
     */
    private int showingAudioType = 0;// 0:本地 1:云
    /**
     * Holds the subscriptions for duration reads and file lookups; onDestroy clears it so their
     * results are disposed of rather than delivered to a destroyed screen.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private LoadingDialog mLoadingDialog;
    /**
     * Start time in milliseconds; onDestroy subtracts it from the current time to report how long
     * the screen stayed open.
     */
    private long activityOnLineTime;
    private FileNameTextWatcher textWatcher;
    //*************************转写对话框变量*********************

    AiTransferSettingConfig config;
    private DialogTranslate dialogTranslate;
    /**
     * Default language id used when the user starts a transcription without picking a language
     * first.
     */
    private int langId = 1;
    private String asrLanguage = "cn";
    private int asrLanguageType = 1;
    private String translateLanguage = "en";
    private boolean isTranslate = false;
    /**
     * True when the chosen recognition code is "cn" and its type is not 2; set in
     * showASRLanguageDialog.
     */
    private boolean translateLanguageUnable = true;
    //*************上传相关变量****************************
    private FileUploadService fileUploadService;
    /**
     * True only between onServiceConnected and onServiceDisconnected or onDestroy; startFileUpload
     * checks it before touching fileUploadService.
     */
    private boolean isBound = false;
    /**
     * Holds the return value of bindService, so onDestroy unbinds only when the bind request was
     * accepted.
     */
    private boolean isServiceBindRequested = false;

    /**
     * Upload status callback. Status 0 shows the spinner and hides the retry icon, 1 hides both
     * and switches to the cloud tab, and 2 hides the spinner and shows the retry icon. For
     * example, status 1 on row 3 hides row 3's icons, resets loadingItemPosition to -1 and calls
     * setAudioType(1), which reloads the list with upload state 2.
     */
    private FileUploadService.OnUploadListener uploadListener = uploadStatus -> {
        LogUtil.d("test==>上传状态回调:" + uploadStatus);

        // Both views are looked up before the switch using loadingItemPosition, and each is
        // null-checked because a lookup can yield no view, for example at position -1.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) mFileAdapter.getViewByPosition(loadingItemPosition, R.id.iv_loading);
        ImageView imageView = (ImageView) mFileAdapter.getViewByPosition(loadingItemPosition, R.id.iv_uploading);
        switch (uploadStatus) {
            case 0: {
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                // Cleared so later callbacks no longer target this row.
                loadingItemPosition = -1;
                showingAudioType = 1;
                setAudioType(showingAudioType);
                break;
            }
            case 2: {
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // After status 2 the retry icon stays visible; tapping it (iv_uploading) goes
                // through the re-upload path in initView.
                loadingItemPosition = -1;
                break;
            }
        }
    };

    /**
     * Event code 9004 makes the list reload from the view model; any other MessageWrap code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        if (message.getEventCode() == 9004) {
            //刷新列表
            mViewModel.loadData(false);
        }
    }


    /**
     * Starts the screen with no action, so initIntent only does the login check and imports
     * nothing.
     */
    public static void startImportFileActivity(Activity activity) {
        Intent intent = new Intent(activity, ImportFileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with ACTION_IMPORT_FILE so initIntent passes the URL and local path to
     * insertFileFromTranslate.
     */
    public static void startImportFileActivityFromTranslate(Context context, String url, String localPath) {
        Intent intent2 = new Intent(context, ImportFileActivity.class);
        intent2.setAction(ACTION_IMPORT_FILE);
        intent2.putExtra(KEY_URL, url);
        intent2.putExtra(KEY_LOCAL_PATH, localPath);
        context.startActivity(intent2);
    }

    /**
     * The binding and the view models are created before initBinding because its observers use
     * them, and initIntent runs before initView. A user who is not logged in gets a toast and
     * finish() inside initIntent, but onCreate still runs to the end.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        binding = ActivityImportFileBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(ImportFileViewModel.class);
        mFileViewModel = new ViewModelProvider(this).get(AudioFileViewModel.class);
        binding.setVm(mViewModel);
        // Pull-to-refresh is turned off while the view model stays the refresh and load-more
        // listener for the binding.
        mViewModel.enableRefresh.set(false);
        binding.setOnRefreshLoadMoreListener(mViewModel);
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white), true, true);
        initIntent(getIntent());
        initView();
        initData();
        mBinding = binding;
        EventBusUtil.register(this);
        // Binding in onCreate means the service is usually connected by the time a retry is
        // tapped; startFileUpload still checks isBound.
        bindService();

        // When the user manager reports a first showing, this opens the same dialog as the title
        // bar's more button.
        if (DidoUserManager.getInstance().isFirstShowAiMiaoYuAudioInput()) {
            showAITranslateVideoDialogFragment();
        }


        // Only the uploaded rows (upload state 2), copies of the server's records that the fetches
        // fill again, are dropped; files kept on the phone alone stay. The repository calls run on
        // a plain thread and are not awaited, so they may overlap with fetchAndUpdateDB started in
        // initData().
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (FileEntity file : FileRepository.getInstance().loadFileListsByNameAndUploadState("", 2, Integer.MAX_VALUE, 0)) {
                    FileRepository.getInstance().deleteFile(file.getId());
                }
                LogUtil.i("test==>删除所有文件");
            }
        }).start();


    }

    /**
     * 展示AI喵语视频宣传
     */
    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment
                .newInstance(3, R.style.DialogAnimation2, false)
                .showDialog(this);
    }

    /**
     * Starts the database sync, then requests the recognition language list that
     * showASRLanguageDialog later reads from ASRLanguageMutableLiveData.
     */
    private void initData() {
        mViewModel.fetchAndUpdateDB();
        mViewModel.getASRLanguageList();
    }


    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so they stop on
     * destroy and need no manual removal.
     */
    @SuppressLint("SetTextI18n")
    private void initBinding() {
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        // The player is set up with the application object rather than the activity.
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);

        // 3: 播放器准备完成
        exoPlayerAudioModel.mPlaybackState.observe(this, playbackState -> {
            // Only state 3 is acted on, and only when isNeedPlay is set, so a source loaded by
            // checkToPlayAudio starts once and the flag is cleared.
            if (playbackState == 3) {
                LogUtil.d("test==>ExoPlayer播放准备完成！！！");
                if (isNeedPlay) {
                    exoPlayerAudioModel.playOrPause();
                    isNeedPlay = false;
                }
            }
        });

        // The observer keeps the last applied type in its own field, starting at 0. A first value
        // of 0 only sets the label, while a change to 2 sets the label and reloads. The value
        // indexes file_type_arr, so it must lie within that array.
        mViewModel.getFileType().observe(this, new Observer<Integer>() {
            int type = 0;

            @Override
            public void onChanged(Integer integer) {
                KLog.d(TAG, "选择了" + integer);
                String[] stringArray = getResources().getStringArray(R.array.file_type_arr);
                binding.tvAllFile.setText(stringArray[integer]);
                if (integer != type) {
                    KLog.d(TAG, "重新选择了" + integer);
                    type = integer;
                    mViewModel.loadData(false);
                }

            }
        });

        // Only logs the name; the search reload is done by the text watcher in initView.
        mViewModel.fileName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                KLog.d(TAG, "文件名字" + s);

            }
        });

        mViewModel.toastMsg.observe(this, msg -> ToastUtils.show(this, msg));
        mViewModel.toastMsgRes.observe(this, msg -> ToastUtils.show(this, msg));

        // The empty text view exists only after onResume inflates it, so values that arrive
        // earlier are dropped by the null check.
        mViewModel.emptyText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (mEmptyTextView != null) {
                    mEmptyTextView.setText(s);
                }
            }
        });

        // Only a null or empty list sets the empty view; a non-empty list leaves the adapter as it
        // is here.
        mViewModel.contentList.observe(this, new Observer<List<FileBean>>() {
            @Override
            public void onChanged(List<FileBean> fileBeans) {
                if (fileBeans == null || fileBeans.isEmpty()) {

                    mFileAdapter.setEmptyView(mEmptyView);
                }
            }
        });

        // The pair's first flag shows the loading dialog when true. When false, the list reloads,
        // the dialog hides and the second value is shown as a toast.
        mViewModel.showProgressDialog.observe(this, msg -> {
            if (msg.first) {
                showLoadingDialog();
            } else {
                KLog.d("刷新了");
                mViewModel.loadData(false);
                hideLoadingDialog();
                ToastUtils.show(this, msg.second);
            }

        });

        // Stopping on Loading also resets clickItemPosition, so a highlighted row index cannot
        // outlive a reload that may reorder rows.
        mViewModel.refreshStatus.observe(this, status -> {
            if (status == BaseDidoViewModel.RefreshStatus.Loading) {
                stopExoPlayer();
            }
        });


        mFileViewModel.toastMsgRes.observe(this, msg -> ToastUtils.show(getString(msg)));

        // Any message that contains the success text and not the failure text is swapped for a
        // localized string. A message with "删除失败" passes through unchanged.
        mFileViewModel.toastMsg.observe(this, msg -> {
            if (!msg.contains("删除失败") && msg.contains("删除成功")) {
                msg = getString(R.string.ai_voiceTai_38);
            }
            ToastUtils.show(this, msg);
        });


        // A successful rename reloads the list and closes the name dialog if one was opened.
        mFileViewModel.updateSuccess.observe(this, success -> {
            mViewModel.loadData(false);
            if (mDialogFileName != null) {
                mDialogFileName.dismissAllowingStateLoss();
            }
        });

        // The pair's first value is the row position. After removing it, the adapter's data is
        // pushed back into mCommonList so the click handler's position lookup matches the adapter.
        mFileViewModel.delSuccess.observe(this, pair -> {
            if (pair != null) {
                mFileAdapter.removeAt(pair.first);
                mViewModel.mCommonList.setValue(mFileAdapter.getData());
            }

        });


        // Playing highlights clickItemPosition and stopping clears the highlight; an empty adapter
        // returns early so no selection is set on missing rows.
        exoPlayerAudioModel.isPlaying.observe(this, isPlaying -> {
            if (mFileAdapter.getData().isEmpty()) return;
            if (isPlaying) {
                mFileAdapter.setSelectItem(clickItemPosition);
            } else {
                mFileAdapter.setSelectItem(-1);
            }
        });


    }

    /**
     * Logged in means a non-empty "token" in shared preferences; the "" default makes a missing
     * token count as logged out.
     */
    private boolean isLogin() {
        BaseApp user = MyApplication.getInstance();
        String memberToken = (String) SharePreferenceUtils.get(user, "token", "");
        return !memberToken.isEmpty();
    }


    /**
     * Handles the three entry routes. ACTION_VIEW reads the URI from the data, ACTION_SEND reads
     * it from EXTRA_STREAM, and ACTION_IMPORT_FILE reads string extras. A resolved path must be
     * non-empty and exist before enterNext is called. Any exception while resolving shows the same
     * failure toast as a missing file.
     */
    private void initIntent(Intent intent) {
        if (!isLogin()) {
            ToastUtils.show(this, getString(R.string.ai_voiceTimport_35));
            finish();
            return;
        }

        KLog.d(TAG, "action = " + intent.getAction());
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            KLog.d(TAG, "uri = " + uri.getPath());
            try {
                String path = FileUtil.getPath(this, uri);
                KLog.d(TAG, "path = " + path);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    enterNext(path);
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
            }

        } else if (Intent.ACTION_SEND.equals(action)) {
            // A share with no stream URI returns with no message.
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri == null) {
                return;
            }

            try {
                KLog.d(TAG, "分享path = " + uri.getPath());
                String query = FileUtil.getPath(this, uri);

                KLog.d(TAG, "分享query = " + query);
                if (!TextUtils.isEmpty(query) && new File(query).exists()) {
                    enterNext(query);
                } else {
                    ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, getString(R.string.ai_voiceTimport_36));
            }

        } else if (ACTION_IMPORT_FILE.equals(action)) {
            String url = intent.getStringExtra(KEY_URL);
            String localPath = intent.getStringExtra(KEY_LOCAL_PATH);
            insertFileFromTranslate(url, localPath);
        }
    }

    /**
     * Handles a new intent delivered to the existing screen, such as a second share, by running
     * the same import routing as onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.d(TAG, "onNewIntent = ");
        initIntent(intent);
    }

    /**
     * Asks for both read and write storage when either is missing, using request code 201; the
     * results arrive in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , 201);
        }
    }

    private void initView() {
        // The FileNameTextWatcher is attached to the search box ahead of the search watcher added
        // below.
        textWatcher = new FileNameTextWatcher(binding.edtAudio);
        binding.edtAudio.addTextChangedListener(textWatcher);    // 监听输入框的文本变化

        MyOnClickEvent clickEvent = new MyOnClickEvent();
        binding.setOnClick(clickEvent);
        binding.titleBar.setOnBackClickListener(clickEvent);
        mFileAdapter = new ImportFileAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(mFileAdapter);
        binding.tvAllFile.setOnClickListener(v -> {
        });
        // Any child other than play/pause stops playback first. fileBean is read from mCommonList
        // at the clicked position, so that list must be non-null and in step with the adapter.
        // Later actions such as play, transcription and re-upload then work on this bean.
        mFileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() != R.id.iv_play_pause) {
                stopExoPlayer();
            }
            fileBean = (FileBean) mViewModel.mCommonList.getValue().get(position);
            if (view.getId() == R.id.txt_delete) {
                showDeleteDialog(fileBean, position);
            } else if (view.getId() == R.id.txt_rename) {
                // The swipe menu is reset after the rename dialog opens so the row closes behind
                // it.
                EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipe_layout);
                showRenameDialog(fileBean);
                if (easySwipeMenuLayout != null) {
                    easySwipeMenuLayout.resetStatus();
                }
            } else if (view.getId() == R.id.content) {
                showDialogTurnConfirm();
            } else if (view.getId() == R.id.iv_play_pause) {
                checkToPlayAudio(position);
            } else if (view.getId() == R.id.iv_uploading) {
                //重新上传逻辑
                new Thread(() -> {
                    FileEntity fileEntity = FileRepository.getInstance().loadFileByName(fileBean.getFileName());
                    fileEntity.setCreateTime(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    FileRepository.getInstance().updateFile(fileEntity);
                    binding.getRoot().post(() -> {
                        startFileUpload(fileEntity, position);
                    });

                }).start();
            }
        });

        // Search box watcher. Each edit trims the text, stores it as the file name filter and
        // reloads. A blank query sets the folder_8 empty text, and any other query sets folder_15.
        binding.edtAudio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String fileName = editable.toString().trim();
                mViewModel.fileName.setValue(fileName);
                mViewModel.loadData(false);
                if (TextUtils.isEmpty(fileName)) {
                    mViewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_8));
                } else {
                    mViewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_15));
                }

            }
        });

        // The more button reopens the same dialog shown on first launch and stops playback.
        binding.titleBar.setOnMoreClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showAITranslateVideoDialogFragment();
                stopExoPlayer();
            }
        });
        binding.titleBar.setRightIcon(R.drawable.ic_import_packages);
        // The right icon opens the import audio list and stops playback.
        binding.titleBar.setOnRightClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // go 导入音频列表
                ImportAudioTransationListActivity.startAudioTransationListActivity(ImportFileActivity.this);
                stopExoPlayer();

            }
        });

    }

    /**
     * Plays the row in fileBean, which the click handler set just before. The same position
     * toggles play or pause. A new position stops the player, records the position and loads a
     * source: the local file path when the URL is null or empty, else a URL fetched through
     * AudioFileViewModel. Each load is followed by pause() and isNeedPlay, so real playback starts
     * in the state-3 observer.
     */
    private void checkToPlayAudio(int position) {

        if (clickItemPosition == position) {
            exoPlayerAudioModel.playOrPause();
        } else {
            exoPlayerAudioModel.stop();
            clickItemPosition = position;
            String fileUrl = fileBean.getFileUrl();
            if (fileUrl == null || fileUrl.isEmpty()) {
                String playUrl = fileBean.getFilePath();
                exoPlayerAudioModel.play(playUrl);
                exoPlayerAudioModel.pause();
                isNeedPlay = true;
            } else {
                getPlayOnlineUrl(fileBean.getFileUrl(), new GetUrlCallback() {
                    @Override
                    public void onSuccess(String url) {
                        super.onSuccess(url);
                        exoPlayerAudioModel.play(url);
                        exoPlayerAudioModel.pause();
                        isNeedPlay = true;
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // A failed URL fetch is only logged; no source is loaded.
                        LogUtil.e("test==>无法获取播放URL：" + message);
                    }
                });
            }
        }

    }

    /**
     * Fetches a playable URL for a storage key, passing "audio" as the kind, and returns it
     * through the callback.
     */
    private void getPlayOnlineUrl(String ossKey, GetUrlCallback callback) {
        mFileViewModel.getCredentialToGetUrl(ossKey, "audio", callback);
    }

    /**
     * The empty view is inflated again on every resume with attachToRoot false; the contentList
     * observer hands it to the adapter when the list is empty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvFile, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);

    }

    /**
     * Resetting clickItemPosition makes the next tap on any row load a new source rather than
     * toggle.
     */
    private void stopExoPlayer() {
        if (exoPlayerAudioModel != null) {
            exoPlayerAudioModel.stop();
            clickItemPosition = -1;
        }
    }


    /**
     * Every click stops playback first. Left imports through the permission flow, right opens
     * ChooseFileActivity, back finishes, and the two tabs switch lists only when the chosen tab is
     * not already showing.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            stopExoPlayer();

            int id = v.getId();
            if (id == R.id.sl_left) {
                //导入音频文件
                requestStoragePermission();

            } else if (id == R.id.sl_right) {
                Intent intentMagVoice = new Intent(ImportFileActivity.this, ChooseFileActivity.class);
                startActivity(intentMagVoice);
            } else if (id == R.id.ib_back) {
                finish();

            } else if (id == R.id.tv_local_audio) {
                //点击本地音频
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


    /**
     * 0: 本地音频1:云音频
     */
    @SuppressLint("ResourceAsColor")
    private void setAudioType(int type) {
        binding.tvLocalAudio.setTextColor(0xFF9395A4);
        binding.tvCloudAudio.setTextColor(0xFF9395A4);
        binding.tvLocalAudio.setBackground(getResources().getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.tvCloudAudio.setBackground(getResources().getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.tvLocalAudio.setEnabled(false);
        binding.tvCloudAudio.setEnabled(false);
        switch (type) {
            case 0:
                binding.tvLocalAudio.setTextColor(0xFF333333);
                binding.tvLocalAudio.setBackground(getResources().getDrawable(com.calmevik.common.R.drawable.shape_28_white));
                mViewModel.mUploadState = 0;
                break;
            case 1:
                binding.tvCloudAudio.setTextColor(0xFF333333);
                binding.tvCloudAudio.setBackground(getResources().getDrawable(com.calmevik.common.R.drawable.shape_28_white));
                mViewModel.mUploadState = 2;
                break;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                List<FileBean> fileBeans = mViewModel.mCommonList.getValue();
                if (fileBeans != null) {
                    // The current list is cleared in place and pushed to the adapter so old rows
                    // vanish before the reload fills them again.
                    fileBeans.clear();
                    mFileAdapter.setList(fileBeans);
                    mViewModel.mCommonList.setValue(fileBeans);
                }
                mViewModel.loadData(false);
                binding.tvLocalAudio.setEnabled(true);
                binding.tvCloudAudio.setEnabled(true);
            } catch (Exception exception) {
                LogUtil.e(exception.toString());
            }

        }, 300);
    }

    /**
     * Forwards results to the generated dispatcher so the annotated granted, denied and never-ask
     * methods below are called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImportFileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The base helper asks first; once it grants, API 33 and above checks READ_MEDIA_AUDIO and
     * older versions check read and write storage. Both routes end in goImportAudio.
     */
    private void requestStoragePermission() {
        getMediaAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ImportFileActivityPermissionsDispatcher.checkReadMediaAudioWithPermissionCheck(ImportFileActivity.this);
                } else {
                    ImportFileActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(ImportFileActivity.this);
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        }, getString(com.calmevik.common.R.string.app_permission_14));
    }

    /**
     * Called by the dispatcher once READ_MEDIA_AUDIO is granted.
     */
    @NeedsPermission(android.Manifest.permission.READ_MEDIA_AUDIO)
    public void checkReadMediaAudio() {
        goImportAudio();
    }

    /**
     * Called when a rationale should be shown; the dialog's confirm continues the request.
     */
    @OnShowRationale(android.Manifest.permission.READ_MEDIA_AUDIO)
    public void checkReadMediaAudioWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    @OnPermissionDenied(android.Manifest.permission.READ_MEDIA_AUDIO)
    public void onReadMediaAudioDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    /**
     * When the user chose never to be asked again, only the settings dialog remains as a route to
     * grant the permission.
     */
    @OnNeverAskAgain(android.Manifest.permission.READ_MEDIA_AUDIO)
    public void onCheckReadMediaAudioAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Storage route for versions below API 33; it needs both read and write.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage() {
        goImportAudio();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Confirm calls request.proceed() to show the system prompt again, and cancel shows the denial
     * toast. The text is set after showDialog on the shared dialog.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    private void showWhyDialog(final PermissionRequest request) {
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
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_14), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * Splitting drops trailing empty strings, so "rec." yields one part and is rejected, while
     * "a.b.mp3" keeps "a.b" as the base name and "mp3" as the extension.
     */
    private void showRenameDialog(FileBean fileBean) {
        String fileName = fileBean.getFileName();
        // The part after the last dot is kept as the extension. For "rec.mp3" the dialog shows "rec"
        // and the saved name becomes "<new>.mp3". A name without a dot is rejected.
        String[] arr = fileName.split("\\.");
        if (arr.length >= 2) {
            String baseName = fileName.substring(0, fileName.lastIndexOf('.'));   // 无后缀名的名字
            String extension = fileName.substring(fileName.lastIndexOf('.') + 1);

            mDialogFileName = DialogXinFileName.getInstance(getString(R.string.ai_voiceTimport_17), baseName);
            mDialogFileName.setOnConfirmStringListener(result1 -> {
                FileNameBean wrap = (FileNameBean) result1;
                // Only the "onSave" action renames; the result comes back through updateSuccess,
                // which reloads and dismisses this dialog.
                if (wrap.getAction().equals("onSave")) {
                    String newFileName = wrap.getExtras() + "." + extension;

                    mFileViewModel.renameFile(fileBean.getFileId(), newFileName);
                }
            });
            mDialogFileName.showDialog(ImportFileActivity.this,mDialogFileName);
        } else {
            ToastUtils.show(this, getString(R.string.ai_voiceTimport_34));
        }


    }


    /**
     * Confirm opens this app's system settings page and cancel shows the denial toast. The setup
     * runs after showDialog.
     */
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
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);

        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    // 跳转到系统的文件管理界面
    private void goImportAudio() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("audio/*");
        startActivityForResult(intent, 202);
    }

    /**
     * Only code 202 with RESULT_OK is handled. The URI is turned into a file path, an empty path
     * gives the failure toast, and enterNext checks the extension and existence.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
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

    /**
     * The extension check is case-sensitive, so "song.MP3" is rejected with the format toast. Next
     * the file must exist and its size in KB is taken. The duration is then read on an io thread
     * and delivered on the main thread. A negative duration or an error hides the loading dialog
     * and shows a toast; otherwise a new entity is inserted.
     */
    private void enterNext(String path) {
        if (!path.endsWith(".wav") && !path.endsWith(".mp3") && !path.endsWith(".m4a")) {
            ToastUtils.show(ImportFileActivity.this, com.calmevik.common.R.string.ios_show_key14);
        } else {
            LogUtil.d("文件格式正确");
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.show(ImportFileActivity.this, R.string.ai_voiceTimport_37);
                return;
            }
            int fileSize = FileUtil.getFileSizeKB(file);
            KLog.d(TAG, "文件大小= " + fileSize);

            Disposable disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                        try {
                            int duration = AudioTimeUtil.getDuration(file.getAbsolutePath());
                            emitter.onNext(duration);
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }

                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(duration -> {
                        if (duration < 0) {
                            hideLoadingDialog();
                            ToastUtils.show(ImportFileActivity.this, ImportFileActivity.this.getString(R.string.ai_voiceThome_21));
                            return;
                        }
                        // The URL argument is empty here, while insertFileFromTranslate passes the
                        // given URL in the same position.
                        FileEntity entityNext = new FileEntity(FileEntity.generateId(), file.getName(), path, path, fileSize,
                                DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "", 3, "", 0, duration);
                        // 插入新导入的文件
                        mViewModel.insertFile(entityNext, true);
                    }, throwable -> {
                        hideLoadingDialog();
                        ToastUtils.show(ImportFileActivity.this, ImportFileActivity.this.getString(R.string.ai_voiceThome_21));
                    });
            mCompositeDisposable.add(disposable);

        }
    }

    /**
     * Same pipeline as enterNext but with no extension check, and the given URL is stored on the
     * entity.
     */
    private void insertFileFromTranslate(String url, String localPath) {
        File file = new File(localPath);
        if (!file.exists()) {
            ToastUtils.show(ImportFileActivity.this, R.string.ai_voiceTimport_37);
            return;
        }
        int fileSize = FileUtil.getFileSizeKB(file);
        KLog.d(TAG, "文件大小= " + fileSize);
        Disposable disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    try {
                        int duration = AudioTimeUtil.getDuration(file.getAbsolutePath());
                        emitter.onNext(duration);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    if (duration < 0) {
                        hideLoadingDialog();
                        ToastUtils.show(ImportFileActivity.this, ImportFileActivity.this.getString(R.string.ai_voiceThome_21));
                        return;
                    }
                    FileEntity entityNext = new FileEntity(FileEntity.generateId(), file.getName(), localPath, localPath, fileSize,
                            DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "", 2, url, 2, duration);
                    // 插入新导入的文件
                    mViewModel.insertFile(entityNext, true);
                }, throwable -> {
                    hideLoadingDialog();
                    ToastUtils.show(ImportFileActivity.this, ImportFileActivity.this.getString(R.string.ai_voiceThome_21));
                });
        mCompositeDisposable.add(disposable);

    }

//******************************************************转写对话框******************************************************

    private void showDialogTurnConfirm() {
        dialogTurnConfirm = new DialogTurnConfirm(this);
        dialogTurnConfirm.setOnConfirmStringListener(result -> {
            CommonMessageWrap wrap = (CommonMessageWrap) result;
            if (wrap.getEventCode() == 1) {
                // 转写详细设置
                startActivity(new Intent(ImportFileActivity.this, AiTransferSettingActivity.class));
            } else if (wrap.getEventCode() == 2) {
                // 执行转写
                config = (AiTransferSettingConfig) wrap.getObject();
                config.setLevel(2);
                config.setLanguageId(langId);
                Disposable disposable = Observable.create(emitter -> {
                            KLog.d("FILE=" + fileBean.toString());
                            FileEntity fileEntity = FileRepository.getInstance().loadFileByName(fileBean.getFileName());
                            emitter.onNext(new FileBean(fileEntity.getId(), fileEntity.getFileName(),
                                    FileUtil.formatFileSize(fileEntity.getFileSize()), fileEntity.getCreateTime(), fileEntity.getFilePath(), fileEntity.getFileUrl(), fileEntity.getDuration(),
                                    fileEntity.getTransferTextStr(), fileEntity.getFileType()));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            MagicVoiceTurnResultActivity.startMagicVoiceTurnResultActivity(ImportFileActivity.this, (FileBean) o, config, null, 2);
                        });

                mCompositeDisposable.add(disposable);

            } else if (wrap.getEventCode() == 3) {
                showASRLanguageDialog();
            }
        });
        // The row's data is set after showDialog, from the fileBean of the last row click.
        initDialogImmersionBar(dialogTurnConfirm, 0, R.color.common_bg_white, true, true);
        dialogTurnConfirm.showDialog();
        //设置录音信息
        dialogTurnConfirm.setData(fileBean);
    }


    /**
     * Confirm passes the bean and its row position to deleteFile; the delSuccess observer then
     * removes that row. Cancel does nothing.
     */
    public void showDeleteDialog(FileBean fileBean, int position) {
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);
        }
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                mFileViewModel.deleteFile(fileBean, position);
            }
        });
        deleteCommonDialog.showDialog();
        deleteCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        deleteCommonDialog.setTitle(getString(R.string.ai_voiceTimport_38));    // 删除
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));

        deleteCommonDialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }

    /**
     * Event code 1002 closes this screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap data) {
        if (data.getEventCode() == 1002) {
            this.finish();
        }
    }


    /**
     * Reports the time on screen, stops event delivery and disposes pending subscriptions before
     * the service is unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "本地音频AI转写");
        EventBusUtil.unRegister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        // Unbind only after a successful bind request. Unbinding a connection that was never bound
        // throws.
        if (isServiceBindRequested) {
            unbindService(serviceConnection);
            isServiceBindRequested = false;
            isBound = false;
        }
    }


    /**
     * 显示加载进度对话框
     */
    private void showLoadingDialog() {
        // Created once and kept non-cancelable, so only hideLoadingDialog closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }

        mLoadingDialog.show();
    }

    /**
     * 隐藏加载进度对话框
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置加载进度对话框文字
     *
     * @param text
     */
    private void setLoadingDialogText(String text) {
        // Does nothing if the dialog was never shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.setProgressText(text);
        }
    }


    //************************AI转写*************************
    public void showASRLanguageDialog() {
        asrLanguage = "cn";
        asrLanguageType = 1;
        MagicLanguageSelectDialog magicLanguageSelectDialog = new MagicLanguageSelectDialog(this, asrLanguage);
        magicLanguageSelectDialog.showDialog();
        magicLanguageSelectDialog.setLanguageNames(mViewModel.ASRLanguageMutableLiveData.getValue(), asrLanguageType);
        magicLanguageSelectDialog.setOnLanguageSelectListener(new MagicOnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(MagicCallTranslationLanguageListResult.DataDTO language) {
                if (language == null) {
                    LogUtil.e("test==>language is null");
                    return;
                }
                //选中该国家
                try {
                    langId = language.getId();
                    if (config != null) {
                        config.setLanguageId(language.getId());
                    }
                    asrLanguage = language.getLanguageCode();
                    asrLanguageType = language.getType();
                    // "cn" with type 1 gives true, "cn" with type 2 gives false, and "en" gives
                    // false. An exception in this block is swallowed and the remaining steps still
                    // run.
                    if (asrLanguage.equals("cn") && language.getType() != 2) {
                        translateLanguageUnable = true;
                    } else {
                        translateLanguageUnable = false;
                    }
                } catch (Exception e) {

                }
                setRTASRConfig();
                // 更新转写语言
                mViewModel.languageName.setValue(language.getLanguageName());
                if (dialogTurnConfirm != null) {
                    dialogTurnConfirm.setLanguageName(language.getLanguageName());
                }
            }

        });
    }


    /**
     * These are static fields on RTASRManager, so the values apply process-wide to any code that
     * reads them.
     */
    private void setRTASRConfig() {
        RTASRManager.isTranslate = isTranslate;
        RTASRManager.RTASR_LANG = asrLanguage;
        RTASRManager.RTASR_TRANSLATE_LANG = translateLanguage;
    }
    //================================文件上传=================================

    private void bindService() {
        // 绑定服务
        Intent intent = new Intent(this, FileUploadService.class);
        // Stores whether the bind request was accepted; onDestroy relies on this to decide whether
        // to unbind.
        isServiceBindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The row position is stored before the check so uploadListener updates the right row. The
     * upload starts only when the service is bound and reports a result code other than 0;
     * otherwise a toast says a task is running.
     */
    private void startFileUpload(FileEntity file, int position) {
        loadingItemPosition = position;
        if (isBound && fileUploadService.getResultCode() != 0) {
            fileUploadService.startUpload(file, uploadListener);
        } else {
            String msg = "有上传任务正在执行";
            ToastUtils.show(msg);
        }
    }

    /**
     * The cast to LocalBinder gives direct access to the service object within this process;
     * isBound follows connect and disconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FileUploadService.LocalBinder binder = (FileUploadService.LocalBinder) service;
            fileUploadService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }
    };
}
