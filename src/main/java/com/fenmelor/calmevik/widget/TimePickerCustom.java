/*
 * Shows a bottom sheet with three wheels for year, month and day, starting on today's date, and
 * hands the chosen date to a TimePickerCallback when OK is pressed. Years run from 1900 to the
 * current year and months from 1 to 12. In Chinese locales each label gets a suffix character.
 * Whenever the year or month changes, updateNumberOfDays rebuilds the day wheel for that month,
 * and the listeners clamp the kept day to the new maximum. The constructor builds everything but
 * does not show the sheet, so callers must call show().
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.util.LanguageUtil;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 国际化选择器
 */
public class TimePickerCustom {
    private Context mContext;

    private final NumberPicker year, month, day;
    private final BottomSheetDialog bottomDialog;

    public TimePickerCustom(Context mContext, String title, final TimePickerCallback callback) {
        this.mContext = mContext;
        // The sheet height is fixed at 380 dp, converted to pixels for the screen's density.
        bottomDialog = getBottomDialog(mContext, R.layout.dialog_time_picker,
                dpToPx(mContext, 380));
        Calendar mCalendar = Calendar.getInstance();


        ((TextView) bottomDialog.findViewById(R.id.title)).setText(title);

        //region 年
        year = bottomDialog.findViewById(R.id.year);
        final int valueYear = mCalendar.get(Calendar.YEAR);
        // valueYear - 1899 counts every year from 1900 through valueYear inclusive.
        final String[] newYears = new String[valueYear - 1899];
        for (int i = 0; i < newYears.length; i++) {
            newYears[i] = "";
            if (LanguageUtil.isZh(mContext))
                newYears[i] += "年";
            // The suffix goes after the number, so the Chinese label is the year followed by the
            // year character, and elsewhere it is the plain year.
            newYears[i] = (1900 + i) + newYears[i];
        }
        // Using real years as the bounds lets getValue() return the year itself; displayed labels
        // are indexed from the minimum.
        year.setMinValue(1900);
        year.setMaxValue(valueYear);
        year.setDisplayedValues(newYears);
        year.setValue(valueYear);
        //endregion

        //region 月
        month = bottomDialog.findViewById(R.id.month);
        // Calendar months are 0-based, so 1 is added to match the 1 to 12 wheel.
        final int valueMonth = mCalendar.get(Calendar.MONTH) + 1;
        final String[] newMonths = new String[12];
        for (int i = 0; i < newMonths.length; i++) {
            newMonths[i] = "";
            if (LanguageUtil.isZh(mContext))
                newMonths[i] += "月";
            newMonths[i] = (i + 1) + newMonths[i];
        }
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(newMonths);
        month.setValue(valueMonth);
        //endregion

        //region 日
        day = bottomDialog.findViewById(R.id.day);
        day.setMinValue(1);//从哪个值开始
        final int valueDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // The first day wheel is sized for the current month.
        final String[] newDays = getNewDays(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setDisplayedValues(newDays);
        day.setValue(valueDay);
        //endregion

        year.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int selectedDay = day.getValue();
            updateNumberOfDays();
            day.setValue(Math.min(selectedDay, day.getMaxValue()));
        });
        month.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int selectedDay = day.getValue();
            updateNumberOfDays();
            day.setValue(Math.min(selectedDay, day.getMaxValue()));
        });

        View cancel = bottomDialog.findViewById(R.id.cancel);
        View ok = bottomDialog.findViewById(R.id.ok);
        if (cancel != null) {
            cancel.setOnClickListener(v -> bottomDialog.dismiss());
        }
        if (ok != null) {
            // Dismisses before calling back; month arrives 1-based, as shown on the wheel.
            ok.setOnClickListener(v -> {
                bottomDialog.dismiss();
                callback.setDate(year.getValue(), month.getValue(), day.getValue());
            });
        }
    }

    public interface TimePickerCallback {
        void setDate(int year, int month, int day);
    }

    /**
     * Looks up the sheet container by its design_bottom_sheet id, referenced through a library R
     * class. If found, the container gets a transparent background and a fixed height.
     */
    private BottomSheetDialog getBottomDialog(Context context, Integer myLayout, int height) {
        BottomSheetDialog bottom = new BottomSheetDialog(context, R.style.TrasnsparentBottomSheetDialog_device);
        bottom.setContentView(myLayout);
        bottom.setCancelable(true);
        FrameLayout bottomSheet = bottom.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.color.colorTransparent);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = height;
            bottomSheet.setLayoutParams(layoutParams);
        }
        return bottom;
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 380 dp at density 2.75
        // gives 1045.5, so 1045.
        return (int) (dp * density + 0.5);
    }

    public void show() {
        bottomDialog.show();
    }

    /**
     * Rebuilds the day wheel for the new year; set the year and month before the day so the day
     * range is already right.
     */
    public void setYearValue(int yearValue) {
        year.setValue(yearValue);
        updateNumberOfDays();
    }

    public void setMonthValue(int monthValue) {
        month.setValue(monthValue);
        updateNumberOfDays();
    }

    /**
     * Call after setYearValue and setMonthValue, because the allowed range comes from them.
     */
    public void setDayValue(int dayValue) {
        day.setValue(dayValue);
    }

    //"每月天数"更新
    private void updateNumberOfDays() {
        // Starting on day 1 keeps the month from spilling into the next one when today's day is
        // past the target month's length, e.g. choosing February on the 31st.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year.getValue());
        cal.set(Calendar.MONTH, month.getValue() - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling back one day from the 1st wraps within the month to its last day without
        // changing the month, so numDays is 28 to 31, e.g. 29 for February of a leap year.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int numDays = cal.get(Calendar.DAY_OF_MONTH);
        // Clearing the labels first keeps the old label array from being paired with the new range
        // while the maximum changes.
        day.setDisplayedValues(null);
        day.setMaxValue(numDays);
        day.setDisplayedValues(getNewDays(numDays));
    }

    /**
     * Builds labels from 1 to numDays, with the day character appended in Chinese locales.
     */
    private String[] getNewDays(int numDays) {
        List<String> dayList = new ArrayList<>();
        for (int i = 0; i < numDays; i++) {
            String day = "";
            if (LanguageUtil.isZh(mContext))
                day = "日";
            dayList.add((i + 1) + day);
        }
        return dayList.toArray(new String[dayList.size()]);
    }

}
