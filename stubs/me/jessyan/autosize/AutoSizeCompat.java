// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize): with no design size declared
// there is nothing to fit, so the resources keep the system density.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        // No design width or height is configured, so the density stays as the system set it.
    }
}
