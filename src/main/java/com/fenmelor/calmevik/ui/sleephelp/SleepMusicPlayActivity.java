/*
 * Plays a list of sleep music tracks with ExoPlayer after a short on-screen countdown, draws a
 * simulated sleep-score line chart, and reports play records through the view model. Intent extras
 * supply the list, start index and entry flags; initData pushes them into the view model, and the
 * observers turn index changes into player seeks and track changes into screen updates. Two RxJava
 * interval jobs share state with the player callbacks: the one-second job counts playing seconds
 * and runs the timed stop, and the two-second job feeds the chart. Track ends arrive through
 * onPositionDiscontinuity, which either pauses and uploads or uploads and picks the next track.
 * Leaving goes through exitPage, which asks for confirmation until isFinishPlay is set; a
 * successful upload opens the end page and finishes this one.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.FragmentSleepMusicplayBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomMusicListDialog;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepMusicRecordRequest;
import com.fenmelor.calmevik.ui.sleephelp.util.AnimationUtils;
import com.fenmelor.calmevik.ui.sleephelp.util.OnPickerStringListener;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepMusicPlayVM;
import com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartView;
import com.fenmelor.calmevik.util.PickerUtil;
import com.fenmelor.calmevik.widget.SleepTimePickerCustom;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Registered as an AnalyticsListener on its own player, so playing-state changes and position
 * jumps are delivered straight to the overrides below.
 */
public class SleepMusicPlayActivity extends BaseActivity implements AnalyticsListener {
    private FragmentSleepMusicplayBinding binding;
    private SleepMusicPlayVM mPlayVM;
    private ExoPlayer player;
    private AnimationDrawable waveAnimationDrawable;
    /**
     * Score last drawn by the chart job: 27..33 after a touch, otherwise 20..29, 50..59 or 70..79
     * depending on playback progress.
     */
    private int currentPoint;
    private CountDownTimer countDownTimer;
    /**
     * True while a finger is down on the chart's scroll view; it stops the chart job from
     * scrolling to the newest point.
     */
    private boolean isTouchScrollView;
    private OptionsPickerView<String> timePickerView;
    /**
     * Seconds left before the timed stop. The one-second job lowers it only on ticks where the
     * view model reports playing.
     */
    private int timedShutdownTime = 0;
    /**
     * Enables the timed stop. It is set from the pickers and cleared by a cancel or by choosing a
     * repeat mode.
     */
    private volatile boolean timedShutdownSwitch = false;
    private BottomMusicListDialog mDialog;
    /**
     * Defaults to true when the "is_loop" extra is absent. When false, the end of a track pauses
     * playback and uploads with exit instead of moving on.
     */
    private boolean mIsLoop = true;
    private int mIndex;
    private AudioFocusManager mAudioFocusManager;
    WeightMusicService musicService = null;
    private boolean isBind = false;
    /**
     * Counted by the one-second job only while playing, and reset after each looped track. A value
     * of 0 makes uploadRecords skip the report.
     */
    private volatile int totalPlayTime = 0;//单位(秒)
    /**
     * Set by any touch on the page; the next chart tick then uses the 27..33 range instead of the
     * progress band.
     */
    private boolean needChangeValue;
    Random random = new Random();
    private SleepPlayMusicBean music;
    private List<String> mMusicUrlList;
    private Disposable mUpdateTimeDisposable, mUpdateChartDisposable;
    /**
     * Values 0..2 choose a repeat count (see setRePlayCount); 3..6 choose a timed stop of 15 min,
     * 30 min, 1 h or 1 h 30 min.
     */
    private int cutDownMode = 2;//默认停⽌播放
    /**
     * Number of plays allowed in plan mode, set to 3 - mode: mode 0 gives 3, mode 1 gives 2, mode
     * 2 gives 1.
     */
    private int rePlayCount = 1;//循环播放次数
    /**
     * Incremented at each track end in plan mode; playback stops once it exceeds rePlayCount.
     */
    private int currentRePlay = 1;

