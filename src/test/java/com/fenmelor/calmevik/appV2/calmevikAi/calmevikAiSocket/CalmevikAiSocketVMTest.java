/*
 * Tests the AI chat view model end to end against a local backend started once for the class.
 * Before each test, a fresh user signs in and a new view model opens its socket. The view model is
 * closed after each test. Each test sends requests through the view model, then polls its live
 * data with AppHost.settleUntil until the expected event arrives or 15 s pass. The tests cover a
 * streamed reply and its regeneration, a stopped reply, and a refusal once the question quota is
 * used.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.fenmelor.calmevik.AppHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import backend.Backend;

/**
 * The AI chat socket from the view model's side, against the replacement server's socket.
 */
@RunWith(RobolectricTestRunner.class)
public class CalmevikAiSocketVMTest {

    /**
     * Shared by every test and stopped only after the last one, so users signed in by earlier
     * tests stay on it.
     */
    private static Backend server;
    private CalmevikAiSocketVM vm;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // The sign-in number changes with the clock, so each test gets its own user. For example,
        // a nanoTime ending in 4321 gives "13800004321".
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, "1380000" + System.nanoTime() % 10000);
        vm = new CalmevikAiSocketVM();
        vm.setCustomSocketUrl("ws://127.0.0.1:" + (server.port() + 1) + "/");
        // The URL must be set before initSocket, which opens the connection.
        vm.initSocket();
    }

    @After
    public void tearDown() {
        vm.destroySocket();
    }

    @Test
    public void aStreamedReplyReachesThePageWholeAndCanBeRegenerated() throws Exception {
        // Sent before the socket opens: it waits and goes out once connected.
        String requestId = vm.sendChatMessage("hello there", Collections.emptyList(), true, false);
        // The live data holds the latest streamed event, so the test waits for one marked finished
        // rather than for any event.
        assertTrue(AppHost.settleUntil(() -> vm.chatMessageLiveData.getValue() != null && vm.chatMessageLiveData.getValue().finished, 15_000));

        CalmevikAiSocketVM.ChatMessageEvent done = vm.chatMessageLiveData.getValue();
        assertEquals(requestId, done.requestId);
        assertEquals(CalmevikAiSocketVM.RequestKind.TEXT_CHAT, done.requestKind);
        assertTrue(done.content, done.content.contains("\u201chello there\u201d"));
        assertTrue(done.thinking.length() > 0);
        assertEquals("hello there", vm.conversationEventLiveData.getValue().title);
        Long conversationId = vm.getCurrentConversationId();
        assertNotNull(conversationId);

        // Regenerating keeps the message id and conversation, and the server's reply for the same
        // question is unchanged.
        String regenerateId = vm.regenerateLastAssistantMessage(false);
        assertNotNull(regenerateId);
        assertTrue(AppHost.settleUntil(() -> regenerateId.equals(vm.chatMessageLiveData.getValue().requestId) && vm.chatMessageLiveData.getValue().finished, 15_000));
        CalmevikAiSocketVM.ChatMessageEvent again = vm.chatMessageLiveData.getValue();
        assertEquals(CalmevikAiSocketVM.RequestKind.REGENERATE, again.requestKind);
        assertEquals(done.messageId, again.messageId);
        assertEquals(done.content, again.content);
        assertEquals(conversationId, vm.getCurrentConversationId());
    }

    @Test
    public void aStoppedReplyEndsCancelledAndLateTextIsDropped() throws Exception {
        String requestId = vm.sendChatMessage("tell me a long story", Collections.emptyList(), false, false);
        assertTrue(AppHost.settleUntil(() -> vm.chatMessageLiveData.getValue() != null, 15_000));

        // stopCurrentChat returns the id of the request it cancels and posts a finished, cancelled
        // event at once.
        assertEquals(requestId, vm.stopCurrentChat());
        CalmevikAiSocketVM.ChatMessageEvent stopped = vm.chatMessageLiveData.getValue();
        assertTrue(stopped.finished && stopped.cancelled);
        // Text the server still streams after the stop must not replace the cancelled event.
        AppHost.settle(500);
        assertEquals(stopped, vm.chatMessageLiveData.getValue());
    }

    @Test
    public void questionsBeyondTheFreeQuotaAreRefused() throws Exception {
        // Each question waits for its own finished reply before the next is sent. The null check
        // covers the first round, before any event exists.
        for (int i = 0; i < 10; i++) {
            String id = vm.sendChatMessage("q" + i, Collections.emptyList(), false, false);
            assertTrue(AppHost.settleUntil(() -> id.equals(vm.chatMessageLiveData.getValue() == null ? null : vm.chatMessageLiveData.getValue().requestId)
                    && vm.chatMessageLiveData.getValue().finished, 15_000));
        }
        // The eleventh question gets no reply; it arrives as an error carrying its request id.
        String refused = vm.sendChatMessage("one more", Collections.emptyList(), false, false);
        assertTrue(AppHost.settleUntil(() -> vm.errorLiveData.getValue() != null, 15_000));
        assertEquals(refused, vm.errorLiveData.getValue().requestId);
        assertEquals("TEXT_CHAT_QUOTA_EXCEEDED", vm.errorLiveData.getValue().code);
    }
}
