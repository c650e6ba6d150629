// Stand-in for the Realtek SDK core (com.realsil.sdk.core): set-up is only recorded.
package com.realsil.sdk.core;

import android.content.Context;

public final class RtkCore {
    private static RtkConfigure configure;

    private RtkCore() {
    }

    public static void initialize(Context context, RtkConfigure rtkConfigure) {
        configure = rtkConfigure;
    }
}
