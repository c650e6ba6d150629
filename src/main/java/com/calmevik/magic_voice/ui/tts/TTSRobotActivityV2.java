/*
 * Runs the text-to-speech screen. The user picks a voice from a banner of speakers, can preview
 * each voice's sample audio, types a title and a body, and submits them to be converted. onCreate
 * builds the binding and two activity-scoped view models, fills the fields from intent extras and
 * asks for the speaker list. observe() then drives the rest from LiveData: the speaker list builds
 * the banner, the submit button's name check leads to submitTTSContent, and the submit result
 * shows a toast, opens the content list or opens a quota dialog. currentPosition and ttsRobotBean
 * hold the selected speaker; banner swipes and preview clicks write them, and submit and the
 * settings dialog read them.
 */
package com.calmevik.magic_voice.ui.tts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.calmevik.common.BaseApp;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.appV2.AppV2ActionDialog;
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
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.TTSRobotYouthBannerImageAdapterV2;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.bean.RobotSettingBean;
import com.calmevik.magic_voice.bean.TTSRobotBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.UploadCallback;
import com.calmevik.magic_voice.database.repository.UploadRepository;
import com.calmevik.magic_voice.databinding.ActivityTtsRobotBinding;
import com.calmevik.magic_voice.network.result.TTSSpeakerListResult;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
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

public class TTSRobotActivityV2 extends BaseActivity {
    /**
     * Extras key for a ContentBean parcelable; initData reads it after the KEY_FILE entry.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_FILE = "file";
    /**
     * This action and the extras below are used only by the quota dialog's positive button, which
     * opens a page through an implicit intent instead of a class reference.
     */
    private static final String ACTION_FRAGMENT_CONTENT = "com.fenmelor.calmevik.base.FragmentContentActivity";
    private static final String EXTRA_H5_ROUTE = "h5_route";
    private static final String EXTRA_FRAGMENT_TAG = "fragment_tag";
    private static final int H5_PAGE_FRAGMENT_TAG = 22;
    private static final String MEMBER_CENTER_INDEX = "/memberCenterIndex?themeMode=dark";
    /**
     * Error code in a failed submit result that shows the quota dialog instead of a plain toast.
     */
    private static final int TRANSCRIBE_INSUFFICIENT = 430;

    private TTSRobotYouthBannerImageAdapterV2 ttsRobotBannerImageAdapter;
    private DialogRobotSetting dialogRobotSetting;
    private TTSRobotViewModel viewModel;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    private ActivityTtsRobotBinding binding;
    private String mTitle;
    private TTSSpeakerListResult.DataBean ttsRobotBean;
    private volatile boolean isSubmit = false;
    private DialogTTSSubmit dialogTTSSubmit;
    /**
     * Index into the adapter's data list, not into the banner's item positions. It starts at 0, to
     * match the bean chosen in initBanner, and gives the voice model id at submit.
     */
    private int currentPosition = 0;
    private FileNameTextWatcher textWatcher;
    /**
     * Last banner image that was tapped. The isPlaying observer sets only this view's selected
     * state, so its icon follows the player.
     */
    private View playingView;
    /**
     * Set in onCreate; onDestroy subtracts it from the current time to report how long the screen
     * stayed open, in milliseconds.
     */
    private long activityOnLineTime;

