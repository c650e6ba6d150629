/*
 * Runs a real-time speech translation session over two WebSocket channels and plays the translated
 * speech back. Recorded PCM goes out on the control channel, either as whole hex chunks or cut
 * into 640-byte frames and Opus-encoded, depending on the format named in the system config. The
 * server's source and target sentences come back on the same channel and are passed on through
 * LiveData and per-segment caches. Synthesized audio arrives on a second, audio-only channel and
 * is decoded to 16 kHz mono PCM. It is then written to a streaming AudioTrack on a single worker
 * thread. Two main-looper timers report which segment is playing and when a playback round has
 * finished. A session starts with initSocket; connected_success then sets the uuid and session id
 * that every sender below needs before it will send anything.
 */
package com.fenmelor.calmevik.ui.translate.socketVersion;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.opus.OpusUtils;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.gson.Gson;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.mySocket.AudioSocketManager;
import com.calmevik.common.mySocket.AudioUploadRequest;
import com.calmevik.common.mySocket.ControlRequest;
import com.calmevik.common.mySocket.EventInitRequest;
import com.calmevik.common.mySocket.RealTimeDefRequest;
import com.calmevik.common.mySocket.ReportQuotaSecondsRequest;
import com.calmevik.common.mySocket.SocketResponseBody;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc - SIP    Socket    Version
 */
public class SocketAudioTranslateVM extends BaseViewModel {
    /**
     * Set to false on every handled event_error, including the delayed-restart branch; code 515
     * returns before reaching that line.
     */
    public MutableLiveData<Boolean> isTranslating = new MutableLiveData<>(false);
    /**
     * first is true for a finished source sentence (event_sentence_source) and false for a partial
     * one (event_sentence_continue).
     */
    public MutableLiveData<Pair<Boolean, String>> asrStringLivaData = new MutableLiveData<>();
    /**
     * Emits (segment number, text) each time a finished source sentence with a segment number is
     * stored in completedAsrSegmentCache.
     */
    public MutableLiveData<Pair<Integer, String>> completedAsrSegmentLiveData =
            new MutableLiveData<>();
    /**
     * Same true/false convention as the source LiveData; finished target text carries a
     * "|segment|" suffix.
     */
    public MutableLiveData<Pair<Boolean, String>> translateStringLivaData = new MutableLiveData<>();
    /**
     * Emits (segment number, suffixed target text) each time a finished translation is stored in
     * completedTranslateSegmentCache.
     */
    public MutableLiveData<Pair<Integer, String>> completedTranslateSegmentLiveData =
            new MutableLiveData<>();
    /**
     * Unboxed when init and switch requests are built, so it must never hold null. Together with
     * audioPlaySelectLiveData, it also decides whether server audio is played.
     */
    public MutableLiveData<Boolean>    audioIsOpen           = new MutableLiveData<>(false);
    /**
     * Checked twice: when server audio arrives and again inside the executor task just before the
     * write. Turning it off therefore also drops chunks that are already queued.
     */
    public MutableLiveData<Boolean> audioPlaySelectLiveData = new MutableLiveData<>(false); // click    to    selectAudioPlay    or    not
    /**
     * Copied into each event_init payload. A change through setLanguageCode takes effect only at
     * the next init.
     */
    private String mSourceLanguageBoost = "zh-CN", mTargetLanguageBoost = "en";
    private static final    String    AUDIO_TYPE_OPUS = "opus";
    private static final    String    AUDIO_TYPE_PCM  = "pcm";
    /**
     * At the 16000 Hz, 16-bit mono format declared in event_init, 640 bytes is 320 samples, which
     * is 20 ms per Opus frame.
     */
    private static final    int       OPUS_PCM_FRAME_BYTES = 640;
    /**
     * When true, every init and switch request sends isPlayAudio = 0, whatever the audio switches
     * say.
     */
    public boolean isSupportLocalTTS=false;
    /**
     * Set to true on event_server_play_start and to false on event_server_play_end from the audio
     * channel.
     */
    public MutableLiveData<Boolean>    eventServerPlayStartOrEndLiveData   = new MutableLiveData<>();// isStartPlay
    private AudioRecorder              recorder                         = null;
    private String                     mUid, mChatId;
    /**
     * Reset to 0 on connected_success and copied into the audioDuration field of every upload
     * message. It is public, so other code advances it.
     */
    public int                         currentRecordTime_seconds;
    /**
     * Shown as a toast for server error codes 510 to 513 on either channel.
     */
    private String                     socketErrorTips                  = "网络状态不佳，会导致识别和翻译准确率降低。";
    /**
     * Encode (upload path) and decode (playback path) both go through the shared OpusUtils
     * instance, and every such call takes this lock.
     */
    private final Object               opusLock                         = new Object();

    /**
     * Guards pcmCacheStream. The upload path appends and trims it, and clearPendingPcmFrames
     * resets it.
     */
    private final Object               pcmBufferLock = new Object();

    /**
     * Holds the leftover tail, always under 640 bytes, that did not fill a whole Opus frame in
     * earlier recorder chunks.
     */
    private final ByteArrayOutputStream pcmCacheStream = new ByteArrayOutputStream();
    /**
     * Both formats are rewritten by refreshAudioFormatsFromConfig before each use. Only "pcm"
     * selects PCM; any other value means Opus.
     */
    private String currentAsrAudioFormat = AUDIO_TYPE_OPUS;
    private String currentTtsAudioFormat = AUDIO_TYPE_OPUS;

    public void setSocketErrorTips(String socketErrorTips) {
        this.socketErrorTips = socketErrorTips;
    }

    public SocketAudioTranslateVM() {
    }

    public void setLanguageCode(String mSourceLanguageBoost, String mTargetLanguageBoost) {
        this.mSourceLanguageBoost = mSourceLanguageBoost;
        this.mTargetLanguageBoost = mTargetLanguageBoost;
        LogUtil.d(TAG + "test语言配置==》setLanguageCode: 识别语言：" + mSourceLanguageBoost + " 翻译语言："
                + mTargetLanguageBoost);
    }

    /**
     * onPlaybackStart receives the segment number the index timer believes is now playing.
     * onPlaybackComplete fires once per playback round, from durationCheckRunnable.
     */
    public interface OnAudioPlaybackCompleteListener {
        void onPlaybackStart(int index);

        void onPlaybackComplete();
    }

    private AudioTrack         audioTrack;
    private ExecutorService    audioExecutor;
    /**
     * Set to true by event_server_play_start and to false by event_init_success. Server audio is
     * decoded only while it is true.
     */
    private boolean            isPlayingAudio = false;
    /**
     * Volatile because the executor thread reads it while the main thread sets it in
     * stopAndReleasePlayback and playPcmAudio.
     */
    private volatile boolean   isPlaybackStopped = false;
    /**
     * Fields read from delayed main-thread tasks, which check for null again before calling.
     */
    private OnAudioPlaybackCompleteListener onAudioPlaybackCompleteListener;

