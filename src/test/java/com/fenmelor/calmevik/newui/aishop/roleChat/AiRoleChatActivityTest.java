package com.fenmelor.calmevik.newui.aishop.roleChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.mySocket.AudioSocketManager;
import com.fenmelor.calmevik.AppHost;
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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Role chat as the home page's "more functions" opens it: the English tutor answers over the role chat socket. */
@RunWith(RobolectricTestRunner.class)
public class AiRoleChatActivityTest {

    @Test
    public void theTutorFromMoreFunctionsAnswersATypedQuestionAndAnEmptyOneIsRefused() throws Exception {
        Backend server = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        try {
            AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
            AppHost.signIn(app, server, "13900000031");
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AppAudioSocketService service = Robolectric.buildService(AppAudioSocketService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AppAudioSocketService.class),
                    new ComponentName(app, AppAudioSocketService.class), service.onBind(null));
            // The home page's "more functions" label (FragmentContentActivity 25); its first row is the tutor (id 1).
            Activity more = Robolectric.buildActivity(FragmentContentActivity.class,
                    new Intent(app, FragmentContentActivity.class).putExtra("fragment_tag", 25)).setup().get();
            AppHost.settle(1500);
            RecyclerView rows = more.findViewById(R.id.rv_more_function);
            // The rows are a list's rows, all of the replacement's five shown at once.
            assertEquals(5, rows.getChildCount());
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent chat = shadowOf(more).getNextStartedActivity();
            Activity role = Robolectric.buildActivity(AiRoleChatActivity.class, chat).setup().get();
            AppHost.settle(2000);

            role.findViewById(R.id.iv_send).performClick();
            assertEquals(app.getString(R.string.ai_chengyu_felid), ShadowToast.getTextOfLatestToast());

            // A second tap within the app's double-tap window is dropped.
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            ((EditText) role.findViewById(R.id.et_send_message)).setText("how are you?");
            role.findViewById(R.id.iv_send).performClick();
            AppHost.settle(2000);
            java.util.List<String> shown = CalmevikAiRobotMainFragmentTest.texts(role.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("[stand-in model] You asked: \u201chow are you?\u201d. This reply is made from your question."));
        } finally {
            // The sockets' managers are one for the process.
            AudioSocketManager.getInstance().disconnect();
            ChatSocketClient.getInstance().disconnect();
            server.stop();
        }
    }

    @Test
    public void aCallFromTheRoleChatIsAnsweredUntilTheFreeSpokenQuestionsAreUsedUpThenRefused() throws Exception {
        Backend server = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        try {
            AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
            AppHost.signIn(app, server, "13900000032");
            com.fenmelor.calmevik.HostMicrophone.install(app);
            AppAudioSocketService service = Robolectric.buildService(AppAudioSocketService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AppAudioSocketService.class),
                    new ComponentName(app, AppAudioSocketService.class), service.onBind(null));
            Activity more = Robolectric.buildActivity(FragmentContentActivity.class,
                    new Intent(app, FragmentContentActivity.class).putExtra("fragment_tag", 25)).setup().get();
            AppHost.settle(1500);
            ((RecyclerView) more.findViewById(R.id.rv_more_function)).findViewHolderForAdapterPosition(0).itemView.performClick();
            org.robolectric.android.controller.ActivityController<AiRoleChatActivity> chat =
                    Robolectric.buildActivity(AiRoleChatActivity.class, shadowOf(more).getNextStartedActivity()).setup();
            AppHost.settle(2000);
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
            AppHost.settleUntil(() -> service.mSocketToAppState.getValue() == SocketToAppState.VIP_EVENT_MEMBER_LIMIT_EXCEEDED, 20_000);
            assertEquals(SocketToAppState.VIP_EVENT_MEMBER_LIMIT_EXCEEDED, service.mSocketToAppState.getValue());
            assertTrue(heard.toString(), heard.size() >= 9 && heard.get(0).contains("sentence 1 of the call"));

            // Back on the role chat, the quota read again refuses a new call with the member prompt.
            chat.pause().resume();
            AppHost.settle(1500);
            com.calmevik.common.base.OnClickEvent.lastTime = 0;
            chat.get().findViewById(R.id.iv_call_entry).performClick();
            assertEquals(null, shadowOf(chat.get()).getNextStartedActivity());
        } finally {
            AudioSocketManager.getInstance().disconnect();
            ChatSocketClient.getInstance().disconnect();
            server.stop();
        }
    }
}
