/*
 * Runs the interpretation screens against a local backend that is started once for the class.
 * Before each test, an account is signed in, the speech formats in the saved system configuration
 * are forced, and the recording service's binding is wired. Each test then opens screens through
 * SpeechSession and waits on what they display, either with AppHost.settle for a fixed time or
 * with settleUntil for a condition up to a limit. Private fields such as binding and the view
 * models are read by reflection, so renaming them breaks these tests.
 */
package com.fenmelor.calmevik.ui.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.SpeechSession;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.adapter.AudioTranslateAdapter;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingBinding;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingRecordBinding;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketAudioTranslateVM;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketAudioTranslatingActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Simultaneous interpretation: the host's microphone in, sentences and their translation shown, the record listed; the earbuds' live translating page the same through the speech cloud's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocketAudioTranslatingTest {

    /**
     * Shared by all tests in the class: set before the first test and stopped after the last.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    /**
     * Runs after every test, whether it passed or failed, so the next test starts from
     * SpeechSession's closed state.
     */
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
        SpeechSession.signIn(backend, "13800000002");
        MyApplication app = MyApplication.getInstance();
        // The system configuration the app fetches at start: the replacement takes audio as PCM.
        SystemConfigResult.DataDTO config = DidoUserManager.getInstance().getSystemConfig();
        config.setAsrFormat("pcm");
        config.setTtsFormat("pcm");
        // The edited configuration is saved back through the same user manager, so later reads by
        // the screens see the PCM formats.
        DidoUserManager.getInstance().saveUser(config);
        // The host binds the recording service as a device would.
        Intent service = new Intent(app, MagicVoiceRecordService.class);
        // Robolectric builds and creates the real service. Its binder from onBind is then
        // registered, so a bindService with this intent connects to this instance.
        MagicVoiceRecordService recorder = Robolectric.buildService(MagicVoiceRecordService.class, service).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, MagicVoiceRecordService.class), recorder.onBind(service));
    }

    @Test
    public void heardSentencesAreTranslatedShownAndKept() throws Exception {
        // As AiBrainFragment opens it.
        AudioTranslatingRecordActivity records = SpeechSession.open(AudioTranslatingRecordActivity.class,
                new Intent(MyApplication.getInstance(), AudioTranslatingRecordActivity.class));
        // Gives the record list a second to load before its controls are used.
        AppHost.settle(1000);
        // binding is a private field read by reflection, so the test depends on that exact name.
        ActivityAudioTranslatingRecordBinding list = ReflectionHelpers.getField(records, "binding");
        list.includeBottom.ivAudioPlay.performClick();
        // The recorded intent is reused to build the next screen, so that screen gets whatever
        // extras the list put in it.
        Intent next = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(SocketAudioTranslatingActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the list's intent.
        ActivityController<SocketAudioTranslatingActivity> screen = Robolectric.buildActivity(SocketAudioTranslatingActivity.class, next).setup();
        // Gives the new screen time to start before its own play button is pressed.
        SpeechSession.run(1500);

        ActivityAudioTranslatingBinding binding = ReflectionHelpers.getField(screen.get(), "binding");
        binding.includeBottom.ivAudioPlay.performClick();
        // The replacement's answers come over a socket: slower on a busy machine.
        AppHost.settleUntil(() -> SpeechSession.texts(screen.get().getWindow().getDecorView()).toString().contains("Line 1: audio chunk of 8000 bytes"), 15_000);
        // The view model is read only after the text has appeared, so its LiveData already holds a
        // pair here; before that, reading second could meet a null value.
        SocketAudioTranslateVM vm = ReflectionHelpers.getField(screen.get(), "socketAudioTranslateVM");
        String said = vm.translateStringLivaData.getValue().second;
        assertTrue(SpeechSession.texts(screen.get().getWindow().getDecorView()).toString().contains("Line 1: audio chunk of 8000 bytes"));
        assertTrue(said, said.matches("\\[\\w+] Line \\d+: audio chunk of \\d+ bytes\\|\\d+\\|"));

        // Taking the screen through pause, stop and destroy ends it the way leaving does, before
        // the list is reopened and expected to hold one record.
        screen.pause().stop().destroy();
        AppHost.settle(500);
        // The first list is finished so that the reopened one loads its records afresh.
        records.finish();
        records = SpeechSession.open(AudioTranslatingRecordActivity.class, null);
        AppHost.settle(1000);
        ActivityAudioTranslatingRecordBinding reopened = ReflectionHelpers.getField(records, "binding");
        // settleUntil's result is not asserted here. If the record never arrives, the assertion on
        // the next line is the one that fails, after up to fifteen seconds.
        AppHost.settleUntil(() -> ((AudioTranslateAdapter) reopened.rvTranslateRecord.getAdapter()).getData().size() == 1, 15_000);
        assertEquals(1, ((AudioTranslateAdapter) reopened.rvTranslateRecord.getAdapter()).getData().size());
    }

    @Test
    public void theEarbudsLiveTranslatingPageShowsTheSpeechCloudsLinesAndTheirTranslation() throws Exception {
        // The permission is granted before the screen opens, so the recording that its play button
        // starts is not refused.
        Shadows.shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // As the earbuds page's live translating entry opens it; WebIATWS's socket, pointed at the replacement, hears the microphone.
        Activity screen = SpeechSession.open(AudioTranslatingActivity.class, new Intent(MyApplication.getInstance(), AudioTranslatingActivity.class));
        SpeechSession.run(1500);
        // Zeroes the static last-click time that the click handling reads, so this tap is not
        // measured against an earlier one.
        OnClickEvent.lastTime = 0;
        screen.findViewById(com.fenmelor.calmevik.R.id.iv_audio_play).performClick();
        // This wait allows thirty seconds, twice the other waits. The leading bracket in the text
        // means the line is matched in its translated form.
        assertTrue(AppHost.settleUntil(() -> SpeechSession.texts(screen.getWindow().getDecorView()).toString().contains("] Line 1: audio chunk of 32000 bytes."), 30_000));
        assertTrue(SpeechSession.texts(screen.getWindow().getDecorView()).toString().contains("Line 1: audio chunk of 32000 bytes."));
    }

    @Test
    public void anEmptySearchOfTheRecordsIsRefusedWithTheAppsMessage() {
        AudioTranslatingRecordActivity records = SpeechSession.open(AudioTranslatingRecordActivity.class,
                new Intent(MyApplication.getInstance(), AudioTranslatingRecordActivity.class));
        ActivityAudioTranslatingRecordBinding list = ReflectionHelpers.getField(records, "binding");
        OnClickEvent.lastTime = 0;
        // Opens the search field, then sends the keyboard's search action while the field is still
        // empty.
        list.llSearch.performClick();
        list.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast is compared with the common module's string resource, so the test holds in
        // whatever language the resources resolve to.
        assertEquals(records.getString(com.calmevik.common.R.string.ai_ftf_22), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The record is built by Gson from a JSON object with the list's field names, then passed as
     * the data extra; putExtra accepting it means the type is Serializable or Parcelable.
     */
    @Test
    public void aListedRecordOpensItsDetails() {
        // The record as the list reads it from the server, handed over as the list's tap does.
        AudioTranslationResult.DataDao record = new Gson().fromJson("{\"id\":1,\"createTime\":\"2026-01-02 03:04:05\","
                + "\"originalContent\":\"Line 1: heard\",\"translatedContent\":\"[en] Line 1: heard\"}", AudioTranslationResult.DataDao.class);
        Activity details = SpeechSession.open(AudionTranslatingDetailsActivity.class,
                new Intent(MyApplication.getInstance(), AudionTranslatingDetailsActivity.class).putExtra("data", record));
        // Only the translated content is looked for among the details screen's texts.
        assertTrue(SpeechSession.texts(details.getWindow().getDecorView()).toString().contains("[en] Line 1: heard"));
    }
}
