/*
 * Shows one audio analysis task, chosen by the file id and source type passed in the intent. On
 * creation and on every reload it asks the view models for the task detail, summary templates,
 * default languages and the member's transcription quota. Observers keep the results in fields
 * such as detailData, hasTranscript, isBurned and the selected languages, then call
 * updateContentState to choose which of the loading, start-analysis, error, transcript-tab, burned
 * and no-audio panels are visible. An ExoPlayer plays the task's audio URL, and a 500 ms
 * main-thread loop keeps the progress bar current; the bar can also be dragged, and the content
 * fragment can seek by chapter or speaker. Export flattens the summary into ordered sections,
 * writes a Word or PDF file on a background thread and shares it from the UI thread.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.AiBrainSpeedSelectDialog;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.AiBrainStartAnalyzeDialog;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.AppV2RenameDialog;
import com.fenmelor.calmevik.appV2.aiBrain.result.AudioAnalysisTaskDetailResult;
import com.fenmelor.calmevik.appV2.aiBrain.result.LanguageSupportResult;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.CalmevikAiTodoItem;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.ActivityAiBrainSummaryDetailBinding;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.appV2.AppV2BottomSheetDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.mySocket.NoticeBean;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the content fragment's listener, so chapter and speaker taps from a page end up in
 * seekToChapterStart and onSpeakerClicked. The public getters near the end let other code read the
 * loaded detail, file id and burn state.
 */
public class AiBrainSummaryDetailActivity extends BaseActivity implements AiBrainSummaryContentFragment.OnChapterTimeClickListener {
    public static final String EXTRA_FILE_SOURCE_TYPE = "extra_file_source_type";
    public static final String EXTRA_FILE_ID = "extra_file_id";
    /**
     * One skip step of 15000 ms, used with opposite signs by the two skip buttons in initView.
     */
    private static final int SEEK_INTERVAL_MS = 15 * 1000;
    /**
     * How often progressRunnable re-reads the player position to refresh the time label and
     * progress bar.
     */
    private static final long PROGRESS_UPDATE_INTERVAL_MS = 500L;
    /**
     * Title and body font sizes passed to AiBrainExportFileUtil.createWordFile; PDF export does
     * not use them.
     */
    private static final int EXPORT_TITLE_FONT_SIZE = 18;
    private static final int EXPORT_BODY_FONT_SIZE = 12;
    /**
     * MIME types handed to shareGeneratedFile for the matching exported file.
     */
    private static final String MIME_WORD = "application/msword";
    private static final String MIME_PDF = "application/pdf";

    private ActivityAiBrainSummaryDetailBinding binding;
    private String fileId;
    /**
     * Read from the intent with 2 as the default when the extra is missing; the value 1 is treated
     * elsewhere as a history file with no playable audio.
     */
    private int fileSourceType;
    private AiBrainSummaryDetailViewModel viewModel;
    private AiBrainTemplateSelectViewModel templateSelectViewModel;
    private AiBrainLanguageViewModel languageViewModel;
    private RecordingSummaryViewModel renameViewModel;
    /**
     * Last detail from the view model; null before the first response and after a failed request.
     */
    private AudioAnalysisTaskDetailResult.DataBean detailData;
    private AppV2ActionDialog burnDialog;
    private ObjectAnimator loadingAnimator;
    /**
     * Latches to true after a successful burn or whenever updateContentState sees a burned status,
     * and nothing here sets it back to false. Once set, it blocks play and pause, the burn dialog
     * and the start-analysis dialog.
     */
    private boolean isBurned;
    /**
     * Mirrors detailLoading; together with a null detailData it means the first load is still
     * running and only the loading panel should show.
     */
    private boolean requestingDetail;
    /**
     * True when the last detail response was null; the retry button then reloads the detail
     * instead of asking the server to re-run the analysis.
     */
    private boolean detailRequestFailed;
    /**
     * Set just before a delete request. The deleteChatMemoryResult observer only acts while it is
     * true, which blocks a second request and ignores emissions this screen did not trigger.
     */
    private boolean burningAudio;
    /**
     * Allows exactly one forced reload when the default language answer is invalid, so a server
     * that keeps sending invalid data cannot cause an endless reload loop.
     */
    private boolean retryingDefaultLanguage;
    private String currentTitle;
    /**
     * Title set by a successful rename; it takes priority over the server title on later detail
     * refreshes, so the new name stays on screen.
     */
    private String renamedTitle;
    /**
     * Text sent with the current rename request, kept until updateFileNameResult arrives and then
     * always cleared.
     */
    private String pendingRenameText;
    private TabLayoutMediator tabMediator;
    /**
     * True only for success, burned and no-origin-text statuses; it controls the tabs, the ask
     * button and the start-analysis guard.
     */
    private boolean hasTranscript;

    /**
     * Labels shown in the speed dialog; parseSpeed turns the selected label into the player's
     * speed, so every entry must be a number followed by "x".
     */
    private static final String[] SPEED_OPTIONS = {"2.0x", "1.5x", "1.25x", "1.0x", "0.75x", "0.5x"};
    private static final int STATUS_PENDING = -1;
    private static final int STATUS_PROCESSING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAIL = 2;
    private static final int STATUS_BURNED = 3;
    private static final int STATUS_NO_ORIGIN_TEXT = 5;
    /**
     * Local value used only when detailData is null, so no server status check in
     * updateContentState matches before data arrives.
     */
    private static final int STATUS_BEGIN = -2;
    /**
     * Index 3 is "1.0x", so playback starts at normal speed.
     */
    private int selectedSpeedIndex = 3;
    private ExoPlayer audioPlayer;
    /**
     * Bound to the main looper so progressRunnable can touch views directly.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a finger is on the progress bar, which stops the polling loop from overwriting
     * the position being dragged.
     */
    private boolean userSeekingAudio;

    /**
     * An empty string means there is no audio source; every playback entry point checks this
     * before touching the player.
     */
    private String audioUrl = "";
    /**
     * Duration reported by the server in seconds; used until the player knows the real media
     * duration.
     */
    private long audioDurationSec = 0L;

    /**
     * Re-posts itself every 500 ms from its first post in initView until onDestroy removes all
     * callbacks from progressHandler.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateAudioProgressUi();
            progressHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL_MS);
        }
    };

    /**
     * Filled by the default template observer or the template picker. onStartAnalyze requests
     * templates again instead of starting when it is still null.
     */
    private TemplateItem selectedTemplate = null;
    /**
     * Copied into a fresh list for each start-analysis dialog, so the dialog never holds these
     * live lists.
     */
    private final List<LanguageSupportResult.LanguageItem> audioLanguageOptions = new ArrayList<>();
    private final List<LanguageSupportResult.LanguageItem> summaryLanguageOptions = new ArrayList<>();
    private String selectedAudioLanguage = "";
    private String selectedSummaryLanguage = "";
    /**
     * The language codes and names must all be non-empty before showStartAnalyzeDialog opens the
     * dialog.
     */
    private String selectedAudioLanguageCode = "";
    private String selectedSummaryLanguageCode = "";
    private NewMemberViewModel newMemberViewModel;
    /**
     * Stays -1 until member info arrives. hasEnoughTranscribeQuota compares it with a duration of
     * zero or more, so with -1 the quota dialog shows (for example, -1 >= 120 is false).
     */
    private int transcribeRemainingSeconds = -1;

    /**
     * Puts the source type and file id under the extras that onCreate reads back.
     */
    public static void start(Context context, int fileSourceType, String fileId) {
        Intent intent = new Intent(context, AiBrainSummaryDetailActivity.class);
        intent.putExtra(EXTRA_FILE_SOURCE_TYPE, fileSourceType);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiBrainSummaryDetailBinding.inflate(getLayoutInflater());
        // The binding is also stored in mBinding.
        mBinding = binding;
        setContentView(binding.getRoot());
        fileId = getIntent().getStringExtra(EXTRA_FILE_ID);
        fileSourceType = getIntent().getIntExtra(EXTRA_FILE_SOURCE_TYPE, 2);
        // All view models are scoped to this activity, so they survive configuration changes and
        // their LiveData replay the last value to new observers.
        viewModel = new ViewModelProvider(this).get(AiBrainSummaryDetailViewModel.class);
        templateSelectViewModel = new ViewModelProvider(this).get(AiBrainTemplateSelectViewModel.class);
        languageViewModel = new ViewModelProvider(this).get(AiBrainLanguageViewModel.class);
        renameViewModel = new ViewModelProvider(this).get(RecordingSummaryViewModel.class);
        newMemberViewModel=new ViewModelProvider(this).get(NewMemberViewModel.class);
        // Shows the default speed label before any player exists.
        binding.tvSpeed.setText(SPEED_OPTIONS[selectedSpeedIndex]);
        // initView creates the player and starts the progress loop. Observers are registered
        // before requestDetail fires, and the pager has its adapter before the detail observer
        // calls refreshPager.
        initView();
        initObserver();
        initTabsAndPager();
        requestDetail();
    }

