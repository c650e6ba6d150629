// Stand-in for PickerView's R class (com.bigkoo.pickerview): the slide animation hands on to the
// framework's bottom slide-in window animation.
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class style {
        public static int picker_view_slide_anim = android.R.style.Animation_InputMethod;

        private style() {
        }
    }
}
