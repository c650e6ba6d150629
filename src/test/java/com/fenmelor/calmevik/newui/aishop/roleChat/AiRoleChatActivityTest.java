package com.fenmelor.calmevik.newui.aishop.roleChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.mySocket.AudioSocketManager;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiRobotMainFragmentTest;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.aishop.role.CallingSocketActivity;
import com.fenmelor.calmevik.newui.aishop.role.ChatSocketClient;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.newui.socketAI.SocketToAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Role chat as the home page's "more functions" opens it: the English tutor answers over the role chat socket. */
@RunWith(RobolectricTestRunner.class)
public class AiRoleChatActivityTest {

    @Test
    public void theTutorFromMoreFunctionsAnswersATypedQuestionListedAgainWhenReopenedAndAnEmptyOneIsRefused() throws Exception {
        Backend server = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        AppAudioSocketService again = null;
        try {
            AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
            AppHost.signIn(app, server, "13900000031");
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AppAudioSocketService first = bindService(app);
            Activity more = moreFunctions(app);
            ActivityController<AiRoleChatActivity> chat = openTutor(more);
            Activity role = chat.get();

            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            role.findViewById(R.id.iv_send).performClick();
            assertEquals(app.getString(R.string.ai_chengyu_felid), ShadowToast.getTextOfLatestToast());

            // A second tap within the app's double-tap window is dropped.
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            ((EditText) role.findViewById(R.id.et_send_message)).setText("how are you?");
            role.findViewById(R.id.iv_send).performClick();
            String reply = "[stand-in model] You asked: \u201chow are you?\u201d. This reply is made from your question.";
            assertTrue(AppHost.settleUntil(() -> CalmevikAiRobotMainFragmentTest.texts(role.getWindow().getDecorView()).contains(reply), 30_000));

            // Closed, the chat stops its socket service, which goes; opened again, it lists what the replacement kept, and stays.
            chat.pause().stop().destroy();
            // Its socket's close has come back (its service told) before the user taps the tutor again.
            assertTrue(AppHost.settleUntil(() -> first.mSocketToAppState.getValue() == SocketToAppState.Socket_Unconnected, 15_000));
            again = bindService(app);
            Activity reopened = openTutor(more).get();
            assertTrue(AppHost.settleUntil(() -> CalmevikAiRobotMainFragmentTest.texts(reopened.getWindow().getDecorView())
                    .containsAll(java.util.List.of("how are you?", reply)), 15_000));
            assertFalse(reopened.isFinishing());
        } finally {
            closeSockets(again);
            server.stop();
        }
    }

    @Test
    public void aCallFromTheRoleChatIsAnsweredUntilTheFreeSpokenQuestionsAreUsedUpThenRefused() throws Exception {
        Backend server = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        AppAudioSocketService bound = null;
        try {
            AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
            AppHost.signIn(app, server, "13900000032");
            com.fenmelor.calmevik.HostMicrophone.install(app);
            AppAudioSocketService service = bound = bindService(app);
            ActivityController<AiRoleChatActivity> chat = openTutor(moreFunctions(app));
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            chat.get().findViewById(R.id.iv_call_entry).performClick();
            Intent call = shadowOf(chat.get()).getNextStartedActivity();
            assertEquals(CallingSocketActivity.class.getName(), call.getComponent().getClassName());
            Robolectric.buildActivity(CallingSocketActivity.class, call).setup();
            // The microphone's seconds are heard and answered until the ten free spoken questions are used up.
            java.util.List<String> heard = new java.util.ArrayList<>();
            service.setOnTextOutputListener(new AppAudioSocketService.OnTextOutputListener() {
                @Override
                public void onTextOutput(String text) {
                }

                @Override
                public void onTextOutputComplete(String text) {
                    heard.add(text);
                }
            });
            AppHost.settleUntil(() -> service.mSocketToAppState.getValue() == SocketToAppState.VIP_EVENT_MEMBER_LIMIT_EXCEEDED, 40_000);
            assertEquals(SocketToAppState.VIP_EVENT_MEMBER_LIMIT_EXCEEDED, service.mSocketToAppState.getValue());
            assertTrue(heard.toString(), heard.size() >= 9 && heard.get(0).contains("sentence 1 of the call"));

            // Back on the role chat, the quota read again refuses a new call with the member prompt.
            chat.pause().resume();
            assertTrue(AppHost.settleUntil(() -> !roleViewModel().checkIsCallUsable(), 15_000));
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            chat.get().findViewById(R.id.iv_call_entry).performClick();
            assertEquals(null, shadowOf(chat.get()).getNextStartedActivity());
        } finally {
            closeSockets(bound);
            server.stop();
        }
    }

