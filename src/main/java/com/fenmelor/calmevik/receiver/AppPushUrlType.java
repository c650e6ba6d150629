/*
 * Defines string keys that a push's goUrl or androidGoUrl is compared against with equals to
 * choose the screen to open. Each constant's value is identical to its own name, so the comparison
 * is case-sensitive.
 */
package com.fenmelor.calmevik.receiver;

public class AppPushUrlType {
    public static final String TTS_SUCCESS_GO_URL = "TTS_SUCCESS_GO_URL";
    public static final String TTS_FAIL_GO_URL = "TTS_FAIL_GO_URL";
    public static final String MUSIC_SUCCESS_GO_URL = "MUSIC_SUCCESS_GO_URL";
    public static final String MUSIC_FAIL_GO_URL = "MUSIC_FAIL_GO_URL";
    public static final String DEVICE_SN_DEACTIVE_GO_URL = "DEVICE_SN_DEACTIVE_GO_URL";
    public static final String AI_SUMMERY_REMIND_GO_URL = "AI_SUMMERY_REMIND_GO_URL";
    public static final String CALMEVIK_CLAW_HOME_GO_URL = "CALMEVIK_CLAW_HOME_GO_URL";
    public static final String TODO_REMIND_GO_URL = "TODO_REMIND_GO_URL";

    /**
     * Opens the drawing screen with current_ui_type 1.
     */
    public static final String DRAW_FREE_EVENT_GO_URL = "DRAW_FREE_EVENT_GO_URL";

    /**
     * The receiver matches these four against androidGoUrl rather than goUrl. All four open the
     * same drawing record screen.
     */
    public static final String TEXT_TO_IMG_SUCCESS_GO_URL = "TEXT_TO_IMG_SUCCESS_GO_URL";
    public static final String TEXT_TO_IMG_FAIL_GO_URL = "TEXT_TO_IMG_FAIL_GO_URL";
    public static final String IMG_TO_IMG_SUCCESS_GO_URL = "IMG_TO_IMG_SUCCESS_GO_URL";
    public static final String IMG_TO_IMG_FAIL_GO_URL = "IMG_TO_IMG_FAIL_GO_URL";

}
