/*
 * Shows a bottom sheet where the user picks an hour, a minute and the weekdays an alarm repeats
 * on, then writes those choices into the AlarmDataBean it was given. setAlarmBody must come before
 * the dialog is first shown, because onCreate builds the views and calls updateUi once. updateUi
 * copies the bean's days and time into seven day chips and two wheel pickers. The chips' selected
 * state and the pickers' current index hold the edits. OK runs getAlarmBody to copy them back into
 * the same bean and hands it to OnAlarmBodyChangeListener, while the close button dismisses
 * without touching the bean.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAlarmTimeBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟创建、修改弹窗
 */
public class AlarmDialog extends BottomSheetDialog {
    private DialogAlarmTimeBinding binding;
    /**
     * Read only when OK is tapped; if it is null the edits are still written into the bean, but no
     * one is told.
     */
    public OnAlarmBodyChangeListener onAlarmBodyChangeListener;
    // 闹钟Body
    private AlarmDataBean mAlarmBody;

    /**
     * Stores the reference, not a copy, so OK changes the caller's object in place. Calling this
     * after the dialog is created does not refresh the chips or pickers.
     */
    public void setAlarmBody(AlarmDataBean alarmBody) {
        this.mAlarmBody = alarmBody;
    }

    public AlarmDialog(Context context, int theme) {
        super(context, theme);
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            // tvDay1 to tvDay7 stand for Monday to Sunday, matching the order in updateUi and
            // getAlarmBody. Each tap flips the chip's selected state, which is the only record of
            // the choice until OK.
            switch (v.getId()) {
                case R.id.iv_dismiss:
                    dismiss();
                    break;
                case R.id.iv_ok:
                    // getAlarmBody runs only inside this check, so the bean is updated only when a
                    // listener is set.
                    if (null != onAlarmBodyChangeListener) {
                        onAlarmBodyChangeListener.onAlarmBodyChange(getAlarmBody());
                    }
                    dismiss();
                    break;
                case R.id.tv_day1:
                    binding.tvDay1.setSelected(!binding.tvDay1.isSelected());
                    break;
                case R.id.tv_day2:
                    binding.tvDay2.setSelected(!binding.tvDay2.isSelected());
                    break;
                case R.id.tv_day3:
                    binding.tvDay3.setSelected(!binding.tvDay3.isSelected());
                    break;
                case R.id.tv_day4:
                    binding.tvDay4.setSelected(!binding.tvDay4.isSelected());
                    break;
                case R.id.tv_day5:
                    binding.tvDay5.setSelected(!binding.tvDay5.isSelected());
                    break;
                case R.id.tv_day6:
                    binding.tvDay6.setSelected(!binding.tvDay6.isSelected());
                    break;
                case R.id.tv_day7:
                    binding.tvDay7.setSelected(!binding.tvDay7.isSelected());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAlarmTimeBinding.bind(getLayoutInflater().inflate(R.layout.dialog_alarm_time, null));
        setContentView(binding.getRoot());
        initData();
        binding.ivDismiss.setOnClickListener(onClickEvent);
        binding.ivOk.setOnClickListener(onClickEvent);
        binding.tvDay1.setOnClickListener(onClickEvent);
        binding.tvDay2.setOnClickListener(onClickEvent);
        binding.tvDay3.setOnClickListener(onClickEvent);
        binding.tvDay4.setOnClickListener(onClickEvent);
        binding.tvDay5.setOnClickListener(onClickEvent);
        binding.tvDay6.setOnClickListener(onClickEvent);
        binding.tvDay7.setOnClickListener(onClickEvent);

        updateUi();
    }

    private void updateUi() {
        // Without a bean the chips keep their layout state and the pickers are given no data lists
        // at all.
        if (null == mAlarmBody) {
            return;
        }
        binding.tvDay1.setSelected(mAlarmBody.getRepeatMonday() == 1);
        binding.tvDay2.setSelected(mAlarmBody.getRepeatTuesday() == 1);
        binding.tvDay3.setSelected(mAlarmBody.getRepeatWednesday() == 1);
        binding.tvDay4.setSelected(mAlarmBody.getRepeatThursday() == 1);
        binding.tvDay5.setSelected(mAlarmBody.getRepeatFriday() == 1);
        binding.tvDay6.setSelected(mAlarmBody.getRepeatSaturday() == 1);
        binding.tvDay7.setSelected(mAlarmBody.getRepeatSunday() == 1);
        // With "07:05:00" the split gives ["07","05","00"], so hourV is 7 and minuteV is 5. A time
        // with no colon throws ArrayIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        hourV = Integer.parseInt(mAlarmBody.getTime().split(":")[0]);
        minuteV = Integer.parseInt(mAlarmBody.getTime().split(":")[1]);
        // Must come after hourV and minuteV are set, because the layout callbacks registered here
        // read those fields when they fire.
        setHighDatas();
        setLowDatas();
    }

    private AlarmDataBean getAlarmBody() {
        mAlarmBody.setRepeatMonday(binding.tvDay1.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatTuesday(binding.tvDay2.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatWednesday(binding.tvDay3.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatThursday(binding.tvDay4.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatFriday(binding.tvDay5.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatSaturday(binding.tvDay6.isSelected() ? 1 : 0);
        mAlarmBody.setRepeatSunday(binding.tvDay7.isSelected() ? 1 : 0);
        // The picker lists run 00..23 and 00..59 in order, so the current index equals the hour or
        // minute value itself.
        hourV = binding.pickerView1.getCurIndex();
        minuteV = binding.pickerView2.getCurIndex();
        // Pads to two digits: index 7 becomes "07", index 15 stays "15"; seconds are always
        // written as 00.
        String hour = hourV > 9 ? hourV + "" : "0" + hourV;
        String minute = minuteV > 9 ? minuteV + "" : "0" + minuteV;
        mAlarmBody.setTime(hour + ":" + minute + ":00");
        return mAlarmBody;
    }

    private void initData() {
    }

    /**
     * Hour and minute last read from the bean or the pickers; the layout listeners scroll the
     * pickers to these values.
     */
    private int hourV = 0;
    private int minuteV = 0;

    /**
     * Both callbacks do nothing; the pickers' values are read only through getCurIndex when OK is
     * tapped.
     */
    private EasyPickerView.OnScrollChangedListener onScrollChangedListener = new EasyPickerView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int curIndex) {
        }

        @Override
        public void onScrollFinished(int curIndex) {
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits for the first layout pass and then 400 ms more before scrolling to
                    // hourV. The listener removes itself, so the scroll is requested once rather
                    // than on every later layout.
                    binding.pickerView1.postDelayed(() -> binding.pickerView1.moveTo(hourV), 400L);
                    binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(onHighGlobalLayoutListener);
                }
            };

    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Same as the hour picker: a single delayed scroll to minuteV after the first
                    // layout pass.
                    binding.pickerView2.postDelayed(() -> binding.pickerView2.moveTo(minuteV), 400L);
                    binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(onLowGlobalLayoutListener);
                }
            };

    /**
     * Builds the 24 hour labels "00".."23", giving numbers below 10 a leading zero, and queues the
     * scroll to hourV.
     */
    private void setHighDatas() {

        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                datas.add("0" + i);
            } else {
                datas.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(datas);
        binding.pickerView1.getViewTreeObserver().addOnGlobalLayoutListener(onHighGlobalLayoutListener);
        binding.pickerView1.setOnScrollChangedListener(onScrollChangedListener);
    }

    /**
     * Same as setHighDatas for the 60 minute labels "00".."59", queueing the scroll to minuteV.
     */
    private void setLowDatas() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                datas.add("0" + i);
            } else {
                datas.add(String.valueOf(i));
            }
        }
        binding.pickerView2.setDataList(datas);
        binding.pickerView2.getViewTreeObserver().addOnGlobalLayoutListener(onLowGlobalLayoutListener);
        binding.pickerView2.setOnScrollChangedListener(onScrollChangedListener);
    }

    /**
     * 闹钟发生改变
     */
    public interface OnAlarmBodyChangeListener {
        /**
         * Receives the same bean instance given to setAlarmBody, already holding the new days and
         * time.
         */
        void onAlarmBodyChange(AlarmDataBean alarmBean);
    }

    public void setOnAlarmBodyChangeListener(OnAlarmBodyChangeListener onAlarmBodyChangeListener) {
        this.onAlarmBodyChangeListener = onAlarmBodyChangeListener;
    }
}
