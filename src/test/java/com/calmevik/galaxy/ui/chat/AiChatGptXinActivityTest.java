/*
 * Drives AiChatGptXinActivity on Robolectric against one Backend, which is started for the whole
 * class and stopped after it. openFromMine points the app at the backend, signs in a phone number,
 * starts the chat with an assistant in the intent and waits until the page is ready. ask types a
 * question, taps send and waits for the full streamed reply and for loading to end. Tests then
 * check the reply text, a like kept across a reopen, the model chosen from the model list, a
 * refusal once the free questions are used up, and the title and hidden controls for a given
 * assistant. Each of the first four tests signs in its own number. The backend is shared, so what
 * one number did earlier in the run can be seen when that number signs in again.
 */
package com.calmevik.galaxy.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiRobotMainFragmentTest;

/** The chat screen opens on the assistant it is handed, as the app's assistant lists start it. */
@RunWith(RobolectricTestRunner.class)
public class AiChatGptXinActivityTest {

    private static Backend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The chat as the mine page opens it, for a signed-in user. */
    private static ActivityController<AiChatGptXinActivity> openFromMine(String phone) throws Exception {
        // The base address is set before signing in, so the sign-in and every later request go to
        // this backend.
        AppHost.pointBackendAt(RuntimeEnvironment.getApplication(), server.baseUrl() + "mystery/");
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, phone);
        GetChatGptClassifyIdListResult.DataDTO data = new GetChatGptClassifyIdListResult.DataDTO();
        // The type and id set here are what the chat page receives as the assistant. The values
        // only need to be ones the backend answers for.
        data.setType(4);
        data.setId(1);
        data.setName("Assistant");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatGptXinActivity.class);
        intent.putExtra("welcomeMessage", "Hello");
        intent.putExtra("data", data);
        intent.putExtra("isDeepSeek", false);
        // setup runs create, start and resume. The conversation and first list then arrive
        // asynchronously, which is why the next line waits.
        ActivityController<AiChatGptXinActivity> controller = Robolectric.buildActivity(AiChatGptXinActivity.class, intent).setup();
        // Waits up to fifteen seconds, and fails if the page is not ready by then.
        assertTrue(AppHost.settleUntil(() -> ready(controller.get()), 15_000));
        return controller;
    }

    /** The page drops a question until the replacement has given it a conversation and its first list. */
    private static boolean ready(AiChatGptXinActivity activity) {
        // A ViewModelProvider for the same activity returns the view model that the activity
        // already holds, not a new one.
        AiChatGptXinViewModel viewModel = new ViewModelProvider(activity).get(AiChatGptXinViewModel.class);
        com.calmevik.galaxy.adapter.AiChatGptXinAdapter list = org.robolectric.util.ReflectionHelpers.getField(activity, "mAdapter");
        // The page counts as ready once conversationId is non-empty and it is not still empty with
        // isFirst() true, meaning the first list has arrived.
        return !android.text.TextUtils.isEmpty(org.robolectric.util.ReflectionHelpers.getField(activity, "conversationId"))
                && !(list.getData().isEmpty() && viewModel.isFirst());
    }

    private static void send(AiChatGptXinActivity activity, String question) {
        ((EditText) activity.findViewById(R.id.et_send_message)).setText(question);
        // The app drops a second tap within its double-tap window.
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        // Tapping send starts the stream. ask then waits for its end.
        activity.findViewById(R.id.iv_send).performClick();
    }

    /**
     * Sends the question and runs the app until the streamed reply that quotes it has come whole and
     * the stream has ended (the app takes no question while one streams).
     */
    private static void ask(AiChatGptXinActivity activity, String question) throws Exception {
        send(activity, question);
        AiChatGptXinViewModel viewModel = new ViewModelProvider(activity).get(AiChatGptXinViewModel.class);
        // For the question "hello there", the reply must contain “hello there” and end with "from
        // your question.". isShowLoading must also be off, otherwise the next question could be
        // dropped.
        assertTrue(AppHost.settleUntil(() -> CalmevikAiRobotMainFragmentTest.texts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("\u201c" + question + "\u201d") && t.endsWith("from your question."))
                && !Boolean.TRUE.equals(viewModel.isShowLoading.get()), 15_000));
    }

    /** The row of the question asked in aQuestionIsAnsweredByTheStreamAndKept. */
    private static int asked(AiChatGptXinActivity activity) {
        // This is a linear search by sent text, and it returns -1 if no row matches. It is called
        // again after each change because rows may move when the list reloads.
        com.calmevik.galaxy.adapter.AiChatGptXinAdapter list = org.robolectric.util.ReflectionHelpers.getField(activity, "mAdapter");
        for (int i = 0; i < list.getData().size(); i++) {
            if ("how do I sleep better?".equals(list.getData().get(i).getSendContent())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aQuestionIsAnsweredByTheStreamAndKept() throws Exception {
        // Closing the controller at the end of the try block destroys the activity before the same
        // user opens the page again.
        try (ActivityController<AiChatGptXinActivity> controller = openFromMine("13900000011")) {
            ask(controller.get(), "how do I sleep better?");
            List<String> texts = CalmevikAiRobotMainFragmentTest.texts(controller.get().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("You asked: \u201chow do I sleep better?\u201d")));
            // The answer liked.
            RecyclerView rows = controller.get().findViewById(R.id.recyclerView);
            // Taps the like button on the question's row. The view holder exists only while the
            // row is laid out.
            rows.findViewHolderForAdapterPosition(asked(controller.get())).itemView.findViewById(R.id.iv_good).performClick();
            com.calmevik.galaxy.adapter.AiChatGptXinAdapter list = org.robolectric.util.ReflectionHelpers.getField(controller.get(), "mAdapter");
            // The like is saved asynchronously. 2 is the status this test expects after a like.
            assertTrue(AppHost.settleUntil(() -> list.getData().get(asked(controller.get())).getLikeStatus() == 2, 15_000));
        }
        // Opened again, the page lists what the replacement kept, liked.
        try (ActivityController<AiChatGptXinActivity> controller = openFromMine("13900000011")) {
            assertTrue(AppHost.settleUntil(() -> CalmevikAiRobotMainFragmentTest.texts(controller.get().getWindow().getDecorView())
                    .contains("how do I sleep better?"), 15_000));
            com.calmevik.galaxy.adapter.AiChatGptXinAdapter list = org.robolectric.util.ReflectionHelpers.getField(controller.get(), "mAdapter");
            assertEquals(2, list.getData().get(asked(controller.get())).getLikeStatus());
        }
    }

    @Test
    public void aReplyQuotingTheWordRoleIsShownWhole() throws Exception {
        try (ActivityController<AiChatGptXinActivity> controller = openFromMine("13900000014")) {
            // The stream's piece "e role" is reply text, not the start of a reply.
            ask(controller.get(), "the role of sleep?");
        }
    }

    @Test
    public void theModelChosenInTheListAnswersTheNextQuestion() throws Exception {
        AppHost.pointBackendAt(RuntimeEnvironment.getApplication(), server.baseUrl() + "mystery/");
        // Signs in without opening a chat first. The chat is then started only by the model list.
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, "13900000013");
        // The AI home's "New models" label opens the list.
        try (ActivityController<AiChatModelListActivity> list = Robolectric.buildActivity(AiChatModelListActivity.class).setup()) {
            RecyclerView categories = list.get().findViewById(R.id.recycler_view);
            assertTrue(AppHost.settleUntil(() -> categories.findViewHolderForAdapterPosition(0) != null, 15_000));
            RecyclerView models = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_model);
            // Taps the second model in the first category. The list starts the chat with that
            // model in its intent.
            models.findViewHolderForAdapterPosition(1).itemView.performClick();
            // getNextStartedActivity takes the intent from the list's queue of started screens,
            // and the chat is built from exactly that intent.
            Intent chosen = org.robolectric.Shadows.shadowOf(list.get()).getNextStartedActivity();
            try (ActivityController<AiChatGptXinActivity> chat = Robolectric.buildActivity(AiChatGptXinActivity.class, chosen).setup()) {
                assertTrue(AppHost.settleUntil(() -> ready(chat.get()), 15_000));
                ask(chat.get(), "hello there");
                List<String> texts = CalmevikAiRobotMainFragmentTest.texts(chat.get().getWindow().getDecorView());
                // The reply begins with the name of the chosen model, which shows that the
                // question went to that model.
                assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("[stand-in model: Writer] You asked: \u201chello there\u201d")));
            }
        }
    }

    @Test
    public void aQuestionBeyondTheFreeQuotaIsRefusedWithTheServersMessage() throws Exception {
        try (ActivityController<AiChatGptXinActivity> controller = openFromMine("13900000012")) {
            // Ten questions are asked in full, each waiting for its reply. The eleventh is only
            // sent, because no reply is expected.
            for (int i = 0; i < 10; i++) {
                ask(controller.get(), "question " + i);
            }
            send(controller.get(), "question 10");
            // The refusal is a toast with a custom view, so its text is read from
            // tv_show_bt_message, not with getTextOfLatestToast.
            assertTrue(AppHost.settleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                    && ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(com.calmevik.common.R.id.tv_show_bt_message)).getText().toString()
                    .contains("free questions are used up"), 15_000));
        }
    }

    @Test
    public void opensOnTheAssistantItIsGiven() {
        // No sign-in is done here. The title and visibility checks below depend only on the
        // assistant in the intent and the default package.
        GetChatGptClassifyIdListResult.DataDTO data =
                new GetChatGptClassifyIdListResult.DataDTO("", "", "Travel helper", "Plans trips");
        data.setId(7);
        data.setType(1);
        // Online search is switched on for this assistant, yet the next checks expect it hidden.
        data.setSupportOnlineSearch(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatGptXinActivity.class);
        intent.putExtra("data", data);

        try (ActivityController<AiChatGptXinActivity> controller =
                     Robolectric.buildActivity(AiChatGptXinActivity.class, intent).setup()) {
            AiChatGptXinActivity activity = controller.get();
            assertEquals("Travel helper", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
            // Until the quota says otherwise the user is on the free package, which hides online
            // search even for an assistant that supports it; only assistant 1 offers sorting.
            assertEquals(View.GONE, activity.findViewById(R.id.ll_net_search).getVisibility());
            // The sorting entry is hidden because this assistant's id is 7, not 1.
            assertEquals(View.GONE, activity.findViewById(R.id.iv_sorting_entry).getVisibility());
        }
    }
}
