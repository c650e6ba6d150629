/*
 * Dialog pinned to the bottom of the screen for setting a clock time on hour and minute wheels,
 * with an on/off switch, sharing SleepClockMusicVM with the host activity. hourV and minuteV hold
 * the time last delivered by sleepClockTimeLD, while afterHourV and afterMinuteV follow the
 * wheels. The check flag records whether the switch or a wheel was touched last. Saving works out
 * the final switch state and writes it and the time to the live data and to preferences. It then
 * publishes a switch/time pair through getCurrentSleepClock and closes. Cancel closes without
 * writing anything.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSetSleepClockBinding;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.widget.EasyPickerView;
import com.calmevik.magic_voice.base.BaseDialogFragment;

import java.util.ArrayList;

public class BottomSetSleepClockDialog extends BaseDialogFragment {
    private DialogSetSleepClockBinding binding;

    private SleepClockMusicVM vm;
    /**
     * Time last delivered by the live data; moveTo uses these values as wheel indexes.
     */
    private int minuteV;
    private int hourV;
    /**
     * Wheel selections; they equal the delivered time until a scroll changes them.
     */
    private int afterMinuteV;
    private int afterHourV;
    /**
     * True at start and after each switch tap, false after each finished scroll.
     */
    private boolean check = true;
    private ArrayList<String> mListNumbersTwo;
    private ArrayList<String> mListNumbersOne;

    public static void show(FragmentActivity activity) {
        BottomSetSleepClockDialog dialog = new BottomSetSleepClockDialog();
        dialog.showDialog(activity, dialog);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = new ViewModelProvider(requireActivity()).get(SleepClockMusicVM.class);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);
        dialog.getWindow().setDimAmount(0);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSetSleepClockBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        initBlurView(binding.blurView);
        // Both lists are built here, before any scroll callback can index into them.
        setDataOne();
        setDataTwo();
    }

    /**
     * List position i holds the two-digit text of i, which is why moveTo(hourV) lands on hour
     * hourV.
     */
    private void setDataOne() {
        mListNumbersOne = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mListNumbersOne.add("0" + i);
            } else {
                mListNumbersOne.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(mListNumbersOne);
    }

    private void setDataTwo() {
        mListNumbersTwo = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mListNumbersTwo.add("0" + i);
            } else {
                mListNumbersTwo.add(String.valueOf(i));
            }
        }
        binding.pickerView2.setDataList(mListNumbersTwo);
    }

    private void initObserver() {
        vm.sleepClockTimeLD.observe(this.getViewLifecycleOwner(), s -> {
            // A new "HH:mm" value resets both the saved and the wheel values, so any unsaved
            // scroll is dropped; empty falls back to 07:30.
            if (TextUtils.isEmpty(s)) {
                hourV = 7;
                minuteV = 30;
            } else {
                hourV = Integer.parseInt(s.substring(0, 2));
                minuteV = Integer.parseInt(s.substring(3));
            }
            afterHourV = hourV;
            afterMinuteV = minuteV;
            LogUtil.d("hourV = " + hourV);
            LogUtil.d("minuteV = " + minuteV);
            setHighDatas();
            setLowDatas();
        });
        // The switch view mirrors the stored switch state until the user taps it.
        vm.sleepClockSwitchStateLD.observe(this.getViewLifecycleOwner(), isOn -> binding.ivSwitch.setSelected(isOn));

    }

    private void setHighDatas() {
        // Each time emission adds another one-shot layout listener and replaces the scroll
        // listener.
        binding.pickerView1.getViewTreeObserver().addOnGlobalLayoutListener(onHighGlobalLayoutListener);
        binding.pickerView1.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                afterHourV = Integer.parseInt(mListNumbersOne.get(curIndex));
                check = false;
            }
        });
    }


    private void setLowDatas() {
        binding.pickerView2.getViewTreeObserver().addOnGlobalLayoutListener(onLowGlobalLayoutListener);
        binding.pickerView2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                afterMinuteV = Integer.parseInt(mListNumbersTwo.get(curIndex));
                check = false;
            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Reads hourV when the task runs, 400 ms after the first layout; the listener then
            // removes itself.
            binding.pickerView1.postDelayed(() -> binding.pickerView1.moveTo(hourV), 400);
            binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(onHighGlobalLayoutListener);
        }
    };


    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView2.postDelayed(() -> binding.pickerView2.moveTo(minuteV), 400);
            binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(onLowGlobalLayoutListener);
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        hideNavigation();
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_switch) {
                check = true;
                // Only the view state flips here; nothing is stored until tv_recover is tapped.
                binding.ivSwitch.setSelected(!binding.ivSwitch.isSelected());
            } else if (v.getId() == R.id.tv_recover) {
                boolean isSwitchOn = binding.ivSwitch.isSelected();
                // Example: with the switch off, moving the hour wheel from 07 to 08 leaves check
                // false and a changed time, so the clock ends up on. Tapping the switch after that
                // sets check back to true, and the switch view is then used as it is.
                boolean istHaveSave = !(minuteV == afterMinuteV && hourV == afterHourV);
                // A changed time switches the clock on unless the switch was toggled last
                boolean finalIsOpen = check ? isSwitchOn : (isSwitchOn || istHaveSave);
                vm.sleepClockSwitchStateLD.setValue(finalIsOpen);
                SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_clock_time_switch", finalIsOpen);
                String s = String.format("%02d:%02d", afterHourV, afterMinuteV);
                // Setting this fires the observer, which copies the saved time into hourV/minuteV
                // as well.
                vm.sleepClockTimeLD.setValue(s);
                SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_clock_time", s);
                // The pair carries isSwitchOn as read from the view, not finalIsOpen.
                vm.getCurrentSleepClock().setValue(Pair.create(isSwitchOn, s));
                dismissAllowingStateLoss();
            } else if (v.getId() == R.id.tv_cancel) {
                dismissAllowingStateLoss();
            }
        }
    }

    private void initVM() {

    }

    private void initView() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

}
