package com.fenmelor.calmevik.ui.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.Constant;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.FloatingRecordingService;
import com.fenmelor.calmevik.service.RTASRService;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.Backend;

/** Call recording (from the recorder list as FunctionList opens it, over the earbuds' SPP audio link; its lines from the speech cloud's stand-in) and its floating window, which shows them too. */
@RunWith(RobolectricTestRunner.class)
public class CallingRecordingActivityTest {

    private static Backend backend;
    private final MyApplication app = MyApplication.getInstance();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private RTASRService service;

    @Before
    public void signInWithTheBudsConnected() throws InterruptedException {
        DeviceTesting.signedIn(backend);
        DeviceTesting.connected("Calmevik Buds");
        // As MainActivity keeps the connected device's name.
        com.fenmelor.calmevik.util.Constant.CONNECTING_DEVICE_NAME = "Calmevik Buds";
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.RECORD_AUDIO);
        // The system binds the recording service the screen starts.
        service = Robolectric.buildService(RTASRService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RTASRService.class), service.onBind(null));
    }

    @After
    public void reset() {
        Constant.isFullCloudSpace = false;
        com.fenmelor.calmevik.util.Constant.CONNECTING_DEVICE_NAME = "";
        // As the system ends it with the screen that started it: the audio link closes.
        service.onDestroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    // Text measured as on a phone: a line wraps, so rows grow as the call runs.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void recordingRunsOnTheEarphonesAudioLink() throws Exception {
        Activity screen = open();
        // The spoken language (cn) named by the replacement's list.
        idle(1);
        AppHost.settleUntil(() -> "中文".contentEquals(((TextView) screen.findViewById(R.id.tv_speaking_language)).getText()), 15_000);
        assertEquals("中文", ((TextView) screen.findViewById(R.id.tv_speaking_language)).getText().toString());
        assertEquals(RTASRService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The earbuds' SPP link carries the call's audio: recording starts and its clock runs.
        TextView timer = screen.findViewById(R.id.tv_timer);
        for (int i = 0; i < 30 && !twoSecondsIn(timer); i++) {
            idle(1);
        }
        assertTrue(screen.findViewById(R.id.iv_start_recording).isSelected());
        assertTrue(timer.getText().toString(), twoSecondsIn(timer));
        // The call's lines, heard by the speech cloud's stand-in, show while it records.
        androidx.recyclerview.widget.RecyclerView lines = org.robolectric.util.ReflectionHelpers.<com.fenmelor.calmevik.databinding.ActivityCallingRecordingBinding>getField(screen, "binding").rvCallingRecord;
        assertTrue(AppHost.settleUntil(() -> lines.findViewHolderForAdapterPosition(0) != null && ((TextView) lines.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_show_context)).getText().toString().startsWith("Line 1: audio chunk of 32000 bytes."), 15_000));
        // A long call: its lines outgrow their list, and the stop button keeps its size for a finger.
        assertTrue(AppHost.settleUntil(() -> lines.canScrollVertically(-1), 60_000));
        View stop = screen.findViewById(R.id.iv_start_recording);
        assertTrue(stop.getWidth() + "×" + stop.getHeight(), stop.getHeight() > 0 && stop.isShown());
        // Stopped, the record is saved: its Opus audio uploaded and the record with its lines kept by the replacement.
        tap(stop);
        Class<Object> type = (Class<Object>) Class.forName("backend.TranslateRoutes$CallRecords");
        java.util.List<Object> records = org.robolectric.util.ReflectionHelpers.getField(backend.users.find(DeviceTesting.PHONE).state(
                type, () -> org.robolectric.util.ReflectionHelpers.callConstructor(type)), "records");
        assertTrue(AppHost.settleUntil(() -> !records.isEmpty(), 15_000));
        com.google.gson.JsonObject record = (com.google.gson.JsonObject) records.get(0);
        assertTrue(record.toString(), record.get("audioUrl").getAsString().endsWith(".opus")
                && record.toString().contains("Line 1: audio chunk of 32000 bytes."));
        assertTrue(screen.isFinishing());
        // Its page plays the record, its WAV gone from the phone as on another: the Opus file decoded by the codec stand-in, its length known, its clock running.
        assertTrue(new java.io.File(com.calmevik.common.util.StorageUtil.getAudioDir(), com.calmevik.common.util.FileUtil.extractFileName(
                record.get("audioUrl").getAsString()).replace(".opus", ".wav")).delete());
        Activity details = Robolectric.buildActivity(RecorderDetailsActivity.class, Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel player = org.robolectric.util.ReflectionHelpers.getField(details, "exoPlayerAudioModel");
        assertTrue(AppHost.settleUntil(() -> player.maxProgress.getValue() != null && player.maxProgress.getValue() > 0, 15_000));
        tap(details.findViewById(R.id.iv_set_play));
        assertTrue(AppHost.settleUntil(() -> player.progress.getValue() != null && player.progress.getValue() > 0, 15_000));
    }

    @Test
    public void withoutTheEarphonesAudioLinkRecordingDoesNotStart() {
        // Earbuds the phone is not paired with.
        com.fenmelor.calmevik.util.Constant.CONNECTING_DEVICE_NAME = "Other Buds";
        Activity screen = open();
        idle(2);
        assertEquals(screen.getString(com.calmevik.common.R.string.ai_callTrans_36), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.findViewById(R.id.iv_start_recording).isSelected());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void withoutCloudSpaceTheScreenDoesNotOpen() {
        Activity list = list();
        Constant.isFullCloudSpace = false;
        tap(list.findViewById(R.id.iv_start_record));
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void anEmptySearchOfTheRecordsIsRefusedWithTheAppsMessage() {
        Activity list = list();
        tap(list.findViewById(R.id.ll_search));
        ((TextView) list.findViewById(R.id.et_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(list.getString(com.calmevik.common.R.string.ai_callTrans_2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListedRecordGetsItsSummaryAndToDosThenIsDeleted() throws Exception {
        // A record the replacement holds (the screen inserts one when a call's recording is saved, after uploading its opus file, which the earbuds' raw audio path never writes).
        Class<?> type = Class.forName("backend.TranslateRoutes$CallRecords");
        @SuppressWarnings("unchecked")
        Object state = backend.users.find(DeviceTesting.PHONE).state((Class<Object>) type, () -> org.robolectric.util.ReflectionHelpers.callConstructor(type));
        org.robolectric.util.ReflectionHelpers.<java.util.List<Object>>getField(state, "records").add(com.google.gson.JsonParser.parseString(
                "{'id':7,'audioUrl':'call_7.opus','createTime':'2026-12-17 09:00:00','phoneNumber':'10086','location':'',"
                        + "'callRecordContentList':[{'originalContent':'Meet at nine','translatedContent':''},"
                        + "{'originalContent':'Bring the report','translatedContent':''}]}"));
        Activity list = list();
        androidx.recyclerview.widget.RecyclerView rows = org.robolectric.util.ReflectionHelpers.<com.fenmelor.calmevik.databinding.ActivityRecorderRecordBinding>getField(list, "binding").rvRecord;
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content) != null, 15_000));
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        Activity details = Robolectric.buildActivity(RecorderDetailsActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        tap(details.findViewById(R.id.iv_ai));
        Activity ai = Robolectric.buildActivity(AiRecorderDetailsActivity.class, Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        idle(1);
        // The summary tab: made by the replacement from the record's lines.
        tap(ai.findViewById(R.id.btn_bottom));
        TextView summary = ai.findViewById(R.id.tv_abstract);
        assertTrue(AppHost.settleUntil(() -> summary.getText().toString().contains("Meet at nine / Bring the report"), 15_000));
        // The to-do tab: one to-do a line, listed.
        tap(ai.findViewById(R.id.tv_type_2));
        tap(ai.findViewById(R.id.btn_bottom));
        AiRecorderDetailsViewModel vm = org.robolectric.util.ReflectionHelpers.getField(ai, "viewModel");
        assertTrue(AppHost.settleUntil(() -> vm.mGetCallRecordTodoListResult.getValue() != null && vm.mGetCallRecordTodoListResult.getValue().size() == 2, 15_000));
        assertEquals("Bring the report", vm.mGetCallRecordTodoListResult.getValue().get(1).getContent());
        assertEquals(View.VISIBLE, org.robolectric.util.ReflectionHelpers.<com.fenmelor.calmevik.databinding.ActivityAiRecorderDetailsBinding>getField(ai, "binding").recyTodoContent.getVisibility());

        // Deleted from the list: gone from the replacement too.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertTrue(AppHost.settleUntil(() -> org.robolectric.util.ReflectionHelpers.<java.util.List<Object>>getField(state, "records").isEmpty(), 15_000));
    }

    @Test
    public void floatingWindowStartsWithTheOverlayPermissionOtherwiseTheAppAsks() throws Exception {
        Activity screen = open();
        idle(2);
        Shadows.shadowOf(app).clearStartedServices();
        ShadowSettings.setCanDrawOverlays(false);
        tap(screen.findViewById(R.id.tv_pic_in_pic));
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        assertEquals(screen.getString(com.calmevik.common.R.string.app_permission_13),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString());

        ShadowSettings.setCanDrawOverlays(true);
        ShadowDialog.getLatestDialog().dismiss();
        tap(screen.findViewById(R.id.tv_pic_in_pic));
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(FloatingRecordingService.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.CATEGORY_HOME, Shadows.shadowOf(app).getNextStartedActivity().getCategories().iterator().next());
        // The window over other apps shows the call's lines as they are heard.
        org.robolectric.android.controller.ServiceController<FloatingRecordingService> window = Robolectric.buildService(FloatingRecordingService.class, started).create().startCommand(0, 1);
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                window.get().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        View shown = windows.get(windows.size() - 1);
        try {
            assertTrue(AppHost.settleUntil(() -> java.util.regex.Pattern.compile("Line \\d+: audio chunk of").matcher(com.fenmelor.calmevik.SpeechSession.texts(shown).toString()).find(), 30_000));
        } finally {
            window.destroy();
        }
    }

    /** The recorder list as FunctionList's "record a call" entry opens it; a new user has cloud space. */
    private Activity list() {
        Constant.isFullCloudSpace = true;
        return Robolectric.buildActivity(RecorderRecordActivity.class,
                new Intent(app, RecorderRecordActivity.class).putExtra("enterType", 2)).setup().get();
    }

    private Activity open() {
        Activity list = list();
        tap(list.findViewById(R.id.iv_start_record));
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(CallingRecordingActivity.class, next).setup().get();
    }

    private static boolean twoSecondsIn(TextView timer) {
        String shown = timer.getText().toString();
        return shown.matches("\\d\\d:\\d\\d:\\d\\d") && shown.compareTo("00:00:02") >= 0;
    }

    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(int seconds) {
        try {
            AppHost.settle(seconds * 1000L);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