    @Test
    public void theTutorsVoiceChosenOnItsVoicePageIsKeptWithTheSpeedSetInItsDialog() throws Exception {
        Backend server = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        try {
            AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
            AppHost.signIn(app, server, "13900000033");
            // The second voice chosen, its speed set in its dialog.
            RecyclerView rows = voicePage(app);
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            Dialog dialog = voiceDialog(rows);
            ((SeekBar) dialog.findViewById(R.id.seekbar1)).setProgress(80);
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            dialog.findViewById(R.id.tv_confirm).performClick();

            // Kept by the replacement: the role's settings page names the voice, and on the voice page opened again its dialog
            // opens at the speed set.
            Activity settings = Robolectric.buildActivity(FragmentContentActivity.class, new Intent(app, FragmentContentActivity.class)
                    .putExtra("fragment_tag", FragmentContentActivity.ROLE_CUSTOM_FRAGMENT_TAG).putExtra("roleId", 7)).setup().get();
            assertTrue(AppHost.settleUntil(() -> "Bright".contentEquals(((TextView) settings.findViewById(R.id.tv_voice_name)).getText()), 15_000));
            assertEquals("80%", ((TextView) voiceDialog(voicePage(app)).findViewById(R.id.tv_progress1)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The role settings' voice entry (FragmentContentActivity 16) for the tutor, its two voices listed. */
    private static RecyclerView voicePage(Application app) throws InterruptedException {
        Activity voices = Robolectric.buildActivity(FragmentContentActivity.class, new Intent(app, FragmentContentActivity.class)
                .putExtra("fragment_tag", FragmentContentActivity.ROLE_VOICE_SET_FRAGMENT_TAG).putExtra("roleId", 7)).setup().get();
        RecyclerView rows = voices.findViewById(R.id.recy);
        assertTrue(AppHost.settleUntil(() -> rows.getChildCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null, 15_000));
        return rows;
    }

    /** The voice settings dialog of the list's second voice (its iv_set), once the replacement's settings have come. */
    private static Dialog voiceDialog(RecyclerView rows) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        // A row chosen rebinds the list: its rows are there again once laid out.
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 15_000));
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_set).performClick();
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 15_000));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The sockets' managers are one for the process: closed, and their close awaited (the service told), so that a
     * close coming back late can't reach the next test's chat, which then holds the managers' listener slot.
     */
    private static void closeSockets(AppAudioSocketService service) throws InterruptedException {
        AudioSocketManager.getInstance().disconnect();
        ChatSocketClient.getInstance().disconnect();
        if (service != null) {
            AppHost.settleUntil(() -> service.mSocketToAppState.getValue() == SocketToAppState.Socket_Unconnected, 15_000);
        }
    }

    /** The socket service a bind gets; on a device the one a closed chat stopped is gone and the next bind creates a new one. */
    private static AppAudioSocketService bindService(Application app) {
        AppAudioSocketService service = Robolectric.buildService(AppAudioSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AppAudioSocketService.class),
                new ComponentName(app, AppAudioSocketService.class), service.onBind(null));
        return service;
    }

    /** The home page's "more functions" label (FragmentContentActivity 25), its rows the replacement's six shown at once. */
    private static Activity moreFunctions(Application app) throws InterruptedException {
        Activity more = Robolectric.buildActivity(FragmentContentActivity.class,
                new Intent(app, FragmentContentActivity.class).putExtra("fragment_tag", 25)).setup().get();
        RecyclerView rows = more.findViewById(R.id.rv_more_function);
        assertTrue(AppHost.settleUntil(() -> rows.getChildCount() == 6, 15_000));
        return more;
    }

    /**
     * The tutor's chat (the first row, id 1), tapped until it opens (a tap before the page has the tutor's role does
     * nothing), once its sockets are up, the user's quota read and its history's first page listed (that page replaces
     * the list: a question typed before it lands is wiped with its reply): the companion connects once the chat has the
     * role's details and starts with the role, under which the replacement keeps the questions.
     */
    private static ActivityController<AiRoleChatActivity> openTutor(Activity more) throws InterruptedException {
        Intent[] started = new Intent[1];
        assertTrue(AppHost.settleUntil(() -> {
            ((RecyclerView) more.findViewById(R.id.rv_more_function)).findViewHolderForAdapterPosition(0).itemView.performClick();
            return (started[0] = shadowOf(more).getNextStartedActivity()) != null;
        }, 15_000));
        Object listed = roleViewModel().commonList.getValue();
        ActivityController<AiRoleChatActivity> chat = Robolectric.buildActivity(AiRoleChatActivity.class, started[0]).setup();
        assertTrue(AppHost.settleUntil(() -> AudioSocketManager.getInstance().isConnected() && ChatSocketClient.getInstance().isConnected()
                && roleViewModel().checkIsSendTextUsable() && roleViewModel().checkIsCallUsable()
                && roleViewModel().commonList.getValue() != listed, 15_000));
        return chat;
    }

    private static AiRoleChatViewModel roleViewModel() {
        return new ViewModelProvider(MyApplication.getInstance()).get(AiRoleChatViewModel.class);
    }
}
