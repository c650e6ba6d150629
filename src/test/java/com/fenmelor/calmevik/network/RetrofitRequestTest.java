/*
 * Drives RetrofitRequest.getUserInfo against a JDK HttpServer on the loopback address, with the
 * saved environment pointing its base URLs at that server. setUp gives the Robolectric network
 * internet capability, starts the server and saves the environment. Each test sets the JSON the
 * handler will return before it fires the request, then waits for a callback or a side effect. The
 * handler records each request path, so a test can check which base URL and route were used.
 * tearDown stops the server and clears RetrofitManage's static cache.
 */
package com.fenmelor.calmevik.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.SharePreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Requests go through RetrofitRequest to a local server that the saved environment points at. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitRequestTest {

    /**
     * Bound to port 0 in setUp, so the system picks a free port for each test; stopped in
     * tearDown.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the
     * AtomicReference.
     */
    private final AtomicReference<String> path = new AtomicReference<>();
    /**
     * The body returned for every request. It is volatile because the test thread sets it and the
     * server thread reads it, and it must be set before a request goes out, since the handler
     * calls getBytes on it.
     */
    private volatile String answer;

    @Before
    public void setUp() throws IOException {
        // The active network is given NET_CAPABILITY_INTERNET, so code that reads the active
        // network's capabilities finds internet available.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // Port 0 asks for any free port, and a backlog of 0 leaves the server's default in place.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context on "/" catches every path, so a request to either base URL and any route
        // reaches this handler.
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            // The length sent is the UTF-8 byte count rather than the string length, so the
            // response is framed correctly for any characters.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String local = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        // User info is expected under /mystery/, so that route uses the second URL given here; the
        // websocket URL is never contacted.
        EnvStore.save(MyApplication.getInstance(), new EnvConfig("test", local + "mystery/", local + "api/", "ws://unused/"));
    }

    /**
     * RetrofitManage keeps the first Retrofit built in the process for every module; it is dropped
     * so that later test classes in the same sandbox build their own with their own interceptor.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        server.stop(0);
        // The private static field is reached by reflection and set on a null target.
        Field cached = RetrofitManage.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void userInfoIsParsedAndHandedToTheCallback() throws InterruptedException {
        // A 200 envelope whose data carries uid "42", which the last assertion expects back.
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"phone\":\"13800000000\",\"uid\":\"42\"}}";
        AtomicReference<GetUserInfoResult> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        // onResult and onAfterFailure both set done, so the wait ends on either outcome and the
        // assertions below tell the two apart.
        RetrofitRequest.getUserInfo(GetUserInfoResult.class,
                new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
                    @Override public void onBeforeResult() { }
                    @Override public void onResult(GetUserInfoResult r) { result.set(r); done.set(true); }
                    @Override public void onAfterFailure() { done.set(true); }
                });
        // Fails the test if neither callback arrives within 15,000 ms.
        assertTrue(AppHost.settleUntil(done::get, 15_000));
        // Shows that the request used the .../mystery/ base URL and the user/getUserInfo route.
        assertEquals("/mystery/user/getUserInfo", path.get());
        assertEquals(200, result.get().getCode());
        assertEquals("42", result.get().getData().getUid());
    }

    @Test
    public void code4011EndsTheSessionAndDeliversNoResult() throws InterruptedException {
        // The token is stored first, so that its removal can show the session has ended.
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", "expired");
        // Code 4011 is carried in a body sent with HTTP 200, so the session ends because of the
        // body's code, not the HTTP status.
        answer = "{\"code\":4011,\"msg\":\"token expired\"}";
        AtomicBoolean delivered = new AtomicBoolean();
        RetrofitRequest.getUserInfo(GetUserInfoResult.class,
                new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
                    @Override public void onBeforeResult() { }
                    @Override public void onResult(GetUserInfoResult r) { delivered.set(true); }
                    @Override public void onAfterFailure() { delivered.set(true); }
                });
        // The token being cleared is the sign that the 4011 answer has been handled.
        assertTrue(AppHost.settleUntil(() -> SharePreferenceUtils.get(MyApplication.getInstance(), "token", null) == null, 15_000));
        // A short real sleep and an idle of the main looper let any late callback posted to the
        // main thread run, so a delivered result is caught before the check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // For code 4011, neither onResult nor onAfterFailure may run.
        assertFalse(delivered.get());
    }
}
