/*
 * Standard WebSocket draft that keeps its origin URL across copies and writes it into each client
 * handshake.
 */
package com.calmevik.common.rtasr_wss;

import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshakeBuilder;

/**
 * RFC 6455 握手，并在请求头里带上 Origin（实时转写服务要求）。
 */
public class DraftWithOrigin extends Draft_6455 {
    private final String originUrl;

    public DraftWithOrigin(String originUrl) {
        this.originUrl = originUrl;
    }

    /**
     * The library builds a fresh draft for each connection through copyInstance, so returning this
     * subclass keeps the Origin header on every copy.
     */
    @Override
    public Draft copyInstance() {
        return new DraftWithOrigin(originUrl);
    }

    @Override
    public ClientHandshakeBuilder postProcessHandshakeRequestAsClient(ClientHandshakeBuilder request) {
        // Runs first so the standard headers are in place; the put that follows replaces any
        // Origin already set.
        super.postProcessHandshakeRequestAsClient(request);
        request.put("Origin", originUrl);
        return request;
    }
}
