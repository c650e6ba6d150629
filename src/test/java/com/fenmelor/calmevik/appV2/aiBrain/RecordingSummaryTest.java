/*
 * Runs the AI brain recording flow end to end against one local backend shared by the class:
 * think-tank list, recording summary, recording or import, upload, detail, analysis, export,
 * questions and clearing. Other tests cover a full cloud space, used-up transcription time, a
 * short import, an empty list and a paused recording. Each test starts signed in and with the
 * interrupted-recording store and upload state cleared; SpeechSession.close ends its screens
 * afterwards. Screens are opened from the intent the previous screen started, and HostPdfDocument
 * lets PDF export write a real file.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.SpeechSession;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityRecordingSummaryBinding;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * AI brain, tab 1: the think-tank list leads to the recording summary; a recording is uploaded,
 * listed, opened and summarised by the replacement.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.fenmelor.calmevik.HostPdfDocument.class)
public class RecordingSummaryTest {

    /**
     * One backend for all tests; tests that change a user's state on it sign in with a number of
     * their own first.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        // Ends every screen opened through SpeechSession and drops RetrofitManage's kept Retrofit
        // instances.
        SpeechSession.close();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Tests that call signIn again with another number replace this session.
        SpeechSession.signIn(backend, "13800000001");
        InterruptedRecordingStore.clear();
        RecordingUploadViewModel.clearUploadRunningState();
    }

    @Test
    public void aRecordingIsUploadedListedAndSummarised() throws Exception {
        // Tab 1: the first tool of the think-tank list is the recording summary.
        FragmentActivity tab = SpeechSession.open(FragmentActivity.class, null);
        // commitNow attaches the fragment at once, so its views exist for the waits below.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AiBrainFragment()).commitNow();
        AppHost.settle(1500);
        RecyclerView tools = tab.findViewById(R.id.rv_ai_brain);
        // The row at position 1 is the one tapped, so two rows are awaited; scrolling to it binds
        // its holder, since findViewHolderForAdapterPosition returns null for an unbound row.
        AppHost.settleUntil(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() >= 2, 15_000);
        tools.scrollToPosition(1);
        AppHost.settle(200);
        tools.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutToolLeft).performClick();
        // Takes the intent the tap started, checks its target and builds that screen.
        RecordingSummaryActivity summary = open(tab, RecordingSummaryActivity.class);
        // The record and import buttons check the cloud space of the replacement's member answer: shown first.
        assertTrue(AppHost.settleUntil(() -> cloudShown(summary), 15_000));

        summary.findViewById(R.id.tv_record_btn).performClick();
        // Kept so the recording screen's result can be handed back to this request below.
        Intent recordIntent = Shadows.shadowOf(summary).getNextStartedActivityForResult().intent;
        AiBrainRecordingActivity recording = SpeechSession.open(AiBrainRecordingActivity.class, recordIntent);
        // The start and stop buttons have a size a finger can land on (the waveform above them took the screen).
        assertTrue(recording.findViewById(R.id.btn_start_record).getHeight() > 0 && recording.findViewById(R.id.btn_stop_record).getHeight() > 0);
        // Starting creates the recorder whose output path is filled next.
        recording.findViewById(R.id.btn_start_record).performClick();
        // The microphone: the recorder's output file gets the audio the host heard.
        ShadowMediaRecorder recorder = Shadows.shadowOf((MediaRecorder) ReflectionHelpers.getField(recording, "mediaRecorder"));
        try (FileOutputStream out = new FileOutputStream(recorder.getOutputPath())) {
            // 40 × 1024 = 40,960 zero bytes.
            out.write(new byte[40 * 1024]);
        }
        // A minute and a bit passes.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        recording.findViewById(R.id.btn_stop_record).performClick();
        // The screens were built separately, so the recording's result intent is delivered to the
        // summary by hand.
        Shadows.shadowOf(summary).receiveResult(recordIntent, Activity.RESULT_OK, Shadows.shadowOf(recording).getResultIntent());
        AppHost.settle(4000);

        // The list is read through the activity's binding field.
        RecyclerView list = ((ActivityRecordingSummaryBinding) ReflectionHelpers.getField(summary, "binding")).rvRecordList;
        // Uploaded and listed.
        AppHost.settleUntil(() -> uploadedAndListed(list), 15_000);
        // Exactly one row: the recording just made.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AiBrainSummaryDetailActivity detail = open(summary, AiBrainSummaryDetailActivity.class);
        AppHost.settle(1500);
        // The start needs the replacement's detail, default template and member quota.
        AppHost.settleUntil(() -> detail.findViewById(R.id.tv_start_analyze).getVisibility() == View.VISIBLE
                && ReflectionHelpers.getField(detail, "detailData") != null && ReflectionHelpers.getField(detail, "selectedTemplate") != null
                && ReflectionHelpers.<Integer>getField(detail, "transcribeRemainingSeconds") >= 0, 15_000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_start_analyze).getVisibility());

        // Analysis with the default languages and template: the summary lists the transcript.
        detail.findViewById(R.id.tv_start_analyze).performClick();
        // The confirmation dialog's start button sends the analysis request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_ai_analyze).performClick();
        AppHost.settle(2000);
        // The loading layout being visible shows the analysis is under way.
        AppHost.settleUntil(() -> detail.findViewById(R.id.layout_analyze_loading).getVisibility() == View.VISIBLE, 15_000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_analyze_loading).getVisibility());
        // Closed and opened again, so the detail loads afresh with the analysis result.
        detail.finish();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AiBrainSummaryDetailActivity reopened = open(summary, AiBrainSummaryDetailActivity.class);
        AppHost.settle(1500);
        AppHost.settleUntil(() -> reopened.findViewById(R.id.tv_export).getVisibility() == View.VISIBLE && ((AiBrainSummaryDetailViewModel) ReflectionHelpers.getField(reopened, "viewModel")).detailResult.getValue() != null, 15_000);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tv_export).getVisibility());
        // The ask bar over the transcript is shown with a size (the pager above it took the screen).
        assertTrue(reopened.findViewById(R.id.ll_ask_question).isShown() && reopened.findViewById(R.id.ll_ask_question).getHeight() > 0);
        AiBrainSummaryDetailViewModel vm = ReflectionHelpers.getField(reopened, "viewModel");
        String summaryText = vm.detailResult.getValue().getAiSummaryVo().getCoreInsights().getSummary();
        // The summary is read from the view model's detail result, not from the screen.
        assertTrue(summaryText, summaryText.endsWith("Line 3: audio chunk of 8192 bytes"));

        // Exported as Word and as PDF: each file written and handed to the share sheet.
        for (int item : new int[]{R.id.layout_export_word, R.id.layout_export_pdf}) {
            // Drains earlier starts, so the next started activity is the share for this export.
            while (Shadows.shadowOf(reopened).getNextStartedActivity() != null) {
                // the screens started before
            }
            // Zeroing lastTime lets the click through the app's double-tap guard, which a test's
            // back-to-back clicks would trip.
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            reopened.findViewById(R.id.tv_export).performClick();
            ShadowDialog.getLatestDialog().findViewById(item).performClick();
            assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(reopened).peekNextStartedActivity() != null, 15_000));
            // The share intent is carried as EXTRA_INTENT; its EXTRA_STREAM is the exported file's
            // Uri.
            Intent shared = Shadows.shadowOf(reopened).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            try (java.io.InputStream in = reopened.getContentResolver().openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM))) {
                // ISO_8859_1 maps each byte to one char, so a binary PDF reads without decoding
                // errors and startsWith checks its first bytes.
                String file = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                assertTrue(item == R.id.layout_export_word ? file.contains("Line 3: audio chunk of 8192 bytes") : file.startsWith("%PDF"));
            }
        }

        // J's ask: a question about the recording, the replacement's streamed answer shown under it.
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        reopened.findViewById(R.id.ll_ask_question).performClick();
        AiBrainAskQuestionActivity ask = open(reopened, AiBrainAskQuestionActivity.class);
        AppHost.settle(1000);
        ((TextView) ask.findViewById(R.id.et_question_input)).setText("What was said");
        ask.findViewById(R.id.iv_send).performClick();
        RecyclerView asked = ask.findViewById(R.id.rv_question);
        // Row 0 holds the question and row 1 the answer; waiting for the closing period means the
        // streamed answer has fully arrived.
        assertTrue(AppHost.settleUntil(() -> asked.findViewHolderForAdapterPosition(1) != null && ((TextView) asked.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_answer_content)).getText().toString().endsWith("Line 3: audio chunk of 8192 bytes."), 15_000));
        assertEquals("What was said", ((TextView) asked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_question_content)).getText().toString());
        String answer = ((TextView) asked.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_answer_content)).getText().toString();
        assertTrue(answer, answer.contains("What was said"));
        // each row shows its own text alone: the answer's row no question, the question's row no answer
        assertFalse(asked.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_question_content).isShown());
        assertFalse(asked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer_content).isShown());

        // Cleared, and confirmed: the replacement's answer empties the page.
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        ask.findViewById(R.id.iv_clear).performClick();
        // The confirmation's positive button sends the clear; the toast below shows the backend's
        // reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(AppHost.settleUntil(() -> ask.getString(R.string.aiTools_model_39).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15_000));
        // The page holds no rows after clearing.
        assertEquals(0, asked.getAdapter().getItemCount());
    }

    @Test
    public void withCloudSpaceUsedUpRecordingOffersTheCloudPackages() throws Exception {
        // A user of its own, so filling the cloud space leaves the other tests' users untouched.
        SpeechSession.signIn(backend, "13800000004");
        // The replacement's account of this user: all of the free cloud space used.
        Class<?> type = Class.forName("backend.BrainRoutes$BrainState");
        @SuppressWarnings("unchecked")
        Object state = backend.users.find("13800000004").state((Class<Object>) type, () -> ReflectionHelpers.callConstructor(type));
        // Used space is set to the total, so nothing is left.
        ReflectionHelpers.setField(state, "cloudUsedKb", ReflectionHelpers.getStaticField(Class.forName("backend.BrainRoutes"), "CLOUD_TOTAL_KB"));

        RecordingSummaryActivity summary = SpeechSession.open(RecordingSummaryActivity.class, null);
        assertTrue(AppHost.settleUntil(() -> cloudShown(summary), 15_000));
        summary.findViewById(R.id.tv_record_btn).performClick();
        // Nothing started for a result: a dialog is shown instead.
        assertNull(Shadows.shadowOf(summary).getNextStartedActivityForResult());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(summary.getString(R.string.aiTools_model_169), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        // open fails unless the dialog's button started DialogActivity.
        open(summary, com.fenmelor.calmevik.appV2.calmevikAi.DialogActivity.class);
    }

    @Test
    public void anImportedRecordingUnderAMinuteIsRefusedForAnalysis() throws Exception {
        SpeechSession.signIn(backend, "13800000005");
        RecordingSummaryActivity summary = SpeechSession.open(RecordingSummaryActivity.class, null);
        assertTrue(AppHost.settleUntil(() -> cloudShown(summary), 15_000));
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        summary.findViewById(R.id.tv_import_audio).performClick();
        // The system's document picker hands back three seconds of sound by its content address.
        Intent picker = Shadows.shadowOf(summary).getNextStartedActivityForResult().intent;
        java.io.File wav = AppHost.recording(new java.io.File(summary.getCacheDir(), "talk.wav"));
        // The wav is handed back as a FileProvider content Uri, as a picker would return it.
        Shadows.shadowOf(summary).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(androidx.core.content.FileProvider.getUriForFile(summary, "com.fenmelor.calmevik.provider", wav)));
        RecyclerView list = ((ActivityRecordingSummaryBinding) ReflectionHelpers.getField(summary, "binding")).rvRecordList;
        // Uploaded and listed.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), AppHost.settleUntil(() -> uploadedAndListed(list), 15_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AiBrainSummaryDetailActivity detail = open(summary, AiBrainSummaryDetailActivity.class);
        assertTrue(AppHost.settleUntil(() -> detail.findViewById(R.id.tv_start_analyze).getVisibility() == View.VISIBLE, 15_000));
        // A finger's second tap comes later than the app's double-tap guard (300 ms of the real clock).
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        detail.findViewById(R.id.tv_start_analyze).performClick();
        // aiTools_model_81 is the toast this short import gets instead of an analysis.
        assertEquals(detail.getString(R.string.aiTools_model_81), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheTranscriptionTimeUsedUpAnalysisLeadsToTheMemberCentre() throws Exception {
        SpeechSession.signIn(backend, "13800000006");
        Class<?> type = Class.forName("backend.BrainRoutes$BrainState");
        @SuppressWarnings("unchecked")
        Object state = backend.users.find("13800000006").state((Class<Object>) type, () -> ReflectionHelpers.callConstructor(type));
        // Used transcription time is set to the total, so no time remains.
        ReflectionHelpers.setField(state, "transcribeUsedSeconds", ReflectionHelpers.getStaticField(Class.forName("backend.BrainRoutes"), "TRANSCRIBE_TOTAL_SECONDS"));
        RecordingSummaryActivity summary = SpeechSession.open(RecordingSummaryActivity.class, null);
        assertTrue(AppHost.settleUntil(() -> cloudShown(summary), 15_000));
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        summary.findViewById(R.id.tv_import_audio).performClick();
        // The picked sound lasts 70 seconds, over the minute analysis needs.
        Intent picker = Shadows.shadowOf(summary).getNextStartedActivityForResult().intent;
        android.net.Uri sound = androidx.core.content.FileProvider.getUriForFile(summary, "com.fenmelor.calmevik.provider",
                AppHost.recording(new java.io.File(summary.getCacheDir(), "long.wav")));
        // The retriever shadow reports 70000 ms, 70 s, for this Uri's source, over the one-minute
        // limit.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(summary, sound),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "70000");
        Shadows.shadowOf(summary).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(sound));
        RecyclerView list = ((ActivityRecordingSummaryBinding) ReflectionHelpers.getField(summary, "binding")).rvRecordList;
        assertTrue(AppHost.settleUntil(() -> uploadedAndListed(list), 15_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AiBrainSummaryDetailActivity detail = open(summary, AiBrainSummaryDetailActivity.class);
        // Besides the button, waits for the quota and the summary language, which the start needs.
        assertTrue(AppHost.settleUntil(() -> detail.findViewById(R.id.tv_start_analyze).getVisibility() == View.VISIBLE
                && ReflectionHelpers.<Integer>getField(detail, "transcribeRemainingSeconds") >= 0
                && !android.text.TextUtils.isEmpty(ReflectionHelpers.<String>getField(detail, "selectedSummaryLanguage")), 15_000));
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        detail.findViewById(R.id.tv_start_analyze).performClick();
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 15_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_ai_analyze).performClick();
        // The analysis start opens a second dialog; its positive button leads to the member
        // centre.
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive) != null, 15_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent vip = Shadows.shadowOf(detail).getNextStartedActivity();
        // The member centre is a FragmentContentActivity.
        assertEquals(com.fenmelor.calmevik.base.FragmentContentActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void aNewUsersEmptyListShowsTheEmptyView() throws Exception {
        SpeechSession.signIn(backend, "13800000008");
        RecordingSummaryActivity summary = SpeechSession.open(RecordingSummaryActivity.class, null);
        RecordingSummaryViewModel vm = ReflectionHelpers.getField(summary, "viewModel");
        // Waits for the first load to finish, then a further second for the view to update.
        assertTrue(AppHost.settleUntil(() -> Boolean.TRUE.equals(vm.hasFirstLoadFinished.getValue()), 15_000));
        AppHost.settle(1000);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aPausedRecordingResumesIntoTheSameFile() throws Exception {
        // An empty intent is enough; recording starts locally.
        AiBrainRecordingActivity recording = SpeechSession.open(AiBrainRecordingActivity.class, new Intent());
        recording.findViewById(R.id.btn_start_record).performClick();
        // The file of the first segment, compared with the stored record below.
        java.io.File first = ReflectionHelpers.getField(recording, "currentAudioFile");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        recording.findViewById(R.id.btn_toggle_record).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        recording.findViewById(R.id.btn_toggle_record).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        recording.findViewById(R.id.btn_stop_record).performClick();
        // The final record holds the whole recording: the first segment's file, the two segments' time.
        InterruptedRecordingStore.Record record = InterruptedRecordingStore.read();
        assertEquals(first.getAbsolutePath(), record.localPath);
        // 3 s + 3 s recorded; the 2 s pause is not counted.
        assertEquals(6L, record.durationSec);
    }

    /** The one recording uploaded and listed (a row still uploading takes no tap). */
    private static boolean uploadedAndListed(RecyclerView list) {
        // True only when no upload is running, exactly one row is listed and that row's status is
        // not -2.
        return !RecordingUploadViewModel.isUploadingNow()
                && list.getAdapter().getItemCount() == 1 && ((SummaryAdapter) list.getAdapter()).getItem(0).status != -2;
    }

    private static boolean cloudShown(RecordingSummaryActivity summary) {
        // A slash in the cloud size text is taken as the member answer having arrived.
        return ((TextView) summary.findViewById(R.id.cloud_size)).getText().toString().contains("/");
    }

    /**
     * Takes the next activity started from `from`, asserts its target class and builds it with
     * that intent, registered for SpeechSession.close.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return SpeechSession.open(type, next);
    }
}
