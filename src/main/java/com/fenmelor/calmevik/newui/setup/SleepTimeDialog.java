/*
 * Bottom sheet for picking an hour and a minute on two EasyPickerView wheels, with entries "00" to
 * "23" and "00" to "59". The caller must call setTime before show(), because onCreate (run on the
 * first show) reads the preset hour, minute and title. Each wheel scrolls to its preset through a
 * one-shot global layout listener that posts moveTo 400 ms later. The OK icon reads both wheel
 * indexes, formats them as "HH:mm", passes hour, minute and text to the listener and dismisses;
 * the dismiss icon closes without a callback.
 */
package com.fenmelor.calmevik.newui.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSleepTimeBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;

public class SleepTimeDialog extends BottomSheetDialog {

    private DialogSleepTimeBinding binding;

    /**
     * May be null. OK then just dismisses.
     */
    public OnSleepTimeChangeListener onSleepTimeChangeListener;

    /**
     * The presets are used directly as wheel indexes, which works because entry i in each list is
     * the value i.
     */
    private int mHour, mMinute;
    private String mTimeType;

    /**
     * Call this before the first show(). Values set afterwards do not reach the title or the
     * initial wheel positions, since onCreate has already used them.
     */
    public void setTime(int hour, int minute, String timeType) {
        this.mHour = hour;
        this.mMinute = minute;
        this.mTimeType = timeType;
    }

    public SleepTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then wrapped by the binding, which becomes the
        // sheet's content.
        binding = DialogSleepTimeBinding.bind(
                getLayoutInflater().inflate(R.layout.dialog_sleep_time, null));
        setContentView(binding.getRoot());
        initData();
        binding.ivDismiss.setOnClickListener(onClickEvent);
        binding.ivOk.setOnClickListener(onClickEvent);
        updateUi();
        binding.sleepTimeTv.setText(mTimeType);
    }

    private void initData() {

    }

    private void updateUi() {
        setHighDatas();
        setLowDatas();
    }

    private void setHighDatas() {
        ArrayList<String> strs = new ArrayList<>();
        // Index i holds hour i, so getCurIndex on this wheel gives the hour directly. The minute
        // wheel follows the same rule for 0 to 59.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                strs.add("0" + i);
            } else {
                strs.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(strs);
        // moveTo waits until the picker has been laid out, and then a further 400 ms.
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

    private void setLowDatas() {
        ArrayList<String> strs = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strs.add("0" + i);
            } else {
                strs.add(String.valueOf(i));
            }
        }
        binding.pickerView2.setDataList(strs);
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

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            // One listener handles both icons, and it dispatches on the view id.
            int id = v.getId();
            if (id == R.id.iv_dismiss) {
                dismiss();
            } else if (id == R.id.iv_ok) {
                if (onSleepTimeChangeListener != null) {
                    int hour = binding.pickerView1.getCurIndex();
                    int minute = binding.pickerView2.getCurIndex();
                    // Example: hour 7 and minute 5 give "07:05", and 22 and 30 give "22:30".
                    String time = "" + (hour > 9 ? hour + "" : "0" + hour) + ":" + (minute > 9 ? minute + "" : "0" + minute);
                    onSleepTimeChangeListener.onSleepTimeChange(hour, minute, time);
                }
                dismiss();
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView1.postDelayed(() -> binding.pickerView1.moveTo(mHour), 400);
            // The listener removes itself after the first layout pass. This way the preset is
            // applied once, and later layouts do not snap the wheel back over the user's choice.
            binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView2.postDelayed(() -> binding.pickerView2.moveTo(mMinute), 400);
            binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    public void setSleepTimeChangeListener(OnSleepTimeChangeListener sleepTimeChangeListener) {
        this.onSleepTimeChangeListener = sleepTimeChangeListener;
    }

    /**
     * Receives the chosen hour (0 to 23) and minute (0 to 59) plus the same time as zero-padded
     * "HH:mm" text.
     */
    public interface OnSleepTimeChangeListener {
        void onSleepTimeChange(int hour, int min, String sleepTime);
    }

}
