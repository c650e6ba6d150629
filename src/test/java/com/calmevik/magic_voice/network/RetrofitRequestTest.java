/*
 * Checks that note requests reach the saved environment's host with the right HTTP method.
 * startServer() starts a loopback HTTP server that records each request's method and URI and
 * answers every path with the same JSON holding one record of id 3. It then marks the device
 * online and saves an environment whose base URL points at that server. Each request reports to a
 * Handler, and await() blocks until it succeeds or fails. Because each await() finishes before the
 * next request is sent, the recorded requests appear in call order.
 */
package com.calmevik.magic_voice.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Note requests go to the saved environment's host, by the method their id calls for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RetrofitRequestTest {
    private HttpServer server;
    /** "METHOD path?query" of each request the server got. */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // RetrofitManage keeps the first Retrofit built in the process for every module; one an earlier class built has
        // its module's interceptor (the main app's casts the application to its own and fails here). Dropped, this
        // module's RetrofitRequest builds its own; dropped again after, for the classes that follow.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
        // Port 0 lets the system pick a free port, which is read back when the environment URL is
        // built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getRequestURI keeps the query string, so the paged GET's parameters can be checked.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Code 200 with one record whose id is 3, which the list test reads back.
            byte[] body = ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":1,\"records\":"
                    + "[{\"id\":3,\"title\":\"t\",\"content\":\"c\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The device is online: its active network reaches the internet.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // The base URL ends with "/" so the relative note path joins onto it.
        EnvStore.save(MyApplication.getInstance(), new EnvConfig("test",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", "", ""));
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Reset again so later classes build their own Retrofit.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }

    /**
     * Collects one request's outcome; result stays null on failure, and failed is set only in
     * onAfterFailure.
     */
    private static class Handler<T> extends RetrofitRequest.ResultHandler<T> {
        T result;
        boolean failed;

        @Override
        public void onBeforeResult() {
        }

        @Override
        public void onResult(T result) {
            this.result = result;
        }

        Throwable error;

        @Override
        public void onFailure(Throwable t) {
            error = t;
        }

        @Override
        public void onAfterFailure() {
            failed = true;
        }

        /**
         * True once either a result arrived or the failure path has finished.
         */
        boolean done() {
            return result != null || failed;
        }
    }

    private static void await(Handler<?> handler) throws InterruptedException {
        com.fenmelor.calmevik.AppHost.settleUntil(handler::done, 15_000);
        // The message shows the error and whether the request thought the device was offline.
        assertTrue("no answer: " + handler.error + " offline=" + handler.isNetDisconnected(), handler.result != null);
    }

    @Test
    public void noteListIsAPagedGetAndSavingPostsNewAndPutsExistingNotes() throws InterruptedException {
        Handler<NoteResult> list = new Handler<>();
        // The query is expected to carry type=2, pageNum=1 and pageSize=20.
        RetrofitRequest.getNoteList(2, new NoteRequestBody(1, 20), NoteResult.class, list);
        await(list);
        // Id 3 comes from the server's fixed reply.
        assertEquals(3, list.result.getData().getRecords().get(0).getId());

        Handler<BaseCommonResult> added = new Handler<>();
        // An id of 0 is sent as a new note, by POST.
        RetrofitRequest.addOrEditNote(new NoteRequestBody(0, 9, "t", "c", "o", 1), BaseCommonResult.class, added);
        await(added);
        Handler<BaseCommonResult> edited = new Handler<>();
        // An existing id, 3, is sent as an edit, by PUT.
        RetrofitRequest.addOrEditNote(new NoteRequestBody(3, 9, "t", "c", "o", 1), BaseCommonResult.class, edited);
        await(edited);

        String get = received.get(0);
        assertTrue(get, get.startsWith("GET /mystery/note?") && get.contains("type=2")
                && get.contains("pageNum=1") && get.contains("pageSize=20"));
        assertEquals("POST /mystery/note", received.get(1));
        assertEquals("PUT /mystery/note", received.get(2));
    }
}