    private void initView() {
        // One debounced handler for every clickable view, dispatched by view id.
        OnClickEvent oc = new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_back) {
                    finish();
                } else if (id == R.id.tv_export) {
                    showExportDialog();
                } else if (id == R.id.iv_edit_title) {
                    showRenameDialog();
                } else if (id == R.id.ll_ask_question) {
                    // The ask screen needs a file id, so the tap does nothing without one.
                    if (TextUtils.isEmpty(fileId)) {
                        return;
                    }
                    // Passes the content key for the visible tab and the title text currently on
                    // screen.
                    AiBrainAskQuestionActivity.start(
                            AiBrainSummaryDetailActivity.this,
                            fileSourceType,
                            fileId,
                            buildTargetContentForCurrentTab(),
                            binding.tvTitle.getText() == null ? "" : binding.tvTitle.getText().toString()
                    );
                } else if (id == R.id.tv_start_analyze) {
                    showStartAnalyzeDialog();
                } else if (id == R.id.tv_analyze_retry) {
                    // Pauses playback before retrying so audio does not keep playing behind the
                    // loading state.
                    stopAudioPlayer();
                    // A failed detail request is retried by reloading everything; a task the
                    // server marked as failed is re-submitted through retryAudioAnalysis instead.
                    if (detailRequestFailed) {
                        requestDetail();
                    } else {
                        viewModel.retryAudioAnalysis(fileId);
                    }
                } else if (id == R.id.tv_burn) {
                    showBurnDialog();
                } else if (id == R.id.tv_speed) {
                    showSpeedDialog();
                } else if (id == R.id.iv_play_pause) {
                    onPlayPauseClick();
                } else if (id == R.id.iv_forward) {
                    // iv_forward moves the position back by 15 seconds and iv_later moves it
                    // ahead, as seekByDelta receives a negative and a positive step.
                    seekByDelta(-SEEK_INTERVAL_MS);
                } else if (id == R.id.iv_later) {
                    seekByDelta(SEEK_INTERVAL_MS);
                }
            }
        };
        binding.ivBack.setOnClickListener(oc);
        binding.tvExport.setOnClickListener(oc);
        binding.ivEditTitle.setOnClickListener(oc);
        binding.llAskQuestion.setOnClickListener(oc);
        binding.tvStartAnalyze.setOnClickListener(oc);
        binding.tvAnalyzeRetry.setOnClickListener(oc);
        binding.tvBurn.setOnClickListener(oc);
        binding.tvSpeed.setOnClickListener(oc);
        binding.ivPlayPause.setOnClickListener(oc);
        binding.ivForward.setOnClickListener(oc);
        binding.ivLater.setOnClickListener(oc);
        // Resets the time labels and progress bar; a max of 1 keeps the bar's range non-zero until
        // the real duration is known.
        binding.tvAudioCurrentTime.setText(formatSeconds(0L));
        binding.tvAudioTime.setText(formatSeconds(0L));
        binding.progressAudio.setMax(1);
        binding.progressAudio.setProgress(0);
        // Replaces the bar's own touch handling, so dragging seeks the player directly through
        // handleAudioProgressTouch.
        binding.progressAudio.setOnTouchListener((v, event) -> handleAudioProgressTouch(event));
        initAudioPlayer();
        // Starts the polling loop that keeps the progress UI current for the rest of the
        // activity's life.
        progressHandler.post(progressRunnable);
    }

    /**
     * Only pauses; the media item and position are kept, so a later play resumes where it stopped.
     */
    private void stopAudioPlayer() {
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        }
    }

    /**
     * Maps the visible page index to the content key sent with a question. The keys follow the
     * same order as the titles in getTabTitles, so reordering tabs means reordering both.
     */
    private String buildTargetContentForCurrentTab() {
        // With no binding or pager this falls back to page 0, which is "originalText"; any unknown
        // index gets the same key.
        int page = binding == null || binding.viewPager == null ? 0 : binding.viewPager.getCurrentItem();
        switch (page) {
            case 1:
                return "coreInsights";
            case 2:
                return "mindMap";
            case 3:
                return "structuredSummary";
            case 4:
                return "keyInsights";
            case 5:
                return "actionItems";
            case 0:
            default:
                return "originalText";
        }
    }

    private void initObserver() {
        viewModel.detailLoading.observe(this, loading -> {
            // A null loading value counts as not loading.
            requestingDetail = loading != null && loading;
            updateContentState();
        });

        viewModel.detailResult.observe(this, data -> {
            detailData = data;
            // A null result is the failure signal: detailRequestFailed drives the error panel and
            // the retry choice.
            detailRequestFailed = data == null;
            hasTranscript = data != null && (data.getStatus() == STATUS_SUCCESS ||
                            data.getStatus() == STATUS_BURNED||data.getStatus() == STATUS_NO_ORIGIN_TEXT);
            if (data != null) {
                // The detail observer keeps a rename made here on screen even if a re-fetch still
                // carries the old title.
                currentTitle = !TextUtils.isEmpty(renamedTitle) ? renamedTitle : getDisplayTitle(data);
                binding.tvTitle.setText(currentTitle);
                // Order matters: setMetaInfo and bindAudioInfo use the fresh data, then
                // refreshPager lets the pages rebind against it.
                setMetaInfo(data);
                bindAudioInfo(data);
                refreshPager();
            }
            // Runs for null results too, so a failed request still shows the error panel.
            updateContentState();
        });
        // Null emissions, and any result that arrives while no burn is in progress, are dropped.
        viewModel.deleteChatMemoryResult.observe(this, success -> {
            if (success == null || !burningAudio) {
                return;
            }
            // Cleared before branching, so after a failure the user can confirm the burn again.
            burningAudio = false;
            if (Boolean.TRUE.equals(success)) {
                isBurned = true;
                if (detailData != null) {
                    // Marks the cached detail as burned so setMetaInfo clears the source line
                    // without a new request.
                    detailData.setStatus(STATUS_BURNED);
                    setMetaInfo(detailData);
                }
                updateContentState();
                Toast.makeText(this, getString(R.string.aiTools_model_121), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.aiTools_model_118), Toast.LENGTH_SHORT).show();
            }
        });
        // Only an explicit false is handled; null or true means there is nothing to report.
        viewModel.startAnalysisResult.observe(this, success -> {
            Boolean ok = success;
            if (ok == null || ok) {
                return;
            }
            Integer code = viewModel.startAnalysisErrorCode.getValue();
            // Error code 415 opens the quota dialog instead of a toast.
            if (code != null && code == 415) {
                showTranscribeQuotaInsufficientDialog();
                return;
            }
            String msg = viewModel.startAnalysisErrorMsg.getValue();
            // Falls back to a generic message when the server gave none.
            Toast.makeText(this,msg==null||TextUtils.isEmpty(msg)?getString(R.string.aiTools_model_34):msg, Toast.LENGTH_SHORT).show();
        });
        viewModel.retryAnalysisResult.observe(this, success -> {
            if (success == null) {
                return;
            }
            if (success) {
                // A successful retry reloads the detail so the new processing status shows.
                requestDetail();
            } else {
                Toast.makeText(this, getString(R.string.ai_brain_retry_failed_later), Toast.LENGTH_SHORT).show();
            }
        });
        renameViewModel.updateFileNameResult.observe(this, success -> {
            if (success == null) {
                return;
            }
            // Success with pending text updates the title and posts a refresh event. Success with
            // empty pending text changes nothing, failure shows a toast, and the pending text is
            // cleared in every case.
            if (success && !TextUtils.isEmpty(pendingRenameText)) {
                renamedTitle = pendingRenameText;
                currentTitle = renamedTitle;
                binding.tvTitle.setText(currentTitle);
                // onGetMessage also listens for code 216, but it only reloads when the message
                // parses into a payload with a matching file id.
                EventBusUtil.postMessage(new CommonMessageWrap(216, "refresh"));
            } else if (!success) {
                ToastUtils.show(getString(R.string.record_095));
            }
            pendingRenameText = null;
        });

        templateSelectViewModel.defaultTemplateItem.observe(this, item -> {
            // Replaces any template the user already picked whenever the default template emits
            // again.
            selectedTemplate=item;
        });
        languageViewModel.getDefaultLanguageLiveData().observe(this, selection -> {
            if (selection == null) {
                return;
            }
            // A valid answer stores its options and defaults. The first invalid answer forces one
            // reload, and a second invalid answer resets the flag and gives up until the next
            // request.
            if (selection.isValid()) {
                retryingDefaultLanguage = false;
                updateLanguageOptions(selection);
                selectedAudioLanguageCode = selection.sourceLanguageCode;
                selectedSummaryLanguageCode = selection.targetLanguageCode;
                selectedAudioLanguage = selection.sourceLanguageName;
                selectedSummaryLanguage = selection.targetLanguageName;
            } else if (!retryingDefaultLanguage) {
                retryingDefaultLanguage = true;
                languageViewModel.loadDefaultLanguageSelection(true);
            } else {
                retryingDefaultLanguage = false;
            }
        });
        newMemberViewModel.newMemberLivaData.observe(this,dbd->{
            if(dbd!=null&&dbd.getData()!=null){
                NewMemberDataBean.DataBean membdb=dbd.getData();
                // Remaining quota never goes below zero: total 3600 and used 4000 give 0, not
                // -400.
                transcribeRemainingSeconds=Math.max(0,membdb.getTranscribeTotalSeconds()-membdb.getTranscribeUsedSeconds());
            }
        });
    }

    /**
     * Prefers the AI summary's title when it is non-empty and otherwise uses the task's own title,
     * which may be null.
     */
    private String getDisplayTitle(AudioAnalysisTaskDetailResult.DataBean data) {
        if (data == null) {
            return "";
        }
        if (data.getAiSummaryVo() != null && !TextUtils.isEmpty(data.getAiSummaryVo().getTitle())) {
            return data.getAiSummaryVo().getTitle();
        }
        return data.getTitle();
    }

    private void showRenameDialog() {
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // Starts from the title on screen when currentTitle is still empty.
        String originText = !TextUtils.isEmpty(currentTitle) ? currentTitle : getCurrentTitleText();
        AppV2RenameDialog dialog = new AppV2RenameDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_30))
                .setHint("")
                .setInputText(originText)
                .setOnPositiveClick(input -> {
                    // Input is trimmed and compared with the starting title, so confirming
                    // unchanged text sends nothing. An empty input is still sent, but on success
                    // the observer keeps the old title because it needs non-empty pending text.
                    String newTitle = input.trim();
                    if (TextUtils.equals(newTitle, originText)) {
                        return;
                    }
                    pendingRenameText = newTitle;
                    // Uses the source type from the loaded detail when there is one, falling back
                    // to the intent value.
                    int type = detailData != null ? detailData.getFileSourceType() : fileSourceType;
                    renameViewModel.updateFileName(fileId, pendingRenameText, type);
                })
                .build();
        dialog.show();
    }

    private String getCurrentTitleText() {
        CharSequence text = binding.tvTitle.getText();
        return text == null ? "" : text.toString();
    }

    /**
     * Chooses among three metadata layouts: burned tasks show only the creation time and an empty
     * source line, history files (source type 1) show the time and source, and all others join
     * time, duration and size with two spaces.
     */
    private void setMetaInfo(AudioAnalysisTaskDetailResult.DataBean data) {
        String date = TextUtils.isEmpty(data.getCreateTime()) ? "" : data.getCreateTime();
        if (data.getStatus() == STATUS_BURNED) {
            binding.tvMeta.setText(date);
            binding.tvFrom.setText("");
            return;
        }

        if(data.getFileSourceType()==1) {//历史文件仅单独显示时间
            binding.tvMeta.setText(date);
            String from = mapSource(data);
            binding.tvFrom.setText(getString(R.string.aiTools_model_109, from));
            return;
        }
        // A duration of zero gives an empty string here, which leaves an extra gap between the
        // time and the size.
        String duration = formatDuration(data.getDuringTime());
        String size = FileUtil.formatFileSize(data.getSize());
        String meta = date + "  " + duration + "  " + size;
        binding.tvMeta.setText(meta);
        String fromSrc = mapSource(data);
        binding.tvFrom.setText(getString(R.string.aiTools_model_109, fromSrc));
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives h=1, m=2, s=5 and uses the hour
     * format, while 75 gives m=1, s=15 and uses the minute format. Zero or negative input returns
     * "".
     */
    private String formatDuration(long totalSec) {
        if (totalSec <= 0) {
            return "";
        }
        long h = totalSec / 3600;
        long m = (totalSec % 3600) / 60;
        long s = totalSec % 60;
        if (h > 0) {
            return getString(R.string.aiTools_model_3, h, m, s);
        }
        return getString(R.string.aiTools_model_1, m, s);
    }

    /**
     * Each reload also refreshes templates, default languages (without forcing) and membership, so
     * retries and socket events bring all four up to date.
     */
    private void requestDetail() {
        viewModel.requestDetail(fileSourceType, fileId);
        templateSelectViewModel.requestSummeryTemplates();
        languageViewModel.loadDefaultLanguageSelection(false);
        newMemberViewModel.getMemberInfo();
    }

    /**
     * Swiping is disabled, so pages change only through the tabs. The offscreen limit equals the
     * tab count, so every page stays alive once created. The mediator is attached with automatic
     * refresh turned off, and each tab gets a custom TextView.
     */
    private void initTabsAndPager() {
        String[] tabTitles = getTabTitles();
        AiBrainSummaryDetailPagerAdapter adapter = new AiBrainSummaryDetailPagerAdapter(this, tabTitles.length);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        binding.tabLayout.setClipToPadding(false);
        binding.tabLayout.setClipChildren(false);

        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) -> {
            TextView tv = createTabTextView(tabTitles[position]);
            tab.setCustomView(tv);
        });
        // Tabs and their custom views are created here, before the selection listener is added
        // below.
        tabMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The tab selected during attach never reaches the listener, so it is styled here by hand.
        TabLayout.Tab first = binding.tabLayout.getTabAt(0);
        if (first != null) {
            updateTabStyle(first, true);
        }
    }

    /**
     * Notifies the pager adapter so its pages can rebind to the newly loaded detail.
     */
    private void refreshPager() {
        if (binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Builds a pill-shaped label with 17 dp side padding, 10 dp vertical padding and a 41 dp
     * minimum height. Its first background and text color differ from the unselected style set
     * later by updateTabStyle.
     */
    private TextView createTabTextView(String title) {
        TextView tv = new TextView(this);
        int hp = SizeUtils.dip2px(this, 17);
        int vp = SizeUtils.dip2px(this, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(SizeUtils.dip2px(this, 41));
        tv.setPadding(hp, vp, hp, vp);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setText(title);
        tv.setTextSize(15f);
        tv.setBackground(createTabBackground(R.color.color_F3F4F6));
        tv.setTextColor(ContextCompat.getColor(this, 2131100945));
        return tv;
    }

    /**
     * Tabs without a TextView custom view are left unchanged.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        tv.setBackground(createTabBackground(selected
                ? R.color.calmevik_ai_brain_tab_selected_bg
                : R.color.calmevik_ai_brain_tab_unselected_bg));
        tv.setTextColor(ContextCompat.getColor(this, selected
                ? R.color.calmevik_ai_brain_tab_selected_text
                : R.color.calmevik_ai_brain_tab_unselected_text));
    }

    /**
     * A rectangle with a 20 dp corner radius, which gives the tab its rounded pill shape.
     */
    private GradientDrawable createTabBackground(int colorRes) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(SizeUtils.dip2px(this, 20));
        gd.setColor(ContextCompat.getColor(this, colorRes));
        return gd;
    }

    /**
     * Works out every visible panel from status, request flags, hasTranscript and isBurned, so it
     * must run after any of these change. Loading means either a first load with no data or
     * server-side processing. The error panel shows for a failed task, or for a failed request
     * once it is no longer loading.
     */
    private void updateContentState() {
        int status = detailData == null ? STATUS_BEGIN : detailData.getStatus();
        boolean burned = status == STATUS_BURNED;
        boolean success = (status == STATUS_SUCCESS||status==STATUS_NO_ORIGIN_TEXT) && hasTranscript;
        boolean pending = status == STATUS_PENDING;
        boolean processing = status == STATUS_PROCESSING;
        boolean fail = status == STATUS_FAIL;
        boolean parseError = fail || (detailRequestFailed && !requestingDetail);
        boolean showNoAudioState=shouldShowNoAudioState();
        boolean loading =( requestingDetail&&detailData==null )|| processing;

        binding.tabLayout.setVisibility(hasTranscript ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.viewPager.setVisibility(hasTranscript ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.llAskQuestion.setVisibility(hasTranscript ? android.view.View.VISIBLE : android.view.View.GONE);
        // The start button and empty tip show for pending tasks, but not while the first load is
        // still running.
        binding.tvStartAnalyze.setVisibility(pending&&!(requestingDetail&&detailData==null) ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.tvEmptyTip.setVisibility(pending&&!(requestingDetail&&detailData==null) ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.layoutAnalyzeLoading.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        // The extra loading views show only while the server is processing, not during the first
        // network load.
        updateAnalyzeLoadingTextVisible(processing);
        updateLoadingAnimator(loading);
        binding.layoutAnalyzeParseError.setVisibility(parseError ? android.view.View.VISIBLE : android.view.View.GONE);

        // The burn and export buttons are only ever shown by this method, never hidden, so once
        // shown they stay visible.
        if (success) {
            binding.tvBurn.setVisibility(android.view.View.VISIBLE);
            binding.tvExport.setVisibility(hasTranscript ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (parseError) {
            // The label tells apart a task the server failed from a request that failed.
            binding.tvAnalyzeRetry.setText(getString(fail ? R.string.ai_brain_retry : R.string.aiTools_model_41));
        }

        // Priority for the audio area: first load hides all three panels, then history files get
        // the no-audio panel, then burned tasks get the burned panel, and everything else gets the
        // player card. So a burned history file still shows the no-audio panel.
        if (requestingDetail&&detailData==null) {//无详情，则仅显示loading无其它状态显示
            binding.layoutAudioCard.setVisibility(android.view.View.GONE);
            binding.layoutBurnedState.setVisibility(android.view.View.GONE);
            binding.layoutNoAudio.setVisibility(android.view.View.GONE);
        } else if (showNoAudioState) {
            binding.layoutAudioCard.setVisibility(android.view.View.GONE);
            binding.layoutBurnedState.setVisibility(android.view.View.GONE);
            binding.layoutNoAudio.setVisibility(android.view.View.VISIBLE);
        }else if (burned || isBurned) {//已燃烧
            // Latches the burned state so later refreshes and the play and burn guards keep
            // treating the audio as burned.
            isBurned = true;
            binding.layoutAudioCard.setVisibility(android.view.View.GONE);
            binding.layoutBurnedState.setVisibility(android.view.View.VISIBLE);
            binding.layoutNoAudio.setVisibility(android.view.View.GONE);
        } else {//其它状态：正常显示音频播放控制卡片
            binding.layoutAudioCard.setVisibility(android.view.View.VISIBLE);
            binding.layoutBurnedState.setVisibility(android.view.View.GONE);
            binding.layoutNoAudio.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * A source type of 1 is treated as having no playable audio.
     */
    private boolean shouldShowNoAudioState() {
        return detailData != null && detailData.getFileSourceType() == 1;
    }

    /**
     * Shows or hides only the second and third children of the loading layout. The child-count
     * checks avoid an out-of-range access if the layout has fewer children.
     */
    private void updateAnalyzeLoadingTextVisible(boolean showText) {
        int vis = showText ? android.view.View.VISIBLE : android.view.View.GONE;
        if (binding.layoutAnalyzeLoading.getChildCount() > 1) {
            binding.layoutAnalyzeLoading.getChildAt(1).setVisibility(vis);
        }
        if (binding.layoutAnalyzeLoading.getChildCount() > 2) {
            binding.layoutAnalyzeLoading.getChildAt(2).setVisibility(vis);
        }
    }

    private void showBurnDialog() {
        // No dialog for a finishing activity or audio already burned, and no second copy while one
        // is showing.
        if (isFinishing() || isDestroyed() || isBurned) {
            return;
        }
        if (burnDialog != null && burnDialog.isShowing()) {
            return;
        }
        burnDialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_119))
                .setMessage(getString(R.string.aiTools_model_120))
                .setNegativeText(getString(R.string.aiTools_model_49))
                .setPositiveText(getString(R.string.aiTools_model_123))
                .setPanelHeightDp(265)
                .setPositiveTextColor(android.graphics.Color.parseColor("#E05B5B"))
                .setOnPositiveClick(this::applyBurnedState)
                .build();
        burnDialog.show();
    }

    /**
     * Ignored while a request is in flight or when the file id is null or blank. The flag is set
     * before the call so the result observer accepts the answer.
     */
    private void applyBurnedState() {
        if (burningAudio||fileId==null||fileId.trim().isEmpty()) {
            return;
        }
        burningAudio = true;
        viewModel.deleteChatMemory(fileSourceType, fileId, 1, Collections.emptyList());
    }

    private void showSpeedDialog() {
        // The chosen index updates the label and applies the speed at once, including during
        // playback.
        AiBrainSpeedSelectDialog.show(this, SPEED_OPTIONS, selectedSpeedIndex, index -> {
            selectedSpeedIndex = index;
            binding.tvSpeed.setText(SPEED_OPTIONS[selectedSpeedIndex]);
            applySelectedSpeed();
        });
    }

    private void showExportDialog() {
        // A 244 dp sheet with its default title and message cleared, showing the custom export
        // layout and the export base name.
        AppV2BottomSheetDialog dialog = new AppV2BottomSheetDialog(this);
        dialog.setSheetHeightDp(244);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ai_brain_export_sheet, null, false);
        dialog.setTitleText(null);
        dialog.setMessageText(null);
        dialog.setSheetContent(view);

        TextView tvExportTitle = view.findViewById(R.id.tv_export_dialog_title);
        View wordItem = view.findViewById(R.id.layout_export_word);
        View pdfItem = view.findViewById(R.id.layout_export_pdf);
        tvExportTitle.setText(buildExportBaseName());
        // Each option closes the sheet before starting its export.
        wordItem.setOnClickListener(v -> {
            dialog.dismiss();
            startExport(ExportType.WORD);
        });
        pdfItem.setOnClickListener(v -> {
            dialog.dismiss();
            startExport(ExportType.PDF);
        });
        dialog.show();
    }

    /**
     * The file name is the base name plus a local minute timestamp, for example
     * "Meeting_20240105_0930" style with the pattern yyyyMMdd_HHmm. Word keeps the sections for
     * per-section styling, while PDF gets one flattened string and stops with a failure toast if
     * it is blank.
     */
    private void startExport(ExportType type) {
        String title = buildExportBaseName();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());
        String fileName = title + "_" + timeStamp;
        if (type == ExportType.WORD) {
            ExportDocSections sections = buildExportDocSections(title);
            createWordAndShare(fileName, sections);
            return;
        }
        String text = buildExportPlainText(title);
        if (TextUtils.isEmpty(text.trim())) {
            showExportFailedToast();
            return;
        }
        createPdfAndShare(fileName, title, text);
    }

    /**
     * Uses the title on screen, then the task title, then the default export title. The result
     * goes to AiBrainExportFileUtil.buildSafeBaseName with that default as fallback and a limit of
     * 40.
     */
    private String buildExportBaseName() {
        String title = currentTitle;
        if (detailData != null && TextUtils.isEmpty(title)) {
            title = detailData.getTitle();
        }
        title = TextUtils.isEmpty(title) ? getDefaultExportTitle() : title;
        return AiBrainExportFileUtil.buildSafeBaseName(title, getDefaultExportTitle(), 40);
    }

    private String getDefaultExportTitle() {
        return getString(R.string.aiTools_model_163);
    }

    /**
     * Tab order is fixed here and must match the keys in buildTargetContentForCurrentTab and the
     * page count the pager adapter receives.
     */
    private String[] getTabTitles() {
        return new String[]{
                getString(R.string.aiTools_model_33),
                getString(R.string.aiTools_model_85),
                getString(R.string.aiTools_model_84),
                getString(R.string.aiTools_model_141),
                getString(R.string.aiTools_model_129),
                getString(R.string.ai_brain_todo_prefix)
        };
    }

    private enum ExportType {
        WORD,
        PDF
    }

    /**
     * Ordered list of titled sections; both export formats write them in insertion order.
     */
    private static final class ExportDocSections {
        final List<ExportSection> sections = new ArrayList<>();
    }

    private static final class ExportSection {
        final String title;
        final String content;

        ExportSection(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    private String getExportEmptyText() {
        return getString(R.string.aiTools_model_157);
    }

    /**
     * Writes each section as a title line, its content and a blank line, then trims the trailing
     * whitespace.
     */
    private String buildExportPlainText(String title) {
        ExportDocSections sections = buildExportDocSections(title);
        StringBuilder sb = new StringBuilder();
        for (ExportSection section : sections.sections) {
            sb.append(section.title).append("\n");
            sb.append(section.content).append("\n\n");
        }
        return sb.toString().trim();
    }

    /**
     * Both branches produce the same eight section titles in the same order. Without an AI
     * summary, only the old summary and old original text carry real content, and every other
     * section gets the empty placeholder.
     */
    private ExportDocSections buildExportDocSections(String title) {
        ExportDocSections sections = new ExportDocSections();
        if (detailData == null || detailData.getAiSummaryVo() == null) {
            sections.sections.add(new ExportSection(getString(R.string.ai_brain_export_title), title));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_162), getExportEmptyText()));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_85), buildOldSummaryText()));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_84), getExportEmptyText()));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_141), getExportEmptyText()));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_165), getExportEmptyText()));
            sections.sections.add(new ExportSection(getString(R.string.ai_brain_todo_prefix), getExportEmptyText()));
            sections.sections.add(new ExportSection(getString(R.string.aiTools_model_33), buildOldOriginText()));
            return sections;
        }

        AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean summaryVo = detailData.getAiSummaryVo();
        // Prefers the summary's own title over the export base name.
        String exportTitle = !TextUtils.isEmpty(summaryVo.getTitle()) ? summaryVo.getTitle() : title;
        sections.sections.add(new ExportSection(getString(R.string.ai_brain_export_title), ensureNotEmpty(exportTitle)));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_162),
                ensureNotEmpty(detailData.getCreateTime())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_85),
                buildSummaryText(summaryVo.getCoreInsights())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_84),
                buildMindMapText(summaryVo.getMindMap())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_141),
                buildStructuredSummaryText(summaryVo.getStructuredSummary())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_165),
                buildKeyInsightText(summaryVo.getKeyInsightsCollect())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.ai_brain_todo_prefix),
                buildTodoText(summaryVo.getActionItems())
        ));
        sections.sections.add(new ExportSection(
                getString(R.string.aiTools_model_33),
                buildTranscriptText(detailData.getSpeakerInfoVo())
        ));
        return sections;
    }

    /**
     * A null core-insights object or a blank summary both turn into the empty placeholder.
     */
    private String buildSummaryText(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.CoreInsightsBean coreInsights) {
        if (coreInsights == null) {
            return getExportEmptyText();
        }
        return ensureNotEmpty(coreInsights.getSummary());
    }

    /**
     * Walks the nested old-summary path, returning the placeholder at the first null level.
     */
    private String buildOldSummaryText() {
        if (detailData == null) {
            return getExportEmptyText();
        }
        if (detailData.getAiBeforeDetailVo() == null) {
            return getExportEmptyText();
        }
        return ensureNotEmpty(detailData.getAiBeforeDetailVo().getAiBeforeDetailSon() == null ? null : detailData.getAiBeforeDetailVo().getAiBeforeDetailSon().getOldSummary());
    }

    private String buildOldOriginText() {
        if (detailData == null) {
            return getExportEmptyText();
        }
        if (detailData.getAiBeforeDetailVo() == null) {
            return getExportEmptyText();
        }
        return ensureNotEmpty(detailData.getAiBeforeDetailVo().getOldOriginalText());
    }

    /**
     * Renders the mind map as an indented text tree; a map with no titles at all becomes the
     * placeholder.
     */
    private String buildMindMapText(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean mindMap) {
        if (mindMap == null) {
            return getExportEmptyText();
        }
        StringBuilder sb = new StringBuilder();
        appendMindMapNode(sb, mindMap.getTitle(), mindMap.getTopic());
        String result = sb.toString().trim();
        return ensureNotEmpty(result);
    }

    /**
     * Writes up to four levels, each deeper one prefixed with one more "│   " column. A node with
     * an empty title is skipped together with all of its children. For example, root "Plan", child
     * "Goals" and grandchild "Q1" give the lines "├─ Plan", "│   ├─ Goals" and "│   │   ├─ Q1".
     */
    private void appendMindMapNode(StringBuilder sb,
                                   String title,
                                   List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX> children) {
        if (!TextUtils.isEmpty(title)) {
            sb.append("├─ ").append(title).append("\n");
        }
        if (children == null || children.isEmpty()) {
            return;
        }
        for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX item : children) {
            if (item == null || TextUtils.isEmpty(item.getTitle())) {
                continue;
            }
            sb.append("│   ├─ ").append(item.getTitle()).append("\n");
            if (item.getTopic() == null || item.getTopic().isEmpty()) {
                continue;
            }
            for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX.TopicBean topicBean : item.getTopic()) {
                if (topicBean == null || TextUtils.isEmpty(topicBean.getTitle())) {
                    continue;
                }
                sb.append("│   │   ├─ ").append(topicBean.getTitle()).append("\n");
                if (topicBean.getTopic() == null || topicBean.getTopic().isEmpty()) {
                    continue;
                }
                // Leaf entries are untyped, so each one goes through extractMindMapTitle.
                for (Object leaf : topicBean.getTopic()) {
                    String leafTitle = extractMindMapTitle(leaf);
                    if (TextUtils.isEmpty(leafTitle)) {
                        continue;
                    }
                    sb.append("│   │   │   ├─ ").append(leafTitle).append("\n");
                }
            }
        }
    }

    /**
     * Gson turns an object declared as Object into a Map, so a leaf may arrive as a plain string
     * or as a map whose "title" entry holds the text. Anything else yields null and is skipped.
     */
    private String extractMindMapTitle(Object leaf) {
        if (leaf == null) {
            return null;
        }
        if (leaf instanceof String) {
            return (String) leaf;
        }
        if (leaf instanceof Map) {
            Object obj = ((Map<?, ?>) leaf).get("title");
            return obj instanceof String ? (String) obj : null;
        }
        return null;
    }

    /**
     * Numbers entries from 1, skipping null items without using up a number. A blank headline is
     * replaced by a numbered placeholder, and a time range is added in parentheses, for example
     * "2. Budget(00:05:00-00:09:30)", followed by the summary and a blank line.
     */
    private String buildStructuredSummaryText(List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.StructuredSummaryBean> list) {
        if (list == null || list.isEmpty()) {
            return getExportEmptyText();
        }
        StringBuilder sb = new StringBuilder();
        int index = 1;
        for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.StructuredSummaryBean item : list) {
            if (item == null) {
                continue;
            }
            String headline = TextUtils.isEmpty(item.getHeadline())
                    ? getString(R.string.aiTools_model_125, String.valueOf(index))
                    : item.getHeadline();
            sb.append(index).append(". ").append(headline);
            if (!TextUtils.isEmpty(item.getTimeRange())) {
                sb.append("(").append(item.getTimeRange()).append(")");
            }
            sb.append("\n");
            if (!TextUtils.isEmpty(item.getSummary())) {
                sb.append(item.getSummary()).append("\n");
            }
            sb.append("\n");
            index++;
        }
        return ensureNotEmpty(sb.toString().trim());
    }

    /**
     * Numbering moves only for insights that get printed, so skipped empties leave no gaps:
     * insights "A", "", "B" become "1. A" and "2. B".
     */
    private String buildKeyInsightText(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.KeyInsightsCollect keyInsightsCollect) {
        if (keyInsightsCollect == null || keyInsightsCollect.getKeyInsights() == null || keyInsightsCollect.getKeyInsights().isEmpty()) {
            return getExportEmptyText();
        }
        StringBuilder sb = new StringBuilder();
        int index = 1;
        for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.KeyInsightsBean item : keyInsightsCollect.getKeyInsights()) {
            if (item == null || TextUtils.isEmpty(item.getInsight())) {
                continue;
            }
            sb.append(index).append(". ").append(item.getInsight()).append("\n");
            index++;
        }
        return ensureNotEmpty(sb.toString().trim());
    }

    /**
     * Same numbering rule as the key insights: only tasks that get printed use up a number.
     */
    private String buildTodoText(List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.TodoItemData> list) {
        if (list == null || list.isEmpty()) {
            return getExportEmptyText();
        }
        StringBuilder sb = new StringBuilder();
        int index = 1;
        for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.TodoItemData item : list) {
            if (item == null || TextUtils.isEmpty(item.getTask())) {
                continue;
            }
            sb.append(index).append(". ").append(item.getTask()).append("\n");
            index++;
        }
        return ensureNotEmpty(sb.toString().trim());
    }

    /**
     * One line per segment with text, starting with its start time in milliseconds formatted by
     * the content fragment. A speaker label and number are added only when the speaker number is
     * above zero.
     */
    private String buildTranscriptText(List<AudioAnalysisTaskDetailResult.DataBean.SpeakerInfoVoBean> speakerInfoVo) {
        if (speakerInfoVo == null || speakerInfoVo.isEmpty()) {
            return getExportEmptyText();
        }
        StringBuilder sb = new StringBuilder();
        for (AudioAnalysisTaskDetailResult.DataBean.SpeakerInfoVoBean item : speakerInfoVo) {
            if (item == null || TextUtils.isEmpty(item.getTe())) {
                continue;
            }
            if (item.getSk() > 0) {
                sb.append("[").append(AiBrainSummaryContentFragment.formatTimeFromMillis(item.getSt())).append("]")
                        .append(getString(R.string.ai_brain_speaker_label)).append(item.getSk()).append("：").append(item.getTe()).append("\n");
            } else {
                sb.append("[").append(AiBrainSummaryContentFragment.formatTimeFromMillis(item.getSt())).append("]")
                        .append(item.getTe()).append("\n");
            }
        }
        return ensureNotEmpty(sb.toString().trim());
    }

    /**
     * Null, empty and whitespace-only content all become the placeholder; anything else is
     * returned trimmed.
     */
    private String ensureNotEmpty(String content) {
        if (TextUtils.isEmpty(content)) {
            return getExportEmptyText();
        }
        String trimmed = content.trim();
        return TextUtils.isEmpty(trimmed) ? getExportEmptyText() : trimmed;
    }

    /**
     * File creation runs on a new thread so disk work stays off the main thread, and the result is
     * handled back on the UI thread.
     */
    private void createWordAndShare(String fileName, ExportDocSections sections) {
        new Thread(() -> {
            File docDir = StorageUtil.getDocDirFile();
            File wordFile = new File(docDir, fileName + ".doc");
            // 标题单独设置 18 号字体，正文用 12 号字体。
            List<AiBrainExportFileUtil.WordSection> wordSections = new ArrayList<>();
            for (ExportSection section : sections.sections) {
                // The third argument is true only for the section whose title equals the
                // aiTools_model_85 string.
                wordSections.add(new AiBrainExportFileUtil.WordSection(
                        section.title,
                        section.content,
                        getString(R.string.aiTools_model_85).equals(section.title)
                ));
            }
            boolean ok = AiBrainExportFileUtil.createWordFile(
                    wordFile,
                    wordSections,
                    EXPORT_TITLE_FONT_SIZE,
                    EXPORT_BODY_FONT_SIZE,
                    getExportEmptyText()
            );
            runOnUiThread(() -> {
                if (!ok) {
                    showExportFailedToast();
                    return;
                }
                shareGeneratedFile(wordFile, MIME_WORD);
            });
        }).start();
    }

    /**
     * Guards run in a fixed order. Audio under 60 seconds (for example 45) only shows a toast,
     * even if a transcript already exists. An existing transcript or burn then stops silently, and
     * missing default languages force a language reload instead of opening the dialog.
     */
    private void showStartAnalyzeDialog() {
        if (detailData == null) {
            return;
        }
        //audio info 如果时长小于60秒，则提示不符合转译要求
        if(detailData.getDuringTime()<60){
            ToastUtils.show(getString(R.string.aiTools_model_81));
            return;
        }
        if (hasTranscript || isBurned) {
            return;
        }
        if (TextUtils.isEmpty(selectedAudioLanguageCode) ||
                TextUtils.isEmpty(selectedSummaryLanguageCode) ||
                TextUtils.isEmpty(selectedAudioLanguage) ||
                TextUtils.isEmpty(selectedSummaryLanguage)) {
            // 默认语言未返回时，禁止弹窗走默认布局，优先复用默认语言接口
            ToastUtils.show(getString(R.string.h_main_18));
            languageViewModel.loadDefaultLanguageSelection(true);
            return;
        }
        // The dialog gets a snapshot of the current selections, and copies of the option lists.
        AiBrainStartAnalyzeDialog.UiState state = new AiBrainStartAnalyzeDialog.UiState();
        state.selectedAudioLanguage = selectedAudioLanguage;
        state.selectedSummaryLanguage = selectedSummaryLanguage;
        state.selectedAudioLanguageCode = selectedAudioLanguageCode;
        state.selectedSummaryLanguageCode = selectedSummaryLanguageCode;
        state.selectedTemplate = selectedTemplate;
        state.audioLanguageOptions = new ArrayList<>(audioLanguageOptions);
        state.summaryLanguageOptions = new ArrayList<>(summaryLanguageOptions);
        AiBrainStartAnalyzeDialog.show(this, state, new AiBrainStartAnalyzeDialog.ActionCallback() {
            @Override
            public void onSelectTemplate() {
                AiBrainTemplateSelectActivity.startForResult(AiBrainSummaryDetailActivity.this, templateSelectLauncher, selectedTemplate);
            }

            // Each language callback updates both the activity fields and the open dialog's state,
            // so the dialog and later starts agree.
            @Override
            public void onAudioLanguageSelected(String langCode, String langName) {
                selectedAudioLanguage = langName;
                selectedAudioLanguageCode = langCode;
                state.selectedAudioLanguage = selectedAudioLanguage;
                state.selectedAudioLanguageCode = selectedAudioLanguageCode;
            }

            @Override
            public void onSummaryLanguageSelected(String langCode, String langName) {
                selectedSummaryLanguage = langName;
                selectedSummaryLanguageCode = langCode;
                state.selectedSummaryLanguage = selectedSummaryLanguage;
                state.selectedSummaryLanguageCode = selectedSummaryLanguageCode;
            }

            @Override
            public void onStartAnalyze() {
                if (detailData == null) {
                    return;
                }
                // Quota is checked before the template, so a user short on quota sees the quota
                // dialog even if no template is loaded yet.
                if (!hasEnoughTranscribeQuota()) {
                    showTranscribeQuotaInsufficientDialog();
                    return;
                }
                if (selectedTemplate != null) {
                    // The audio duration from the detail is sent along with the file, the language
                    // codes and the template id.
                    viewModel.startAudioAnalysis(
                            fileId,
                            selectedAudioLanguageCode,
                            selectedSummaryLanguageCode,
                            selectedTemplate.id,
                            detailData.getDuringTime()//回传时传递音时长
                    );
                } else {
                    templateSelectViewModel.requestSummeryTemplates();
                }
            }
        });
    }
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Its result is only logged.
     */
    private final ActivityResultLauncher<Intent> todoEditorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    LogUtil.d(TAG+"test==>CalmevikAi：待办编辑完成，收到成功回调，刷新当前 Tab 数据");
                } else {
                    LogUtil.d(TAG+"test==>CalmevikAi：待办编辑取消或失败，resultCode="+result.getResultCode());
                }
            });
    public void openTodoEditor(CalmevikAiTodoItem activeItem, boolean isCreateMode) {
        Intent intent = new Intent(this, CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 9);//调用待办编辑页
        intent.putExtra("extra_todo_item", activeItem);
        intent.putExtra("extra_todo_create_mode", isCreateMode);
        todoEditorLauncher.launch(intent);
    }

    /**
     * A returned template replaces the selection and is pushed into the open start-analysis dialog
     * through its static updateTemplateInfo. A cancel or a missing result leaves things unchanged.
     */
    private final ActivityResultLauncher<Intent> templateSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                TemplateItem selected = result.getData().getParcelableExtra("extra_template_item");
                if (selected != null) {
                    selectedTemplate = selected;
                    AiBrainStartAnalyzeDialog.updateTemplateInfo(selectedTemplate);
                }
            }
    );

    @Override
    public void onChapterTimeClicked(String timeRange) {
        seekToChapterStart(timeRange);
    }

    /**
     * The start time is used as milliseconds and clamped to the known duration, then playback
     * starts at the selected speed and the UI updates at once instead of waiting for the next
     * poll.
     */
    @Override
    public void onSpeakerClicked(int startTime) {
        if (audioPlayer == null || TextUtils.isEmpty(audioUrl)) {
            LogUtil.e("Audio unavailable");
            return;
        }
        long targetMs = startTime;
        long durationMs = getDurationMsByData();
        if (durationMs > 0) {
            targetMs = Math.min(targetMs, durationMs);
        }
        audioPlayer.seekTo(targetMs);
        applySelectedSpeed();
        audioPlayer.play();
        updateAudioProgressUi();
    }

    /**
     * Stops the animator and the polling loop before releasing the player, so no queued runnable
     * reads a released player. Then it dismisses the burn dialog and detaches the tab mediator.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoadingAnimator();
        progressHandler.removeCallbacksAndMessages(null);
        releaseAudioPlayer();
        if (burnDialog != null && burnDialog.isShowing()) {
            burnDialog.dismiss();
        }
        burnDialog = null;
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }
    }

    @Override
    protected void onPause() {
        // Pauses audio when the screen leaves the foreground and resets the play icon to the
        // paused look.
        super.onPause();
        stopAudioPlayer();
        updatePlayPauseUi(false);
    }
    @Override
    protected void onResume(){
        super.onResume();
        newMemberViewModel.getMemberInfo();//可能由会员页返回，更新时长
    }
    /**
     * Creates the animator on first use: a linear 0 to 360 degree turn every 1000 ms, repeated
     * forever. It only starts when not already started, so repeated updateContentState calls do
     * not restart the spin.
     */
    private void updateLoadingAnimator(boolean shouldRun) {
        if (shouldRun) {
            LogUtil.d("updateLoadingAnimator>>");
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, View.ROTATION, 0f, 360f);
                loadingAnimator.setDuration(1000L);
                loadingAnimator.setInterpolator(new LinearInterpolator());
                loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            }
            if (!loadingAnimator.isStarted()) {
                LogUtil.d("Started>>");
                loadingAnimator.start();
            }
            return;
        }
        stopLoadingAnimator();
    }

    /**
     * Cancels and drops the animator and resets the icon's rotation, so the next start begins from
     * upright.
     */
    private void stopLoadingAnimator() {
        LogUtil.d("stopLoadingAnimator>>");
        if (loadingAnimator == null) {
            return;
        }
        loadingAnimator.cancel();
        loadingAnimator = null;
        binding.ivLoading.setRotation(0f);
    }

    /**
     * The listener refreshes progress when media becomes ready and resets the icon at the end of
     * playback. isPlaying changes, including pauses made elsewhere, keep the play icon in sync.
     */
    private void initAudioPlayer() {
        audioPlayer = new ExoPlayer.Builder(this).build();
        audioPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    updateAudioProgressUi();
                } else if (playbackState == Player.STATE_ENDED) {
                    updatePlayPauseUi(false);
                    updateAudioProgressUi();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                updatePlayPauseUi(isPlaying);
            }
        });
    }

    private void releaseAudioPlayer() {
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.release();
        audioPlayer = null;
    }

    /**
     * Always resets the labels and progress from the server duration, with a bar max of at least
     * 1. It only re-prepares the player when the trimmed URL changes, so a detail refresh does not
     * interrupt playback; the poll corrects the bar within 500 ms.
     */
    private void bindAudioInfo(AudioAnalysisTaskDetailResult.DataBean data) {
        audioDurationSec = Math.max(0L, data.getDuringTime());
        binding.tvAudioTime.setText(formatSeconds(audioDurationSec));
        binding.progressAudio.setMax((int) Math.max(1L, audioDurationSec));
        binding.progressAudio.setProgress(0);
        binding.tvAudioCurrentTime.setText(formatSeconds(0L));
        String nextUrl = data.getOssUrl() == null ? "" : data.getOssUrl().trim();
        if (!TextUtils.equals(audioUrl, nextUrl)) {
            audioUrl = nextUrl;
            prepareAudioSource();
        }
    }

    /**
     * Stops and clears the current item before loading a new one. An empty URL leaves the player
     * empty.
     */
    private void prepareAudioSource() {
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.stop();
        audioPlayer.clearMediaItems();
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        audioPlayer.setMediaItem(MediaItem.fromUri(audioUrl));
        audioPlayer.prepare();
        applySelectedSpeed();
        updatePlayPauseUi(false);
    }

    /**
     * A burned task or missing audio ignores the tap. A tap while playing pauses. A finished track
     * is rewound to 0 before playing again at the selected speed.
     */
    private void onPlayPauseClick() {
        if (isBurned) {
            return;
        }
        if (audioPlayer == null || TextUtils.isEmpty(audioUrl)) {
            LogUtil.e("Audio unavailable");
            return;
        }
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            return;
        }
        if (audioPlayer.getPlaybackState() == Player.STATE_ENDED) {
            audioPlayer.seekTo(0L);
        }
        applySelectedSpeed();
        audioPlayer.play();
    }

    /**
     * Clamps the target between 0 and the duration: at 10 s a step of -15000 ms gives max(0,
     * -5000) = 0, and the upper clamp applies only once a duration is known.
     */
    private void seekByDelta(int deltaMs) {
        if (audioPlayer == null || TextUtils.isEmpty(audioUrl)) {
            LogUtil.e("Audio unavailable");
            return;
        }
        long durationMs = getDurationMsByData();
        long targetMs = Math.max(0L, audioPlayer.getCurrentPosition() + deltaMs);
        if (durationMs > 0) {
            targetMs = Math.min(targetMs, durationMs);
        }
        audioPlayer.seekTo(targetMs);
        updateAudioProgressUi();
    }

    /**
     * Reapplied before each play and seek so the chosen speed holds across new media items.
     */
    private void applySelectedSpeed() {
        if (audioPlayer == null) {
            return;
        }
        float speed = parseSpeed(SPEED_OPTIONS[selectedSpeedIndex]);
        audioPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /**
     * Strips the "x" and parses the rest, so "1.25x" gives 1.25; an empty or unparsable label
     * falls back to normal speed 1.
     */
    private float parseSpeed(String speedText) {
        if (TextUtils.isEmpty(speedText)) {
            return 1f;
        }
        String clean = speedText.replace("x", "").trim();
        try {
            return Float.parseFloat(clean);
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * The selected state of the button switches its icon between play and pause.
     */
    private void updatePlayPauseUi(boolean isPlaying) {
        binding.ivPlayPause.setSelected(isPlaying);
    }

    /**
     * Works in whole seconds: a position of 61500 ms shows as 61 s. While the user is dragging it
     * does nothing, and until some duration is known only the time label changes.
     */
    private void updateAudioProgressUi() {
        if (audioPlayer == null||userSeekingAudio) {
            return;
        }
        long currentMs = Math.max(0L, audioPlayer.getCurrentPosition());
        long durationMs = getDurationMsByData();
        int currentSec = (int) (currentMs / 1000L);
        int durationSec = durationMs > 0 ? (int) (durationMs / 1000L) : (int) Math.max(0L, audioDurationSec);
        binding.tvAudioCurrentTime.setText(formatSeconds(currentSec));
        if (durationSec > 0) {
            binding.progressAudio.setMax(durationSec);
            binding.progressAudio.setProgress(Math.min(currentSec, durationSec));
        }
    }

    /**
     * ExoPlayer reports an unknown duration as a negative value, so the server duration converted
     * to milliseconds is used until the real one is known.
     */
    private long getDurationMsByData() {
        if (audioPlayer != null && audioPlayer.getDuration() > 0) {
            return audioPlayer.getDuration();
        }
        return Math.max(0L, audioDurationSec) * 1000L;
    }

    /**
     * Returns true to consume the gesture; without audio, touches are still consumed so the bar
     * cannot move. Down sets the dragging flag and stops the parent from stealing the gesture.
     * Down, move and up/cancel all seek to the finger's position, and up/cancel hand control back.
     */
    private boolean handleAudioProgressTouch(MotionEvent event) {
        if (event == null) {
            return false;
        }
        if (audioPlayer == null || TextUtils.isEmpty(audioUrl)) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            userSeekingAudio = true;
            // 播放已结束时先关闭自动播放
            if (audioPlayer.getPlaybackState() == Player.STATE_ENDED) {
                audioPlayer.setPlayWhenReady(false);
            }
            binding.progressAudio.getParent().requestDisallowInterceptTouchEvent(true);
            seekToAudioByTouch(event.getX());
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            seekToAudioByTouch(event.getX());
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            seekToAudioByTouch(event.getX());
            userSeekingAudio = false;
            binding.progressAudio.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }

    /**
     * Maps the finger's x position to a share of the track: on a 600 px wide bar, a touch at 150
     * gives 0.25, and with a 200000 ms duration that seeks to 50000 ms and shows 50 s. A zero
     * width or unknown duration does nothing.
     */
    private void seekToAudioByTouch(float touchX) {
        int trackWidth = binding.progressAudio.getWidth();
        if (trackWidth <= 0) {
            return;
        }
        float ratio = touchX / trackWidth;
        ratio = Math.max(0f, Math.min(1f, ratio));
        long durationMs = getDurationMsByData();
        if (durationMs <= 0) {
            return;
        }
        long targetMs = (long) (durationMs * ratio);
        audioPlayer.seekTo(targetMs);
        int currentSec = (int) (targetMs / 1000L);
        int durationSec = (int) Math.max(1L, durationMs / 1000L);
        binding.progressAudio.setMax(durationSec);
        binding.progressAudio.setProgress(Math.min(currentSec, durationSec));
        binding.tvAudioCurrentTime.setText(formatSeconds(currentSec));
    }

    /**
     * Always zero-padded hours, minutes and seconds, with negatives treated as zero: 3725 gives
     * "01:02:05".
     */
    private String formatSeconds(long totalSec) {
        long sec = Math.max(0L, totalSec);
        long h = sec / 3600;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /**
     * Expects "start-end" with each side as H:MM:SS: "00:01:30-00:02:00" gives a start of 90000 ms
     * and an end of 120000 ms. It rejects parse failures, an end not after the start, and a start
     * past a known duration, then plays from the start at the selected speed.
     */
    private void seekToChapterStart(String timeRange) {
        if (TextUtils.isEmpty(timeRange)) {
            LogUtil.e("Invalid time range");
            return;
        }
        if (audioPlayer == null || TextUtils.isEmpty(audioUrl)) {
            LogUtil.e("Audio unavailable");
            return;
        }
        String[] parts = timeRange.trim().split("-");
        if (parts.length != 2) {
            LogUtil.e("Invalid time range format");
            return;
        }
        long startMs = parseHmsToMs(parts[0].trim());
        long endMs = parseHmsToMs(parts[1].trim());
        long durationMs = getDurationMsByData();
        if (startMs < 0 || endMs <= startMs || (durationMs > 0 && startMs > durationMs)) {
            LogUtil.e("Invalid time range");
            return;
        }
        audioPlayer.seekTo(startMs);
        applySelectedSpeed();
        audioPlayer.play();
        updateAudioProgressUi();
    }

    /**
     * Needs exactly three colon-separated integers. Hours have no upper bound, while minutes and
     * seconds must be within 0 to 59. Any problem returns -1, which the caller treats as invalid.
     */
    private long parseHmsToMs(String hms) {
        if (TextUtils.isEmpty(hms)) {
            return -1;
        }
        String[] parts = hms.split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            int h = Integer.parseInt(parts[0]);
            int m = Integer.parseInt(parts[1]);
            int s = Integer.parseInt(parts[2]);
            if (h < 0 || m < 0 || m > 59 || s < 0 || s > 59) {
                return -1;
            }
            return (h * 3600L + m * 60L + s) * 1000L;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Same background-thread pattern as the Word export, passing the plain title and flattened
     * text to the PDF writer.
     */
    private void createPdfAndShare(String fileName, String title, String text) {
        new Thread(() -> {
            File docDir = StorageUtil.getDocDirFile();
            File pdfFile = new File(docDir, fileName + ".pdf");
            boolean ok = AiBrainExportFileUtil.createPdfFile(pdfFile, title, text);
            runOnUiThread(() -> {
                if (!ok) {
                    showExportFailedToast();
                    return;
                }
                shareGeneratedFile(pdfFile, MIME_PDF);
            });
        }).start();
    }

    /**
     * Hands the file to the util's share call with a fixed chooser title; a false return shows the
     * export failure toast.
     */
    private void shareGeneratedFile(File targetFile, String mimeType) {
        boolean ok = AiBrainExportFileUtil.shareFile(this,
                targetFile,
                mimeType,
                getString(R.string.calmevik_ai_robot_share_title));
        if (!ok) {
            showExportFailedToast();
        }
    }

    private void showExportFailedToast() {
        ToastUtils.show(getString(R.string.aiTools_model_164));
    }

    /**
     * Replaces both option lists with the selection's lists, leaving a list empty when its side is
     * null.
     */
    private void updateLanguageOptions(AiBrainLanguageViewModel.DefaultLanguageSelection selection) {
        audioLanguageOptions.clear();
        summaryLanguageOptions.clear();
        if (selection.sourceOptions != null) {
            audioLanguageOptions.addAll(selection.sourceOptions);
        }
        if (selection.targetOptions != null) {
            summaryLanguageOptions.addAll(selection.targetOptions);
        }
    }
    /**
     * Callers check that detailData is non-null first. Example: 300 seconds left and a 240 s audio
     * pass, while the initial -1 fails for any duration.
     */
    private boolean hasEnoughTranscribeQuota() {
        return transcribeRemainingSeconds >= Math.max(0L, detailData.getDuringTime());
    }
    /**
     * A non-cancelable dialog whose positive action opens the VIP page and whose negative action
     * does nothing more.
     */
    private void showTranscribeQuotaInsufficientDialog() {
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.home_153))
                .setMessage(getString(R.string.aiTools_model_170))
                .setPositiveText(getString(R.string.my_028))
                .setNegativeText(getString(R.string.my_027))
                .setPositiveTextColor(getColor(2131100945))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnPositiveClick(() -> FragmentContentActivity.enterVipPage(this))
                .setOnNegativeClick(() -> {})
                .build()
                .show();
    }
    /**
     * History files (source type 1) always get the history-file label, whatever their source type.
     * Source type 2 gets its own label, and every other value shares one label.
     */
    private String mapSource(AudioAnalysisTaskDetailResult.DataBean data) {
        if(data.getFileSourceType()==1){
            return getString(R.string.ai_brain_source_history_file);
        }
        int type = data.getSourceType();
        if (type == 2) {
            return getString(R.string.aiTools_model_92);
        }
        if (type == 3) {
            return getString(R.string.aiTools_model_144);
        }
        return getString(R.string.aiTools_model_144);
    }

    public AudioAnalysisTaskDetailResult.DataBean getDetailData() {
        return detailData;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * Reports burned either from the local latch or from the loaded status, so it is right both
     * before and after the status refreshes.
     */
    public boolean isAudioBurned() {
        if (isBurned) {
            return true;
        }
        return detailData != null && detailData.getStatus() == STATUS_BURNED;
    }

    /**
     * Reloads only for code 216 messages whose JSON parses into a payload with a non-empty file id
     * equal to this screen's. Parse errors and other files are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent == null) {
            return;
        }
        if (mEvent.getEventCode() != 216) {
            return;
        }
        NoticeBean noticeBean = null;
        try {
            noticeBean = new Gson().fromJson(mEvent.getMessage(), NoticeBean.class);
        } catch (Exception ignore) {
        }
        if (noticeBean == null || noticeBean.getPayloadBean() == null) {
            return;
        }
        String socketFileId = noticeBean.getPayloadBean().getFileId();
        if (TextUtils.isEmpty(socketFileId)) {
            return;
        }
        if (TextUtils.equals(socketFileId, fileId)) {
            requestDetail();
        }
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }
}
