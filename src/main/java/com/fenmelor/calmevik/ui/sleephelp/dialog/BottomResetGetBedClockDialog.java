/*
 * Dialog pinned to the bottom of the screen that lets the user pick an hour and minute on two
 * wheels and shows how long the sleep lasts from the start time saved under "sleep_start_time".
 * Confirming sends a start/end record through the SleepClockMusicVM that the host activity shares.
 * The start time is read when the view is created and cleared on every dismissal, so each opening
 * needs a freshly stored start or the dialog closes itself. Each value on sleepClockTimeLD resets
 * the picked time, recomputes the gap and reloads both wheels. Each finished scroll updates one
 * field and recomputes the gap.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogResetGetbedTimeBinding;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepRecordRequest;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.EasyPickerView;
import com.calmevik.magic_voice.base.BaseDialogFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BottomResetGetBedClockDialog extends BaseDialogFragment {
    private DialogResetGetbedTimeBinding binding;

    private SleepClockMusicVM vm;
    /**
     * Start of the sleep in "yyyy-MM-dd HH:mm:ss" form, read from preferences; setGapCount and
     * postReport both parse it.
     */
    private String mStartTime;
    /**
     * Picked hour 0–23 and minute 0–59; they double as wheel indexes because list position i holds
     * the value i.
     */
    private int hourV;
    private int minuteV;
    /**
     * Sleep length from setGapCount, split into whole hours and remaining minutes.
     */
    private int mSleepH;
    private int mSleepM;
    /**
     * Set by setGapCount when the picked time of day is earlier than the start's, so postReport
     * moves the end one day forward; it holds the result of the latest setGapCount call.
     */
    private boolean isSecondDay;

    public static void show(FragmentActivity activity) {
        BottomResetGetBedClockDialog dialog = new BottomResetGetBedClockDialog();
        dialog.showDialog(activity, dialog);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the host activity's provider, so this dialog uses the same view model
        // instance as anything else that asks that activity for it.
        vm = new ViewModelProvider(requireActivity()).get(SleepClockMusicVM.class);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);
        dialog.getWindow().setDimAmount(0);
        dialog.setCancelable(true);
        // Returning true consumes both the down and up events of the back key, so back does not
        // close the dialog even though it is cancelable; an outside tap still can.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogResetGetbedTimeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the observer is attached, so mStartTime is already read when
        // setGapCount first parses it.
        initVM();
        initView();
        initObserver();

    }

    private void initView() {
        mStartTime = (String) SharePreferenceUtils.get(requireContext(), "sleep_start_time", "");
        // Without a start time there is nothing to measure from, so the dialog closes itself.
        if (TextUtils.isEmpty(mStartTime)) {
            this.dismissAllowingStateLoss();
        }
    }

    private void initObserver() {
        // Expects "HH:mm": the first two characters are the hour and the text after the colon is
        // the minute; an empty or null value falls back to 07:30. Each emission rebuilds both
        // wheels and registers new one-shot layout listeners.
        vm.sleepClockTimeLD.observe(this.getViewLifecycleOwner(), s -> {
            if (TextUtils.isEmpty(s)) {
                hourV = 7;
                minuteV = 30;
            } else {
                hourV = Integer.parseInt(s.substring(0, 2));
                minuteV = Integer.parseInt(s.substring(3));
            }
            setGapCount();

            LogUtil.d("hourV = " + hourV);
            LogUtil.d("minuteV = " + minuteV);
            setHighDatas();
            setLowDatas();
        });

    }


    /**
     * Builds the end from the start's date (plus one day when isSecondDay) with the picked hour
     * and minute, keeping the start's seconds; start 23:10:45 with pick 07:30 gives 07:30:45 on
     * the next day. It shows a toast and returns false when DateUtil.secondDifference from the
     * current time to the end is positive. It also returns false, without reporting, when the end
     * equals the start. Otherwise it hands the request to the view model and returns true. Parse
     * failures are rethrown unchecked.
     */
    private boolean postReport() {
        try {
            Date date = DateUtil.getStringToDate(mStartTime, "yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (isSecondDay) {
                calendar.add(Calendar.DATE, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, hourV);
            calendar.set(Calendar.MINUTE, minuteV);
            String endTime = DateUtil.getDateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            long endTimeL = (DateUtil.secondDifference(DateUtil.getTime(), endTime));
            if (endTimeL > 0) {
                ToastUtils.show(MyApplication.getInstance(), getString(R.string.cd_sleep_102));
                return false;
            }
            SleepRecordRequest request = new SleepRecordRequest();
            request.setStartTime(mStartTime);
            request.setEndTime(endTime);
            LogUtil.d(getString(R.string.cd_sleep_103) + request);
            // The seconds come from the start, so a pick equal to the start's hour and minute on
            // the same day produces a string identical to mStartTime.
            if (mStartTime.equals(endTime)) return false;
            vm.reportPlayMusicTime(request);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    /**
     * Fills the hour wheel with "00" to "23". After layout, the wheel scrolls to hourV; a finished
     * scroll stores the chosen hour and refreshes the duration text.
     */
    private void setHighDatas() {
        ArrayList<String> listNumbers = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                listNumbers.add("0" + i);
            } else {
                listNumbers.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(listNumbers);
        binding.pickerView1.getViewTreeObserver().addOnGlobalLayoutListener(onHighGlobalLayoutListener);
        binding.pickerView1.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                hourV = Integer.parseInt(listNumbers.get(curIndex));
                setGapCount();
            }
        });
    }


    /**
     * Same as setHighDatas for minutes "00" to "59", driving minuteV.
     */
    private void setLowDatas() {
        ArrayList<String> listNumbers = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                listNumbers.add("0" + i);
            } else {
                listNumbers.add(String.valueOf(i));
            }
        }
        binding.pickerView2.setDataList(listNumbers);
        binding.pickerView2.getViewTreeObserver().addOnGlobalLayoutListener(onLowGlobalLayoutListener);
        binding.pickerView2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                minuteV = Integer.parseInt(listNumbers.get(curIndex));
                setGapCount();
            }
        });
    }

    /**
     * Works on minutes of the day only: picked minutes minus start minutes, plus 1440 when
     * negative. For example, start 23:10 (1390) and pick 07:30 (450) give -940, then 500, shown as
     * 8 hours 20 minutes with isSecondDay true. A pick equal to the start gives 0 on the same day.
     */
    private void setGapCount() {
        try {
            Date date = DateUtil.getStringToDate(mStartTime, "yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int h1 = calendar.get(Calendar.HOUR_OF_DAY);
            int m1 = calendar.get(Calendar.MINUTE);
            int gap1 = h1 * 60 + m1;
            int gap2 = hourV * 60 + minuteV;
            int lastGap = (gap2 - gap1);
            if (lastGap < 0) {
                lastGap = 1440 + lastGap;
                isSecondDay = true;
            } else {
                isSecondDay = false;
            }
            mSleepH = lastGap / 60;
            mSleepM = lastGap % 60;
            // With no whole hours only the minute part is shown, for example 45 rather than 0
            // hours 45.
            String time = mSleepH == 0 ?
                    (mSleepM + getString(R.string.cd_sleep_25)) :
                    (mSleepH + getString(R.string.cd_sleep_24) + mSleepM + getString(R.string.cd_sleep_25));
            binding.tv2.setText(getString(R.string.cd_sleep_55) + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once: it removes itself after the first layout and moves the wheel 400 ms later,
     * reading hourV when that delayed task runs.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView1.postDelayed(() -> binding.pickerView1.moveTo(hourV), 400);
            binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(onHighGlobalLayoutListener);
        }
    };


    /**
     * Minute counterpart of onHighGlobalLayoutListener, moving to minuteV.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView2.postDelayed(() -> binding.pickerView2.moveTo(minuteV), 400);
            binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(onLowGlobalLayoutListener);
        }
    };

    /**
     * The live data is set before postReport, so its observer recomputes the gap and isSecondDay
     * from this exact pick. If the report is refused, the live data keeps the new time, but the
     * preference is not written and the dialog stays open.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_ensure) {
                String s = String.format("%02d:%02d", hourV, minuteV);
                vm.sleepClockTimeLD.setValue(s);
                if (!postReport()) return;
                SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_clock_time", s);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the start here means one stored start serves one opening at most.
        SharePreferenceUtils.put(requireContext(), "sleep_start_time", "");
        hideNavigation();
    }

    private void initVM() {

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
