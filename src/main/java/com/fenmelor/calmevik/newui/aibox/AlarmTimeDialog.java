/*
 * Shows a bottom sheet for editing one alarm body: seven day toggles for its weekly repeat flags
 * and two pickers for hour and minute. The caller passes a body in with setAlarmBody before the
 * dialog is created; onCreate then copies its flags and time into the views. Pressing OK writes
 * the view state back into the same body object and hands it to the registered listener, while the
 * dismiss button closes the sheet and leaves the body unchanged. hourV and minuteV carry the time
 * between the body, the pickers and the formatted string.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAlarmTimeSelectBinding;
import com.fenmelor.calmevik.network.request.InsertUserDeviceSleepAlarmBody;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.List;

public class AlarmTimeDialog extends BottomSheetDialog {
    private DialogAlarmTimeSelectBinding binding;
    /**
     * Shared with the caller rather than copied: getAlarmBody writes into this very object, so the
     * caller's instance changes when OK is pressed. It must be set before OK, because getAlarmBody
     * uses it without a null check.
     */
    private InsertUserDeviceSleepAlarmBody mAlarmBody;
    private OnAlarmBodyChangeListener onAlarmBodyChangeListener;

    public void setAlarmBody(InsertUserDeviceSleepAlarmBody mAlarmBody) {
        this.mAlarmBody = mAlarmBody;
    }

    /**
     * Package-private, so only classes in this package can implement it; it is called once per OK
     * press, with the body already updated.
     */
    interface OnAlarmBodyChangeListener {
        void onAlarmBodyChange(InsertUserDeviceSleepAlarmBody alarmBody);
    }

    public AlarmTimeDialog(@NonNull Context context, int theme) {
        super(context, theme);

    }

    /**
     * A single handler serves all nine clickable views and branches on the view id; the day
     * toggles only flip their selected state, which is the only record of the repeat flags until
     * OK is pressed.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.iv_dismiss:
                    dismiss();
                    break;
                // The listener is optional; without one the dialog still closes, but the edits are
                // already written into mAlarmBody by getAlarmBody only when a listener is present,
                // since getAlarmBody is called inside the check.
                case R.id.iv_ok:
                    if (onAlarmBodyChangeListener != null) {
                        onAlarmBodyChangeListener.onAlarmBodyChange(getAlarmBody());
                    }
                    dismiss();
                    break;
                case R.id.tv_day1:
                    // Each press flips the selected state, so tapping the same day twice returns
                    // it to its starting value.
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
        // The layout is inflated with no parent and bound before setContentView, so binding exists
        // before any listener or updateUi touches it.
        binding= DialogAlarmTimeSelectBinding.bind(getLayoutInflater().inflate(R.layout.dialog_alarm_time_select,null));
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
        // Runs after the click listeners are attached so the views exist; setting selected state
        // directly does not trigger the click handler.
        updateUi();
    }

    private void updateUi() {
        // Without a body, the day toggles keep their layout defaults and the pickers are never
        // given data, since setHighDatas and setLowDatas are only called below.
        if(mAlarmBody==null){
            return;
        }
        binding.tvDay1.setSelected(mAlarmBody.getRepeatMonday()==1);
        binding.tvDay2.setSelected(mAlarmBody.getRepeatTuesday()==1);
        binding.tvDay3.setSelected(mAlarmBody.getRepeatWednesday()==1);
        binding.tvDay4.setSelected(mAlarmBody.getRepeatThursday()==1);
        binding.tvDay5.setSelected(mAlarmBody.getRepeatFriday()==1);
        binding.tvDay6.setSelected(mAlarmBody.getRepeatSaturday()==1);
        binding.tvDay7.setSelected(mAlarmBody.getRepeatSunday()==1);
        // Expects the time as "HH:mm" with optional seconds, for example "07:30:00" gives hourV 7
        // and minuteV 30; a time without ':' or with non-numeric parts throws here.
        hourV = Integer.parseInt(mAlarmBody.getTime().split(":")[0]);
        minuteV = Integer.parseInt(mAlarmBody.getTime().split(":")[1]);
        setHighDatas();
        setLowDatas();

    }

    /**
     * Maps each selected day to 1 and each unselected day to 0, matching the ==1 test that
     * updateUi uses when reading the flags back.
     */
    private InsertUserDeviceSleepAlarmBody getAlarmBody() {

        mAlarmBody.setRepeatMonday(binding.tvDay1.isSelected()?1:0);
        mAlarmBody.setRepeatTuesday(binding.tvDay2.isSelected()?1:0);
        mAlarmBody.setRepeatWednesday(binding.tvDay3.isSelected()?1:0);
        mAlarmBody.setRepeatThursday(binding.tvDay4.isSelected()?1:0);
        mAlarmBody.setRepeatFriday(binding.tvDay5.isSelected()?1:0);
        mAlarmBody.setRepeatSaturday(binding.tvDay6.isSelected()?1:0);
        mAlarmBody.setRepeatSunday(binding.tvDay7.isSelected()?1:0);

        // The picker index equals the value because both lists run from 0 upward in order, so
        // index 7 in the hour picker means hour 7.
        hourV = binding.pickerView1.getCurIndex();
        minuteV = binding.pickerView2.getCurIndex();

        // Pads single digits with a leading zero and always writes ":00" seconds, for example hour
        // 7 and minute 5 become "07:05:00".
        String ss = hourV > 9 ? hourV + "" : "0" + hourV;
        String dd = minuteV > 9 ? minuteV + "" : "0" + minuteV;
        mAlarmBody.setTime(ss+":"+dd+":00");


        return mAlarmBody;
    }


    private int hourV = 0;

    private void setHighDatas() {
        List<String> high = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                high.add("0" + i);
            } else {
                high.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(high);

        binding.pickerView1.getViewTreeObserver().addOnGlobalLayoutListener(onHighGlobalLayoutListener);

        binding.pickerView1.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {

            }
        });
    }

    /**
     * Waits for the first layout pass, then moves the picker to hourV after a 400 ms delay; it
     * removes itself at once so later layouts do not move the picker back over the user's choice.
     * The minute picker listener below does the same with minuteV.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView1.postDelayed(() -> binding.pickerView1.moveTo(hourV), 400);
            binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(onHighGlobalLayoutListener);
        }
    };

    private int minuteV = 0;

    private void setLowDatas() {
        List<String> lows = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                lows.add("0" + i);
            } else {
                lows.add(String.valueOf(i));
            }
        }

        binding.pickerView2.setDataList(lows);
        binding.pickerView2.getViewTreeObserver().addOnGlobalLayoutListener(onLowGlobalLayoutListener);
        binding.pickerView2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {

            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            binding.pickerView2.postDelayed(() -> binding.pickerView2.moveTo(minuteV), 400);

            binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(onLowGlobalLayoutListener);
        }

    };

    public void setOnAlarmBodyChangeListener(OnAlarmBodyChangeListener onAlarmBodyChangeListener) {
        this.onAlarmBodyChangeListener = onAlarmBodyChangeListener;
    }

    private void initData() {


    }


}
