/*
 * Drives CalmevikAiFragmentContentActivity under Robolectric against one Backend started for the
 * whole class, choosing each page with the int extra fragment_tag and following the activities
 * that page starts. Every test first points the app at that Backend and signs in, then either
 * clicks through the settings rows or seeds data through a view model before opening the page that
 * lists it. The open helper builds and sets up each activity and then lets queued work run, and
 * settleUntil polls a condition so network replies can land before assertions. Tests that bind the
 * socket service disconnect the process-wide socket manager in a finally block.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.appV2.AppV2ActionDialog;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.HostMicrophone;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketManager;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.memory.MemoryViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MemoryCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.TodoViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/** The AI assistant's pages in CalmevikAiFragmentContentActivity, as the home page's drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class CalmevikAiFragmentContentActivityTest {

    /**
     * Started once before the first test and stopped after the last, so every test talks to the
     * same instance; each test signs in with a phone number no other test in this class uses.
     */
    private static Backend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the activity for the intent and runs setup, which takes it through create, start and
     * resume, then settles for 1000 ms so the page's first loads can finish before the caller
     * reads views. Used both for intents a test makes and for intents a page started, which
     * Robolectric only records and never opens by itself.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(CalmevikAiFragmentContentActivity.class, intent).setup().get();
        AppHost.settle(1000);
        return activity;
    }

    @Test
    public void aTodoAddedFromTheSettingsIsKeptAndListedAndAnEmptyOneIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every test sets this address before signIn and before opening any page, so sign-in and
        // the page's requests reach this Backend.
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000021");
        // The drawer's tool icon opens the settings (openSettingPage); its third row is the todo list.
        Activity settings = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 3));
        RecyclerView rows = settings.findViewById(R.id.rv_setting_list);
        // Position 2 is the third row; its view holder exists only because open already laid the
        // list out, otherwise this call returns null and the click throws.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity todo = open(shadowOf(settings).getNextStartedActivity());
        todo.findViewById(R.id.iv_todo_add).performClick();
        // The add icon starts the editor for a result, so the request is taken from the result
        // queue and kept to hand the editor's result back later.
        ShadowActivity.IntentForResult add = shadowOf(todo).getNextStartedActivityForResult();
        Activity edit = open(add.intent);

        // With the content field still empty, save shows the aiChat_model_240 toast and the editor
        // stays open.
        edit.findViewById(R.id.tv_todo_save).performClick();
        AppHost.settle(300);
        assertEquals(app.getString(R.string.aiChat_model_240), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_todo_content)).setText("buy tea");
        edit.findViewById(R.id.tv_todo_save).performClick();
        // A non-empty save finishes the editor once its create request returns; the wait gives up
        // after 15 seconds.
        assertTrue(AppHost.settleUntil(edit::isFinishing, 15_000));
        shadowOf(todo).receiveResult(add.intent, shadowOf(edit).getResultCode(), null);
        assertTrue(AppHost.settleUntil(() -> shows(todo, "buy tea"), 15_000));
    }

    @Test
    public void aTodoIsEditedDoneAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000025");
        TodoCreateRequest kept = new TodoCreateRequest();
        kept.setContent("buy tea");
        TodoViewModel todos = new TodoViewModel();
        todos.createTodo(kept);
        assertTrue(AppHost.settleUntil(() -> todos.createTodoLiveData.getValue() != null, 15_000));
        Activity settings = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 3));
        ((RecyclerView) settings.findViewById(R.id.rv_setting_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity todo = open(shadowOf(settings).getNextStartedActivity());
        assertTrue(AppHost.settleUntil(() -> shows(todo, "buy tea"), 15_000));

        // A tap on its text opens the editor with it.
        row(todo).findViewById(R.id.layout_todo_content).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(todo).getNextStartedActivityForResult();
        Activity editor = open(edit.intent);
        ((EditText) editor.findViewById(R.id.et_todo_content)).setText("buy green tea");
        editor.findViewById(R.id.tv_todo_save).performClick();
        assertTrue(AppHost.settleUntil(editor::isFinishing, 15_000));
        // Same hand-delivered result as when adding, this time for the edit request.
        shadowOf(todo).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
        assertTrue(AppHost.settleUntil(() -> shows(todo, "buy green tea"), 15_000));

        // Ticked, it leaves the pending tab for the completed one.
        row(todo).findViewById(R.id.iv_todo_check).performClick();
        assertTrue(AppHost.settleUntil(() -> !shows(todo, "buy green tea"), 15_000));
        todo.findViewById(R.id.tv_todo_tab_completed).performClick();
        assertTrue(AppHost.settleUntil(() -> shows(todo, "buy green tea"), 15_000));
        // The completed tab's header is its own title, not the pending tab's.
        assertEquals(app.getString(R.string.aiChat_model_243, 1), ((TextView) todo.findViewById(R.id.tv_todo_section_title)).getText().toString());

        // The right part of the row asks for confirmation; the short settle lets the dialog appear
        // before btn_confirm is clicked, and the row only disappears after confirming.
        row(todo).findViewById(R.id.layout_todo_right).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.settleUntil(() -> !shows(todo, "buy green tea"), 15_000));
    }

    @Test
    public void aVoiceCallIsAnsweredUntilTheFreeSpokenQuestionsAreUsedUpThenRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000026");
        // Installed before the calling page opens, so the call has microphone input from the
        // start.
        HostMicrophone.install(app);
        // The service is created by hand and its binder registered for this exact intent, so a
        // bindService with that intent connects to this instance, which the test later queries for
        // its conversation id.
        CalmevikAiSocketService service = Robolectric.buildService(CalmevikAiSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CalmevikAiSocketService.class),
                new ComponentName(app, CalmevikAiSocketService.class), service.onBind(null));
        try {
            // The home page's call entry with a reply voice chosen (openCallingPage).
            Activity calling = open(new Intent(app, CalmevikAiFragmentContentActivity.class)
                    .putExtra("fragment_tag", 6).putExtra("extra_reply_tone_index", 0));
            TextView status = calling.findViewById(R.id.tv_calling_status);
            // contentEquals compares with whatever CharSequence the TextView holds, which need not
            // be a String.
            assertTrue(AppHost.settleUntil(() -> app.getString(R.string.aiChat_model_161).contentEquals(status.getText()), 15_000));
            // Each second the microphone hears is answered, until the free spoken questions are used up.
            AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog, 30_000);
            assertTrue(ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog);
            // A positive id shows the socket view model recorded a conversation during the call.
            assertTrue(service.getSocketViewModel().getCurrentConversationId() > 0);
        } finally {
            // Runs even when an assertion fails, so the shared socket manager is not left
            // connected for the next test.
            CalmevikAiSocketManager.getInstance().disconnect();
        }
    }

    private static View row(Activity todo) {
        return ((RecyclerView) todo.findViewById(R.id.rv_todo_list)).findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Matches a whole shown text exactly, not a substring; hidden TextViews are skipped by texts.
     */
    private static boolean shows(Activity activity, String text) {
        return CalmevikAiRobotMainFragmentTest.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aCollectedReplyIsListedAndOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000022");
        // Borrows the home page setup from the other test class to produce a reply that can be
        // collected; the collection page is opened only after home is closed.
        ActivityController<FragmentActivity> home = CalmevikAiRobotMainFragmentTest.openHome(app);
        try {
            CalmevikAiRobotMainFragmentTest.ask(home.get(), "what is calm?");
            home.get().findViewById(R.id.tv_result_collect).performClick();
            // Taken from the ViewModelStore owned by MyApplication; the wait passes only if the
            // collect tap wrote its result into this same instance.
            CollectViewModel collects = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
            assertTrue(AppHost.settleUntil(() -> collects.createCollectResultLiveData.getValue() != null, 15_000));
        } finally {
            // The socket manager and the app's visibility count are one for the process.
            CalmevikAiSocketManager.getInstance().disconnect();
            home.close();
        }

        // The drawer's collection entry (openCollectPage).
        Activity collect = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 1));
        // The collected entry keeps the reply's wording, with the question inside curly quotes.
        assertTrue(AppHost.settleUntil(() -> CalmevikAiRobotMainFragmentTest.texts(collect.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("You asked: \u201cwhat is calm?\u201d")), 15_000));
        ((RecyclerView) collect.findViewById(R.id.rv_collect_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertNotNull(detail);
        // 0 is the default returned when the extra is missing, so 2 proves the row click set it.
        assertEquals(2, detail.getIntExtra("fragment_tag", 0));
    }

    @Test
    public void aKeptMemoryIsListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000023");
        // Seeds a memory through MemoryViewModel and waits for createMemoryLiveData, so the list
        // has an entry when opened.
        MemoryCreateRequest memory = new MemoryCreateRequest();
        memory.setCategoryCode("preference");
        memory.setContent("likes short answers");
        MemoryViewModel memoryViewModel = new MemoryViewModel();
        memoryViewModel.createMemory(memory);
        assertTrue(AppHost.settleUntil(() -> memoryViewModel.createMemoryLiveData.getValue() != null, 15_000));

        // The settings' fourth row opens the memories (fragment_tag 7).
        Activity memories = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 7));
        assertTrue(AppHost.settleUntil(() -> shows(memories, "likes short answers"), 15_000));
        // Looked up from the activity root, so the first delete control in the window is tapped,
        // the seeded memory being the only entry this account has.
        memories.findViewById(R.id.layout_memory_delete).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.settleUntil(() -> !shows(memories, "likes short answers"), 15_000));
        // The replacement no longer holds it.
        Activity again = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 7));
        assertFalse(CalmevikAiRobotMainFragmentTest.texts(again.getWindow().getDecorView()).contains("likes short answers"));
    }

    @Test
    public void aChosenReplyStyleIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000024");
        // The settings' first row opens the reply styles (fragment_tag 4).
        Intent styles = new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 4);
        RecyclerView chosen = open(styles).findViewById(R.id.rv_reply_style_list);
        // The style rows arrive after open returns, so the test waits until position 2 has a view
        // holder before clicking it.
        assertTrue(AppHost.settleUntil(() -> chosen.findViewHolderForAdapterPosition(2) != null, 15_000));
        chosen.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The mark moves once the replacement has kept the choice.
        assertTrue(AppHost.settleUntil(() -> chosen.findViewHolderForAdapterPosition(2) != null
                && chosen.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown(), 15_000));

        // A second activity must also mark row 2 as current, while row 0 is unmarked, which shows
        // the choice outlived the first page's screen state.
        RecyclerView rows = open(styles).findViewById(R.id.rv_reply_style_list);
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(2) != null
                && rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown(), 15_000));
        assertTrue(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown());
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply_style_current).isShown());
    }
}
