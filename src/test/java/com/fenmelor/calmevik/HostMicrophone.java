package com.fenmelor.calmevik;

import android.Manifest;
import android.app.Application;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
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

    /**
     * The host's media reader (MediaMetadataRetriever, a stand-in like the rest of this class): a WAV's
     * duration from its header (data bytes over byte rate), any other sound one second, as the host's
     * decoder plays it.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Reader extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            if (keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null) {
                return null;
            }
            try (java.io.RandomAccessFile wav = new java.io.RandomAccessFile(path, "r")) {
                if (!path.endsWith(".wav") || wav.length() <= 44) {
                    return "1000";
                }
                wav.seek(28);
                int byteRate = Integer.reverseBytes(wav.readInt());
                return String.valueOf((wav.length() - 44) * 1000 / Math.max(byteRate, 1));
            } catch (IOException unreadable) {
                return null;
            }
        }
    }

    /**
     * The host's speaker (AudioTrack, a stand-in like the rest of this class): it plays what the app writes at
     * the sound's own rate on the app's clock, as a device's does. Robolectric's AudioTrack counts each frame as
     * played the moment it is written, so a player that goes by it (ExoPlayer) ran through a short track, and
     * its repeats, ahead of the app's clock.
     */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        /** Time played (ms of the app's clock) up to the last pause, and when the track last started, or -1. */
        private long playedMs;
        private long playingSince = -1;

        @Implementation
        @Override
        protected void play() {
            super.play();
            playingSince = SystemClock.elapsedRealtime();
        }

        @Implementation
        protected void pause() {
            Shadow.directlyOn(track, AudioTrack.class, "pause");
            if (playingSince >= 0) {
                playedMs += SystemClock.elapsedRealtime() - playingSince;
                playingSince = -1;
            }
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            playedMs = 0;
            playingSince = playingSince < 0 ? -1 : SystemClock.elapsedRealtime();
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long ms = playedMs + (playingSince < 0 ? 0 : SystemClock.elapsedRealtime() - playingSince);
            return (int) Math.min(super.getPlaybackHeadPosition(), ms * track.getSampleRate() / 1000);
        }
    }
}
