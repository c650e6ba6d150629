// Stand-in for the iFlytek AIUI SDK (com.iflytek.aiui): hears the agent's events.
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
