/*
 * Bottom dialog for choosing a reminder time with five wheels (year, month, day, hour, minute),
 * kept between one minute after opening and the last minute of the maximum year. selectedCalendar
 * holds the choice: each wheel change copies all wheel values into it, then syncPickerValues
 * clamps it and rebuilds each wheel's range from the bounds, so a change in a higher field narrows
 * the fields below it. The isSyncingPickerValues flag stops that rebuild from re-triggering the
 * listener. Saving re-reads the wheels, refuses a time that has passed meanwhile, and hands the
 * time in milliseconds to the listener before dismissing.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 文件说明：待办提醒时间选择弹窗。
 *
 * <p>
 * 展示年月日时分滚轮，支持滚轮微调并返回毫秒时间戳。
 * </p>
 */
public class CalmevikAiTodoTimeDialog extends AppV2BaseBottomDialog {
    private static final String TAG = "CalmevikAiTodoTimeDialog";

    private static final int HOUR_COUNT = 24;
    private static final int MINUTE_COUNT = 60;
    private static final int DEFAULT_FORWARD_MINUTE = 1;
    /**
     * Last selectable year. The year wheel ends here, and the upper bound is the final minute of
     * this year.
     */
    private static final int MAX_SELECTABLE_YEAR = 2100;
    private static final int MAX_SELECTABLE_MONTH = Calendar.DECEMBER;
    private static final int MAX_SELECTABLE_DAY = 31;
    private static final int MAX_SELECTABLE_HOUR = 23;
    private static final int MAX_SELECTABLE_MINUTE = 59;
    /**
     * The current choice, always truncated to whole minutes. The header text and the save callback
     * both read it.
     */
    private final Calendar selectedCalendar;
    /**
     * Lower bound, fixed at one minute after the dialog is built. It does not move while the
     * dialog stays open, which is why save checks the clock again.
     */
    private final Calendar minSelectableCalendar;
    private final Calendar maxSelectableCalendar;

    private final TextView currentTimeView;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    /**
     * Year wheel range. minYear comes from the lower bound, so it is the current year unless
     * adding one minute crosses into a new year.
     */
    private final int minYear;
    private final int maxYear;
    /**
     * True while syncPickerValues sets wheel values, so the change listener ignores those updates
     * made in code instead of looping.
     */
    private boolean isSyncingPickerValues;

    private OnTimeSelectedListener onTimeSelectedListener;

