/*
 * Lets the user create or edit one sleep alarm on a Bluetooth device and keeps a local copy in
 * SleepAlarmLocalRepository. initView reads the alarm position from the host activity's intent and
 * loads that alarm. It then fills the hour and minute pickers, the seven day toggles and the
 * on/off switch. Saving encodes the alarm as a hex set-alarm command and sends it through the
 * shared BluetoothDeviceViewModel. The alarm is held in pendingSaveAlarm until a notify packet
 * answers it: success stores it locally and closes the activity, failure shows a toast. The back
 * icon and system back both go through an unsaved-edit check, and a device disconnect closes the
 * page.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSleepAlarmDetailBinding;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SleepAlarmDetailFragment extends BaseFragment {

    private static final String TAG = "SleepAlarmDetailFragment";

    /**
     * Intent extra read in initView. A missing extra gives -1, which is passed unchanged to
     * SleepAlarmLocalRepository.getAlarm and saveAlarm.
     */
    public static final String EXTRA_ALARM_POSITION = "extra_alarm_position";

    /**
     * Used only when creating an alarm. An edited alarm keeps its stored volume, since this page
     * has no control for it.
     */
    private static final int DEFAULT_ALARM_VOLUME = 100;

    /**
     * Used only when creating an alarm. An edited alarm keeps its stored ringtone id.
     */
    private static final int DEFAULT_RINGTONE_ID = 0;

    private FragmentSleepAlarmDetailBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private int alarmPosition = -1;

    /**
     * Hour 0..23, equal to the hour picker's index. It is set from the stored alarm, the current
     * clock or a finished scroll. buildSetAlarmCommand and hasAlarmEdited read it.
     */
    private int hourValue;

    /**
     * Minute 0..59, equal to the minute picker's index, and kept the same way as hourValue.
     */
    private int minuteValue;

    /**
     * Stored alarm being edited, or null when getAlarm found none and a new alarm is being
     * created.
     */
    private SleepAlarmBean editingAlarm;

    /**
     * Alarm sent to the device and not yet answered. Only saveAlarm sets it, and only the 0x81
     * reply clears it.
     */
    private SleepAlarmBean pendingSaveAlarm;

    /**
     * Stops a second back press from stacking another dialog. Both dialog buttons reset it, and
     * the dialog is not cancelable, so those buttons are its only exits.
     */
    private boolean discardEditDialogShowing;

    /**
     * Stays enabled for the whole view lifecycle, so system back never pops the fragment by
     * itself. Leaving always goes through finishPage.
     */
    private final OnBackPressedCallback discardEditBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPressedWithEditCheck();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_sleep_alarm_detail;
    }

    @Override
    protected void initView(View rootView) {
        binding = FragmentSleepAlarmDetailBinding.bind(rootView);
        // The ViewModel is taken from the application-level owner, so every caller using that
        // owner shares the same instance and its LiveData.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.tvDay1.setOnClickListener(onClickEvent);
        binding.tvDay2.setOnClickListener(onClickEvent);
        binding.tvDay3.setOnClickListener(onClickEvent);
        binding.tvDay4.setOnClickListener(onClickEvent);
        binding.tvDay5.setOnClickListener(onClickEvent);
        binding.tvDay6.setOnClickListener(onClickEvent);
        binding.tvDay7.setOnClickListener(onClickEvent);
        binding.switchAlarm.setOnClickListener(onClickEvent);
        binding.tvSaveAlarm.setOnClickListener(onClickEvent);

        // Must be read before initAlarmUi, which looks the alarm up by this position.
        alarmPosition = requireActivity().getIntent().getIntExtra(EXTRA_ALARM_POSITION, -1);
        // initAlarmUi must run before initTimePicker, because it sets hourValue and minuteValue,
        // which the pickers use as their starting indices.
        initAlarmUi();
        initTimePicker();
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), discardEditBackPressedCallback);
    }

    @Override
    protected void initData(Context content) {
        // Any non-null disconnect event closes the page. A save still waiting for its reply is
        // then dropped and never stored locally.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), bleDevice -> {
            if (bleDevice != null) {
                finishPage();
            }
        });

        // A malformed packet that throws while being decoded is logged and skipped, so the
        // observer keeps running.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), data -> {
            try {
                updateUIOnNotify(data);
            } catch (Exception e) {
                LogUtil.e("test==>非法数据（updateUIOnNotify）");
            }
        });
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                handleBackPressedWithEditCheck();
            } else if (view.getId() == R.id.switch_alarm) {
                 // The switch state is only logged here. saveAlarm and hasAlarmEdited read it
                 // later.
                 LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：睡眠闹钟开关：" + binding.switchAlarm.isChecked());
            } else if (isDayView(view)) {
                // The chosen days live only in each view's selected state. buildRepeatRule and
                // buildWeekMask read them back from there.
                view.setSelected(!view.isSelected());
            } else if (view.getId() == R.id.tv_save_alarm) {
                saveAlarm();
            }
        }
    };

    private boolean isDayView(View view) {
        int id = view.getId();
        return id == R.id.tv_day1
                || id == R.id.tv_day2
                || id == R.id.tv_day3
                || id == R.id.tv_day4
                || id == R.id.tv_day5
                || id == R.id.tv_day6
                || id == R.id.tv_day7;
    }

    /**
     * With no stored alarm, the page starts at the current time with no days selected and the
     * switch on.
     */
    private void initAlarmUi() {
        editingAlarm = SleepAlarmLocalRepository.getAlarm(alarmPosition);
        if (editingAlarm == null) {
            Calendar calendar = Calendar.getInstance();
            hourValue = calendar.get(Calendar.HOUR_OF_DAY);
            minuteValue = calendar.get(Calendar.MINUTE);
            clearDaySelected();
            binding.switchAlarm.setChecked(true);
            return;
        }
        parseTime(editingAlarm.getTime());
        applyRepeatRule(editingAlarm.getRepeatRule());
        binding.switchAlarm.setChecked(editingAlarm.isOpen());
    }

    private void initTimePicker() {
        // The lists start at "00", so the index equals the value. A max of 23 gives 24 entries.
        setPickerData(binding.pickerView1, 23, hourValue);
        setPickerData(binding.pickerView2, 59, minuteValue);
        binding.pickerView1.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                // Updated only when a scroll settles. saveAlarm re-reads the picker anyway, in
                // case this callback has not fired yet.
                hourValue = curIndex;
                LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：选择睡眠闹钟小时：" + hourValue);
            }
        });
        binding.pickerView2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                minuteValue = curIndex;
                LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：选择睡眠闹钟分钟：" + minuteValue);
            }
        });
    }

    private void setPickerData(EasyPickerView easyPickerView, int max, int index) {
        List<String> dataList = new ArrayList<>();
        // Builds zero-padded labels "00" up to max, for example "00".."59" for minutes.
        for (int i = 0; i <= max; i++) {
            dataList.add(String.format(Locale.US, "%02d", i));
        }
        easyPickerView.setDataList(dataList);
        easyPickerView.setCurrentIndexImmediately(index);
    }

    private void saveAlarm() {
        // Refreshes the fields from the pickers. This must come before buildSetAlarmCommand, which
        // takes the hour and minute from these fields rather than from the bean.
        hourValue = binding.pickerView1.getCurIndex();
        minuteValue = binding.pickerView2.getCurIndex();
        String timeStr = String.format(Locale.US, "%02d:%02d", hourValue, minuteValue);
        String repeatRule = buildRepeatRule();
        // A new alarm asks the repository for a free protocol id. An edited alarm keeps its own
        // id, so the device overwrites that slot.
        int alarmId = editingAlarm == null
                ? SleepAlarmLocalRepository.findAvailableProtocolAlarmId()
                : editingAlarm.getProtocolAlarmId();
        // The device supports alarm ids 0..4
        if (alarmId < 0 || alarmId >= 5) {
            // Any id outside 0..4 stops the save with a toast, and nothing is sent.
            ToastUtils.show("最多添加5个睡眠闹钟");
            LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：保存睡眠闹钟失败，无可用 alarmId");
            return;
        }

        int volume = editingAlarm == null ? DEFAULT_ALARM_VOLUME : editingAlarm.getVolume();
        int ringtoneId = editingAlarm == null ? DEFAULT_RINGTONE_ID : editingAlarm.getRingtoneId();
        // Replaces any earlier pending alarm, so a late reply to a previous send is credited to
        // this one.
        pendingSaveAlarm = new SleepAlarmBean(
                timeStr,
                repeatRule,
                binding.switchAlarm.isChecked(),
                alarmId,
                volume,
                ringtoneId
        );
        // The page stays open after sending. It closes only when updateUIOnNotify sees a success
        // reply.
        bluetoothDeviceViewModel.sendDataSafety(buildSetAlarmCommand(pendingSaveAlarm), true);
        LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：发送保存睡眠闹钟指令，time=" + timeStr
                + ", repeatRule=" + repeatRule
                + ", alarmId=" + alarmId
                + ", position=" + alarmPosition);
    }

    private void parseTime(String timeText) {
        try {
            // Expects "HH:MM", for example "07:30" gives 7 and 30. A null text or one with no
            // colon throws, and the catch falls back to the current time.
            String[] splits = timeText.split(":");
            hourValue = Integer.parseInt(splits[0]);
            minuteValue = Integer.parseInt(splits[1]);
            LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：解析睡眠闹钟时间成功：" + timeText);
        } catch (Exception ignored) {
            Calendar calendar = Calendar.getInstance();
            hourValue = calendar.get(Calendar.HOUR_OF_DAY);
            minuteValue = calendar.get(Calendar.MINUTE);
            LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：解析睡眠闹钟时间失败，使用当前时间："
                    + String.format(Locale.US, "%02d:%02d", hourValue, minuteValue)
                    + ", 原始时间：" + timeText);
        }
    }

    /**
     * Checks named rules first, in this order: every day, workday, the literal weekend label, then
     * no repeat. Any other text, null included, sets each day whose label resource it contains. A
     * null rule leaves all days cleared.
     */
    private void applyRepeatRule(String repeatRule) {
        clearDaySelected();

        if (getString(R.string.ai_ring_alarm_every_day).equals(repeatRule)) {
            setAllDaySelected();
            return;
        }

        if (getString(R.string.ai_ring_alarm_demo_workday).equals(repeatRule)) {
            setWorkdaySelected();
            return;
        }

        if ("周末".equals(repeatRule)) {
            binding.tvDay6.setSelected(true);
            binding.tvDay7.setSelected(true);
            return;
        }

        if (getString(R.string.ai_ring_alarm_no_repeat).equals(repeatRule)) {
            return;
        }

        binding.tvDay1.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_58)));
        binding.tvDay2.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_59)));
        binding.tvDay3.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_60)));
        binding.tvDay4.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_61)));
        binding.tvDay5.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_62)));
        binding.tvDay6.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_63)));
        binding.tvDay7.setSelected(repeatRule != null && repeatRule.contains(getString(R.string.ring_model_64)));
    }

    /**
     * All seven days give the every-day string. Only days 6 and 7 give the literal weekend label,
     * and no days give the no-repeat string. Any other selection joins the day labels in order
     * with "、", for example days 1 and 3 give label1 + "、" + label3.
     */
    private String buildRepeatRule() {
        boolean day1 = binding.tvDay1.isSelected();
        boolean day2 = binding.tvDay2.isSelected();
        boolean day3 = binding.tvDay3.isSelected();
        boolean day4 = binding.tvDay4.isSelected();
        boolean day5 = binding.tvDay5.isSelected();
        boolean day6 = binding.tvDay6.isSelected();
        boolean day7 = binding.tvDay7.isSelected();

        if (day1 && day2 && day3 && day4 && day5 && day6 && day7) {
            return getString(R.string.ai_ring_alarm_every_day);
        }

        if (!day1 && !day2 && !day3 && !day4 && !day5 && day6 && day7) {
            return "周末";
        }

        StringBuilder stringBuilder = new StringBuilder();
        appendDay(stringBuilder, day1, getString(R.string.ring_model_73));
        appendDay(stringBuilder, day2, getString(R.string.ring_model_74));
        appendDay(stringBuilder, day3, getString(R.string.ring_model_75));
        appendDay(stringBuilder, day4, getString(R.string.ring_model_76));
        appendDay(stringBuilder, day5, getString(R.string.ring_model_77));
        appendDay(stringBuilder, day6, getString(R.string.ring_model_78));
        appendDay(stringBuilder, day7, getString(R.string.ring_model_79));
        return stringBuilder.length() == 0 ? getString(R.string.ai_ring_alarm_no_repeat) : stringBuilder.toString();
    }

    private void appendDay(StringBuilder stringBuilder, boolean selected, String weekday) {
        if (!selected) {
            return;
        }
        // The separator goes only between entries, so the result never starts with one.
        if (stringBuilder.length() > 0) {
            stringBuilder.append("、");
        }
        stringBuilder.append(weekday);
    }

    private void setWorkdaySelected() {
        // Clears first so days 6 and 7 end up off.
        clearDaySelected();
        binding.tvDay1.setSelected(true);
        binding.tvDay2.setSelected(true);
        binding.tvDay3.setSelected(true);
        binding.tvDay4.setSelected(true);
        binding.tvDay5.setSelected(true);
    }

    private void setAllDaySelected() {
        binding.tvDay1.setSelected(true);
        binding.tvDay2.setSelected(true);
        binding.tvDay3.setSelected(true);
        binding.tvDay4.setSelected(true);
        binding.tvDay5.setSelected(true);
        binding.tvDay6.setSelected(true);
        binding.tvDay7.setSelected(true);
    }

    private void clearDaySelected() {
        binding.tvDay1.setSelected(false);
        binding.tvDay2.setSelected(false);
        binding.tvDay3.setSelected(false);
        binding.tvDay4.setSelected(false);
        binding.tvDay5.setSelected(false);
        binding.tvDay6.setSelected(false);
        binding.tvDay7.setSelected(false);
    }

    /**
     * Reached from both the back icon and the system back callback.
     */
    private void handleBackPressedWithEditCheck() {
        if (!hasAlarmEdited()) {
            LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：睡眠闹钟未发生修改，直接退出详情页");
            finishPage();
            return;
        }
        LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：睡眠闹钟已修改，弹出放弃修改确认弹窗");
        showDiscardEditDialog();
    }

    private void showDiscardEditDialog() {
        if (discardEditDialogShowing) {
            LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：放弃修改弹窗已显示，忽略重复触发");
            return;
        }
        discardEditDialogShowing = true;
        // The negative button returns to editing. The positive button closes the page without
        // saving anything.
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_203))
                .setNegativeText(getString(R.string.app_cancel))
                .setPositiveText(getString(R.string.def_for_dialog))
                .setPositiveTextColor(requireContext().getColor(R.color.color_F87411))
                .setPanelHeightDp(200)
                .setCancelable(false)
                .setOnNegativeClick(() -> {
                    discardEditDialogShowing = false;
                    LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：用户取消放弃修改，继续编辑睡眠闹钟");
                })
                .setOnPositiveClick(() -> {
                    discardEditDialogShowing = false;
                    LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：用户确认放弃修改，关闭睡眠闹钟详情页");
                    finishPage();
                })
                .build()
                .show();
    }

    /**
     * A new alarm never counts as edited, so backing out of it needs no confirmation. For a stored
     * alarm, the current fields are formatted the same way saveAlarm does and compared with the
     * stored time, repeat rule and switch.
     */
    private boolean hasAlarmEdited() {
        if (editingAlarm == null) {
            return false;
        }

        boolean timeChanged = !TextUtils.equals(editingAlarm.getTime(), getCurrentTimeText());
        boolean repeatChanged = !TextUtils.equals(editingAlarm.getRepeatRule(), buildRepeatRule());
        boolean switchChanged = editingAlarm.isOpen() != binding.switchAlarm.isChecked();
        return timeChanged || repeatChanged || switchChanged;
    }

    private String getCurrentTimeText() {
        return String.format(Locale.US, "%02d:%02d", hourValue, minuteValue);
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private void finishPage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void updateUIOnNotify(byte[] data) {
        // Packets shorter than 4 bytes cannot hold the status byte read below, so they are
        // ignored.
        if (data == null || data.length < 4) {
            return;
        }

        // Reply to the set-alarm command; data[3] == 1 means success
        if (data[1] == (byte) 0x81) {
            // A reply with no save waiting, for example after the page already handled one, is
            // ignored.
            if (pendingSaveAlarm == null) {
                return;
            }
            if (data[3] == 0x01) {
                SleepAlarmLocalRepository.saveAlarm(alarmPosition, pendingSaveAlarm);
                LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：保存睡眠闹钟设备回包成功，alarmId=" + pendingSaveAlarm.getProtocolAlarmId());
                pendingSaveAlarm = null;
                finishPage();
            } else {
                ToastUtils.show("闹钟设置失败");
                LogUtil.d("SleepAlarmDetailFragmenttest==>CalmevikAi-3.1.0：保存睡眠闹钟设备回包失败，alarmId=" + pendingSaveAlarm.getProtocolAlarmId());
                // On failure the page stays open and the pending alarm is cleared, so the user can
                // save again.
                pendingSaveAlarm = null;
            }
        }
    }

    /**
     * The hour and minute come from the fields, not from alarmBean, so saveAlarm must refresh them
     * first. The switch byte is 01 when the alarm is open and 00 otherwise. Example: id 2, 07:30,
     * days 1-5, switch on, volume 100, ringtone 0
     * gives "aa8107" + "02" "01" "07" "1e" "1f" "64" "00".
     */
    private String buildSetAlarmCommand(SleepAlarmBean alarmBean) {
        String alarmId = toHex(alarmBean.getProtocolAlarmId());
        String switchOn = toHex(alarmBean.isOpen() ? 1 : 0);
        String hour = toHex(hourValue);
        String minute = toHex(minuteValue);
        String weekMask = toHex(buildWeekMask());
        String volume = toHex(alarmBean.getVolume());
        String ringtoneId = toHex(alarmBean.getRingtoneId());
        // The "07" after the header equals the number of one-byte fields appended after it.
        return "aa81" + "07" + alarmId + switchOn + hour + minute + weekMask + volume + ringtoneId;
    }

    /**
     * Day n sets bit n-1, and bit 7 is never set, so the mask stays within 0x00..0x7F. For
     * example, days 1 to 5 give 0x1F and days 6 and 7 give 0x60.
     */
    private int buildWeekMask() {
        int mask = 0;
        if (binding.tvDay1.isSelected()) {
            mask |= 0b00000001;
        }
        if (binding.tvDay2.isSelected()) {
            mask |= 0b00000010;
        }
        if (binding.tvDay3.isSelected()) {
            mask |= 0b00000100;
        }
        if (binding.tvDay4.isSelected()) {
            mask |= 0b00001000;
        }
        if (binding.tvDay5.isSelected()) {
            mask |= 0b00010000;
        }
        if (binding.tvDay6.isSelected()) {
            mask |= 0b00100000;
        }
        if (binding.tvDay7.isSelected()) {
            mask |= 0b01000000;
        }
        return mask;
    }

    private String toHex(int value) {
        // Keeps only the low 8 bits and prints two lowercase hex digits: 100 gives "64", 300 gives
        // "2c" and -1 gives "ff".
        return String.format(Locale.US, "%02x", value & 0xFF);
    }
}
