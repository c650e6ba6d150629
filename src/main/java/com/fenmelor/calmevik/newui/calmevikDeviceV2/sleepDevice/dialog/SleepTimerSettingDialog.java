/*
 * Shows a bottom dialog where the user either sets a timer with hour and minute wheels, or turns
 * on smart close and picks one of three modes. The chosen settings go to
 * OnTimerSettingConfirmListener when the user confirms. The constructor and updateState clamp
 * incoming values into the hour and minute fields and set the two switches. updateStateViews then
 * shows only the section whose switch is on. The two switches are kept mutually exclusive: turning
 * one on turns the other off, though both may be off. Wheel positions are read back into the
 * fields only on confirm, just before the listener runs and the dialog is dismissed.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 睡眠耳机-耳机定时弹窗。
 */
public class SleepTimerSettingDialog extends AppV2BaseBottomDialog {

    private static final String TAG = "SleepTimerSettingDialog";
    /**
     * Mode codes stored in smartCloseMode and passed to onConfirm. Each option view selects one
     * code and is highlighted while it matches.
     */
    public static final int SMART_CLOSE_STOP_MUSIC = 0;
    public static final int SMART_CLOSE_STOP_MUSIC_AND_ANC = 1;
    public static final int SMART_CLOSE_STOP_ANC = 2;

    private final View pickerLayout;
    private final View smartOptionsLayout;
    private final SleepDialogSwitchView timerSwitch;
    private final SleepDialogSwitchView smartSwitch;
    private final EasyPickerView hourPicker;
    private final EasyPickerView minutePicker;
    private final TextView optionStopMusic;
    private final TextView optionStopAll;
    private final TextView optionStopAnc;

    private OnTimerSettingConfirmListener confirmListener; // 点击确认后回传当前设置。
    /**
     * Last applied time. initPicker scrolls the wheels to these values, and confirm overwrites
     * them from the wheel indexes.
     */
    private int hourValue = 0;
    private int minuteValue = 30; // 默认弹窗展示30分钟。
    /**
     * Not validated. A value outside 0 to 2 leaves every option without the selected background.
     */
    private int smartCloseMode = SMART_CLOSE_STOP_MUSIC_AND_ANC;

    public interface OnTimerSettingConfirmListener {
        /**
         * The constructor, updateState and both click handlers keep at most one of timerEnable and
         * smartCloseEnable true. hour and minute are wheel indexes, which equal the shown numbers
         * because each list starts at 00 and steps by one.
         */
        void onConfirm(boolean timerEnable, boolean smartCloseEnable, int hour, int minute, int smartCloseMode);
    }

    // 创建耳机定时弹窗，并将传入的设置同步到滚轮和开关状态。
    public SleepTimerSettingDialog(Activity activity, boolean timerEnable, boolean smartCloseEnable, int hour, int minute, int smartCloseMode) {
        super(activity, R.layout.dialog_sleep_timer_setting2, R.id.v_sleep_dialog_scrim, "\u8033\u673a\u5b9a\u65f6\u5f39\u7a97");
        setPaddingBottom(getRootContentView());
        pickerLayout = getRootContentView().findViewById(R.id.ll_picker);
        smartOptionsLayout = getRootContentView().findViewById(R.id.ll_smart_options);
        timerSwitch = getRootContentView().findViewById(R.id.switch_timer);
        smartSwitch = getRootContentView().findViewById(R.id.switch_smart_close);
        hourPicker = getRootContentView().findViewById(R.id.picker_hour);
        minutePicker = getRootContentView().findViewById(R.id.picker_minute);
        optionStopMusic = getRootContentView().findViewById(R.id.tv_option_stop_music);
        optionStopAll = getRootContentView().findViewById(R.id.tv_option_stop_all);
        optionStopAnc = getRootContentView().findViewById(R.id.tv_option_stop_anc);

        // Example: hour 30 becomes 23 and minute -5 becomes 0. This must happen before initPicker,
        // which reads these fields.
        this.hourValue = Math.max(0, Math.min(23, hour));
        this.minuteValue = Math.max(0, Math.min(59, minute));
        this.smartCloseMode = smartCloseMode;
        initPicker();
        bindClick();
        timerSwitch.setChecked(timerEnable);
        // The timer wins when both flags arrive true: timerEnable=true with smartCloseEnable=true
        // leaves only the timer switch on.
        smartSwitch.setChecked(!timerEnable && smartCloseEnable);
        // Runs after both switches are set, so the visible section matches the initial state.
        updateStateViews();

        // 拦截面板区域点击，点击面板空白处不关闭弹窗。
        if(getRootContentView().findViewById(R.id.ll_panel) != null){
            // Looked up behind a null check, so a layout without this id skips the interception.
            getRootContentView().findViewById(R.id.ll_panel).setOnClickListener(v ->
                    LogUtil.d("SleepTimerSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u70b9\u51fb\u8033\u673a\u5b9a\u65f6\u5f39\u7a97\u7a7a\u767d\u533a\u57df\uff0c\u4e0d\u5173\u95ed\u5f39\u7a97")
            );
        }
    }

    public void setOnTimerSettingConfirmListener(OnTimerSettingConfirmListener listener) {
        this.confirmListener = listener;
    }