    private boolean isVipPlan = false;//用户是否购买vip，默认没有购买
    private boolean isPlanMusic = false;//判断是否是从计划页面入口进入
    /**
     * Sent as the full-play flag in uploads. Once it is true, exitPage uploads and leaves without
     * the confirmation dialog.
     */
    private boolean isFinishPlay = false;
    /**
     * Timestamps formatted as "yyyy-MM-dd HH:mm:ss". The moxib pair bounds one track's record; the
     * page pair is passed to the end page.
     */
    private String startMoxibTime, endMoxibTime, pageStartTime, pageEndTime;
    private ArrayList<SleepPlayMusicBean> musicList;

    /**
     * Entry used with plan and VIP flags. No "is_loop" extra is written, so the page loops. The
     * list is copied into an ArrayList because the parcelable extra needs that type.
     */
    public static void startSleepMusicPlayAtc(Context context, int index, List<SleepPlayMusicBean> musicList, boolean isVipPlan, boolean isPlanMusic) {
        Intent intent = new Intent(context, SleepMusicPlayActivity.class);
        intent.putExtra("index", index);
        intent.putParcelableArrayListExtra("music_list", new ArrayList<>(musicList));
        intent.putExtra("isVipPlan", isVipPlan);
        intent.putExtra("isPlanMusic", isPlanMusic);
        context.startActivity(intent);
    }


