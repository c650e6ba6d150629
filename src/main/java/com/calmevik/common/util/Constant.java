package com.calmevik.common.util;

public class Constant {

    /** Intent extra: true when the screen is opened from the device page */
    public static final String IS_START_FROM_DEVICE = "is_start_from_device";

    /** Intent extra: which entry opened the face-to-face or translate screen */
    public static final String IS_START_DEVICE_DETAILS_FACE = "is_start_device_details_face";

    /** Intent extra: the tab index the magic voice home screen opens on */
    public static final String MAGIC_VOICE_HOME_ACTIVITY_ENTRY_INDEX = "magic_voice_home_activity_entry_index";

    /** 云空间是否已满 */
    public static boolean isFullCloudSpace = false;
}
