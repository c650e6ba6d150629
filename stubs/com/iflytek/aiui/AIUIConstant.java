// Stand-in for the iFlytek AIUI SDK (com.iflytek.aiui): the message and event codes the app uses.
package com.iflytek.aiui;

public final class AIUIConstant {
    public static final int CMD_WAKEUP = 0x0000;
    public static final int CMD_WRITE = 0x0002;
    public static final int CMD_START_RECORD = 0x0003;
    public static final int CMD_SET_PARAMS = 0x0005;
    public static final int CMD_STOP_RECORD = 0x0008;

    public static final int EVENT_RESULT = 1;
    public static final int EVENT_ERROR = 2;
    public static final int EVENT_STATE = 3;

    // Idle and working as the app's own constants (aiuiFix.AIUIConstant) have them, which ConnectTask reads.
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 2;
    public static final int STATE_WORKING = 1;

    private AIUIConstant() {
    }
}
