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
import com.calmevik.magic_voice.ui.home.dialog.DialogRealTimeRecordingToText;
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

/** Magic voice: recording from the home page is transcribed live by the replacement, rewritten, translated and kept as a note; the earbuds' entry's home page transcribes live through the speech cloud's stand-in and keeps the recording. */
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
        // The cloud-space flag is one for the process: as a new process has it, for later tests.
        Constant.isFullCloudSpace = false;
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
    public void theEarbudsPagesLiveTranscriptionShowsTheSpeechCloudsLinesAndKeepsTheRecording() throws Exception {
        Shadows.shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // As the earbuds page's AI transcription entry opens it.
        MagicVoiceHomeActivity home = SpeechSession.open(MagicVoiceHomeActivity.class, new Intent(MyApplication.getInstance(), MagicVoiceHomeActivity.class));
        tap(home.findViewById(R.id.iv_recording));
        SpeechSession.run(1500);
        // The dialog records as it opens; RTASRManager's socket, pointed at the replacement, answers the lines heard.
        View sheet = ReflectionHelpers.<DialogRealTimeRecordingToText>getField(home, "dialogRealTimeRecordingToText").getDialog().getWindow().getDecorView();
        assertTrue(AppHost.settleUntil(() -> SpeechSession.texts(sheet).toString().contains("Line 1: audio chunk of 32000 bytes. Line 2:"), 30_000));
        // Stopped and completed: titled by the replacement from the lines, kept as a .wav, uploaded and its settings opened.
        tap(sheet.findViewById(R.id.iv_recording));
        tap(sheet.findViewById(R.id.iv_complete));
        // The settings page is started through the home's result launcher.
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(MyApplication.getInstance());
        assertTrue(AppHost.settleUntil(() -> app.peekNextStartedActivity() != null, 15_000));
        Intent settings = app.getNextStartedActivity();
        assertEquals(AiTransferSettingActivity.class.getName(), settings.getComponent().getClassName());
        FileEntity saved = ReflectionHelpers.<ImportFileViewModel>getField(home, "importFileViewModel").tempFileEntity.getValue();
        assertTrue(saved.getFileName(), saved.getFileName().endsWith("_Line 1 audio chunk of 32000 by.wav"));
        assertTrue(saved.getTransferTextStr(), saved.getTransferTextStr().startsWith("Line 1: audio chunk of"));
        // The replacement keeps it among the user's audio files.
        Class<?> type = Class.forName("backend.TranslateRoutes$TranslateState");
        @SuppressWarnings("unchecked")
        Object state = backend.users.find("13800000003").state((Class<Object>) type, () -> ReflectionHelpers.callConstructor(type));
        assertTrue(AppHost.settleUntil(() -> ReflectionHelpers.<java.util.List<java.util.Map<String, Object>>>getField(state, "audioFiles")
                .stream().anyMatch(f -> saved.getFileName().equals(f.get("fileName"))), 15_000));
        // The settings' style chosen, the result page saves it as a note, which the home lists under the title.
        AiTransferSettingConfig config = new AiTransferSettingConfig();
        config.setStyle(new ContentBean(1, "Meeting minutes", "Decisions and tasks"));
        Shadows.shadowOf(home).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("config", new Gson().toJson(config)));
        MagicVoiceTurnResultActivity result = SpeechSession.open(MagicVoiceTurnResultActivity.class, app.getNextStartedActivity());
        TextView content = result.findViewById(R.id.et_content);
        assertTrue(AppHost.settleUntil(() -> content.getText().toString().contains("Line 1: audio chunk of"), 15_000));
        tap(result.findViewById(R.id.iv_note_save));
        assertTrue(AppHost.settleUntil(result::isFinishing, 15_000));
        MagicVoiceHomeNoteAdapter notes = ReflectionHelpers.getField(home, "noteAdapter");
        assertTrue(AppHost.settleUntil(() -> !notes.getData().isEmpty() && "Line 1 audio chunk of 32000 by".equals(notes.getData().get(0).getTitle()), 15_000));
    }

    @Test
    public void aRecordingIsSavedRewrittenTranslatedAndKeptAsANote() throws Exception {
        MagicVoiceHomeActivityCopyNew home = openHome();
        home.findViewById(R.id.iv_recording).performClick();
        SpeechSession.run(1500);
        RealTimeRecordingToText dialog = ReflectionHelpers.getField(home, "dialogRealTimeRecordingToText");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // The dialog starts recording as it opens.
        assertTrue(AppHost.settleUntil(() -> SpeechSession.texts(sheet).toString().contains("Line 1: audio chunk of"), 30_000));
        tap(sheet.findViewById(R.id.iv_recording));
        tap(sheet.findViewById(R.id.iv_complete));
        DialogFileName names = ReflectionHelpers.getField(home, "dialogFileName");
        ((TextView) names.findViewById(R.id.et_name)).setText("Morning talk");
        tap(names.findViewById(R.id.txt_save));
        AppHost.settleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 15_000);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AiTransferSettingActivity.class.getName(), next.getComponent().getClassName());
        FileEntity saved = ReflectionHelpers.<ImportFileViewModel>getField(home, "importFileViewModel").tempFileEntity.getValue();
        assertTrue(saved.getFileName(), saved.getFileName().endsWith("Morning talk.wav"));
        assertTrue(saved.getTransferTextStr(), saved.getTransferTextStr().contains("Line 1: audio chunk of"));

        // The settings page hands back the style chosen (AiTransferSettingActivityTest): the result page rewrites the text.
        AiTransferSettingConfig config = new AiTransferSettingConfig();
        config.setStyle(new ContentBean(1, "Meeting minutes", "Decisions and tasks"));
        Shadows.shadowOf(home).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("config", new Gson().toJson(config)));
        MagicVoiceTurnResultActivity result = SpeechSession.open(MagicVoiceTurnResultActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity());
        TextView content = result.findViewById(R.id.et_content);
        assertTrue(AppHost.settleUntil(() -> content.getText().toString().startsWith("Meeting minutes (stand-in rewrite"), 15_000));
        assertTrue(content.getText().toString(), content.getText().toString().contains("Line 1: audio chunk of"));
        // Translated into the second of the replacement's languages.
        tap(result.findViewById(R.id.iv_translate));
        MagicVoiceChooseLanguageAdapter languages = ReflectionHelpers.getField(ReflectionHelpers.getField(result, "dialogTranslate"), "mAdapter");
        assertTrue(AppHost.settleUntil(() -> languages.getData().size() == 3, 15_000));
        languages.getOnItemClickListener().onItemClick(languages, null, 1);
        TextView translation = result.findViewById(R.id.et_content_translate);
        assertTrue(AppHost.settleUntil(() -> translation.getText().toString().startsWith("[en] Meeting minutes"), 15_000));
        // Saved as a note: the page closes and the home page lists it.
        String title = ((TextView) result.findViewById(R.id.et_turn_title)).getText().toString();
        tap(result.findViewById(R.id.iv_note_save));
        assertTrue(AppHost.settleUntil(result::isFinishing, 15_000));
        MagicVoiceHomeNoteAdapter notes = ReflectionHelpers.getField(home, "noteAdapter");
        assertTrue(AppHost.settleUntil(() -> !notes.getData().isEmpty() && title.equals(notes.getData().get(0).getTitle()), 15_000));
        // Its row in the home's list opens it.
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.note_recyclerView);
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 15_000));
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        assertEquals(MagicVoiceNoteActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(View view) throws InterruptedException {
        OnClickEvent.lastTime = 0;
        view.performClick();
        SpeechSession.run(500);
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
