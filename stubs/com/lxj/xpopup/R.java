// Stand-in for XPopup's R class (com.lxj.xpopup): the ids the app names through it are material's.
package com.lxj.xpopup;

public final class R {
    private R() {
    }

    public static final class id {
        public static int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
        public static int navigation_bar_item_icon_view = com.google.android.material.R.id.navigation_bar_item_icon_view;
        public static int navigation_bar_item_small_label_view = com.google.android.material.R.id.navigation_bar_item_small_label_view;
        public static int navigation_bar_item_large_label_view = com.google.android.material.R.id.navigation_bar_item_large_label_view;

        private id() {
        }
    }
}
