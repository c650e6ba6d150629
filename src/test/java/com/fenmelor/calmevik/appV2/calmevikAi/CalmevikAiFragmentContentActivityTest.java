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

import java.util.function.BooleanSupplier;

import backend.Backend;

/** The AI assistant's pages in CalmevikAiFragmentContentActivity, as the home page's drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class CalmevikAiFragmentContentActivityTest {

    private static Backend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(CalmevikAiFragmentContentActivity.class, intent).setup().get();
        AppHost.settle(1000);
        return activity;
    }

    @Test
    public void aTodoAddedFromTheSettingsIsKeptAndListedAndAnEmptyOneIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000021");
        // The drawer's tool icon opens the settings (openSettingPage); its third row is the todo list.
        Activity settings = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 3));
        RecyclerView rows = settings.findViewById(R.id.rv_setting_list);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity todo = open(shadowOf(settings).getNextStartedActivity());
        todo.findViewById(R.id.iv_todo_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(todo).getNextStartedActivityForResult();
        Activity edit = open(add.intent);

        edit.findViewById(R.id.tv_todo_save).performClick();
        AppHost.settle(300);
        assertEquals(app.getString(R.string.aiChat_model_240), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_todo_content)).setText("buy tea");
        edit.findViewById(R.id.tv_todo_save).performClick();
        waitFor(edit::isFinishing);
        shadowOf(todo).receiveResult(add.intent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> shows(todo, "buy tea"));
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
        waitFor(() -> todos.createTodoLiveData.getValue() != null);
        Activity settings = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 3));
        ((RecyclerView) settings.findViewById(R.id.rv_setting_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity todo = open(shadowOf(settings).getNextStartedActivity());
        waitFor(() -> shows(todo, "buy tea"));

        // A tap on its text opens the editor with it.
        row(todo).findViewById(R.id.layout_todo_content).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(todo).getNextStartedActivityForResult();
        Activity editor = open(edit.intent);
        ((EditText) editor.findViewById(R.id.et_todo_content)).setText("buy green tea");
        editor.findViewById(R.id.tv_todo_save).performClick();
        waitFor(editor::isFinishing);
        shadowOf(todo).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
        waitFor(() -> shows(todo, "buy green tea"));

        // Ticked, it leaves the pending tab for the completed one.
        row(todo).findViewById(R.id.iv_todo_check).performClick();
        waitFor(() -> !shows(todo, "buy green tea"));
        todo.findViewById(R.id.tv_todo_tab_completed).performClick();
        waitFor(() -> shows(todo, "buy green tea"));

        row(todo).findViewById(R.id.layout_todo_right).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !shows(todo, "buy green tea"));
    }

    @Test
    public void aVoiceCallIsAnsweredUntilTheFreeSpokenQuestionsAreUsedUpThenRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000026");
        HostMicrophone.install(app);
        CalmevikAiSocketService service = Robolectric.buildService(CalmevikAiSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CalmevikAiSocketService.class),
                new ComponentName(app, CalmevikAiSocketService.class), service.onBind(null));
        try {
            // The home page's call entry with a reply voice chosen (openCallingPage).
            Activity calling = open(new Intent(app, CalmevikAiFragmentContentActivity.class)
                    .putExtra("fragment_tag", 6).putExtra("extra_reply_tone_index", 0));
            TextView status = calling.findViewById(R.id.tv_calling_status);
            waitFor(() -> app.getString(R.string.aiChat_model_161).contentEquals(status.getText()));
            // Each second the microphone hears is answered, until the free spoken questions are used up.
            for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog); i++) {
                AppHost.settle(500);
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog);
            assertTrue(service.getSocketViewModel().getCurrentConversationId() > 0);
        } finally {
            CalmevikAiSocketManager.getInstance().disconnect();
        }
    }

    private static View row(Activity todo) {
        return ((RecyclerView) todo.findViewById(R.id.rv_todo_list)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static boolean shows(Activity activity, String text) {
        return CalmevikAiRobotMainFragmentTest.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Runs the app until the replacement's answer has come, up to fifteen seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 75 && !condition.getAsBoolean(); i++) {
            AppHost.settle(200);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aCollectedReplyIsListedAndOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000022");
        ActivityController<FragmentActivity> home = CalmevikAiRobotMainFragmentTest.openHome(app);
        try {
            CalmevikAiRobotMainFragmentTest.ask(home.get(), "what is calm?");
            home.get().findViewById(R.id.tv_result_collect).performClick();
            CollectViewModel collects = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
            waitFor(() -> collects.createCollectResultLiveData.getValue() != null);
        } finally {
            // The socket manager and the app's visibility count are one for the process.
            CalmevikAiSocketManager.getInstance().disconnect();
            home.close();
        }

        // The drawer's collection entry (openCollectPage).
        Activity collect = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 1));
        waitFor(() -> CalmevikAiRobotMainFragmentTest.texts(collect.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("You asked: \u201cwhat is calm?\u201d")));
        ((RecyclerView) collect.findViewById(R.id.rv_collect_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(2, detail.getIntExtra("fragment_tag", 0));
    }

    @Test
    public void aKeptMemoryIsListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, "13900000023");
        MemoryCreateRequest memory = new MemoryCreateRequest();
        memory.setCategoryCode("preference");
        memory.setContent("likes short answers");
        MemoryViewModel memoryViewModel = new MemoryViewModel();
        memoryViewModel.createMemory(memory);
        waitFor(() -> memoryViewModel.createMemoryLiveData.getValue() != null);

        // The settings' fourth row opens the memories (fragment_tag 7).
        Activity memories = open(new Intent(app, CalmevikAiFragmentContentActivity.class).putExtra("fragment_tag", 7));
        waitFor(() -> shows(memories, "likes short answers"));
        memories.findViewById(R.id.layout_memory_delete).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !shows(memories, "likes short answers"));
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
        waitFor(() -> chosen.findViewHolderForAdapterPosition(2) != null);
        chosen.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The mark moves once the replacement has kept the choice.
        waitFor(() -> chosen.findViewHolderForAdapterPosition(2) != null
                && chosen.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown());

        RecyclerView rows = open(styles).findViewById(R.id.rv_reply_style_list);
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null
                && rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown());
        assertTrue(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply_style_current).isShown());
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply_style_current).isShown());
    }
}
