/*
 * Plays a list of music tracks in the background with ExoPlayer, and keeps a list of track beans
 * next to the player's media items so that most methods treat an index into one as an index into
 * the other. Control calls come from bound UI code, the media session callback and queue
 * navigator, EventBus and the countdown timer. Each call moves currentTrackIndex, drives the
 * player, then publishes state to LiveData, the media session and the notification. Audio focus, a
 * partial wake lock and a Bluetooth receiver pause or resume playback as output conditions change.
 * onCreate must run before any control method, because it builds the player, session and
 * notification manager that they all use.
 */
package com.fenmelor.calmevik.newui.aiMusic.playerManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiMusicPlayerService extends Service {
    /**
     * CHANNEL_ID and NOTIFICATION_ID belong to the PlayerNotificationManager's playback-controls
     * notification; the foreground notification built in createForegroundNotification uses its own
     * channel and NOTIFICATION_ID_2.
     */
    private static final String CHANNEL_ID = "music_player_channel";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Set in onCreate and cleared at the end of onDestroy, so getInstance returns null before the
     * service is created and after it is destroyed.
     */
    private static AiMusicPlayerService instance;


    /**
     * These three values are also the whole range setPlayMode accepts (0 to 2), and
     * updateExoPlayerRepeatMode maps each one to ExoPlayer repeat and shuffle settings.
     */
    public static final int PLAY_MODE_REPEAT_ALL = 0;   // 列表循环
    public static final int PLAY_MODE_REPEAT_ONE = 1;   // 单曲循环
    public static final int PLAY_MODE_SHUFFLE = 2;      // 随机播放

    private ExoPlayer exoPlayer;
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionConnector mediaSessionConnector;
    private NotificationManager notificationManager;
    private PowerManager.WakeLock wakeLock;

    // LiveData for UI observation
    private MutableLiveData<Boolean> isPlayingLiveData = new MutableLiveData<>(false);
    /**
     * The LiveData fields are written with postValue from player callbacks and control methods.
     * Observers therefore get values on the main thread, and several posts made before delivery
     * can reach them as just the last one.
     */
    private MutableLiveData<AiMusicInfoBean> currentTrackLiveData = new MutableLiveData<>(null);
    private MutableLiveData<Long> currentPositionLiveData = new MutableLiveData<>(0L);
    private MutableLiveData<Long> durationLiveData = new MutableLiveData<>(0L);
    private MutableLiveData<Integer> currentPlayModeLiveData = new MutableLiveData<>(0);
    private MutableLiveData<Integer> currentTrackIndexLiveData = new MutableLiveData<>(0);
    private MutableLiveData<Boolean> isPreparedLiveData = new MutableLiveData<>(false);

    /**
     * The service posts its own playList object here, not a copy, so an observer holding it also
     * sees later in-place edits, such as those from updatePlayListOnly, that make no new post.
     */
    private MutableLiveData<List<AiMusicInfoBean>> currentPlayListLiveData = new MutableLiveData<>(null);

    /**
     * currentTrackIndex is the service's idea of the current bean and should lie in 0..size-1
     * while the list is non-empty. The skip methods set it, and onPositionDiscontinuity resyncs it
     * whenever the player moves on its own.
     */
    private List<AiMusicInfoBean> playList = new ArrayList<>();
    private int currentTrackIndex = 0;

    /**
     * Records where the current list came from. setPlayList replaces it, and the list overload of
     * addToPlayList refuses batches whose source differs from it.
     */
    private PlayListDataFromWhere playListDataFromWhere = PlayListDataFromWhere.RECOMMEND_SONG;

    private int playMode = PLAY_MODE_REPEAT_ALL;
    /**
     * Becomes true when the player reports STATE_READY, and setPlayList sets it back to false.
     * playOrPause uses it to choose between play() and re-seeking the current track, and
     * resumePlayback will not start without it.
     */
    private boolean isPrepared = false;

    public LiveData<Boolean> getIsPlayingLiveData() {
        return isPlayingLiveData;
    }

    public LiveData<AiMusicInfoBean> getCurrentTrackLiveData() {
        return currentTrackLiveData;
    }

    public LiveData<Long> getCurrentPositionLiveData() {
        return currentPositionLiveData;
    }

    public LiveData<Long> getDurationLiveData() {
        return durationLiveData;
    }

    public LiveData<Integer> getCurrentPlayModeLiveData() {
        return currentPlayModeLiveData;
    }

    public LiveData<Integer> getCurrentTrackIndexLiveData() {
        return currentTrackIndexLiveData;
    }

    public LiveData<Boolean> getIsPreparedLiveData() {
        return isPreparedLiveData;
    }

    public LiveData<List<AiMusicInfoBean>> getCurrentPlayListLiveData() {
        return currentPlayListLiveData;
    }

    //region 音频焦点监听
    private AudioManager audioManager;
    /**
     * Cached flag that lets requestAudioFocus return early instead of asking again. Focus loss and
     * abandonAudioFocus clear it.
     */
    private boolean hasAudioFocus = false;
    private AudioFocusRequest focusRequest;
    /**
     * Permanent and transient losses are handled alike: both clear the focus flag and pause, and a
     * later gain resumes only what they paused. A duck request lowers the volume to 0.2 until the
     * next gain sets it back to 1.0.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            // 永久性失去焦点（例如：电话、其他播放器启动）
                            handleAudioFocusLoss();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            // 暂时性失去焦点（例如：来电话、导航语音）
                            handleTransientAudioFocusLoss();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            // 暂时性失去焦点可以降低音量
                            handleDuckAudioFocus();
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            // 获得音频焦点
                            handleAudioFocusGain();
                            break;
                    }
                }
            };

    private void initializeAudioManager() {
        // requestAudioFocus dereferences this field, so onCreate calls this method before
        // initExoPlayer, whose listener can ask for focus.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Time of the last unRequestAudioFocus call. It starts at 0, so the 100 ms guard in
     * requestAudioFocus never blocks a request before that method is first used.
     */
    private long REQUEST_AUDIO_FOCUS_TIMEOUT_MILLIS=0;
    /**
     * Gives up focus and blocks new requests for 100 ms. For example, after abandoning at t=1000
     * ms a play() at t=1050 ms sees 50 < 100, gets false from requestAudioFocus, and only logs.
     */
    public void unRequestAudioFocus(){
        REQUEST_AUDIO_FOCUS_TIMEOUT_MILLIS = System.currentTimeMillis();
        abandonAudioFocus();
    }

    private boolean requestAudioFocus() {
        if ((System.currentTimeMillis() - REQUEST_AUDIO_FOCUS_TIMEOUT_MILLIS) < 100) {
            return false;
        }
        // While focus is held, this returns true without a new request, so one AudioFocusRequest
        // is built per acquisition and later reused by abandonAudioFocus.
        if (hasAudioFocus) {
            return true;
        }
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // Because delayed gain is accepted, the request can return AUDIOFOCUS_REQUEST_DELAYED.
        // That is not GRANTED, so hasAudioFocus stays false and play() does not start. If focus
        // arrives later, the listener's AUDIOFOCUS_GAIN branch runs handleAudioFocusGain.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build();
        int result = audioManager.requestAudioFocus(focusRequest);
        hasAudioFocus = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        // On an immediate grant, this path resets the volume to 1.0, undoing any earlier duck, and
        // resumes a track that was paused by a focus loss.
        if (hasAudioFocus) {
            handleAudioFocusGain();
        }
        return hasAudioFocus;
    }

    private void abandonAudioFocus() {
        // Does nothing unless focus is held. It hands back the same focusRequest object that was
        // used to request focus, which abandonAudioFocusRequest needs in order to match the
        // earlier request.
        if (!hasAudioFocus) return;

        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
        hasAudioFocus = false;
    }

    /**
     * Lets the UI retry focus after a focus-loss pause. If the retry is granted,
     * handleAudioFocusGain resumes the paused track; if no such pause happened, nothing is
     * requested.
     */
    public void checkToGetAudioFocus(){
        if (isPausedDueToFocusLoss) {
            requestAudioFocus();
        }
    }

    private void handleAudioFocusGain() {
        hasAudioFocus = true;
        // The flag is cleared after resuming, so a later gain will not restart playback that the
        // user paused on purpose.
        if (isPausedDueToFocusLoss) {
            // 重新获得焦点后自动播放
            resumePlayback();
            isPausedDueToFocusLoss = false;
        }
        if (exoPlayer != null) {
            exoPlayer.setVolume(1.0f);
        }
    }

    /**
     * A permanent loss takes the same path as a transient one, so playback also comes back when
     * focus returns, for example through checkToGetAudioFocus.
     */
    private void handleAudioFocusLoss() {
        hasAudioFocus = false;
        pausePlaybackForFocusLoss();
    }

    private void handleTransientAudioFocusLoss() {
        hasAudioFocus = false;
        pausePlaybackForFocusLoss();
    }

    private void handleDuckAudioFocus() {
        // 降低音量
        if (exoPlayer != null) {
            // Ducking only changes the volume and keeps the player running; handleAudioFocusGain
            // restores 1.0.
            exoPlayer.setVolume(0.2f);
        }
    }

    /**
     * Acts only if the player is actually playing, so the flag marks real interruptions only.
     * Unlike pause(), it keeps the wake lock and the audio focus request.
     */
    private boolean isPausedDueToFocusLoss = false;
    private void pausePlaybackForFocusLoss() {
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(false);
            isPausedDueToFocusLoss = true;
            positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
            isPlayingLiveData.postValue(false);
        }
    }

    private void resumePlayback() {
        // Needs a prepared player. Removing the runnable before posting it means only one position
        // loop ticks, even if playback was already being tracked.
        if (exoPlayer != null && !exoPlayer.isPlaying() && isPrepared) {
            exoPlayer.setPlayWhenReady(true);
            positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
            positionUpdateHandler.post(positionUpdateRunnable);
        }
    }

    //endregion

    //region 缓存机制
    private SimpleCache cache;

    private SimpleCache createSimpleCache() {
        try {
            // The cache lives in a subfolder of the app cache directory. The LRU evictor's limit
            // is 256*1024*1000 = 262,144,000 bytes. The instance is also stored in the cache field
            // so onDestroy can release it, and any failure is logged with null returned.
            File cacheDir = new File(getCacheDir(), "ai_music_exoplayer_cache");
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(256 * 1024 * 1000);
            return cache = new SimpleCache(cacheDir, evictor);
        } catch (Exception e) {
            LogUtil.e("缓存创建失败: " + e.getMessage());
            return null;
        }
    }


    //endregion

    //region ExoPlayer 初始化

    private void initExoPlayer() {
        try {
            // DefaultDataSource.Factory opens http(s), file and content URIs, which covers both
            // remote tracks and the local URIs from getFileUri. An exception anywhere in this try
            // falls back to a player built with default factories.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
            //加入缓存
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(createSimpleCache())              // 设置缓存实例
                    .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory()) // 网络数据源
                    .setCacheReadDataSourceFactory(dataSourceFactory)                 // 缓存读取
                    .setCacheWriteDataSinkFactory(null);    // 缓存写入


            // 配置 MediaSourceFactory
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

            exoPlayer = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(mediaSourceFactory).build();
        } catch (Exception e) {
            LogUtil.e("ExoPlayer 初始化失败: " + e.getMessage());
            // The fallback player still gets the same listener below, so playback callbacks work
            // on either path.
            exoPlayer = new ExoPlayer.Builder(this).build();
        }
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // ExoPlayer reaches STATE_ENDED only when its repeat mode lets playback run off
                // the end of the timeline. In that case handleTrackCompletion chooses the next
                // index itself.
                if (playbackState == Player.STATE_READY) {
                    isPrepared = true;
                    isPreparedLiveData.postValue(true);
                } else if (playbackState == Player.STATE_ENDED) {
                    handleTrackCompletion();
                }

                updatePlaybackState();
                // Counts as playing only when the player is READY with playWhenReady set. For
                // example, BUFFERING with playWhenReady true posts false.
                boolean isPlaying = playbackState == Player.STATE_READY && exoPlayer.getPlayWhenReady();
                isPlayingLiveData.postValue(isPlaying);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Every start of playback asks for focus, including starts from media buttons and
                // the notification. The result is not used to stop playback here.
                if (isPlaying) {
                    requestAudioFocus();
                }
                isPlayingLiveData.postValue(isPlaying);
            }

            @Override
            public void onPositionDiscontinuity(
                    @NonNull Player.PositionInfo oldPosition,
                    @NonNull Player.PositionInfo newPosition,
                    int reason
            ) {
                // Only automatic advances and seeks move currentTrackIndex. This keeps the service
                // index in step when ExoPlayer wraps, repeats or shuffles through its own
                // timeline.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                        || reason == Player.DISCONTINUITY_REASON_SEEK) {
                    currentTrackIndexLiveData.postValue(newPosition.mediaItemIndex);
                    currentTrackIndex = newPosition.mediaItemIndex;
                    updatePlaybackState();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
               // Connection failures, bad HTTP status and timeouts schedule a delayed re-prepare.
               // Any other error only marks the UI as not playing, and the player is left as it
               // is.
               LogUtil.e("test===>onPlayerError播放错误: " + error.getMessage() + ", 错误代码: " + error.errorCode);
                if (isNetworkError(error)) {
                    retryPlayback();
                } else {
                    // 其他错误处理
                    isPlayingLiveData.postValue(false);
                }
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                // Reads the service's currentTrackIndex, not the mediaItem argument, so the bean
                // posted and recorded is whichever index the service holds when the callback runs.
                // A failed play-record call is logged and does not stop the rest.
                if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
                    currentTrackLiveData.postValue(playList.get(currentTrackIndex));
                    try {
                        addPlayRecord(playList.get(currentTrackIndex).getId());
                    }catch (Exception e){
                        LogUtil.v(e.getMessage());
                    }

                    // When the countdown has armed isNeedPlayFinishToPause, the first transition
                    // after that pauses playback and clears the flag, so a "finish this song"
                    // timer stops at the track boundary. Otherwise any transition starts playback
                    // if it has stopped.
                    if(isNeedPlayFinishToPause){
                        pause();
                        isNeedPlayFinishToPause=false;
                    }else{
                        if(!exoPlayer.isPlaying()){
                            play();
                        }

                    }
                }
                // The index is posted even when it falls outside the list, so observers must
                // range-check it themselves.
                currentTrackIndexLiveData.postValue(currentTrackIndex);
            }
        });
    }

    // 判断是否是网络错误
    private boolean isNetworkError(PlaybackException error) {
        // 根据错误代码判断是否是网络问题
        return error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
                error.errorCode == PlaybackException.ERROR_CODE_TIMEOUT;
    }

    // 重试播放
    private void retryPlayback() {
        // 延迟3秒后重试
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main looper 3000 ms after the error. It re-prepares the current item and
            // calls play() only if the UI flag still says playing. Each network error schedules
            // its own retry, and none of these retries is kept or cancelled.
            if (exoPlayer != null) {
                try {
                    exoPlayer.prepare();
                    if (isPlayingLiveData.getValue() == Boolean.TRUE) {
                        play();
                    }
                } catch (Exception e) {
                    LogUtil.e("重试播放失败: " + e.getMessage());
                }
            }
        }, 3000);
    }

    //endregion

    //region MediaSession 上下文配置
    private void initMediaSession() {
        // The session handles hardware media buttons and transport controls and is active at once.
        // connectMediaSessionWithPlayer then wires it to the player.
        mediaSession = new MediaSessionCompat(this, "AiMusicPlayerService");
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSessionCallback());
        mediaSession.setActive(true);
    }

    private void initNotificationManager() {
        // Builds the playback-controls notification on CHANNEL_ID, with
        // MusicNotificationDescriptionAdapter supplying title, text and artwork from the service's
        // list.
        playerNotificationManager = new PlayerNotificationManager.Builder(
                this,
                NOTIFICATION_ID,
                CHANNEL_ID,
                new MusicNotificationDescriptionAdapter()

        )
                .setChannelNameResourceId(R.string.app_name)
                .setChannelDescriptionResourceId(R.string.app_name)
                .build();
        playerNotificationManager.setPlayer(exoPlayer);
        // Giving the session token links the notification to the media session, so lock-screen and
        // system controls act on the same player.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        playerNotificationManager.setSmallIcon(R.drawable.ic_calmevik_home_only_logo);

        // Controls
        playerNotificationManager.setUseNextActionInCompactView(true);
        playerNotificationManager.setUsePreviousActionInCompactView(true);
        playerNotificationManager.setUsePlayPauseActions(true);
        playerNotificationManager.setUseStopAction(false);
        playerNotificationManager.setUseFastForwardAction(false);
        playerNotificationManager.setUseRewindAction(false);

        playerNotificationManager.setUseChronometer(false);
    }

    private void connectMediaSessionWithPlayer() {
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // The skip overrides let the navigator move the player's item first, then call play() so
        // that a skip from the session or notification also starts sound.
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public void onSkipToNext(Player player) {
                super.onSkipToNext(player);
                play();

            }

            @Override
            public void onSkipToPrevious(Player player) {
                super.onSkipToPrevious(player);
                play();

            }

            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                // Indexes playList by the player's window index, so titles match only while both
                // lists hold the same order. Any index outside the list gets the fixed "unknown
                // song" and "unknown artist" labels.
                if (windowIndex >= 0 && windowIndex < playList.size()) {
                    AiMusicInfoBean aiMusicInfoBean = playList.get(windowIndex);
                    return new MediaDescriptionCompat.Builder()
                            .setTitle(aiMusicInfoBean.getTitle())
                            .setSubtitle(aiMusicInfoBean.getCreatorName())
                            .setDescription(aiMusicInfoBean.getCreatorName())
                            .setIconUri(Uri.parse(aiMusicInfoBean.getCoverUrlLarge() == null ? "" : aiMusicInfoBean.getCoverUrlLarge()))
                            .build();
                }
                return new MediaDescriptionCompat.Builder()
                        .setTitle("未知歌曲")
                        .setSubtitle("未知艺术家")
                        .build();
            }

        });
        mediaSessionConnector.setPlayer(exoPlayer);
    }


    /**
     * Forwards session commands to the service's own control methods. onSeekTo narrows the long
     * position to int, so seeks stay exact only up to Integer.MAX_VALUE milliseconds.
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            play();
        }

        @Override
        public void onPause() {
            pause();
        }

        @Override
        public void onStop() {
            stop();
        }

        @Override
        public void onSkipToNext() {
            skipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            skipToPrevious();
        }

        @Override
        public void onSeekTo(long pos) {
            seekTo((int) pos);
        }

        /**
         * Custom actions are accepted and ignored.
         */
        @Override
        public void onCustomAction(String action, Bundle extras) {
        }
    }

    /**
     * Every callback reads currentTrackIndex rather than the Player argument, and falls back to
     * placeholder text, or null for the subtext, when the index is outside the list.
     */
    private class MusicNotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
        @NonNull
        @Override
        public CharSequence getCurrentContentTitle(@NonNull Player player) {
            if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
                return playList.get(currentTrackIndex).getTitle();
            }
            return "未知歌曲";
        }

        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(@NonNull Player player) {
            // Tapping the notification opens MainActivity with CLEAR_TOP. FLAG_IMMUTABLE is
            // required for PendingIntents on recent Android versions.
            Intent intent = new Intent(AiMusicPlayerService.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return PendingIntent.getActivity(AiMusicPlayerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        @Nullable
        @Override
        public CharSequence getCurrentContentText(@NonNull Player player) {
            if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
                return playList.get(currentTrackIndex).getCreatorName();
            }
            return "未知艺术家";
        }

        @Nullable
        @Override
        public CharSequence getCurrentSubText(@NonNull Player player) {
            if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
                return playList.get(currentTrackIndex).getCreatorName();
            }
            return null;
        }

        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(@NonNull Player player, @NonNull PlayerNotificationManager.BitmapCallback callback) {
            // Returns null at once and delivers the cover later through the callback from a
            // background thread. A bean with no cover URL gets no large icon at all.
            if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
                AiMusicInfoBean aiMusicInfoBean = playList.get(currentTrackIndex);
                if (aiMusicInfoBean.getCoverUrlLarge() != null && !aiMusicInfoBean.getCoverUrlLarge().isEmpty()) {
                    loadAlbumArt(aiMusicInfoBean.getCoverUrlLarge(), callback);
                }
            }
            return null;
        }
    }

    /**
     * Each call starts its own thread and downloads the image again, because nothing is cached
     * here. Any failure, or data that cannot be decoded, sends the app image instead.
     */
    private void loadAlbumArt(String artworkUri, PlayerNotificationManager.BitmapCallback callback) {
        new Thread(() -> {
            try {
                URL url = new URL(artworkUri);
                Bitmap bitmap;
                // try-with-resources closes the stream even when decoding throws. decodeStream
                // returns null for data it cannot decode, which leads to the fallback branch.
                try (InputStream inputStream = url.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                if(bitmap!=null){
                    callback.onBitmap(bitmap);
                }else {
                    callback.onBitmap(getAppLogoBitmap());
                }


            } catch (Exception e) {
                e.printStackTrace();
                // 使用 APP LOGO 作为默认封面
                callback.onBitmap(getAppLogoBitmap());
            }
        }).start();
    }

    /**
     * Decodes a bundled drawable as the fallback cover. On failure it logs and returns null, and
     * callers pass that null on to the callback.
     */
    private Bitmap getAppLogoBitmap() {
        try {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_recommend_bg);
        } catch (Exception e) {
            LogUtil.e("加载APP LOGO失败: " + e.getMessage());
            return null;
        }
    }


    /**
     * 设置当前播放的歌曲
     */
    private void startPlayingCurrentTrack() {
        // Returns silently on an empty list or an index past the end. It seeks but never sets
        // playWhenReady, so callers that want sound call play() afterwards.
        if (playList.isEmpty()||currentTrackIndex>=playList.size()) return;

        // 切换到当前索引对应的媒体项
        LogUtil.d("test===>getCurrentMediaItemIndex:"+exoPlayer.getCurrentMediaItemIndex()+" currentTrackIndex:"+currentTrackIndex);
        // Moves to position 0 of the chosen item. When the item changes, the player's listener
        // also fires onMediaItemTransition, which posts the bean and may start playback itself.
        exoPlayer.seekTo(currentTrackIndex, 0);

        // 更新当前播放的歌曲信息
        currentTrackLiveData.postValue(playList.get(currentTrackIndex));
        currentTrackIndexLiveData.postValue(currentTrackIndex);

        // 更新通知
        if (playerNotificationManager != null) {
            playerNotificationManager.invalidate();
        }
    }
    //endregion

    private boolean isNetDisconnected() {
        // Only the first entry decides whether the list is local. A local first track reports
        // "connected" without checking the network, so a mixed list is judged by index 0 alone.
        if (!playList.isEmpty() && isLocalFile(playList.get(0).getFileUrl())) {
            return false;
        }
        if (AppUtil.isNetDisconnected()) {
            showNetErrorTip();
            LogUtil.e("APP当前无网络-音频播放器方法不可调用");
        }
        // Shared guard for seeking, skipping, mode changes, list edits and updatePlaybackState;
        // all of these return early while this reports true.
        return AppUtil.isNetDisconnected();
    }

    private long showNetErrorTipTimeTag = 0;

    private void showNetErrorTip() {
        // Shows at most one toast every 5 seconds. The tag starts at 0, so the first call always
        // shows. For example, after a toast at 10,000 ms a call at 13,000 is suppressed, while one
        // at 15,001 is shown.
        if ((System.currentTimeMillis() - showNetErrorTipTimeTag) > 5000) {
            showNetErrorTipTimeTag = System.currentTimeMillis();
            ToastUtils.show(getString(R.string.net_error));
        }
    }

    //region 播放控制


    private void initializeWakeLock() {
        // A partial wake lock keeps the CPU running with the screen off, and its tag includes the
        // class name.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName() + ":AiMusicPlayer");
    }

    public void play() {
        if (requestAudioFocus()) {
            if (wakeLock != null && !wakeLock.isHeld()) {
                // Acquired only when not already held, with a timeout of 10*60*1000 = 600,000 ms.
                // After it times out, only a later play() acquires it again; pause, stop and
                // onDestroy release it earlier.
                wakeLock.acquire(10*60*1000L /*10 minutes*/);
            }
            exoPlayer.setPlayWhenReady(true);
            // Reattaches the notification to the player on every play, then restarts the
            // one-second position loop.
            playerNotificationManager.setPlayer(exoPlayer);
            positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
            positionUpdateHandler.post(positionUpdateRunnable);
        } else {
            LogUtil.w("无法获得音频焦点");
        }

    }

    /**
     * An unprepared player gets a seek to the current track instead of play(), which leaves
     * playWhenReady unchanged. Either way, checkPlayerIsWorking checks the result 100 ms later.
     */
    public void playOrPause() {
        if (exoPlayer == null) return;
        if (exoPlayer.isPlaying()) {
            pause();
        } else {
            if (isPrepared) {
                play();
            } else {
                startPlayingCurrentTrack();
            }
            checkPlayerIsWorking();
        }
    }

    //检测是否播放异常
    private void checkPlayerIsWorking() {
        // Skipped when offline. Otherwise, 100 ms later on the main thread, it posts a
        // CommonMessageWrap with code 215 through EventBus if the player is still not playing.
        if (isNetDisconnected()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!exoPlayer.isPlaying()) {
                    EventBusUtil.postMessage(new CommonMessageWrap(215, ""));
                    LogUtil.d("test===>播放异常了：rePlaySongOnErrorByThisUI 尝试重新播放");
                } else {
                    LogUtil.d("test===>正常播放中：player is working");
                }
            }
        }, 100);

    }

    /**
     * Releases the wake lock and stops position updates but keeps audio focus, so the next play()
     * finds focus already held.
     */
    public void pause() {
        if (exoPlayer == null) return;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        exoPlayer.setPlayWhenReady(false);
        positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
        isPlayingLiveData.postValue(false);
    }

    /**
     * Empties the player's timeline and leaves the foreground state, but playList keeps its beans
     * and currentTrackIndex is unchanged. Any exception is swallowed.
     */
    public void stop() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
            stopForeground(true);
            positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
            isPlayingLiveData.postValue(false);
            abandonAudioFocus();
        } catch (Exception e) {

        }
    }

    /**
     * The position is in milliseconds within the current item. It is posted straight away instead
     * of waiting for the next tick of the position loop.
     */
    public void seekTo(int position) {
        if (isNetDisconnected()) {
            return;
        }
        exoPlayer.seekTo(position);
        currentPositionLiveData.postValue(exoPlayer.getCurrentPosition());
    }

    /**
     * Runs when the player reaches STATE_ENDED. Repeat-one restarts the item. Repeat-all wraps, so
     * with 3 tracks index 1 goes to 2 and index 2 goes to 0. Shuffle with a single track just
     * restarts it. Every branch then calls play().
     */
    private void handleTrackCompletion() {
        if (isNetDisconnected()) {
            return;
        }

        switch (playMode) {
            case PLAY_MODE_REPEAT_ONE:
                // 单曲循环：重新播放当前歌曲
                exoPlayer.seekTo(0);
                break;
            case PLAY_MODE_SHUFFLE:
                // 随机播放 - 当前列表
                if (playList.size() > 1) {
                    int randomIndex;
                    // Redraws until the index differs from the current one; the loop ends because
                    // size > 1 guarantees another index. For example, with size 4 and current 2, a
                    // draw of 2 repeats and a draw of 0 is taken.
                    do {
                        randomIndex = new Random().nextInt(playList.size());
                    } while (randomIndex == currentTrackIndex);


                        currentTrackIndex = randomIndex;

                    startPlayingCurrentTrack();
                } else {
                    exoPlayer.seekTo(0);
                }
                break;

            case PLAY_MODE_REPEAT_ALL:

                if (currentTrackIndex < playList.size() - 1) {
                        currentTrackIndex++;

                    startPlayingCurrentTrack();
                } else {

                        currentTrackIndex = 0;

                    startPlayingCurrentTrack();
                }
                break;
        }
        play();
        updatePlaybackState();
    }

    public void skipToNext() {
        if (isNetDisconnected()) {
            return;
        }
        if (playList.isEmpty()) return;

        // Shuffle picks a different random index. Every other mode, repeat-one included, advances
        // by one with wraparound: with size 3, index 2 becomes (2+1)%3 = 0. A single-track list
        // always stays at 0.
        if (playMode == PLAY_MODE_SHUFFLE && playList.size() > 1) {
            // 随机播放 - 当前列表
            int randomIndex;
            do {
                randomIndex = new Random().nextInt(playList.size());
            } while (randomIndex == currentTrackIndex);

            currentTrackIndex = randomIndex;

        } else {
            // 顺序播放或单曲循环

            currentTrackIndex = (currentTrackIndex + 1) % playList.size();

        }
        startPlayingCurrentTrack();
        play();
        updatePlaybackState();
    }

    public void skipToPrevious() {
        if (isNetDisconnected()) {
            return;
        }
        if (playList.isEmpty()) return;

        // Wraps backwards, so with 5 tracks index 0 goes to 4; with one track it stays at 0. Play
        // mode has no effect on the direction.
        if (playList.size() == 1) {
            currentTrackIndex = 0;
        } else if (currentTrackIndex == 0) {
            currentTrackIndex = playList.size() - 1;
        } else {
            currentTrackIndex--;
        }

        startPlayingCurrentTrack();
        play();
        updatePlaybackState();
    }

    /**
     * Selecting the current index resumes in place without seeking, so the position is kept.
     * Indexes outside the list are ignored without a log.
     */
    public void skipToTrackIndex(int trackIndex) {
        if (isNetDisconnected()) {
            return;
        }
        if (playList.isEmpty()) return;

        if (trackIndex >= 0 && trackIndex < playList.size()) {
            if (currentTrackIndex == trackIndex) {
                if (!exoPlayer.isPlaying()) {
                    play();
                }
                updatePlaybackState();
                return;
            }

            currentTrackIndex = trackIndex;
            startPlayingCurrentTrack();
            play();
            updatePlaybackState();
        }
    }

    /**
     * A matching index only refreshes the session state, leaving position and play state alone.
     * Indexes outside the list are logged rather than ignored silently.
     */
    public void skipToTrackIndexUnPlay(int trackIndex) {
        if (isNetDisconnected()) {
            return;
        }
        if (playList.isEmpty()) return;

        if (trackIndex >= 0 && trackIndex < playList.size()) {
            if (currentTrackIndex == trackIndex) {
                updatePlaybackState();
                return;
            }
            currentTrackIndex = trackIndex;
            startPlayingCurrentTrack();
            play();
            updatePlaybackState();
        }else{
            LogUtil.e("test===>播放器错误：skipToTrackIndexUnPlay: index out of range");
        }
    }


    /**
     * (playMode + 1) % 2 alternates between PLAY_MODE_REPEAT_ALL (0) and PLAY_MODE_REPEAT_ONE (1).
     * From PLAY_MODE_SHUFFLE (2) it yields 1.
     */
    public void togglePlayMode() {
        if (isNetDisconnected()) {
            return;
        }
        playMode = (playMode + 1) % 2;
        currentPlayModeLiveData.postValue(playMode);
        updateExoPlayerRepeatMode();
        updatePlaybackState();
    }

    public void setPlayMode(int mode) {
        if (isNetDisconnected()) {
            return;
        }
        // Values outside 0..2 are ignored, so the default branch of updateExoPlayerRepeatMode
        // cannot be reached from here.
        if (mode < PLAY_MODE_REPEAT_ALL || mode > PLAY_MODE_SHUFFLE) return;
        playMode = mode;
        currentPlayModeLiveData.postValue(playMode);
        updateExoPlayerRepeatMode();
        updatePlaybackState();
    }

    /**
     * Builds the session state from playWhenReady, so buffering counts as playing. Skip actions
     * are advertised only when the list has more than one entry; with one track only play, pause,
     * seek and play/pause are offered. The method also posts position and duration and refreshes
     * the notification.
     */
    private void updatePlaybackState() {
        if (isNetDisconnected()) {
            return;
        }
        int state = exoPlayer.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        long baseActions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE;
        long actions = playList.size() > 1 ? baseActions | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS : baseActions;

        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, exoPlayer.getCurrentPosition(), 1.0f)
                .build();
        mediaSession.setPlaybackState(playbackState);

        // 更新 LiveData
        isPlayingLiveData.postValue(state==PlaybackStateCompat.STATE_PLAYING);
        currentPositionLiveData.postValue(exoPlayer.getCurrentPosition());
        // getDuration returns C.TIME_UNSET while the duration is unknown, so observers can receive
        // that value here.
        durationLiveData.postValue(exoPlayer.getDuration());

        // 更新通知
        if (playerNotificationManager != null) {
            playerNotificationManager.invalidate();
        }
    }

    /**
     * Replaces only the bean at itemIndex. The player's MediaItem is untouched, so a changed file
     * URL does not change what plays, and no LiveData is posted.
     */
    public void updateAiMusicInfoBeanToPlayList(AiMusicInfoBean musicItem, int itemIndex) {
        if (isNetDisconnected()) {
            return;
        }
        if (this.playList == null || this.playList.isEmpty()) {
            LogUtil.w("播放列表为空，无法更新");
            return;
        }

        if (itemIndex < 0 || itemIndex >= this.playList.size()) {
            LogUtil.w("索引超出范围: " + itemIndex + ", 播放列表大小: " + this.playList.size());
            return;
        }

        // 替换播放列表数据
        this.playList.set(itemIndex, musicItem);

    }

    /**
     * Appends one bean and its media item, using the creation time as album title, whereas the
     * list overloads use the creator name.
     */
    private void addToPlayList(AiMusicInfoBean musicItem) {

        if (isNetDisconnected()) {
            return;
        }
        playList.add(musicItem);
        currentPlayListLiveData.postValue(playList);
        String fileUrl = musicItem.getFileUrl();
        Uri contentUri;
        if (isLocalFile(fileUrl)) {
            if (!validateLocalFile(fileUrl)) {
                return;
            }
            contentUri = getFileUri(fileUrl);
        } else {
            contentUri = Uri.parse(fileUrl);
        }
        MediaItem mediaItem = MediaItem.fromUri(contentUri)
                .buildUpon()
                .setMediaMetadata(new MediaMetadata.Builder()
                        .setTitle(musicItem.getTitle())
                        .setArtist(musicItem.getCreatorName())
                        .setAlbumTitle(musicItem.getCreateTime())
                        .build())
                .build();

        exoPlayer.addMediaItem(mediaItem);
        updatePlaybackState();
    }

    /**
     * Appends a batch while keeping the two lists in step: a local file that fails validation is
     * skipped in both. It is synchronized with setPlayList, so a batch and a full replacement do
     * not interleave.
     */
    public synchronized void addToPlayList(List<AiMusicInfoBean> musicList, PlayListDataFromWhere dataFromWhere) {

        if (isNetDisconnected()) {
            return;
        }
        if (musicList == null || musicList.isEmpty()) return;
        // A batch from a different source than the current list is refused, so pages of one feed
        // cannot be appended to a list loaded from another.
        if (dataFromWhere != getPlayList().second) {
            LogUtil.i("AiMusicPlayerService==>addToPlayList: 播放列表数据来源不一致,添加失败，请确保与当前播放列表数据一致");
            return;
        }
        // Only the last ids are compared. For example, if the list ends with id 42 and the new
        // batch also ends with 42, the whole batch is dropped as already added.
        if (!(this.playList == null || this.playList.isEmpty())
                && (musicList.get(musicList.size() - 1).getId() == this.playList.get(this.playList.size() - 1).getId())) {
            LogUtil.i("AiMusicPlayerService==>addToPlayList: 添加数据与播放列表数据重复，放弃添加");
            return;
        }
        for (AiMusicInfoBean musicItem : musicList) {

            String fileUrl = musicItem.getFileUrl();
            Uri contentUri;
            if (isLocalFile(fileUrl)) {
                if (!validateLocalFile(fileUrl)) {
                    LogUtil.e("跳过无效文件: " + fileUrl);
                    continue;
                }
                contentUri = getFileUri(fileUrl);
            } else {
                contentUri = Uri.parse(fileUrl);
            }
            MediaItem mediaItem = MediaItem.fromUri(contentUri)
                    .buildUpon()
                    .setMediaMetadata(new MediaMetadata.Builder()
                            .setTitle(musicItem.getTitle())
                            .setArtist(musicItem.getCreatorName())
                            .setAlbumTitle(musicItem.getCreatorName())
                            .build())
                    .build();

            playList.add(musicItem);
            exoPlayer.addMediaItem(mediaItem);
        }
        currentPlayListLiveData.postValue(playList);//每次更新播放列表数据后，发送通知
        updatePlaybackState();
    }

    private boolean isLocalFile(String uriString) {
        // 检查是否是文件路径
        if (uriString.startsWith("/") || uriString.startsWith("file://")) {
            return true;
        }

        return uriString.startsWith("content://");
    }

    /**
     * Replaces the whole list, resets to index 0, prepares and starts playing. A null or empty
     * argument returns at once and leaves the old list and player items in place.
     */
    public synchronized void setPlayList(List<AiMusicInfoBean> musicList, PlayListDataFromWhere dataFromWhere) {

        if (musicList == null || musicList.isEmpty()) return;

        this.playListDataFromWhere = dataFromWhere;
        playList.clear();
        // The same list object is posted and then refilled in place, so an observer that runs
        // after this method returns sees the refilled list, not an empty one.
        currentPlayListLiveData.postValue(playList);
        // 创建媒体项列表
        if (!musicList.isEmpty()) {
            List<MediaItem> mediaItems = new ArrayList<>();
            for (AiMusicInfoBean musicItem : musicList) {
                String fileUrl = musicItem.getFileUrl();
                Uri contentUri;
                if (isLocalFile(fileUrl)) {
                    if (!validateLocalFile(fileUrl)) {
                        LogUtil.e("跳过无效文件: " + fileUrl);
                        continue;
                    }
                    contentUri = getFileUri(fileUrl);
                } else {
                    contentUri = Uri.parse(fileUrl);
                }
                MediaItem mediaItem = MediaItem.fromUri(contentUri)
                        .buildUpon()
                        .setMediaMetadata(new MediaMetadata.Builder()
                                .setTitle(musicItem.getTitle())
                                .setArtist(musicItem.getCreatorName())
                                .setAlbumTitle(musicItem.getCreatorName())
                                .build())
                        .build();

                playList.add(musicItem);
                mediaItems.add(mediaItem);
            }

            currentTrackIndex = 0;
            currentTrackIndexLiveData.postValue(0);
            // setMediaItems replaces the player's timeline with only the valid items, in the same
            // order as playList.
            exoPlayer.setMediaItems(mediaItems);
            updateExoPlayerRepeatMode();
            exoPlayer.prepare();
            // The flag is reset after prepare() because the player reports STATE_READY later
            // through its listener, not inside prepare(). If every file was invalid, both lists
            // are empty and no current track is posted.
            isPrepared = false;
            isPreparedLiveData.postValue(false);
            play();
            if(!playList.isEmpty()){
                currentTrackLiveData.postValue(playList.get(currentTrackIndex));
            }

        }
    }

    private Uri getFileUri(String actualFilePath) {
        // A content or file URI is already an address the player opens.
        if (!actualFilePath.startsWith("/")) {
            return Uri.parse(actualFilePath);
        }
        File audioFile = new File(actualFilePath);
        Uri contentUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                audioFile
        );
        return contentUri;
    }

    private boolean validateLocalFile(String localFilePath) {
        // A content URI names no file here: its provider answers when the player opens it.
        if (localFilePath.startsWith("content://")) {
            return true;
        }
        File audioFile = new File(localFilePath.startsWith("file://") ? Uri.parse(localFilePath).getPath() : localFilePath);
        if (!audioFile.exists()) {
            LogUtil.e("文件不存在: " + localFilePath);
            return false;
        }

        // 检查文件是否可读
        if (!audioFile.canRead()) {
            LogUtil.e("文件无法读取: " + localFilePath);
            return false;
        }

        LogUtil.d("文件存在且可读: " + localFilePath);
        return true;
    }


    /**
     * Returns the live list, not a copy, together with its source tag. Callers that edit it change
     * the service's list directly without touching the player.
     */
    public Pair<List<AiMusicInfoBean>, PlayListDataFromWhere> getPlayList() {
        return new Pair<List<AiMusicInfoBean>, PlayListDataFromWhere>(playList, playListDataFromWhere);
    }

    /**
     * 该方法只更新 已播放列表的AiMusicInfoBean 的显示信息，不影响 currentTrackIndex 的指向
     */
    public void updatePlayListOnly(List<AiMusicInfoBean> musicList, int updateIndex) {

        try {
            // With an explicit index, the like, favorite, comment and share fields are copied from
            // musicList[updateIndex] to playList[updateIndex], so both lists must share that
            // index. An out-of-range index throws, and the exception is caught and logged.
            if (updateIndex != -1) {
                AiMusicInfoBean musicInfoBeanToUpdate = musicList.get(updateIndex);
                AiMusicInfoBean musicInfoBeanOnListForUpdate = playList.get(updateIndex);
                musicInfoBeanOnListForUpdate.setLike(musicInfoBeanToUpdate.isLike());
                musicInfoBeanOnListForUpdate.setFavoriteCount(musicInfoBeanToUpdate.getFavoriteCount());
                musicInfoBeanOnListForUpdate.setCommentCount(musicInfoBeanToUpdate.getCommentCount());
                musicInfoBeanOnListForUpdate.setShareCount(musicInfoBeanToUpdate.getShareCount());
                playList.set(updateIndex, musicInfoBeanOnListForUpdate);
                LogUtil.d("test==>updatePlayListOnly歌曲信息：" + musicInfoBeanOnListForUpdate);
                return;
            }
            // 创建歌曲ID到新点赞状态的映射
            Map<Long, AiMusicInfoBean> likeStatusMap = new HashMap<>();
            for (AiMusicInfoBean musicItemDataToUpdate : musicList) {
                likeStatusMap.put(musicItemDataToUpdate.getId(), musicItemDataToUpdate);
            }
            // 更新播放列表中的每首歌曲的点赞状态
            for (AiMusicInfoBean musicItemOnList : playList) {
                AiMusicInfoBean musicItemDataToUpdate = likeStatusMap.get(musicItemOnList.getId());
                if (musicItemDataToUpdate != null) {
                    int isLike = musicItemDataToUpdate.isLike();
                    musicItemOnList.setLike(isLike);
                    musicItemOnList.setFavoriteCount(musicItemDataToUpdate.getFavoriteCount());
                    musicItemOnList.setCommentCount(musicItemDataToUpdate.getCommentCount());
                    musicItemOnList.setShareCount(musicItemDataToUpdate.getShareCount());
                    LogUtil.v("test==>updatePlayListOnly歌曲点赞状态：" + isLike);

                }
            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

    }


    /**
     * Shuffle uses ExoPlayer's own shuffle with repeat-all. In all three modes the player wraps or
     * repeats by itself, so its automatic advances reach the service through
     * onPositionDiscontinuity rather than handleTrackCompletion.
     */
    private void updateExoPlayerRepeatMode() {
        switch (playMode) {
            case PLAY_MODE_REPEAT_ALL://列表循环
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                exoPlayer.setShuffleModeEnabled(false);
                break;
            case PLAY_MODE_REPEAT_ONE://单曲循环
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                exoPlayer.setShuffleModeEnabled(false);
                break;
            case PLAY_MODE_SHUFFLE://随机播放
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                exoPlayer.setShuffleModeEnabled(true);
                break;
            default:
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                break;
        }
    }

    public AiMusicInfoBean getCurrentTrack() {
        // Returns null for an empty list or an index past the end, instead of throwing.
        if (currentTrackIndex >= 0 && currentTrackIndex < playList.size()) {
            return playList.get(currentTrackIndex);
        }
        return null;
    }

    public int getCurrentTrackIndex() {
        return currentTrackIndex;
    }

    public int getPlayListSize() {
        return playList.size();
    }

    public int getPlayMode() {
        return playMode;
    }
    //endregion

    public boolean removeFromPlayList(int index) {
        // Removes the same index from both lists. If the current track is removed, the index is
        // clamped: with 3 tracks at index 2, removing 2 gives min(2, 1) = 1, and an emptied list
        // stops playback. Removing an earlier item shifts the index, so current 3 minus index 1
        // gives 2. No list LiveData is posted.
        if (index >= 0 && index < playList.size()) {
            playList.remove(index);
            exoPlayer.removeMediaItem(index);

            // 如果删除的是当前播放的歌曲，需要跳到下一首
            if (index == currentTrackIndex) {
                if (playList.isEmpty()) {
                    stop();
                } else {
                    // 调整当前索引并开始播放
                    currentTrackIndex = Math.min(currentTrackIndex, playList.size() - 1);
                    startPlayingCurrentTrack();
                }
            } else if (index < currentTrackIndex) {
                // 如果删除的是当前播放歌曲之前的项，当前索引需要减1
                currentTrackIndex--;
            }

            return true;
        }
        return false;
    }

    public void setCurrentTrack(int index) {
        // Seeks to the track without calling play(); indexes outside the list are ignored.
        if (index >= 0 && index < playList.size()) {
            currentTrackIndex = index;
            startPlayingCurrentTrack();
        }
    }

    //region 进度控制
    private final Handler positionUpdateHandler = new Handler();
    /**
     * Reposts itself every 1000 ms until removeCallbacks, and publishes only while the playing
     * LiveData holds true. The no-argument Handler binds to the looper of the thread that creates
     * the service, which is the main thread for a Service.
     */
    private final Runnable positionUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && isPlayingLiveData.getValue() != null && isPlayingLiveData.getValue()) {
                currentPositionLiveData.postValue(exoPlayer.getCurrentPosition());
                durationLiveData.postValue(exoPlayer.getDuration());
            }
            positionUpdateHandler.postDelayed(this, 1000);
        }
    };
    //endregion

    //region 服务生命周期
    public class MusicPlayerBinder extends Binder {
        /**
         * Hands bound clients the service object itself, so this binder only works for clients in
         * the same process.
         */
        public AiMusicPlayerService getService() {
            return AiMusicPlayerService.this;
        }
    }

    public static AiMusicPlayerService getInstance() {
        return instance;
    }

    public ExoPlayer getPlayer() {
        return exoPlayer;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * Delivered on the main thread; an event with code 210 pauses playback, and every other code
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 210){
            pause();
        }
    }

    /**
     * The order matters: the audio manager comes before the player whose listener requests focus,
     * and the player and session come before the notification manager and connector that attach to
     * them. setValue is used here because onCreate runs on the main thread.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtil.register(this);
        instance = this;
        initializeWakeLock();
        registerBluetoothReceiver();
        initializeAudioManager();
        initExoPlayer();
        initMediaSession();
        initNotificationManager();
        connectMediaSessionWithPlayer();

        currentPlayModeLiveData.setValue(playMode);
        currentTrackIndexLiveData.setValue(currentTrackIndex);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        createNotificationChannel();
        return new MusicPlayerBinder();
    }

    /**
     * Releases what onCreate and later calls set up: notifications, focus, the Bluetooth receiver,
     * EventBus, the player, the cache, the session, the timers and the wake lock. instance is
     * cleared last, so getInstance returns null from then on.
     */
    @Override
    public void onDestroy() {

        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        stopServiceForegroundNotification();
        abandonAudioFocus();
        unregisterBluetoothReceiver();
        EventBusUtil.unRegister(this);
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        if (cache != null) {
            try {
                cache.release();
            } catch (Exception e) {
                LogUtil.e("缓存释放失败: " + e.getMessage());
            }
            cache = null;
        }

        if (playerNotificationManager != null) {
            playerNotificationManager.setPlayer(null);

        }

        if (mediaSession != null) {
            mediaSession.release();

        }

        if (mediaSessionConnector != null) {
            mediaSessionConnector.setPlayer(null);
        }
        positionUpdateHandler.removeCallbacks(positionUpdateRunnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        instance = null;
        super.onDestroy();
    }
    //endregion

    //region App 退出后台运行控制

    private void createNotificationChannel() {
        // Despite its name, this method promotes the service to the foreground; the channel is
        // created inside createForegroundNotification.
        startServiceForegroundNotification();
    }

    /**
     * Kept separate from NOTIFICATION_ID so the foreground notification and the playback-controls
     * notification have different ids.
     */
    private final int NOTIFICATION_ID_2 = 2000;

    private void startServiceForegroundNotification() {
        try {
            Notification notification = createForegroundNotification();
            // From Android Q the media-playback foreground type is passed. Any exception from
            // startForeground is logged, and the service keeps running without foreground status.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID_2,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID_2, notification);
            }

        } catch (Exception e) {
            LogUtil.e("startForegroundNotification: " + e.getMessage());
        }
    }

    private Notification createForegroundNotification() {
        Intent appIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Also stores notificationManager, which onDestroy uses to cancel NOTIFICATION_ID.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "notification_channel_id_01";
        String channelName = "系统默认通知";

        String title = getString(R.string.app_name);
        String content = getString(R.string.app_name) + getString(R.string.aiMusic_home_1);
        int priority = NotificationManager.IMPORTANCE_HIGH;
        // High-importance channel with sound and vibration turned off, so the persistent
        // notification stays visible without alerting the user.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, priority);
        notificationChannel.setDescription(getString(R.string.aiMusic_home_1));
        notificationChannel.setVibrationPattern(null);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);

        builder.setSmallIcon(R.drawable.ic_home_only_logo);
        //设置显示时间
        builder.setShowWhen(false);
        // 设置 在 锁屏页面上 显示

        builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);

        //设置提醒
        builder.setSound(null);
        builder.setVibrate(null);
        //设置 时间
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    public void stopServiceForegroundNotification() {
        stopForeground(true);
    }

    private void addPlayRecord(long musicId) {
        LogUtil.i("addPlayRecord====>" + musicId);
        // Records the play without waiting for the result: a success is only logged, and a failure
        // is ignored.
        RetrofitRequest.addPlayRecord(musicId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(BaseCommonResult result) {
                LogUtil.d("addPlayRecord 网络请求:" + result.getCode());
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //endregion

    //region 定时关闭

    private CountDownTimer countDownTimer;
    /**
     * Written with setValue from the timer callbacks, so startCountdown and cancerCountDownTimer
     * must run on the main thread.
     */
    private MutableLiveData<String> countdownTimeLiveData = new MutableLiveData<>("00:00"); // 使用LiveData存储倒计时时间
    /**
     * isNeedPlayFinish is the caller's choice to let the current song finish.
     * isNeedPlayFinishToPause is armed once the timer ends with that choice and is consumed by the
     * next media item transition.
     */
    private boolean isNeedPlayFinishToPause = false;
    private boolean isNeedPlayFinish = false;
    private int mMinutes =0;
    public MutableLiveData<String> getCountdownTimeLiveData() {
        return countdownTimeLiveData;
    }

    public int getCountDownTimerMinutes() {
        return mMinutes;
    }
    public boolean isNeedPlayFinish() {
        return isNeedPlayFinish;
    }
    public void setIsNeedPlayFinish(boolean needPlayFinish) {
       isNeedPlayFinish = needPlayFinish;
    }

    /**
     * Cancels any earlier timer before starting one that ticks every 1000 ms for minutes*60*1000
     * ms; 15 minutes gives 900,000 ms. mMinutes is kept so the UI can read the chosen length.
     */
    public void startCountdown(int minutes, boolean isNeedPlayFinish) {
        this.isNeedPlayFinish = isNeedPlayFinish;
        mMinutes = minutes;
        // 先取消之前的定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 将分钟数转换为毫秒数
        long millisInFuture = minutes * 60 * 1000L;
        // 创建新的CountDownTimer，每秒触发一次
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新一次剩余时间
                int seconds = (int) (millisUntilFinished / 1000);
                // 754,300 ms left gives 754 s, which is 12 minutes and 34 seconds, shown as
                // "12:34".
                int mins = seconds / 60;
                int secs = seconds % 60;
                // 格式化为MM:SS格式并更新LiveData
                String timeText = String.format("%02d:%02d", mins, secs);
                countdownTimeLiveData.setValue(timeText);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                countdownTimeLiveData.setValue("00:00");
                // 倒计时结束后停止播放
                stopPlaybackAfterCountdown();
            }
        };
        // 启动定时器
        countDownTimer.start();
    }

    /**
     * Resets the timer, minutes and display, but leaves isNeedPlayFinishToPause as it is, so a
     * pause already armed still happens at the next transition.
     */
    public void cancerCountDownTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mMinutes=0;
        isNeedPlayFinish=false;
        countdownTimeLiveData.setValue("00:00");
    }

    /**
     * In finish-song mode it only arms the flag, and the pause happens in onMediaItemTransition.
     * Otherwise it pauses at once.
     */
    public void stopPlaybackAfterCountdown() {
        if(isNeedPlayFinish){
            // 监听队列中是否有下一首（与其他播放模式无关），直接听完本首歌之后暂停播放
            isNeedPlayFinishToPause=true;
        }else{
            isNeedPlayFinishToPause=false;
            pause();
        }
        mMinutes=0;
        LogUtil.d("test===>定时关闭：播放已停止");

    }

    //endregion

    //region 蓝牙耳机的 检测

    private BluetoothReceiver bluetoothReceiver;

    /**
     * Listens for A2DP and headset connection changes; registered in onCreate and unregistered in
     * onDestroy.
     */
    private void registerBluetoothReceiver() {
        bluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
    }

    private void unregisterBluetoothReceiver() {
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    // 蓝牙状态变化接收器
    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null) return;

            if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action) ||
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {

                // Both actions carry BluetoothProfile.EXTRA_STATE, which is the constant read
                // here. A missing extra defaults to disconnected, which pauses, and connecting or
                // disconnecting states are ignored.
                int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, BluetoothA2dp.STATE_DISCONNECTED);

                switch (state) {
                    case BluetoothA2dp.STATE_CONNECTED:
                        handleBluetoothConnect();
                        break;
                    case BluetoothA2dp.STATE_DISCONNECTED:
                        handleBluetoothDisconnect();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 处理蓝牙连接
    private void handleBluetoothConnect() {
        LogUtil.d("蓝牙设备连接");
    }

    // 处理蓝牙断开连接
    private void handleBluetoothDisconnect() {
        // 蓝牙断开时如果正在播放则暂停
        LogUtil.d("蓝牙设备断开连接，暂停播放");
        // Pauses only when the UI flag says playing, so a disconnect while already paused changes
        // nothing.
        if (isPlayingLiveData.getValue() != null && isPlayingLiveData.getValue()) {
            pause();
        }
    }
    //endregion

    private class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {
        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            // Cancelling the player notification stops the service with stopSelf; a bound service
            // still lives until its clients unbind.
            stopSelf();
        }

        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            // Only an ongoing notification promotes the service to the foreground, using the id
            // that PlayerNotificationManager posted it under.
            if (ongoing) {
                startForeground(notificationId, notification);
            }
        }
    }


}
