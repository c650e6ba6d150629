/*
 * Runs a ring-tracked workout screen: a three-second countdown (or a direct resume when the intent
 * carries an existing session id), then start, pause, resume and stop commands sent to the ring
 * through ServiceSdkCommandV2.INSTANCE, each guarded by a pending flag and handled back on the UI
 * thread. While a session runs, one main-thread Handler ticks the on-screen clock every second and
 * polls live data every five seconds, and while paused it holds a 90-minute auto-stop; all three
 * read the shared sportId, startTime and pausedDuration fields. Stopping yields a SportRecord that
 * buildRingSportRecordRequest turns into an upload request saved through SportRunViewModel, whose
 * result opens the report page or closes the screen. The sport name and icon come from the intent
 * or, when absent, from a sport type list fetched once over HTTP. A disconnect event, or the ring
 * reporting the sport as already ended, also ends the session.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityAiRingSportsBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.newui.sports.bean.SportsTypeResult;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsHistoryRequest;
import com.fenmelor.calmevik.newui.sports.run.SportRunSettingsStore;
import com.fenmelor.calmevik.newui.sports.run.SportRunViewModel;
import com.fenmelor.calmevik.newui.sports.run.SportSettingsActivity;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.SportDetail;
import com.obdevex.ringsdk.bean.SportLiveData;
import com.obdevex.ringsdk.bean.SportRecord;
import com.obdevex.ringsdk.callback.ICallback;
import com.obdevex.ringsdk.callback.SportLiveDataCallback;
import com.obdevex.ringsdk.callback.SportRecordCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AI戒指运动模式页面
 */
public class AiRingSportsActivity extends BaseActivity {
    /**
     * Session key passed to every ring command; 0 means no active session, and pause, resume,
     * polling and auto-stop all bail out on 0.
     */
    private long sportId;
    /**
     * Wall-clock millis treated as the start of the session; the shown elapsed time is now minus
     * this minus pausedDuration, and the first live data sample can move it.
     */
    private long startTime;
    /**
     * Millis when the current pause began, or 0 when not paused; folded into pausedDuration on
     * resume.
     */
    private long pauseStartTime;
    /**
     * Total millis spent in completed pauses, subtracted from elapsed time so the clock skips
     * paused spans.
     */
    private long pausedDuration;
    /**
     * Main-thread handler shared by timerRunnable, sportLiveDataRunnable and
     * pauseAutoStopRunnable, so onDestroy can clear all three in one call.
     */
    private final Handler timerHandler = new Handler();
    /**
     * Kept apart from timerHandler so the countdown ticks can be cleared on their own.
     */
    private final Handler countdownHandler = new Handler();
    private SportRunViewModel sportRunViewModel;
    private List<SportsTypeResult.DataBean> sportsTypeList;
    private long existingSportId;
    private ActivityAiRingSportsBinding binding;
    private static final int STATE_RUNNING = 0; // 运动中
    private static final int STATE_PAUSED = 1; // 暂停
    private static final int STATE_LOCKED = 2; // 锁屏
    /**
     * Non-cycling sessions shorter than this distance, taken from the last live data sample,
     * prompt the user before stopping instead of saving.
     */
    private static final float MIN_SAVE_DISTANCE_METERS = 200f;
    private boolean isRunning;
    private boolean isPaused;
    private boolean disConnectedStop;
    private boolean isSportListLoading;
    private boolean hasSyncedLiveDataTime;
    private boolean hasSavedSportRecord;
    private boolean isStopProgressCancel;
    /**
     * Gap between live data requests; the first request also waits this long after polling starts.
     */
    private static final long SPORT_LIVE_DATA_INTERVAL = 5000L;
    private boolean isSportLiveDataPolling;
    /**
     * 90 minutes, that is 5,400,000 ms, of continuous pause after which the session is stopped and
     * saved automatically.
     */
    private static final long PAUSE_AUTO_STOP_TIMEOUT_MILLIS = 90 * 60 * 1000L;
    /**
     * Last distance reported by live data, clamped at 0; only used by the short-distance check on
     * stop.
     */
    private float currentDistance;
    /**
     * Overwritten from the intent in readSportIntent, where a missing extra defaults to indoor
     * walk rather than this initial value.
     */
    private int sportType = SPORT_TYPE_INDOOR_RUN;
    private boolean isKeepScreenOnEnabled = true;
    /**
     * The four pending flags block a second tap from sending the same command before the ring's
     * callback arrives; each is cleared inside that callback.
     */
    private boolean isStartCommandPending;
    private boolean isStopCommandPending;
    private boolean isPauseCommandPending;
    private boolean isResumeCommandPending;
    /**
     * Stops repeated already-stopped reports from fetching the record more than once.
     */
    private boolean isFetchingSportRecord;

    public static final String EXTRA_SPORT_TYPE = "sport_type";
    public static final String EXTRA_SPORT_NAME = "sport_name";
    public static final String EXTRA_SPORT_URL = "sport_url";
    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final String EXTRA_RING_SPORT_TYPE = "ring_sport_type";
    public static final String EXTRA_RING_SPORT_ID = "ring_sport_id";
    /**
     * Compared with TYPE_FROM_DEVICE_INFO to decide whether the report page gets a follow-on
     * route.
     */
    private int fromType;
    private static final int TYPE_FROM_DEVICE_INFO = 1;
    private LoadingDialog mLoadingDialog;

