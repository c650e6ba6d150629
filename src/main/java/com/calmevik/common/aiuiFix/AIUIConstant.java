/*
 * Integer codes for sync data kinds, states, actions and commands, plus one system-info key name;
 * groups reuse the values 0 to 3, so a code only has meaning once its group is known.
 */
package com.calmevik.common.aiuiFix;

public class AIUIConstant {
    public static final int SYNC_DATA_SCHEMA = 0;
    public static final int SYNC_DATA_SPEAKABLE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_WORKING = 1;
    public static final int START = 0;
    public static final int CANCEL = 1;
    public static final int PAUSE = 2;
    public static final int RESUME = 3;
    /**
     * The nine command codes use the values 0 through 8 once each, though they are not declared in
     * numeric order.
     */
    public static final int CMD_WAKEUP = 0x0000;
    public static final int CMD_RESET_WAKEUP = 0x0001;
    public static final int CMD_WRITE = 0x0002;
    public static final int CMD_START_RECORD = 0x0003;
    public static final int CMD_STOP_RECORD = 0x0008;
    public static final int CMD_SYNC = 0x0007;
    public static final int CMD_TTS = 0x0004;
    public static final int CMD_SET_PARAMS = 0x0005;
    public static final int CMD_QUERY_SYNC_STATUS = 0x0006;
    public static final String KEY_SERIAL_NUM = "serial_num";
}
