/*
 * Records which rings have already shown the guide tips. Every ring MAC that has shown them is
 * kept in one preference string, each wrapped in commas. Checking, adding and removing all read
 * that string again and match against the comma-wrapped form.
 */
package com.fenmelor.calmevik.appV2.ring.manager;

import android.text.TextUtils;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.SharePreferenceUtils;

/**
 * 按戒指 MAC 记录引导提示是否已显示。
 */
public final class RingGuideTipsPreferenceManager {

    private static final String KEY_RING_GUIDE_TIPS_MACS = "ring_guide_tips_macs";

    private RingGuideTipsPreferenceManager() {
    }

    /**
     * An empty MAC counts as already shown, so the tips are never shown without a ring.
     */
    public static boolean isGuideTipsShown(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return true;
        }
        String shownMacs = (String) SharePreferenceUtils.get(MyApplication.getInstance(),
                KEY_RING_GUIDE_TIPS_MACS, "");
        return !TextUtils.isEmpty(shownMacs) && shownMacs.contains(buildMacFlag(mac));
    }

    public static void markGuideTipsShown(String mac) {
        if (TextUtils.isEmpty(mac) || isGuideTipsShown(mac)) {
            return;
        }
        String shownMacs = (String) SharePreferenceUtils.get(MyApplication.getInstance(),
                KEY_RING_GUIDE_TIPS_MACS, "");
        // Appending gives values such as ",A,,B,", and each entry stays findable by its
        // comma-wrapped form.
        shownMacs = shownMacs + buildMacFlag(mac);
        SharePreferenceUtils.put(MyApplication.getInstance(), KEY_RING_GUIDE_TIPS_MACS, shownMacs);
    }

    public static void removeGuideTipsShown(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        String shownMacs = (String) SharePreferenceUtils.get(MyApplication.getInstance(),
                KEY_RING_GUIDE_TIPS_MACS, "");
        String macFlag = buildMacFlag(mac);
        if (TextUtils.isEmpty(shownMacs) || !shownMacs.contains(macFlag)) {
            return;
        }
        // Removes every copy of the wrapped MAC and leaves the other entries in place.
        shownMacs = shownMacs.replace(macFlag, "");
        SharePreferenceUtils.put(MyApplication.getInstance(), KEY_RING_GUIDE_TIPS_MACS, shownMacs);
    }

    /**
     * The commas on both sides stop one MAC from matching inside a longer stored value.
     */
    private static String buildMacFlag(String mac) {
        return "," + mac + ",";
    }

}
