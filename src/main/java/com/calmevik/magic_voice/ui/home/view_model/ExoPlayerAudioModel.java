/*
 * Wraps one ExoPlayer for a single audio source and mirrors its state into LiveData fields that a
 * view can bind to: the playing flag, the raw playback state, position and duration in
 * milliseconds, and both as HH:mm:ss text. initExoPlayer must run first, because it creates the
 * player, the progress handler and the audio focus manager that the other methods use. play loads
 * a path paused; playAudio and playOrPause start it, reloading the stored path when the player is
 * not ready; pause, seekTo and stop act on the loaded item. While running, MyHandler ticks once
 * per second and calls initDuration, which fills in the duration once and refreshes the position
 * on every call.
 */
package com.calmevik.magic_voice.ui.home.view_model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

public class ExoPlayerAudioModel extends BaseViewModel implements AnalyticsListener {
    private ExoPlayer player;

    /**
     * Becomes true only through onIsPlayingChanged; play, pause and stop also set it to false
     * directly.
     */
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    /**
     * Position and duration in milliseconds, narrowed to int for a progress bar.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<Integer> maxProgress = new MutableLiveData<>();
    public MutableLiveData<String> currentProgressTxt = new MutableLiveData<>("00:00:00");
    public MutableLiveData<String> maxProgressTxt = new MutableLiveData<>("00:00:00");

    /**
     * Raw Player.STATE_* value, written by the listener registered in initExoPlayer together with
     * the optional OnPlaybackState callback.
     */
    public MutableLiveData<Integer> mPlaybackState = new MutableLiveData<>();

    private String musicUrl;
    /**
     * Cached duration; zero or below means not yet known, which makes initDuration ask the player
     * again.
     */
    private long mDuration;

    private MyHandler myHandler;
    // 更新时间
    public static final int SEND_UPDATE_MESSAGE = 1;

    private AudioFocusManager mAudioFocusManager; // 音频焦点管理类
    /**
     * When false, the play paths start playback without requesting audio focus.
     */
    private boolean isNeedFocus = true;

    public void setNeedFocus(boolean needFocus) {
        isNeedFocus = needFocus;
    }

    private void requestFocusIfNeed() {
        if (isNeedFocus) {
            mAudioFocusManager.requestFocus();
        }
    }

    // 播放状态监听器
    public interface OnPlaybackState {
        void onPlaybackStateChanged(int state);
    }

    private OnPlaybackState playbackStateListener;

    public void setPlaybackStateListener(OnPlaybackState listener) {
        this.playbackStateListener = listener;
    }

    private void notifyPlaybackStateChanged(int state) {
        if (playbackStateListener != null) {
            playbackStateListener.onPlaybackStateChanged(state);
        }
    }