    private static final String TAG = "SocketAudioTranslateVM==>";
    private String mUuid;
    private String sessionId;
    /**
     * mDuration is the seconds of PCM handed to the current AudioTrack. startDuration is the
     * wall-clock millisecond origin used by the end check. liveStartDuration is the origin used by
     * the segment-index timer. liveWithSocketDuration is the seconds of audio received since
     * connect.
     */
    private double mDuration     = 0, startDuration = 0, liveStartDuration = 0, liveWithSocketDuration = 0; // 已收到的总时长
    /**
     * Pairs of (cumulative received seconds at the end of a segment, segment number), kept in
     * ascending segment order by updatePlaybackIndexList.
     */
    private List<Pair<Double, Integer>> playbackIndexList = new ArrayList<>();
    /**
     * Pairs of (suffixed target text, segment number) in arrival order. The index timer reads the
     * last entry's segment as the newest translated one.
     */
    public  List<Pair<String, Integer>> translateIndexList = new ArrayList<>();
    private final CompletedAsrSegmentCache completedAsrSegmentCache = new CompletedAsrSegmentCache();
    private final CompletedAsrSegmentCache completedTranslateSegmentCache = new CompletedAsrSegmentCache();
    /**
     * Set by event_server_play_start and cleared by stopAndReleasePlayback. While it is false,
     * event_server_audio messages are ignored.
     */
    private boolean isNeedDealWithPuttingAudio = false;
    /**
     * Set on event_server_play_end, cleared on play start and when a round completes. A round can
     * only complete once the server has sent play end.
     */
    private boolean isPutAudioStreamEnd = false; // 服务端当前轮推送的音频流是否已经结束
    /**
     * Immutable (segment number, text) record, returned by both caches.
     */
    public static class CompletedAsrSegment {
        public final int    segmentNo;
        public final String text;

        public CompletedAsrSegment(int segmentNo, String text) {
            this.segmentNo = segmentNo;
            this.text = text;
        }
    }

    /**
     * Maps segment number to text, together with the set of numbers not yet handed out. put,
     * takePending and consumePending always add or remove a number in both structures, so they
     * always hold the same keys. A second put for the same number replaces the text and marks it
     * pending again.
     */
    public static class CompletedAsrSegmentCache {
        private final Map<Integer, String> completedSegments = new TreeMap<>();
        private final Set<Integer> pendingSegments = new HashSet<>();

        public synchronized void put(int segmentNo, String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            completedSegments.put(segmentNo, text);
            pendingSegments.add(segmentNo);
        }

        /**
         * Iterates over a copy of the keys so entries can be removed during the loop. Results come
         * in ascending segment order, and both structures are left empty. Example: put(3,"a"),
         * put(1,"b"), takePending(3), then consumePending returns only [1:"b"].
         */
        public synchronized List<CompletedAsrSegment> consumePending() {
            List<CompletedAsrSegment> result = new ArrayList<>();
            for (Integer segmentNo : new TreeMap<>(completedSegments).keySet()) {
                if (pendingSegments.contains(segmentNo)) {
                    result.add(new CompletedAsrSegment(segmentNo, completedSegments.get(segmentNo)));
                    completedSegments.remove(segmentNo);
                }
            }
            pendingSegments.clear();
            return result;
        }

        /**
         * Returns true only if the number is still pending, and removes it so a later
         * consumePending will not return it again. An unknown or already consumed number returns
         * false.
         */
        public synchronized boolean takePending(int segmentNo) {
            if (!pendingSegments.remove(segmentNo)) {
                return false;
            }
            completedSegments.remove(segmentNo);
            return true;
        }
    }

    /**
     * The mDuration seen on the previous 70 ms end check. A round ends only when two consecutive
     * checks see the same value. -1 means there has been no check yet this round.
     */
    private double lastDuration = -1; // 上一次检查时的总时长
    private int    zeroTag        = 0;

    /**
     * Last segment number reported through onPlaybackStart, or -1 before any report. Reports only
     * ever move forward.
     */
    private int       curIndex            = -1;
    /**
     * The message code for the 30 ms segment-index check on playbackHandler.
     */
    private final int CHECK_AUDIO_PLAY_INDEX = 0;

