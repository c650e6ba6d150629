// Stand-in for the diptools library's R class (com.didi.diptools): app_color hands on to material's
// default primary colour.
package com.didi.diptools;

public final class R {
    private R() {
    }

    public static final class color {
        public static int app_color = com.google.android.material.R.color.design_default_color_primary;

        private color() {
        }
    }
}
