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

    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_WORKING = 3;

    private AIUIConstant() {
    }
}
