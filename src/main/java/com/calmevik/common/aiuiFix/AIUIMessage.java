/*
 * Message record with a type, two integer arguments, a params string and a byte payload, all held
 * in public mutable fields.
 */
package com.calmevik.common.aiuiFix;

public class AIUIMessage {

    public int msgType;
    public int arg1;
    public int arg2;
    public String params;
    public byte[] data;

    public AIUIMessage(int msgType, int arg1, int arg2, String params, byte[] data) {
    }

    public AIUIMessage() {
    }

    public static void sendMessage(AIUIMessage msg) {
    }
}
