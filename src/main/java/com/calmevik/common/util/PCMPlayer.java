/*
 * Singleton that streams 16 kHz mono 16-bit PCM chunks to an AudioTrack on a single background
 * thread and estimates the end of playback with a wall-clock timer. Each playPcmAudio call adds
 * its chunk's duration to mDuration and queues a blocking write. The first call after a stop, or
 * before any track exists, requests audio focus, builds the track and restarts the timer.
 * durationCheckRunnable runs on the main looper, compares elapsed time with mDuration plus one
 * second, and notifies the listener once that is exceeded. stopAndReleasePlayback tears down the
 * track and the executor, which the next playPcmAudio call rebuilds.
 */
package com.calmevik.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.calmevik.common.MyCalmevikApp;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PCMPlayer {
    private static final String TAG = "PCMPlayer";
    public boolean isPlayingAudio = false;
    private AudioTrack audioTrack;
    private static volatile PCMPlayer instance;
    private ExecutorService audioExecutor;
    private volatile boolean isPlaybackStopped = false;
    private double mDuration = 0;
    private double startDuration = 0;
    private int zeroTag = 0;

    private Handler playbackHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself each second only while the public isPlayingAudio flag is true.
     */
    private Runnable durationCheckRunnable = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            double mPlaybackDuration = (now - startDuration) / 1000.0;
            // While nothing has been measured (mDuration <= 0), it keeps waiting. For example,
            // with 3.2 s of audio queued, completion is reported only after more than 4.2 s have
            // elapsed since initAudioTrack.
            if (mDuration <= 0 || (mPlaybackDuration <= (mDuration + 1))) {
                if (isPlayingAudio) {
                    // 每秒检查一次
                    playbackHandler.postDelayed(this, 1000);
                }
            } else {
                // Clears any pending repost, so the listener fires once per run.
                playbackHandler.removeCallbacks(this);
                if (onAudioPlaybackCompleteListener != null) {
                    onAudioPlaybackCompleteListener.onPlaybackComplete();
                }
                LogUtil.d("PCMPlayer 播放完了");
            }
        }
    };


    private PCMPlayer() {
    }


    // 获取单例实例
    public static PCMPlayer getInstance() {
        if (instance == null) {
            // 双重检查锁定
            synchronized (PCMPlayer.class) {
                if (instance == null) {
                    instance = new PCMPlayer();
                }
            }
        }
        return instance;
    }

    private OnAudioPlaybackCompleteListener onAudioPlaybackCompleteListener;

    //初始化音频
    private void initAudioTrack() {
        // Start time is in milliseconds, kept as a double for the elapsed-time arithmetic in the
        // runnable.
        startDuration = System.currentTimeMillis();
        mDuration = 0;
        zeroTag = 0;
        // Removing before posting prevents two check loops from running at once.
        playbackHandler.removeCallbacks(durationCheckRunnable);
        playbackHandler.post(durationCheckRunnable);
        int sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // MODE_STREAM with the minimum buffer means write calls block until the track has room.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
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
                bufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
        );
        // The track is started before any data arrives and plays as the writes fill it.
        audioTrack.play();
    }


    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public void getAudioFocus(){
        AudioManager audioManager = (AudioManager) MyCalmevikApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // The focus listener ignores all focus changes, so losing focus does not pause playback.
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void playPcmAudio(byte[] audioData) {
        // The duration is added before the empty check; a null or empty chunk adds 0.
        mDuration += calculatePcmDuration(audioData);
        // 格式化为至少两位小数的字符串并记录日志
        DecimalFormat formatter = new DecimalFormat("#0.00");
        LogUtil.d("PCMPlayerDuration 音频时长：" + formatter.format(mDuration) + "秒  saveRecordPath:");
        if (audioData == null || audioData.length == 0) {
            return;
        }

        // Clearing the flag lets writes queued after a previous stop run again.
        isPlaybackStopped = false;

        // 确保 Executor 有效
        if (audioExecutor == null || audioExecutor.isShutdown()) {
            // A single thread keeps chunks written in the order they were submitted.
            audioExecutor = Executors.newSingleThreadExecutor();
        }

        // 检查并重新初始化音轨
        if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            try {
                getAudioFocus();
                initAudioTrack();
                // Resets the total to this chunk alone, matching the timer that initAudioTrack
                // just restarted.
                mDuration = calculatePcmDuration(audioData);
            } catch (Exception e) {
                LogUtil.e("Audio re-initialization failed: " + e.getMessage());
                return;
            }
        }

        // bytes / 2 is this chunk's frame count at 16-bit mono; for example, 3200 bytes give 1600
        // frames.
        int marker = audioData.length / 2;
        audioTrack.setNotificationMarkerPosition(marker);

        audioExecutor.execute(() -> {
            try {
                // A task still queued when stopAndReleasePlayback ran returns without touching the
                // track.
                if (isPlaybackStopped) {
                    return;
                }

                // Restarts a track that was stopped, so the written data is heard.
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                    audioTrack.play();
                }

                // Blocks this worker thread until the whole chunk fits in the track's buffer.
                audioTrack.write(audioData, 0, audioData.length);
            } catch (Exception e) {
                LogUtil.e("Audio write error: " + e.getMessage());
            }
        });
    }

    private static double calculatePcmDuration(byte[] pcmData) {
        if (pcmData == null || pcmData.length == 0) {
            return 0;
        }
        int bitsPerSample = 16;
        int numChannels = 1;
        int sampleRate = 16000;
        // Two bytes per sample at one channel: 32000 bytes give 16000 samples, which is 1.0 s at
        // 16 kHz.
        int totalSamples = pcmData.length / (bitsPerSample / 8) / numChannels;
        return (double) totalSamples / sampleRate;
    }


    // 停止播放并释放资源
    public void stopAndReleasePlayback() {
        // Set first, so writes still queued see the flag and skip the released track.
        isPlaybackStopped = true;

        // A local copy keeps the stop, flush and release sequence on one object even if the field
        // changes meanwhile.
        AudioTrack currentAudioTrack = audioTrack;
        if (currentAudioTrack != null) {
            try {
                currentAudioTrack.stop();
                // flush discards audio that was written but not yet played.
                currentAudioTrack.flush();
                currentAudioTrack.release();
            } catch (Exception e) {
                LogUtil.e("AudioTrack release error: " + e.getMessage());
            } finally {
                // A null field makes the next playPcmAudio call build a new track and restart the
                // timer.
                audioTrack = null;
                AudioManager audioManager = (AudioManager) MyCalmevikApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(audioFocusChangeListener);
            }
        }

        // 关闭线程池
        if (audioExecutor != null && !audioExecutor.isShutdown()) {
            try {
                // shutdownNow interrupts a write in progress and drops queued tasks.
                audioExecutor.shutdownNow();
            } catch (Exception e) {
                LogUtil.e("Executor shutdown error: " + e.getMessage());
            } finally {
                // A null executor makes the next playPcmAudio call create a new one.
                audioExecutor = null;
            }
        }
    }

    /**
     * Holds one listener at a time; a new one replaces the old. It is called on the main thread,
     * from the main-looper handler.
     */
    public void setOnAudioPlaybackCompleteListener(OnAudioPlaybackCompleteListener listener) {
        this.onAudioPlaybackCompleteListener = listener;
    }

    public void removeOnAudioPlaybackCompleteListener() {
        this.onAudioPlaybackCompleteListener = null;
    }

    public interface OnAudioPlaybackCompleteListener {
        void onPlaybackComplete();
    }
}
