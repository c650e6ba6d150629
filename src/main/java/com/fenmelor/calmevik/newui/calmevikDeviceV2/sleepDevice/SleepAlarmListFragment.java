/*
 * Shows the sleep device's alarms and keeps them in step with the device over Bluetooth through
 * the app-wide BluetoothDeviceViewModel. Each resume sends one list query, and the ID reply
 * triggers one detail query per accepted ID. Once every requested detail has arrived, the
 * collected alarms replace the local repository unless they match what the adapter already shows.
 * Switch and delete taps send a command and keep their target in a pending field; the matching
 * reply writes to SleepAlarmLocalRepository only on success and then clears that field. The list
 * itself is redrawn only from the repository, and the redraw is delayed while a swipe menu is
 * being reset.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSleepAlarmListBinding;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 睡眠盒子：设备闹钟列表。
 * <p>
 * - 每次回到页面都会主动向设备请求闹钟列表
 * - 本页闹钟最多 5 条：1 次 ID 列表 + 最多 5 次详情（共 6 次查询）
 * - test 代码开关默认 false
 * - 三个动作：
 *   1) 点卡片：编辑
 *   2) 点开关：改开关
 *   3) 点删除：删除
 */
public class SleepAlarmListFragment extends BaseFragment {

    private static final String TAG = "SleepAlarmListFragment";

    /**
     * 是否启用 mock 闹钟数据用于联调。
     * <p>
     * 仅供开发和测试联调临时使用。
     */
    private static final boolean ENABLE_MOCK_ALARM_FOR_TEST = false;
    /**
     * 查询闹钟列表命令。
     */
    private static final String CMD_QUERY_ALARM_LIST = "aa8201ff";
    /**
     * Sentinel -1 with two roles: as pendingDeleteAlarmId it means no delete is awaiting a reply,
     * and as a position passed to openAlarmDetail it means a new alarm is being added.
     */
    private static final int INVALID_ALARM_ID = -1;

    private FragmentSleepAlarmListBinding binding;
    private SleepAlarmAdapter adapter;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    // 设置/删除结果等异步回包的临时状态。
    @Nullable private SleepAlarmBean pendingSwitchAlarm;
    /**
     * IDs whose detail reply is still expected in the current query round; handleAlarmDetail drops
     * any reply whose ID is not in here, so clearing it discards late replies from an earlier
     * round.
     */
    private final List<Integer> pendingDetailAlarmIds = new ArrayList<>();
    /**
     * Alarms built from detail replies in the current round; handed to
     * applyDeviceAlarmListIfChanged once pendingDetailAlarmIds becomes empty.
     */
    private final List<SleepAlarmBean> pendingDeviceAlarmList = new ArrayList<>();
    private int pendingDeleteAlarmId = INVALID_ALARM_ID;
    /**
     * Kept as a single instance because removeCallbacks only cancels a post made with the same
     * Runnable object; a fresh method reference on each call could not be cancelled.
     */
    private final Runnable refreshAlarmRunnable = this::applyAlarmList;

    @Override
    protected void initView(@NonNull View view) {
        binding = FragmentSleepAlarmListBinding.bind(view);
        // The ViewModel is scoped to the application, so this screen shares its connection and
        // notification stream with other screens.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        binding.ivBack.setOnClickListener(onClickEvent);
        binding.ivAddAlarm.setOnClickListener(onClickEvent);

        adapter = new SleepAlarmAdapter();
        binding.rvAlarm.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvAlarm.setAdapter(adapter);
        // Every action here goes to the device first; the local list changes only when the
        // matching reply reports success.
        adapter.setMyCustomListener(new SleepAlarmAdapter.MyCustomListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                openAlarmDetail(position, "" + position);
            }

            @Override
            public void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position comes from the adapter callback and may no longer be valid if the
                // data changed under the swipe menu, so out-of-range taps are ignored.
                if (position < 0 || position >= SleepAlarmListFragment.this.adapter.getData().size()) {
                    return;
                }
                SleepAlarmBean target = SleepAlarmListFragment.this.adapter.getItem(position);
                if (target == null) {
                    return;
                }
                // 删除必须按协议 ID 走，避免因为本地 position/desc 不一致删错人。
                pendingDeleteAlarmId = target.getProtocolAlarmId();
                sendDeleteAlarm(target.getProtocolAlarmId());
                LogUtil.d("" + position + ", alarmId=" + target.getProtocolAlarmId());
            }

