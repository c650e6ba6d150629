/*
 * Checks that DynamicBaseUrlInterceptor rewrites each request's address from the environment saved
 * with EnvStore.save. setUp saves an environment with base, AI and socket addresses, and builds a
 * client whose last interceptor records the rewritten request and answers it without using the
 * network. send runs one call and returns that recorded request, which the tests compare by URL
 * and headers.
 */
package com.calmevik.common.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calmevik.common.BaseApp;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Requests are sent to the addresses of the environment saved in EnvStore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DynamicBaseUrlInterceptorTest {

    /** Request that reached the network, as the interceptor left it. */
    private Request sent;
    /**
     * A fresh client is built for each test, after the environment is saved.
     */
    private OkHttpClient client;

    @Before
    public void setUp() {
        // The saved base address has a port and a "mystery/" path, so the expected URLs show which
        // of its parts each rewrite keeps.
        EnvStore.save(BaseApp.app, new EnvConfig("test", "https://base.test.example:8443/mystery/",
                "http://ai.test.example:8081/api/", "ws://socket.test.example/"));
        client = new OkHttpClient.Builder()
                .addInterceptor(new DynamicBaseUrlInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
    }

    /**
     * Calls run synchronously, so sent holds the request of this call when execute returns. close
     * releases the empty response body.
     */
    private Request send(Request request) throws IOException {
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void hostComesFromTheSavedEnvironmentAndChatGoesToTheAiAddress() throws IOException {
        // The scheme, host and port are taken from the saved base address, while the path
        // /mystery/user/info and the query id=7 are kept.
        Request base = send(new Request.Builder().url("http://api.appserver.example/mystery/user/info?id=7").build());
        assertEquals("https://base.test.example:8443/mystery/user/info?id=7", base.url().toString());

        Request chat = send(new Request.Builder().url("http://api.appserver.example/api/chat/send")
                .header("base", "chat").build());
        assertEquals("http://ai.test.example:8081/api/chat/send", chat.url().toString());
        // The routing header is removed before the request goes on.
        assertNull(chat.header("base"));
    }

    @Test
    public void musicServiceReplacesTheFirstSegmentAndFixedUrlsStay() throws IOException {
        // With base=music-service, the first path segment "api" becomes "music-service" on the
        // base host. The base address's own "mystery" segment is not added.
        Request music = send(new Request.Builder().url("http://api.appserver.example/api/song/list")
                .header("base", "music-service").build());
        assertEquals("https://base.test.example:8443/music-service/song/list", music.url().toString());

        // isFixUrl=true leaves the URL as it was, and that header is also removed.
        Request fixed = send(new Request.Builder().url("http://cdn.other.example/file.mp3")
                .header("isFixUrl", "true").build());
        assertEquals("http://cdn.other.example/file.mp3", fixed.url().toString());
        assertNull(fixed.header("isFixUrl"));
    }
}