    private static final int SPORT_TYPE_INDOOR_WALK = 5;
    private static final int SPORT_TYPE_INDOOR_RUN = 8;
    private static final int SPORT_TYPE_OUTDOOR_WALK = 9;
    private static final int SPORT_TYPE_OUTDOOR_RUN = 10;
    private static final int SPORT_TYPE_INDOOR_CYCLING = 7;
    private static final int SPORT_TYPE_OUTDOOR_CYCLING = 11;
    /**
     * Order matters: mapRingSportTypeToH5SportsType returns the 1-based position in this array, so
     * reordering changes the uploaded type values.
     */
    private static final int[] RING_SPORT_TYPE_LIST = {
            SPORT_TYPE_INDOOR_WALK,
            SPORT_TYPE_INDOOR_RUN,
            SPORT_TYPE_OUTDOOR_WALK,
            SPORT_TYPE_OUTDOOR_RUN,
            SPORT_TYPE_INDOOR_CYCLING,
            SPORT_TYPE_OUTDOOR_CYCLING,
    };
    /**
     * True while the name or icon still has to be filled from the fetched sport type list; set in
     * readSportIntent and cleared once a match supplies it.
     */
    private boolean needResolveSportName;
    private boolean needResolveSportIcon;
    /**
     * Type value used to look up the fetched list, refreshed from each running live data sample;
     * -1 makes the lookup a no-op.
     */
    private int pendingResolveSportType = -1;
    /**
     * Type passed by the caller through EXTRA_SPORT_TYPE; -1 when absent or when resuming an
     * existing session, in which case the ring type is mapped instead.
     */
    private int extraSportType = -1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AiRingSportsActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AiRingSportsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Carries every extra read by readSportIntent; a positive existingSportId makes the screen
     * resume that session without a countdown or start command.
     */
    public static void startActivity(Activity activity, int sportType, String sportName, String sportUrl, int fromType, int ringSportType, long existingSportId) {
        Intent intent = new Intent(activity, AiRingSportsActivity.class);
        intent.putExtra(EXTRA_SPORT_TYPE, sportType);
        intent.putExtra(EXTRA_SPORT_NAME, sportName);
        intent.putExtra(EXTRA_SPORT_URL, sportUrl);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        intent.putExtra(EXTRA_RING_SPORT_TYPE, ringSportType);
        intent.putExtra(EXTRA_RING_SPORT_ID, existingSportId);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    /**
     * Order is significant: readSportIntent must run before the branch below because it sets
     * sportType and existingSportId, and the listeners are attached before any session starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiRingSportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sportRunViewModel = new ViewModelProvider(this).get(SportRunViewModel.class);

        observeViewModel();
        refreshRunSettings();
        initClick();
        addStopProgressListener();
        setupUnlockGesture();
        interceptBackPressed();
        readSportIntent();
        switchControlState(STATE_RUNNING);
        // Resuming skips sportStart and reuses the given id; startSportTimer then restarts the
        // clock at zero until the first live data sample corrects it.
        if (existingSportId > 0) {
            sportId = existingSportId;
            binding.layoutSportData.setVisibility(View.VISIBLE);
            startSportTimer();
        } else {
            startCountdown();
        }
        // Shows the connected ring's name in the status field.
        binding.tvSportStatus.setText(RingConnectionManager.getConnectedName());
    }

    /**
     * A save result with a true first value opens the report for the record id in second; a false
     * one shows a toast and closes the screen.
     */
    private void observeViewModel() {
        sportRunViewModel.getSaveSportRecordResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (Boolean.TRUE.equals(result.first)) {
                resetSportState();
                navigateToSportReport(result.second);
            } else {
                resetSportState();
                ToastUtils.show(getString(R.string.sport_mode_177));
                finish();
            }
        });
        // Mirrors the view model's loading state onto the same blocking dialog used while a resume
        // command is pending.
        sportRunViewModel.getIsLoading().observe(this, isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(final MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Only event code 400 is handled here; it triggers the disconnect path below, while other
        // codes go to the base class only.
        switch (messageWrap.getEventCode()) {
            case 400 -> {
                LogUtil.d("onDisConnected>>");
                onDisConnectedStop();
            }
        }
    }

    /**
     * Ends the screen once on disconnect; the second check ignores the event if the ring is
     * connected again by the time it is delivered, so a session is not dropped for a stale event.
     */
    private void onDisConnectedStop() {
        if (disConnectedStop) {
            return;
        }
        if (RingConnectionManager.isConnected()) {
            return;
        }
        disConnectedStop = true;
        // Clears timers and ids before finishing so no queued tick or poll acts on the dead
        // session.
        resetSportState();
        ToastUtils.show(getString(R.string.cd_main_1));
        finish();
    }

    /**
     * Reads the session settings and fills the header; when an existing session id is present the
     * caller's name, icon and sport type extras are ignored, so both name and icon are resolved
     * from the fetched list using the ring type.
     */
    private void readSportIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        sportType = intent.getIntExtra(EXTRA_RING_SPORT_TYPE, SPORT_TYPE_INDOOR_WALK);
        existingSportId = intent.getLongExtra(EXTRA_RING_SPORT_ID, 0);
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
        boolean hasExistingSport = existingSportId > 0;
        extraSportType = hasExistingSport ? -1 : intent.getIntExtra(EXTRA_SPORT_TYPE, -1);
        String sportName = hasExistingSport ? "" : intent.getStringExtra(EXTRA_SPORT_NAME);
        String sportIconUrl = hasExistingSport ? "" : intent.getStringExtra(EXTRA_SPORT_URL);
        if (!TextUtils.isEmpty(sportName)) {
            binding.tvSportName.setText(sportName);
        }
        if (!TextUtils.isEmpty(sportIconUrl)) {
            Glide.with(this).load(sportIconUrl).error(R.drawable.ic_sport_type_3).into(binding.ivSportType);
        }
        // An empty or null name or URL marks that item for lookup; e.g. a name given but no URL
        // leads to fetching the list just for the icon.
        needResolveSportName = TextUtils.isEmpty(sportName);
        needResolveSportIcon = TextUtils.isEmpty(sportIconUrl);
        // E.g. no EXTRA_SPORT_TYPE and ring type 10 gives 4, the position of 10 in
        // RING_SPORT_TYPE_LIST plus one.
        pendingResolveSportType = getSportsTypeListMatchType(sportType);
        // Cycling sessions hide the step counter and the run/walk background.
        binding.layoutSteps.setVisibility(isCyclingSport() ? View.GONE : View.VISIBLE);
        binding.ivRunWalkBg.setVisibility(isCyclingSport() ? View.GONE : View.VISIBLE);
        fetchSportTypeListIfNeeded();
    }

