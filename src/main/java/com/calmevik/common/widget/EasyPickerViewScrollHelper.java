/*
 * Snaps a picker wheel's scroll offset to the nearest whole item step.
 */
package com.calmevik.common.widget;

final class EasyPickerViewScrollHelper {

    private EasyPickerViewScrollHelper() {
    }

    /**
     * Example: offset 130 with step 50 gives 2 with remainder 30, above 25, so 3; -130 gives -3; a
     * remainder of exactly 25 keeps 2.
     */
    static int resolveSettledOffsetIndex(float wheelOffsetY, int unitPadding) {
        int offsetIndex = (int) (wheelOffsetY / unitPadding);
        float remainder = wheelOffsetY % unitPadding;
        if (remainder > unitPadding * 0.5F) {
            offsetIndex++;
        } else if (remainder < -(unitPadding * 0.5F)) {
            offsetIndex--;
        }
        return offsetIndex;
    }
}
