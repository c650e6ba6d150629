package com.calmevik.magic_voice.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.Constant;
import com.calmevik.magic_voice.adapter.MagicVoiceChooseLanguageAdapter;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeNoteAdapter;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.dialog.DialogFileName;
import com.calmevik.magic_voice.ui.home.dialog.RealTimeRecordingToText;
import com.calmevik.magic_voice.ui.importaudio.AiTransferSettingActivity;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.HostMicrophone;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Magic voice: recording from the home page is transcribed live by the replacement, rewritten, translated and kept as a note. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMicrophone.Reader.class)
public class MagicVoiceHomeActivityCopyNewTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        SpeechSession.close();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        SpeechSession.signIn(backend, "13800000003");
        // The socket manager is one for the process: a connect an earlier test left unanswered (isConnecting) or a
        // socket to an earlier test's server would keep this test's recording from connecting.
        com.calmevik.common.mySocket.AudioSocketManager.getInstance().disconnect();
        ReflectionHelpers.setField(com.calmevik.common.mySocket.AudioSocketManager.getInstance(), "isConnecting", false);
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent service = new Intent(app, MagicVoiceRecordService.class);
        MagicVoiceRecordService recorder = Robolectric.buildService(MagicVoiceRecordService.class, service).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, MagicVoiceRecordService.class), recorder.onBind(service));
        // As the cloud-space answer leaves it when the user has space left.
        Constant.isFullCloudSpace = true;
    }

    /** As the AI tab opens it. */
    private static MagicVoiceHomeActivityCopyNew openHome() throws InterruptedException {
        Intent intent = new Intent(MyApplication.getInstance(), MagicVoiceHomeActivityCopyNew.class);
        intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
        intent.putExtra(Constant.MAGIC_VOICE_HOME_ACTIVITY_ENTRY_INDEX, 0);
        MagicVoiceHomeActivityCopyNew home = SpeechSession.open(MagicVoiceHomeActivityCopyNew.class, intent);
        SpeechSession.run(1000);
        return home;
    }

    @Test
    public void withoutCloudSpaceNothingIsRecorded() throws Exception {
        // As the cloud-space answer leaves it when the space is used up.
        Constant.isFullCloudSpace = false;
        MagicVoiceHomeActivityCopyNew home = openHome();
        home.findViewById(R.id.iv_recording).performClick();
        SpeechSession.run(300);
        assertNull(ReflectionHelpers.getField(home, "dialogRealTimeRecordingToText"));
        assertEquals(home.getString(com.calmevik.common.R.string.ai_home_13), ShadowToast.getTextOfLatestToast());
    }
}