            @Override
            public void onItemSwitchClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SleepAlarmBean target = SleepAlarmListFragment.this.adapter.getItem(position);
                if (target == null) {
                    return;
                }
                // 本地先不改状态，等设备回包成功后再保存，避免“UI 先变了但设备没变”。
                pendingSwitchAlarm = new SleepAlarmBean(
                        target.getTime(),
                        target.getRepeatRule(),
                        !target.isOpen(),
                        target.getProtocolAlarmId(),
                        target.getVolume(),
                        target.getRingtoneId()
                );
                sendSetAlarm(pendingSwitchAlarm);
                LogUtil.d("" + position + ", alarmId=" + target.getProtocolAlarmId() + ", isOpen=" + pendingSwitchAlarm.isOpen());
            }
        });

        // 先用本地缓存记录填上页面，避免空白。后续查询回来后再覆盖。
        refreshAlarmList();
    }

    @Override
    protected void initData(@NonNull Context context) {
        // A non-null disconnected device closes the whole hosting activity, since no further
        // command can reach the device.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), device -> {
            if (device != null) {
                safeFinishActivity();
            }
        });
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), data -> {
            // Any exception while parsing a packet is caught here and is not thrown back into the
            // LiveData dispatch.
            try {
                updateUIOnNotify(data);
            } catch (Exception e) {
                LogUtil.e("");
            }
        });
    }

    private void safeFinishActivity() {
        requireActivity().finish();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_sleep_alarm_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到这个页面都重新从设备拉最新闹钟列表。
        requestDeviceAlarmList();
    }

    private void openAlarmDetail(int position, String desc) {
        // Adding is refused once the list holds 5 alarms, matching the 0 to 4 ID range accepted in
        // handleAlarmIdList; editing an existing position is never blocked.
        if (position == INVALID_ALARM_ID && adapter.getData().size() >= 5) {
            ToastUtils.show(getString(R.string.calm_model_002));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LogUtil.d("SleepAlarmListFragmenttest==>CalmevikAi-3.1.0：" + desc);
        Intent intent = new Intent(activity, DeviceFragmentContentActivityV2.class);
        intent.putExtra("fragment_tag", 8);
        // The detail screen gets only the list position, with -1 for a new alarm, so it must
        // resolve the alarm from its own data source.
        intent.putExtra("extra_alarm_position", position);
        DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, intent);
    }

    private void requestDeviceAlarmList() {
        // Both pending lists are cleared before the query goes out, so details still arriving from
        // an interrupted earlier round are ignored.
        pendingDetailAlarmIds.clear();
        pendingDeviceAlarmList.clear();
        bluetoothDeviceViewModel.sendDataSafety(CMD_QUERY_ALARM_LIST, Boolean.TRUE);
        LogUtil.d(CMD_QUERY_ALARM_LIST);
        if (ENABLE_MOCK_ALARM_FOR_TEST) {
            mockDeviceReturnFourAlarmsForTest();
        }
    }

    private void mockDeviceReturnFourAlarmsForTest() {
        LogUtil.d("");
        updateUIOnNotify(new byte[]{});
        updateUIOnNotify(new byte[]{});
        updateUIOnNotify(new byte[]{});
        updateUIOnNotify(new byte[]{});
        updateUIOnNotify(new byte[]{});
    }

    private void sendDeleteAlarm(int alarmId) {
        // The alarm ID is appended as two lowercase hex digits via toHex, e.g. ID 3 gives the
        // fixed prefix followed by "03".
        bluetoothDeviceViewModel.sendDataSafety("aa8501" + toHex(alarmId), Boolean.TRUE);
    }

    private void sendSetAlarm(SleepAlarmBean bean) {
        bluetoothDeviceViewModel.sendDataSafety(buildSetAlarmCommand(bean), Boolean.TRUE);
    }

    private void refreshAlarmList() {
        if (adapter == null) {
            return;
        }

        // 如果刚用过左滑菜单，这里先 reset，避免刷新时菜单位置错乱。
        EasySwipeMenuLayout menuLayout = EasySwipeMenuLayout.getViewCache();
        if (menuLayout != null) {
            menuLayout.resetStatus();
            // 列表刷新延后一拍，避免 reset 之前刷新导致 item view 与滑动态冲突（尤其偶现的 open 状态未归位）。
            binding.rvAlarm.removeCallbacks(refreshAlarmRunnable);
            binding.rvAlarm.postDelayed(refreshAlarmRunnable, 300L);
            return;
        }

        applyAlarmList();
    }

    private void applyAlarmList() {
        if (adapter == null) {
            return;
        }
        // Cancels any delayed redraw still pending, so a direct call and a later posted call do
        // not both rebind the adapter.
        binding.rvAlarm.removeCallbacks(refreshAlarmRunnable);
        adapter.setData(SleepAlarmLocalRepository.getAlarmList());
        updateEmptyView();
    }

    private void applyDeviceAlarmListIfChanged(@NonNull List<SleepAlarmBean> deviceAlarmList) {
        // 查询完成后再统一处理，避免查询中闪烁；同时设备列表与当前一致时不刷新，减少不必要重绘。
        List<SleepAlarmBean> currentAlarmList = adapter == null ? new ArrayList<>() : adapter.getData();
        // When nothing changed, the repository is left untouched and only the empty-state views
        // are updated, since a zero-alarm reply must still show the empty layout.
        if (isSameAlarmList(currentAlarmList, deviceAlarmList)) {
            updateEmptyView();
            LogUtil.d("SleepAlarmListFragmenttest==>CalmevikAi-3.1.0：设备闹钟列表与当前列表一致，跳过刷新 count=" + deviceAlarmList.size());
            pendingDetailAlarmIds.clear();
            pendingDeviceAlarmList.clear();
            return;
        }
        // The repository becomes the device's list in reply order, and the redraw then reads it
        // back from there instead of using this list directly.
        SleepAlarmLocalRepository.replaceAlarmList(deviceAlarmList);
        refreshAlarmList();
        LogUtil.d("SleepAlarmListFragmenttest==>CalmevikAi-3.1.0：设备闹钟列表发生变化，刷新列表 count=" + deviceAlarmList.size());
        pendingDetailAlarmIds.clear();
        pendingDeviceAlarmList.clear();
    }

    private boolean isSameAlarmList(@Nullable List<SleepAlarmBean> currentAlarmList, @Nullable List<SleepAlarmBean> deviceAlarmList) {
        if (currentAlarmList == null || deviceAlarmList == null) {
            return currentAlarmList == deviceAlarmList;
        }
        if (currentAlarmList.size() != deviceAlarmList.size()) {
            return false;
        }
        // Order does not matter: with equal sizes, each device alarm is looked up by protocol ID,
        // e.g. current [id 1, id 3] and device [id 3, id 1] with equal fields count as the same,
        // while any device ID missing from the current list gives false.
        for (SleepAlarmBean deviceAlarm : deviceAlarmList) {
            SleepAlarmBean currentAlarm = findAlarmByProtocolId(currentAlarmList, deviceAlarm.getProtocolAlarmId());
            if (!isSameAlarm(currentAlarm, deviceAlarm)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    private SleepAlarmBean findAlarmByProtocolId(@Nullable List<SleepAlarmBean> alarmList, int protocolAlarmId) {
        if (alarmList == null) {
            return null;
        }
        for (SleepAlarmBean alarm : alarmList) {
            if (alarm != null && alarm.getProtocolAlarmId() == protocolAlarmId) {
                return alarm;
            }
        }
        return null;
    }

    private boolean isSameAlarm(@Nullable SleepAlarmBean currentAlarm, @Nullable SleepAlarmBean deviceAlarm) {
        if (currentAlarm == null || deviceAlarm == null) {
            return currentAlarm == deviceAlarm;
        }
        return currentAlarm.getProtocolAlarmId() == deviceAlarm.getProtocolAlarmId()
                && currentAlarm.isOpen() == deviceAlarm.isOpen()
                && currentAlarm.getVolume() == deviceAlarm.getVolume()
                && currentAlarm.getRingtoneId() == deviceAlarm.getRingtoneId()
                && isSameText(currentAlarm.getTime(), deviceAlarm.getTime())
                && isSameText(currentAlarm.getRepeatRule(), deviceAlarm.getRepeatRule());
    }

    private boolean isSameText(@Nullable String current, @Nullable String device) {
        // Null equals only null, so an alarm without time text differs from one with an empty
        // string.
        return current == null ? device == null : current.equals(device);
    }

    private void updateEmptyView() {
        // A null adapter counts as empty, so the empty layout is shown and both the list and the
        // tips are hidden.
        boolean isEmpty = adapter == null || adapter.getData().isEmpty();
        binding.llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rvAlarm.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvTips.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void updateUIOnNotify(byte[] data) {
        // Every reply type reads at least index 3, so shorter packets are dropped before the
        // switch.
        if (data == null || data.length < 4) {
            return;
        }
        // 0x81 设置，0x82 闹钟 ID 列表，0x83 闹钟详情，0x85 删除
        switch (data[1]) {
            case -127:
                handleSetAlarmResult(data);
                break;
            case -126:
                handleAlarmIdList(data);
                break;
            case -125:
                handleAlarmDetail(data);
                break;
            case -123:
                handleDeleteAlarmResult(data);
                break;
            default:
                break;
        }
    }

    private void handleSetAlarmResult(byte[] data) {
        if (data.length < 4 || pendingSwitchAlarm == null) {
            return;
        }
        // Only the value 1 at index 3 counts as success; any other value shows the failure toast
        // and leaves the local list unchanged.
        boolean success = data[3] == 0x01;
        if (success) {
            // 设备返回成功后再保存到本地，避免本地和设备状态分叉。
            SleepAlarmLocalRepository.upsertAlarm(pendingSwitchAlarm);
            refreshAlarmList();
        } else {
            ToastUtils.show(getString(R.string.calm_model_004));
        }
        LogUtil.d("" + success + ", alarmId=" + pendingSwitchAlarm.getProtocolAlarmId());
        // Cleared on both outcomes, so a later set reply without a new tap is ignored by the null
        // check above.
        pendingSwitchAlarm = null;
    }

    private void handleAlarmIdList(byte[] data) {
        if (data.length < 5) {
            return;
        }
        // Index 3 holds the number of IDs, and the IDs themselves are read from index 5 onward.
        int alarmCount = data[3] & 0xFF;
        int payloadEnd = getPayloadEnd(data);
        pendingDetailAlarmIds.clear();
        pendingDeviceAlarmList.clear();
        int payloadIndex = 5;
        // Reading stops at whichever comes first, the declared count or the payload end, e.g.
        // count 2 with payload end 7 reads indices 5 and 6, while count 4 with the same end still
        // reads only those two.
        int maxIndex = Math.min(payloadEnd, payloadIndex + alarmCount);
        while (payloadIndex < maxIndex) {
            int alarmId = data[payloadIndex] & 0xFF;
            // Only IDs 0 to 4 are queried; others are skipped and never enter the pending set.
            if (alarmId >= 0 && alarmId < 5) {
                pendingDetailAlarmIds.add(alarmId);
                bluetoothDeviceViewModel.sendDataSafety("aa8301" + toHex(alarmId), Boolean.TRUE);
            }
            payloadIndex++;
        }
        // 如果查到 0 条闹钟，这里直接结束查询，刷新成空列表状态。
        if (pendingDetailAlarmIds.isEmpty()) {
            // With no accepted IDs no detail reply will come, so the round is finished here with
            // an empty list and the screen switches to its empty state.
            applyDeviceAlarmListIfChanged(pendingDeviceAlarmList);
        }
        LogUtil.d("" + alarmCount + ", detailIds=" + pendingDetailAlarmIds);
    }

    private void handleAlarmDetail(byte[] data) {
        if (data.length < 10) {
            return;
        }
        // Detail layout is ID at 3, enabled flag at 4, hour at 5, minute at 6, week mask at 7,
        // volume at 8 and ringtone at 9, the same order buildSetAlarmCommand writes.
        int alarmId = data[3] & 0xFF;
        if (!pendingDetailAlarmIds.contains(alarmId)) {
            LogUtil.d("SleepAlarmListFragmenttest==>CalmevikAi-3.1.0：忽略非当前查询批次的闹钟详情回包 alarmId=" + alarmId);
            return;
        }
        boolean enabled = data[4] == 0x01;
        int hour = data[5] & 0xFF;
        int minute = data[6] & 0xFF;
        int weekMask = data[7] & 0xFF;
        int volume = data[8] & 0xFF;
        int ringtoneId = data[9] & 0xFF;
        // Hour and minute are zero-padded, e.g. 7 and 5 become "07:05", which is the form
        // parseHour and parseMinute split on ':'.
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);
        SleepAlarmBean bean = new SleepAlarmBean(
                time,
                buildRepeatRule(weekMask),
                enabled,
                alarmId,
                volume,
                ringtoneId
        );
        pendingDeviceAlarmList.add(bean);
        // Removing by Integer value drops the ID itself and not the element at that index; the
        // round completes on whichever detail reply arrives last.
        pendingDetailAlarmIds.remove(Integer.valueOf(alarmId));
        if (pendingDetailAlarmIds.isEmpty()) {
            applyDeviceAlarmListIfChanged(pendingDeviceAlarmList);
        }
        LogUtil.d("" + alarmId + ", time=" + time + "" + weekMask + ", isOpen=" + enabled + ", pendingCount=" + pendingDetailAlarmIds.size());
    }

    private void handleDeleteAlarmResult(byte[] data) {
        if (data.length < 4 || pendingDeleteAlarmId == INVALID_ALARM_ID) {
            return;
        }
        boolean success = data[3] == 0x01;
        if (success) {
            // 删除按 id 来，列表重新过滤一遍即可。
            SleepAlarmLocalRepository.deleteAlarmByProtocolId(pendingDeleteAlarmId);
            refreshAlarmList();
        } else {
            ToastUtils.show("");
        }
        LogUtil.d("" + success + ", alarmId=" + pendingDeleteAlarmId);
        pendingDeleteAlarmId = INVALID_ALARM_ID;
    }

    private int getPayloadEnd(byte[] data) {
        // Index 2 gives the payload length counted from index 3, e.g. length 9 with data[2] = 4
        // gives 7; a zero or out-of-range value falls back to the last index, e.g. 8 for a 9-byte
        // packet, but never below 3.
        int payloadEnd = 3 + (data[2] & 0xFF);
        if (payloadEnd <= 3 || payloadEnd > data.length) {
            payloadEnd = Math.max(3, data.length - 1);
        }
        return payloadEnd;
    }

    private String buildSetAlarmCommand(SleepAlarmBean bean) {
        // Seven one-byte fields follow the fixed prefix, e.g. ID 2, on, 07:30, every day, volume
        // 10, ringtone 3 gives "02" "01" "07" "1e" "7f" "0a" "03".
        return "aa8107"
                + toHex(bean.getProtocolAlarmId())
                + toHex(bean.isOpen() ? 0x01 : 0x00)
                + toHex(parseHour(bean.getTime()))
                + toHex(parseMinute(bean.getTime()))
                + toHex(buildWeekMask(bean.getRepeatRule()))
                + toHex(bean.getVolume())
                + toHex(bean.getRingtoneId());
    }

    private int parseHour(String time) {
        try {
            // Anything that does not parse, including null text or a missing ':' part, falls back
            // to 0 instead of stopping the command build.
            return Integer.parseInt(time.split(":")[0]);
        } catch (Exception ignore) {
            return 0;
        }
    }

    private int parseMinute(String time) {
        try {
            return Integer.parseInt(time.split(":")[1]);
        } catch (Exception ignore) {
            return 0;
        }
    }

    private int buildWeekMask(String repeatRule) {
        // The two fixed rules map straight to masks; any other text is scanned for day labels,
        // with each label found setting one bit from 0x01 up to 0x40, so text with no known label
        // gives 0.
        if (getString(R.string.ai_ring_alarm_every_day).equals(repeatRule)) {
            return 0x7F;
        }
        if (getString(R.string.ai_ring_alarm_demo_workday).equals(repeatRule)) {
            return 0x1F;
        }
        int mask = 0;
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_58))) {
            mask |= 0x01;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_59))) {
            mask |= 0x02;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_60))) {
            mask |= 0x04;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_61))) {
            mask |= 0x08;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_62))) {
            mask |= 0x10;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_63))) {
            mask |= 0x20;
        }
        if (repeatRule != null && repeatRule.contains(getString(R.string.ring_model_64))) {
            mask |= 0x40;
        }
        return mask;
    }

    private String buildRepeatRule(int weekMask) {
        // Bit 0x80 is ignored by the 0x7F mask and never tested below; only all seven bits and no
        // bits get fixed texts, so any other mask, including 0x1F, is spelled out day by day.
        int masked = weekMask & 0x7F;
        if (masked == 0x7F) {
            return getString(R.string.ai_ring_alarm_every_day);
        }
        if (masked == 0) {
            return getString(R.string.ai_ring_alarm_no_repeat);
        }

        StringBuilder builder = new StringBuilder();
        // Days are joined in bit order with "、", e.g. mask 0x05 gives the labels for bits 0x01 and
        // 0x04 separated by one "、".
        appendDay(builder, (weekMask & 0x01) != 0, getString(R.string.ring_model_73));
        appendDay(builder, (weekMask & 0x02) != 0, getString(R.string.ring_model_74));
        appendDay(builder, (weekMask & 0x04) != 0, getString(R.string.ring_model_75));
        appendDay(builder, (weekMask & 0x08) != 0, getString(R.string.ring_model_76));
        appendDay(builder, (weekMask & 0x10) != 0, getString(R.string.ring_model_77));
        appendDay(builder, (weekMask & 0x20) != 0, getString(R.string.ring_model_78));
        appendDay(builder, (weekMask & 0x40) != 0, getString(R.string.ring_model_79));
        return builder.toString();
    }

    private void appendDay(StringBuilder builder, boolean selected, String dayText) {
        if (!selected) {
            return;
        }
        if (builder.length() > 0) {
            builder.append("、");
        }
        builder.append(dayText);
    }

    private String toHex(int value) {
        // Only the low 8 bits are kept and written as two lowercase digits, e.g. 30 gives "1e",
        // 300 gives "2c" and -1 gives "ff".
        return String.format(Locale.US, "%02x", value & 0xFF);
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else if (view.getId() == R.id.iv_add_alarm) {
                // Passing INVALID_ALARM_ID marks the request as adding a new alarm, which
                // openAlarmDetail refuses once 5 alarms are listed.
                openAlarmDetail(INVALID_ALARM_ID, "");
            }
        }
    };
}
