/*
 * Runs a face-to-face translation session over a socket. It records microphone audio and uploads
 * it as hex-encoded PCM or Opus frames. It receives recognized text, translated text and
 * synthesized speech as JSON events, and plays the speech through a streaming AudioTrack.
 * initSocket leads to the connected_success event, which stores the session id; event_init_success
 * then starts recording, and each recorded buffer goes through sendRecorderAudioData. Server audio
 * goes to playPcmAudio, whose accumulated mDuration two main-thread runnables compare against wall
 * time to decide when playback is done. Results reach the UI through the LiveData fields and the
 * two listener interfaces.
 */
package com.fenmelor.calmevik.ui.translate.socketVersion;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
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
import com.calmevik.common.mySocket.ReportQuotaSecondsRequest;
import com.calmevik.common.mySocket.SocketResponseBody;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.galaxy.MyApplication;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketFaceToFaceVM extends BaseViewModel {
   private static final String TAG = "SocketFaceToFaceVM==>";
   /**
    * The Boolean is true for a finished source sentence, from event_sentence_source or from queued
    * sentences merged on event_sentence_target. It is false for interim text from
    * event_sentence_continue.
    */
   public MutableLiveData<Pair<Boolean, String>> asrStringLivaData = new MutableLiveData<>();
   public MutableLiveData<String> translateStringLivaData = new MutableLiveData<>();
   /**
    * When this is not true, event_server_audio payloads are dropped. When it is explicitly false,
    * event_server_play_end re-sends the init request at once.
    */
   public MutableLiveData<Boolean> audioIsOpen = new MutableLiveData<>(true);
    private static final String AUDIO_TYPE_PCM = "pcm";
    private static final String AUDIO_TYPE_OPUS = "opus";
    /**
     * OPUS 编码输入固定为 20ms 帧：16000 * 0.02s = 320 采样点，16-bit PCM = 640 字节。
     */
    private static final int OPUS_PCM_FRAME_BYTES = 640;
   private String mSourceLanguageBoost = "zh-CN";
   private String mTargetLanguageBoost = "en";
    /**
     * Set true by event_init_success just before recording starts. Set false once server audio has
     * been played or the recorder is destroyed. recordingCheckRunnable treats false as an idle
     * recorder.
     */
    private boolean is_start_recording = false;
    /**
     * Every call into the OpusUtils singleton goes through this lock, encoding on upload and
     * decoding on playback, so the two never overlap on the shared instance.
     */
    private final Object opusLock = new Object();
    private final Object pcmBufferLock = new Object();
    /**
     * Holds recorded PCM left over between calls that is shorter than one 640-byte Opus frame.
     * Guarded by pcmBufferLock.
     */
    private final ByteArrayOutputStream pcmCacheStream = new ByteArrayOutputStream();
    /**
     * Both formats start as opus and change only when refreshAudioFormatsFromConfig reads the
     * system config.
     */
    private String currentAsrAudioFormat = AUDIO_TYPE_OPUS;
    private String currentTtsAudioFormat = AUDIO_TYPE_OPUS;
   public MutableLiveData<Boolean> isTranslating = new MutableLiveData<>(false);
   /**
    * 设置语言配置
    *
    * @param asrLanguage  语音识别语言
    * @param ttsLanguage 翻译语言
    */
   public void setLanguageCode(String asrLanguage, String ttsLanguage) {
       // The values are only stored here; they take effect in the next init request built by
       // getEventInitJson.
       mSourceLanguageBoost = asrLanguage;
       mTargetLanguageBoost = ttsLanguage;
       LogUtil.d(TAG + "test语言配置" + "==》setLanguageCode: 识别语言：" + mSourceLanguageBoost + " 翻译语言：" + mTargetLanguageBoost);
   }

   // 音频播放相关
   private AudioTrack audioTrack;
   private ExecutorService audioExecutor;
   private OnAudioPlaybackCompleteListener onAudioPlaybackCompleteListener;
   private boolean isPlayingAudio = false;
    private volatile boolean isPlaybackStopped = false;
   /**
    * sessionId comes from the connected_success event. mUuid is rebuilt on every init request and
    * identifies one round. Uploads are skipped while either one is empty.
    */
   private String sessionId;
   private String mUuid;
   private String mChatId;
   private String mUid;
   /**
    * Seconds of PCM queued in the current AudioTrack's lifetime; it is reset to zero each time a
    * track is created.
    */
   private double mDuration = 0;
   /**
    * Wall-clock base in milliseconds for elapsed-time checks; it can be pushed forward by
    * durationCheckRunnable.
    */
   private double startDuration = 0;
   private String saveRecordPath = "";
   /**
    * The mDuration value seen at the previous check tick; -1 means no tick has run since the last
    * reset.
    */
   private double lastDuration = -1;
   private int zeroTag = 0;
   private Handler playbackHandler = new Handler(Looper.getMainLooper());
   private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    /**
     * Runs every 100 ms on the main looper, started by initAudioTrack. It reports completion only
     * when all of these hold: some audio was queued, elapsed time exceeds the queued duration, no
     * new audio arrived since the last tick (lastDuration equals mDuration), and
     * event_server_play_end has arrived.
     */
    private Runnable durationCheckRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            // Elapsed seconds since startDuration, e.g. 2500 ms elapsed gives 2.5.
            double checkDuration = (System.currentTimeMillis() - startDuration) / (double) 1000;
            LogUtil.d(TAG + " 播放完了 checkDuration:" + checkDuration + "  mDuration:" + mDuration);
            //mDuration 是不是一直不变化去判断
            if (mDuration > 0 && checkDuration > mDuration && lastDuration == mDuration && isPutAudioStreamEnd) {
                LogUtil.d(TAG + " 播放完了-0");
                // 音频播放完成，停止检查
                playbackHandler.removeCallbacks(durationCheckRunnable);
               if (onAudioPlaybackCompleteListener != null) {
                   onAudioPlaybackCompleteListener.onPlaybackComplete();
                   LogUtil.d(TAG + " 播放完了-1");
               }
                // Resetting lastDuration and the end flag makes the next round start with the
                // completion condition false.
                lastDuration = -1;
                isPutAudioStreamEnd = false;
            } else {
                // If elapsed time passes mDuration without meeting the end conditions,
                // startDuration moves forward by the excess so elapsed equals mDuration again.
                // Later chunks then extend playback from now. Example: mDuration 2.0 s and elapsed
                // 2.5 s move startDuration 500 ms later, and elapsed reads 2.0 s. The cast to long
                // truncates to whole milliseconds.
                if (checkDuration > mDuration) {
                    double mTime = checkDuration - mDuration;
                    startDuration += (long) (mTime * 1000);// 超出 mDuration 的时间累加到起始时间
                    LogUtil.d(TAG + " 还没-播放完了-2  mTime:" + mTime);
                }
                // The loop keeps rescheduling itself only while isPlayingAudio holds.
                // sendEventPlaySwitchData clears that flag, which ends the loop without a
                // completion report.
                if (isPlayingAudio) {
                    playbackHandler.postDelayed(this, 100);
                    lastDuration = mDuration;
                }

            }

        }
    };

   // Socket 消息队列
   private Queue<String> messageQueue = new LinkedList<>();
   /**
    * Sequence number of upload packets. It goes up by one for each PCM buffer or each Opus frame
    * sent, and is reset to 0 on event_init_success.
    */
   private int mSep = 0;
    /**
     * Set by event_server_play_end. Cleared on event_server_play_start and after completion is
     * reported.
     */
    private boolean isPutAudioStreamEnd = false;
    private Handler recordingCheckHandler = new Handler(Looper.getMainLooper());
    /**
     * One-shot fallback that runs 10 s after event_server_play_start. It reports completion when
     * the recorder is idle, elapsed time is past mDuration and the play-end event has not arrived.
     * Cases where play-end did arrive are left to durationCheckRunnable.
     */
    private Runnable recordingCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // 录音机未创建或未处于录音状态
            boolean recorderIdle = recorder == null || !is_start_recording;
            
            // 重新计算当前播放时长
            double checkDuration = (System.currentTimeMillis() - startDuration) / (double) 1000;
            // If startDuration was never set, it is still 0, so the elapsed time equals the whole
            // epoch in seconds and this is true.
            boolean isAudioFinished = checkDuration > mDuration;
            
            // 未录音、播放时长已过且未收到播放结束事件时，按播放完成处理
            if (recorderIdle && isAudioFinished && !isPutAudioStreamEnd) {
                // 停止定时器
                if (playbackHandler != null) {
                    playbackHandler.removeCallbacks(durationCheckRunnable);
                }
                if (onAudioPlaybackCompleteListener != null) {
                    onAudioPlaybackCompleteListener.onPlaybackComplete();
                }
                lastDuration = -1;
                isPutAudioStreamEnd = false;
            }
        }
    };
   /**
    * Counts recoverable event_error codes since the last event_init_success. After more than five,
    * the socket is closed and the count restarts.
    */
   private int errorTag = 0;

   /**
    * 初始化音频播放器
    */
   private void initAudioTrack() {
       //开始计算接收音频的时候时间
       startDuration = System.currentTimeMillis();
       // Bookkeeping is reset and the completion loop restarted before the track is built, so
       // timing runs from this track's first chunk.
       mDuration = 0;
       lastDuration = -1;
       zeroTag = 0;
       // Remove-then-post keeps exactly one instance of the loop queued on playbackHandler.
       playbackHandler.removeCallbacks(durationCheckRunnable);
       playbackHandler.post(durationCheckRunnable);
       // 配置 AudioTrack 参数
       int sampleRate = 16000;  // 采样率 16kHz
       int channelConfig = AudioFormat.CHANNEL_OUT_MONO;  // 单声道
       int audioFormat = AudioFormat.ENCODING_PCM_16BIT;  // 16位PCM
       // This is the smallest buffer for 16 kHz mono 16-bit output. In MODE_STREAM the write call
       // blocks until data fits, and that blocking happens on audioExecutor, not on the main
       // thread.
       int bufferSize = AudioTrack.getMinBufferSize(
               sampleRate,
               channelConfig,
               audioFormat
       );
       // 创建 AudioTrack 对象
       audioTrack = new AudioTrack(
               new AudioAttributes.Builder()
                       .setUsage(AudioAttributes.USAGE_MEDIA)
                       .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                       .build(),
               new AudioFormat.Builder()
                       .setSampleRate(sampleRate)
                       .setChannelMask(channelConfig)
                       .setEncoding(audioFormat)
                       .build(),
               bufferSize,
               AudioTrack.MODE_STREAM,
               AudioManager.AUDIO_SESSION_ID_GENERATE);
       // 开始播放
       audioTrack.play();
   }

   /**
    * 获取音频焦点
    */
   public void getAudioFocus() {
        // Requests lasting focus on the music stream with a listener that ignores focus changes.
        // The same listener instance is later passed to abandonAudioFocus in
        // stopAndReleasePlayback.
        AudioManager mAudioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (mOnAudioFocusListener == null) {
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
        }
        mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }
   /**
    * 解码服务端下发的 Hex 格式 PCM 音频并播放
    *
    * @param hexData Hex 编码的 PCM 音频数据
    */
   private boolean playServerPcmAudio(String hexData) {
       // Returns false on empty or undecodable hex, so the caller skips clearing
       // is_start_recording.
       if (TextUtils.isEmpty(hexData)) {
           return false;
       }
       byte[] pcmBytes = decodeHexString(hexData);
       if (pcmBytes == null || pcmBytes.length == 0) {
           LogUtil.d(TAG + " playServerPcmAudio decode failed");
           return false;
       }
       Log.e("aaaa", "走pcm播放");
       playPcmAudio(pcmBytes);
       return true;
   }

   /**
    * Turns hex into Opus bytes and then into PCM through decodeServerOpusAudio. Returns false if
    * either step yields nothing.
    */
   private boolean playServerOpusAudio(String hexData) {
       if (TextUtils.isEmpty(hexData)) {
           return false;
       }
       byte[] opusBytes = decodeServerOpusAudio(hexData);
       if (opusBytes == null || opusBytes.length == 0) {
           LogUtil.d(TAG + " playServerOpusAudio decode failed");
           return false;
       }
       Log.e("aaaa", "走解码opus播放");
       playPcmAudio(opusBytes);
       return true;
   }

    /**
     * mDuration grows by the chunk length before anything is written, and the duration checks
     * compare wall time against it. Null or empty input returns without adding.
     */
    public void playPcmAudio(byte[] decodeBytes) {
       //播放完成使用时长：
       double duration = calculatePcmDuration(decodeBytes);
        // The log prints the running mDuration before this chunk is added to it.
        LogUtil.d(TAG + "Duration 音频时长：" + (new DecimalFormat("#0.00").format(mDuration)) + "秒" + "  saveRecordPath:");
       if (decodeBytes == null || decodeBytes.length == 0) {
           return;
       }

        // 重置停止标志
        isPlaybackStopped = false;

       // 使用单线程确保顺序播放
        if (audioExecutor == null || audioExecutor.isShutdown()) {
            // A single worker thread keeps chunks written in arrival order. It is recreated after
            // stopAndReleasePlayback shuts it down.
            audioExecutor = Executors.newSingleThreadExecutor();
        }
       
       // The track is created lazily on the first chunk after a release, which also resets
       // mDuration and restarts the completion loop. If creation throws, the chunk is dropped and
       // mDuration stays unchanged.
       if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            try {
                getAudioFocus();
                initAudioTrack();
            } catch (Exception e) {
                LogUtil.e("Audio re-initialization failed: " + e.getMessage());
                return;
            }
        }
       // The duration is added on the calling thread before the write is queued, so
       // durationCheckRunnable sees the new length at once.
       mDuration += duration;

       // 设置标记点（帧数 = 字节数 / 2）
       int markerPosition = decodeBytes.length / 2;
        audioTrack.setNotificationMarkerPosition(markerPosition);

       audioExecutor.execute(() -> {
           try {
                // 检查是否已停止播放
                if (isPlaybackStopped) {
                    return;
                }

               // A task queued before stopAndReleasePlayback returns early through
               // isPlaybackStopped. A track in the stopped state is restarted before writing.
               if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                   audioTrack.play();
               }
               // This is the blocking write. Exceptions are only logged, so a chunk that fails to
               // write still counts in mDuration.
               audioTrack.write(decodeBytes, 0, decodeBytes.length);
           } catch (Exception e) {
               LogUtil.e("Audio write error: " + e.getMessage());
           }
       });
   }

   /**
    * 计算 PCM 数据的播放时长（秒）
    *
    * @param pcmData PCM 字节数据
    * @return 播放时长（秒）
    */
   public static double calculatePcmDuration(byte[] pcmData) {
       // Seconds = (bytes / 2) / 16000 for 16-bit mono at 16 kHz. Example: 640 bytes give 320
       // samples, which is 0.02 s. An odd trailing byte is dropped by the integer division.
       if (pcmData == null || pcmData.length == 0) return 0;
       double durationMs = 0;
       int totalFrames = pcmData.length / 2;  // 总帧数
       durationMs = (double) totalFrames / 16000; // 时长（秒）
       return durationMs;
   }

    /**
     * 停止并释放音频播放资源（结束当前未完成的播放）
     */
    public void stopAndReleasePlayback() {
        // Set first so queued write tasks that have not started yet return without writing.
        isPlaybackStopped = true;

        if (mOnAudioFocusListener != null) {
            AudioManager mAudioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
        }

        // 释放 AudioTrack
        if (audioTrack != null) {
            try {
                // The track is stopped, flushed and released in that order. The field is nulled in
                // finally, so the next playPcmAudio rebuilds the track even if release threw.
                audioTrack.stop();
                audioTrack.flush();
                audioTrack.release();
            } catch (Exception e) {
                LogUtil.e("AudioTrack release error: " + e.getMessage());
            } finally {
                audioTrack = null;
            }
        }

        // 停止执行器
        if (audioExecutor != null && !audioExecutor.isShutdown()) {
            try {
                // shutdownNow interrupts the running write and discards queued tasks. Nulling the
                // field makes playPcmAudio create a fresh executor.
                audioExecutor.shutdownNow();
            } catch (Exception e) {
                LogUtil.e("Executor shutdown error: " + e.getMessage());
            } finally {
                audioExecutor = null;
            }
        }
    }

   /**
    * 设置音频播放完成监听器
    *
    * @param listener 监听器
    */
   public void setOnAudioPlaybackCompleteListener(OnAudioPlaybackCompleteListener listener) {
       this.onAudioPlaybackCompleteListener = listener;
   }

   /**
    * 移除音频播放完成监听器
    */
   public void removeOnAudioPlaybackCompleteListener() {
       this.onAudioPlaybackCompleteListener = null;
   }

   /**
    * Hex is turned into Opus bytes, then decoded to PCM under opusLock. Returns null when the hex
    * is invalid.
    */
   private byte[] decodeServerOpusAudio(String hexData) {
       byte[] opusBytes = decodeHexString(hexData);
       if (opusBytes == null || opusBytes.length == 0) {
           return null;
       }
       synchronized (opusLock) {
           return OpusUtils.getInstance().decodeData(opusBytes);
       }
   }
   /**
    * A null config or a missing value falls back to opus through normalizeAudioFormat.
    */
   private void refreshAudioFormatsFromConfig() {
       SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
       currentAsrAudioFormat = normalizeAudioFormat(systemConfig == null ? null : systemConfig.getAsrFormat());
       currentTtsAudioFormat = normalizeAudioFormat(systemConfig == null ? null : systemConfig.getTtsFormat());
       Log.e("aaaa", "asr:"+(systemConfig == null ? null : systemConfig.getAsrFormat())+" tts:"+(systemConfig == null ? null : systemConfig.getTtsFormat()));
       Log.e("aaaa", " refreshAudioFormatsFromConfig asr:"+currentAsrAudioFormat+" tts:"+currentTtsAudioFormat);
   }
   /**
    * The check ignores case and surrounding spaces, and only "pcm" gives pcm. Example: " PCM "
    * gives pcm, while "wav", an empty string or null gives opus.
    */
   private String normalizeAudioFormat(String format) {
       if (TextUtils.isEmpty(format)) {
           return AUDIO_TYPE_OPUS;
       }
       String normalizedFormat = format.trim().toLowerCase();
       if (TextUtils.equals(AUDIO_TYPE_PCM, normalizedFormat)) {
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
    * Hex 转 Byte[] 解码
    *
    * @param hexString Hex 字符串
    * @return 字节数组
    */
   private byte[] decodeHexString(String hexString) {
       // An odd length or any non-hex pair returns null rather than a partial array. The input
       // must not be null; callers check for empty input first. Example: "0AfF" gives the bytes 10
       // and -1, since 255 cast to byte is -1.
       if (hexString.length() % 2 != 0) {
           LogUtil.d(TAG + "Hex 字符串长度不合法");
           return null;
       }
       byte[] bytes = new byte[hexString.length() / 2];
       for (int i = 0; i < hexString.length(); i += 2) {
           String hexPair = hexString.substring(i, i + 2);
           try {
               bytes[i / 2] = (byte) Integer.parseInt(hexPair, 16);
           } catch (NumberFormatException e) {
               LogUtil.e(TAG + "Hex 解码失败: " + e.getMessage());
               return null;
           }
       }
       return bytes;
   }

   //语音识别相关
   private AudioRecorder recorder;
   /**
    * onRecordStart fires only when startRecord succeeds. onRecordStop fires on every stopRecord
    * call, even when no recorder exists.
    */
   public interface OnRecorderStateListener {
       void onRecordStart();
       void onRecordStop();
   }
   public interface OnAudioPlaybackCompleteListener {
       void onPlaybackComplete();
   }

   private OnRecorderStateListener onRecorderStateListener;
   /**
    * Holds source sentences that arrive while an earlier one is still waiting for its translation.
    * They are joined and posted on event_sentence_target.
    */
   private Queue<String> stringQueue = new LinkedList<>();
   /**
    * True from the first source sentence until its target text arrives.
    */
   private boolean is_continuous_event_sentence_source = false;
   private void initRecorder() {
       // The static flag on SystemRecorder is set before the recorder is obtained. The recorder is
       // reused across rounds until destroyRecord clears it.
       SystemRecorder.AUDIO_TYPE_ASR = true;
       if (recorder == null) {
           recorder = RecorderFactory.getRecorder();
       }
       if (recorder != null) {
           KLog.d("录音机初始化成功");
       } else {
           KLog.d("录音机初始化失败");
       }
       startRecord();
   }
    //默认系统录音方式
    private void startRecord() {
        if (recorder != null) {
            // 0 means recording started. 111111 is logged and nothing else happens. Any other code
            // destroys the recorder, so the next initRecorder gets a new one.
            int result = recorder.startRecord();
            if (result == 0) {
                KLog.d("开启录音成功！");
                if (onRecorderStateListener != null) {
                    onRecorderStateListener.onRecordStart();
                }
            }else if (111111 == result){
                KLog.d("异常,AlsaRecorder is null ...");
            } else {
                KLog.d("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }

    public void destroyRecord() {
        // The order is: stop, drop any unsent partial Opus frame, mark as not recording, then drop
        // the recorder reference.
        stopRecord();
        clearPendingPcmFrames();
        is_start_recording = false;
        recorder = null;
        KLog.d("destroy is Done!");
    }
    public void stopRecord() {
        if (recorder != null) {
            recorder.stopRecord();
            KLog.d("停止录音");
        }
        if (onRecorderStateListener != null) {
            onRecorderStateListener.onRecordStop();
        }
    }
    public void setOnRecorderStateListener(OnRecorderStateListener listener){
        onRecorderStateListener = listener;
    }


   //发送socket消息
   public boolean isSocketConnected(){
       return AudioSocketManager.getInstance().isConnected();
   }
   public void reConnectSocket(){
       AudioSocketManager.getInstance().reConnectSocket();
   }
   public void sendJsonMessage(String data){
       try {
           if (AudioSocketManager.getInstance().isConnected()) {
               AudioSocketManager.getInstance().send(data);
           } else {
               // 添加到消息队列，连接成功后发送
               if(messageQueue.size()>3){
                   messageQueue.poll();
               }
               messageQueue.offer(data);
               // 自动重连
                reConnectSocket();
               LogUtil.w(TAG + " test==>Message queued: " + data);
           }
       }catch (Exception e){
           LogUtil.e(TAG + " test==>"+e.getMessage() );
       }
   }
   public void onConnectedToSendData(){
       // 连接后发送队列中的消息
       while (!messageQueue.isEmpty() && AudioSocketManager.getInstance().isConnected()) {
           String data = messageQueue.poll();
           sendJsonMessage(data);
       }
   }
   public void destroySocket(){
       // Dropping the partial frame first keeps stale PCM from prefixing audio in the next
       // connection.
       clearPendingPcmFrames();
       AudioSocketManager.getInstance().disconnect();
   }
   public void initSocket(){
       // An open connection is closed first. After 300 ms the token and uid are read from
       // preferences and a new chat id is built as epoch seconds, "_", then uid, e.g. uid 42 gives
       // "<seconds>_42".
       if(AudioSocketManager.getInstance().isConnected()){
           AudioSocketManager.getInstance().disconnect();
       }
        // 延迟 300ms 建立 Socket 连接
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
           String token = (String) SharePreferenceUtils.get(com.fenmelor.calmevik.MyApplication.getInstance(), "token", "YOUR_DEFAULT_TOKEN");
           int uid = (int) SharePreferenceUtils.get(com.fenmelor.calmevik.MyApplication.getInstance(), "uid", 0);
           mUid = uid+"";
           mChatId = System.currentTimeMillis() / 1000 + "_" + uid;
           String url = EnvStore.getSocketUrl(MyApplication.getInstance()) + "face2face";

           // 拼接 token 到 URL query 中
           String fullUrl = url + "?token=" + token;

           LogUtil.i(TAG + " test===>onConnecting");
           AudioSocketManager.getInstance().init(fullUrl, new AudioSocketManager.SocketListener() {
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
                   // Handling is moved to the UI thread because dealwithSocketMessage sets
                   // LiveData with setValue, which must run on the main thread.
                   ThreadUtils.runOnUiThread(()->{
                       // 处理接收到的消息
                       dealwithSocketMessage(message);
                   });
               }

               @Override
               public void onBinaryMessageReceived(byte[] data) {
                   // Binary frames are only logged; speech arrives as hex inside text events
                   // instead.
                   LogUtil.d(TAG + "test==>Message received: 音频数据==》" + data.length);
               }

               @Override
               public void onError(String error) {
                   LogUtil.e(TAG + " test===>onError:"+error);

               }
           });
           // 建立连接
           AudioSocketManager.getInstance().connect();
       }, 300); // 延迟建立连接
   }

   /**
    * 事件初始化
    *
    * @return 初始化请求的 JSON
    */
   private String getEventInitJson() {
       // Every call makes a new uuid from mUid, "_12_" and the current milliseconds, so each init
       // starts a new round that later uploads and control requests carry.
       mUuid = mUid + "_12_" + System.currentTimeMillis();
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
       // The format field stays "pcm" while the ASR and TTS formats come from config. The 16 kHz
       // mono values match the AudioTrack setup and calculatePcmDuration.
       payloadBean.setFormat("pcm");
       payloadBean.setAsrFormat(currentAsrAudioFormat);
       payloadBean.setTtsFormat(currentTtsAudioFormat);
       payloadBean.setSampleRate(16000);
       payloadBean.setChannel(1);
       payloadBean.setIsPlayAudio(1);

       EventInitRequest serverEntity = new EventInitRequest();
       serverEntity.setType("faceToFaceInitReq");
       serverEntity.setSessionId(sessionId);
       serverEntity.setPayload(payloadBean);
       return new Gson().toJson(serverEntity);
   }

    public void sendEventInitJsonData() {
        sendJsonMessage(getEventInitJson());
    }

   /**
    * 音频上传
    */
   public void sendRecorderAudioData(byte[] bytesData) {
       // Audio is dropped silently until connected_success provides sessionId and an init request
       // has set mUuid.
       if (bytesData == null || bytesData.length == 0 || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(mUuid)) {
           return;
       }
       // The format is re-read for every buffer, so a config change switches the upload path
       // mid-round.
       refreshAudioFormatsFromConfig();
       if (usePcmAsrFormat()) {
           Log.e("aaaa", "走pcm上传");
           sendRecorderPcmData(bytesData);
       } else {
           Log.e("aaaa", "走编码opus上传");
           sendRecorderOpusData(bytesData);
       }
   }

   /**
    * In PCM mode each recorded buffer becomes one packet, hex-encoded whole, and advances seq
    * once.
    */
   private void sendRecorderPcmData(byte[] bytesData) {
       AudioUploadRequest.PayloadBean payloadBean = new AudioUploadRequest.PayloadBean();
       payloadBean.setEvent("event_upload_data");
       payloadBean.setChatId(mChatId);
       payloadBean.setSeq(mSep++);
       payloadBean.setUuid(mUuid);
       payloadBean.setData(HexUtil.encodeHexStr(bytesData));
       payloadBean.setIsLast(0);

       AudioUploadRequest serverEntity = new AudioUploadRequest();
       serverEntity.setType("faceToFaceUploadDataReq");
       serverEntity.setSessionId(sessionId);
       serverEntity.setPayload(payloadBean);
       sendJsonMessage(new Gson().toJson(serverEntity));
   }

   private void sendRecorderOpusData(byte[] pcmFrame) {
       cacheAndSendOpusFrames(pcmFrame);
   }

   /**
    * New PCM is appended to the cache, then sliced into 640-byte frames, and the remainder is
    * kept. Example: 100 cached bytes plus 1500 new bytes give 1600. Frames at offsets 0 and 640
    * are sent and 320 bytes stay cached.
    */
   private void cacheAndSendOpusFrames(byte[] pcmData) {
       synchronized (pcmBufferLock) {
           try {
               pcmCacheStream.write(pcmData);
               byte[] totalBytes = pcmCacheStream.toByteArray();
               int offset = 0;
               while (totalBytes.length - offset >= OPUS_PCM_FRAME_BYTES) {
                   byte[] oneFramePcm = Arrays.copyOfRange(totalBytes, offset, offset + OPUS_PCM_FRAME_BYTES);
                   sendSingleOpusFrame(oneFramePcm);
                   offset += OPUS_PCM_FRAME_BYTES;
               }
               // The stream is reset and then refilled with only the unsent tail.
               pcmCacheStream.reset();
               if (totalBytes.length > offset) {
                   pcmCacheStream.write(totalBytes, offset, totalBytes.length - offset);
               }
           } catch (Exception e) {
               LogUtil.e(TAG + " cacheAndSendOpusFrames error:" + e.getMessage());
           }
       }
   }

   private void sendSingleOpusFrame(byte[] oneFramePcm) {
       // An encoder result that comes back empty is skipped before a sequence number is used.
       if (oneFramePcm == null || oneFramePcm.length != OPUS_PCM_FRAME_BYTES) {
           return;
       }
       byte[] encodeData;
       synchronized (opusLock) {
           encodeData = OpusUtils.getInstance().encodeData(oneFramePcm);
       }
       if (encodeData == null || encodeData.length == 0) {
           LogUtil.w(TAG + " sendSingleOpusFrame: opus packet is empty");
           return;
       }
       AudioUploadRequest.PayloadBean payloadBean = new AudioUploadRequest.PayloadBean();
       payloadBean.setEvent("event_upload_data");
       payloadBean.setChatId(mChatId);
       payloadBean.setSeq(mSep++);
       payloadBean.setUuid(mUuid);
       payloadBean.setData(HexUtil.encodeHexStr(encodeData));
       payloadBean.setIsLast(0);

       AudioUploadRequest serverEntity = new AudioUploadRequest();
       serverEntity.setType("faceToFaceUploadDataReq");
       serverEntity.setSessionId(sessionId);
       serverEntity.setPayload(payloadBean);
       sendJsonMessage(new Gson().toJson(serverEntity));
   }

   /**
    * Dropping the partial frame here keeps leftover PCM from one round from being glued onto the
    * next.
    */
   private void clearPendingPcmFrames() {
       synchronized (pcmBufferLock) {
           pcmCacheStream.reset();
       }
   }

   public void sendEventPlaySwitchData() {
       ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
       payloadBean.setEvent("event_play_switch");
       payloadBean.setUuid(mUuid);
       payloadBean.setIsPlayAudio(1);
       payloadBean.setIsPlayAudioCurrentUUID(1);

       ControlRequest serverEntity = new ControlRequest();
       serverEntity.setType("faceToFacePlayReq");
       serverEntity.setSessionId(sessionId);
       serverEntity.setPayload(payloadBean);
       sendJsonMessage(new Gson().toJson(serverEntity));
       // Clearing isPlayingAudio locally stops durationCheckRunnable from rescheduling.
       // event_server_audio payloads are then ignored until a play start for the current uuid
       // arrives.
       isPlayingAudio = false;
   }

   public void sendEventFinishData() {
       ControlRequest.PayloadBean payloadBean = new ControlRequest.PayloadBean();
       payloadBean.setEvent("event_finish");
       payloadBean.setUuid(mUuid);
       // The session id is sent in both the payload and the envelope.
       payloadBean.setSessionId(sessionId);

       ControlRequest serverEntity = new ControlRequest();
       serverEntity.setType("finish");
       serverEntity.setSessionId(sessionId);
       serverEntity.setPayload(payloadBean);
       sendJsonMessage(new Gson().toJson(serverEntity));
   }

    //上传使用时长
    public void sendReportQuotaSecondsEvent(int seconds) {
       LogUtil.d("上报使用时长");
        ReportQuotaSecondsRequest.PayloadBean payloadBean = new ReportQuotaSecondsRequest.PayloadBean();
        // Reports the seconds passed in by the caller under the current round's uuid.
        payloadBean.setEvent("event_face_to_face_report_quota_seconds");
        payloadBean.setUuid(mUuid);
        payloadBean.setSeconds(seconds);

        ReportQuotaSecondsRequest serverEntity = new ReportQuotaSecondsRequest();
        serverEntity.setType("faceToFaceReportQuotaSecondsReq");
        serverEntity.setSessionId(sessionId);
        serverEntity.setPayload(payloadBean);
        sendJsonMessage(new Gson().toJson(serverEntity));
    }

    private void dealwithSocketMessage(String message) {
        // Runs on the UI thread. Formats are refreshed before the switch so the audio decode path
        // follows the current config.
        SocketResponseBody socketResponseBody = new Gson().fromJson(message, SocketResponseBody.class);
       refreshAudioFormatsFromConfig();
        String event = socketResponseBody.getEvent();
       LogUtil.d(TAG + " test===>dealwithSocketMessage:" + event);
       // 处理消息...
        switch (event){
           case "connected_success":
               // 连接成功并提取sessionId
               sessionId = socketResponseBody.getSessionId();

               if(!TextUtils.isEmpty(mUuid)){
                   sendEventInitJsonData();
               }
               break;
           case "event_init_success":

               // Errors and seq are reset and any partial Opus frame is dropped. Playback is
               // released before recording restarts, so leftover speech is cut off.
               errorTag = 0;
                isTranslating.setValue(false);
                // 开始新一轮录音，重置 sep
                mSep = 0;

                 if (!usePcmAsrFormat()) {
                     clearPendingPcmFrames();
                 }
               // 结束当前未完成的音频播放
                 stopAndReleasePlayback();
                 
                 // 启动录音功能
                 is_start_recording = true;
                 initRecorder();

               break;
            case "event_sentence_source":
               //当前是识别语言, 录音线程停止
                stopRecord();
                String sourceText = socketResponseBody.getSourceText();
               if(is_continuous_event_sentence_source){
                   stringQueue.offer(sourceText);
               }else{
                   asrStringLivaData.setValue(new Pair<>(true,sourceText));
               }
               is_continuous_event_sentence_source = true;
               break;
            case "event_sentence_continue":
                String sourceContinueText = socketResponseBody.getSourceText();

                asrStringLivaData.setValue(new Pair<>(false,sourceContinueText));

                break;
            case "event_server_play_start":
               //当前处于播放语言状态
                isPutAudioStreamEnd = false;
                // Only a play start for the current round marks audio as playing and stops
                // recording. The 10 s fallback timer is restarted either way.
                if (mUuid.equals(socketResponseBody.getUuid())){
                    isPlayingAudio = true;
                    // 停止录音线程
                    stopRecord();
                }

                // 启动播放完成的兜底检查
                startRecordingCheckTimer();

                break;
            case "event_sentence_target":
                String targetText = socketResponseBody.getTargetText();

                translateStringLivaData.setValue(targetText);

                // The flag is reset and queued source sentences are posted as one string, joined
                // with no separator.
                is_continuous_event_sentence_source = false;
               if(!stringQueue.isEmpty()){
                   StringBuilder sourceAllText = new StringBuilder();
                   while (!stringQueue.isEmpty()){
                       sourceAllText.append(stringQueue.poll());
                   }
                   asrStringLivaData.setValue(new Pair<>(true,sourceAllText.toString()));
               }
                break;
            case "event_server_audio":
               //处理并播放音频:语音合成
               if (audioIsOpen.getValue()==null || !audioIsOpen.getValue()){
                    LogUtil.i(TAG + " test===>音频播放已关闭");
                    return;
                }
                if(isPlayingAudio){
                    LogUtil.d(TAG + "test===>Hex length: " + socketResponseBody.getData().length());
                    boolean playResult = usePcmTtsFormat() ? playServerPcmAudio(socketResponseBody.getData()) : playServerOpusAudio(socketResponseBody.getData());
                    if (!playResult){
                        LogUtil.d(TAG + "Hex 解码失败");
                        return;
                    }
                   is_start_recording = false;
                }
                break;
            case "event_server_play_end":
                // Marks the stream as complete for durationCheckRunnable. With audio disabled
                // there is no playback to wait for, so the next round's init is sent right away.
                isPutAudioStreamEnd = true;
              if(Boolean.FALSE.equals(audioIsOpen.getValue())){
                sendEventInitJsonData();
              }
                break;
            case "event_error":
                LogUtil.e(TAG + " test===>服务端异常: " + socketResponseBody.getMsg() + " code:" + socketResponseBody.getCode());

              // For the listed codes, playback is released, a play switch is sent and a new init
              // starts. errorTag goes up before the compare, so the sixth such error gives 6 > 5
              // and closes the socket.
              if(socketResponseBody.getCode()==510 || socketResponseBody.getCode()==507 || socketResponseBody.getCode()==511||socketResponseBody.getCode()==512||socketResponseBody.getCode()==513){
                  stopAndReleasePlayback();
                  sendEventPlaySwitchData();
                  sendEventInitJsonData();
                  if(++errorTag>5){
                      AudioSocketManager.getInstance().closeSocketOnly();
                      errorTag = 0;
                  }
              }else if(socketResponseBody.getCode()!=515){
                  
                  new Handler(Looper.getMainLooper()).postDelayed(() -> {
                      // 结束当前未完成的音频播放
                      stopAndReleasePlayback();

                      sendEventPlaySwitchData();
                      AudioSocketManager.getInstance().closeSocketOnly();
                  }, 500);
              }
                isTranslating.setValue(false);
               break;
            case "connected_failed":
              // A failed connection tears down the recorder and its pending PCM.
              destroyRecord();
                break;
        }
    }

    private void startRecordingCheckTimer() {
        // Removing the old callback first leaves only the most recent 10-second check pending.
        recordingCheckHandler.removeCallbacks(recordingCheckRunnable);
        recordingCheckHandler.postDelayed(recordingCheckRunnable, 10000); // 10 秒后检查一次
    }

    public void destoryHandler(){
    if(recordingCheckHandler!=null){
        // Clears every pending callback on recordingCheckHandler, including the playback fallback
        // check.
        recordingCheckHandler.removeCallbacksAndMessages(null);
    }
}
}
