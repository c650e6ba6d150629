/*
 * Shows a two-column hours-and-minutes countdown picker in a dialog and reports the choice as one
 * string. initCountDownHours builds the column texts and wires the custom layout's buttons to the
 * listener, then calls setDialogAttrCenter to restyle the built dialog before loading the columns
 * and showing it.
 */
package com.fenmelor.calmevik.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.util.OnPickerStringListener;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;

public class PickerUtil {
    private static final String TAG = PickerUtil.class.getSimpleName();

    /**
     * Both columns start at 0 and include the maximum, so maxHour 2 gives three entries and
     * maxMinute 59 gives sixty; each entry is the number followed by a unit string resource.
     */
    public static OptionsPickerView<String> initCountDownHours(Context context, int maxHour, int maxMinute, OnPickerStringListener onPickerListener) {
        ArrayList<String> items1 = new ArrayList<>();
        for (int i = 0; i <= maxHour; i++) {
            items1.add(i + context.getString(R.string.cd_sleep_24));
        }

        ArrayList<String> items2 = new ArrayList<>();
        for (int i = 0; i <= maxMinute; i++) {
            items2.add(i + context.getString(R.string.cd_sleep_25));
        }

        OptionsPickerView<String> optionsPicker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
                    // Joins the chosen texts with a hyphen; e.g. hour index 1 and minute index 30
                    // give "1" plus the hour unit, a hyphen, then "30" plus the minute unit.
                    String value = items1.get(options1) + "-" + items2.get(options2);
                    LogUtil.d(TAG + "test==>SanagAi：倒计时选择确认，value=" + value);
                    onPickerListener.onStringSelect(value);
                })
                .setLayoutRes(R.layout.dialog_choose_day_minutes, (v) -> {
                    // These buttons only forward to onCancel and onConfirm; the value string is
                    // produced only by the select callback above.
                    v.findViewById(R.id.tv_cancel).setOnClickListener((cV) -> {
                        LogUtil.d(TAG + "test==>CalmevikAi：倒计时选择点击取消");
                        onPickerListener.onCancel();
                    });
                    v.findViewById(R.id.tv_confirm).setOnClickListener((cV -> {
                        LogUtil.d(TAG + "test==>CalmevikAi：倒计时选择点击弹窗确认按钮");
                        onPickerListener.onConfirm();
                    }));
                })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(4f)
                .setItemVisibleCount(2)
                .isDialog(true)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.divider))
                .setTextColorOut(ContextCompat.getColor(context, R.color.textColorLight_level_0))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.textColorLight_level_1))
                .build();
        // Needs the built picker, whose dialog and container this restyles before the picker is
        // shown.
        setDialogAttrCenter(optionsPicker.getDialog(), optionsPicker.getDialogContainerLayout());
        // A null third list leaves two independent columns.
        optionsPicker.setNPicker(items1, items2, null);
        // Preselects hour index 0 and minute index 1, which is one minute since both lists start
        // at 0.
        optionsPicker.setSelectOptions(0, 1, 0);
        optionsPicker.show();
        LogUtil.d(TAG + "test==>CalmevikAi：倒计时选择弹窗已展示，hourMax=" + maxHour + ", minuteMax=" + maxMinute);
        return optionsPicker;
    }

    /**
     * Centres the dialog window with half dimming behind it, then places the picker container at
     * the bottom of that window at full width with zero side margins.
     */
    private static void setDialogAttrCenter(Dialog dialog, ViewGroup dialogContainerLayout){
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.5f);

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        int margin = 0;
        params.leftMargin = margin;
        params.rightMargin = margin;
        dialogContainerLayout.setLayoutParams(params);
        LogUtil.d(TAG + "test==>CalmevikAi：倒计时选择弹窗窗口属性已更新");
    }

}