    /**
     * Entry that sets looping explicitly; isVipPlan and isPlanMusic read back as false.
     */
    public static void startSleepMusicPlayAtc(Context context, int index, boolean isLoop, List<SleepPlayMusicBean> musicList) {
        Intent intent = new Intent(context, SleepMusicPlayActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("is_loop", isLoop);
        intent.putParcelableArrayListExtra("music_list", new ArrayList<>(musicList));
        context.startActivity(intent);
    }

    /**
     * Exit confirmation dialog, built on first use and then shown again as-is.
     */
    CommonDialog tipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSleepMusicplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData runs first so that the view model holds the list and index before initView
        // registers observers on them.
        initData();
        initView();

        // Hands the binding to the base class field as well.
        mBinding = binding;
        // Focus manager is created after initView, but it is first used when playback starts from
        // a later countdown tick, so it exists by then.
        mAudioFocusManager = new AudioFocusManager(getApplicationContext());
        mAudioFocusManager.setOnAudioFocusChangeListener(audioFocusChangeListener);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent bars with light status-bar icons, content not drawn under the bars.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).fullScreen(false).init();
    }

    private void initData() {
        mPlayVM = new ViewModelProvider(this).get(SleepMusicPlayVM.class);
        Intent intent = getIntent();
        // Reads the extras written by either start method; absent ones fall back to loop on, index
        // 0 and both flags false.
        mIsLoop = intent.getBooleanExtra("is_loop", true);
        mIndex = intent.getIntExtra("index", 0);
        musicList = intent.getParcelableArrayListExtra("music_list");
        isVipPlan = intent.getBooleanExtra("isVipPlan", false);
        isPlanMusic = intent.getBooleanExtra("isPlanMusic", false);
        // With no list, mMusicUrlList stays null and initPlayMusicList later shows a toast and
        // finishes the page.
        if (musicList != null) {
            // URLs keep the list order, so a player media item index equals the position in
            // musicList and in the view model's list.
            mMusicUrlList = musicList.stream().map(SleepPlayMusicBean::getAudioUrl).collect(Collectors.toList());
            mPlayVM.musicPlayList.setValue(musicList);
            mPlayVM.musicPlayCurrentIndex.setValue(mIndex);
        }
    }

    private void initView() {
        // initExoPlayer must run before initObserver because the index observer seeks the player.
        initWave();
        initExoPlayer();
        initLineChart();
        initCountDownTime();
        initListener();
        initSeekBarListener();
        initObserver();
        initPlanUi();
    }

    private void initPlanUi() {
        // Plan entry keeps the view model's play mode and shows the repeat icon; the other entry
        // forces mode 0, which playNextSong treats as sequential with wrap-around.
        if (isPlanMusic) {
            //来⾃计划⻚⾯
            binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset1);
        } else {
            //来⾃点播⻚⾯，默认顺序播放
            mPlayVM.playMode.setValue(0);
            binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_music_timer);
        }
        LogUtil.d("test==>isVipPlan>>" + isVipPlan);
    }

    private void initObserver() {
        // Changing tracks works through this observer: playNextSong sets the index and the player
        // seeks to the start of that item. The value from initData arrives before any media items
        // exist, so initPlayMusicList seeks to mIndex again itself.
        mPlayVM.musicPlayCurrentIndex.observe(this, index -> {
            LogUtil.d("musicPlayCurrentIndex>>" + index);
            player.seekTo(index, 0);
        });
        // Keeps the current track for uploadRecords and enterSharePage and refreshes the title,
        // tip, background and chart.
        mPlayVM.getCurrentMusic().observe(this, music -> {
            LogUtil.d("currentMusic>>" + music.toString());
            this.music = music;
            nextMusicUpdateView(music);
        });

        mPlayVM.isPlaying.observe(this, aBoolean -> {
            binding.ivSwitch.setSelected(aBoolean);
        });

        // Set after a report that was sent with needExit; it leads to the end page and closes this
        // one.
        mPlayVM.isUploadSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                enterSharePage();
                finish();
            }
        });
    }

    private void initWave() {
        waveAnimationDrawable = AnimationUtils.playAnimationFromAssets(this, binding.ivWaveBg, "wave", 80);
    }

    private void nextMusicUpdateView(SleepPlayMusicBean music) {
        binding.tvMusicName.setText(music.getName());
        binding.tvTip.setText(music.getName() + " x calmevik");
        GlideUtil.loadImg(this, music.getBgImgUrl(), binding.ivMainBg);
        // Each new track starts its chart from empty.
        binding.lineChartView.resetData();
    }

    private void initExoPlayer() {
        player = new ExoPlayer.Builder(this).build();
        // With single-item repeat the player never moves on by itself; each end of the item is an
        // automatic transition back to it, and onPlayEnd decides what follows.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addAnalyticsListener(this);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);

            }
        });
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        LogUtil.d("isPlaying = " + isPlaying + "," + player.getDuration());
        mPlayVM.isPlaying.setValue(isPlaying);

    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition,
                                        Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
        LogUtil.d("onPositionDiscontinuity>>" + reason);
        // Only automatic transitions count as a finished track; seeks made by seekTo or by the
        // index observer are ignored here.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            onPlayEnd();

        }
    }

    private void initSeekBarListener() {
        binding.progressMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    // Progress is a 0..100 percentage mapped to milliseconds: progress 25 on a
                    // 240000 ms track seeks to 60000 ms.
                    seekTo(seekBar.getProgress() * player.getDuration() / 100);
                }
                LogUtil.d("onStopTrackingTouch progress>>" + seekBar.getProgress());
            }
        });
    }

    /**
     * After a seek, playback is resumed with a focus request only if the view model says it was
     * playing.
     */
    public void seekTo(long position) {
        player.seekTo(position);
        if (Boolean.TRUE.equals(mPlayVM.isPlaying.getValue())) {
            playAndRequestFocus();
        }
    }

    private void playAndRequestFocus() {
        mAudioFocusManager.requestFocus();
        player.play();
    }

    private void initListener() {
        binding.ivList.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A new dialog is built on every tap and told whether the user is VIP and whether
                // this is plan playback.
                mDialog = new BottomMusicListDialog();
                mDialog.setVipPlan(isVipPlan);
                mDialog.setPlanMusic(isPlanMusic);
                mDialog.showDialog(SleepMusicPlayActivity.this, mDialog);
            }
        });


        binding.rlCountTime.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (isPlanMusic) {
                    // Plan playback offers the combined picker: values 0..2 are repeat counts, any
                    // other value is passed on as a timed stop.
                    new SleepTimePickerCustom(SleepMusicPlayActivity.this, getString(R.string.cd_sleep_150), new SleepTimePickerCustom.PickerCallback() {
                        @Override
                        public void setDate(int data) {
                            cutDownMode = data;
                            if (cutDownMode != 0 && cutDownMode != 1 && cutDownMode != 2) {
                                setDownTimeFromDialog(cutDownMode);
                            } else {
                                setRePlayCount(cutDownMode);
                            }
                        }

                        @Override
                        public void setCancel() {
                            // Cancelling falls back to mode 2: one play, no timer, and the
                            // single-play icon.
                            cutDownMode = 2;
                            binding.tvCountLeft.setVisibility(View.GONE);
                            timedShutdownSwitch = false;
                            timedShutdownTime = 0;
                            setRePlayCount(2);
                        }
                    }).setPicketValue(cutDownMode);
                } else {
                    showCountDialog();
                }
            }
        });

        binding.ivSwitch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                playOrPause();
            }
        });

        binding.tvStepTwoContinue.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Starting early cancels the countdown so its zero tick cannot start the playlist
                // a second time.
                if (countDownTimer != null) countDownTimer.cancel();
                pageStartTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                startMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                initPlayMusicList();
                binding.flCountDown.setVisibility(View.GONE);
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                exitPage();
            }
        });

        // System back is routed through exitPage so it gets the same confirm-or-upload handling as
        // the back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitPage();
            }
        });

    }

    /**
     * Switches to a repeat mode and turns off any timed stop. Example: data 0 shows the third
     * repeat icon, sets rePlayCount to 3 and restarts the count at the first play.
     */
    private void setRePlayCount(int data) {
        switch (data) {
            case 0:
                binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset3);
                break;
            case 1:
                binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset2);
                break;
            case 2:
                binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset1);
                break;
        }
        binding.tvCountLeft.setVisibility(View.GONE);
        timedShutdownSwitch = false;
        timedShutdownTime = 0;
        rePlayCount = 3 - data;
        currentRePlay = 1;
    }

    /**
     * Maps picker values 3..6 to a duration. Example: 6 gives 1 h 30 min, shows "01:30:00" and
     * stores 5400 seconds. Any other value leaves 0:00, shows a toast and keeps the previous timer
     * state.
     */
    private void setDownTimeFromDialog(int data) {
        int hour = 0;
        int min = 0;
        switch (data) {
            case 3:
                min = 15;
                break;
            case 4:
                min = 30;
                break;
            case 5:
                hour = 1;
                break;
            case 6:
                hour = 1;
                min = 30;
                break;
        }
        if (hour == 0 && min == 0) {
            ToastUtils.show(getString(R.string.cd_sleep_98));
            return;
        }
        binding.tvCountLeft.setVisibility(View.VISIBLE);
        binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_music_count_time);
        binding.tvCountLeft.setText(String.format("%02d:%02d:%02d", hour, min, 0));
        timedShutdownSwitch = true;
        timedShutdownTime = hour * 3600 + min * 60;
    }

    /**
     * 定时
     */
    private void showCountDialog() {
        // While looping, the picker offers up to 23 h 59 min. Otherwise it is limited by what is
        // left of the current track: 5400 s remaining gives hours 1 and mins 90, because mins
        // counts total minutes.
        int hours = 23;
        int mins = 59;
        if (!mIsLoop) {
            long remainingSeconds = (player.getDuration() - player.getCurrentPosition()) / 1000;
            hours = (int) (remainingSeconds / 3600);
            mins = (int) (remainingSeconds / 60);
        }
        // An existing picker is reused, and its columns are rebuilt so that they match the current
        // limits.
        if (timePickerView != null) {
            ArrayList<String> hourDatas = new ArrayList<>();
            for (int i = 0; i <= hours; i++) {
                hourDatas.add(i + getString(R.string.cd_sleep_24));
            }
            ArrayList<String> minDatas = new ArrayList<>();
            for (int i = 0; i <= mins; i++) {
                minDatas.add(i + getString(R.string.cd_sleep_25));
            }
            timePickerView.setNPicker(hourDatas, minDatas, null);
            timePickerView.show();
            return;
        }

        timePickerView = PickerUtil.initCountDownHours(this, hours, mins, new OnPickerStringListener() {
            @Override
            public void onConfirm() {
                timePickerView.returnData();
                timePickerView.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel clears the timed stop and restores the timer icon.
                binding.tvCountLeft.setVisibility(View.GONE);
                binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_music_timer);
                timedShutdownSwitch = false;
                timedShutdownTime = 0;
                timePickerView.dismiss();
            }

            @Override
            public void onStringSelect(String time) {
                if (time != null) {
                    try {
                        // The unit strings are removed and the rest is split on "-": for example
                        // "1-30" becomes hour 1 and min 30, which is 5400 seconds. A part that is
                        // not a number or is missing is caught below and shown as a toast.
                        String[] split = time.replace(getString(R.string.cd_sleep_24), "").replace(getString(R.string.cd_sleep_25), "").split("-");

                        int hour = Integer.parseInt(split[0]);
                        int min = Integer.parseInt(split[1]);
                        // A zero duration is refused, and any timer already running is left as it
                        // was.
                        if (hour == 0 && min == 0) {
                            ToastUtils.show(getString(R.string.cd_sleep_98));
                            return;
                        }
                        binding.tvCountLeft.setVisibility(View.VISIBLE);
                        binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_music_count_time);
                        binding.tvCountLeft.setText(String.format("%02d:%02d:%02d", hour, min, 0));
                        timedShutdownSwitch = true;
                        timedShutdownTime = hour * 3600 + min * 60;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.cd_sleep_98));
                    }
                }
            }
        });
    }

    public void exitPage() {
        // Before a full play the user must confirm; after it, the current record is uploaded and
        // the page leaves.
        if (!isFinishPlay) {
            showTipsDialog();
        } else {
            uploadRecords(music, true);
        }
    }

    /**
     * Called on every automatic end of the repeating item. Non-loop playback stops here and
     * uploads with exit; loop playback uploads this track's record and moves on.
     */
    private void onPlayEnd() {
        isFinishPlay = true;
        binding.lineChartView.resetData();
        if (!mIsLoop) {
            player.pause();
            uploadRecords(music, true);
        } else {
            // Plan playback counts plays. Example mode 0: the limit is 3; after the first end
            // currentRePlay is 2, point minus it is 1 and the second repeat icon is shown; after
            // the second end it is 3 and the icon becomes the first; after the third end 4 > 3, so
            // playback pauses and exits.
            if (isPlanMusic) {
                currentRePlay++;
                if (cutDownMode <= 2) {
                    int point = 3;
                    switch (cutDownMode) {
                        case 0:
                            point = 3;
                            break;
                        case 1:
                            point = 2;
                            break;
                        case 2:
                            point = 1;
                            break;
                    }
                    switch (point - currentRePlay) {
                        case 0:
                            binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset1);
                            break;
                        case 1:
                            binding.ivTitleRight2.setImageResource(R.drawable.ic_sleep_reset2);
                            break;
                        default:
                            break;
                    }
                }
                // Only repeat modes stop here; timed modes (3..6) keep looping until the
                // one-second job's timer reaches zero.
                if (cutDownMode <= 2 && currentRePlay > rePlayCount) {
                    isFinishPlay = true;
                    pause();
                    exitPage();
                    return;
                }
            }
            // The finished track's record is sent without leaving, then the counter and start time
            // are reset so the next record covers only the next track.
            uploadRecords(music, false);
            totalPlayTime = 0;
            startMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            playNextSong();
        }
    }


    private void initCountDownTime() {
        binding.flCountDown.setVisibility(View.VISIBLE);
        // Countdown of 4000 ms in 1000 ms steps. Playback starts from the tick whose whole-second
        // remainder is 0, not from onFinish; earlier ticks show the remaining seconds with a scale
        // animation.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long value = millisUntilFinished / 1000;
                if (value == 0) {
                    pageStartTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    startMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    // If starting playback throws, the user is sent to the end page instead.
                    try {
                        initPlayMusicList();
                        binding.flCountDown.setVisibility(View.GONE);
                        binding.rlCountTime.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        enterSharePage();
                    }
                } else {
                    binding.tvCountDown.setText(String.valueOf(value));
                    scale(binding.tvCountDown);
                }
            }

            @Override
            public void onFinish() {
                // Playback was already started from a tick, so finishing only cancels the timer.
                cancel();
            }
        };
        countDownTimer.start();
    }

    public void scale(View view) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        view.startAnimation(animation);
    }

    private void initLineChart() {
        // Both the ruler and the chart use a 0..100 range with steps of 20, so their grid lines
        // match.
        binding.lineTable.setRulerYSpace(20);
        binding.lineTable.setMaxAndMin(100, 0);
        binding.lineChartView.setMaxAndMin(100, 0);
        binding.lineChartView.setRulerYSpace(20);//每等分的步长
        //监听横向滑动布局
        binding.horizontalScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                //触摸屏幕的事件
                case MotionEvent.ACTION_DOWN:
                    isTouchScrollView = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isTouchScrollView = false;
                    break;
            }
            // Returns false so the scroll view still handles the touch; the listener only records
            // whether a finger is down.
            return false;
        });

    }

    private void pause() {
        // A failure while pausing sends the user to the end page.
        try {
            player.pause();
            mPlayVM.isPlaying.setValue(false);
        } catch (Exception e) {
            e.printStackTrace();
            enterSharePage();
        }
    }

    private void playOrPause() {
        try {
            // A missing value counts as not playing, so the first tap starts playback.
            final boolean playing = mPlayVM.isPlaying.getValue() != null && mPlayVM.isPlaying.getValue();
            if (playing) {
                player.pause();
            } else {
                playAndRequestFocus();
            }
            // The flag is flipped at once instead of waiting for onIsPlayingChanged, so the button
            // and the counters react immediately.
            mPlayVM.isPlaying.setValue(!playing);
        } catch (Exception e) {
            e.printStackTrace();
            enterSharePage();
        }
    }


    /**
     * Starts the session: checks the list, starts both interval jobs and the service, rebuilds the
     * playlist from the URLs, then plays from mIndex. An empty or missing list shows a toast and
     * closes the page.
     */
    private void initPlayMusicList() {
        if (mMusicUrlList == null || mMusicUrlList.isEmpty()) {
            ToastUtils.show(getString(R.string.cd_sleep_99));
            finish();
            return;
        }
        startTimerJob();
        startDrawLineJob();
        bindService();
        // Stopping and clearing first means a repeated call replaces the playlist instead of
        // adding to it.
        player.stop();
        player.clearMediaItems();
        List<MediaItem> mediaItems = new ArrayList<>();
        for (int i = 0; i < mMusicUrlList.size(); i++) {
            mediaItems.add(MediaItem.fromUri(mMusicUrlList.get(i)));
        }
        player.addMediaItems(mediaItems);
        player.prepare();
        playAndRequestFocus();
        // Seeks after play() so playback starts at the chosen track instead of the first one.
        player.seekTo(mIndex, 0);
        mPlayVM.isPlaying.setValue(true);
        binding.progressMusic.setProgress(0);
    }

    private void startTimerJob() {
        // Any earlier ticker is disposed so that a repeated start cannot count seconds twice.
        if (mUpdateTimeDisposable != null && !mUpdateTimeDisposable.isDisposed()) {
            mUpdateTimeDisposable.dispose();
        }
        // Emits at once and then every second, handled on the main thread because it touches views
        // and the player.
        mUpdateTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Guarded because the duration is not positive before the media is loaded.
                    // Example: 60000 ms into a 240000 ms track shows 25 percent.
                    if (player.getDuration() > 0) {
                        if (player.getCurrentPosition() <= player.getDuration()) {
                            binding.tvMusicLeftTime.setText(formatDuration(player.getCurrentPosition()) + "/" + formatDuration(player.getDuration()));
                        }
                        binding.progressMusic.setProgress((int) (player.getCurrentPosition() * 100 / player.getDuration()));
                    }
                    // Ticks while paused stop here, so neither the play time nor the timed stop
                    // advances during a pause.
                    if (Boolean.TRUE.equals(mPlayVM.isPlaying.getValue())) {
                        totalPlayTime += 1;
                    } else {
                        return;
                    }
                    // Example: a 15 min timer holds 900 seconds; after 900 playing ticks it
                    // reaches 0, the play is marked full, paused, and exitPage uploads and leaves.
                    if (timedShutdownSwitch) {
                        timedShutdownTime--;
                        if (timedShutdownTime <= 0) {
                            isFinishPlay = true;
                            pause();
                            exitPage();
                            return;
                        } else {
                            binding.tvCountLeft.setText(formatDurationS(timedShutdownTime));
                        }
                    }
                    binding.lineChartView.setStepSpace(AppUtil.dp2px(SleepMusicPlayActivity.this, 4));
                });
        register(mUpdateTimeDisposable);

    }

    private void startDrawLineJob() {
        // Adds a chart point every two seconds, starting at once.
        mUpdateChartDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Only an explicit false skips a tick; a missing value still draws.
                    if (Boolean.FALSE.equals(mPlayVM.isPlaying.getValue())) {
                        return;
                    }
                    if (needChangeValue) {
                        currentPoint = random.nextInt(7) + (27);
                        needChangeValue = false;
                    } else {
                        // Progress bands: under a third gives 20..29, under two thirds 50..59, the
                        // rest 70..79.
                        double rate = (player.getCurrentPosition() * 1.0 / player.getDuration());
                        if (rate >= 0 && rate < 0.33) {
                            currentPoint = random.nextInt(10) + 20;
                        } else if (rate >= 0.33 && rate < 0.66) {
                            currentPoint = random.nextInt(10) + 50;
                        } else {
                            currentPoint = random.nextInt(10) + 70;
                        }
                    }
                    binding.tvSleepPoint.setText(String.valueOf(currentPoint));
                    // Label thresholds at 30, 60 and 80: the first band and touch values below 30
                    // get the first label, touch values of 30 and above and the middle band get
                    // the second, and the last band gets the third.
                    if (currentPoint >= 0 && currentPoint < 30) {
                        binding.tvMusicState.setText(getString(R.string.cd_sleep_76));
                    } else if (currentPoint >= 30 && currentPoint < 60) {
                        binding.tvMusicState.setText(getString(R.string.cd_sleep_80));
                    } else if (currentPoint >= 60 && currentPoint < 80) {
                        binding.tvMusicState.setText(getString(R.string.cd_sleep_81));
                    } else {
                        binding.tvMusicState.setText(getString(R.string.cd_sleep_82));
                    }
                    binding.lineChartView.addData(new DidoLineChartView.Data(currentPoint));
                    if (!isTouchScrollView) {
                        // Posted so that the scroll runs after the new point has been laid out.
                        binding.horizontalScrollView.post(() -> binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT));
                    }
                });
        register(mUpdateChartDisposable);
    }

    private AudioFocusManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        // Only a permanent focus loss pauses; onIsPlayingChanged then updates the view model.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && player.isPlaying()) {
            player.pause();
        }
    };


    /**
     * Picks the next index from the play mode: 0 goes in order and wraps (index 2 of 3 goes to 0);
     * 1 goes in order only for plan playback with a timed stop and VIP, and otherwise keeps the
     * same track; any other mode picks a random track.
     */
    private void playNextSong() {
        int currentMediaItemIndex = player.getCurrentMediaItemIndex();
        int mode = mPlayVM.playMode.getValue();
        if (mode == 0) {
            currentMediaItemIndex++;
            if (currentMediaItemIndex >= musicList.size()) currentMediaItemIndex = 0;
        } else if (mode == 1) {
            if (isPlanMusic) {
                //计划音乐：购买了vip且选择定时关闭时顺序播放，否则单曲循环
                if (cutDownMode > 2 && isVipPlan) {
                    currentMediaItemIndex++;
                    if (currentMediaItemIndex >= musicList.size()) currentMediaItemIndex = 0;
                    LogUtil.d("test====>睡眠逻辑（mode == 1）：顺序播放 cutDownMode:" + cutDownMode + " isVipPlan:" + isVipPlan);
                } else {
                    LogUtil.d("test====>睡眠逻辑（mode == 1）：单曲循环 cutDownMode:" + cutDownMode + " isVipPlan:" + isVipPlan);
                }
            }
        } else {
            currentMediaItemIndex = random.nextInt(musicList.size());
        }
        LogUtil.d("下一曲>>" + currentMediaItemIndex);
        playSongIndex(currentMediaItemIndex);
    }


    /**
     * Indexes past the end are ignored. Setting the same index still notifies the observer, which
     * seeks to the start of that track.
     */
    private void playSongIndex(int index) {
        if (index >= musicList.size()) {
            return;
        } else {
            mPlayVM.musicPlayCurrentIndex.setValue(index);
        }
    }


    public void uploadRecords(SleepPlayMusicBean music, boolean needExit) {
        // With no counted playing seconds nothing is reported, and when needExit is true the page
        // is closed directly.
        if (totalPlayTime == 0) {
            if (needExit) finish();
            return;
        }
        //记录当前播放
        endMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Wall-clock seconds since the record began, capped at the counted playing seconds: 600 s
        // elapsed with 540 counted reports 540.
        long playTime = DateUtil.secondDifference(startMoxibTime, endMoxibTime);
        SleepMusicRecordRequest request = new SleepMusicRecordRequest();
        request.setMusicId(music.getId());
        request.setPlayTime(playTime > totalPlayTime ? totalPlayTime : playTime);
        request.setIsFullPlay(isFinishPlay ? 1 : 0);
        request.setStartTime(startMoxibTime);
        request.setEndTime(endMoxibTime);
        LogUtil.d("上传播放记录>>" + request);
        // The view model sends the report; with needExit set, its success flag closes the page
        // through the observer.
        mPlayVM.reportPlayMusicTime(request, needExit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chart redraws on new data only while the page is in the foreground.
        binding.lineChartView.setAddDataInvalidate(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.lineChartView.setAddDataInvalidate(false);
    }

    private void enterSharePage() {
        pageEndTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The end page receives the page start and end times and the current track's background
        // image.
        SleepMusicPlayEndActivity.startSleepMusicPlayEndAtc(this, pageStartTime, pageEndTime, music.getBgImgUrl(), -1);
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Holds the running service. A disconnect clears the bound flag so that a later
            // bindService can bind again.
            musicService = ((WeightMusicService.MusicBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            musicService = null;
            isBind = false;
        }
    };

    private void bindService() {
        // Skips a service that is already running or bound. Otherwise it is started in the
        // foreground first and then bound.
        if (ServiceUtils.isServiceRunning(WeightMusicService.class)) return;
        if (isBind) {
            return;
        }
        Intent intent = new Intent(SleepMusicPlayActivity.this, WeightMusicService.class);
        startForegroundService(intent);
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unBindService() {
        KLog.d(TAG, "unBindService = " + isBind);
        // Unbinds only when the bind succeeded, then stops the service whether it was bound or
        // not.
        if (isBind) {
            unbindService(mServiceConnection);
        }
        stopService(new Intent(this, WeightMusicService.class));
    }

    private void showTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.showDialog();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_tips_show, null);
        tipsDialog = new CommonDialog(this, view);
        tipsDialog.setGravity(Gravity.CENTER);
        tipsDialog.showDialog();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.cd_sleep_78));
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setText(getString(R.string.cd_sleep_79));
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_agree.setText(getString(R.string.cd_main_53));
        // Cancel only hides the dialog; playback continues.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                tipsDialog.dismissDialog();
            }
        });
        tv_agree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Agreeing marks the play as full, so the second exitPage call uploads and leaves
                // instead of reopening this dialog.
                tipsDialog.dismissDialog();
                isFinishPlay = true;
                exitPage();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and service before the focus listener is dropped.
        release();
        mAudioFocusManager.setOnAudioFocusChangeListener(null);
    }

    private void release() {
        // Dialogs, the picker and the countdown are closed first so that none of them call into
        // the activity after it is destroyed.
        if (tipsDialog != null) tipsDialog.dismissDialog();
        if (timePickerView != null) timePickerView.dismiss();
        if (countDownTimer != null) countDownTimer.cancel();
        unBindService();
        // The listener is removed before release so the player's final state changes do not reach
        // this activity.
        player.removeAnalyticsListener(this);
        player.pause();
        player.stop();
        player.release();
        waveAnimationDrawable.stop();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere on the page is seen here before dispatch, and it marks the next
        // chart point for the touch range.
        needChangeValue = true;
        return super.dispatchTouchEvent(ev);
    }

    private String formatDuration(long mill) {
        // Minutes are not wrapped: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
        return String.format("%02d:%02d", (mill / 1000) / 60, (mill / 1000) % 60);
    }

    private String formatDurationS(int second) {
        // Hours wrap at 24: 5400 seconds gives "01:30:00".
        return String.format("%02d:%02d:%02d", second / 3600 % 24, second / 60 % 60, second % 60);
    }


}
