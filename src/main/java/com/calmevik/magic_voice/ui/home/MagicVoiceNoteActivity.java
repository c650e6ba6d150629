/*
 * An Android screen that edits one saved note, passed in the launching intent, and offers saving,
 * deleting, AI rewriting and translation, document sharing through WeChat, image sharing after a
 * storage or media permission check, read-aloud, a landscape view and a view of the original
 * content. Two view models do the work: MagicVoiceNoteViewModel saves, deletes and stores
 * pictures, and MagicVoiceTurnResultViewModel rewrites, translates and builds share files, and
 * both report back through observers registered in observe(). Unsaved changes are tracked two
 * ways: the back callback is enabled while the text differs from the note record, and checkTitle
 * and checkContext hold the text as it stood at the last save result. A global layout listener
 * measures the soft keyboard and pads the content view so the editors stay above it.
 */
package com.calmevik.magic_voice.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.databinding.ActivityMagicVoiceNoteBinding;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.ui.home.dialog.DialogNoteShare;
import com.calmevik.magic_voice.ui.home.dialog.DialogTranslate;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceNoteViewModel;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import com.calmevik.magic_voice.ui.importaudio.AiTransferSettingActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivity;

import io.noties.markwon.Markwon;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MagicVoiceNoteActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private ActivityMagicVoiceNoteBinding binding;
    private MagicVoiceNoteViewModel viewModel;
    /**
     * Intent extra key under which the note's original content is handed to
     * OriginalContentActivity.
     */
    public static final String ORIGINAL_CONTENT = "OriginalContent";
    private View mDecorView;
    private View mContentView;
    /**
     * Holds the raw difference from the last layout pass, before the navigation bar is subtracted,
     * so onGlobalLayout can skip passes where it did not change.
     */
    private int mTempKeyboardHeight = 0;//键盘高度缓存变量
    /**
     * After onGlobalLayout this is the raw difference minus the navigation bar height, clamped to
     * zero or more.
     */
    private int keyboardHeight;//键盘高度
    private int navigationBarHeight;//导航栏高度
    private Markwon mMarkwon;
    private MagicVoiceTurnResultViewModel mResultViewModel;
    /**
     * One instance is shared by the delete, permission-rationale and missing-permission dialogs,
     * so each caller replaces its confirm listener before showing it.
     */
    DidoCommonDialog didoCommonDialog;
    private DialogTranslate dialogTranslate;
    private AiTransferSettingConfig config;
    private WeChatManager weChatManager;
    /**
     * Title at the last save result (or at load), which showSaveDialog compares against to decide
     * whether to ask before leaving.
     */
    private String checkTitle;
    private String checkContext;
    /**
     * Note record read from the intent extra "data"; it is passed to editNote and deleteNote, and
     * initView may fill in its original content.
     */
    private NoteResult.DataDTO.RecordsDTO data;
    private FileNameTextWatcher textWatcher;
    private DialogNoteShare dialogNoteShare;

    /**
     * Starts disabled, so back uses the default behaviour and closes the screen;
     * checkBackPressEnable turns it on once the text differs from the record.
     */
    private OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(false) {

        /**
         * Handle back press to perform when the Activity's back press is invoked.
         *
         */
        @Override
        public void handleOnBackPressed() {
            showSaveDialog();
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the view models and binding must exist before setContentView, the content
        // view is looked up only after it, and observe() needs both view models from initBinding.
        super.onCreate(savedInstanceState);
        mMarkwon = Markwon.create(MyApplication.getInstance());
        initBinding();
        setContentView(binding.getRoot());
        initFitKeyBoard();
        initView();
        observe();
        // LiveData observers registered in onCreate get values only once the activity is started,
        // so the share observer finds weChatManager already set.
        weChatManager = new WeChatManager(this);
        setPaddingBottom(this, binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
    }

    private void initView() {
        // The note is required: every later step reads from it without a null check.
        data = getIntent().getParcelableExtra("data");
        binding.etTitle.setText(data.getTitle());
        binding.etContent.setText(data.getContent());
        // Baseline snapshots are taken from the fields after setText, so they match exactly what
        // later getText() calls return.
        checkTitle = binding.etTitle.getText().toString();
        checkContext = binding.etContent.getText().toString();
        // Without this, OriginalContentActivity would get an empty value for notes that have no
        // separate original; with it, those notes show their current content instead.
        if (TextUtils.isEmpty(data.getOriginalContent())) {
            data.setOriginalContent(data.getContent());
        }
        textWatcher = new FileNameTextWatcher(binding.etTitle);
        // The watchers are attached after the initial setText calls, so loading the note does not
        // itself enable the back callback.
        binding.etTitle.addTextChangedListener(textWatcher);
        textWatcher.setOnTextChanged(new FileNameTextWatcher.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBackPressEnable();
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBackPressEnable();
            }

        });
        binding.txtTime.setText(data.getCreateTime());
        // The share row and its divider are shown only when LanguageUtil.isZh reports true for
        // this activity.
        if (LanguageUtil.isZh(MagicVoiceNoteActivity.this)) {
            binding.llShare.setVisibility(View.VISIBLE);
            binding.viewShare.setVisibility(View.VISIBLE);
        } else {
            binding.llShare.setVisibility(View.GONE);
            binding.viewShare.setVisibility(View.GONE);
        }

    }

    /**
     * Compares against the note record rather than checkTitle and checkContext: editing the title
     * and then typing it back disables the callback again, so back closes the screen without a
     * prompt.
     */
    private void checkBackPressEnable() {
        boolean backPressClickEnable = !(data.getTitle().equals(binding.etTitle.getText().toString()) && data.getContent().equals(binding.etContent.getText().toString()));
        mOnBackPressedCallback.setEnabled(backPressClickEnable);
    }

    private void observe() {
        mResultViewModel.toastMsg.observe(this, msg -> ToastUtils.show(this, msg));
        mResultViewModel.toastMsgRes.observe(this, msgRes -> ToastUtils.show(this, msgRes));
        viewModel.toastMsg.observe(this, msg -> ToastUtils.show(this, msg));
        viewModel.toastMsgRes.observe(this, msgRes -> ToastUtils.show(this, msgRes));
        // Runs after editNote: when the value is true the screen closes; in every case the back
        // callback is turned off, the loading dialog started by saveNote is dismissed, and the
        // current text becomes the new saved baseline.
        viewModel.finishResult.observe(this, res -> {
            if (res) {
                finish();
            }
            mOnBackPressedCallback.setEnabled(false);
            dismissMyLoadingDialog();
            checkTitle = binding.etTitle.getText().toString();
            checkContext = binding.etContent.getText().toString();
        });
        // Rewrite results replace the editor content, which fires the content watcher and
        // re-checks the back callback.
        mResultViewModel.transferContent.observe(this, s -> {
            binding.etContent.setText(s);
        });
        mResultViewModel.translateContentResult.observe(this, s -> {
            // After a translation arrives, the scroller moves to the translated-text field with an
            // offset of 100.
            binding.turnResultScroller.scrollToChildWithOffset(binding.etContentTranslate, 100);
        });
        // Receives the file built by createDocFile after the share click and passes the pair's
        // second value first and its first value fourth to wechatShareFile.
        mResultViewModel.needShareFilePath.observe(this, stringPair -> {
            weChatManager.wechatShareFile(stringPair.second, false, R.drawable.ic_magic_voice_home_voice, stringPair.first, getString(R.string.ai_voiceTfolder_14));
        });
    }


    private void initFitKeyBoard() {
        // Draws the layout behind a transparent status bar in full-screen mode, which is why
        // keyboard space is handled by hand in onGlobalLayout rather than by the window alone.
        ImmersionBar.with(this).statusBarColorInt(Color.TRANSPARENT).navigationBarColorInt(getColor(R.color.common_bg_white)).statusBarDarkFont(true).fullScreen(true).init();

        mDecorView = getWindow().getDecorView();
        mContentView = mDecorView.findViewById(android.R.id.content);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);

        // Starts with the keyboard hidden and asks the window to resize for it; the layout
        // listener registered next reacts to each change.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //注册监听
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void initBinding() {
        binding = ActivityMagicVoiceNoteBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MagicVoiceNoteViewModel.class);
        mResultViewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        binding.setResultVm(mResultViewModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        // The same binding is also stored in the base class field mBinding.
        mBinding = binding;
        // The loading indicators and the landscape pane start hidden; the landscape pane is hidden
        // again by setPort.
        mResultViewModel.loadingContentShow.set(View.GONE);
        mResultViewModel.loadingShow.set(View.GONE);
        mResultViewModel.showLand.set(View.GONE);
    }

    /**
     * Keyboard height is the content view height minus the bottom of the visible frame. Example:
     * height 2400, visible bottom 1500, navigation bar 130: the difference 900 gives 770, which is
     * over 130, so the bottom padding is 770 + 130 = 900. With the keyboard closed the visible
     * bottom is 2400, the difference 0 gives -130, the padding is reset to 0 and keyboardHeight is
     * clamped to 0.
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分
        mDecorView.getWindowVisibleDisplayFrame(r);
        //获取内容区域的高度
        int screenHeight = mContentView.getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        keyboardHeight = screenHeight - r.bottom;
        // Skips passes where the raw difference is unchanged, so the padding is set once per
        // keyboard change and not on every layout.
        if (keyboardHeight != mTempKeyboardHeight) {
            mTempKeyboardHeight = keyboardHeight;
            boolean isNavigationBarShow = false;
            int lppBottomMargin = keyboardHeight - navigationBarHeight;
            keyboardHeight = lppBottomMargin;
            if (lppBottomMargin > navigationBarHeight) {
                isNavigationBarShow = true;
                lppBottomMargin = lppBottomMargin + navigationBarHeight;
            }

            if (isNavigationBarShow) {
                mContentView.setPadding(0, 0, 0, lppBottomMargin);
            }
            if (keyboardHeight < 0) {
                keyboardHeight = 0;
            }
            if (!isNavigationBarShow) {
                mContentView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                showSaveDialog();
            } else if (id == R.id.txt_ai_turn || id == R.id.shadow_ai_turn) {
                // AI rewriting needs non-empty content; the settings screen's result is handled by
                // aiTransferSettingLauncher.
                if (checkContentNulls()) return;
                aiTransferSettingLauncher.launch(new Intent(MagicVoiceNoteActivity.this, AiTransferSettingActivity.class));
            } else if (id == R.id.ll_share) {
                // The document is built only when WeChat is installed; the share itself happens in
                // the needShareFilePath observer.
                if (weChatManager.checkInstalled()) {
                    mResultViewModel.createDocFile(binding.etTitle.getText().toString().trim(), binding.etContent.getText().toString().trim());
                }
            } else if (id == R.id.ll_save_note) {
                saveNote(false);
            } else if (id == R.id.iv_delete) {
                showDeleteDialog();
            } else if (id == R.id.btn_voice) {
                Bundle bundle = new Bundle();
                String title = binding.etTitle.getText().toString().trim();
                String content = binding.etContent.getText().toString().trim();
                // Trimmed title and content are passed with id 0 under the "data" key.
                ContentBean contentBean = new ContentBean(0, title, content);
                bundle.putParcelable("data", contentBean);
                TTSRobotActivity.startTTSRobotActivity(MagicVoiceNoteActivity.this, bundle);
            } else if (id == R.id.ll_translate) {
                showDialogTranslate();
            } else if (id == R.id.ll_landscape) {
                Intent intent = new Intent(MagicVoiceNoteActivity.this, LandScapeShowMessageActivity.class);
                Bundle oBundle = new Bundle();
                // Unlike the other paths, the landscape screen gets untrimmed text, including the
                // translated text.
                String title1 = binding.etTitle.getText().toString();
                String content1 = binding.etContent.getText().toString();
                String translateContent = binding.etContentTranslate.getText().toString();
                oBundle.putString("title", title1);
                oBundle.putString("transferContent", content1);
                oBundle.putString("translateContent", translateContent);
                intent.putExtras(oBundle);
                startActivity(intent);
            } else if (id == R.id.iv_back_port) {
                // Returns to portrait, hides the landscape pane and shows the content pane.
                setPort(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, View.GONE, View.VISIBLE);
            } else if (id == R.id.layout_original_content) {
                Intent intentOriginal = new Intent(MagicVoiceNoteActivity.this, OriginalContentActivity.class);
                intentOriginal.putExtra(ORIGINAL_CONTENT, data.getOriginalContent());
                startActivity(intentOriginal);
            }
        }
    }

    /**
     * Both checks show the same message: the title is checked first, then the content through
     * checkContentNulls. The loading dialog shown after editNote is dismissed by the finishResult
     * observer. needFinish is true only when called from the save prompt in showSaveDialog.
     */
    private void saveNote(boolean needFinish) {
        String title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, getString(R.string.ai_voiceTnote_14));
            return;
        }
        if (checkContentNulls()) return;
        String content = binding.etContent.getText().toString().trim();
        viewModel.editNote(this, data, title, content, needFinish);
        showMyLoadingDialog();
    }

    private void setPort(int portrait, int visibility, int visibility2) {
        MagicVoiceNoteActivity.this.setRequestedOrientation(portrait);
        mResultViewModel.showLand.set(visibility);
        mResultViewModel.contentShow.set(visibility2);
    }

    private void showDialogTranslate() {
        if (dialogTranslate == null) {
            dialogTranslate = new DialogTranslate(this, this);
        }
        // The listener is set again on every show; the selected item's id becomes the language id.
        // The current content is set on the result view model before the rewrite commit is called
        // with true, whereas the AI settings path passes false.
        dialogTranslate.setOnConfirmStringListener(s -> {
            //获取语言
            ContentBean data = (ContentBean) s;
            config = new AiTransferSettingConfig();
            config.setLanguageId(data.getId());
            mResultViewModel.setTransferContent(binding.etContent.getText().toString());
            mResultViewModel.getRewriteCommit(binding.etContent.getText().toString(), config, true);
        });
        // Styles the dialog's system bars to match the white page before it is shown.
        initDialogImmersionBar(dialogTranslate, 0, R.color.common_bg_white, true, true);
        dialogTranslate.showDialog();
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. On RESULT_OK with data, the "config" extra is read as JSON
     * into an AiTransferSettingConfig and the trimmed content is sent with false.
     */
    private final ActivityResultLauncher<Intent> aiTransferSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (null != data) {
                String configJson = data.getStringExtra("config");

                AiTransferSettingConfig config = new Gson().fromJson(configJson, AiTransferSettingConfig.class);
                String commitContent = binding.etContent.getText().toString().trim();
                mResultViewModel.getRewriteCommit(commitContent, config, false);
            }
        }
    });

    /**
     * Returns true and shows a message when the content is empty or only whitespace, so callers
     * can simply return.
     */
    private boolean checkContentNulls() {
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            ToastUtils.show(this, getString(R.string.ai_voiceTnote_14));
            return true;
        }
        return false;
    }

    public void showDeleteDialog(){
        if(didoCommonDialog == null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // The listener is replaced each time because the shared dialog may last have held a
        // permission listener.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteNote(data);
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(R.string.ai_voiceTnote_18));
        didoCommonDialog.setContentVisibility(false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_textTvoice_12));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_textTvoice_11));
    }

    private void showNoteShare(){
        if(dialogNoteShare == null){
            dialogNoteShare = new DialogNoteShare(this);
        }
        dialogNoteShare.setOptionListener(new DialogNoteShare.OnClickOptionListener() {
            @Override
            public void onSave(Bitmap bitmap) {
                viewModel.savePicture(bitmap,"Calmevik/");
            }

            @Override
            public void onShare(Bitmap bitmap, String type) {
                initShare(type, bitmap);
            }
        });
        initDialogImmersionBar(dialogNoteShare, 0, R.color.common_bg_white, true, true);
        dialogNoteShare.showDialog();
        // The title and content are handed over after showDialog, untrimmed.
        dialogNoteShare.setData(binding.etTitle.getText().toString(),binding.etContent.getText().toString());
    }

    private void initShare(String type, Bitmap bitmap) {
        // The boolean passed to shareImage is false for "WE_CHAT" and true for "WE_CHAT_CIRCLE".
        switch (type){
            case "WE_CHAT":
                weChatManager.shareImage(bitmap,false);
                break;
            case "WE_CHAT_CIRCLE":
                weChatManager.shareImage(bitmap,true);
                break;
            case "WEI_BO":

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat manager and unregisters the layout listener, so the decor view no
        // longer calls back into this activity once it is destroyed.
        weChatManager.onDestroy();
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which calls the matching annotated method for
        // the request code.
        MagicVoiceNoteActivityPermissionsDispatcher.onRequestPermissionsResult(MagicVoiceNoteActivity.this,requestCode, grantResults);
    }

    /**
     * The storage permissions and READ_MEDIA_IMAGES have parallel handlers: a grant opens
     * showNoteShare, a rationale shows showWhyDialog, a denial shows a message, and "never ask
     * again" offers the app settings.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage(){
        showNoteShare();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request){
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied(){
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageAskAgain(){
        showMissingPermissionDialog();
    }

    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void checkReadImages(){
        showNoteShare();
    }

    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    public void checkReadImagesWhy(final PermissionRequest request){
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES})
    public void onCheckReadImagesDenied(){
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    public void onCheckReadImagesAskAgain(){
        showMissingPermissionDialog();
    }

    /**
     * Confirming calls request.proceed(), which continues the pending permission request;
     * cancelling only shows the denial message.
     */
    private void showWhyDialog(final PermissionRequest request){
        if(didoCommonDialog == null){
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
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_14),false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * Shown after "never ask again", when the system will no longer prompt; confirming opens this
     * app's settings page so the user can grant access there.
     */
    private void showMissingPermissionDialog(){
        if(didoCommonDialog == null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8),true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI scheme picks this app's details page in the system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    /**
     * Compares against the last saved baseline: with no change the screen closes at once.
     * Otherwise a fresh dialog asks: confirming saves with needFinish true, so the save result
     * closes the screen, and cancelling closes the screen without saving.
     */
    private void showSaveDialog(){
        String title = binding.etTitle.getText().toString();
        String text = binding.etContent.getText().toString();
        if(!title.equals(checkTitle) || !text.equals(checkContext)){
            DidoCommonDialog dialog = new DidoCommonDialog(this);
            dialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onConfirm() {
                    saveNote(true);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            dialog.showDialog();
            dialog.setMessage(getString(R.string.ai_voiceTai_76), false);
            dialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_chart_17));
            dialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_chart_8));
        }else{
            finish();
        }
    }
}
