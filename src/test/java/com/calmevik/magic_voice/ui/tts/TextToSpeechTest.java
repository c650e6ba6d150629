package com.calmevik.magic_voice.ui.tts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calmevik.magic_voice.adapter.TTSFileAdapter;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ActivityTtsRobotBinding;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

/** Text to speech: a text sent with the first speaker comes back listed as a speech file the replacement serves. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        SpeechSession.close();
    }

    @Test
    public void aTextBecomesAListedSpeechFile() throws Exception {
        SpeechSession.signIn(backend, "13800000005");
        // As AiBrainFragment opens it.
        TTSRobotActivityV2 robot = SpeechSession.open(TTSRobotActivityV2.class,
                new Intent(MyApplication.getInstance(), TTSRobotActivityV2.class));
        AppHost.settle(1000);
        ActivityTtsRobotBinding binding = ReflectionHelpers.getField(robot, "binding");
        binding.etInputTitle.setText("Evening");
        binding.etContent.setText("Good evening, time to rest");
        binding.btnSubmit.performClick();
        AppHost.settle(1500);

        Intent next = Shadows.shadowOf(robot).getNextStartedActivity();
        assertEquals(TTSContentActivityCopy.class.getName(), next.getComponent().getClassName());
        TTSContentActivityCopy records = SpeechSession.open(TTSContentActivityCopy.class, next);
        AppHost.settle(1500);
        TTSFileAdapter adapter = ReflectionHelpers.getField(records, "adapter");
        assertEquals(1, adapter.getData().size());
        FileBean file = adapter.getData().get(0);
        assertEquals("Evening.wav", file.getFileName());
        assertEquals(1, file.getFrontState());
        try (InputStream in = new URL(file.getFileUrl()).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4)));
        }
    }
}
