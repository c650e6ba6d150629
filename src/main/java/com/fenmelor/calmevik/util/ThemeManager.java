/*
 * Saves, reads and applies the app-wide night-mode choice through one private preferences file.
 */
package com.fenmelor.calmevik.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeManager {
    private static final String PREF_NAME = "theme_prefs";
    private static final String KEY_THEME_MODE = "theme_mode";

    /**
     * These values equal AppCompatDelegate's MODE_NIGHT_NO, MODE_NIGHT_YES and
     * MODE_NIGHT_FOLLOW_SYSTEM, which applyTheme passes on unchanged.
     */
    public static final int MODE_LIGHT = 1;
    public static final int MODE_DARK = 2;
    public static final int MODE_SYSTEM = -1;

    public static void saveThemeMode(Context context, int mode) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_THEME_MODE, mode)
                .apply();
    }

    public static int getThemeMode(Context context) {
        // With nothing saved, light mode is returned.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_THEME_MODE, MODE_LIGHT);
    }

    public static void applyTheme(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void switchTheme(Context context, int mode) {
        // apply() updates the preferences in memory at once and writes to disk in the background,
        // so the saved mode is readable before the theme is applied.
        saveThemeMode(context, mode);
        applyTheme(mode);
    }
}
