/*
 * Lists the alarms stored on the connected ring and lets the user add, edit, switch or delete
 * them. requestAlarmList fetches AlarmModels through ServiceSdkCommandV2 and maps them to adapter
 * rows; it runs again whenever the edit screen returns RESULT_OK. Switch and delete taps resend
 * the row's model through setAlarm with a new on/off flag or operation code. The row changes only
 * after the device reports success. Every SDK reply is posted to the main looper and ignored once
 * the view binding is gone, and a shared loading dialog covers each wait.
 */
package com.fenmelor.calmevik.appV2.ring.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiRingAlarmBinding;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.AlarmModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AiRingAlarmFragment extends BaseFragment {

    /**
     * Only the list fetch arms this timeout; switch and delete calls rely on their result callback
     * to close the dialog.
     */
    private static final long LOADING_TIMEOUT = 10_000L;
    private static final int OP_TYPE_DELETE = 2;
    private static final int OP_TYPE_UPDATE = 3;

    private FragmentAiRingAlarmBinding binding;
    private AiRingAlarmAdapter adapter;
    /**
     * Registered in a field initializer because the activity result API must be registered before
     * the fragment is started.
     */
    private final ActivityResultLauncher<Intent> alarmEditLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    requestAlarmList();
                }
            }
    );
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog mLoadingDialog;

    /**
     * Gives up waiting for the list by closing the dialog; the adapter keeps whatever rows it had.
     */
    private final Runnable loadingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            updateEmptyView();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_alarm;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiRingAlarmBinding.bind(view);
        binding.ivBack.setOnClickListener(v -> navigateBack());
        binding.ivAddDevice.setOnClickListener(v -> openAlarmAdd());
        adapter = new AiRingAlarmAdapter();
        // Positions come from the adapter at tap time, and getItem bounds-checks them before use.
        adapter.setOnItemChildClickListener((baseQuickAdapter, childView, position) -> {
            if (childView.getId() == R.id.layout_alarm_delete) {
                deleteAlarm(position);
            } else if (childView.getId() == R.id.iv_alarm_switch) {
                toggleAlarmSwitch(position);
            } else if (childView.getId() == R.id.layout_alarm_content) {
                openAlarmEdit(getItem(position) == null ? null : getItem(position).getModel());
            }
        });
        binding.recyclerAlarm.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerAlarm.setAdapter(adapter);
    }

    @Override
    protected void initData(Context context) {
        requestAlarmList();
    }

    private void requestAlarmList() {
        if (binding == null || adapter == null) {
            return;
        }
        // With no ring connected, the list is cleared instead of asking the SDK.
        if (!RingConnectionManager.isConnected()) {
            adapter.setList(new ArrayList<>());
            updateEmptyView();
            return;
        }
        showLoadingDialog();
        mainHandler.removeCallbacks(loadingTimeoutRunnable);
        mainHandler.postDelayed(loadingTimeoutRunnable, LOADING_TIMEOUT);
        // The reply is handled on the main looper, and the timeout is cancelled first so it cannot
        // fire after the real list is shown.
        ServiceSdkCommandV2.INSTANCE.getVibrateAlarm(alarms -> mainHandler.post(() -> {
            if (binding == null) {
                return;
            }
            mainHandler.removeCallbacks(loadingTimeoutRunnable);
            hideLoadingDialog();
            adapter.setList(mapAlarmList(alarms));
            updateEmptyView();
        }));
    }

    private void openAlarmAdd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Five is the cap used here, matching the id range 1 to 5 that findAvailableAlarmId
        // searches.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() >= 5) {
            ToastUtils.showLong(getString(R.string.ai_ring_alarm_max_tips));
            return;
        }
        int alarmId = findAvailableAlarmId();
        // A result of 0 means ids 1 to 5 are all used by listed alarms.
        if (alarmId <= 0) {
            ToastUtils.showLong(getString(R.string.ai_ring_alarm_max_tips));
            return;
        }
        Intent intent = new Intent(activity, RingDeviceFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 9);
        intent.putExtra("extra_ring_alarm_id", alarmId);
        // This flag makes the edit screen send an add with default settings instead of an update.
        intent.putExtra("extra_ring_alarm_is_new", true);
        alarmEditLauncher.launch(intent);
    }

    private void openAlarmEdit(AlarmModel model) {
        if (model == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RingDeviceFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 9);
        if (model != null) {
            intent.putExtra("extra_ring_alarm_id", model.getId());
            intent.putExtra("extra_ring_alarm_duration", model.getDuration());
            intent.putExtra("extra_ring_alarm_time", model.getTime());
            // The edit screen reads this back with getInt and keeps it unchanged when it sends an
            // update.
            intent.putExtra("extra_ring_alarm_open", model.isOpen());
            intent.putExtra("extra_ring_alarm_name", getAlarmName(model));
            // Repeats go as a seven-character '0'/'1' string, the form that applyRepeatString on
            // the edit screen parses.
            intent.putExtra("extra_ring_alarm_repeats", repeatsToString(model.getRepeats()));
        }
        alarmEditLauncher.launch(intent);
    }

    /**
     * Returns the lowest id from 1 to 5 that no listed alarm uses, or 0 if all are taken; with ids
     * 1, 2 and 4 listed it returns 3.
     */
    private int findAvailableAlarmId() {
        List<Integer> usedIds = new ArrayList<>();
        if (adapter != null && adapter.getData() != null) {
            for (AiRingAlarmAdapter.AlarmItem item : adapter.getData()) {
                if (item != null && item.getModel() != null) {
                    usedIds.add(item.getModel().getId());
                }
            }
        }
        for (int i = 1; i <= 5; i++) {
            if (!usedIds.contains(i)) {
                return i;
            }
        }
        return 0;
    }

    private List<AiRingAlarmAdapter.AlarmItem> mapAlarmList(List<AlarmModel> alarms) {
        List<AiRingAlarmAdapter.AlarmItem> items = new ArrayList<>();
        if (alarms == null || alarms.isEmpty()) {
            return items;
        }
        for (AlarmModel alarm : alarms) {
            if (alarm == null) {
                continue;
            }
            // Every row shows the dot, and a row is switched on only when isOpen is exactly 1.
            items.add(new AiRingAlarmAdapter.AlarmItem(
                    getAlarmName(alarm),
                    formatAlarmTime(alarm.getTime()),
                    formatRepeatText(alarm.getRepeats()),
                    alarm.isOpen() == 1,
                    true,
                    alarm
            ));
        }
        return items;
    }

    private void toggleAlarmSwitch(int position) {
        AiRingAlarmAdapter.AlarmItem item = getItem(position);
        if (item == null || item.getModel() == null) {
            return;
        }
        // The new state comes from the row, not the device, and is written back only on success;
        // the row is rebound either way, so the switch shows whichever state was kept.
        int nextOpen = item.isEnabled() ? 0 : 1;
        setAlarm(item.getModel(), nextOpen, OP_TYPE_UPDATE, success -> {
            if (success) {
                item.setEnabled(nextOpen == 1);
            } else {
                ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
            }
            adapter.notifyItemChanged(position);
        });
    }

    private void deleteAlarm(int position) {
        AiRingAlarmAdapter.AlarmItem item = getItem(position);
        if (item == null || item.getModel() == null) {
            return;
        }
        // Delete resends the model with its current on/off flag and operation code 2.
        setAlarm(item.getModel(), item.getModel().isOpen(), OP_TYPE_DELETE, success -> {
            if (success) {
                // The position was captured at tap time, and the row is removed only after the
                // device confirms.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                updateEmptyView();
            } else {
                ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
            }
        });
    }

    private AiRingAlarmAdapter.AlarmItem getItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        return adapter.getData().get(position);
    }

    private void setAlarm(AlarmModel model, int open, int op, AlarmOperateCallback callback) {
        // A new AlarmModel copies id, duration, repeats and time, and replaces the on/off flag and
        // operation; an empty name is sent as the default title.
        AlarmModel setModel = new AlarmModel(model.getId(), model.getDuration(), model.getRepeats(), model.getTime(), open, getAlarmName(model), op);
        showLoadingDialog();
        ServiceSdkCommandV2.INSTANCE.setVibrateAlarm(setModel, new BCallback() {
            @Override
            public void result(boolean b) {
                mainHandler.post(() -> {
                    LogUtil.d("setVibrateAlarm result: " + b);
                    hideLoadingDialog();
                    if (binding == null) {
                        return;
                    }
                    // The callback runs on the main thread and only while the view exists, so it
                    // may touch the adapter.
                    callback.onResult(b);
                });
            }
        });
    }

    private String getAlarmName(AlarmModel model) {
        String name = model.getName();
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return getString(R.string.ai_ring_alarm_title);
    }

    private String formatAlarmTime(long minuteOfDay) {
        // Clamps to 0..1439 before splitting, so 450 gives "07:30" and 2000 gives "23:59".
        long safeMinutes = Math.max(0, Math.min(24 * 60 - 1, minuteOfDay));
        long hour = safeMinutes / 60;
        long minute = safeMinutes % 60;
        return String.format("%02d:%02d", hour, minute);
    }

    private String formatRepeatText(char[] repeats) {
        if (repeats == null || repeats.length == 0) {
            return getString(R.string.ai_ring_alarm_no_repeat);
        }
        boolean hasRepeat = false;
        boolean isEveryDay = true;
        // Always checks seven days; isRepeatEnabled reports missing entries as off, so a shorter
        // array can never count as every day.
        for (int i = 0; i < 7; i++) {
            boolean enabled = isRepeatEnabled(repeats, i);
            hasRepeat = hasRepeat || enabled;
            isEveryDay = isEveryDay && enabled;
        }
        if (!hasRepeat) {
            return getString(R.string.ai_ring_alarm_no_repeat);
        }
        if (isEveryDay) {
            return getString(R.string.ai_ring_alarm_every_day);
        }
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (!isRepeatEnabled(repeats, i)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            // Repeat index 0 is Monday; short weekday names are indexed by Calendar day constants
            int calendarIndex = i == 6 ? Calendar.SUNDAY : i + Calendar.MONDAY;
            // With repeats 1,0,1,0,0,0,1 this appends Monday, Wednesday and Sunday, using the
            // default locale's short names joined by ", ".
            builder.append(weekdays[calendarIndex]);
        }
        return builder.toString();
    }

    private boolean isRepeatEnabled(char[] repeats, int index) {
        if (index >= repeats.length) {
            return false;
        }
        // Both the char value 1 and the digit '1' count as on.
        return repeats[index] == 1 || repeats[index] == '1';
    }

    private String repeatsToString(char[] repeats) {
        StringBuilder builder = new StringBuilder();
        // Always yields seven characters, padding missing days with '0'.
        for (int i = 0; i < 7; i++) {
            builder.append(isRepeatEnabled(repeats, i) ? '1' : '0');
        }
        return builder.toString();
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Pops this fragment when it sits on a back stack; otherwise it closes the host activity.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    private void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(activity);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void updateEmptyView() {
    }

    @Override
    public void onDestroyView() {
        // The pending timeout is cancelled before the binding is dropped, so it does not outlive
        // the view.
        mainHandler.removeCallbacks(loadingTimeoutRunnable);
        hideLoadingDialog();
        binding = null;
        super.onDestroyView();
    }

    private interface AlarmOperateCallback {
        void onResult(boolean success);
    }
}
