/*
 * Ping message whose type is fixed, since there is no setter.
 */
package com.calmevik.common.mySocket;

/**
 * 心跳包：{"type":"ping"}，服务端回复 [pong]。
 */
public class HeartBean {
    private String type = "ping";

    public String getType() {
        return type;
    }
}
