package com.calmevik.magic_voice.ui.importaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.service.FileUploadService;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.HostMicrophone;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;

/** Magic voice's import: a sound file picked is uploaded to the object store and kept by the replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMicrophone.Reader.class)
public class ImportFileActivityTest {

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
    public void aPickedRecordingIsUploaded() throws Exception {
        SpeechSession.signIn(backend, "13800000006");
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Intent service = new Intent(app, FileUploadService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, FileUploadService.class),
                Robolectric.buildService(FileUploadService.class, service).create().get().onBind(service));
        // As the voice assistant's "Import audio" opens it.
        ImportFileActivity page = SpeechSession.open(ImportFileActivity.class, new Intent(app, ImportFileActivity.class));
        AppHost.settle(500);
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.sl_left).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File wav = AppHost.recording(new File(page.getCacheDir(), "talk.wav"));
        Shadows.shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppHost.settleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }
}
