package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The AI chat socket from the view model's side, against a socket server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class CalmevikAiSocketVMTest {

    private ChatServer server;
    private CalmevikAiSocketVM vm;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer();
        server.start();
        assertTrue(server.started.await(5, TimeUnit.SECONDS));
        vm = new CalmevikAiSocketVM();
        vm.setCustomSocketUrl("ws://127.0.0.1:" + server.getPort() + "/");
        vm.initSocket();
    }

    @After
    public void tearDown() throws Exception {
        vm.destroySocket();
        server.stop(1000);
    }

    @Test
    public void aStreamedReplyReachesThePageWholeAndCanBeRegenerated() throws Exception {
        // Sent before the socket opens: it waits and goes out once connected.
        String requestId = vm.sendChatMessage("你好", Collections.emptyList(), true, false);
        JsonObject chat = server.next();
        assertEquals("chat", chat.get("type").getAsString());
        assertEquals(requestId, chat.get("requestId").getAsString());
        assertEquals("你好", chat.get("content").getAsString());
        assertTrue(chat.get("deepThink").getAsBoolean());

        server.reply("{\"type\":\"conversation\",\"conversationId\":42,\"title\":\"问候\",\"titleStatus\":1}");
        server.reply("{\"type\":\"chat\",\"requestId\":\"" + requestId + "\",\"thinking\":\"想\",\"content\":\"你\","
                + "\"progress\":{\"text\":\"查询中\",\"tool\":\"search\"}}");
        server.reply("{\"type\":\"chat\",\"requestId\":\"" + requestId + "\",\"content\":\"好呀\"}");
        server.reply("{\"type\":\"chat\",\"requestId\":\"" + requestId + "\",\"finished\":true,\"messageId\":7,"
                + "\"conversationId\":42,\"messageType\":\"text\"}");
        await(() -> vm.chatMessageLiveData.getValue() != null && vm.chatMessageLiveData.getValue().finished);

        CalmevikAiSocketVM.ChatMessageEvent done = vm.chatMessageLiveData.getValue();
        assertEquals(CalmevikAiSocketVM.RequestKind.TEXT_CHAT, done.requestKind);
        assertEquals("你好呀", done.content);
        assertEquals("想", done.thinking);
        assertEquals(Long.valueOf(7), done.messageId);
        assertEquals("问候", vm.conversationEventLiveData.getValue().title);
        assertEquals(Long.valueOf(42), vm.getCurrentConversationId());

        String regenerateId = vm.regenerateLastAssistantMessage(false);
        assertNotNull(regenerateId);
        JsonObject regenerate = server.next();
        assertEquals("regenerate", regenerate.get("type").getAsString());
        assertEquals(7L, regenerate.get("messageId").getAsLong());
        assertEquals(42L, regenerate.get("conversationId").getAsLong());
    }

    @Test
    public void aStoppedReplyEndsCancelledAndLateTextIsDropped() throws Exception {
        String requestId = vm.sendChatMessage("讲个故事", Collections.emptyList(), false, false);
        server.next();
        server.reply("{\"type\":\"chat\",\"requestId\":\"" + requestId + "\",\"content\":\"从前\"}");
        await(() -> vm.chatMessageLiveData.getValue() != null);

        assertEquals(requestId, vm.stopCurrentChat());
        CalmevikAiSocketVM.ChatMessageEvent stopped = vm.chatMessageLiveData.getValue();
        assertTrue(stopped.finished && stopped.cancelled);
        assertEquals("从前", stopped.content);
        assertEquals("chat_stop", server.next().get("type").getAsString());

        server.reply("{\"type\":\"chat\",\"requestId\":\"" + requestId + "\",\"content\":\"有座山\"}");
        server.reply("{\"type\":\"transcript\",\"text\":\"marker\",\"isFinal\":true}");
        await(() -> vm.transcriptLiveData.getValue() != null);
        assertEquals(stopped, vm.chatMessageLiveData.getValue());
    }

    @Test
    public void anExhaustedVoiceQuotaIsReportedToTheCallingPage() throws Exception {
        vm.getUserChatDetail();
        assertEquals("user_chat_detail", server.next().get("type").getAsString());
        server.reply("{\"type\":\"error\",\"callId\":\"c1\",\"code\":\"VOICE_CHAT_QUOTA_EXCEEDED\",\"message\":\"额度已用完\"}");
        await(() -> vm.voiceQuotaExceededLiveData.getValue() != null);

        assertEquals("额度已用完", vm.voiceQuotaExceededLiveData.getValue().message);
        assertEquals("VOICE_CHAT_QUOTA_EXCEEDED", vm.errorLiveData.getValue().code);
        vm.clearVoiceQuotaExceededEvent();
        assertEquals(null, vm.voiceQuotaExceededLiveData.getValue());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Records what the app sends and answers with the lines a test gives it.
     */
    private static class ChatServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final List<WebSocket> clients = Collections.synchronizedList(new ArrayList<>());

        ChatServer() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        /**
         * The next text the app sent, the main looper running meanwhile so the socket can open.
         */
        JsonObject next() throws InterruptedException {
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                String text = received.poll(20, TimeUnit.MILLISECONDS);
                if (text != null) {
                    return JsonParser.parseString(text).getAsJsonObject();
                }
            }
            throw new AssertionError("the app sent nothing");
        }

        void reply(String text) {
            for (WebSocket client : clients) {
                client.send(text);
            }
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            clients.add(conn);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            clients.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
