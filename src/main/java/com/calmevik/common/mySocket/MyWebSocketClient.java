/*
 * Extends the WebSocket client so exceptions and assertion errors escaping its run loop go to an
 * optional handler; with no handler set, they are dropped without being rethrown.
 */
package com.calmevik.common.mySocket;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;

public abstract class MyWebSocketClient extends WebSocketClient {

    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public MyWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        uncaughtExceptionHandler = handler;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Exception | AssertionError e) {
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }
}
