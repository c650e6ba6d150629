/*
 * Shows an audio file's transcript, or a supplied text, and has the view model rewrite it with the
 * chosen settings. The user can then edit, translate, save, export, share or view the result in
 * landscape. onCreate reads the intent extras and the text held by NovelDataHolder. initData then
 * takes one of three paths: the passed temporary text, an existing transcript, or a server
 * recognition request for the file URL; once text is obtained, it goes to
 * viewModel.getRewriteCommit. The layout binds to observable fields on the view model that set
 * what is visible, and LiveData observers in observe react to save, translate and share results.
 * Leaving the screen goes through a dialog that either saves or discards.
 */
package com.calmevik.magic_voice.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceTurnResultBinding;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.RecognizeAudioToTextRequest;
import com.calmevik.magic_voice.network.result.SameResult;
import com.calmevik.magic_voice.ui.home.dialog.DialogTranslate;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import com.calmevik.magic_voice.ui.importaudio.AiTransferSettingActivity;
import com.calmevik.magic_voice.ui.importaudio.ImportAudioTransationListActivity;
import com.socks.library.KLog;

import java.util.List;
import java.util.Objects;

public class MagicVoiceTurnResultActivity extends BaseActivity implements RTASRManager.OnRTASRResultListener {
    /**
     * Extra keys used by both start methods and read back in onCreate; the settings screen also
     * returns its result under KEY_CONFIG, as a JSON string.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_CONFIG = "config";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TEXT = "temp_text";
    public static final String KEY_TEMP_PATH = "temp_path";
    public static final String KEY_TYPE = "type";
    private ActivityMagicVoiceTurnResultBinding binding;
    private MyOnClickEvent myOnClickEvent;
    private MagicVoiceTurnResultViewModel viewModel;
    private FileBean mFileBean;
    private AiTransferSettingConfig config;
    private String title;

    private FileNameTextWatcher textWatcher;

    private WeChatManager weChatManager;
    private DialogTranslate dialogTranslate;

    /**
     * Cleared by the first transferContent value that arrives while a title was passed in.
     */
    private volatile boolean isFirst = true;
    /**
     * True when text is already available, so no recognition request is needed.
     */
    private boolean mHasTransfer;
    private RTASRManager mRtasrManager;
    private int mType;
    /**
     * Stays -1 until the view model reports a new note id through saveNote; every later save
     * passes this id.
     */
    private int mNoteId = -1;
    private String mTempText;
    /**
     * Source text for every rewrite; it is also sent with saves and opened by the original-content
     * screen.
     */
    private String novelText;
    /**
     * Accumulates type-0 partial results from the streaming recognizer, in arrival order.
     */
    private StringBuffer type_0_data = new StringBuffer();
    /**
     * Runs only on RESULT_OK with data: the JSON config replaces the current one and the rewrite
     * runs again on novelText. A cancelled result leaves config untouched.
     */
    private final ActivityResultLauncher<Intent> aiTransferSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                //从意图中获取设置的结果
                String config = intent.getStringExtra(KEY_CONFIG);
                this.config = new Gson().fromJson(config, AiTransferSettingConfig.class);
                viewModel.getRewriteCommit(novelText, this.config, false);
            }
        }
    });

    DidoCommonDialog didoCommonDialog;

    /**
     * Starts the screen for an audio file; a non-null title overrides the title derived from the
     * file name.
     */
    public static void startMagicVoiceTurnResultActivity(Activity activity, FileBean fileBean, AiTransferSettingConfig config, String title, int type) {
        Intent intent = new Intent(activity, MagicVoiceTurnResultActivity.class);
        intent.putExtra(KEY_DATA, fileBean)
                .putExtra(KEY_TITLE, title).putExtra(KEY_CONFIG, config)
                .putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with text and no file, so initData takes its temporary-text path.
     */
    public static void startMagicVoiceTurnResultActivity(Activity activity, String tempText, String tempPath, AiTransferSettingConfig config, int type) {
        Intent intent = new Intent(activity, MagicVoiceTurnResultActivity.class);
        intent.putExtra(KEY_TEXT, tempText)
                .putExtra(KEY_TEMP_PATH, tempPath).putExtra(KEY_CONFIG, config)
                .putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on during recognition and rewriting; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFileBean = getIntent().getParcelableExtra(KEY_DATA);
        title = getIntent().getStringExtra(KEY_TITLE);
        config = getIntent().getParcelableExtra(KEY_CONFIG);
        mTempText = getIntent().getStringExtra(KEY_TEXT);
        // Type defaults to 1; only type 2 opens the import list after a successful save.
        mType = getIntent().getIntExtra(KEY_TYPE, 1);
        // This text lives in a shared holder that onDestroy empties, so it must be read here
        // before any path uses it.
        novelText = NovelDataHolder.getInstance().getNovelText();
        // The binding and view model are created first, because setContentView, initView, initData
        // and observe all use them.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initImmersionBar(0, getColor(R.color.common_bg_white),
                true, true);
        observe();
        
        weChatManager = new WeChatManager(this);
        // The system back gesture goes to the save-or-discard dialog instead of closing at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showSaveDialog();
            }
        });
        // The shared recognizer reports to this activity; the translate flag is turned off before
        // any stream starts.
        mRtasrManager = RTASRManager.getInstance();
        mRtasrManager.setOnRTASRResultListener(this);
        RTASRManager.isTranslate = false;
        setPaddingBottom(MagicVoiceTurnResultActivity.this, binding.getRoot());
    }

    private void observe() {
        viewModel.toastMsg.observe(MagicVoiceTurnResultActivity.this, s -> {
            ToastUtils.show(this, s);

        });
        viewModel.toastMsgRes.observe(MagicVoiceTurnResultActivity.this, integer -> {
            ToastUtils.show(MagicVoiceTurnResultActivity.this, integer);

        });
        // A true first value means the note was saved, so the screen closes; false carries the id
        // of a newly created note.
        viewModel.saveNote.observe(MagicVoiceTurnResultActivity.this, booleanIntegerPair -> {
            if (booleanIntegerPair.first) {
                if (mType == 2) {
                    ImportAudioTransationListActivity.startAudioTransationListActivity(MagicVoiceTurnResultActivity.this);
                }
                finish();
            } else {
                mNoteId = booleanIntegerPair.second;
                KLog.d("新增的noteId" + mNoteId);
            }
        });
        viewModel.saveDoc.observe(MagicVoiceTurnResultActivity.this, aBoolean -> {
            if (aBoolean) {
                KLog.d("保存成功");
            }
        });
        viewModel.transferContent.observe(MagicVoiceTurnResultActivity.this, content -> {
            if (isFirst && title != null) {
                isFirst = false;
            }
        });
        // When a translation arrives, the scroller moves to the translation field, 100 pixels
        // offset.
        viewModel.translateContentResult.observe(MagicVoiceTurnResultActivity.this, s -> {
            binding.turnResultScroller.scrollToChildWithOffset(binding.etContentTranslate, 100);
        });
        // Shares the generated document file through the share manager, with a fixed icon and
        // caption.
        viewModel.needShareFilePath.observe(MagicVoiceTurnResultActivity.this, pair -> {
            weChatManager.wechatShareFile(
                    pair.second,
                    false,
                    R.drawable.ic_magic_voice_home_voice,
                    pair.first,
                    getString(R.string.ai_voiceTfolder_14)
            );
        });
    }

    private void initView() {
        //设置底部间距
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llBottom.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        binding.llBottom.setLayoutParams(layoutParams);

        // The title is the file name without its extension, e.g. "talk.mp3" gives "talk". With no
        // dot, lastIndexOf returns -1, substring throws, and the full name is kept.
        if (mFileBean != null) {
            String substring = mFileBean.getFileName();
            try {
                substring = substring.substring(0, substring.lastIndexOf("."));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.etTurnTitle.setText(substring);
        }
        // An explicit title wins over the file-derived one.
        if (title != null) {
            binding.etTurnTitle.setText(title);
        }
        textWatcher = new FileNameTextWatcher(binding.etTurnTitle);
        binding.etTurnTitle.addTextChangedListener(textWatcher);
        //检查语言环境
        if (LanguageUtil.isZh(this)) {
            binding.ivWord.setVisibility(View.VISIBLE);
            binding.txtWord.setVisibility(View.VISIBLE);
        } else {
            binding.ivWord.setVisibility(View.GONE);
            binding.txtWord.setVisibility(View.GONE);
        }

    }

    /**
     * mBinding is handed to the base class. The initial values 0 equal View.VISIBLE, so the
     * content loader and AI area start visible while the other loading view and the landscape
     * layout start hidden.
     */
    private void initBinding() {
        binding = ActivityMagicVoiceTurnResultBinding.inflate(getLayoutInflater());
        mBinding = binding;
        viewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        binding.setVm(viewModel);
        viewModel.loadingContentShow.set(0);
        viewModel.loadingShow.set(View.GONE);
        viewModel.aiShow.set(0);
        viewModel.showLand.set(View.GONE);

        myOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(myOnClickEvent);
        binding.setLifecycleOwner(this);
    }

    private void initData() {
        // config must be non-null here, since toString is called on it.
        KLog.d("config = " + config.toString());
        // Temporary text without a file skips recognition, gets a fixed title and becomes
        // novelText for later rewrites.
        if (!TextUtils.isEmpty(mTempText) && mFileBean == null) {
            getIntent().getStringExtra(KEY_TEMP_PATH);
            binding.etTurnTitle.setText(getString(R.string.ai_voiceTai_56));
            mHasTransfer = true;
            novelText = mTempText;
            viewModel.getRewriteCommit(mTempText, config, false);
            return;
        }
        KLog.d("2222filePath" + mFileBean.getFilePath());
        // From here on mFileBean is dereferenced, so the file path requires it. Text already in
        // the holder means transcription was done and only the rewrite is run.
        mHasTransfer = !TextUtils.isEmpty(novelText);
        if (mHasTransfer) {
            //已经转写好文字，直接改写
            viewModel.loadingContentShow.set(View.GONE);
            viewModel.getRewriteCommit(novelText, config, false);
            return;
        }
        // The file URL is the key the recognition request uses to find the uploaded audio.
        String filePathKey = mFileBean.getFileUrl();
        recognizeTextByAudio(filePathKey, config.getLanguageId());
    }

    /**
     * Asks the server to transcribe the audio. Success sets the result into the content field and
     * starts the rewrite, while empty text, an error code or a failure restores the visibility
     * fields so the content area reappears.
     */
    private void recognizeTextByAudio(String filePathKey, int langId) {
        if (mFileBean == null) {
            LogUtil.e("recognizeTextByAudio===>mFileBean filePathKey is null");
            viewModel.loadingShow.set(View.GONE);
            viewModel.contentShow.set(View.VISIBLE);
            viewModel.loadingContentShow.set(View.GONE);
            return;
        }

        // The content area stays hidden while the request runs.
        viewModel.contentShow.set(View.GONE);
        RetrofitRequest.recognize(new RecognizeAudioToTextRequest(filePathKey, langId), SameResult.class, new RetrofitRequest.ResultHandler<SameResult>() {
            @Override
            public void onResult(SameResult result) {
                if (result.getCode() == 200) {
                    String content = result.getData();
                    binding.etContent.setText(content);
                    viewModel.loadingContentShow.set(View.GONE);
                    // The text is read back from the field and trimmed, so whitespace-only results
                    // count as empty.
                    content = binding.etContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        // The transcript is stored for the file and kept as novelText, so later
                        // rewrites and saves use it.
                        viewModel.updateTransferTxt(mFileBean.getFileId(), content);
                        mFileBean.setTransferTextStr(content);
                        novelText = content;
                        viewModel.getRewriteCommit(content, config, false);
                    } else {
                        Toast.makeText(MagicVoiceTurnResultActivity.this, getString(R.string.ai_voiceTai_58), Toast.LENGTH_LONG).show();
                        viewModel.loadingShow.set(View.GONE);
                        viewModel.contentShow.set(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                    viewModel.loadingShow.set(View.GONE);
                    viewModel.contentShow.set(View.VISIBLE);
                    viewModel.loadingContentShow.set(View.GONE);
                }
            }

            @Override
            public void onAfterFailure() {
                viewModel.loadingShow.set(View.GONE);
                viewModel.contentShow.set(View.VISIBLE);
                viewModel.loadingContentShow.set(View.GONE);
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Streams a local file to the shared recognizer; results come back through the listener
     * methods below.
     */
    private void startRTASRWithFile(String filePath) {
        RTASRManager.getInstance().startWebSocketClientWithFile(filePath);
    }

    @Override
    public void onRTASRResult(String data, StringBuffer result) {

    }

    @Override
    public void onRTASRShortResult(String data, int type) {
        // type 0 segments are accumulated; other results are shown after the accumulated text
        if (type == 0) {
            type_0_data.append(data);
            data = "";
        }
        // A final copy is needed for the lambda, because data is reassigned above.
        final String finalData = data;
        LogUtil.d("test===>onRTASRShortResult:   type:" + type + " data==》" + type_0_data.toString() + data);
        // post runs the view updates on the main thread; the read-only view is shown and its
        // cursor moved to the end.
        binding.getRoot().post(() -> {
            String content = type_0_data.toString() + finalData;
            binding.etContent.setText(content);
            if (!TextUtils.isEmpty(content)) {
                binding.etRead.setVisibility(View.VISIBLE);
                binding.etRead.setText(content);
                binding.etRead.setSelection(content.length());
            }
        });
    }

    @Override
    public void onRTASROffline() {
        // At the end of the stream, the collected field text is handled like a successful server
        // transcript: it is stored and rewritten, or a toast is shown if it is empty.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                KLog.d("onRecognizeOver解析完成");
                viewModel.loadingContentShow.set(View.GONE);
                String content = binding.etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    viewModel.updateTransferTxt(mFileBean.getFileId(), content);
                    mFileBean.setTransferTextStr(content);
                    viewModel.getRewriteCommit(content, config, false);
                } else {
                    Toast.makeText(MagicVoiceTurnResultActivity.this, getString(R.string.ai_voiceTai_58), Toast.LENGTH_LONG).show();
                    viewModel.loadingShow.set(View.GONE);
                    viewModel.contentShow.set(View.VISIBLE);
                }
            }
        });
        // The shared recognizer is released right after the UI work is queued.
        mRtasrManager.onDestroy();
    }

    /**
     * Returns true, after a toast, when the title or the content is blank; the title is checked
     * first, so only one message appears.
     */
    private boolean checkNulls() {
        String turnTitle = binding.etTurnTitle.getText().toString().trim();
        if (TextUtils.isEmpty(turnTitle)) {
            ToastUtils.show(this, getString(R.string.ai_voiceTai_40));
            return true;
        }
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, getString(R.string.ai_voiceTai_42));
            return true;
        }
        return false;
    }

    private void saveNote() {
        String turnTitle = binding.etTurnTitle.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        String transferContent = binding.etContentTranslate.getText().toString().trim();
        // When the translation field has text, only a trailing newline is added to the content.
        if (!TextUtils.isEmpty(transferContent)) {
            content = content + "\n";
        }
        // Passes the known note id (or -1), the edited title and content, the source text and the
        // screen type.
        viewModel.saveNote(mNoteId, turnTitle, content, novelText, true, mType);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            // Clicks are ignored while isLoading equals 0; Objects.equals also handles a null
            // value.
            if (Objects.equals(viewModel.isLoading.get(), 0)) return;//加载中禁止点击
            if (id == R.id.shadow_ai_turn) {
                // The AI rewrite needs a title and content before the settings screen opens.
                if (checkNulls()) return;
                Intent intent = new Intent(MagicVoiceTurnResultActivity.this, AiTransferSettingActivity.class);
                aiTransferSettingLauncher.launch(intent);

            } else if (id == R.id.iv_translate || id == R.id.txt_translate) {
                checkStop();
                showDialogTranslate();
            } else if (id == R.id.iv_note_save || id == R.id.txt_note_save) {
                checkStop();
                if (checkNulls()) return;//校验不过不让往下执行
                saveNote();
            } else if (id == R.id.iv_word || id == R.id.txt_word) {
                checkStop();
                if (checkNulls()) return;//校验不过不让往下执行
                //校验微信环境
                if (weChatManager.checkInstalled()) {
                    String filePathMV = binding.etTurnTitle.getText().toString().trim();
                    String textContentMV = binding.etContent.getText().toString().trim();
                    viewModel.createDocFile(filePathMV, textContentMV);
                }
            } else if (id == R.id.iv_landscape || id == R.id.txt_landscape) {
                checkStop();
                // The landscape screen gets plain copies of title, content and translation under
                // fixed bundle keys.
                Intent intent = new Intent(MagicVoiceTurnResultActivity.this, LandScapeShowMessageActivity.class);
                Bundle bundle = new Bundle();
                String title = binding.etTurnTitle.getText().toString();
                String transferContent = binding.etContent.getText().toString();
                String translateContent = binding.etContentTranslate.getText().toString();
                bundle.putString("title", title);
                bundle.putString("transferContent", transferContent);
                bundle.putString("translateContent", translateContent);
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (id == R.id.iv_back_port) {
                // Returns from the landscape layout to portrait and shows the content again.
                setPort(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, View.GONE, View.VISIBLE);
            } else if (id == R.id.ib_back) {
                showSaveDialog();
            } else if (id == R.id.layout_original_content) {
                Intent intent1 = new Intent(MagicVoiceTurnResultActivity.this, OriginalContentActivity.class);
                // Opens the source text, not the edited content.
                intent1.putExtra("OriginalContent", novelText);
                startActivity(intent1);
            }
        }
    }

    private void checkStop() {
    }

    private void setPort(int screenOrientationPortrait, int gone, int visible) {
        // Sets the orientation, the landscape-layout visibility and the content visibility in one
        // step.
        setRequestedOrientation(screenOrientationPortrait);
        viewModel.showLand.set(gone);
        viewModel.contentShow.set(visible);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait. Otherwise the default handling reaches the
        // registered callback and its save dialog.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPort(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, View.GONE, View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void showDialogTranslate() {
        // The dialog is created once, but its listener is set again on each show.
        if (dialogTranslate == null) {
            dialogTranslate = new DialogTranslate(this, this);
        }
        dialogTranslate.setOnConfirmStringListener(o -> {
            ContentBean bean = (ContentBean) o;
            // The chosen language id is written into the shared config, so later rewrites also use
            // it; the current content is then rewritten with the translate flag on.
            config.setLanguageId(bean.getId());
            viewModel.setTransferContent(binding.etContent.getText().toString());

            viewModel.getRewriteCommit(binding.etContent.getText().toString(), config, true);
        });
        initDialogImmersionBar(dialogTranslate, 0,
                R.color.common_bg_white, true, true);
        dialogTranslate.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keep-screen-on flag, the recognizer and the share manager, then empties the
        // holder so no later launch reuses this text.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRtasrManager.onDestroy();
        weChatManager.onDestroy();
        NovelDataHolder.getInstance().clearAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        checkStop();
    }

    @Override
    public void onRTASRTranslateResult(String data, StringBuffer result) {
    }

    @Override
    public void onRTASRTranslateShortResult(String data, int type) {
    }

    //弹出电话权限需要权限弹窗
    private void showRequestPhoneStateDialog() {
        // The dialog is reused; confirm starts the phone-state permission request, cancel does
        // nothing. Texts are set after showDialog.
        if (null == didoCommonDialog) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                getReadPhoneStatePermissions();

            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(this.getString(com.calmevik.common.R.string.app_permission_4));
        didoCommonDialog.setMessage(this.getString(com.calmevik.common.R.string.app_permission_6), true);
        didoCommonDialog.setConfirmTxt(this.getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(this.getString(com.calmevik.common.R.string.app_if_2));


    }

    private void getReadPhoneStatePermissions() {
        // A grant triggers nothing more here, and a denial is only logged.
        XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d("test", "权限已被拒绝");
            }
        });
    }

    private void showSaveDialog() {
        // Blank content closes the screen without asking. Otherwise confirm saves, and the screen
        // closes when the save result arrives; cancel closes without saving.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            finish();
            return;
        }
        DidoCommonDialog dialog = new DidoCommonDialog(this);
        dialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                saveNote();
            }
        });
        dialog.showDialog();
        dialog.setMessage(getString(R.string.ai_voiceTai_76), false);
        dialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_chart_17));
        dialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_chart_8));
    }
}