    /**
     * Starts a new playback round: resets the end-check state, restarts both timers and creates a
     * streaming 16 kHz mono 16-bit AudioTrack that is already playing. playPcmAudio calls it
     * lazily whenever no usable track exists.
     */
    private void initAudioTrack() {
        startDuration = System.currentTimeMillis(); // 重置播放时长

        lastDuration = -1;
        mDuration    = 0; // 重置总时长
        zeroTag      = 0; // 重置zeroTag
        // Removing the pending callback before posting keeps a single 70 ms end-check chain
        // running, even when the track is recreated mid-round.
        playbackHandler.removeCallbacks(durationCheckRunnable);
        playbackHandler.post(durationCheckRunnable);
        playbackHandler.removeMessages(CHECK_AUDIO_PLAY_INDEX);
        // The first index check runs 50 ms after setup, then every 30 ms from handleMessage.
        playbackHandler.sendEmptyMessageDelayed(CHECK_AUDIO_PLAY_INDEX, 50); // 移除之前的检查，

        int sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Uses the platform minimum buffer. In MODE_STREAM, write blocks until the track has room,
        // which is why writes run on the executor.
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

        audioTrack = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(sampleRateInHz)
                        .setChannelMask(channelConfig)
                        .setEncoding(audioFormat)
                        .build(),
                bufferSizeInBytes,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE);
        // The track is started before any data is written, so each later write begins playing as
        // soon as it is queued.
        audioTrack.play();
    }

    /**
     * Passed to requestAudioFocus and abandonAudioFocus; focus changes are not acted on.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // 音频焦点更改监听，可处理其他情况
                }
            };

    /**
     * Asks for permanent focus on the music stream each time a track is created, ignoring the
     * result. stopAndReleasePlayback abandons the focus again.
     */
    public void getAudioFocus() {
        // 请求AudioFocus
        AudioManager audioManager = (AudioManager)
                MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Skips segments with no number or empty text. Runs on the UI thread, from
     * dealwithSocketMessage, which setValue needs.
     */
    private void cacheCompletedAsrSegment(Integer audioSegmentNo, String sourceText) {
        if (audioSegmentNo == null || TextUtils.isEmpty(sourceText)) {
            return;
        }
        completedAsrSegmentCache.put(audioSegmentNo, sourceText);
        completedAsrSegmentLiveData.setValue(new Pair<>(audioSegmentNo, sourceText));
    }

    /**
     * Lets the UI claim a finished source segment it has already shown, so
     * consumePendingCompletedAsrSegments will not deliver it again.
     */
    public boolean takePendingCompletedAsrSegment(int audioSegmentNo) {
        return completedAsrSegmentCache.takePending(audioSegmentNo);
    }

    /**
     * Returns every unclaimed finished source segment in ascending segment order and empties the
     * cache.
     */
    public List<CompletedAsrSegment> consumePendingCompletedAsrSegments() {
        return completedAsrSegmentCache.consumePending();
    }

    /**
     * Same rules as cacheCompletedAsrSegment. The stored text is the "|segment|"-suffixed target
     * string.
     */
    private void cacheCompletedTranslateSegment(Integer audioSegmentNo, String targetText) {
        if (audioSegmentNo == null || TextUtils.isEmpty(targetText)) {
            return;
        }
        completedTranslateSegmentCache.put(audioSegmentNo, targetText);
        completedTranslateSegmentLiveData.setValue(new Pair<>(audioSegmentNo, targetText));
    }

    public boolean takePendingCompletedTranslateSegment(int audioSegmentNo) {
        return completedTranslateSegmentCache.takePending(audioSegmentNo);
    }

    public List<CompletedAsrSegment> consumePendingCompletedTranslateSegments() {
        return completedTranslateSegmentCache.consumePending();
    }

    /**
     * 播放 PCM    数据 采样率    ： 16000，采样位数    ：    16bit，声道       ：    1
     */
    public void playPcmAudio(byte[] pcmData, int index) {
        // liveWithSocketDuration is added before the empty check, so null or empty data adds 0 s
        // but still updates the index list.
        double    duration    = calculatePcmDuration(pcmData);
        // Example: three 3200-byte chunks for segment 2 are 1600 samples each, 0.1 s each, so the
        // total grows by 0.3 s and the last list pair for segment 2 ends at that total.
        liveWithSocketDuration += duration;
        new DecimalFormat("#0.00");
        updatePlaybackIndexList(liveWithSocketDuration, index);
        if (pcmData == null || pcmData.length == 0) return;
        // Clears a stop left by an earlier stopAndReleasePlayback so this chunk's task is allowed
        // to write.
        isPlaybackStopped = false;
        // 确保executor可用
        if (audioExecutor == null || audioExecutor.isShutdown()) {
            audioExecutor = Executors.newSingleThreadExecutor();
        }

        // 重新初始化AudioTrack（如果需要）
        if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            try {
                getAudioFocus(); // 重新获取焦点
                initAudioTrack(); // 重新初始化
            } catch (Exception e) {
                LogUtil.e("Audio re-initialization failed: " + e.getMessage());
                return;
            }
        }
        // Counted only once the track exists, so the end check compares elapsed time with the
        // audio that actually reached this track.
        mDuration += duration;
        // 设置通知标记位置（以采样帧计）
        int halfBufferSize = pcmData.length / 2;
        audioTrack.setNotificationMarkerPosition(halfBufferSize);
        // 准备播放或恢复播放
        audioExecutor.execute(() -> {
            try {
                // Evaluated when the task runs, not when it is queued, so chunks waiting behind a
                // stop or a play-select toggle are skipped.
                if (isPlaybackStopped || !audioPlaySelectLiveData.getValue()) return;
                // Resumes a track that has been stopped before writing to it.
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                    audioTrack.play();
                }
                audioTrack.write(pcmData, 0, pcmData.length);
            } catch (Exception e) {
                LogUtil.e("Audio write error: " + e.getMessage());
            }
        });
    }

    /**
     * Keeps pairs in ascending segment order: a higher segment appends, the same segment moves its
     * end time forward, and a lower segment is ignored. Example: [(0.8,1)] plus (1.2,2) gives
     * [(0.8,1),(1.2,2)]; then (1.3,1) changes nothing.
     */
    private synchronized void updatePlaybackIndexList(double liveWithSocketDuration, int index) {
        if (playbackIndexList.isEmpty()) {
            playbackIndexList.add(new Pair<>(liveWithSocketDuration, index));
        } else {
            Pair<Double, Integer> lastIndex = playbackIndexList.get(playbackIndexList.size() - 1);
            if (lastIndex.second < index) {
                playbackIndexList.add(new Pair<>(liveWithSocketDuration, index));
            } else if (lastIndex.second == index) {
                playbackIndexList.set(playbackIndexList.size() - 1,
                        new Pair<>(liveWithSocketDuration, index));
            }
        }
    }

    /**
     * Finds, from the newest pair backwards, the first pair whose end time is strictly below t and
     * returns the segment after it, or that segment if it is the last. Example with
     * [(0.8,1),(1.2,2)]: t = 1.0 gives 2, t = 1.5 gives 2, t = 0.5 gives 1. An empty list gives
     * -1.
     */
    private synchronized int getIndexByDuration(double liveWithSocketDuration) {
        for (int i = playbackIndexList.size() - 1; i >= 0; i--) {
            Pair<Double, Integer> lastIndex = playbackIndexList.get(i);
            if (liveWithSocketDuration > lastIndex.first) {
                Pair<Double, Integer> nextIndex =
                        playbackIndexList.size() > (i + 1) ? playbackIndexList.get(i + 1) : null;
                return nextIndex != null ? nextIndex.second : lastIndex.second;
            }
        }
        return !playbackIndexList.isEmpty() ? playbackIndexList.get(0).second : -1;
    }

    /**
     * Searches from the newest entry, so if a segment appears more than once the latest text wins.
     * Returns "" when no entry has that segment.
     */
    public synchronized String getPlayTranslateStringByIndex(int index) {
        for (int i = translateIndexList.size() - 1; i >= 0; i--) {
            Pair<String, Integer> pair = translateIndexList.get(i);
            if (index == pair.second) {
                return pair.first;
            }
        }
        return "";
    }

    /**
     * calculate    PCM    對應播放時長 (單位秒)
     *
     * @param pcmData 原始    PCM    位元組陣列
     * @return 播放時長 (秒) 若輸入    PCM    資料    為    null    或    長度為 0 返回    0.0
     */
    public static double calculatePcmDuration(byte[] pcmData) {
        // Example: 32000 bytes is 16000 samples, which is 1.0 s. Integer division ignores a
        // trailing odd byte.
        if (pcmData == null || pcmData.length == 0) {
            return 0.0;
        }
        // Same rate the AudioTrack and the event_init payload use.
        int sampleRate = 16000; // 採樣率
        // 16bit 單聲道，每個採樣 2 位元組
        return (double) (pcmData.length / 2) / sampleRate;
    }

    public void stopAndReleasePlayback() {
        // Set first so that tasks still queued on the executor return without touching the track.
        isPlaybackStopped = true;
        // Further server audio is ignored until the next event_server_play_start.
        isNeedDealWithPuttingAudio = false;

        // 停止并释放 AudioTrack
        if (audioTrack != null) {
            try {
                // Stops, discards unplayed data, then releases. The finally block always clears
                // the field, so the next playPcmAudio builds a new track through initAudioTrack.
                audioTrack.stop();
                audioTrack.flush(); // 清空缓冲区
                audioTrack.release();
            } catch (Exception e) {
                LogUtil.e("AudioTrack release error: " + e.getMessage());
            } finally {
                audioTrack = null;
            }
        }

        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE))
                .abandonAudioFocus(audioFocusChangeListener);

        // 关闭线程池
        if (audioExecutor != null && !audioExecutor.isShutdown()) {
            try {
                // shutdownNow drops tasks not yet started and interrupts a running one. The field
                // is cleared so playPcmAudio creates a new executor.
                audioExecutor.shutdownNow();
            } catch (Exception e) {
                LogUtil.e("Executor shutdown error: " + e.getMessage());
            } finally {
                audioExecutor = null;
            }
        }
        // Rebases the index timer so its clock equals all audio received, and audio still unplayed
        // counts as played.
        resetLiveStartDuration();
    }

    public void setOnAudioPlaybackCompleteListener(OnAudioPlaybackCompleteListener listener) {
        this.onAudioPlaybackCompleteListener = listener;
    }

    public void removeOnAudioPlaybackCompleteListener() {
        this.onAudioPlaybackCompleteListener = null;
    }

    /**
     * Runs on the main looper. It handles the segment-index messages and also runs the posted
     * durationCheckRunnable.
     */
    private Handler playbackHandler = new Handler(Looper.getMainLooper()) { // 播放过程中检查播放到的片段序号
        @Override
        public synchronized void    handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHECK_AUDIO_PLAY_INDEX) {
                // 每隔 30ms 检查一次当前播放到的片段
                playbackHandler.sendEmptyMessageDelayed(CHECK_AUDIO_PLAY_INDEX, 30);
                // Seconds of playback assumed since liveStartDuration; the rebase at the end of
                // this block keeps it from running ahead of the received audio.
                double time = (System.currentTimeMillis() - liveStartDuration) / 1000.0;
                int index = getIndexByDuration(time);
                // Only a forward jump is reported.
                if (index > curIndex) {
                    // A jump of more than one is held back by one: with curIndex = 2 and index =
                    // 5, 4 is reported now and 5 on a later tick.
                    if (index != -1 && index > curIndex + 1) {
                        index = index - 1;
                    }
                    // With no translation yet, curIndex stays unchanged, so the same index is
                    // tried again on the next tick.
                    if (translateIndexList.isEmpty()) return;
                    curIndex = index;
                    // Segment number of the newest finished translation.
                    int endIndex = translateIndexList.get(translateIndexList.size() - 1).second;
                    if (onAudioPlaybackCompleteListener != null) {
                        // The index is captured now; the listener is looked up again when the
                        // delayed task runs, because it may have been removed in the meantime.
                        int finalIndex = curIndex;
                        // Reports are delayed 500 ms while behind the newest translation and 200
                        // ms once at or past it.
                        if (curIndex < endIndex) {
                            LogUtil.d("test=======>>>：" + curIndex + "=======translateIndexList " +
                                    "endIndex:" + endIndex);
                            postDelayed(() -> {
                                if (onAudioPlaybackCompleteListener != null)
                                    onAudioPlaybackCompleteListener.onPlaybackStart(finalIndex);
                            }, 500);
                        } else {
                            postDelayed(() -> {
                                if (onAudioPlaybackCompleteListener != null)
                                    onAudioPlaybackCompleteListener.onPlaybackStart(finalIndex);
                            }, 200);
                        }
                    }
                }
                // When playback time passes the audio received so far, the origin is moved so time
                // equals the received total. Example: with 4.0 s received and 4.5 s elapsed,
                // liveStartDuration becomes now minus 4000 ms.
                if (time > liveWithSocketDuration) {
                    liveStartDuration = System.currentTimeMillis() - (long) (liveWithSocketDuration
                            * 1000);
                }
            }
        }
    };

    /**
     * Every 70 ms, decides whether the current round has finished playing. All four conditions
     * must hold: some audio was written, more than 0.6 s beyond it has elapsed, no new audio
     * arrived since the last check, and the server has sent play end.
     */
    private Runnable      durationCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed seconds since startDuration, which the clamp below keeps from counting time
            // spent waiting for data.
            double checkDuration = (System.currentTimeMillis() - startDuration) / 1000.0;
            LogUtil.d("SocketAudioTranslateVM==> 播放完了 checkDuration:" + checkDuration + "  mDuration:" + mDuration);
            if (mDuration <= 0 || !(checkDuration > mDuration + 0.6) || !(lastDuration ==
                    mDuration) || !isPutAudioStreamEnd) {

                // While the stream is still open, clamps elapsed time to the audio received so
                // far by pushing startDuration forward, so time spent waiting for data is not
                // counted as played.
                if (!isPutAudioStreamEnd && checkDuration > mDuration) {
                    double    mTime    = checkDuration - mDuration;
                    startDuration += (long) (mTime * 1000);
                    LogUtil.d("SocketAudioTranslateVM==> 还没-播放完了-2  mTime:" + mTime);
                }
                // Reposts itself, then records mDuration so the next run can tell whether audio
                // arrived in between.
                playbackHandler.postDelayed(this, 70); // 继续检查
                lastDuration = mDuration;
            } else {
                // Example: with mDuration at 3.0 s, play end received, 3.7 s elapsed and
                // lastDuration also 3.0, the round completes here.
                LogUtil.d("SocketAudioTranslateVM==> 播放完了-0");
                // Stops this chain. A new one starts only when a later chunk recreates the track.
                playbackHandler.removeCallbacks(durationCheckRunnable);
                if (onAudioPlaybackCompleteListener != null) {
                    onAudioPlaybackCompleteListener.onPlaybackComplete();
                    LogUtil.d("SocketAudioTranslateVM==> 播放完了-1");
                }
                lastDuration = -1;
                isPutAudioStreamEnd = false; // 播放结束，重置标记
                // Releases the track and executor, so the next round of server audio starts from a
                // fresh track and fresh timers.
                stopAndReleasePlayback();
            }
        }
    };

    /**
     * The formula reduces to now minus liveWithSocketDuration × 1000 ms. Example: 5.0 s received
     * gives an origin 5000 ms before now, so the next index check reads time = 5.0 s.
     */
    public void resetLiveStartDuration() {
        double systemTime = System.currentTimeMillis();
        liveStartDuration =
                liveStartDuration - (liveWithSocketDuration - (systemTime - liveStartDuration) / 1000.0) * 1000;
    }

    /**
     * Converts hex to an Opus packet, then decodes it to PCM under opusLock. Returns null for
     * odd-length or non-hex input and for an empty packet.
     */
    private byte[] decodeServerOpusAudio(String hexString) {
        byte[] opusPacket = decodeHexString(hexString);
        if (opusPacket == null || opusPacket.length == 0) {
            return null;
        }
        synchronized (opusLock) {
            return OpusUtils.getInstance().decodeData(opusPacket);
        }
    }

    /**
     * Reads the config on every call. A null config leaves both formats as Opus.
     */
    private void refreshAudioFormatsFromConfig() {
        SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
        currentAsrAudioFormat = normalizeAudioFormat(systemConfig == null ? null :
                systemConfig.getAsrFormat());
        currentTtsAudioFormat = normalizeAudioFormat(systemConfig == null ? null :
                systemConfig.getTtsFormat());
        LogUtil.d(TAG + " refreshAudioFormatsFromConfig asr:" + currentAsrAudioFormat + " tts:" +
                currentTtsAudioFormat);
    }

    /**
     * Trims and lowercases before comparing: " PCM " gives pcm, while null, empty or any other
     * name such as "aac" gives opus.
     */
    private String normalizeAudioFormat(String format) {
        if (TextUtils.isEmpty(format)) {
            return AUDIO_TYPE_OPUS;
        }
        String normalizeFormat = format.trim().toLowerCase();
        if (TextUtils.equals(AUDIO_TYPE_PCM, normalizeFormat)) {
            return AUDIO_TYPE_PCM;
        }
        return AUDIO_TYPE_OPUS;
    }

    private boolean usePcmAsrFormat() {
        return TextUtils.equals(AUDIO_TYPE_PCM, currentAsrAudioFormat);
    }

    private boolean usePcmTtsFormat() {
        return TextUtils.equals(AUDIO_TYPE_PCM, currentTtsAudioFormat);
    }

    /**
     * Callers pass a non-empty string. Odd length or any non-hex pair returns null. Example:
     * "0aFF" gives {0x0A, (byte)0xFF}, which is {10, -1}.
     */
    private byte[] decodeHexString(String hexString) {
        if (hexString.length() % 2 != 0) {
            LogUtil.d(TAG + "Hex 字符串长度不合法");
            return null;
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            String pair = hexString.substring(i, i + 2);
            try {
                bytes[i / 2] = (byte) Integer.parseInt(pair, 16);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG + "Hex 解码失败: " + e.getMessage());
                return null;
            }
        }
        return bytes;
    }

    /**
     * AudioRecord部署
     */
    public void initRecorder() {
        // Sets the static SystemRecorder flag before the factory is asked for a recorder.
        SystemRecorder.AUDIO_TYPE_ASR = true;
        // Reuses an existing recorder and only fetches a new one after destroyRecord has cleared
        // it.
        if (null == recorder) {
            recorder = RecorderFactory.getRecorder();
        }
        if (null != recorder) {
            KLog.d("录音机初始化成功");
        } else {
            KLog.d("录音机初始化失败");
        }
        // Called even when no recorder was obtained; startRecord does nothing in that case.
        startRecord();
    }

    /**
     * Return code 0 is success and 111111 is only logged. Any other code tears the recorder down
     * through destroyRecord.
     */
    private void startRecord() {
        if (null != recorder) {
            int ret = recorder.startRecord();
            if (ret == 0) {
                KLog.d("开启录音成功！");
            } else if (111111 == ret) {
                KLog.d("异常,AlsaRecorder is null ...");
            } else {
                KLog.d(
                        "开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }

    /**
     * Also drops a buffered partial frame so it cannot prefix audio from the next recording.
     * Clearing the recorder makes initRecorder fetch a fresh one.
     */
    public void destroyRecord() {
        stopRecord();
        clearPendingPcmFrames();
        recorder = null;
        KLog.d("destroy is Done!");
    }

    private void stopRecord() {
        if (null != recorder) {
            recorder.stopRecord();
            KLog.d("停止录音");
        }
    }

    public boolean isSocketConnected() {
        return AudioSocketManager.getInstance().isConnected();
    }

    public void reConnectSocket() {
        AudioSocketManager.getInstance().reConnectSocket();
    }


    /**
     * Holds control messages sent while disconnected, at most four, because the oldest is dropped
     * when a fifth arrives.
     */
    private Queue<String> messageQueue = new LinkedList<>();

    /** Associating    onConnected    Call    Queue */
    public void    sendJsonMessage(String message) {
        // Sends at once when connected. Otherwise the message is queued and a reconnect is
        // requested.
        if (AudioSocketManager.getInstance().isConnected()) {
            AudioSocketManager.getInstance().send(message);
        } else {
            if (messageQueue.size() > 3) {
                messageQueue.poll(); // Remove the earliest object
            }
            messageQueue.offer(message);
            this.reConnectSocket();
            LogUtil.w(TAG + " test==>Message queued: " + message);
        }
    }

    /**
     * Silently drops the message when the audio channel is not connected.
     */
    public void sendJsonMessageToAudioSocket(String message) {
        if(DealAudioOnlySocketManager.getInstance().isConnected())
            DealAudioOnlySocketManager.getInstance().send(message);
    }

    /**
     * Drains queued messages oldest first. If the link drops between the check and the send,
     * sendJsonMessage queues that message again at the tail.
     */
    public void onConnectedToSendData() {
        while (!messageQueue.isEmpty()) {
            if (AudioSocketManager.getInstance().isConnected()) {
                this.sendJsonMessage(messageQueue.poll());
            } else {
                break; // Stop if the AudioSocketManager has lost connection.
            }
        }
    }

    /** Destroy Socket */
    public void destroySocket() {
        // Clears buffered PCM, disconnects both channels and stops the segment-index loop.
        clearPendingPcmFrames();
        AudioSocketManager.getInstance().disconnect();
        DealAudioOnlySocketManager.getInstance().disconnect();
        playbackHandler.removeMessages(CHECK_AUDIO_PLAY_INDEX);
    }

    /** Init SIP    Socket */
    public void initSocket() {
        // An existing connection is closed first, and the new init and connect happen 300 ms later
        // on the main looper.
        if (AudioSocketManager.getInstance().isConnected()) {
            AudioSocketManager.getInstance().disconnect();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> { // 延迟 300ms 后再连接
            String token = (String) SharePreferenceUtils.get(com.fenmelor.calmevik.MyApplication.getInstance(),
                    "token", "YOUR_DEFAULT_TOKEN");
            // The stored uid is read as an Integer, with 0 if it is missing.
            mUid = "" + ((Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0)).intValue();
            // A new chat id is made on every connect: epoch seconds, then "_", then uid, for
            // example seconds S and uid 42 give "S_42".
            mChatId = System.currentTimeMillis() / 1000 + "_" + mUid; //重新连接socket时会重新生成
            String url = EnvStore.getSocketUrl(MyApplication.getInstance()) + "siChannel";
            // The token is passed as a query parameter; the literal default is used when none is
            // stored.
            String finalUrl = url + "?token=" + token;
            LogUtil.i(TAG + " test===>onConnecting  url:" + url);
            AudioSocketManager.getInstance().init(finalUrl,
                    new AudioSocketManager.SocketListener() {
                        @Override
                        public void onConnected() {
                            LogUtil.i(TAG + " test===>onConnected");
                        }

                        @Override
                        public void onDisconnected() {
                            LogUtil.i(TAG + " test===>onDisconnected");
                        }

                        @Override
                        public void onMessageReceived(String message) {
                            LogUtil.d(TAG + " test===>onMessageReceived(APP接收数据):" + message);
                            // Socket callbacks arrive off the UI thread. Handling moves to the UI
                            // thread because dealwithSocketMessage calls LiveData.setValue.
                            ThreadUtils.runOnUiThread(() -> {
                                dealwithSocketMessage(message);
                            });
                        }

                        @Override
                        public void onBinaryMessageReceived(byte[] data) {
                            // Binary frames on the control channel are only logged.
                            LogUtil.d(TAG + "test==>Message received: 音频数据==》" + data.length);
                        }

                        @Override
                        public void onError(String error) {
                            LogUtil.e(TAG + " test===>onError:" + error);
                        }
                    });
            AudioSocketManager.getInstance().connect();
        }, 300);
    }


    /**
     * Refreshes the formats first so asrFormat and ttsFormat match what the upload and playback
     * paths will use. The plain format field is always "pcm". isPlayAudio is 0 with local TTS,
     * otherwise the unboxed audioIsOpen.
     */
    private String getEventInitJson() {
        refreshAudioFormatsFromConfig();
        EventInitRequest.PayloadBean payloadBean = new EventInitRequest.PayloadBean();
        payloadBean.setEvent("event_init");
        payloadBean.setChatId(mChatId);
        payloadBean.setUuid(mUuid);
        payloadBean.setRoleId(0);
        payloadBean.setTimbreCode("male_cn");
        payloadBean.setEmotion("neutral");
        payloadBean.setSpeed(1);
        payloadBean.setPitch(0);
        payloadBean.setVolume(1);
        payloadBean.setSourceLanguageBoost(mSourceLanguageBoost);
        payloadBean.setTargetLanguageBoost(mTargetLanguageBoost);
        payloadBean.setFormat("pcm");
        payloadBean.setAsrFormat(currentAsrAudioFormat);
        payloadBean.setTtsFormat(currentTtsAudioFormat);
        payloadBean.setSampleRate(16000);
        payloadBean.setChannel(1);
        if(isSupportLocalTTS){
            payloadBean.setIsPlayAudio(0);
        }else {
            payloadBean.setIsPlayAudio(audioIsOpen.getValue() ? 1 : 0); //1开启，0关闭
        }

        EventInitRequest request = new EventInitRequest();
        request.setType("siInitReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        return new Gson().toJson(request);
    }

    /**
     * Before every translation start, the event_init event ought to be notified
     */
    public void sendEventInitJsonData() {
        // Does nothing until connected_success has set mUuid. The copy sent to the audio channel
        // is dropped if that channel is not yet connected; its onConnected sends its own init.
        if (TextUtils.isEmpty(mUuid)) return;
        sendJsonMessage(getEventInitJson());
        sendJsonMessageToAudioSocket(getEventInitJson());
    }

    /**
     * Sequence number for upload messages. The PCM and Opus paths share it, and it is reset to 0
     * on event_init_success.
     */
    private int mSep = 0;

    public void sendRecorderAudioData(byte[] hex) {
        // Drops audio until connected_success has supplied both the uuid and the session id.
        if (hex == null || hex.length == 0 || TextUtils.isEmpty(mUuid) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        // The format is re-read for every chunk, so a config change switches between PCM and Opus
        // from the next chunk on.
        refreshAudioFormatsFromConfig();
        if (usePcmAsrFormat()) {
            sendRecorderPcmData(hex);
        } else {
            sendRecorderOpusData(hex);
        }
    }

    /**
     * The whole recorder chunk goes as one hex string in one message, with no framing and one seq
     * number.
     */
    private void sendRecorderPcmData(byte[] hex) {
        AudioUploadRequest.PayloadBean payloadBean = new AudioUploadRequest.PayloadBean();
        payloadBean.setEvent("event_upload_data");
        payloadBean.setChatId(mChatId);
        payloadBean.setSeq(mSep++);
        payloadBean.setUuid(mUuid);
        payloadBean.setData(HexUtil.encodeHexStr(hex));
        payloadBean.setIsLast(0);
        payloadBean.setAudioDuration(currentRecordTime_seconds);

        AudioUploadRequest request = new AudioUploadRequest();
        request.setType("siUploadDataReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }

    private void sendRecorderOpusData(byte[] pcmFrame) {
        cacheAndSendOpusFrames(pcmFrame);
    }

    /**
     * Appends the chunk, sends every whole 640-byte frame and keeps the rest. Example: 200
     * leftover plus 1000 new is 1200, so one frame is sent and 560 bytes remain; a further 100
     * bytes makes 660, so one more frame is sent and 20 bytes remain.
     */
    private void cacheAndSendOpusFrames(byte[] pcmFrame) {
        synchronized (pcmBufferLock) {
            try {
                pcmCacheStream.write(pcmFrame);
                byte[] buffered = pcmCacheStream.toByteArray();
                int offset = 0;
                while (buffered.length - offset >= OPUS_PCM_FRAME_BYTES) {
                    byte[] oneFramePcm = Arrays.copyOfRange(buffered, offset, offset + OPUS_PCM_FRAME_BYTES);
                    sendSingleOpusFrame(oneFramePcm);
                    offset += OPUS_PCM_FRAME_BYTES;
                }
                // Reset and re-write so only the unsent tail stays buffered.
                pcmCacheStream.reset();
                if (offset < buffered.length) {
                    pcmCacheStream.write(buffered, offset, buffered.length - offset);
                }
            } catch (Exception e) {
                LogUtil.e(TAG + " cacheAndSendOpusFrames error:" + e.getMessage());
            }
        }
    }

    private void sendSingleOpusFrame(byte[] oneFramePcm) {
        // Anything but a full frame is refused.
        if (oneFramePcm == null || oneFramePcm.length != OPUS_PCM_FRAME_BYTES) {
            return;
        }
        byte[] opusPacket;
        // Encoding is under opusLock because decodeServerOpusAudio uses the same codec instance.
        synchronized (opusLock) {
            opusPacket = OpusUtils.getInstance().encodeData(oneFramePcm);
        }
        // An empty encode result is skipped without using a seq number.
        if (opusPacket == null || opusPacket.length == 0) {
            LogUtil.w(TAG + " sendSingleOpusFrame: opus packet is empty");
            return;
        }
        AudioUploadRequest.PayloadBean payloadBean = new AudioUploadRequest.PayloadBean();
        payloadBean.setEvent("event_upload_data");
        payloadBean.setChatId(mChatId);
        payloadBean.setSeq(mSep++);
        payloadBean.setUuid(mUuid);
        payloadBean.setData(HexUtil.encodeHexStr(opusPacket));
        payloadBean.setIsLast(0);
        payloadBean.setAudioDuration(currentRecordTime_seconds);

        AudioUploadRequest request = new AudioUploadRequest();
        request.setType("siUploadDataReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }

    private void clearPendingPcmFrames() {
        synchronized (pcmBufferLock) {
            pcmCacheStream.reset();
        }
    }

    /**
     * Returns true whenever the hex decodes to data, even if the segment number is null and
     * nothing is played. Returns false for empty or undecodable hex.
     */
    private boolean playServerPcmAudio(String hexData, Integer audioSegmentNo) {
        if (TextUtils.isEmpty(hexData)) {
            return false;
        }
        byte[] pcmData = decodeHexString(hexData);
        if (pcmData == null || pcmData.length == 0) {
            LogUtil.d(TAG + " playServerPcmAudio decode failed");
            return false;
        }
        if (audioSegmentNo != null) {
            playPcmAudio(pcmData, audioSegmentNo);
        }
        return true;
    }

    /**
     * Same contract as playServerPcmAudio, but the hex is an Opus packet decoded to PCM first.
     */
    private boolean playServerOpusAudio(String hexData, Integer audioSegmentNo) {
        if (TextUtils.isEmpty(hexData)) {
            return false;
        }
        byte[] pcmData = decodeServerOpusAudio(hexData);
        if (pcmData == null || pcmData.length == 0) {
            LogUtil.d(TAG + " playServerOpusAudio decode failed");
            return false;
        }
        if (audioSegmentNo != null) {
            playPcmAudio(pcmData, audioSegmentNo);
        }
        return true;
    }

    /**
     * 发送 event_asr_switch：isPlayAudio 取决于本地TTS与音频开关，isPlayAudioCurrentUUID 固定为1，
     * isRecordAudio 表示是否正在录音
     */
    public void sendEventAsrSwitchData(boolean isRecordingAudio) {
        // Builds the same payload as sendEventPlaySwitchData apart from the event name, sent as a
        // siPlayReq.
        if (TextUtils.isEmpty(mUuid)) return;
        ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
        payloadBean.setEvent("event_asr_switch");
        payloadBean.setUuid(mUuid);
        if(isSupportLocalTTS){
            payloadBean.setIsPlayAudio(0);
        }else {
            payloadBean.setIsPlayAudio(audioIsOpen.getValue() ? 1 : 0); // 1开启，0关闭
        }
        // isPlayAudioCurrentUUID is always 1 in these control requests.
        payloadBean.setIsPlayAudioCurrentUUID(1);
        payloadBean.setIsRecordAudio(isRecordingAudio ? 1 : 0);

        ControlRequest request = new ControlRequest();
        request.setType("siPlayReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }

    /**
     * 发送 event_play_switch：isPlayAudio 取决于本地TTS与音频开关，isPlayAudioCurrentUUID 固定为1，
     * isRecordAudio 表示是否正在录音
     */
    public void sendEventPlaySwitchData(boolean isRecordingAudio) {
        if (TextUtils.isEmpty(mUuid)) return;

        ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
        payloadBean.setEvent("event_play_switch");
        payloadBean.setUuid(mUuid);
        if(isSupportLocalTTS){
            payloadBean.setIsPlayAudio(0);
        }else {
            payloadBean.setIsPlayAudio(audioIsOpen.getValue() ? 1 : 0); // 1开启，0关闭
        }
        payloadBean.setIsPlayAudioCurrentUUID(1);
        payloadBean.setIsRecordAudio(isRecordingAudio ? 1 : 0);

        ControlRequest request = new ControlRequest();
        request.setType("siPlayReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }

    /**
     * Sends event_play_switch with isPlayAudio taken from the argument instead of audioIsOpen, and
     * without setting isRecordAudio.
     */
    public void sendPutPlayingData(boolean isPutPlaying) {
        if (TextUtils.isEmpty(mUuid)) return;

        ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
        payloadBean.setEvent("event_play_switch");
        payloadBean.setUuid(mUuid);
        if(isSupportLocalTTS){
            payloadBean.setIsPlayAudio(0);
        }else {
            payloadBean.setIsPlayAudio(isPutPlaying ? 1 : 0); // 1开启，0关闭
        }
        payloadBean.setIsPlayAudioCurrentUUID(1);

        ControlRequest request = new ControlRequest();
        request.setType("siPlayReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }


    /**
     * 发送 finish 事件，uuid 使用当前会话的 uuid
     */
    public void sendEventFinishData() {
        // The session id is put in the payload as well as in the envelope, and the finish request
        // is sent on both channels.
        if (TextUtils.isEmpty(mUuid)) return;
        ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
        payloadBean.setEvent("event_finish");
        payloadBean.setUuid(mUuid);
        payloadBean.setSessionId(sessionId);
        ControlRequest request = new ControlRequest();
        request.setType("finish");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
        sendJsonMessageToAudioSocket(new Gson().toJson(request));
    }

    // 上报当前会话累计计费秒数
    public void sendReportQuotaSecondsEvent(int second) {

        // Has no uuid check, so it is sent, or queued, even before connected_success.
        ReportQuotaSecondsRequest.PayloadBean payloadBean =
                new ReportQuotaSecondsRequest.PayloadBean();
        payloadBean.setEvent("event_si_report_quota_seconds");
        payloadBean.setUuid(mUuid);
        payloadBean.setSeconds(second);


        ReportQuotaSecondsRequest request = new ReportQuotaSecondsRequest();
        request.setType("siReportQuotaSecondsReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));

    }

    // Discard and     save
    public void discardSave() {
        // The server's answer comes back as event_discard_save_success, which calls RecordMode.
        RealTimeDefRequest.PayloadBean payloadBean = new RealTimeDefRequest.PayloadBean();
        payloadBean.setEvent("event_discard_save");
        payloadBean.setUuid(mUuid);

        RealTimeDefRequest request = new RealTimeDefRequest();
        request.setType("siDiscardSaveReq");
        request.setSessionId(sessionId);
        request.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(request));
    }

    private    RecordMode mRecordMode;
    /**
     * The default no-op lets implementers leave the callback empty.
     */
    public interface    RecordMode {
        default    void    onEventDiscardSaveSuccess(){
        }
    }
    public void setRecordMode(RecordMode recordMode) {
        this.mRecordMode = recordMode;
    }

    /**
     * Counts error codes 510 to 513 on both channels together; it is reset on event_init_success
     * and when a channel is closed.
     */
    private int errorTag = 0;

    /** Dealing with    messages    from    the    server */
    private void dealwithSocketMessage(String socketMessage) {
        // Formats are refreshed on every message so the checks below see the current config.
        SocketResponseBody socketResponseBody = new Gson().fromJson(socketMessage,
                SocketResponseBody.class);
        refreshAudioFormatsFromConfig();
        String event    =    socketResponseBody.getEvent();
        if (TextUtils.isEmpty(event)) return;
        LogUtil.d(TAG + " test===>dealwithSocketMessage:" + event);
        switch (event) {
            case "connected_success":
                currentRecordTime_seconds = 0; // 累计录音时长
                // A new uuid is built on every connect: the stored uid, then "_13_", then the
                // current milliseconds.
                mUuid                     =
                        (int) SharePreferenceUtils.get(com.fenmelor.calmevik.MyApplication.getInstance(),
                        "uid", 0) + "_13_" +    System.currentTimeMillis(); // 每次连接成功重新生成
                sessionId                 = socketResponseBody.getSessionId();
                // The playback timeline and segment state are reset for the new connection before
                // init is sent.
                liveStartDuration         = System.currentTimeMillis();
                liveWithSocketDuration    = 0;
                curIndex = -1;
                playbackIndexList.clear();
                sendEventInitJsonData();
                break;
            // A new init starts seq at 0. In Opus mode, a leftover partial frame is dropped so
            // frames restart cleanly.
            case "event_init_success":
                isPlayingAudio = false;
                errorTag       = 0;
                mSep           = 0;
                if (!usePcmAsrFormat()) {
                    clearPendingPcmFrames();
                }
                if(onEventInitSuccessListener!=null)onEventInitSuccessListener.onEventInitSuccess();

                break;
            case "event_error":
                LogUtil.e(TAG + "test===>服务端异常: " + socketResponseBody.getMsg() + " code:" + socketResponseBody.getCode());
                // Code 515 is logged and otherwise ignored; isTranslating is left unchanged.
                if (socketResponseBody.getCode() == 515) return;
                // For codes 510 to 513, playback stops and init is re-sent at once. The sixth such
                // error in a row closes the control socket and resets the count.
                if (socketResponseBody.getCode() == 510 || socketResponseBody.getCode() == 511 || socketResponseBody.getCode() == 512 || socketResponseBody.getCode() == 513) {
                    ToastUtils.show(socketErrorTips);
                    stopAndReleasePlayback();
                    sendEventInitJsonData();
                    errorTag++;
                    if (errorTag > 5) { // 错误超过5次，关闭socket
                        AudioSocketManager.getInstance().closeSocketOnly();
                        errorTag = 0;
                    }
                } else {
                    // Other codes re-send the play switch, stop playback and re-init after 300 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        sendEventPlaySwitchData(true);
                        stopAndReleasePlayback();
                        sendEventInitJsonData();
                    }, 300);
                }
                isTranslating.setValue(false);
                break;
            case "event_sentence_continue":
                String sourceStringContinue = socketResponseBody.getSourceText();
                asrStringLivaData.setValue(new Pair<>(false, sourceStringContinue));
                break;
            case "event_sentence_source":
                String sourceString = socketResponseBody.getSourceText();
                cacheCompletedAsrSegment(socketResponseBody.getAudioSegmentNo(), sourceString);
                asrStringLivaData.setValue(new Pair<>(true, sourceString));
                break;
            case "event_sentence_continue_target":
                String targetStringContinue = socketResponseBody.getTargetText();
                translateStringLivaData.setValue(new Pair<>(false, targetStringContinue));
                break;
            case "event_sentence_target":
                // The segment number is appended to the text. Example: "Hello" for segment 3
                // becomes "Hello|3|". A null segment gives "Hello|null|", which the cache skips
                // but the list below still stores.
                String targetString = socketResponseBody.getTargetText()+"|"+socketResponseBody.getAudioSegmentNo()+"|";
                cacheCompletedTranslateSegment(socketResponseBody.getAudioSegmentNo(), targetString);
                translateStringLivaData.setValue(new Pair<>(true, targetString));
                Pair<String, Integer> pair =
                        new Pair<>(targetString, socketResponseBody.getAudioSegmentNo());
                // Read by the index timer to find the newest translated segment.
                translateIndexList.add(pair);
                LogUtil.i("AudioSegmentNo_test_text:"+socketResponseBody.getAudioSegmentNo());
                break;
            case "connected_failed":
                // A failed connection tears down the recorder.
                destroyRecord();
                break;
            case "event_discard_save_success": //撤回成功回调
               // Forwards the discard result to the registered RecordMode, if any.
               if(mRecordMode!=null)mRecordMode.onEventDiscardSaveSuccess();
                LogUtil.d(TAG + " test===>event_discard_save_success");
                break;
        }
    }

    /**
     * Called once the server accepts an init, after seq, the error count and the Opus buffer have
     * been reset.
     */
    private OnEventInitSuccessListener onEventInitSuccessListener;

    public void setOnEventInitSuccessListener(OnEventInitSuccessListener onEventInitSuccessListener) {
        this.onEventInitSuccessListener = onEventInitSuccessListener;
    }
    public interface OnEventInitSuccessListener {
        void onEventInitSuccess();
    }
    ////---------------另开socket拉流--------
    /** Init SIP    Socket */
    public void initAudioSocket() {
        // Like initSocket, any existing connection is closed first and the new connect is delayed
        // 300 ms.
        if (DealAudioOnlySocketManager.getInstance().isConnected()) {
            DealAudioOnlySocketManager.getInstance().disconnect();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> { // 延迟 300ms 后再连接
            String token = (String) SharePreferenceUtils.get(com.fenmelor.calmevik.MyApplication.getInstance(), "token", "YOUR_DEFAULT_TOKEN");
            mUid = "" + ((Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0)).intValue();
            String url = EnvStore.getSocketUrl(MyApplication.getInstance()) + "siAudioChannel";
            String finalUrl = url + "?token=" + token;
            LogUtil.i(TAG + " test===>initAudioSocket onConnecting  url:" + url);
            DealAudioOnlySocketManager.getInstance().init(finalUrl, new DealAudioOnlySocketManager.SocketListener() {
                @Override
                public void onConnected() {
                    LogUtil.i(TAG + " test===>initAudioSocket onConnected");
                    // Sends init only if a control session has already produced a uuid, so the
                    // audio channel joins that session.
                    if(!TextUtils.isEmpty(mUuid)){
                        String eventInit = getEventInitJson();
                        sendJsonMessageToAudioSocket(eventInit);
                    }
                }

                @Override
                public void onDisconnected() {
                    LogUtil.i(TAG + " test===>initAudioSocket onDisconnected");
                }

                @Override
                public void onMessageReceived(String message) {
                    LogUtil.d(TAG + " test===>initAudioSocket onMessageReceived(APP接收数据):" + message);
                    // Moved to the UI thread because dealwithAudioSocketMessage calls setValue and
                    // touches playback state.
                    ThreadUtils.runOnUiThread(() -> {
                        dealwithAudioSocketMessage(message);
                    });
                }
                @Override
                public void onBinaryMessageReceived(byte[] data) {
                }


                @Override
                public void onError(String error) {
                    LogUtil.e(TAG + " test===>initAudioSocket onError:" + error);
                }
            });
            DealAudioOnlySocketManager.getInstance().connect();
        }, 300);
    }

    /** Dealing with    messages    from the server in pulling audio Socket */
    private void dealwithAudioSocketMessage(String socketMessage) {
        // Does not refresh the formats, so usePcmTtsFormat sees the value from the last refresh on
        // the control or upload path.
        SocketResponseBody socketResponseBody = new Gson().fromJson(socketMessage,
                SocketResponseBody.class);
        String event    =    socketResponseBody.getEvent();
        if (TextUtils.isEmpty(event)) return;
        LogUtil.d(TAG + " test===>dealwithSocketMessage:" + event);
        switch (event) {
            case "event_server_play_start":
                // Enables audio handling for a new round and clears the end flag so
                // durationCheckRunnable waits for this round's play end.
                isNeedDealWithPuttingAudio = true;
                isPutAudioStreamEnd = false; // 服务端开始推流，重置标记
                isPlayingAudio = true;
                eventServerPlayStartOrEndLiveData.setValue(true);
                break;
            case "event_server_audio":
                String hexData = socketResponseBody.getData();
                // Audio arriving after a stop and before the next play start is dropped.
                if (!isNeedDealWithPuttingAudio) { // 如果不需要处理音频流，则直接返回
                    LogUtil.e(TAG + "test===>无需处理的音频流==>isNeedDealWithPuttingAudio:" + isNeedDealWithPuttingAudio);
                    return;
                }
                // Both switches must be on. audioPlaySelectLiveData is unboxed here without a null
                // check.
                if (audioIsOpen.getValue() != null && audioIsOpen.getValue() && audioPlaySelectLiveData.getValue()) { //true:开启播放
                    if (isPlayingAudio) {
                        LogUtil.d(TAG + "test===>Hex length: " + socketResponseBody.getData().length() + " AudioSegmentNo_test:" + socketResponseBody.getAudioSegmentNo());

                        // The config's TTS format chooses between raw PCM hex and Opus hex. Either
                        // way, the PCM goes to playPcmAudio tagged with the segment number.
                        boolean playSuccess = usePcmTtsFormat() ? playServerPcmAudio(hexData, socketResponseBody.getAudioSegmentNo()) : playServerOpusAudio(hexData, socketResponseBody.getAudioSegmentNo());
                        if (!playSuccess) {
                            LogUtil.d(TAG + "Hex 解码失败");
                            return;
                        }
                    }
                } else {
                    LogUtil.i(TAG + "test===>音频播放已关闭");
                }
                break;
            case "event_server_play_end":
                // Lets durationCheckRunnable end the round once the buffered audio has had time to
                // play.
                isPutAudioStreamEnd = true; // 服务端推流结束
                // 状态更新
                eventServerPlayStartOrEndLiveData.setValue(false);
                break;
            case "event_error":
                LogUtil.e(TAG + "test===>服务端异常: " + socketResponseBody.getMsg() + " code:" + socketResponseBody.getCode());
                if (socketResponseBody.getCode() == 515) return;
                // Same handling as on the control channel, but the sixth error closes only the
                // audio socket. The error count is shared with the control channel.
                if (socketResponseBody.getCode() == 510 || socketResponseBody.getCode() == 511 || socketResponseBody.getCode() == 512 || socketResponseBody.getCode() == 513) {
                    ToastUtils.show(socketErrorTips);
                    stopAndReleasePlayback();
                    sendEventInitJsonData();
                    errorTag++;
                    if (errorTag > 5) { // 错误超过5次，关闭socket
                        DealAudioOnlySocketManager.getInstance().closeSocketOnly();
                        errorTag = 0;
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        sendEventPlaySwitchData(true);
                        stopAndReleasePlayback();
                        sendEventInitJsonData();
                    }, 300);
                }
                isTranslating.setValue(false);
                break;
        }
    }
}