    /**
     * Fetches the sport type list at most once per screen: it is skipped when nothing needs
     * resolving, while a request is in flight, or once a list is held.
     */
    private void fetchSportTypeListIfNeeded() {
        if (!needResolveSportName && !needResolveSportIcon) {
            return;
        }
        if (isSportListLoading || sportsTypeList != null) {
            return;
        }
        isSportListLoading = true;
        String url = "http://app.vendor.example/mystery/sport/module-config/list";
        RetrofitRequest.sendGetRequest(url, SportsTypeResult.class, new RetrofitRequest.ResultHandler<SportsTypeResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SportsTypeResult sportsTypeResult) {
                isSportListLoading = false;
                // A null result, a code other than 200 or missing data leaves sportsTypeList null,
                // so the name and icon stay unresolved.
                if (sportsTypeResult == null || sportsTypeResult.getCode() == null
                        || sportsTypeResult.getCode() != 200 || sportsTypeResult.getData() == null) {
                    return;
                }
                sportsTypeList = sportsTypeResult.getData();
                // Uses the latest type chosen, which live data may have updated while the request
                // was in flight.
                applySportMetaBySportType(pendingResolveSportType);
            }

            @Override
            public void onAfterFailure() {
                // Clears the flag so a later call is not blocked by a failed request.
                isSportListLoading = false;
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Reads the keep-screen-on preference and applies it to the window; called on create and again
     * on every resume.
     */
    private void refreshRunSettings() {
        isKeepScreenOnEnabled = SportRunSettingsStore.isKeepScreenOnEnabled(this);
        applyKeepScreenOnSetting();
    }

    private void applyKeepScreenOnSetting() {
        if (isKeepScreenOnEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void initClick() {
        binding.btnPause.setOnClickListener(v -> pauseSport());
        binding.btnContinue.setOnClickListener(v -> continueSport());
        binding.btnLock.setOnClickListener(v -> switchControlState(STATE_LOCKED));
        // Opens the settings screen; onResume reapplies the screen-on preference when the user
        // comes back.
        binding.btnSettings.setOnClickListener(v -> SportSettingsActivity.startActivity(this, true));
    }

    /**
     * Sets up the hold-to-stop button: a 1500 ms progress animation runs while pressed, and only
     * an animation that ends without being cancelled counts as a stop request.
     */
    private void addStopProgressListener() {
        binding.btnStop.setCenterIcon(R.drawable.ic_sports_stop);
        binding.btnStop.setPressedScaleFactor(1.2f);
        binding.btnStop.setProgressColor(getColor(R.color.orange), getColor(R.color.light_orange));
        binding.btnStop.setProgressDuration(1500);
        binding.btnStop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                // Reset at each start so a cancel from an earlier press does not block this one.
                isStopProgressCancel = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                super.onAnimationCancel(animation);
                // A released press cancels the animation; cancel is followed by onAnimationEnd, so
                // this flag tells the end handler to do nothing.
                isStopProgressCancel = true;
                ToastUtils.show(getString(R.string.sport_mode_185));
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                if (!isStopProgressCancel) {
                    // Returns the button to its idle look before any dialog or stop command.
                    binding.btnStop.resumeOrigin();
                    // Too-short sessions are not saved directly: cycling needs at least 60 seconds
                    // of active time, other sports at least 200 m of reported distance; e.g. a 150
                    // m walk shows the distance prompt.
                    if (isCyclingSport() && getCurrentSportDurationSeconds() < 60) {
                        showCheckDialog(getString(R.string.ai_ring_sport_time_too_short));
                    } else if (!isCyclingSport() && currentDistance < MIN_SAVE_DISTANCE_METERS) {
                        showCheckDialog(getString(R.string.sport_mode_34));
                    } else {
                        requestSportStop(true);
                    }
                }
            }
        });
    }

    /**
     * Registers an enabled callback with an empty body, so the back gesture does nothing; leaving
     * during a session goes through stop or a session-ending event.
     */
    private void interceptBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    /**
     * Hides the controls, then shows 3, 2 and 1 one second apart; the fourth tick, about three
     * seconds after the first, reveals the data panel and sends the start command.
     */
    private void startCountdown() {
        binding.countdownOverlay.setVisibility(View.VISIBLE);
        binding.llControlRunning.setVisibility(View.GONE);
        binding.flLockScreen.setVisibility(View.GONE);
        binding.ivCountdown.setImageResource(R.drawable.ic_sport_count_3);
        // A one-element array lets the anonymous Runnable change the count it captured.
        final int[] count = {3};
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                if (count[0] > 0) {
                    playCountdownAnimation(count[0]);
                    count[0]--;
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    binding.countdownOverlay.setVisibility(View.GONE);
                    binding.layoutSportData.setVisibility(View.VISIBLE);
                    switchControlState(STATE_RUNNING);
                    requestSportStart();
                }
            }
        });
    }

    private void playCountdownAnimation(int count) {
        int imageRes;
        switch (count) {
            case 3:
                imageRes = R.drawable.ic_sport_count_3;
                break;
            case 2:
                imageRes = R.drawable.ic_sport_count_2;
                break;
            case 1:
                imageRes = R.drawable.ic_sport_count_1;
                break;
            default:
                return;
        }
        binding.ivCountdown.setImageResource(imageRes);
        // Shrinks from 1.5x to normal size around the image centre over 300 ms; fillAfter keeps
        // the final scale after it ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        binding.ivCountdown.startAnimation(scaleAnimation);
    }

    /**
     * Ignored while a start is pending or a session already runs; a disconnected ring closes the
     * screen, as there is nothing to track.
     */
    private void requestSportStart() {
        if (isStartCommandPending || isRunning) {
            return;
        }
        if (!ensureRingConnected()) {
            finish();
            return;
        }
        isStartCommandPending = true;
        // The current time in millis becomes the session id sent with this and every later
        // command.
        sportId = System.currentTimeMillis();
        ServiceSdkCommandV2.INSTANCE.sportStart(sportType, sportId, new ICallback() {
            @Override
            public void result(int r) {
                // The SDK callback is handled on the UI thread because it changes fields shared
                // with the Handler runnables and touches views.
                runOnUiThread(() -> {
                    isStartCommandPending = false;
                    LogUtil.d(TAG + " sportStart result=" + r + ", sportType=" + sportType + ", sportId=" + sportId);
                    // Only a result of 1 starts local tracking; any other value clears the id and
                    // closes the screen.
                    if (r == 1) {
                        startSportTimer();
                    } else {
                        sportId = 0;
                        ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Resets all session timing and save flags to a fresh state, then starts the one-second clock
     * and, after one interval, live data polling.
     */
    private void startSportTimer() {
        isRunning = true;
        isPaused = false;
        startTime = System.currentTimeMillis();
        pauseStartTime = 0;
        pausedDuration = 0;
        currentDistance = 0f;
        hasSyncedLiveDataTime = false;
        hasSavedSportRecord = false;
        updateTimeDisplay(0);
        timerHandler.post(timerRunnable);
        startSportLiveDataPolling();
    }

    /**
     * Sends pause only for a running, unpaused, known session with no pause already pending; local
     * state changes only after the ring answers.
     */
    private void pauseSport() {
        if (!isRunning || isPaused || isPauseCommandPending || sportId == 0) {
            return;
        }
        if (!ensureRingConnected()) {
            return;
        }
        isPauseCommandPending = true;
        ServiceSdkCommandV2.INSTANCE.sportPause(sportType, sportId, new ICallback() {
            @Override
            public void result(int r) {
                runOnUiThread(() -> {
                    isPauseCommandPending = false;
                    LogUtil.d(TAG + " sportPause result=" + r);
                    if (r == 1) {
                        applySportPaused();
                    } else if (r == 3) {
                        // A result of 3 is handled as the ring having already ended the sport, so
                        // the record is fetched and saved instead of pausing.
                        handleSportAlreadyStopped();
                    } else {
                        ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                    }
                });
            }
        });
    }

    /**
     * Mirrors pauseSport for resume, and also blocks the screen with the loading dialog until the
     * ring answers.
     */
    private void continueSport() {
        if (!isRunning || !isPaused || isResumeCommandPending || sportId == 0) {
            return;
        }
        if (!ensureRingConnected()) {
            return;
        }
        isResumeCommandPending = true;
        showLoadingDialog();
        ServiceSdkCommandV2.INSTANCE.sportResume(sportType, sportId, new ICallback() {
            @Override
            public void result(int r) {
                runOnUiThread(() -> {
                    isResumeCommandPending = false;
                    hideLoadingDialog();
                    LogUtil.d(TAG + " sportResume result=" + r);
                    if (r == 1) {
                        applySportResumed();
                    } else if (r == 3) {
                        handleSportAlreadyStopped();
                    } else {
                        ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                    }
                });
            }
        });
    }

    /**
     * Creates the dialog lazily and once; it cannot be cancelled by the user, and is not shown
     * once the activity is finishing.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Stopping both runnables freezes the clock and live data; the pause time is recorded so
     * applySportResumed can add the gap to pausedDuration.
     */
    private void applySportPaused() {
        isPaused = true;
        pauseStartTime = System.currentTimeMillis();
        timerHandler.removeCallbacks(timerRunnable);
        stopSportLiveDataPolling();
        startPauseAutoStopTimer();
        switchControlState(STATE_PAUSED);
    }

    /**
     * E.g. a pause begun at T and resumed at T+45000 adds 45000 ms to pausedDuration, so the clock
     * carries on from where it stopped.
     */
    private void applySportResumed() {
        if (pauseStartTime > 0) {
            pausedDuration += System.currentTimeMillis() - pauseStartTime;
        }
        pauseStartTime = 0;
        isPaused = false;
        stopPauseAutoStopTimer();
        switchControlState(STATE_RUNNING);
        timerHandler.post(timerRunnable);
        startSportLiveDataPolling();
    }

    private void showExitSportDialog() {
        View view = View.inflate(this, R.layout.dialog_new_msg, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvTitle.setText(R.string.ai_ring_sport_recording_continue_title);
        btnConfirm.setText(getString(R.string.sport_mode_40));
        btnCancel.setText(getString(R.string.sport_mode_39));
        tvTitle.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        btnCancel.setTextColor(getColor(2131100945));

        btnConfirm.setOnClickListener(v -> {
            dialog.dismissDialog();
            continueSport();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismissDialog();
            // 跳转到数据显示页面
            requestSportStop(true);
        });
    }

    /**
     * Shown for a too-short session: the confirm button resumes the sport, and the cancel button
     * stops it without saving a record.
     */
    private void showCheckDialog(String message) {
        View view = View.inflate(this, R.layout.dialog_new_msg, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        // The message is shown in the title view; the message view is hidden.
        tvTitle.setText(message);
        btnConfirm.setText(getString(R.string.sport_mode_40));
        btnCancel.setText(getString(R.string.sport_mode_39));
        tvTitle.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        btnCancel.setTextColor(getColor(2131100945));

        btnConfirm.setOnClickListener(v -> {
            dialog.dismissDialog();
            continueSport();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismissDialog();
            requestSportStop(true, false);
        });
    }

    /**
     * Stops and saves the record; used by the hold-to-stop button and the pause auto-stop.
     */
    private void requestSportStop(boolean finishAfterStop) {
        requestSportStop(finishAfterStop, true);
    }

    /**
     * Sends stop and waits for two callbacks: the command result and the finished SportRecord;
     * with saveRecord false the record is dropped and the screen is reset and closed.
     */
    private void requestSportStop(boolean finishAfterStop, boolean saveRecord) {
        if (isStopCommandPending) {
            return;
        }
        // With no session to stop, the screen simply closes.
        if (sportId == 0 || !isRunning) {
            finish();
            return;
        }
        if (!ensureRingConnected()) {
            finish();
            return;
        }
        isStopCommandPending = true;
        ServiceSdkCommandV2.INSTANCE.sportStop(sportType, sportId, new ICallback() {
            @Override
            public void result(int r) {
                runOnUiThread(() -> {
                    LogUtil.d(TAG + " sportStop result=" + r);
                    // On success the pending flag stays set, so later stop attempts are ignored
                    // while the record callback takes over; on failure it is cleared to allow
                    // another try.
                    if (r == 1) {
                        timerHandler.removeCallbacks(timerRunnable);
                        stopSportLiveDataPolling();
                    } else {
                        isStopCommandPending = false;
                        ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                    }
                });
            }
        }, new SportRecordCallback() {
            @Override
            public void onSportRecord(SportRecord record) {
                runOnUiThread(() -> {
                    LogUtil.d(TAG + " sportStop record=" + record);
                    // saveRecord is false only for the too-short path, where the session is ended
                    // without upload.
                    if (!saveRecord) {
                        resetSportState();
                        if (finishAfterStop) {
                            finish();
                        }
                    } else if (!saveRingSportRecord(record) && finishAfterStop) {
                        // Reached only when saving could not start, i.e. the record is null and
                        // none was saved yet; a started save instead finishes through the view
                        // model observer.
                        resetSportState();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Used when the ring reports the sport as already ended; halts local ticking and polling, then
     * asks the ring for the finished record and saves it.
     */
    private void handleSportAlreadyStopped() {
        if (isFetchingSportRecord) {
            return;
        }
        isFetchingSportRecord = true;
        timerHandler.removeCallbacks(timerRunnable);
        stopSportLiveDataPolling();
        ServiceSdkCommandV2.INSTANCE.getSportRecord(new SportRecordCallback() {
            @Override
            public void onSportRecord(SportRecord record) {
                runOnUiThread(() -> {
                    LogUtil.d(TAG + " sportAlreadyStopped record=" + record);
                    // A null record cannot be saved, so the screen is reset and closed rather than
                    // left waiting.
                    if (!saveRingSportRecord(record)) {
                        resetSportState();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Starts at most one upload per session: returns true if a save is already started or starts
     * one now, and false only for a null record when nothing was saved yet.
     */
    private boolean saveRingSportRecord(@Nullable SportRecord record) {
        if (hasSavedSportRecord) {
            return true;
        }
        if (record == null) {
            return false;
        }
        hasSavedSportRecord = true;
        sportRunViewModel.saveSportRecord(buildRingSportRecordRequest(record, sportId, startTime));
        return true;
    }

    /**
     * Builds the upload body from a ring record; static so it can be used without an activity,
     * with the local session id and start time as fallbacks.
     */
    public static UploadSportsHistoryRequest buildRingSportRecordRequest(@NonNull SportRecord record, long sportId, long startTime) {
        UploadSportsHistoryRequest request = new UploadSportsHistoryRequest();
        // The record's own id wins when positive, otherwise the local session id is used.
        long resolvedSportId = record.getSportId() > 0 ? record.getSportId() : sportId;
        long currentTime = System.currentTimeMillis();
        // Start time fallback order: the record's start time if positive, else the given
        // startTime, else the session id read as a timestamp, else the current time.
        long actualStartTimeMillis = startTime > 0 ? startTime : normalizeTimestampMillis(resolvedSportId);
        if (actualStartTimeMillis <= 0) {
            actualStartTimeMillis = currentTime;
        }
        if (record.getStartTime() > 0) {
            actualStartTimeMillis = normalizeTimestampMillis(record.getStartTime());
        }
        // Stop time is the record's end time or start plus duration seconds; e.g. no end time,
        // start S ms and duration 600 gives S + 600000.
        long actualStopTimeMillis = normalizeTimestampMillis(record.getEndTime() > 0
                ? record.getEndTime()
                : actualStartTimeMillis + record.getDuration() * 1000L);
        // The request number is the time of building, not the session id.
        request.setSportNo(currentTime);
        request.setSportType(mapRingSportTypeToH5SportsType(record.getSportType()));
        request.setStartTime(formatRecordTime(actualStartTimeMillis));
        request.setStopTime(formatRecordTime(actualStopTimeMillis));
        // Negative durations, distances, calories and cadences are sent as 0.
        request.setDuration(Math.max(record.getDuration(), 0));
        request.setDistance(safeRoundToInt(record.getDistance()));
        request.setCalorie(safeRoundToInt(record.getCalorie()));
        request.setTotalStep(safeLongToInt(record.getSteps()));
        // Each pace value prefers the record's pace and falls back to one derived from the
        // matching speed; see formatPaceOrSpeed.
        request.setAvgSpeed(formatPaceOrSpeed(record.getAvgPace(), record.getAvgSpeed()));
        request.setFastSpeed(formatPaceOrSpeed(record.getMaxPace(), record.getMaxSpeed()));
        request.setSlowSpeed(formatPaceOrSpeed(record.getMinPace(), record.getMinSpeed()));
        // Index 0 is average, 1 maximum and 2 minimum heart rate.
        int[] heartRates = buildHeartRates(record);
        request.setAvgHeartRate(heartRates[0]);
        request.setMaxHeartRate(heartRates[1]);
        request.setMinHeatRate(heartRates[2]);
        request.setAvgStepFrequency(Math.max(record.getAvgCadence(), 0));
        request.setMaxStepFrequency(Math.max(record.getMaxCadence(), 0));
        request.setMinStepFrequency(Math.max(record.getMinCadence(), 0));
        // Segments and GPS tracks are sent as empty lists.
        request.setSegments(new ArrayList<>());
        request.setHeartRateDetails(buildHeartRateDetails(record.getSportDetails()));
        request.setSpeedDetails(buildSpeedDetails(record.getSportDetails()));
        request.setStepFrequencyDetails(buildStepFrequencyDetails(record.getSportDetails()));
        request.setGpsTracks(new ArrayList<>());
        return request;
    }

    /**
     * Opens the web report page for the saved record; the JSON params carry the record id as
     * detailId and, when opened from device info, a nextPageRouterUrl, e.g. {"detailId":42}.
     */
    private void navigateToSportReport(long sportRecordId) {
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_end_success");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("detailId", sportRecordId);
        if (fromType == TYPE_FROM_DEVICE_INFO) {
            jsonObject.addProperty("nextPageRouterUrl", "/sportsActionIndex");
        }
        String jsonParams = new Gson().toJson(jsonObject);

        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("fragment_tag", 22);
        intent.putExtra("h5_route", "/");
        intent.putExtra("h5_param_data", jsonParams);
        startActivity(intent);
        // Closes this screen so it is not left under the report.
        finish();
    }

    /**
     * Keeps only samples with a positive heart rate, each paired with its elapsed time as
     * HH:MM:SS; a null list gives an empty list.
     */
    private static List<UploadSportsHistoryRequest.HeartRateDetailsBean> buildHeartRateDetails(List<SportDetail> sportDetails) {
        List<UploadSportsHistoryRequest.HeartRateDetailsBean> rates = new ArrayList<>();
        if (sportDetails == null) {
            return rates;
        }
        for (SportDetail detail : sportDetails) {
            if (detail == null || detail.getHr() <= 0) {
                continue;
            }
            rates.add(new UploadSportsHistoryRequest.HeartRateDetailsBean(detail.getHr(), formatElapsedTime(detail.getTime())));
        }
        return rates;
    }

    /**
     * Uses the record's summary rates when all three are positive; otherwise each missing one is
     * derived from the detail samples with positive heart rate.
     */
    private static int[] buildHeartRates(@NonNull SportRecord record) {
        int avgHeartRate = Math.max(record.getAvgHr(), 0);
        int maxHeartRate = Math.max(record.getMaxHr(), 0);
        int minHeartRate = Math.max(record.getMinHr(), 0);
        if (avgHeartRate > 0 && maxHeartRate > 0 && minHeartRate > 0) {
            return new int[]{avgHeartRate, maxHeartRate, minHeartRate};
        }
        List<SportDetail> sportDetails = record.getSportDetails();
        if (sportDetails == null) {
            return new int[]{avgHeartRate, maxHeartRate, minHeartRate};
        }
        int sum = 0;
        int count = 0;
        int maxFromDetails = 0;
        int minFromDetails = 0;
        for (SportDetail detail : sportDetails) {
            if (detail == null) {
                continue;
            }
            int hr = detail.getHr();
            if (hr <= 0) {
                continue;
            }
            sum += hr;
            count++;
            maxFromDetails = Math.max(maxFromDetails, hr);
            // 0 marks no minimum yet, which is safe because only positive rates reach this point.
            minFromDetails = minFromDetails == 0 ? hr : Math.min(minFromDetails, hr);
        }
        // E.g. summary average 0, max 150, min 0 and samples 100, 120, 0, 140: three samples
        // count, average 360/3 = 120, min 100, max stays 150.
        if (count > 0) {
            if (avgHeartRate == 0) {
                avgHeartRate = Math.round(sum / (float) count);
            }
            if (maxHeartRate == 0) {
                maxHeartRate = maxFromDetails;
            }
            if (minHeartRate == 0) {
                minHeartRate = minFromDetails;
            }
        }
        return new int[]{avgHeartRate, maxHeartRate, minHeartRate};
    }

    /**
     * Keeps samples with positive speed; the speed goes through formatDecimal, e.g. 2.5 becomes
     * "2_5".
     */
    private static List<UploadSportsHistoryRequest.SpeedDetailsBean> buildSpeedDetails(List<SportDetail> sportDetails) {
        List<UploadSportsHistoryRequest.SpeedDetailsBean> speeds = new ArrayList<>();
        if (sportDetails == null) {
            return speeds;
        }
        for (SportDetail detail : sportDetails) {
            if (detail == null || detail.getSpeed() <= 0) {
                continue;
            }
            speeds.add(new UploadSportsHistoryRequest.SpeedDetailsBean(formatDecimal(detail.getSpeed()), formatElapsedTime(detail.getTime())));
        }
        return speeds;
    }

    /**
     * Keeps samples with positive cadence, paired with elapsed time.
     */
    private static List<UploadSportsHistoryRequest.StepFrequencyDetailsBean> buildStepFrequencyDetails(List<SportDetail> sportDetails) {
        List<UploadSportsHistoryRequest.StepFrequencyDetailsBean> cadences = new ArrayList<>();
        if (sportDetails == null) {
            return cadences;
        }
        for (SportDetail detail : sportDetails) {
            if (detail == null || detail.getCadence() <= 0) {
                continue;
            }
            cadences.add(new UploadSportsHistoryRequest.StepFrequencyDetailsBean(detail.getCadence(), formatElapsedTime(detail.getTime())));
        }
        return cadences;
    }

    /**
     * Returns the 1-based position in RING_SPORT_TYPE_LIST, e.g. 5 gives 1 and 9 gives 3; any type
     * not in the list gives 2.
     */
    public static int mapRingSportTypeToH5SportsType(int sportType) {
        for (int i = 0; i < RING_SPORT_TYPE_LIST.length; i++) {
            if (RING_SPORT_TYPE_LIST[i] == sportType) {
                return i + 1;
            }
        }
        return 2;
    }

    /**
     * A positive type from the intent wins; otherwise the ring type is mapped, e.g. 7 gives 5.
     */
    private int getSportsTypeListMatchType(int sportType) {
        if (extraSportType <= 0) {
            return mapRingSportTypeToH5SportsType(sportType);
        }
        return extraSportType;
    }

    /**
     * A new formatter per call with the device locale and time zone, e.g. "2000-01-02 03:04:05"
     * layout.
     */
    private static String formatRecordTime(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(timeInMillis);
    }

    /**
     * Values above 0 and below 100,000,000,000 are treated as seconds and scaled to millis, e.g.
     * 1,000,000,000 becomes 1,000,000,000,000; anything else is returned unchanged.
     */
    private static long normalizeTimestampMillis(long timestamp) {
        if (timestamp > 0 && timestamp < 100_000_000_000L) {
            return timestamp * 1000L;
        }
        return timestamp;
    }

    /**
     * Rounds to the nearest int and raises negatives to 0, e.g. 12.6 gives 13 and -3.2 gives 0.
     */
    private static int safeRoundToInt(float value) {
        return Math.max(Math.round(value), 0);
    }

    /**
     * Clamps to 0..Integer.MAX_VALUE so large step counts do not wrap when narrowed.
     */
    private static int safeLongToInt(long value) {
        if (value <= 0) {
            return 0;
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) value;
    }

    /**
     * Negative input is treated as 0; e.g. 3725 seconds gives "01:02:05".
     */
    private static String formatElapsedTime(long timeInSeconds) {
        long safeTime = Math.max(timeInSeconds, 0);
        long hour = safeTime / 3600;
        long minute = safeTime % 3600 / 60;
        long second = safeTime % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Replaces the decimal point with an underscore, e.g. 300.0 becomes "300_0".
     */
    private static String formatDecimal(double value) {
        return String.valueOf(value).replace(".", "_");
    }

    /**
     * Pace is used as is when positive; otherwise 3600 divided by speed, e.g. 12 gives 300.0 and
     * so "300_0"; with neither positive the result is "0_0".
     */
    private static String formatPaceOrSpeed(double paceSecondsPerKm, double speedKmPerHour) {
        if (paceSecondsPerKm > 0) {
            return formatDecimal(paceSecondsPerKm);
        }
        if (speedKmPerHour > 0) {
            return formatDecimal(3600.0 / speedKmPerHour);
        }
        return formatDecimal(0.0);
    }

    /**
     * Removes any queued poll first so repeated calls, such as start then resume, never run two
     * polling chains.
     */
    private void startSportLiveDataPolling() {
        if (sportId == 0) {
            return;
        }
        stopSportLiveDataPolling();
        isSportLiveDataPolling = true;
        timerHandler.postDelayed(sportLiveDataRunnable, SPORT_LIVE_DATA_INTERVAL);
    }

    /**
     * The flag also stops a poll already running from doing work, since the runnable checks it
     * first.
     */
    private void stopSportLiveDataPolling() {
        isSportLiveDataPolling = false;
        timerHandler.removeCallbacks(sportLiveDataRunnable);
    }

    /**
     * May be called off the main thread, so the update is posted to the UI thread; null samples
     * are dropped.
     */
    private void handleSportLiveData(SportLiveData sportLiveData) {
        if (sportLiveData == null) {
            return;
        }
        runOnUiThread(() -> {
            LogUtil.d(TAG + " sportLiveData=" + sportLiveData);
            // Statuses 1 and 2 update the display and name lookup, status 3 ends the session
            // through the already-stopped path, and any other status is ignored.
            if (sportLiveData.getSportStatus() == 1 || sportLiveData.getSportStatus() == 2) {
                pendingResolveSportType = getSportsTypeListMatchType(sportLiveData.getSportType());
                applySportMetaBySportType(pendingResolveSportType);
                currentDistance = Math.max(sportLiveData.getDist(), 0);
                binding.tvCalories.setText(String.valueOf(sportLiveData.getCalorie()));
                if (!isCyclingSport()) {
                    binding.tvSteps.setText(String.valueOf(sportLiveData.getStep()));
                }
                // Only the first sample of a session moves the clock; see
                // syncTimerWithFirstLiveData.
                syncTimerWithFirstLiveData(sportLiveData.getTime());
            } else if (sportLiveData.getSportStatus() == 3) {
                handleSportAlreadyStopped();
            }
        });
    }

    /**
     * Fills only the header items still marked as missing; called after the list arrives and on
     * each running live data sample, and returns at once once both are set.
     */
    private void applySportMetaBySportType(int sportType) {
        if (!needResolveSportName && !needResolveSportIcon) {
            return;
        }
        // Nothing to do until the list has loaded or for a negative type.
        if (sportType < 0 || sportsTypeList == null) {
            return;
        }
        // Uses the first entry with the matching type; if that entry lacks a name or icon, the
        // item stays marked and a later call tries again.
        for (SportsTypeResult.DataBean data : sportsTypeList) {
            if (data == null || data.getSportType() != sportType) {
                continue;
            }
            if (needResolveSportName && !TextUtils.isEmpty(data.getModuleName())) {
                binding.tvSportName.setText(data.getModuleName());
                needResolveSportName = false;
            }
            if (needResolveSportIcon && !TextUtils.isEmpty(data.getModuleIcon())) {
                Glide.with(this).load(data.getModuleIcon()).error(R.drawable.ic_sport_type_3).into(binding.ivSportType);
                needResolveSportIcon = false;
            }
            return;
        }
    }

    /**
     * Aligns the local clock with the ring's elapsed seconds once per session, which matters when
     * resuming a session the ring has been running for a while.
     */
    private void syncTimerWithFirstLiveData(long liveTimeInSeconds) {
        if (hasSyncedLiveDataTime || sportId == 0 || liveTimeInSeconds < 0) {
            return;
        }
        hasSyncedLiveDataTime = true;
        long duration = liveTimeInSeconds * 1000;
        // E.g. 90 seconds from the ring and no pause gives a start 90000 ms before now, so the
        // clock shows 01:30 and continues from there.
        startTime = System.currentTimeMillis() - duration - pausedDuration;
        updateTimeDisplay(duration);
    }

    /**
     * Returns every session field and flag to idle and removes queued ticks, polls and auto-stop,
     * so no queued work acts after a session ends; called before each exit path.
     */
    private void resetSportState() {
        timerHandler.removeCallbacks(timerRunnable);
        stopSportLiveDataPolling();
        sportId = 0;
        startTime = 0;
        pauseStartTime = 0;
        pausedDuration = 0;
        isRunning = false;
        isPaused = false;
        isStopCommandPending = false;
        isPauseCommandPending = false;
        isResumeCommandPending = false;
        isFetchingSportRecord = false;
        hasSyncedLiveDataTime = false;
        hasSavedSportRecord = false;
        stopPauseAutoStopTimer();
    }

    /**
     * Shows a toast when the ring is not connected so callers can just return or finish.
     */
    private boolean ensureRingConnected() {
        if (RingConnectionManager.isConnected()) {
            return true;
        }
        ToastUtils.showLong(getString(R.string.ai_ring_not_connected));
        return false;
    }

    /**
     * Locked shows only the slide-to-unlock bar with its handle back at the start; running shows
     * pause; paused shows stop and continue.
     */
    private void switchControlState(int state) {
        if (state == STATE_LOCKED) {
            binding.llControlRunning.setVisibility(View.GONE);
            binding.flLockScreen.setVisibility(View.VISIBLE);
            binding.ivUnlockHandle.setTranslationX(0);
            binding.tvUnlockTip.setVisibility(View.VISIBLE);
        } else {
            binding.flLockScreen.setVisibility(View.GONE);
            binding.llControlRunning.setVisibility(View.VISIBLE);
            boolean paused = state == STATE_PAUSED;
            binding.btnPause.setVisibility(paused ? View.GONE : View.VISIBLE);
            binding.btnStop.setVisibility(paused ? View.VISIBLE : View.GONE);
            binding.btnContinue.setVisibility(paused ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Cycling types are 7 and 11; these change the stop check and hide steps.
     */
    private boolean isCyclingSport() {
        return sportType == SPORT_TYPE_INDOOR_CYCLING || sportType == SPORT_TYPE_OUTDOOR_CYCLING;
    }

    /**
     * Active seconds so far, counting an ongoing pause as paused time; e.g. 600000 ms since start,
     * 60000 ms of past pauses and 30000 ms in the current pause give 510.
     */
    private long getCurrentSportDurationSeconds() {
        if (startTime <= 0) {
            return 0;
        }
        long totalPausedDuration = pausedDuration;
        if (isPaused && pauseStartTime > 0) {
            totalPausedDuration += System.currentTimeMillis() - pauseStartTime;
        }
        return Math.max((System.currentTimeMillis() - startTime - totalPausedDuration) / 1000, 0);
    }

    /**
     * Cancels any earlier auto-stop first so only one is queued.
     */
    private void startPauseAutoStopTimer() {
        stopPauseAutoStopTimer();
        timerHandler.postDelayed(pauseAutoStopRunnable, PAUSE_AUTO_STOP_TIMEOUT_MILLIS);
    }

    private void stopPauseAutoStopTimer() {
        timerHandler.removeCallbacks(pauseAutoStopRunnable);
    }

    /**
     * Slides the unlock handle along its parent; releasing it past 60% of the track unlocks,
     * otherwise it springs back.
     */
    private void setupUnlockGesture() {
        binding.ivUnlockHandle.setOnTouchListener(new View.OnTouchListener() {
            // Touch start point and handle offset, kept so each move is measured from the press.
            private float startX;
            private float startTranslationX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN -> {
                        startX = event.getRawX();
                        startTranslationX = v.getTranslationX();
                        binding.tvUnlockTip.setVisibility(View.INVISIBLE);
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        float moveX = event.getRawX() - startX;
                        float target = startTranslationX + moveX;
                        // The handle is kept between 0 and parent width minus handle width, e.g.
                        // 0..400 for a 500 px parent and a 100 px handle.
                        float maxTranslation = ((View) v.getParent()).getWidth() - v.getWidth();
                        v.setTranslationX(Math.max(0, Math.min(target, maxTranslation)));
                        return true;
                    }
                    case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        float currentTranslation = v.getTranslationX();
                        int maxTranslation = ((View) v.getParent()).getWidth() - v.getWidth();
                        // In that example the release must be past 240 px; the controls then
                        // return to the paused or running layout that matches the session.
                        if (currentTranslation > maxTranslation * 0.6f) {
                            v.animate().translationX(maxTranslation).setDuration(180).withEndAction(() -> switchControlState(isPaused ? STATE_PAUSED : STATE_RUNNING)).start();
                        } else {
                            binding.tvUnlockTip.setVisibility(View.VISIBLE);
                            v.animate().translationX(0).setDuration(180).start();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hours appear only from one hour up, e.g. 125000 ms shows "02:05" and 3725000 ms shows
     * "01:02:05".
     */
    private void updateTimeDisplay(long elapsedMillis) {
        long totalSeconds = elapsedMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeString;
        if (hours > 0) {
            timeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
        binding.tvTime.setText(timeString);
    }

    /**
     * Redraws the clock every second while running and unpaused; when paused or stopped it does
     * not reschedule, and resuming posts it again.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning && !isPaused) {
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - startTime - pausedDuration;
                updateTimeDisplay(Math.max(elapsedTime, 0L));
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Requests one live data sample per interval and reschedules itself before the answer arrives,
     * so slow answers do not delay later polls.
     */
    private final Runnable sportLiveDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Any of these ends the chain without rescheduling.
            if (!isSportLiveDataPolling || !isRunning || isPaused || sportId == 0) {
                return;
            }
            ServiceSdkCommandV2.INSTANCE.getSportLiveData(sportType, sportId, new SportLiveDataCallback() {
                @Override
                public void onSportLiveData(SportLiveData data) {
                    handleSportLiveData(data);
                }
            });
            timerHandler.postDelayed(this, SPORT_LIVE_DATA_INTERVAL);
        }
    };

    /**
     * Runs after 90 minutes of pause and stops and saves the session, but only if it is still
     * paused with a known id.
     */
    private final Runnable pauseAutoStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning || !isPaused || sportId == 0) {
                return;
            }
            requestSportStop(true);
        }
    };

    /**
     * Reapplies the screen-on preference, which may have changed in the settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshRunSettings();
    }

    @Override
    protected void onDestroy() {
        // Clears all queued ticks, polls and auto-stop, and any pending countdown, so none run
        // against a destroyed activity.
        timerHandler.removeCallbacksAndMessages(null);
        countdownHandler.removeCallbacksAndMessages(null);
        hideLoadingDialog();
        // Removes the keep-screen-on flag from the window as the screen closes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
