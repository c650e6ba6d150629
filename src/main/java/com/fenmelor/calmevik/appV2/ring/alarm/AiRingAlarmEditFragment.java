/*
 * Edits one ring alarm. It reads the alarm's fields from fragment arguments into hour and minute
 * pickers, a name field and seven day toggles. On confirm it builds an AlarmModel and sends it to
 * the ring through ServiceSdkCommandV2. initView must run before initData, because the argument
 * binding writes into views that initView creates. A non-cancelable loading dialog covers the
 * device call and is closed either by the result callback or by a ten-second timeout. On success
 * the host activity gets RESULT_OK and finishes, which tells the list screen to reload.
 */
package com.fenmelor.calmevik.appV2.ring.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiRingAlarmEditBinding;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.AlarmModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class AiRingAlarmEditFragment extends BaseFragment {

    /**
     * These operation codes travel inside AlarmModel; code 2 (delete) is sent only by the list
     * screen.
     */
    private static final int OP_TYPE_ADD = 1;
    private static final int OP_TYPE_UPDATE = 3;
    private static final int DEFAULT_DURATION = 5;
    private static final long LOADING_TIMEOUT_MS = 10_000L;

    private FragmentAiRingAlarmEditBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView[] dayViews;
    /**
     * One flag per weekday, in the order of the tvDay views and of the repeat string; the list
     * screen treats index 0 as Monday.
     */
    private final boolean[] repeatEnabled = new boolean[7];
    /**
     * Stays 0 when no id argument is given, and saveAlarm then refuses to send.
     */
    private int alarmId;
    private int duration = DEFAULT_DURATION;
    /**
     * On/off flag as an int, 1 meaning on; it is kept as received so that an update leaves it
     * unchanged.
     */
    private int isOpen = 1;
    private boolean isNewAlarm;
    private LoadingDialog mLoadingDialog;

    /**
     * Closes the dialog if the device never answers; a real result cancels this through
     * hideLoadingDialog.
     */
    private final Runnable loadingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_alarm_edit;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiRingAlarmEditBinding.bind(view);
        binding.ivBack.setOnClickListener(v -> navigateBack());
        initPickers();
        initDayViews();
        binding.tvConfirm.setOnClickListener(v -> saveAlarm());
    }

    @Override
    protected void initData(Context context) {
        bindArgumentData();
        renderDayViews();
    }

    private void bindArgumentData() {
        Bundle args = getArguments();
        // Without an id the screen only preloads the current time; alarmId stays 0, so confirming
        // shows the failure toast.
        if (args == null || !args.containsKey("extra_ring_alarm_id")) {
            Calendar calendar = Calendar.getInstance();
            binding.pickerHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            binding.pickerMinute.setValue(calendar.get(Calendar.MINUTE));
            return;
        }
        alarmId = args.getInt("extra_ring_alarm_id", 0);
        isNewAlarm = args.getBoolean("extra_ring_alarm_is_new", false);
        // A new alarm starts with the current time, the default name and no repeat days; saveAlarm
        // replaces duration and isOpen with the add defaults anyway.
        if (isNewAlarm) {
            Calendar calendar = Calendar.getInstance();
            binding.pickerHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            binding.pickerMinute.setValue(calendar.get(Calendar.MINUTE));
            binding.etAlarmName.setText(getString(R.string.ai_ring_alarm_title));
            return;
        }
        duration = args.getInt("extra_ring_alarm_duration", DEFAULT_DURATION);
        isOpen = args.getInt("extra_ring_alarm_open", 1);
        // Time is minutes since midnight, so 450 gives hour 7 and minute 30; the default of 600
        // means 10:00.
        long time = args.getLong("extra_ring_alarm_time", 10 * 60);
        binding.pickerHour.setValue((int) (time / 60));
        binding.pickerMinute.setValue((int) (time % 60));
        String alarmName = args.getString("extra_ring_alarm_name");
        binding.etAlarmName.setText(alarmName);
        String repeats = args.getString("extra_ring_alarm_repeats");
        // The repeat days arrive as a seven-character '0'/'1' string built by the list screen, for
        // example "1000001".
        applyRepeatString(repeats);
    }

    private void initPickers() {
        bindPicker(binding.pickerHour, 0, 23);
        bindPicker(binding.pickerMinute, 0, 59);
    }

    private void bindPicker(NumberPicker picker, int min, int max) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The labels are zero-padded indexes counted from 0, so they line up with the values only
        // because both pickers start at 0; hour 7 shows "07".
        picker.setDisplayedValues(buildNumberValues(max - min + 1));
        // Wrapping lets 23 roll over to 00 and 59 roll over to 00.
        picker.setWrapSelectorWheel(true);
    }

    private String[] buildNumberValues(int size) {
        String[] values = new String[size];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.US, "%02d", i);
        }
        return values;
    }

    private void initDayViews() {
        dayViews = new TextView[]{
                binding.tvDay1, binding.tvDay2, binding.tvDay3, binding.tvDay4,
                binding.tvDay5, binding.tvDay6, binding.tvDay7
        };
        // The string resource is a comma-separated list of labels; if it holds fewer than seven,
        // the remaining days keep their layout text.
        String[] labels = getString(R.string.ai_ring_alarm_week_labels).split(",");
        for (int i = 0; i < dayViews.length; i++) {
            if (i < labels.length) {
                dayViews[i].setText(labels[i]);
            }
            final int index = i;
            // Each tap flips one day and repaints all seven; index is a final copy, so each lambda
            // captures its own day's slot.
            dayViews[i].setOnClickListener(v -> {
                repeatEnabled[index] = !repeatEnabled[index];
                renderDayViews();
            });
        }
    }

    private void renderDayViews() {
        // Guard for calls made before initDayViews has filled the array.
        if (dayViews == null) {
            return;
        }
        int selected = ContextCompat.getColor(requireContext(), R.color.white);
        int normal = ContextCompat.getColor(requireContext(), 2131100945);
        for (int i = 0; i < dayViews.length; i++) {
            dayViews[i].setSelected(repeatEnabled[i]);
            dayViews[i].setTextColor(repeatEnabled[i] ? selected : normal);
        }
    }

    private void applyRepeatString(String repeats) {
        for (int i = 0; i < repeatEnabled.length; i++) {
            // Only a literal '1' turns a day on; a null, empty or short string leaves the missing
            // days off, so "101" enables only days 0 and 2.
            repeatEnabled[i] = !TextUtils.isEmpty(repeats) && i < repeats.length() && repeats.charAt(i) == '1';
        }
    }

    private void saveAlarm() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = binding.etAlarmName.getText() == null ? "" : binding.etAlarmName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.ai_ring_alarm_name_empty));
            return;
        }
        if (alarmId > 0) {
            // A new alarm goes out as an add, switched on, with the default duration; an edit
            // keeps the duration and on/off flag it arrived with.
            int op = isNewAlarm ? OP_TYPE_ADD : OP_TYPE_UPDATE;
            int open = isNewAlarm ? 1 : isOpen;
            int useDuration = isNewAlarm ? DEFAULT_DURATION : duration;
            // For example, 07:30 with Monday and Sunday selected sends time 450 and repeats
            // 1,0,0,0,0,0,1 as chars.
            setAlarm(new AlarmModel(alarmId, useDuration, buildRepeats(), getMinuteOfDay(), open, name, op));
        } else {
            ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
        }
    }

    private void setAlarm(AlarmModel alarm) {
        showLoadingDialog();
        ServiceSdkCommandV2.INSTANCE.setVibrateAlarm(alarm, new BCallback() {
            @Override
            public void result(boolean success) {
                // UI work is posted to the main looper, because the callback's thread is not
                // assumed; the binding check drops results that arrive after onDestroyView.
                mainHandler.post(() -> {
                    hideLoadingDialog();
                    if (binding == null) {
                        return;
                    }
                    LogUtil.d("setAlarm result: " + success);
                    if (success) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            // RESULT_OK is what the list screen's launcher checks before it
                            // reloads.
                            activity.setResult(Activity.RESULT_OK);
                        }
                        navigateBack();
                        return;
                    }
                    ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                });
            }
        });
    }

    private char[] buildRepeats() {
        char[] repeats = new char[7];
        for (int i = 0; i < repeats.length; i++) {
            repeats[i] = repeatEnabled[i] ? '1' : '0';
        }
        return repeats;
    }

    private long getMinuteOfDay() {
        // The inverse of the split in bindArgumentData: 7 hours and 30 minutes give 450.
        return binding.pickerHour.getValue() * 60L + binding.pickerMinute.getValue();
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        // No dialog is shown once the fragment is detached or its activity is finishing or
        // destroyed.
        if (!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(activity);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
        // Removing before posting means each show restarts the ten seconds and at most one timeout
        // is pending.
        mainHandler.removeCallbacks(loadingTimeoutRunnable);
        mainHandler.postDelayed(loadingTimeoutRunnable, LOADING_TIMEOUT_MS);
    }

    private void hideLoadingDialog() {
        mainHandler.removeCallbacks(loadingTimeoutRunnable);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The pending timeout is cancelled and the dialog closed before the binding is dropped, so
        // neither outlives the view.
        hideLoadingDialog();
        binding = null;
        super.onDestroyView();
    }
}
