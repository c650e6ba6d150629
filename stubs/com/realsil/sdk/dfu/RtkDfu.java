// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu): set-up is only recorded.
package com.realsil.sdk.dfu;

import android.content.Context;

public final class RtkDfu {
    private static boolean debug;

    private RtkDfu() {
    }

    public static void initialize(Context context, boolean isDebug) {
        debug = isDebug;
    }
}
