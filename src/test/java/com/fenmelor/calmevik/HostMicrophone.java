package com.fenmelor.calmevik;

import android.Manifest;
import android.app.Application;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the host's microphone (no device logic): a quiet room heard at its own pace. AudioRecord reads
 * 16-bit samples as fast as a device delivers them (Robolectric's AudioRecord source); a MediaRecorder,
 * this shadow, writes to its output file on stop as many quiet bytes as its bit rate gives for the time it
 * recorded. The user has allowed the microphone.
 */
@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {

    /** Bytes a second of 16-bit mono audio at 16 kHz, the rate the app's readers ask for. */
    private static final int PCM_BYTES_PER_SECOND = 32000;

    private long startedAt;

    public static void install(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / PCM_BYTES_PER_SECOND);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) {
            return;
        }
        int bitRate = getAudioEncodingBitRate() > 0 ? getAudioEncodingBitRate() : PCM_BYTES_PER_SECOND * 8;
        long bytes = (SystemClock.elapsedRealtime() - startedAt) * bitRate / 8 / 1000;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[(int) Math.max(bytes, 1)]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
