// Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a working dialog of up
// to three wheels whose chosen positions go to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The wheels are the views with the ids options1 to options3 in the builder's layout. The three
 * lists are independent; a null list hides its wheel.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final FrameLayout container;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        container = new FrameLayout(context);
        // The builder's layoutRes is always inflated here; PickerView inflates its own default
        // layout when no custom layout listener is set.
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, container, false);
        container.addView(content);
        for (int i = 0; i < 3; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
            View wheel = id == 0 ? null : content.findViewById(id);
            if (wheel instanceof WheelView) {
                wheels[i] = (WheelView) wheel;
                wheels[i].setTextSize(builder.textSize);
                wheels[i].setLineSpacingMultiplier(builder.lineSpacingMultiplier);
                wheels[i].setItemsVisibleCount(builder.itemVisibleCount);
                wheels[i].setDividerColor(builder.dividerColor);
                wheels[i].setTextColorOut(builder.textColorOut);
                wheels[i].setTextColorCenter(builder.textColorCenter);
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        // A Dialog is made in every case; PickerView makes one only when isDialog is true, and
        // otherwise shows the picker in the activity's window, where getDialog gives null.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        setWheel(2, options3Items);
    }

    private void setWheel(int index, List<T> items) {
        if (wheels[index] == null) {
            return;
        }
        wheels[index].setItems(items);
        wheels[index].setVisibility(items == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] selections = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(selections[i]);
            }
        }
    }

    /** Hands the wheels' current positions to the select listener. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(position(0), position(1), position(2), null);
        }
    }

    private int position(int index) {
        return wheels[index] == null ? 0 : wheels[index].getCurrentItem();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return (ViewGroup) container.getChildAt(0);
    }
}
