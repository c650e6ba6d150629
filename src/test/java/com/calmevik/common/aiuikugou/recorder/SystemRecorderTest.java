/*
 * Checks the shared microphone recorder from SystemRecorder.getInstance() on Robolectric, after
 * HostMicrophone.install has set up the application's microphone. One test blocks the recorder's
 * own record thread so that startRecord and stopRecord both run before the record loop begins,
 * then checks that the recording flag ends up false. The other checks that a second getInstance
 * call moves the AudioRecord held in the static field to STATE_UNINITIALIZED. Both tests call
 * destroyRecord in a finally block so that the process-wide recorder does not carry into later
 * tests.
 */
package com.calmevik.common.aiuikugou.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.AudioRecord;

import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.fenmelor.calmevik.HostMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/** The shared microphone recorder: a stop is kept whenever it comes, and a replaced recorder is let go. */
@RunWith(RobolectricTestRunner.class)
public class SystemRecorderTest {

    @Test
    public void aStopBeforeTheRecordLoopBeginsLeavesTheMicrophoneOff() throws Exception {
        HostMicrophone.install(RuntimeEnvironment.getApplication());
        // The flag is static, so it stays false for the rest of the process and is set before the
        // instance is built.
        SystemRecorder.AUDIO_TYPE_ASR = false;
        SystemRecorder recorder = SystemRecorder.getInstance();
        // The record thread is still busy (an earlier session winding down) when start and stop come.
        ExecutorService thread = ReflectionHelpers.getStaticField(SystemRecorder.class, "recordExecutor");
        CountDownLatch busy = new CountDownLatch(1);
        // This task holds the record thread on the latch, so anything startRecord queues waits
        // behind it.
        thread.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            assertEquals(0, recorder.startRecord());
            recorder.stopRecord();
            busy.countDown();
            // The half second gives the queued record task time to run after the latch opens and
            // to see the earlier stop.
            Thread.sleep(500);
            assertFalse(EngineConstants.isRecording);
        } finally {
            // The second countDown frees the record thread if an assertion fails before the first
            // one. Counting down a latch that is already at zero has no effect.
            busy.countDown();
            recorder.destroyRecord();
        }
    }

    @Test
    public void aRecorderAskedForAgainReleasesTheMicrophoneItHeldBefore() {
        HostMicrophone.install(RuntimeEnvironment.getApplication());
        SystemRecorder recorder = SystemRecorder.getInstance();
        // The AudioRecord that the first getInstance created, read from the private static field
        // before it is replaced.
        AudioRecord first = ReflectionHelpers.getStaticField(SystemRecorder.class, "audioRecord");
        try {
            assertEquals(AudioRecord.STATE_INITIALIZED, first.getState());
            // The returned instance is ignored: only the effect on the earlier AudioRecord is
            // checked.
            SystemRecorder.getInstance();
            assertEquals(AudioRecord.STATE_UNINITIALIZED, first.getState());
        } finally {
            recorder.destroyRecord();
        }
    }
}
