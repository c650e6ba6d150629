// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): the library sets itself up
// from design_width_in_dp meta-data, which this app's manifest does not declare, so it stays
// without an application.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** The application AutoSize was set up with; null, as no design size is declared. */
    public Application getApplication() {
        return null;
    }
}
