/*
 * Keeps the sleep device's alarms in one static in-memory list, capped at MAX_ALARM_COUNT. Every
 * read and write goes through copyAlarm, so callers never hold the bean instances stored in the
 * list, and the legacy workday label is rewritten to REPEAT_WEEKDAYS on the way. Alarms are
 * addressed either by list position or by protocol alarm id, and findAvailableProtocolAlarmId
 * hands out the lowest free id from 0 to 4.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;

import java.util.ArrayList;
import java.util.List;

class SleepAlarmLocalRepository {
    static final int MAX_ALARM_COUNT = 5; // 闹钟数量上限。
    static final int POSITION_ADD = -1; // “新增闹钟”的位置标记。
    /**
     * These labels are resolved through MyApplication.getInstance() when the class initializes, so
     * the class must not be loaded before the application instance exists.
     */
    static final String REPEAT_WORKDAY = getString(R.string.ai_ring_alarm_demo_workday); // 旧的工作日文案，读取时会转换成 REPEAT_WEEKDAYS。
    static final String REPEAT_WEEKDAYS = getString(R.string.ai_ring_alarm_weekdays); // 工作日闹钟。
    static final String REPEAT_EVERYDAY = getString(R.string.ai_ring_alarm_every_day); // 每天重复闹钟。
    static final String REPEAT_ONCE = getString(R.string.ai_ring_alarm_no_repeat); // 单次闹钟。

    // 数据保存在内存中，进程退出/重启后会清空。
    private static final List<SleepAlarmBean> ALARM_LIST = new ArrayList<>(); // 当前的闹钟列表。

    private SleepAlarmLocalRepository() {
    }

    private static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    /**
     * Returns fresh bean copies, so editing a returned alarm does not change the stored list until
     * it is passed back through saveAlarm or upsertAlarm.
     */
    static List<SleepAlarmBean> getAlarmList() {
        List<SleepAlarmBean> copy = new ArrayList<>();
        for (SleepAlarmBean alarm : ALARM_LIST) {
            copy.add(copyAlarm(alarm));
        }
        return copy;
    }

    static SleepAlarmBean getAlarm(int position) {
        if (position < 0 || position >= ALARM_LIST.size()) {
            return null;
        }
        return copyAlarm(ALARM_LIST.get(position));
    }

    /**
     * An out-of-range position, including POSITION_ADD (-1), falls through to upsertAlarm, which
     * matches on protocol id. An in-range position overwrites that slot directly and expects a
     * non-null bean, because copyAlarm reads it.
     */
    static void saveAlarm(int position, SleepAlarmBean bean) {
        if (position < 0 || position >= ALARM_LIST.size()) {
            upsertAlarm(bean);
            return;
        }
        ALARM_LIST.set(position, copyAlarm(bean));
    }

    static void deleteAlarmByProtocolId(int protocolAlarmId) {
        int targetIndex = indexOfProtocolAlarmId(protocolAlarmId);
        if (targetIndex >= 0) {
            ALARM_LIST.remove(targetIndex);
        }
    }

    /**
     * The list is cleared first, so a null argument leaves it empty. Null entries are skipped, and
     * the rest are copied in order without the MAX_ALARM_COUNT check that upsertAlarm applies.
     */
    static void replaceAlarmList(List<SleepAlarmBean> alarmList) {
        ALARM_LIST.clear();
        if (alarmList == null) {
            return;
        }
        for (SleepAlarmBean alarm : alarmList) {
            if (alarm != null) {
                ALARM_LIST.add(copyAlarm(alarm));
            }
        }
    }

    static void upsertAlarm(SleepAlarmBean bean) {
        if (bean == null) {
            return;
        }
        int existingIndex = indexOfProtocolAlarmId(bean.getProtocolAlarmId());
        if (existingIndex >= 0) {
            ALARM_LIST.set(existingIndex, copyAlarm(bean));
            return;
        }
        // A bean with a new id is dropped without notice once five alarms exist.
        if (ALARM_LIST.size() < MAX_ALARM_COUNT) {
            ALARM_LIST.add(copyAlarm(bean));
        }
    }

    /**
     * Example: with ids {0, 1, 3} in use this returns 2. With all five ids taken it returns -1.
     */
    static int findAvailableProtocolAlarmId() {
        for (int alarmId = 0; alarmId < MAX_ALARM_COUNT; alarmId++) {
            if (indexOfProtocolAlarmId(alarmId) < 0) {
                return alarmId;
            }
        }
        return -1;
    }

    private static int indexOfProtocolAlarmId(int protocolAlarmId) {
        for (int index = 0; index < ALARM_LIST.size(); index++) {
            if (ALARM_LIST.get(index).getProtocolAlarmId() == protocolAlarmId) {
                return index;
            }
        }
        return -1;
    }

    private static SleepAlarmBean copyAlarm(SleepAlarmBean source) {
        return new SleepAlarmBean(
                source.getTime(),
                normalizeRepeatRule(source.getRepeatRule()),
                source.isOpen(),
                source.getProtocolAlarmId(),
                source.getVolume(),
                source.getRingtoneId()
        );
    }

    /**
     * A null rule fails the equals check and is returned unchanged.
     */
    private static String normalizeRepeatRule(String repeatRule) {
        if (getString(R.string.ai_ring_alarm_demo_workday).equals(repeatRule)) {
            return getString(R.string.ai_ring_alarm_weekdays);
        }
        return repeatRule;
    }
}