    public static void startTTSRobotActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TTSRobotActivityV2.class));
    }

    /**
     * Callers pass KEY_FILE and/or KEY_DATA in the bundle; initData reads both.
     */
    public static void startTTSRobotActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TTSRobotActivityV2.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap wrap) {
        int eventCode = wrap.getEventCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        // Paired with the unregister call in onDestroy, so the subscription lasts only as long as
        // this activity.
        EventBusUtil.register(this);
        // initBinding must run first: setContentView, initView, initData and observe all
        // dereference binding or viewModel, which would still be null.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        observe();
        // Hands BaseActivity three string resources and a click action that opens the system
        // notification settings page for this app's package.
        checkIsNotificationsEnabled(
                getString(com.calmevik.common.R.string.cd_sleep_132),
                getString(com.calmevik.common.R.string.app_if_7),
                getString(com.calmevik.common.R.string.app_if_8),
                v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())),
                null
        );
    }


    private void observe() {
        // Result of checkFileNameExists, started by the submit click. Title and content are read
        // again from the fields, trimmed. If the speaker list has not loaded yet, the adapter is
        // null and nothing is submitted or shown.
        viewModel.isExistSameFileName.observe(this, aBoolean -> {
            if (!aBoolean) {//文本名不重复不用再校验
                AppUtil.hideKeyboard(binding.etContent);
                String inputTitle = binding.etInputTitle.getText().toString().trim();
                String inputContent = binding.etContent.getText().toString().trim();
                if (ttsRobotBannerImageAdapter != null && ttsRobotBannerImageAdapter.getData() != null) {
                    // Picks the speaker at currentPosition in the adapter data and sends its id as
                    // the voice model.
                    int voiceModelId = ttsRobotBannerImageAdapter.getData().get(currentPosition).getId();
                    viewModel.submitTTSContent(inputTitle, inputContent, voiceModelId, ttsRobotBean);
                }
            } else {
                ToastUtils.show(this, getString(R.string.ai_voiceTnote_15));
            }
        });

        // The banner is built only for a non-null, non-empty list, so initBanner can safely take
        // element 0. Each new emission replaces the adapter.
        viewModel.ttsSpeakerListLiveData.observe(this, ttsSpeakerListResultData -> {
            if (ttsSpeakerListResultData != null && !ttsSpeakerListResultData.isEmpty()) {
                initBanner(binding.robotBanner, ttsSpeakerListResultData);
            }
        });
        // result.first is the success flag. result.second pairs an error code with a message. On
        // success both fields are cleared before the content list opens.
        viewModel.submitResultLiveData.observe(this, result -> {
            if (result.first) {//submit success
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_tci_29));
                binding.etInputTitle.setText("");
                binding.etContent.setText("");
                TTSContentActivityCopy.startTtsContentActivity(this);
            } else {//error
                // When no error pair is present, code is null and the message is empty, so the
                // toast branch runs with "".
                Integer code = result.second != null ? result.second.first : null;
                String message = result.second != null ? result.second.second : "";
                // Unboxed only after the null check; any other code, or none, falls through to a
                // toast.
                if (code != null && code == TRANSCRIBE_INSUFFICIENT) {
                    showTranscribeQuotaInsufficientDialog();
                } else {
                    ToastUtils.show(message);
                }
            }
        });

        // Null values are ignored. Only playingView is updated, not the other banner images.
        exoPlayerAudioModel.isPlaying.observe(this, aBoolean -> {
            if (aBoolean != null && playingView != null) {
                playingView.setSelected(aBoolean);
            }
        });
        exoPlayerAudioModel.mPlaybackState.observe(this, playbackState -> {
            // 3: player ready
            if (playbackState == 3) {
                LogUtil.d("test==>ExoPlayer播放准备完成！！！");
            }
        });
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "文字转语音");
        EventBusUtil.unRegister(this);
    }

    private void initBinding() {
        binding = ActivityTtsRobotBinding.inflate(getLayoutInflater());
        // Both models are scoped to this activity through ViewModelProvider(this), so a
        // configuration change returns the same instances.
        viewModel = new ViewModelProvider(this).get(TTSRobotViewModel.class);
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        binding.setVm(viewModel);
        // Needed so that layout expressions bound to the view model's LiveData update the views.
        binding.setLifecycleOwner(this);
        // One handler instance serves the layout clicks and the title bar's back, right and more
        // buttons; singleClick tells them apart by view id.
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.setOnClick(onClickEvent);
        binding.titleBar.setOnBackClickListener(onClickEvent);
        binding.titleBar.setRightIcon(R.drawable.ic_tts_packages);
        binding.titleBar.setOnRightClickListener(onClickEvent);
        binding.titleBar.setOnMoreClickListener(onClickEvent);
        // Hands the binding to the field inherited from BaseActivity.
        mBinding = binding;
        // The intro dialog opens on its own only while the user manager reports a first visit; the
        // more icon can open it again at any time.
        if (DidoUserManager.getInstance().isFirstShowAiMiaoYuTTS()){
            showAITranslateVideoDialogFragment();
        }
    }

    private void showAITranslateVideoDialogFragment(){
        AITranslateVideoDialogFragment.newInstance(4,R.style.DialogAnimation2,false).showDialog(this);
    }
    private void initView() {
        // Hides the banner while the soft keyboard is up and shows it again when the keyboard
        // closes, leaving room for the editor.
        new SoftKeyBoardListener(this).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                binding.robotBanner.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                binding.robotBanner.setVisibility(View.VISIBLE);
            }
        });

        textWatcher = new FileNameTextWatcher(binding.etInputTitle);
        binding.etInputTitle.addTextChangedListener(textWatcher);

        // Any edit to the body stops the voice preview and refreshes the character counter.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //编辑内容后停止语音播报
                stopTTS();
                // Counts the raw, untrimmed text; for example, 37 characters show "37/1000". The
                // submit check measures the trimmed text instead.
                binding.tvCount.setText(s.toString().length() + "/1000");
            }
        });
    }

    /**
     * Copies the bean's speed, pitch and volume into static fields on AiUiViewModel, which any
     * code reading those statics shares.
     */
    private void initRobot(TTSRobotBean ttsRobotBean) {
        AiUiViewModel.TTS_SPEED = ttsRobotBean.getSpeed();
        AiUiViewModel.TTS_PITCH = ttsRobotBean.getPitch();
        AiUiViewModel.TTS_VOLUME = ttsRobotBean.getVolume();
    }


    private void initData() {
        // Requested before the extras check, so the banner loads even when the activity was
        // started without a bundle.
        viewModel.getTTSSpeakerList();
        Bundle data = getIntent().getExtras();
        if (data == null) {
            return;
        }
        // For a file extra, the title drops only the last extension: "notes.v2.txt" becomes
        // "notes.v2", and a name without a dot is kept whole. Body text comes from the bean if
        // present; otherwise the view model fetches the document content.
        FileBean file = (FileBean) data.getParcelable(KEY_FILE);
        if (file != null) {
            String name = file.getFileName();
            int dotIndex = name.lastIndexOf(".");
            String nameStr = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
            viewModel.title.setValue(nameStr);
            if (!TextUtils.isEmpty(file.getTransferTextStr())) {
                viewModel.content.setValue(file.getTransferTextStr());
            } else {
                viewModel.getDocContent(file);
            }
        }
        // Handled after the file extra, so when both are present this title and description
        // overwrite the file's.
        ContentBean content = (ContentBean) data.getParcelable(KEY_DATA);
        if (content != null) {
            viewModel.title.setValue(content.getTitle());
            viewModel.content.setValue(content.getDes());
        }
    }

    private void initBanner(Banner<TTSSpeakerListResult.DataBean, TTSRobotYouthBannerImageAdapterV2> banner, List<TTSSpeakerListResult.DataBean> data) {
        ttsRobotBannerImageAdapter = new TTSRobotYouthBannerImageAdapterV2(data);
        banner.setAdapter(ttsRobotBannerImageAdapter);
        // Tapping the image that is already selected pauses the preview. Tapping any other image
        // makes that speaker current and plays its example audio. playingView is updated in both
        // cases.
        ttsRobotBannerImageAdapter.setOnItemChildClickListener((imageView, position) -> {
            if (imageView.isSelected()) {
                exoPlayerAudioModel.pause();
                imageView.setSelected(false);
            } else {
                currentPosition = position;
                ttsRobotBean = ttsRobotBannerImageAdapter.getData().get(position);
                exoPlayerAudioModel.play(ttsRobotBean.getExampleAudioUrl());
                exoPlayerAudioModel.playAudio();
                imageView.setSelected(true);
            }
            playingView = imageView;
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
                ttsRobotBean = ttsRobotBannerImageAdapter.getData().get(position);
                stopTTS();
                LogUtil.d("onPageSlected = " + ttsRobotBean.getIntro());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setBannerGalleryEffect(80, 16);
        banner.addPageTransformer(new AlphaPageTransformer());
        // Banner item positions are the data index plus one, as setSpeakingRobotUI's notify calls
        // show. Item 1 is therefore data entry 0, which matches the bean set next and the initial
        // currentPosition.
        banner.setCurrentItem(1, false);
        ttsRobotBean = ttsRobotBannerImageAdapter.getData().get(0);

    }

    /**
     * Shows the keyboard, makes the body field focusable, focuses it and puts the cursor after the
     * last character.
     */
    private void setEditUi() {
        AppUtil.showKeyboard(binding.etContent);
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();
        binding.etContent.setSelection(binding.etContent.getText().length());
    }


    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                finish();
            } else if (id == com.calmevik.common.R.id.ib_right) {
                TTSContentActivityCopy.startTtsContentActivity(TTSRobotActivityV2.this);
            } else if (id == com.calmevik.common.R.id.iv_more) {
                showAITranslateVideoDialogFragment();
            } else if (id == R.id.ll_del) {
                showSnackbar();
            } else if (id == R.id.ll_edit) {
                setEditUi();
            } else if (id == R.id.btn_submit) {
                //确认转换
                mTitle = binding.etInputTitle.getText().toString().trim();
                String mContent = binding.etContent.getText().toString().trim();

                if (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(mContent)) {
                    ToastUtils.show(TTSRobotActivityV2.this, getString(R.string.ai_voiceTnote_14));
                    return;
                }
                if (mContent.length() <= 5) {
                    ToastUtils.show(TTSRobotActivityV2.this, getString(R.string.ai_textTvoice_20));
                    return;
                }
                viewModel.checkFileNameExists(mTitle);
            } else if (id == R.id.ll_setting) {
                // The preview is stopped first. The settings dialog opens only after a speaker has
                // been chosen, because ttsRobotBean stays null until the banner is built.
                stopTTS();
                if (ttsRobotBean != null) showRobotSettingDialog(ttsRobotBean);
            }
        }
    }


    /**
     * Builds a FileEntity with type -1, the absolute path, the current time formatted as
     * "yyyy-MM-dd HH:mm:ss", the size in KB and the given duration. It then calls getCredential on
     * UploadRepository with false, and that call reports to uploadCallback.
     */
    private void uploadAudio(File file, String fileName, int duration, UploadCallback uploadCallback) {
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFileName(fileName);
        fileEntity.setFileType(-1);
        fileEntity.setFilePath(file.getAbsolutePath());
        fileEntity.setCreateTime(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        fileEntity.setFileSize(FileUtil.getFileSizeKB(file));
        fileEntity.setDuration(duration);
        UploadRepository.getInstance().getCredential(fileEntity, false, uploadCallback);
    }

    private void showSnackbar() {
        // The text is captured before it is cleared, so the snackbar's undo action can put it back
        // through the content LiveData.
        String content = binding.etContent.getText().toString();
        viewModel.content.setValue("");
        stopTTS();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.ai_textTvoice_21), Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        snackbar.setAction(getString(R.string.ai_textTvoice_22), new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                viewModel.content.setValue(content);
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    private void stopTTS() {
        exoPlayerAudioModel.stop();
        // -1 matches no index, so every speaker's speaking flag is cleared.
        setSpeakingRobotUI(-1);
    }

    /**
     * Marks only the entry at position as speaking and notifies banner item i+1, because of the
     * one-item offset. It then replaces the adapter's list with the rebuilt one. Exceptions are
     * swallowed, so when stopTTS runs from the text watcher before the speaker list arrives, the
     * null adapter does not crash the screen.
     */
    private void setSpeakingRobotUI(int position) {
        try {
            List<TTSSpeakerListResult.DataBean> data = ttsRobotBannerImageAdapter.getData();
            ArrayList<TTSSpeakerListResult.DataBean> newSetList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                TTSSpeakerListResult.DataBean dataBean = data.get(i);
                if (i == position) {
                    dataBean.setSpeaking(true);
                } else {
                    dataBean.setSpeaking(false);
                }
                ttsRobotBannerImageAdapter.notifyItemChanged(i + 1, dataBean);
                newSetList.add(dataBean);
            }
            ttsRobotBannerImageAdapter.setDatasOnly(newSetList);
        } catch (Exception e) {
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its positive button opens the
     * member center route through the implicit action, with the H5 fragment tag. Its negative
     * button has no action of its own.
     */
    private void showTranscribeQuotaInsufficientDialog() {
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.calmevik.common.R.string.aiTools_model_149))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_039))
                .setNegativeText(getString(com.calmevik.common.R.string.aiTools_model_166))
                .setPositiveText(getString(com.calmevik.common.R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnPositiveClick(() -> {
                    Intent intent = new Intent(ACTION_FRAGMENT_CONTENT);
                    intent.addCategory("android.intent.category.DEFAULT");

                    intent.putExtra(EXTRA_H5_ROUTE, MEMBER_CENTER_INDEX);
                    intent.putExtra(EXTRA_FRAGMENT_TAG, H5_PAGE_FRAGMENT_TAG);

                    startActivity(intent);
                })
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();

    }

    private void showTTSSubmitDialog() {
        // Created once and reused; the listeners are set again on every show. Dismissing it
        // restores the immersion bar with the white common background color.
        if (dialogTTSSubmit == null) {
            dialogTTSSubmit = new DialogTTSSubmit(this);
        }
        dialogTTSSubmit.setOnDismissListener(dialog -> {
            initImmersionBar(0, getColor(com.calmevik.magic_voice.R.color.common_bg_white));
        });
        dialogTTSSubmit.setOnConfirmStringListener(d -> {

        });
        initDialogImmersionBar(dialogTTSSubmit, 0, 0, true, true);
        dialogTTSSubmit.showDialog();
    }


    private void showRobotSettingDialog(TTSSpeakerListResult.DataBean robotBean) {
        // Created once and reused. The confirm listener is replaced on every show, so it always
        // writes to the bean passed this time. The dialog's speed goes to the bean's rate and to
        // the static TTS_SPEED, pitch and volume go to both places as well, and playback is
        // paused.
        if (dialogRobotSetting == null) {
            dialogRobotSetting = new DialogRobotSetting(this);
        }
        dialogRobotSetting.setOnDismissListener(dialog -> {
            initImmersionBar(0, getColor(com.calmevik.magic_voice.R.color.common_bg_white));
        });
        dialogRobotSetting.setOnConfirmStringListener(d -> {
            RobotSettingBean robotSettingBean = (RobotSettingBean) d;
            AiUiViewModel.TTS_SPEED = robotSettingBean.getSpeed();
            AiUiViewModel.TTS_PITCH = robotSettingBean.getPitch();
            AiUiViewModel.TTS_VOLUME = robotSettingBean.getVolume();
            robotBean.setRate(robotSettingBean.getSpeed());
            robotBean.setPitch(robotSettingBean.getPitch());
            robotBean.setVolume(robotSettingBean.getVolume());
            exoPlayerAudioModel.pause();
        });
        initDialogImmersionBar(dialogRobotSetting, 0, 0, true, true);
        dialogRobotSetting.showDialog();
        // Called after showDialog, so the dialog starts from the bean's current rate, pitch and
        // volume.
        dialogRobotSetting.setProgress(new RobotSettingBean(robotBean.getRate(), robotBean.getPitch(), robotBean.getVolume()));

    }

}
