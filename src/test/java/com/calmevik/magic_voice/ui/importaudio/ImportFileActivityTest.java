/*
 * Robolectric tests for the magic voice import screens and the turn-confirm dialog, run against a
 * backend that AppHost starts in this JVM. A file test signs an account in through SpeechSession
 * and registers FileUploadService's binder. It then opens the screen, clicks its views and waits
 * on AppHost.settle or settleUntil, so the main looper and the network threads can both move. The
 * service has to be registered before the screen opens, because Robolectric gives a binder only to
 * a bind it was told of in advance. The dialog tests need no server. They host DialogTurnConfirm
 * on a bare Activity.
 */
package com.calmevik.magic_voice.ui.importaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.ImportFileAdapter;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.database.repository.UploadCallback;
import com.calmevik.magic_voice.database.repository.UploadRepository;
import com.calmevik.magic_voice.service.FileUploadService;
import com.calmevik.magic_voice.ui.home.MagicVoiceTurnResultActivity;
import com.calmevik.magic_voice.ui.home.dialog.DialogTurnConfirm;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.HostMicrophone;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import backend.Backend;

/** Magic voice's import: a sound file picked is uploaded to the object store and kept by the replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMicrophone.Reader.class)
public class ImportFileActivityTest {

    /**
     * Shared by every test of the class. It is started once before them and stopped after them, so
     * their accounts all live on one server. The empty-language test starts a server of its own.
     */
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
        // Robolectric builds and creates the service and takes its onBind binder. It then hands
        // that binder to any bindService for this intent, since a bind it was not told of gets
        // none.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, FileUploadService.class),
                Robolectric.buildService(FileUploadService.class, service).create().get().onBind(service));
        // As the voice assistant's "Import audio" opens it.
        ImportFileActivity page = SpeechSession.open(ImportFileActivity.class, new Intent(app, ImportFileActivity.class));
        AppHost.settle(500);
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.sl_left).performClick();
        // Taking the started intent from the shadow consumes it. The test answers the picker
        // itself below, because no AppHost.follow runs here to do it.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // AppHost.recording writes three silent seconds of 16 kHz 16-bit mono audio. That is 3 ×
        // 32000 = 96000 data bytes after a 44-byte header, 96044 bytes in all.
        File wav = AppHost.recording(new File(page.getCacheDir(), "talk.wav"));
        // Answers with a file: URI of the cache copy, while AppHost's own picker answers with a
        // FileProvider content URI.
        Shadows.shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wav)));
        // The latest toast text serves as the failure message, so a timeout shows whatever toast
        // came last. The wait allows up to 15 s of polling.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppHost.settleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // Renamed from its row's swipe menu: the list shows the new name once the replacement has taken it.
        RecyclerView files = page.findViewById(R.id.rv_file);
        ImportFileAdapter rows = (ImportFileAdapter) files.getAdapter();
        assertTrue(AppHost.settleUntil(() -> !rows.getData().isEmpty(), 5_000));
        // Measures the list 1080 wide and at most 1920 tall, then lays it out at that size, so its
        // rows get bound views. findViewById then reaches the first bound row's rename button.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        files.layout(0, 0, 1080, files.getMeasuredHeight());
        files.findViewById(R.id.txt_rename).performClick();
        AppHost.settle(500);
        Dialog named = ShadowDialog.getLatestDialog();
        ((TextView) named.findViewById(R.id.et_name)).setText("calm");
        OnClickEvent.lastTime = 0;
        named.findViewById(R.id.txt_save).performClick();
        // The name typed was "calm". The row only counts as renamed once it reads "calm.wav", with
        // the extension kept.
        assertTrue(AppHost.settleUntil(() -> "calm.wav".equals(rows.getData().get(0).getFileName()), 5_000));
    }

    @Test
    public void aFileKeptOnThePhoneStaysListedWhenThePageOpens() throws Exception {
        SpeechSession.signIn(backend, "13800000007");
        MyApplication app = MyApplication.getInstance();
        File wav = AppHost.recording(new File(app.getCacheDir(), "kept.wav"));
        // Imported but not uploaded (upload state 0): the page's local tab lists it. The app's database takes no
        // queries on the main thread.
        Thread insert = new Thread(() -> FileRepository.getInstance().insertFile(new FileEntity(FileEntity.generateId(), "kept.wav",
                wav.getPath(), wav.getPath(), 94, "2026-01-01 10:00:00", "", 3, "", 0, 3)));
        insert.start();
        insert.join();
        Intent service = new Intent(app, FileUploadService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, FileUploadService.class),
                Robolectric.buildService(FileUploadService.class, service).create().get().onBind(service));
        ImportFileActivity page = SpeechSession.open(ImportFileActivity.class, new Intent(app, ImportFileActivity.class));
        AppHost.settle(500);
        // The page opens on the cloud list while it counts the local tab as shown: the local tab takes a tap only
        // after the cloud tab's.
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.tv_cloud_audio).performClick();
        AppHost.settle(500);
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.tv_local_audio).performClick();
        ImportFileAdapter rows = (ImportFileAdapter) ((RecyclerView) page.findViewById(R.id.rv_file)).getAdapter();
        // The first row must be the inserted file, not just any row.
        assertTrue(AppHost.settleUntil(() -> !rows.getData().isEmpty() && "kept.wav".equals(rows.getData().get(0).getFileName()), 5_000));
    }

    @Test
    public void twoFilesUploadedAtOnceEachReportTheirOwnResult() throws Exception {
        SpeechSession.signIn(backend, "13800000008");
        MyApplication app = MyApplication.getInstance();
        // Each callback writes only its own slot. A slot that stays null means that upload never
        // reported success.
        String[] uploaded = new String[2];
        for (int i = 0; i < 2; i++) {
            // A copy of i that the anonymous callback can capture. i itself changes, so it cannot
            // be captured.
            int n = i;
            FileEntity file = new FileEntity();
            file.setFileName("talk" + i + ".wav");
            file.setFilePath(AppHost.recording(new File(app.getCacheDir(), "talk" + i + ".wav")).getPath());
            // The second starts before the first has its upload credential.
            UploadRepository.getInstance().getCredential(file, false, new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    uploaded[n] = url;
                }
            });
        }
        // Both uploads have to succeed within 15 s. The check on the next line then shows that
        // each callback got its own URL, not the other's.
        assertTrue(AppHost.settleUntil(() -> uploaded[0] != null && uploaded[1] != null, 15_000));
        assertNotEquals(uploaded[0], uploaded[1]);
    }

    @Test
    public void theTurnDialogClosedByBackStopsListening() throws Exception {
        // A bare Activity, set up through resume, is enough to host the dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogTurnConfirm dialog = new DialogTurnConfirm(screen);
        dialog.showDialog();
        dialog.onBackPressed();
        // settle lets any work posted by the back press run before the check.
        AppHost.settle(100);
        // After back closes the dialog, it must no longer be a subscriber on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    @Test
    public void theTurnDialogShowsTheLanguagesSetBeforeItOpens() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogTurnConfirm dialog = new DialogTurnConfirm(screen);
        // Both names are set before showDialog. The dialog has to show them once it opens.
        dialog.setLanguageName("English");
        dialog.setTransferLanguageName("中文");
        dialog.showDialog();
        assertEquals("English", ((TextView) dialog.findViewById(R.id.txt_choose_language)).getText().toString());
        assertEquals("中文", ((TextView) dialog.findViewById(R.id.txt_choose_ai_language)).getText().toString());
        // Dismissed so that no dialog outlives the test.
        dialog.dismissDialog();
    }

    @Test
    public void anEmptyLanguageListStillLetsAFileBeTranscribed() throws Exception {
        // A server that offers no recognition languages.
        Backend noLanguages = AppHost.startBackend();
        // Replaces this route's answer on this server only, with an empty list.
        noLanguages.get("/mystery/callTranslationLanguage/getCallTranslationLanguageList", call -> new ArrayList<>());
        // The finally stops this test's own server even when an assertion fails.
        try {
            SpeechSession.signIn(noLanguages, "13800000009");
            MyApplication app = MyApplication.getInstance();
            File wav = AppHost.recording(new File(app.getCacheDir(), "cloud.wav"));
            // An uploaded recording (type 2, upload state 2): the AI transfer page's cloud list shows it.
            Thread insert = new Thread(() -> FileRepository.getInstance().insertFile(new FileEntity(FileEntity.generateId(), "cloud.wav",
                    wav.getPath(), wav.getPath(), 94, "2026-01-01 10:00:00", "", 2, "https://media.example/cloud.wav", 2, 3)));
            insert.start();
            insert.join();
            Intent service = new Intent(app, FileUploadService.class);
            Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, FileUploadService.class),
                    Robolectric.buildService(FileUploadService.class, service).create().get().onBind(service));
            AiTransferImportFileActivity page = SpeechSession.open(AiTransferImportFileActivity.class, new Intent(app, AiTransferImportFileActivity.class));
            // With the page as owner, the provider returns the instance the page's ViewModelStore
            // already holds for this class, so the test reads the page's own LiveData.
            ImportFileViewModel model = new ViewModelProvider(page).get(ImportFileViewModel.class);
            // Waits until the language answer has been set at all, even though it is an empty
            // list.
            assertTrue(AppHost.settleUntil(() -> model.ASRLanguageMutableLiveData.getValue() != null, 5_000));
            RecyclerView files = page.findViewById(R.id.rv_file);
            ImportFileAdapter rows = (ImportFileAdapter) files.getAdapter();
            assertTrue(AppHost.settleUntil(() -> !rows.getData().isEmpty(), 5_000));
            // The same layout as in the rename test. It is needed so that the first row's content
            // view exists to be clicked.
            files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            files.layout(0, 0, 1080, files.getMeasuredHeight());
            OnClickEvent.lastTime = 0;
            files.findViewById(R.id.content).performClick();
            AppHost.settle(500);
            // The dialog the row's click opened. Its commit button is clicked after the settings
            // event below.
            Dialog confirm = ShadowDialog.getLatestDialog();
            // A style chosen on the settings page, as that page reports it.
            EventBusUtil.postMessage(new CommonMessageWrap(-1, new AiTransferSettingConfig()));
            OnClickEvent.lastTime = 0;
            confirm.findViewById(R.id.txt_commit).performClick();
            // peekNextStartedActivity leaves the intent in place, so both checks read the same
            // one. Only a start of MagicVoiceTurnResultActivity passes.
            assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null
                    && MagicVoiceTurnResultActivity.class.getName().equals(Shadows.shadowOf(page).peekNextStartedActivity().getComponent().getClassName()), 5_000));
        } finally {
            noLanguages.stop();
        }
    }
}