    /**
     * 功能：初始化待办提醒时间选择弹窗。
     * 传参：Activity activity；long selectedTimeMillis。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    public CalmevikAiTodoTimeDialog(Activity activity, long selectedTimeMillis) {
        super(activity, R.layout.dialog_calmevik_ai_todo_time, R.id.v_todo_time_scrim, "待办时间选择弹窗");

        selectedCalendar = Calendar.getInstance();
        minSelectableCalendar = Calendar.getInstance();
        maxSelectableCalendar = Calendar.getInstance();
        // The bounds must be set before the initial value is clamped below.
        initBoundaryCalendars();
        // A non-positive time means no preset. The choice then starts at now, and the clamp below
        // raises it to the lower bound.
        if (selectedTimeMillis > 0L) {
            selectedCalendar.setTimeInMillis(selectedTimeMillis);
        }
        normalizeCalendarToMinute(selectedCalendar);
        // For example, a preset reminder already in the past is raised to the lower bound, and one
        // past the upper bound is lowered to it.
        clampSelectedCalendarWithinRange();

        minYear = minSelectableCalendar.get(Calendar.YEAR);
        maxYear = MAX_SELECTABLE_YEAR;

        View root = getRootContentView();
        currentTimeView = root.findViewById(R.id.tv_todo_time_current);
        yearPicker = root.findViewById(R.id.picker_todo_year);
        monthPicker = root.findViewById(R.id.picker_todo_month);
        dayPicker = root.findViewById(R.id.picker_todo_day);
        hourPicker = root.findViewById(R.id.picker_todo_hour);
        minutePicker = root.findViewById(R.id.picker_todo_minute);
        TextView saveView = root.findViewById(R.id.tv_todo_time_save);

        // Ranges and values are filled before the listeners are attached, so filling them at first
        // does not run the change handler.
        initPickers();
        syncPickerValues();
        bindPickerListeners();
        refreshCurrentTimeText();

        saveView.setOnClickListener(v -> saveSelectedTime());

        setPaddingBottom(root);
    }

    /**
     * 功能：初始化滚轮控件基础值。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void initPickers() {
        // Wrapping is off, so a wheel stops at its ends; minute 59 never rolls over to 0, since
        // that would carry nothing into the hour.
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setWrapSelectorWheel(false);
        dayPicker.setWrapSelectorWheel(false);
        hourPicker.setWrapSelectorWheel(false);
        minutePicker.setWrapSelectorWheel(false);

    }

    /**
     * 功能：绑定滚轮变化监听。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void bindPickerListeners() {
        // One handler serves all wheels: whichever wheel moved, the whole calendar is rebuilt from
        // all five values.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (isSyncingPickerValues) {
                return;
            }
            // Apply first and then sync. The new value can leave lower fields out of range, for
            // example day 31 after moving to a 30-day month, and sync clamps those fields and
            // redraws their ranges.
            applyPickerValueToCalendar();
            syncPickerValues();
            refreshCurrentTimeText();
            LogUtil.d("待办时间选择弹窗：滚轮变化，picker=" + resolvePickerName(picker) + "，value=" + newVal);
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);
    }

    /**
     * 功能：同步滚轮与当前日历值。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void syncPickerValues() {
        // Set first, so that every setMinValue, setMaxValue and setValue below is ignored by the
        // listener.
        isSyncingPickerValues = true;
        clampSelectedCalendarWithinRange();

        // Fields are read before any set call, because the day reset below would overwrite the old
        // day.
        int month = selectedCalendar.get(Calendar.MONTH);
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);

        int yearValue = clamp(selectedCalendar.get(Calendar.YEAR), minYear, maxYear);
        // The day is set to 1 before the year and month change, so a day beyond the new month's
        // length cannot spill into the next month; the real day is restored further down.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.YEAR, yearValue);
        bindPickerRangeValues(yearPicker, minYear, maxYear, yearValue, getContext().getString(R.string.aiChat_model_143), false);

        // The month range is narrowed only in the lower bound's year, where it starts at that
        // month. For example, a lower-bound month index of 5 gives a wheel of 5..11, labelled
        // 6..12.
        int minMonth = getMinMonth(yearValue);
        int maxMonth = getMaxMonth(yearValue);
        int monthValue = clamp(month, minMonth, maxMonth);
        selectedCalendar.set(Calendar.MONTH, monthValue);
        bindPickerRangeValues(monthPicker, minMonth, maxMonth, monthValue, getContext().getString(R.string.aiChat_model_144), true);

        int minDay = getMinDay(yearValue, monthValue);
        int maxDay = getMaxDay(yearValue, monthValue);
        // Restores the old day clamped to the month's length, so 31 becomes 30 in a 30-day month.
        int dayValue = clamp(day, minDay, maxDay);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayValue);
        bindPickerRangeValues(dayPicker, minDay, maxDay, dayValue, getContext().getString(R.string.aiChat_model_145), false);

        // Hours and minutes follow the same rule: they are narrowed only when every higher field
        // equals the bound's value, otherwise they span the full range.
        int minHour = getMinHour(yearValue, monthValue, dayValue);
        int maxHour = getMaxHour(yearValue, monthValue, dayValue);
        int hourValue = clamp(hour, minHour, maxHour);
        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourValue);
        bindPickerRangeValues(hourPicker, minHour, maxHour, hourValue, getContext().getString(R.string.aiChat_model_146), false);

        int minMinute = getMinMinute(yearValue, monthValue, dayValue, hourValue);
        int maxMinute = getMaxMinute(yearValue, monthValue, dayValue, hourValue);
        int minuteValue = clamp(minute, minMinute, maxMinute);
        selectedCalendar.set(Calendar.MINUTE, minuteValue);
        bindPickerRangeValues(minutePicker, minMinute, maxMinute, minuteValue, getContext().getString(R.string.aiChat_model_147), false);
        // Keeps seconds and milliseconds at zero, so bound comparisons work per minute.
        normalizeCalendarToMinute(selectedCalendar);
        isSyncingPickerValues = false;
    }

    /**
     * 功能：将滚轮值映射到日历对象。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void applyPickerValueToCalendar() {
        // Wheel values are raw Calendar fields; the month wheel holds 0-based months, and only its
        // labels add 1.
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();

        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();

        // The day is reset before the year and month for the same overflow reason as in
        // syncPickerValues.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, month);
        // Caps the day at the month's length. The wheel itself is only corrected by the sync that
        // follows.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, getMaxDay(year, month)));
        selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
        selectedCalendar.set(Calendar.MINUTE, minute);
        normalizeCalendarToMinute(selectedCalendar);
    }

    /**
     * 功能：刷新顶部时间文本。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void refreshCurrentTimeText() {
        // Shows the 1-based month, the day and the time as two-digit fields with no year; for
        // example hour 9 and minute 7 appear as 09:07.
        currentTimeView.setText(String.format(Locale.getDefault(),
                "%02d-%02d  %02d:%02d",
                selectedCalendar.get(Calendar.MONTH) + 1,
                selectedCalendar.get(Calendar.DAY_OF_MONTH),
                selectedCalendar.get(Calendar.HOUR_OF_DAY),
                selectedCalendar.get(Calendar.MINUTE)
        ));
    }

    /**
     * 功能：保存当前选择并回调。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void saveSelectedTime() {
        // Takes the final wheel values into the calendar before checking them.
        applyPickerValueToCalendar();
        Calendar current = Calendar.getInstance();
        normalizeCalendarToMinute(current);
        // Compares against the clock at save time, not against the lower bound fixed at opening. A
        // dialog left open past the chosen minute shows a toast and stays open, while the same
        // minute is still accepted because before() is strict.
        if (selectedCalendar.before(current)) {
            ToastUtils.show(getContext().getString(R.string.aiChat_model_247));
            return;
        }
        // The apply step does no clamping, so the upper bound is enforced here before reporting.
        clampSelectedCalendarWithinRange();
        // With no listener set, the dialog still closes without reporting anything.
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(selectedCalendar.getTimeInMillis());
        }
        LogUtil.d("待办时间选择弹窗：保存提醒时间，time=" + selectedCalendar.getTimeInMillis());
        dismiss();
    }

    /**
     * 功能：初始化可选时间范围边界。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void initBoundaryCalendars() {
        // Now plus one minute, then truncated. For example, opening at 14:59:30 gives a lower
        // bound of 15:00:00, so the current minute can never be chosen.
        minSelectableCalendar.add(Calendar.MINUTE, 1);
        normalizeCalendarToMinute(minSelectableCalendar);
        LogUtil.d("CalmevikAiTodoTimeDialogtest==>CalmevikAi：初始化最小可选时间，time=" + minSelectableCalendar.getTimeInMillis());

        // Each field is set on its own, giving the last minute of the maximum year.
        maxSelectableCalendar.set(Calendar.YEAR, MAX_SELECTABLE_YEAR);
        maxSelectableCalendar.set(Calendar.MONTH, MAX_SELECTABLE_MONTH);
        maxSelectableCalendar.set(Calendar.DAY_OF_MONTH, MAX_SELECTABLE_DAY);
        maxSelectableCalendar.set(Calendar.HOUR_OF_DAY, MAX_SELECTABLE_HOUR);
        maxSelectableCalendar.set(Calendar.MINUTE, MAX_SELECTABLE_MINUTE);
        normalizeCalendarToMinute(maxSelectableCalendar);
    }

    /**
     * 功能：归一化秒与毫秒，确保时间边界按“分钟”比较。
     * 传参：Calendar calendar。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void normalizeCalendarToMinute(Calendar calendar) {
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 功能：将当前选择时间限制在合法范围内。
     * 传参：无。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void clampSelectedCalendarWithinRange() {
        // Compares whole instants; a value equal to a bound counts as inside the range.
        if (selectedCalendar.before(minSelectableCalendar)) {
            selectedCalendar.setTimeInMillis(minSelectableCalendar.getTimeInMillis());
        }
        if (selectedCalendar.after(maxSelectableCalendar)) {
            selectedCalendar.setTimeInMillis(maxSelectableCalendar.getTimeInMillis());
        }
    }

    /**
     * 功能：获取指定年份的最小月份。
     * 传参：int year。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMinMonth(int year) {
        // Only the lower bound's year is restricted; every later year starts at January.
        if (year == minSelectableCalendar.get(Calendar.YEAR)) {
            return minSelectableCalendar.get(Calendar.MONTH);
        }
        return Calendar.JANUARY;
    }

    /**
     * 功能：获取指定年份的最大月份。
     * 传参：int year。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMaxMonth(int year) {
        if (year == maxSelectableCalendar.get(Calendar.YEAR)) {
            return maxSelectableCalendar.get(Calendar.MONTH);
        }
        return MAX_SELECTABLE_MONTH;
    }

    /**
     * 功能：获取指定年月的最小日。
     * 传参：int year、int month。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMinDay(int year, int month) {
        // Restricted only in the lower bound's own year and month; any other month starts at day
        // 1.
        if (year == minSelectableCalendar.get(Calendar.YEAR)
                && month == minSelectableCalendar.get(Calendar.MONTH)) {
            return minSelectableCalendar.get(Calendar.DAY_OF_MONTH);
        }
        return 1;
    }

    /**
     * 功能：获取指定日期的最小小时。
     * 传参：int year、int month、int day。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMinHour(int year, int month, int day) {
        if (year == minSelectableCalendar.get(Calendar.YEAR)
                && month == minSelectableCalendar.get(Calendar.MONTH)
                && day == minSelectableCalendar.get(Calendar.DAY_OF_MONTH)) {
            return minSelectableCalendar.get(Calendar.HOUR_OF_DAY);
        }
        return 0;
    }

    /**
     * 功能：获取指定日期的最大小时。
     * 传参：int year、int month、int day。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMaxHour(int year, int month, int day) {
        if (year == maxSelectableCalendar.get(Calendar.YEAR)
                && month == maxSelectableCalendar.get(Calendar.MONTH)
                && day == maxSelectableCalendar.get(Calendar.DAY_OF_MONTH)) {
            return maxSelectableCalendar.get(Calendar.HOUR_OF_DAY);
        }
        return MAX_SELECTABLE_HOUR;
    }

    /**
     * 功能：获取指定时间的最小分钟。
     * 传参：int year、int month、int day、int hour。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMinMinute(int year, int month, int day, int hour) {
        if (year == minSelectableCalendar.get(Calendar.YEAR)
                && month == minSelectableCalendar.get(Calendar.MONTH)
                && day == minSelectableCalendar.get(Calendar.DAY_OF_MONTH)
                && hour == minSelectableCalendar.get(Calendar.HOUR_OF_DAY)) {
            return minSelectableCalendar.get(Calendar.MINUTE);
        }
        return 0;
    }

    /**
     * 功能：获取指定时间的最大分钟。
     * 传参：int year、int month、int day、int hour。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMaxMinute(int year, int month, int day, int hour) {
        if (year == maxSelectableCalendar.get(Calendar.YEAR)
                && month == maxSelectableCalendar.get(Calendar.MONTH)
                && day == maxSelectableCalendar.get(Calendar.DAY_OF_MONTH)
                && hour == maxSelectableCalendar.get(Calendar.HOUR_OF_DAY)) {
            return maxSelectableCalendar.get(Calendar.MINUTE);
        }
        return MAX_SELECTABLE_MINUTE;
    }

    /**
     * 功能：获取指定年月的最大日。
     * 传参：int year、int month。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int getMaxDay(int year, int month) {
        // A separate calendar at day 1 is used, so getActualMaximum returns the real month length,
        // 28 to 31, leap years included.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.YEAR, year);
        tempCalendar.set(Calendar.MONTH, month);
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the upper bound's year and month, the day is also capped at the bound's day.
        if (year == maxSelectableCalendar.get(Calendar.YEAR)
                && month == maxSelectableCalendar.get(Calendar.MONTH)) {
            return Math.min(maxDay, maxSelectableCalendar.get(Calendar.DAY_OF_MONTH));
        }
        return maxDay;
    }

    /**
     * 功能：将值限制在最小值与最大值之间。
     * 传参：int value、int minValue、int maxValue。
     * 返回值：int。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private int clamp(int value, int minValue, int maxValue) {
        // Expects minValue <= maxValue; for example clamp(35, 1, 30) gives 30 and clamp(-2, 0, 59)
        // gives 0.
        return Math.max(minValue, Math.min(value, maxValue));
    }

    /**
     * 功能：按指定范围绑定滚轮显示值。
     * 传参：NumberPicker picker、int minValue、int maxValue、int selectedValue、String suffix、boolean monthDisplay。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private void bindPickerRangeValues(NumberPicker picker,
                                       int minValue,
                                       int maxValue,
                                       int selectedValue,
                                       String suffix,
                                       boolean monthDisplay) {
        // The range is inclusive. For example, months 3..11 give 9 labels, shown as 4..12 with the
        // suffix when monthDisplay is set.
        int valueCount = maxValue - minValue + 1;
        String[] values = new String[valueCount];
        for (int index = 0; index < valueCount; index++) {
            int value = minValue + index;
            if (monthDisplay) {
                value = value + 1;
            }
            values[index] = value + suffix;
        }
        // Labels are cleared first, so the old array is never paired with the new range while min
        // and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(values);
        // The selected value is clamped again, so it always lies within the new range.
        picker.setValue(clamp(selectedValue, minValue, maxValue));
    }

    /**
     * 功能：根据滚轮实例解析名称。
     * 传参：NumberPicker picker。
     * 返回值：String。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    private String resolvePickerName(NumberPicker picker) {
        // Used only for the log line, and matches by reference.
        if (picker == yearPicker) {
            return "year";
        }
        if (picker == monthPicker) {
            return "month";
        }
        if (picker == dayPicker) {
            return "day";
        }
        if (picker == hourPicker) {
            return "hour";
        }
        if (picker == minutePicker) {
            return "minute";
        }
        return "unknown";
    }

    /**
     * 功能：设置时间选择回调。
     * 传参：OnTimeSelectedListener listener。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoTimeDialog。
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        // Replaces any earlier listener; null is allowed and simply means nothing is reported on
        // save.
        onTimeSelectedListener = listener;
    }

    /**
     * 文件说明：时间选择结果回调。
     */
    public interface OnTimeSelectedListener {
        /**
         * 功能：时间选择完成。
         * 传参：long selectedTimeMillis。
         * 返回值：无。
         * 所在类名：OnTimeSelectedListener。
         */
        void onTimeSelected(long selectedTimeMillis);
    }
}
