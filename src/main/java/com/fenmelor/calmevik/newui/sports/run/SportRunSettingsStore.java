/*
 * Reads and writes two on/off run settings, keeping the screen on and voice broadcasting, through
 * SharePreferenceUtils under fixed keys. Both read as true until a value has been stored.
 */
package com.fenmelor.calmevik.newui.sports.run;

import android.content.Context;

import com.calmevik.common.util.SharePreferenceUtils;

public final class SportRunSettingsStore {

    private static final String KEY_KEEP_SCREEN_ON = "sport_run_keep_screen_on";
    private static final String KEY_VOICE_BROADCAST = "sport_run_voice_broadcast";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SportRunSettingsStore() {
    }

    public static boolean isKeepScreenOnEnabled(Context context) {
        return (Boolean) SharePreferenceUtils.get(context, KEY_KEEP_SCREEN_ON, true);
    }

    public static void setKeepScreenOnEnabled(Context context, boolean enabled) {
        SharePreferenceUtils.put(context, KEY_KEEP_SCREEN_ON, enabled);
    }

    public static boolean isVoiceBroadcastEnabled(Context context) {
        return (Boolean) SharePreferenceUtils.get(context, KEY_VOICE_BROADCAST, true);
    }

    public static void setVoiceBroadcastEnabled(Context context, boolean enabled) {
        SharePreferenceUtils.put(context, KEY_VOICE_BROADCAST, enabled);
    }
}
