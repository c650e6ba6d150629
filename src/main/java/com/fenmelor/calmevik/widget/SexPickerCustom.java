/*
 * Builds a bottom sheet holding a three-entry NumberPicker and reports the chosen entry's index
 * through SexPickerCallback. The constructor does all the setup, so show and setSexValue work
 * right after it. Indices follow the array order: 0 is other, 1 male and 2 female, with 1
 * preselected. OK dismisses the sheet and then passes the index, while cancel only dismisses.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * 性别选择器
 */
public class SexPickerCustom {

    private final BottomSheetDialog bottomDialog;
    private final NumberPicker sex;

    public SexPickerCustom(Context context, String title, SexPickerCallback sexPickerCallback) {
        bottomDialog = getBottomDialog(context, R.layout.dialog_sex_picker, dpToPx(context, 340.0f));
        ((TextView) bottomDialog.findViewById(R.id.title)).setText(title);
        sex = (NumberPicker) bottomDialog.findViewById(R.id.sex);

        String sexStrings[] = new String[3];

        String male = context.getString(R.string.P_person_14);
        String female = context.getString(R.string.P_person_15);
        String other = context.getString(R.string.P_person_16);
        sexStrings[0] = other;
        sexStrings[1] = male;
        sexStrings[2] = female;

        sex.setMinValue(0);
        sex.setMaxValue(sexStrings.length - 1);
        sex.setDisplayedValues(sexStrings);
        sex.setValue(1);

        View cancel = bottomDialog.findViewById(R.id.cancel);
        View ok = bottomDialog.findViewById(R.id.ok);
        if (cancel != null) {
            cancel.setOnClickListener(v -> bottomDialog.dismiss());
        }
        if (ok != null) {
            ok.setOnClickListener(v -> {
                bottomDialog.dismiss();
                sexPickerCallback.setDate(sex.getValue());
            });
        }

    }

    public interface SexPickerCallback {
        void setDate(int date);
    }

    private BottomSheetDialog getBottomDialog(Context c, Integer l, int top) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(c, R.style.TrasnsparentBottomSheetDialog_device);
        bottomSheetDialog.setContentView(l);
        bottomSheetDialog.setCancelable(true);
        // Finds the sheet's container to make it transparent and pin its height; if it is not
        // found, the sheet keeps its default background and height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.color.colorTransparent);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = top;
            bottomSheet.setLayoutParams(params);
        }
        return bottomSheetDialog;
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 340dp at density 2.625 is
        // 892.5, which becomes 893.
        return (int) (dp * scale + 0.5);
    }

    public void show() {
        this.bottomDialog.show();
    }

    public void setSexValue(int value) {
        // Takes an index in the same array order that the callback reports.
        sex.setValue(value);
    }
}
