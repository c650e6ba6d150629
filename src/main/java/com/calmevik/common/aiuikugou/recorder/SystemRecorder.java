/*
 * Captures 16 kHz mono 16-bit microphone audio through one shared AudioRecord and routes each
 * buffer either to speech recognition or to wake-word detection. getInstance rebuilds the
 * AudioRecord, and startRecord enables the platform noise, echo and gain effects and queues
 * recordRunnable on a single-thread executor; stopRecord or destroyRecord end it. The record loop
 * reads a buffer, logs level diagnostics, amplifies the buffer in place by mMultiple and posts it
 * on the event bus. When AUDIO_TYPE_ASR is true it then forwards the buffer to whichever
 * recognizer is running, otherwise to the wake-up engine. EngineConstants.isRecording and
 * startPending, both changed under the instance monitor, carry the start and stop state between
 * callers and the record thread.
 */
package com.calmevik.common.aiuikugou.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.aiuikugou.utils.AudioFilter;
import com.calmevik.common.aiuikugou.utils.FileUtil;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class SystemRecorder implements AudioRecorder {

    private static final String TAG = SystemRecorder.class.getSimpleName();
    /**
     * Single shared instance; the AudioRecord, buffer size and effect objects are static too, so
     * every caller works on the same recorder.
     */
    private static SystemRecorder recorder;
    private static AudioRecord audioRecord;
    private static int mBufferSize;
    private static NoiseSuppressor noiseSuppressor;
    private static AcousticEchoCanceler echoCanceler;
    private static AutomaticGainControl agc;
    /**
     * One worker thread, so queued record loops run one after another and never at the same time.
     */
    private static final ExecutorService recordExecutor = Executors.newSingleThreadExecutor();
    /**
     * startSaveAudioTime and recordingTime measure how much audio has been written to the save
     * file since the last timestamp reset, in milliseconds.
     */
    long startSaveAudioTime = 0;
    long recordingTime = 0;
    /**
     * Per-run read statistics, zeroed in recordRunnable after startRecording and used only in the
     * diagnostic log.
     */
    private long totalReadBytes = 0;
    private long readCount = 0;
    private long zeroPcmCount = 0;

    /**
     * The loop sets this to 1 when it starts; any value other than -1 makes the loop re-stamp
     * saveRecordAudioTimeSnippet once and set it back to -1, and being public, other classes can
     * set it too.
     */
    public static int resetSaveRecordAudioTime = -1;
    /**
     * Each amplified buffer is appended here while EngineConstants.saveAudio is true.
     */
    public static String saveRecordPath = "/sdcard/raw.pcm";
    public static String saveTempPath = "";
    /**
     * Wall-clock start of the saved audio in milliseconds: first set to currentTimeMillis, then
     * moved forward by recordingTime on each later re-stamp.
     */
    public static long saveRecordAudioTimeSnippet;


    /**
     * Gain applied in place to every buffer by AudioAmplify.amplifyAll before any consumer sees
     * it; it starts equal to RTASR_MULTIPLE.
     */
    public static float mMultiple = 2.3f;
    public static final float DEF_MULTIPLE = 2;
    public static final float RTASR_MULTIPLE = 2.3f;
    public static final float IAT_MULTIPLE = 2.2f;
    //全局静态变量，true 时录音数据用于语音识别，false 时用于唤醒
    public static boolean AUDIO_TYPE_ASR;
    /**
     * When both flags are false and no web socket is running, recognition audio goes to AIUI; when
     * either flag is true, the buffer only reaches the event bus and the queue.
     */
    public static boolean AppAudioSocketServiceIsRunning;
    public static boolean AiRoleChatActivityIsRunning;
    /**
     * In recognition mode this holds copies of at most 12 recent buffers; it is drained into
     * WebIATWS while that socket runs and is cleared on each startRecord.
     */
    Queue<byte[]> waittingQueue = new LinkedBlockingQueue<byte[]>();
    // True from startRecord queuing a loop until that loop begins or stopRecord cancels it.
    private boolean startPending;

    private SystemRecorder() {
    }

    /**
     * The instance is created only once, but each call builds a new AudioRecord and overwrites
     * mBufferSize; the AudioRecord of an earlier call is stopped and released first. Call it
     * again after destroyRecord before starting.
     */
    public static SystemRecorder getInstance() {
        // Creates the instance lazily; the second null check stops two threads that both passed
        // the first check from each creating one.
        if (recorder == null) {
            synchronized (SystemRecorder.class) {
                if (recorder == null) {
                    recorder = new SystemRecorder();
                }
            }
        }
        // Going through destroyRecord also stops a running loop and releases and nulls the
        // effects, so startRecord recreates them for the new session id.
        if (audioRecord != null) {
            recorder.destroyRecord();
        }
        // The same size is both the AudioRecord buffer and the length of each read in
        // recordRunnable.
        mBufferSize = AudioRecord.getMinBufferSize(
                16000,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT); // bit / 8 * channel = 16 / 8 * 2 = 4

        // Construction does not start capture; startRecording is called only on the executor
        // thread in recordRunnable.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                mBufferSize);

        Log.i(TAG, "创建systemRecorder成功");
        return recorder;
    }

    @Override
    public void stopRecord() {
        synchronized (this) {
            // With no loop running and none queued this returns without touching anything, so
            // repeated stops have no effect.
            if (!EngineConstants.isRecording && !startPending) {
                return;
            }
            try {
                // The loop reads while holding this monitor, so this point is reached only between
                // reads; the stopped AudioRecord and the cleared isRecording make the loop's next
                // check break out.
                if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            } catch (IllegalStateException ex) {
                Log.e(TAG, "stopRecord error: " + ex.getMessage());
            }
            // Clearing startPending cancels a loop that is queued but not yet started, because
            // recordRunnable checks it after startRecording; notifyAll wakes any thread waiting on
            // the monitor.
            startPending = false;
            EngineConstants.isRecording = false;
            notifyAll();

            // Effects are only disabled here and stay allocated, so a later startRecord re-enables
            // the same objects; destroyRecord is what releases them.
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(false);
            }

            if (echoCanceler != null) {
                echoCanceler.setEnabled(false);
            }

            if (agc != null) {
                agc.setEnabled(false);
            }
        }
    }

    @Override
    public synchronized void destroyRecord() {
        // If isRecording is still true after stopRecord, this waits up to six 100 ms periods,
        // about 600 ms; wait gives up the monitor so the loop's final block can run and call
        // notifyAll.
        stopRecord();
        int waitCount = 0;
        while (EngineConstants.isRecording && waitCount++ < 6) {
            try {
                wait(100);
                // Leaves the wait early once the AudioRecord is no longer capturing.
                if (!isRecordAvailable()) break;
            } catch (InterruptedException ex) {
                // Restores the interrupt flag; each later wait then throws at once, so the count
                // runs out quickly.
                Thread.currentThread().interrupt();
            }
        }

        // 释放音频效果资源
        if (noiseSuppressor != null) {
            // Each effect is disabled, released and nulled, so startRecord creates fresh ones for
            // the next AudioRecord session.
            noiseSuppressor.setEnabled(false);
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        if (echoCanceler != null) {
            echoCanceler.setEnabled(false);
            echoCanceler.release();
            echoCanceler = null;
        }
        if (agc != null) {
            agc.setEnabled(false);
            agc.release();
            agc = null;
        }

        // 释放录音对象
        if (audioRecord != null) {
            // With audioRecord null, startRecord returns -1 until getInstance builds a new one.
            audioRecord.release();
            audioRecord = null;
        }
        Log.i(TAG, "销毁recorder");
    }

    /**
     * The loop condition and destroyRecord use this: true only when the AudioRecord exists,
     * initialized successfully and is capturing right now.
     */
    private boolean isRecordAvailable() {
        return audioRecord != null
                && audioRecord.getState() == AudioRecord.STATE_INITIALIZED
                && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    /**
     * Body of the record thread: start capture, confirm the start was not cancelled, read until
     * stopped, send a trailing block of silence, then stop capture and clear isRecording.
     */
    private void recordRunnable() {
        // An AudioRecord whose construction failed is never started; clearing startPending lets
        // the next startRecord queue a new loop.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord not initialized!");
            synchronized (this) {
                startPending = false;
            }
            return;
        }
        try {
            audioRecord.startRecording();
            totalReadBytes = 0;
            readCount = 0;
            zeroPcmCount = 0;
            Log.i(TAG, "[CalmevikAiRecord] AudioRecord started, audioSessionId=" + audioRecord.getAudioSessionId()
                    + ", audioSource=" + audioRecord.getAudioSource()
                    + ", state=" + audioRecord.getState()
                    + ", recordingState=" + audioRecord.getRecordingState()
                    + ", bufferSize=" + mBufferSize);
        } catch (IllegalStateException e) {
            Log.e(TAG, "startRecording failed: " + e.getMessage());
            // After a failed start everything is released, so getInstance has to be called again
            // before startRecord can succeed.
            destroyRecord();
            return;
        }
        synchronized (this) {
            if (!startPending) {
                // stopRecord ran before the loop began
                if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                return;
            }
            // isRecording turns true only here, under the same monitor stopRecord uses, so a stop
            // cannot fall between the check and the set.
            startPending = false;
            EngineConstants.isRecording = true;
        }
        try {
            // One array is reused for every read and handed as-is to the event bus, RTASRManager
            // and AIUI, so its contents change on the next read; waittingQueue stores copies.
            byte[] audioData = new byte[mBufferSize];
            int readResult;
            // Makes the timestamp block below run once on the first pass.
            resetSaveRecordAudioTime = 1;
            while (EngineConstants.isRecording && isRecordAvailable()) {
                // 录音保存文件对时
                if (resetSaveRecordAudioTime != -1) {
                    if (EngineConstants.saveAudio) {
                        // Example: on the first re-stamp the snippet is set to the current time;
                        // on a later one, if 3000 ms were written since the last re-stamp, the
                        // snippet moves forward by 3000, and a recordingTime of 0 counts as 1000.
                        if (saveRecordAudioTimeSnippet == 0) {
                            saveRecordAudioTimeSnippet = System.currentTimeMillis();
                        } else {
                            if (recordingTime == 0) {
                                recordingTime += 1000;
                            }
                            saveRecordAudioTimeSnippet += recordingTime;
                        }
                        startSaveAudioTime = System.currentTimeMillis();
                        recordingTime = 0;
                    }
                    resetSaveRecordAudioTime = -1;
                }

                // 在每次循环开始时检查停止标志
                synchronized (this) {
                    // Checked again under the monitor because stopRecord may have run since the
                    // while condition was evaluated.
                    if (!EngineConstants.isRecording) {
                        Log.d(TAG, "Stop signal received, abort reading");
                        break;
                    }
                }

                synchronized (this) {
                    if (!EngineConstants.isRecording || audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        Log.d(TAG, "Skip reading: isRecording=" + EngineConstants.isRecording + " recorderState=" + (audioRecord == null ? "null" : audioRecord.getRecordingState()));
                        break;
                    }
                    // destroyRecord can be called here because Java monitors are reentrant; it
                    // releases the AudioRecord, so the loop has to break.
                    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                        Log.e(TAG, "AudioRecord not in initialized state");
                        destroyRecord();
                        break;
                    }
                    // 读取大小不能超过缓冲区总大小
                    readResult = audioRecord.read(audioData, 0, mBufferSize);
                }
                // These error codes end the loop; a result of zero or any other non-positive value
                // also ends it through the last branch.
                if (readResult == AudioRecord.ERROR_INVALID_OPERATION ||
                        readResult == AudioRecord.ERROR_BAD_VALUE ||
                        readResult == AudioRecord.ERROR_DEAD_OBJECT) {
                    Log.e(TAG, "Fatal audio read error: " + readResult);
                    break;
                } else if (readResult > 0 && readResult <= mBufferSize) {
                    // Level statistics over little-endian 16-bit samples, with the low byte masked
                    // to 0-255 and the high byte kept signed. Example: bytes 0x34, 0x12 give
                    // 0x1234 = 4660, and bytes 0x00, 0xFF give -256.
                    int maxAbs = 0;
                    int nonZeroSamples = 0;
                    long squareSum = 0;
                    int pcmSamples = readResult / 2;
                    for (int i = 0; i + 1 < readResult; i += 2) {
                        short sample = (short) ((audioData[i] & 0xff) | (audioData[i + 1] << 8));
                        int absSample = Math.abs(sample);
                        if (absSample > maxAbs) {
                            maxAbs = absSample;
                        }
                        if (sample != 0) {
                            nonZeroSamples++;
                        }
                        // The sum is a long because each square can reach 32768², about 1.07e9, so
                        // an int would overflow after two samples.
                        squareSum += (long) sample * sample;
                    }
                    // Root mean square level; for example, samples 3 and -4 give sqrt((9 + 16) /
                    // 2), which is about 3.5.
                    double rms = pcmSamples == 0 ? 0.0 : Math.sqrt((double) squareSum / pcmSamples);
                    readCount++;
                    totalReadBytes += readResult;
                    if (maxAbs == 0) {
                        zeroPcmCount++;
                    }
                    // Logs the first read, every 25th read and the first all-zero buffer of the
                    // run.
                    if (readCount == 1 || readCount % 25 == 0 || (maxAbs == 0 && zeroPcmCount == 1)) {
                        Log.i(TAG, "[CalmevikAiRecord] AudioRecord read diagnostic, readCount=" + readCount
                                + ", readSize=" + readResult
                                + ", totalReadBytes=" + totalReadBytes
                                + ", pcmSamples=" + pcmSamples
                                + ", maxAbs=" + maxAbs
                                + ", rms=" + String.format(Locale.US, "%.1f", rms)
                                + ", nonZeroSamples=" + nonZeroSamples
                                + ", zeroPcmCount=" + zeroPcmCount
                                + ", audioState=" + audioRecord.getState()
                                + ", recordingState=" + audioRecord.getRecordingState());
                    }
                    // isRecording is read again because stopRecord may have run after the monitor
                    // was released following the read.
                    if (AudioRecord.ERROR_INVALID_OPERATION != readResult && EngineConstants.isRecording) {
                        // Amplification happens in place before saving and sending, so every
                        // consumer, the saved file included, gets the amplified samples.
                        AudioAmplify.amplifyAll(audioData, mMultiple);
                        if (EngineConstants.saveAudio) {
                            FileUtil.writeFile(audioData, saveRecordPath);
                            // recordingTime becomes the milliseconds since the last timestamp
                            // reset and sets how far the next re-stamp moves the snippet.
                            recordingTime = System.currentTimeMillis() - startSaveAudioTime;
                        }
                        try {
                            //发送pcm数据
                            EventBusUtil.postMessage(new CommonMessageWrap(999999, audioData));
                        } catch (Exception e) {
                            LogUtil.e("EventBusUtil.postMessage(RECORDER_DATA)==>" + e.toString());
                        }

                        // 录音数据分为唤醒词和长语音识别，这里回调只处理唤醒词数据
                        if (AUDIO_TYPE_ASR) {
                            // Drops the oldest buffer first, so after the offer the queue holds at
                            // most 12.
                            if (waittingQueue.size() > 11) {
                                waittingQueue.poll();
                            }
                            // 缓冲区会被下次读取覆盖，队列中保存副本
                            waittingQueue.offer(Arrays.copyOf(audioData, audioData.length));
                            if (waittingQueue.size() > 1) {
                                waittingQueue.size();
                            }
                            // Priority order: the RTASR socket first, then WebIATWS, which
                            // receives the queued backlog in arrival order, then AIUI only when no
                            // app audio service or chat screen is active.
                            if (RTASRManager.isWebSocketRunning) {
                                RTASRManager.sendData(audioData);
                            } else if (com.calmevik.common.web_iat.WebIATWS.isWebSocketRunning) {
                                while (waittingQueue.size() > 0) {
                                    com.calmevik.common.web_iat.WebIATWS.sendData(waittingQueue.poll());
                                }
                            } else if (AppAudioSocketServiceIsRunning == false && AiRoleChatActivityIsRunning == false) {
                                sendAudioToAiui(audioData);
                            }
                        } else {
                            // In wakeup mode the listener is called for every buffer read, before
                            // the wake engine gets the data.
                            if (this.onWakeUpListener != null) {
                                this.onWakeUpListener.onWakeUp();
                            }
                            // The converted array, not audioData, is what goes to the wake engine
                            // and to the beforeWakeup file.
                            byte[] caeData = AudioFilter.convert(audioData, 1, "0,-1");
                            if (EngineConstants.saveAudio) {
                                FileUtil.writeFile(caeData, "/sdcard/beforeWakeup.pcm");
                            }
                            WakeupEngine.writeAudioToCAE(caeData);
                        }
                    }
                } else {
                    Log.e(TAG, "Invalid read size: " + readResult);
                    break;
                }
            }

            // 录音结束后发送一段静音数据
            byte[] end = new byte[64000];
            if (RTASRManager.isWebSocketRunning) {
                RTASRManager.sendData(end);
            } else if (com.calmevik.common.web_iat.WebIATWS.isWebSocketRunning) {
                com.calmevik.common.web_iat.WebIATWS.sendData(end);
            } else if (AppAudioSocketServiceIsRunning == false && AiRoleChatActivityIsRunning == false) {
                if (AUDIO_TYPE_ASR) {
                    sendAudioToAiui(end);
                } else {
                    WakeupEngine.writeAudioToCAE(end);
                }
            }

        } catch (Exception e) {
            // Any exception thrown in the loop or by a consumer ends up here, and the final stop
            // block still runs afterwards.
            e.printStackTrace();
        }

        // 录音循环结束后确保停止录音
        synchronized (this) {
            // Reached however the loop ended; clearing isRecording in finally and calling
            // notifyAll lets a waiting thread continue and lets startRecord queue a new loop.
            try {
                if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            } catch (IllegalStateException ex) {
                Log.e(TAG, "Stop recording error: " + ex.getMessage());
            } finally {
                EngineConstants.isRecording = false;
                notifyAll();
            }
        }
    }

    /**
     * 开启录音，已在录音时不重复启动录音线程
     */
    @Override
    public synchronized int startRecord() {
        // audioRecord 空指针检查
        clearWaittingQueue();
        // -1 is the only failure result; it comes back after destroyRecord or a failed
        // startRecording, until getInstance is called again.
        if (audioRecord == null) {
            LogUtil.e("test==>audioRecord is null");
            return -1;
        }
        // Effects are created once per AudioRecord session and reused across start and stop;
        // create may return null, and that effect is then left out of the enabling below.
        if (NoiseSuppressor.isAvailable()) {
            try {
                if (noiseSuppressor == null) {
                    noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                }
            } catch (Exception e) {
                LogUtil.e("noiseSuppressor null ==> " + e.toString());
            }
        }

        if (AcousticEchoCanceler.isAvailable()) {
            if (echoCanceler == null) {
                echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
            }
        }

        if (AutomaticGainControl.isAvailable()) {
            if (agc == null) {
                agc = AutomaticGainControl.create(audioRecord.getAudioSessionId());
            }
        }

        if (noiseSuppressor != null) {
            noiseSuppressor.setEnabled(true);
        }
        if (echoCanceler != null) {
            echoCanceler.setEnabled(true);
        }
        if (agc != null) {
            agc.setEnabled(true);
        }

        if (AUDIO_TYPE_ASR) {
            // In recognition mode AIUI gets this wakeup message on every start, even when a loop
            // is already running.
            AiuiEngine.MSG_wakeup(1);
        }
        // 防止重复启动录音线程
        if (!EngineConstants.isRecording && !startPending) {
            // The return value is 0 whether a new loop was queued or one was already running or
            // pending.
            startPending = true;
            // 在录音线程中执行录音
            recordExecutor.execute(this::recordRunnable);
            Log.i(TAG, "开启录音成功！");
            return 0;
        }
        return 0;
    }

    /**
     * Feeds AIUI in 1024-byte slices; for example, a 3200-byte buffer is sent as slices of 1024,
     * 1024, 1024 and 128 bytes.
     */
    private void sendAudioToAiui(byte[] audioData) {

        // Aiui未初始化，则停止录音
        if (!AiuiEngine.AIUI_Initialized()) {
            // This runs on the record thread outside the monitor, so stopRecord can take the lock,
            // and the loop ends at its next check.
            stopRecord();
            return;
        }

        int chunkSize = 1024;
        for (int i = 0; i < audioData.length; i += chunkSize) {
            // 计算当前分片的结束位置
            int end = Math.min(i + chunkSize, audioData.length);

            // 提取分片数据
            byte[] chunk = java.util.Arrays.copyOfRange(audioData, i, end);

            // 处理/发送分片数据
            AiuiEngine.MSG_writeAudio(chunk);
        }

    }
    private void clearWaittingQueue() {
        waittingQueue.clear();
    }

    /**
     * Called from the record loop on the executor thread, once per buffer in wakeup mode.
     */
    public interface OnWakeUpListener {
        void onWakeUp();
    }
    /**
     * Null means no callback; the loop checks for null before each call.
     */
    OnWakeUpListener onWakeUpListener;
    public void setOnWakeUpListener(OnWakeUpListener listener) {
        this.onWakeUpListener = listener;
    }
}
