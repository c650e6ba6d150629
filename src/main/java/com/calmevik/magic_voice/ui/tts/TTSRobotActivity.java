/*
 * Turns typed or imported text into speech with a choice of voice robots, and starts saving the
 * result under a user-chosen title. onCreate builds the binding, then the banner of robots, then
 * loads any text passed in the Intent, and finally observes the file-name check. Voice, speed,
 * pitch and volume live in static fields of AiUiViewModel; the banner page listener, the settings
 * dialog and initRobot all write them. Every text edit, page change, clear or settings open stops
 * playback through stopTTS, which also resets which robot is shown as speaking.
 */
package com.calmevik.magic_voice.ui.tts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.SoftKeyBoardListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.TTSRobotYouthBannerImageAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.bean.RobotSettingBean;
import com.calmevik.magic_voice.bean.TTSRobotBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.UploadCallback;
import com.calmevik.magic_voice.database.repository.UploadRepository;
import com.calmevik.magic_voice.databinding.ActivityTtsRobotBinding;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.tts.dialog.DialogRobotSetting;
import com.calmevik.magic_voice.ui.tts.dialog.DialogTTSSubmit;
import com.calmevik.magic_voice.ui.tts.view_model.TTSRobotViewModel;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTSRobotActivity extends BaseActivity {
    /**
     * Extra key whose value is read in initData as a parcelable FileBean; its file name becomes
     * the title.
     */
    public static final String KEY_FILE = "file";
    /**
     * Extra key whose value is read in initData as a parcelable ContentBean supplying title and
     * text.
     */
    public static final String KEY_DATA = "data";
    private ActivityTtsRobotBinding binding;
    private TTSRobotViewModel viewModel;
    private FileNameTextWatcher textWatcher;
    private DialogTTSSubmit dialogTTSSubmit;
    private DialogRobotSetting dialogRobotSetting;
    /**
     * Reset to 0 each time a submission passes the file-name check.
     */
    private int mUIPercent;
    /**
     * Trimmed title captured when the submit button passes validation.
     */
    private String mTitle;
    long startTime;
    long endTime;
    /**
     * Set to true once the name check succeeds and speech for saving has been started.
     */
    private volatile boolean isSubmit = false;
    private TTSRobotYouthBannerImageAdapter ttsRobotBannerImageAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap event) {
        switch (event.getEventCode()) {
            case 161:
                AIUIListener.AIUIEvent object = (AIUIListener.AIUIEvent) event.getObject();
                break;
        }
    }

    public static void startTTSRobotActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TTSRobotActivity.class));
    }

    public static void startTTSRobotActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TTSRobotActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Index into the banner adapter's data list of the selected robot; written by onPageSelected
     * and read when resuming playback and opening settings.
     */
    private int currentPosition = 0;

    private boolean isOnPageSelectedFromBanner = false;
    /**
     * Taken from a ViewModelProvider keyed on the application, so this instance outlives the
     * activity; onDestroy therefore stops speech and destroys its engines.
     */
    private AiUiViewModel aiUiViewModel;
    String filePath = StorageUtil.getTTSDir();
    File file = null;

    /**
     * Start time in milliseconds, used in onDestroy to report how long the screen stayed open.
     */
    private long activityOnLineTime;


    /**
     * The order matters: initBinding creates binding before setContentView uses it, and initView
     * builds the banner adapter that initData reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        EventBusUtil.register(this);
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white));
        initView();
        initData();
        observe();
    }

    /**
     * Receives the answer to checkFileNameExists, which the submit button starts. False means the
     * title is free: hide the keyboard, show the progress dialog and start speech on the trimmed
     * text. True only shows a toast.
     */
    private void observe() {
        viewModel.isExistSameFileName.observe(this, aBoolean -> {
            if (!aBoolean) {
                AppUtil.hideKeyboard(binding.etContent);
                mUIPercent = 0;
                showTTSSubmitDialog();
                isSubmit = true;
                aiUiViewModel.startTTSByUser(binding.etContent.getText().toString().trim());
            } else {
                ToastUtils.show(TTSRobotActivity.this, getString(R.string.ai_voiceTnote_15));
            }
        });
    }

    /**
     * Reports the time since onCreate, then stops speech, unregisters from the event bus and tears
     * down every engine of the shared view model.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "文字转语音");
        aiUiViewModel.stopTTS();
        EventBusUtil.unRegister(this);
        aiUiViewModel.destroyAiUiAllEngine();
    }

    /**
     * Wires one click handler to the layout and all title-bar buttons, and shows the intro video
     * dialog only when the user manager reports a first visit.
     */
    private void initBinding() {
        binding = ActivityTtsRobotBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TTSRobotViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.setOnClick(onClickEvent);
        binding.titleBar.setOnBackClickListener(onClickEvent);
        binding.titleBar.setRightIcon(R.drawable.ic_tts_packages);
        binding.titleBar.setOnRightClickListener(onClickEvent);
        binding.titleBar.setOnMoreClickListener(onClickEvent);
        // Also kept in mBinding, a field not declared in this class.
        mBinding = binding;
        if (DidoUserManager.getInstance().isFirstShowAiMiaoYuTTS()) {
            showAITranslateVideoDialogFragment();
        }
    }

    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment
                .newInstance(4, R.style.DialogAnimation2, false)
                .showDialog(TTSRobotActivity.this);
    }

    /**
     * Hides the robot banner while the soft keyboard is up and shows it again when the keyboard
     * closes, leaving room for typing.
     */
    private void initView() {
        initBanner(binding.robotBanner);
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // softKeyboard_up
                binding.robotBanner.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // softKeyboard_hide
                binding.robotBanner.setVisibility(View.VISIBLE);
            }
        });
        // Title input gets FileNameTextWatcher, while the content input gets its own watcher
        // below.
        textWatcher = new FileNameTextWatcher(binding.etInputTitle);
        binding.etInputTitle.addTextChangedListener(textWatcher);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the text stops playback, so speech never runs on text that no
                // longer matches the field.
                stopTTS();
                // Shows the current length against 1000, e.g. 12 characters gives "12/1000"; the
                // watcher itself does not cut longer text.
                binding.tvCount.setText(String.format("%s/%s", s.toString().length(), 1000));
            }
        });
    }

    /**
     * Copies a robot's speed, pitch and volume into the static fields of AiUiViewModel, which are
     * shared by every instance of it.
     */
    private void initRobot(TTSRobotBean ttsRobotBean) {
        AiUiViewModel.TTS_SPEED = ttsRobotBean.getSpeed();
        AiUiViewModel.TTS_PITCH = ttsRobotBean.getPitch();
        AiUiViewModel.TTS_VOLUME = ttsRobotBean.getVolume();
    }

    /**
     * Engine setup is deferred, and the first robot's settings are applied. The Intent may carry a
     * file, content or both. The ContentBean is read second, so its title and text win when both
     * are present.
     */
    private void initData() {
        initAiUi();

        int position = currentPosition;
        TTSRobotBean ttsRobotBean = ttsRobotBannerImageAdapter.getData(position);
        initRobot(ttsRobotBean);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        FileBean fileBean = bundle.getParcelable(KEY_FILE);
        if (fileBean != null) {
            String title = "";
            String fileName = fileBean.getFileName();
            // Everything from the last dot on is dropped, e.g. "notes.txt" becomes "notes"; a name
            // without a dot is kept whole.
            int dotIndex = fileName.lastIndexOf(".");
            title = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            viewModel.title.setValue(title);
            // Text already extracted from the file is used directly; otherwise the view model
            // loads it from the document.
            if (!TextUtils.isEmpty(fileBean.getTransferTextStr())) {
                viewModel.content.setValue(fileBean.getTransferTextStr());
            } else {
                viewModel.getDocContent(fileBean);
            }
        }
        ContentBean contentBean = bundle.getParcelable(KEY_DATA);
        if (contentBean != null) {
            viewModel.title.setValue(contentBean.getTitle());
            viewModel.content.setValue(contentBean.getDes());
        }
    }

    /**
     * Fills the banner with four fixed robots. It also sets the click behaviour for starting,
     * pausing and resuming speech, and makes every page change switch the active voice.
     */
    private void initBanner(Banner banner) {
        List<TTSRobotBean> list = new ArrayList<>();
        list.add(new TTSRobotBean("x4_lingxiaoying_em_v2", false, R.drawable.tts_robot2_x4_lingxiaoying_em_v2, getString(R.string.ai_textTvoice_19), 47, 53, 50));
        list.add(new TTSRobotBean("x4_lingxiaoxuan_chat", false, R.drawable.tts_robot1_x4_lingxiaoxuan_chat, getString(R.string.ai_textTvoice_14), 48, 53, 50));
        list.add(new TTSRobotBean("x2_xiaojuan", false, R.drawable.tts_robot3_x2_xiaojuan, getString(R.string.ai_textTvoice_15), 40, 51, 50));
        list.add(new TTSRobotBean("x_qige", false, R.drawable.tts_robot5_x_qige, getString(R.string.ai_textTvoice_17), 47, 62, 50));

        ttsRobotBannerImageAdapter = new TTSRobotYouthBannerImageAdapter(list);
        banner.setAdapter(ttsRobotBannerImageAdapter);
        // Clicking a robot first starts speech when none has begun, using the untrimmed content.
        // After that, the click toggles by the view's selected state: an unselected view resumes
        // speech and marks the current robot speaking, while a selected one pauses and clears all
        // marks.
        ttsRobotBannerImageAdapter.setOnItemChildClickListener((view, position) -> {
            if (!AiUiViewModel.TTSIsStart) {
                aiUiViewModel.startTTSBySdk(binding.etContent.getText().toString());
                view.setSelected(true);
                return;
            }
            isOnPageSelectedFromBanner = false;
            if (!view.isSelected()) {
                aiUiViewModel.resumeTTS();
                setSpeakingRobotUI(currentPosition);
            } else {
                aiUiViewModel.pauseTTS();
                setSpeakingRobotUI(-1);
            }
        });
        banner.addBannerLifecycleObserver(this);
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                TTSRobotBean ttsRobotBean = ttsRobotBannerImageAdapter.getData().get(position);
                AiUiViewModel.TTS_ROBOT = ttsRobotBean.getTtsRobot();
                AiUiViewModel.TTS_SPEED = ttsRobotBean.getSpeed();
                AiUiViewModel.TTS_PITCH = ttsRobotBean.getPitch();
                AiUiViewModel.TTS_VOLUME = ttsRobotBean.getVolume();
                stopTTS();
                LogUtil.d("onPageSlected = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setBannerGalleryEffect(80, 16);
        banner.addPageTransformer(new AlphaPageTransformer());
        // The voice name for position 0 is set before the banner moves, so TTS_ROBOT has a value
        // even if no page-selected event arrives.
        AiUiViewModel.TTS_ROBOT = ttsRobotBannerImageAdapter.getData().get(currentPosition).getTtsRobot();
        banner.setCurrentItem(1);
    }

    /**
     * Opens the keyboard, gives focus to the content field and puts the cursor after the last
     * character.
     */
    private void setEditUi() {
        AppUtil.showKeyboard(binding.etContent);
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();
        binding.etContent.setSelection(binding.etContent.getText().length());
    }

    /**
     * Marks only the robot at position as speaking; -1 clears every mark. For data index i it
     * refreshes adapter item i + 1 with the bean as payload, e.g. position 2 sets index 2 true,
     * sets 0, 1 and 3 false, and refreshes items 1 to 4. The same bean objects are then handed
     * back with setDatasOnly.
     */
    private void setSpeakingRobotUI(int position) {
        List<TTSRobotBean> data = ttsRobotBannerImageAdapter.getData();
        List<TTSRobotBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TTSRobotBean ttsRobotBean = data.get(i);
            if (i == position) {
                ttsRobotBean.setSpeaking(true);
            } else {
                ttsRobotBean.setSpeaking(false);
            }
            LogUtil.d("testui更新robot UI isSpeaking: " + i + " " + ttsRobotBean.isSpeaking() + " " + ttsRobotBean.getRobotName());
            ttsRobotBannerImageAdapter.notifyItemChanged(i + 1, ttsRobotBean);
            list.add(ttsRobotBean);
        }
        ttsRobotBannerImageAdapter.setDatasOnly(list);
    }

    /**
     * Dispatches each click by view id. The submit branch validates input and then only requests
     * the asynchronous name check, whose result arrives in observe.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            final int viewId = v.getId();
            if (viewId == R.id.ib_back) {
                finish();
            } else if (viewId == com.calmevik.common.R.id.ib_right) {
                TTSContentActivityCopy.startTtsContentActivity(TTSRobotActivity.this);
            } else if (viewId == com.calmevik.common.R.id.iv_more) {
                showAITranslateVideoDialogFragment();
            } else if (viewId == R.id.ll_del) {
                showSnackbar();
            } else if (viewId == R.id.ll_edit) {
                setEditUi();
            } else if (viewId == R.id.btn_submit) {
                mTitle = binding.etInputTitle.getText().toString().trim();
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(content)) {
                    ToastUtils.show(TTSRobotActivity.this, getString(R.string.ai_voiceTnote_14));
                    return;
                }
                // Trimmed content must be longer than five characters: "hello" (5) is rejected,
                // "hello!" (6) goes on to the name check.
                if (content.length() <= 5) {
                    ToastUtils.show(TTSRobotActivity.this, getString(R.string.ai_textTvoice_20));
                    return;
                }

                viewModel.checkFileNameExists(mTitle);
            } else if (viewId == R.id.ll_setting) {
                // Playback stops before the settings dialog opens for the current robot.
                stopTTS();
                TTSRobotBean ttsRobotBean = ttsRobotBannerImageAdapter.getData().get(currentPosition);
                showRobotSettingDialog(ttsRobotBean);
            }
        }
    }

    /**
     * Saves the current title and text before clearing them, so the snackbar's action can put both
     * back. Clearing also triggers the content watcher, which stops speech as well.
     */
    private void showSnackbar() {
        String title = binding.etInputTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        viewModel.title.setValue("");
        viewModel.content.setValue("");
        stopTTS();

        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.ai_textTvoice_21), Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        snackbar.setAction(getString(R.string.ai_textTvoice_22), new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                viewModel.title.setValue(title);
                viewModel.content.setValue(content);
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Stops the engine and clears every robot's speaking mark together, so the UI never shows a
     * robot speaking after playback ends.
     */
    private void stopTTS() {
        aiUiViewModel.stopTTS();
        setSpeakingRobotUI(-1);
    }

    /**
     * The dialog is created once and reused; its listeners are set again on every call, replacing
     * the earlier ones. Dismissing it stops speech that is still running and restores the status
     * bar colour.
     */
    private void showTTSSubmitDialog() {
        if (dialogTTSSubmit == null)
            dialogTTSSubmit = new DialogTTSSubmit(this);
        dialogTTSSubmit.setOnDismissListener(dialog -> {
            if (AiUiViewModel.TTSIsStart)
                aiUiViewModel.stopTTS();
            initImmersionBar(0, getColor(R.color.common_bg_white));
        });
        dialogTTSSubmit.setOnConfirmStringListener(s -> {

        });
        initDialogImmersionBar(dialogTTSSubmit, 0, 0, true, true);
        dialogTTSSubmit.showDialog();
    }

    /**
     * On confirm, the chosen speed, pitch and volume go into the static fields and into the
     * robot's bean. Because onPageSelected reads the bean, the settings return when the user
     * scrolls back to this robot. Speech is then paused.
     */
    private void showRobotSettingDialog(TTSRobotBean ttsRobotBean) {
        if (dialogRobotSetting == null)
            dialogRobotSetting = new DialogRobotSetting(this);
        dialogRobotSetting.setOnDismissListener(dialog -> {
            initImmersionBar(0, getColor(R.color.common_bg_white));
        });
        dialogRobotSetting.setOnConfirmStringListener(s -> {
            RobotSettingBean robotSettingBean = (RobotSettingBean) s;
            AiUiViewModel.TTS_SPEED = robotSettingBean.getSpeed();
            AiUiViewModel.TTS_PITCH = robotSettingBean.getPitch();
            AiUiViewModel.TTS_VOLUME = robotSettingBean.getVolume();

            ttsRobotBean.setSpeed(robotSettingBean.getSpeed());
            ttsRobotBean.setPitch(robotSettingBean.getPitch());
            ttsRobotBean.setVolume(robotSettingBean.getVolume());

            aiUiViewModel.pauseTTS();
        });
        initDialogImmersionBar(dialogRobotSetting, 0, 0, true, true);
        dialogRobotSetting.showDialog();
        // Sliders are loaded from the bean's current values after the dialog is shown.
        dialogRobotSetting.setProgress(new RobotSettingBean(ttsRobotBean.getSpeed(), ttsRobotBean.getPitch(), ttsRobotBean.getVolume()));
    }

    /**
     * Engine setup runs 300 ms later. The activity may have finished or been destroyed by then, so
     * it checks both and initializes the engine only if checkAIUIEngine reports it is not ready.
     */
    private void initAiUi() {
        binding.getRoot().postDelayed(() -> {
            if (isFinishing()) return;
            if (isDestroyed()) return;
            if (!aiUiViewModel.checkAIUIEngine()) {
                aiUiViewModel.initAiUi(this);
            }
        }, 300);
    }

    /**
     * Builds a file record from the audio file, with the name, the current time as "yyyy-MM-dd
     * HH:mm:ss", size in KB and the given duration. It then asks the upload repository for a
     * credential, and the outcome is reported through callback.
     */
    private void uploadAudio(File file, String name, int duration, UploadCallback callback) {
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFileName(name);
        fileEntity.setFileType(-1);
        fileEntity.setFilePath(file.getAbsolutePath());
        fileEntity.setCreateTime(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        fileEntity.setFileSize(FileUtil.getFileSizeKB(file));
        fileEntity.setDuration(duration);
        UploadRepository.getInstance()
                .getCredential(fileEntity, false, callback);
    }
}
