/*
 * Entry points for an agent: createAgent returns a new agent and ignores its arguments; destroy
 * and sendMessage have empty bodies.
 */
package com.calmevik.common.aiuiFix;

public class AIUIAgent {
    public static AIUIAgent createAgent(Object context, String params, AIUIListener listener) {
        return new AIUIAgent();
    }
    public void destroy() {
    }
    public void sendMessage(AIUIMessage msg) {
    }
}