    /**
     * Must be called before any other method. The Handler is created without a looper argument, so
     * it binds to the calling thread's looper; calling this on the main thread keeps the setValue
     * calls made from handleMessage on the main thread, where LiveData requires them.
     */
    public void initExoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addAnalyticsListener(this);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                mPlaybackState.setValue(playbackState);
                notifyPlaybackStateChanged(playbackState);
            }
        });

        myHandler = new MyHandler();
        mAudioFocusManager = new AudioFocusManager(context);
    }

    /**
     * Path of the item currently loaded; empty means none, which is why stop resets it so that the
     * next play of the same path reloads.
     */
    private String lastUrl = "";

    public void play(String filePath) {
        if (filePath == null) return;
        // Same path again: a READY player is left as it is; otherwise the displayed progress is
        // zeroed and the timers are restarted without reloading the item.
        if (!lastUrl.isEmpty() && filePath.equals(lastUrl)) {
            if (player.getPlaybackState() == ExoPlayer.STATE_READY) {

            } else {
                mDuration = 0;
                progress.setValue(0);
                maxProgress.setValue(0);
                currentProgressTxt.setValue("00:00:00");
                maxProgressTxt.setValue("00:00:00");
                // Clearing pending messages first keeps a single tick loop, since each handled
                // tick schedules the next one.
                if (null != myHandler) myHandler.removeCallbacksAndMessages(null);

                myHandler.postDelayed(this::initDuration, 300);
                //发送更新进度的消息
                myHandler.sendEmptyMessageDelayed(SEND_UPDATE_MESSAGE, 1000);
            }
            return;
        }
        requestFocusIfNeed();
        KLog.d("播放路径：" + filePath);
        this.musicUrl = filePath;
        mDuration = 0;
        MediaItem mediaItem = MediaItem.fromUri(filePath);
        player.setMediaItem(mediaItem);
        // prepare followed by pause buffers the item without starting it; playback begins only
        // through playAudio, playOrPause or seekTo.
        player.prepare();
        player.pause();
        isPlaying.setValue(false);
        lastUrl = filePath;

        //延时 300ms 后获取音频时长
        myHandler.postDelayed(this::initDuration, 300);
        //发送更新进度的消息
        myHandler.sendEmptyMessageDelayed(SEND_UPDATE_MESSAGE, 1000);
    }

    public void seekTo(long positionMs) {
        if (player != null) {

            // Seeking also starts playback, and the position is refreshed at once instead of
            // waiting for the next tick.
            player.seekTo(positionMs);
            player.play();

            initDuration();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
            isPlaying.setValue(false);
        }
    }

    /**
     * 停止播放并重置进度
     */
    public void stop() {
        if (player != null) {
            // Stopping the tick loop first means no pending tick can overwrite the zeroed progress
            // set below.
            if (null != myHandler) myHandler.removeCallbacksAndMessages(null);
            player.stop();
            player.clearMediaItems();

            mDuration = 0;
            progress.setValue(0);
            maxProgress.setValue(0);
            currentProgressTxt.setValue("00:00:00");
            maxProgressTxt.setValue("00:00:00");

            isPlaying.setValue(false);
            lastUrl = "";
        }
    }

    /**
     * 播放前准备资源
     */
    public void playAudio() {
        requestFocusIfNeed();
        //已经准备过
        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
            player.play();
        }
        //需要准备
        else {
            // Any state other than READY, such as idle after stop or ended, is rebuilt from
            // musicUrl, so play must have set it beforehand.
            player.stop();
            player.clearMediaItems();

            MediaItem mediaItem = MediaItem.fromUri(musicUrl);
            player.addMediaItem(mediaItem);
            player.prepare();
            player.play();

            progress.setValue(0);
            currentProgressTxt.setValue("00:00:00");

            myHandler.removeCallbacksAndMessages(null);
            myHandler.postDelayed(this::initDuration, 300);
            myHandler.sendEmptyMessageDelayed(SEND_UPDATE_MESSAGE, 1000);
        }
    }

    public void playOrPause() {
        // Decides from the isPlaying LiveData rather than asking the player, so it acts on the
        // last reported is-playing value.
        Boolean playVal = isPlaying.getValue();
        if (Boolean.TRUE.equals(playVal)) {
            player.pause();
        } else {
            requestFocusIfNeed();
            //已经在准备状态
            if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
                player.play();
            } else if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                // A finished item is reloaded and played from the start; idle or buffering players
                // only get a toast.
                player.stop();
                player.clearMediaItems();

                MediaItem mediaItem = MediaItem.fromUri(musicUrl);
                player.addMediaItem(mediaItem);
                player.prepare();
                player.play();

                progress.setValue(0);
                currentProgressTxt.setValue("00:00:00");
            } else {
                ToastUtils.show("播放异常");
            }

        }
    }

    /**
     * At the end of playback a final refresh shows the last position, because the tick loop
     * updates only while isPlaying is true.
     */
    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        KLog.d("playbackState = " + playbackState);
        //播放结束
        if (playbackState == Player.STATE_ENDED) {
            initDuration();
        }

    }

    /**
     * The only place that sets isPlaying to true; every is-playing change reported by the player
     * arrives here.
     */
    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean playing) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, playing);
        isPlaying.setValue(playing);
    }

    @Override
    protected void onCleared() {
        destroy();
        super.onCleared();
    }


    /**
     * Called from onCleared; detaches this analytics listener, releases the player and clears all
     * pending handler work, which ends the tick loop.
     */
    public void destroy() {
        if (player != null) {
            player.removeAnalyticsListener(this);
            player.pause();
            player.stop();
            player.release();
        }
        if (null != myHandler) myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A self-rescheduling loop: every handled message, whatever its what value, posts the next
     * SEND_UPDATE_MESSAGE one second later, so it runs until removeCallbacksAndMessages(null). The
     * position is refreshed only while the duration is known and isPlaying is true.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_UPDATE_MESSAGE) {
                if (player.getDuration() > 0 && isPlaying.getValue()) {
                    initDuration();
                }
            }

            sendEmptyMessageDelayed(SEND_UPDATE_MESSAGE, 1000);
        }
    }

    /**
     * Reads the duration only while the cached value is zero or below, clamping a negative unset
     * value to 0 so the bar maximum stays 0 until a real length arrives. The position is refreshed
     * on every call. Both values are cast to int, which holds milliseconds up to about 24.8 days.
     */
    private void initDuration() {
        if (mDuration <= 0) {
            mDuration = player.getDuration();
            KLog.d("获取音频时长" + mDuration);
            if (mDuration < 0) mDuration = 0;
            maxProgress.setValue((int) mDuration);
            // Formatting passes the UTC zone, so that, for example, a value of 3,725,000 ms is
            // rendered as 01:02:05 and is not shifted by the device's local offset.
            String maxTimeTxt = DateUtil.getDateToString(mDuration, "HH:mm:ss", "UTC");
            maxProgressTxt.setValue(maxTimeTxt);
        }
        long currentTime = player.getCurrentPosition();
        progress.setValue((int) currentTime);
        String currentTimeTxt = DateUtil.getDateToString(currentTime, "HH:mm:ss", "UTC");
        currentProgressTxt.setValue(currentTimeTxt);
    }
}