    // 绑定耳机定时弹窗中的开关、滚轮和入睡智能模式选择逻辑。
    private void bindClick() {
        // 点击定时开关，切换耳机定时启用状态并刷新选择器状态。
        timerSwitch.setOnClickListener(v -> {
            // The switch is toggled by hand here, so isChecked below already reflects this click.
            timerSwitch.toggle();
            if (timerSwitch.isChecked()) {
                // 两个开关互斥：开启耳机定时时关闭入睡智能关闭。
                initPicker();
                smartSwitch.setChecked(false);
            }
            LogUtil.d("SleepTimerSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u8033\u673a\u5b9a\u65f6\u5f00\u5173=" + timerSwitch.isChecked());
            updateStateViews();
        });

        // 点击入睡智能关闭开关，切换智能关闭启用状态并刷新模式选项。
        smartSwitch.setOnClickListener(v -> {
            // Turning smart close off only hides its options; the timer stays as it was, so both
            // can end up off.
            smartSwitch.toggle();
            if (smartSwitch.isChecked()) {
                // 两个开关互斥：开启入睡智能关闭时关闭耳机定时。
                timerSwitch.setChecked(false);
            }
            LogUtil.d("SleepTimerSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u5165\u7761\u667a\u80fd\u5173\u95ed\u5f00\u5173=" + smartSwitch.isChecked());
            updateStateViews();
        });

        // 选择“停用音乐”模式。
        optionStopMusic.setOnClickListener(v -> selectSmartMode(SMART_CLOSE_STOP_MUSIC));

        // 选择“停用音乐和ANC”模式。
        optionStopAll.setOnClickListener(v -> selectSmartMode(SMART_CLOSE_STOP_MUSIC_AND_ANC));

        // 选择“停用ANC”模式。
        optionStopAnc.setOnClickListener(v -> selectSmartMode(SMART_CLOSE_STOP_ANC));

        // 点击确认设置，回传当前耳机定时、入睡智能关闭、时间和模式配置。
        getRootContentView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Indexes map straight to values because setPickerData fills each list from 0 upward.
            hourValue = hourPicker.getCurIndex();
            minuteValue = minutePicker.getCurIndex();
            LogUtil.d("SleepTimerSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u786e\u8ba4\u8033\u673a\u5b9a\u65f6 timer="
                    + timerSwitch.isChecked() + ", smartClose=" + smartSwitch.isChecked()
                    + ", time=" + hourValue + ":" + minuteValue + ", smartMode=" + smartCloseMode);
            // With no listener set, confirm only dismisses the dialog.
            if (confirmListener != null) {
                confirmListener.onConfirm(timerSwitch.isChecked(), smartSwitch.isChecked(), hourValue, minuteValue, smartCloseMode);
            }
            dismiss();
        });
    }

    // 根据当前选中小时和分钟初始化时间选择器数据。
    private void initPicker() {
        // lastIndex 3 gives the hour wheel four entries, 00 to 03; the minute wheel gets 00 to 59.
        setPickerData(hourPicker, 3, hourValue);
        setPickerData(minutePicker, 59, minuteValue);
    }

    public void updateState(boolean timerEnable, boolean smartCloseEnable, int hour, int minute, int smartCloseMode) {
        this.hourValue = Math.max(0, Math.min(23, hour));
        this.minuteValue = Math.max(0, Math.min(59, minute));
        this.smartCloseMode = smartCloseMode;
        timerSwitch.setChecked(timerEnable);
        smartSwitch.setChecked(!timerEnable && smartCloseEnable);
        // Scrolls the existing lists without rebuilding them, unlike initPicker.
        hourPicker.moveTo(hourValue);
        minutePicker.moveTo(minuteValue);
        updateStateViews();
    }

    // 设置滚轮选择器数据，并在布局完成后定位到当前选中的值。
    private void setPickerData(EasyPickerView pickerView, int lastIndex, int defaultValue) {
        // Locale.US keeps the digits ASCII, and %02d pads them, for example 5 becomes "05".
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= lastIndex; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        pickerView.setDataList(list);
        // The scroll waits for the next global layout pass plus 300 ms. The listener then removes
        // itself, so each call scrolls only once.
        pickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pickerView.postDelayed(() -> pickerView.moveTo(defaultValue), 300);
                pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // 更新滚轮区域和模式选项的显隐。
    private void updateStateViews() {
        pickerLayout.setVisibility(timerSwitch.isChecked() ? View.VISIBLE : View.GONE);
        smartOptionsLayout.setVisibility(smartSwitch.isChecked() ? View.VISIBLE : View.GONE);
        updateSmartModeViews();
    }

    // 切换入睡智能关闭模式并同步选项选中样式。
    private void selectSmartMode(int mode) {
        smartCloseMode = mode;
        updateSmartModeViews();
    }

    // 刷新智能关闭模式选项的选中背景状态。
    private void updateSmartModeViews() {
        // Passing 0 to setBackgroundResource clears the background, so at most one option shows
        // the selected drawable.
        optionStopMusic.setBackgroundResource(smartCloseMode == SMART_CLOSE_STOP_MUSIC ? R.drawable.bg_sleep_dialog_option_selected : 0);
        optionStopAll.setBackgroundResource(smartCloseMode == SMART_CLOSE_STOP_MUSIC_AND_ANC ? R.drawable.bg_sleep_dialog_option_selected : 0);
        optionStopAnc.setBackgroundResource(smartCloseMode == SMART_CLOSE_STOP_ANC ? R.drawable.bg_sleep_dialog_option_selected : 0);
    }

}
