/*
 * Records microphone audio into an m4a file in the cache directory, in segments that can be paused
 * and resumed, while showing elapsed time, a live waveform and a warning as the five-hour cap
 * nears. A 50 ms main-thread tick drives the timer text, the warning, periodic saves to
 * InterruptedRecordingStore and amplitude reads, and it reposts itself only while recordState is
 * recording. Elapsed time is accumulatedRecordMs plus the open segment measured with
 * elapsedRealtime, so paused time is not counted. Every state change goes through updateStateUi,
 * which also syncs the foreground notification service and the keep-screen-on flag. Saves during
 * recording use local type 1, and finishing saves with type 2 and returns RESULT_OK.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiBrainRecordingBinding;
import com.calmevik.common.appV2.AppV2ActionDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AiBrainRecordingActivity extends BaseActivity {
    /**
     * Set to true on the result intent built in finishWithResult.
     */
    public static final String EXTRA_FROM_RECORD_FINISH = "extra_from_record_finish";

    /**
     * Matched in onRequestPermissionsResult to tell this screen's microphone request apart from
     * others.
     */
    private static final int REQ_RECORD_PERMISSION = 13011;

    /**
     * 5 * 60 * 60 = 18000 seconds; when whole elapsed seconds reach it, the remaining time is 0
     * and the recording is finished automatically.
     */
    private static final long MAX_RECORD_SECONDS = 5 * 60 * 60L;
    /**
     * The warning text and the single vibration start once at most 900 seconds remain, that is
     * from 17100 elapsed seconds on.
     */
    private static final long WARNING_THRESHOLD_SECONDS = 15 * 60L;
    private static final long TICK_INTERVAL_MS = 50L;
    /**
     * Limits store writes during recording to about one per second instead of one per 50 ms tick.
     */
    private static final long INTERRUPTED_RECORD_UPDATE_INTERVAL_MS = 1000L;
    /**
     * Ticks that fall inside this gap repeat the last amplitude to the wave view, so with 50 ms
     * ticks roughly every third tick takes a fresh reading.
     */
    private static final long MIC_AMPLITUDE_READ_INTERVAL_MS = 150L;
    /**
     * Shared by the MediaRecorder output settings and the fallback AudioRecord used only for
     * amplitude.
     */
    private static final int AMPLITUDE_AUDIO_SAMPLE_RATE = 16000;
    private static final int AMPLITUDE_AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AMPLITUDE_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * After six fresh MediaRecorder readings of zero in a row, about 900 ms at 150 ms per reading,
     * the PCM fallback is opened.
     */
    private static final int ZERO_AMPLITUDE_FALLBACK_THRESHOLD = 6;

    private static final int STATE_INITIAL = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PAUSED = 2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AiBrainRecordingActivity.class));
    }

    private ActivityAiBrainRecordingBinding binding;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File currentAudioFile;
    private AudioRecord amplitudeAudioRecord;
    private byte[] amplitudeAudioBuffer;
    private AppV2ActionDialog exitRecordDialog;

    private int recordState = STATE_INITIAL;
    /**
     * Sum of closed segments in milliseconds; the open segment is added on pause or finish.
     */
    private long accumulatedRecordMs = 0L;
    /**
     * elapsedRealtime at the start of the open segment, so wall-clock changes do not affect the
     * timer.
     */
    private long currentSegmentStartMs = 0L;
    private boolean thresholdWarningTriggered = false;
    private boolean limitHandled = false;
    /**
     * 0 means no save yet in this segment, which makes the first tick save at once.
     */
    private long lastInterruptedRecordUpdateMs = 0L;
    /**
     * -1 never equals a real second count, so the first tick always writes the timer text.
     */
    private long lastDisplayedTimerSeconds = -1L;
    private long lastMicAmplitudeReadMs = 0L;
    private float lastMicAmplitude = 0f;
    private int zeroAmplitudeReadCount = 0;
    /**
     * Formatted in createCacheRecordFile from the same milliseconds used as the file name.
     */
    private String createTime;
    private final String fileType = "m4a";

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class field mBinding and the local binding point to the same inflated layout.
        mBinding = binding = ActivityAiBrainRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Starts in the initial state, which shows only the start button and stops any foreground
        // notification.
        updateStateUi();
    }

    private void initView() {
        binding.flBack.setOnClickListener(v -> handleExitClick());
        binding.btnStartRecord.setOnClickListener(v -> tryStartOrResumeRecord());
        binding.btnToggleRecord.setOnClickListener(v -> onToggleRecordClick());
        binding.btnStopRecord.setOnClickListener(v -> finishWithResult());

        // Back presses take the same exit path as the back button, so an active or paused
        // recording asks before leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleExitClick();
            }
        });
    }

    private void handleExitClick() {
        // Nothing has been recorded in the initial state, so the screen closes without a dialog or
        // a result.
        if (recordState == STATE_INITIAL) {
            finish();
            return;
        }
        showExitRecordDialog();
    }

    /**
     * Has no effect in the initial state; the start button handles that case.
     */
    private void onToggleRecordClick() {
        if (recordState == STATE_RECORDING) {
            pauseRecording();
        } else if (recordState == STATE_PAUSED) {
            tryStartOrResumeRecord();
        }
    }

    private void tryStartOrResumeRecord() {
        // Without permission the request is sent and recording starts later from
        // onRequestPermissionsResult only if it is granted.
        if (!hasRecordPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQ_RECORD_PERMISSION);
            return;
        }
        startRecordingSegment();
    }

    private boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ignored while already recording. If a failed pause released the recorder, a later resume
     * goes to startMediaRecorder, so a new cache file begins while accumulatedRecordMs keeps the
     * earlier segments.
     */
    private void startRecordingSegment() {
        if (recordState == STATE_RECORDING) {
            return;
        }
        // The first segment gets a fresh recorder and cache file, which replaces currentAudioFile
        // and createTime. A resume continues the paused recorder in the same file.
        boolean started = recordState == STATE_PAUSED && mediaRecorder != null
                ? resumeMediaRecorder() : startMediaRecorder();
        // On failure the state and UI stay as they were, and only a toast is shown.
        if (!started) {
            Toast.makeText(this, getString(com.fenmelor.calmevik.R.string.P_v1_24_0center_38), Toast.LENGTH_SHORT).show();
            return;
        }
        if (recordState == STATE_INITIAL && accumulatedRecordMs == 0L) {
            // 新录音首段：重置阈值/限制标记
            thresholdWarningTriggered = false;
            limitHandled = false;
        }
        // Per-segment bookkeeping is reset so the timer, save throttle and waveform start fresh
        // for this segment.
        currentSegmentStartMs = SystemClock.elapsedRealtime();
        lastInterruptedRecordUpdateMs = 0L;
        lastDisplayedTimerSeconds = -1L;
        lastMicAmplitudeReadMs = 0L;
        lastMicAmplitude = 0f;
        zeroAmplitudeReadCount = 0;
        recordState = STATE_RECORDING;
        // Removing before posting keeps a single tick chain even if a start arrives twice.
        mainHandler.removeCallbacks(tickRunnable);
        mainHandler.post(tickRunnable);
        updateStateUi();
    }

    private void pauseRecording() {
        if (recordState != STATE_RECORDING) {
            return;
        }
        // The segment time is added before the recorder pauses, so the pause moment is taken from
        // the clock and not from the pause call.
        accumulatedRecordMs += SystemClock.elapsedRealtime() - currentSegmentStartMs;
        // The PCM fallback is released while paused so it does not keep the microphone open.
        stopAmplitudeAudioRecordSafely();
        try {
            // If pause throws, the recorder is stopped and released and mediaRecorder becomes
            // null, so the next resume starts a new file.
            mediaRecorder.pause();
        } catch (Exception ignored) {
            stopMediaRecorderSafely();
        }
        recordState = STATE_PAUSED;
        // With the tick removed, the timer text keeps the last value, and getCurrentDurationMs
        // returns only the accumulated time.
        mainHandler.removeCallbacks(tickRunnable);
        updateStateUi();
    }

    /**
     * Closes the open segment, stops and releases the recorder, hides the controls and stops the
     * notification before saving and returning. Duration is whole seconds with a floor of 1: 2500
     * ms gives 2 s and 400 ms gives 1 s.
     */
    private void finishWithResult() {
        if (recordState == STATE_RECORDING) {
            accumulatedRecordMs += SystemClock.elapsedRealtime() - currentSegmentStartMs;
        }
        stopMediaRecorderSafely();
        mainHandler.removeCallbacks(tickRunnable);
        recordState = STATE_INITIAL;
        updateStateUi();

        long durationSeconds = Math.max(1L, accumulatedRecordMs / 1000L);
        // createTime is normally set when the file is created; this fallback rebuilds it from the
        // file name or the current time.
        if (createTime == null || createTime.trim().isEmpty()) {
            createTime = resolveCreateTime(currentAudioFile);
        }
        // When no file was ever created, saveInterruptedRecord returns early, but the result is
        // still RESULT_OK.
        saveInterruptedRecord(durationSeconds, 2);
        Intent data = new Intent();
        data.putExtra(EXTRA_FROM_RECORD_FINISH, true);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads the file's base name as epoch milliseconds and formats it; a name that does not parse
     * gives the current time. With index > 0, a name like ".m4a" keeps its whole text as the base
     * name.
     */
    private String resolveCreateTime(File file) {
        if (file != null) {
            String fileName = file.getName();
            if (fileName != null && !fileName.trim().isEmpty()) {
                int index = fileName.lastIndexOf('.');
                String baseName = index > 0 ? fileName.substring(0, index) : fileName;
                try {
                    long timestamp = Long.parseLong(baseName);
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
                } catch (Exception ignored) {
                }
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Same parsing as resolveCreateTime, but an unparsable base name is returned as is, and a
     * missing file or blank name gives an empty string.
     */
    private String resolveDisplayFileName(File file) {
        if (file == null) {
            return "";
        }
        String fileName = file.getName();
        if (fileName == null || fileName.trim().isEmpty()) {
            return "";
        }
        int index = fileName.lastIndexOf('.');
        String baseName = index > 0 ? fileName.substring(0, index) : fileName;
        try {
            long timestamp = Long.parseLong(baseName);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
        } catch (Exception ignored) {
            return baseName;
        }
    }

    private void autoFinishByLimit() {
        // Guards against a second toast and finish if more ticks arrive with no time remaining.
        if (limitHandled) {
            return;
        }
        limitHandled = true;
        Toast.makeText(this, getString(com.fenmelor.calmevik.R.string.ai_brain_record_reach_limit), Toast.LENGTH_SHORT).show();
        finishWithResult();
    }

    private void updateStateUi() {
        if (recordState == STATE_INITIAL) {
            binding.btnStartRecord.setVisibility(View.VISIBLE);
            binding.layoutAction.setVisibility(View.GONE);
            binding.tvTimer.setVisibility(View.GONE);
            binding.tvWarning.setVisibility(View.GONE);
            // In the initial state the pause icon is left visible, so the toggle shows pause as
            // soon as recording starts.
            binding.ivTogglePlay.setVisibility(View.GONE);
            binding.ivTogglePause.setVisibility(View.VISIBLE);
            // Reset so a later recording writes its timer text on the first tick.
            lastDisplayedTimerSeconds = -1L;
            syncForegroundNotification();
            syncKeepScreenOn();
            return;
        }

        binding.btnStartRecord.setVisibility(View.GONE);
        binding.layoutAction.setVisibility(View.VISIBLE);
        binding.tvTimer.setVisibility(View.VISIBLE);
        if (recordState == STATE_RECORDING) {
            binding.ivTogglePlay.setVisibility(View.GONE);
            binding.ivTogglePause.setVisibility(View.VISIBLE);
        } else {
            binding.ivTogglePlay.setVisibility(View.VISIBLE);
            binding.ivTogglePause.setVisibility(View.GONE);
        }
        syncForegroundNotification();
        syncKeepScreenOn();
    }

    private void syncForegroundNotification() {
        if (recordState == STATE_RECORDING) {
            // Called on every change into recording, including resumes, so the notification moves
            // from paused back to recording.
            AiBrainRecordingForegroundService.startAsRecording(this);
        } else if (recordState == STATE_PAUSED) {
            AiBrainRecordingForegroundService.updateAsPaused(this);
        } else {
            AiBrainRecordingForegroundService.stopForegroundNotify(this);
        }
    }

    private void syncKeepScreenOn() {
        if (recordState == STATE_RECORDING) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Example: at 17200 used seconds, 800 remain, which is at most 900, so the warning shows
     * 00:13:20 and vibrates once; at 18000 it shows 00:00:00 and the recording is finished.
     */
    private void updateTimerAndWarning() {
        long durationMs = getCurrentDurationMs();
        long usedSeconds = durationMs / 1000L;
        // The text is set only when the whole second changes, not on every 50 ms tick.
        if (usedSeconds != lastDisplayedTimerSeconds) {
            lastDisplayedTimerSeconds = usedSeconds;
            binding.tvTimer.setText(formatHourMinuteSecond(usedSeconds));
        }
        updateInterruptedRecordDurationIfNeeded(durationMs);
        // Despite its name, this holds the seconds left before the cap, never below 0.
        long effectiveLimitSeconds = getEffectiveRemainSeconds(usedSeconds);

        if (effectiveLimitSeconds <= 0L) {
            binding.tvWarning.setVisibility(View.VISIBLE);
            binding.tvWarning.setText(getString(com.fenmelor.calmevik.R.string.ai_brain_record_will_end_after, "00:00:00"));
            autoFinishByLimit();
            // The return skips the warning branch because finishWithResult has already reset the
            // state.
            return;
        }
        if (effectiveLimitSeconds <= WARNING_THRESHOLD_SECONDS) {
            binding.tvWarning.setVisibility(View.VISIBLE);
            binding.tvWarning.setText(getString(com.fenmelor.calmevik.R.string.ai_brain_record_will_end_after,
                    formatHourMinuteSecond(effectiveLimitSeconds)));
            if (!thresholdWarningTriggered) {
                thresholdWarningTriggered = true;
                triggerThresholdVibrate();
            }
        } else {
            binding.tvWarning.setVisibility(View.GONE);
        }
    }

    private long getEffectiveRemainSeconds(long usedSeconds) {
        return Math.max(0L, MAX_RECORD_SECONDS - usedSeconds);
    }

    private void triggerThresholdVibrate() {
        // 剩余时长进入提醒阈值时震动一次
        try {
            // Errors from the vibrator service are swallowed so the warning never interrupts the
            // recording.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(600L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } catch (Exception ignored) {
        }
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after pause or finish ends here without reposting.
            if (recordState != STATE_RECORDING) {
                return;
            }
            updateTimerAndWarning();
            // Checked again because updateTimerAndWarning can finish the recording and move the
            // state to initial.
            if (recordState == STATE_RECORDING) {
                readMicAmplitude();
                mainHandler.postDelayed(this, TICK_INTERVAL_MS);
            }
        }
    };

    /**
     * While recording, adds the live segment to the closed ones; otherwise the stored sum is
     * exact.
     */
    private long getCurrentDurationMs() {
        if (recordState == STATE_RECORDING) {
            return accumulatedRecordMs + (SystemClock.elapsedRealtime() - currentSegmentStartMs);
        }
        return accumulatedRecordMs;
    }

    private void updateInterruptedRecordDurationIfNeeded(long durationMs) {
        // Saves only while recording with a file and a positive duration, so a paused recording
        // keeps its last saved duration.
        if (recordState != STATE_RECORDING || currentAudioFile == null || durationMs <= 0L) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastInterruptedRecordUpdateMs > 0L
                && now - lastInterruptedRecordUpdateMs < INTERRUPTED_RECORD_UPDATE_INTERVAL_MS) {
            return;
        }
        lastInterruptedRecordUpdateMs = now;
        // Example: 2300 ms elapsed saves 2 s; anything under one second is saved as 1 s.
        saveInterruptedRecord(Math.max(1L, durationMs / 1000L), 1);
    }

    private void readMicAmplitude() {
        // With no recorder, for example after a failed pause, no value is added to the wave view.
        if (mediaRecorder == null) {
            return;
        }

        float normalizedAmplitude = lastMicAmplitude;
        long now = SystemClock.elapsedRealtime();
        if (lastMicAmplitudeReadMs > 0L
                && now - lastMicAmplitudeReadMs < MIC_AMPLITUDE_READ_INTERVAL_MS) {
            binding.waveView.addAmplitude(normalizedAmplitude);
            return;
        }
        lastMicAmplitudeReadMs = now;

        // A positive MediaRecorder reading wins and closes the fallback; zero readings count up,
        // and only from the sixth one on is PCM read.
        int mediaAmplitude = readMediaRecorderAmplitude();
        int pcmAmplitude = 0;
        if (mediaAmplitude > 0) {
            zeroAmplitudeReadCount = 0;
            stopAmplitudeAudioRecordSafely();
        } else {
            zeroAmplitudeReadCount++;
            if (zeroAmplitudeReadCount >= ZERO_AMPLITUDE_FALLBACK_THRESHOLD) {
                pcmAmplitude = readPcmAmplitude();
            }
        }

        // MediaRecorder peaks run up to 32767, while the PCM value is a peak-to-peak span up to
        // 65535. For example, 16384 from MediaRecorder and 32768 from PCM both give about 0.5;
        // before the fallback starts, a zero reading gives 0.
        int amplitude;
        float maxAmplitude;
        if (mediaAmplitude > 0) {
            amplitude = mediaAmplitude;
            maxAmplitude = 32767f;
        } else {
            amplitude = pcmAmplitude;
            maxAmplitude = 65535f;
        }
        normalizedAmplitude = Math.min(1f, amplitude / maxAmplitude);
        lastMicAmplitude = normalizedAmplitude;
        binding.waveView.addAmplitude(normalizedAmplitude);
    }

    private int readMediaRecorderAmplitude() {
        try {
            // getMaxAmplitude gives the peak since its previous call; an exception counts as a
            // zero reading.
            return mediaRecorder.getMaxAmplitude();
        } catch (Exception ignored) {
            return 0;
        }
    }

    private int readPcmAmplitude() {
        if (!ensureAmplitudeAudioRecordStarted()) {
            return 0;
        }
        try {
            int read = amplitudeAudioRecord.read(amplitudeAudioBuffer, 0, amplitudeAudioBuffer.length);
            // A negative error code, or fewer than two bytes, holds no full 16-bit sample and
            // yields 0.
            if (read <= 1) {
                return 0;
            }
            return calculatePcmAmplitude(amplitudeAudioBuffer, read);
        } catch (Exception ignored) {
            // On a read error the fallback is released, and the next zero reading tries to open it
            // again.
            stopAmplitudeAudioRecordSafely();
            return 0;
        }
    }

    private boolean ensureAmplitudeAudioRecordStarted() {
        // An existing initialized instance is reused, so the fallback is opened only once per run
        // of zero readings.
        if (amplitudeAudioRecord != null && amplitudeAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            return true;
        }

        int minBufferSize = AudioRecord.getMinBufferSize(AMPLITUDE_AUDIO_SAMPLE_RATE,
                AMPLITUDE_AUDIO_CHANNEL, AMPLITUDE_AUDIO_FORMAT);
        if (minBufferSize <= 0) {
            return false;
        }

        // 16000 / 10 * 2 = 3200 bytes, which is 100 ms of mono 16-bit audio; a larger platform
        // minimum wins.
        int bufferSize = Math.max(minBufferSize, AMPLITUDE_AUDIO_SAMPLE_RATE / 10 * 2);
        try {
            amplitudeAudioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    AMPLITUDE_AUDIO_SAMPLE_RATE,
                    AMPLITUDE_AUDIO_CHANNEL,
                    AMPLITUDE_AUDIO_FORMAT,
                    bufferSize);
            if (amplitudeAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                stopAmplitudeAudioRecordSafely();
                return false;
            }
            // The buffer is sized to match the AudioRecord so one read can fill it.
            amplitudeAudioBuffer = new byte[bufferSize];
            amplitudeAudioRecord.startRecording();
            return true;
        } catch (Exception ignored) {
            stopAmplitudeAudioRecordSafely();
            return false;
        }
    }

    /**
     * Decodes little-endian 16-bit samples and returns max minus min. For example, low byte 0x34
     * and high byte 0x12 give 0x1234 = 4660. The low byte is masked to unsigned and the shifted
     * high byte keeps the sign. An odd trailing byte is ignored, and the int subtraction reaches
     * at most 32767 - (-32768) = 65535.
     */
    private int calculatePcmAmplitude(byte[] buffer, int length) {
        int sampleCount = length / 2;
        if (sampleCount <= 0) {
            return 0;
        }
        short maxSample = Short.MIN_VALUE;
        short minSample = Short.MAX_VALUE;
        for (int i = 0; i < sampleCount; i++) {
            int lowByte = buffer[i * 2] & 0xFF;
            int highByte = buffer[i * 2 + 1] << 8;
            short sample = (short) (highByte | lowByte);
            if (sample > maxSample) {
                maxSample = sample;
            }
            if (sample < minSample) {
                minSample = sample;
            }
        }
        return Math.abs(maxSample - minSample);
    }

    private boolean startMediaRecorder() {
        // Any earlier recorder is released first, so at most one MediaRecorder exists.
        stopMediaRecorderSafely();
        try {
            // Also replaces createTime, so each fresh start has its own file and time.
            currentAudioFile = createCacheRecordFile();

            mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new MediaRecorder(this) : new MediaRecorder();
            // MediaRecorder needs source, then output format, then encoder settings and output
            // file, then prepare before start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(AMPLITUDE_AUDIO_SAMPLE_RATE);
            mediaRecorder.setAudioEncodingBitRate(64000);
            mediaRecorder.setOutputFile(currentAudioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // An initial 1-second type 1 record is saved as soon as the file is being written.
            saveInterruptedRecord(1L, 1);
            return true;
        } catch (Exception ignored) {
            // On failure the recorder is released, but currentAudioFile keeps the newly chosen
            // file.
            stopMediaRecorderSafely();
            return false;
        }
    }

    private boolean resumeMediaRecorder() {
        try {
            // A failed resume returns false, which leads to a toast while the paused recorder
            // stays in place.
            mediaRecorder.resume();
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void saveInterruptedRecord(long durationSeconds, int localRecordType) {
        if (currentAudioFile == null) {
            return;
        }
        InterruptedRecordingStore.Record record = new InterruptedRecordingStore.Record();
        record.localPath = currentAudioFile.getAbsolutePath();
        record.displayName = resolveDisplayFileName(currentAudioFile);
        record.fileType = fileType;
        // Every record has at least 1 second, and sourceType is always 1 here.
        record.durationSec = Math.max(1L, durationSeconds);
        record.createTime = createTime;
        record.sourceType = 1;
        record.localRecordType = localRecordType;
        // updatedAt uses wall-clock time, unlike the elapsedRealtime used for durations.
        record.updatedAt = System.currentTimeMillis();
        InterruptedRecordingStore.save(record);
    }

    private File createCacheRecordFile() {
        // The file name is the current epoch milliseconds plus ".m4a", which resolveCreateTime and
        // resolveDisplayFileName can later parse back.
        long recordTimeMillis = System.currentTimeMillis();
        String fileBaseName = String.valueOf(recordTimeMillis);
        createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new java.util.Date(recordTimeMillis));
        File file = new File(getCacheDir(), fileBaseName + "." + fileType);
        if (isFileCreatable(file)) {
            return file;
        }

        // 无法创建文件时，将时间戳推进 1 毫秒重新命名。
        long retryMillis = System.currentTimeMillis() + 1L;
        String retryFileName = String.valueOf(retryMillis);
        createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new java.util.Date(retryMillis));
        // The retried name is returned without a second creatability check.
        return new File(getCacheDir(), retryFileName + "." + fileType);
    }

    private boolean isFileCreatable(File file) {
        try {
            // An existing file counts as creatable; a missing parent directory does not.
            if (file.exists()) {
                return true;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                return false;
            }
            // The probe file is deleted right away, so only the recorder writes the real file.
            boolean created = file.createNewFile();
            if (created) {
                file.delete();
            }
            return created;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void stopMediaRecorderSafely() {
        // The PCM fallback is closed first, so stopping the recorder always stops both captures.
        stopAmplitudeAudioRecordSafely();

        if (mediaRecorder == null) {
            return;
        }
        // Each of stop, reset and release has its own try, so a failure in one still lets the
        // others run before the field is cleared.
        try {
            mediaRecorder.stop();
        } catch (Exception ignored) {
        }
        try {
            mediaRecorder.reset();
        } catch (Exception ignored) {
        }
        try {
            mediaRecorder.release();
        } catch (Exception ignored) {
        }
        mediaRecorder = null;
    }

    private void stopAmplitudeAudioRecordSafely() {
        if (amplitudeAudioRecord == null) {
            return;
        }
        try {
            amplitudeAudioRecord.stop();
        } catch (Exception ignored) {
        }
        try {
            amplitudeAudioRecord.release();
        } catch (Exception ignored) {
        }
        amplitudeAudioRecord = null;
        amplitudeAudioBuffer = null;
    }

    /**
     * Example: 3725 gives 01:02:05. Hours are not wrapped, so the cap shows as 05:00:00.
     */
    private String formatHourMinuteSecond(long totalSeconds) {
        long hour = totalSeconds / 3600;
        long minute = (totalSeconds % 3600) / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    private void showExitRecordDialog() {
        // No dialog is shown on a closing screen, and a second tap does not stack another dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (exitRecordDialog != null && exitRecordDialog.isShowing()) {
            return;
        }
        // Pauses first so time does not keep counting while the user decides; the negative choice
        // leaves the recording paused.
        pauseRecording();
        exitRecordDialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.fenmelor.calmevik.R.string.aiTools_model_128))
                .setMessage(getString(com.fenmelor.calmevik.R.string.aiTools_model_101))
                .setNegativeText(getString(com.fenmelor.calmevik.R.string.aiTools_model_49))
                .setPositiveText(getString(com.fenmelor.calmevik.R.string.aiTools_model_127))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.app_v2_secondary_button_text))
                .setOnNegativeClick(() -> {
                })
                .setOnPositiveClick(this::finishWithResult)
                .build();
        exitRecordDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_RECORD_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is cancelled, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecordingSegment();
        } else {
            Toast.makeText(this, getString(com.fenmelor.calmevik.R.string.P_v1_24_0center_38), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending tick before releasing the recorder; no final record is saved on this
        // path.
        mainHandler.removeCallbacksAndMessages(null);
        stopMediaRecorderSafely();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (exitRecordDialog != null && exitRecordDialog.isShowing()) {
            exitRecordDialog.dismiss();
        }
        exitRecordDialog = null;
        // Stops the notification even if the screen is destroyed while recording or paused.
        AiBrainRecordingForegroundService.stopForegroundNotify(this);
    }
}
