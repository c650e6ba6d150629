// Stand-in for the iFlytek AIUI SDK (com.iflytek.aiui): the cloud voice service is not reachable,
// so the agent stays idle: it reports STATE_IDLE once created and answers no command.
package com.iflytek.aiui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AIUIAgent {
    private AIUIListener listener;

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        AIUIAgent agent = new AIUIAgent(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (agent.listener != null) {
                agent.listener.onEvent(new AIUIEvent(AIUIConstant.EVENT_STATE, AIUIConstant.STATE_IDLE, 0, "", null));
            }
        });
        return agent;
    }

    public void sendMessage(AIUIMessage message) {
    }

    public void destroy() {
        listener = null;
    }
}
