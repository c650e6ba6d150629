/*
 * Runs one health-history sync at a time for a connected band and uploads the results, handing
 * ring devices to RingHealthHistorySyncManager and sleep-mode bands to the sleep report sync.
 * startSync checks the preconditions, creates a SyncSession with a 150-second timeout, and sends
 * the wear-status and history requests. Incoming BLE packets must then be fed to onBlePacket,
 * which parses activity, heart-rate, SpO2 and neck data into the session and starts each upload
 * once that type's final packet arrives. The final neck packet triggers the two reminder-count
 * queries. Each successful upload sets a done flag, and checkFinishLocked ends the session when
 * all five are set, saving a success timestamp. An upload failure, the timeout or resetSession
 * ends it early, and every outcome is posted on CommonViewModel LiveData; the session and its
 * flags are guarded by lock.
 */
package com.fenmelor.calmevik.newui.sports.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.bean.ActivityDetailRecord;
import com.fenmelor.calmevik.newui.sports.bean.HealthReminderRecord;
import com.fenmelor.calmevik.newui.sports.bean.HeartRateBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.NeckBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.Spo2BatchSaveRequest;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * 健康历史数据同步入口（圆环/手环）。
 */
public class HealthHistorySyncManager {
    /**
     * Tag prefix for LogUtil messages; the one Log.e call in tryStartSync uses its own tag.
     */
    private static final String TAG = "HealthHistorySyncMgr";

    /**
     * First and second header bytes that every packet must carry before onBlePacket looks at it.
     */
    private static final int HEADER_A5 = 0xA5;
    private static final int HEADER_BC = 0xBC;

    // 类型常量：使用 0..255 的十进制无符号数值。
    private static final int TYPE_SEDENTARY_REMINDER_COUNT = 20;
    /**
     * Packet type (data[3]) that answers the head-down reminder query; the sedentary reply uses
     * type 20 on the line above.
     */
    private static final int TYPE_HEAD_DOWN_REMINDER_COUNT = 21;

    /**
     * Packet type for history data; data[4] then selects activity, heart rate, SpO2 or neck
     * through the DATA_TYPE_* values.
     */
    private static final int TYPE_HISTORY_ALL = 15;

    /**
     * Packet type of the reply to the wear-status query sent at the start of startSync.
     */
    private static final int TYPE_WEAR_STATUS = 12;


    // 数据类型常量：使用 0..255 的十进制无符号数值。
    private static final int DATA_TYPE_ACTIVITY = 1;
    /**
     * Each DATA_TYPE_* value doubles as the key markUploadDone uses to pick which done flag to
     * set.
     */
    private static final int DATA_TYPE_HEART_RATE = 2;
    private static final int DATA_TYPE_SPO2 = 3;
    private static final int DATA_TYPE_NECK = 4;



    /**
     * 150_000 ms is 150 seconds, counted from startSync; when it elapses, failSession ends the
     * session unless it finished first.
     */
    private static final long SYNC_TIMEOUT_MS = 150_000L;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private static volatile HealthHistorySyncManager sInstance;

    /**
     * Guards isHealthSyncing writes, currentSession and every SyncSession field; the methods named
     * ...Locked expect the caller to hold it.
     */
    private final Object lock = new Object();
    /**
     * Runs the timeout runnable on the main thread; clearSyncTimeoutLocked removes it from this
     * handler again.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final CommonViewModel commonViewModel;
    private final BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Volatile because isSyncing reads it without taking the lock; it is only written while lock
     * is held.
     */
    private volatile boolean isHealthSyncing;
    /**
     * Null whenever no sync is running; upload callbacks compare their stored sessionId with it,
     * so replies from an ended session are ignored.
     */
    private SyncSession currentSession;

    /**
     * TODAY asks the device only for the current day; SEVEN_DAYS is chosen when the last success
     * was not today.
     */
    public enum SyncMode {
        TODAY,
        SEVEN_DAYS

    }

    /**
     * Immutable outcome posted to healthHistorySyncResultLiveData; sessionId is null when the sync
     * failed before a session existed, as in the offline case.
     */
    public static class SyncResult {
        private final boolean success;
        @Nullable
        private final String errorMessage;
        @Nullable
        private final String sessionId;
        @NonNull
        private final SyncMode mode;

        private SyncResult(boolean success, @Nullable String errorMessage, @Nullable String sessionId, @NonNull SyncMode mode) {
            this.success = success;
            this.errorMessage = errorMessage;
            this.sessionId = sessionId;
            this.mode = mode;
        }

        /**
         * Built only in checkFinishLocked, after all five upload flags are set.
         */
        public static SyncResult success(@Nullable String sessionId, @NonNull SyncMode mode) {
            return new SyncResult(true, null, sessionId, mode);
        }

        /**
         * Carries the reason text passed to failSession, "disconnect" from resetSession, or the
         * offline message from startSync.
         */
        public static SyncResult failure(@Nullable String sessionId, @NonNull SyncMode mode, @Nullable String errorMessage) {
            return new SyncResult(false, errorMessage, sessionId, mode);
        }

        public boolean isSuccess() {
            return success;
        }

        @Nullable
        public String getErrorMessage() {
            return errorMessage;
        }

        @Nullable
        public String getSessionId() {
            return sessionId;
        }

        @NonNull
        public SyncMode getMode() {
            return mode;
        }
    }

    /**
     * Per-sync state. For each data type, a Started flag blocks a second upload and a Done flag
     * records that the upload succeeded or had nothing to send.
     */
    private static class SyncSession {
        private String sessionId;
        private SyncMode mode;
        private String baseDate;
        private String deviceSn;
        private boolean failed;
        private long startTime;
        private Runnable timeoutRunnable;

        /**
         * activityUploadStarted is set on the first activity packet, so any later activity packets
         * in the same session are dropped.
         */
        private boolean activityUploadDone;
        private boolean activityUploadStarted;

        /**
         * Records from each heart-rate packet accumulate here until the packet flagged as last
         * arrives; the SpO2 and neck lists below work the same way.
         */
        private final List<HeartRateBatchSaveRequest.Record> heartRateRecords = new ArrayList<>();
        private boolean heartRateUploadStarted;
        private boolean heartRateUploadDone;

        private final List<Spo2BatchSaveRequest.Record> spo2Records = new ArrayList<>();
        private boolean spo2UploadStarted;
        private boolean spo2UploadDone;

        private final List<NeckBatchSaveRequest.Record> neckRecords = new ArrayList<>();
        private boolean neckUploadStarted;
        private boolean neckUploadDone;

        /**
         * reminderQueryStarted gates the reminder packets: types 20 and 21 are ignored until the
         * neck data has finished and the queries have been sent.
         */
        private boolean reminderQueryStarted;
        private boolean headDownCountReceived;
        private boolean sedentaryCountReceived;
        private boolean reminderUploadStarted;
        private boolean reminderUploadDone;
        /**
         * Keyed by the formatted date, so the sedentary and head-down counts for the same day end
         * up in one HealthReminderRecord.
         */
        private final Map<String, HealthReminderRecord> reminderRecordMap = new HashMap<>();
    }

    /**
     * Both view models come from the provider owned by the application instance, so this singleton
     * shares them with any other code using that owner.
     */
    private HealthHistorySyncManager() {
        commonViewModel = new androidx.lifecycle.ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the monitor once the instance exists,
     * and the second check inside it stops two threads each building one.
     */
    public static HealthHistorySyncManager getInstance() {
        if (sInstance == null) {
            synchronized (HealthHistorySyncManager.class) {
                if (sInstance == null) {
                    sInstance = new HealthHistorySyncManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * <p>规则：若当天已同步，仅同步当天；否则同步最近 7 天。</p>
     */
    public boolean tryStartSyncOnResume() {
        // Ring devices have their own sync flow, and its result is returned as is.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return RingHealthHistorySyncManager.getInstance().tryStartSync();
        }

        CalmevikProductBean.ChildrenBean currentDeviceBean = getConnectedDeviceBean();

        // Unlike tryStartSync, this path does nothing for bands without sport-health support and
        // never starts the sleep report sync.
        if (currentDeviceBean != null && currentDeviceBean.isSupportSportHealth()) {
            SyncMode syncMode = isLastSyncToday() ? SyncMode.TODAY : SyncMode.SEVEN_DAYS;
            return startSync(syncMode);
        }
        return false;
    }

    /**
     * 同步入口。
     * <p>规则：若当天已同步，仅同步当天；否则同步最近 7 天。</p>
     */
    public boolean tryStartSync() {
        // The ring check comes first, so a connected ring never reaches the sleep-mode or band
        // logic below.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return RingHealthHistorySyncManager.getInstance().tryStartSync();
        }

        // May be null when no device is connected or it has no name; the sleep branch then is
        // skipped and startSync rejects the call.
        CalmevikProductBean.ChildrenBean deviceBean = getConnectedDeviceBean();

        //手环，且是睡眠。
        if (deviceBean != null && deviceBean.getSupportSleepMode() == 1) {
            //睡眠历史同步。
            Log.e("aaaa", "开始了睡眠同步");
            // The syncing flag is posted here because this path creates no session, so
            // publishSyncingState is never called for it.
            commonViewModel.getHealthHistorySyncingLiveData().postValue(true);
            bluetoothDeviceViewModel.startSleepReportSync();
            return true;
        }

        // Example: a last success earlier today gives TODAY; no stored timestamp (0) or one from
        // yesterday gives SEVEN_DAYS.
        SyncMode syncMode = isLastSyncToday() ? SyncMode.TODAY : SyncMode.SEVEN_DAYS;
        return startSync(syncMode);
    }

    /**
     * Returns true once the history command string is non-empty. The checks run in a fixed order,
     * and only the running-sync and offline cases post a message to the user.
     */
    private boolean startSync(SyncMode syncMode) {
        LogUtil.d(TAG + " startSync");
        Calendar calendar = Calendar.getInstance();
        SyncSession newSession;
        synchronized (lock) {
            // Only one band sync runs at a time; a second start posts sport_mode_174 and keeps the
            // running session untouched.
            if (isHealthSyncing) {
                LogUtil.d(TAG + " skip start, syncing already in progress");
                commonViewModel.errorMsgRes.postValue(R.string.sport_mode_174);
                return false;
            }
            // Both the connected flag and connectingDevice must hold; otherwise it returns false
            // with no message and no result.
            if (!BluetoothDeviceViewModel.isConnected() || BluetoothDeviceViewModel.connectingDevice == null) {
                LogUtil.e(TAG + " start failed: device disconnected");
                return false;
            }
            // Sport features must be enabled for the current device before any command is sent.
            if (!commonViewModel.isCurrentDeviceSportEnabled()) {
                LogUtil.d(TAG + " 设备未绑定");
                return false;
            }
            CalmevikProductBean.ChildrenBean deviceBean = getConnectedDeviceBean();
            if (deviceBean == null || !deviceBean.isSupportSportHealth()) {
                LogUtil.e(TAG + " start failed: current device does not support sport health");
                return false;
            }
            //网络。
            if (NetworkUtil.isNetDisconnected(MyApplication.getInstance())) {
                // Only the offline case publishes a failure result; its sessionId is null because
                // no session has been created yet.
                commonViewModel.errorMsgRes.postValue(R.string.h_main_18);
                publishSyncResult(SyncResult.failure(null, syncMode, "current device does not support sport health"));
                return false;
            }

            // The session is created and published while the lock is held, so packets arriving
            // right after the commands below already find an active session.
            currentSession = new SyncSession();
            currentSession.sessionId = UUID.randomUUID().toString();
            currentSession.mode = syncMode;
            // baseDate is today in the format produced by formatDate; Calendar months start at 0,
            // hence the +1.
            currentSession.baseDate = formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // The serial number is copied into the session when it starts, so later changes to
            // connectingSN do not alter it.
            currentSession.deviceSn = BluetoothDeviceViewModel.connectingSN;
            currentSession.startTime = System.currentTimeMillis();
            currentSession.activityUploadDone = false;
            currentSession.heartRateUploadDone = false;
            currentSession.spo2UploadDone = false;
            currentSession.neckUploadDone = false;
            currentSession.reminderUploadDone = false;
            newSession = currentSession;

            // Set before the commands go out so onBlePacket accepts the replies; the timeout
            // starts here, before any device traffic.
            isHealthSyncing = true;
            publishSyncingState(true);
            scheduleSyncTimeoutLocked(currentSession);
        }

        // 查询颈部传感器佩戴状态，返回包由 onBlePacket 的 type=12 分支处理。
        SportsDeviceCommandUtil.getNeckSensorWearStatus();

        // Sent outside the lock. Today's date and a today-only flag for TODAY mode are passed; the
        // returned string is used only to detect a failed send.
        String command = SportsDeviceCommandUtil.requestHealthHistory(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                syncMode == SyncMode.TODAY
        );
        // An empty command string counts as a failed send and ends the session that was just
        // created, which also cancels its timeout.
        if (TextUtils.isEmpty(command)) {
            failSession(newSession.sessionId, "send history command failed");
            return false;
        }
        LogUtil.d(TAG + " start sync, mode=" + syncMode + ", command=" + command);
        return true;
    }

    /**
     * Entry point for raw BLE notifications; it does nothing unless the header matches and a
     * session is active. Packet types 15, 12, 20 and 21 are acted on, and all others are ignored.
     */
    public void onBlePacket(byte[] data) {
        if (!isSupportedPacketHeader(data)) {
            return;
        }
        SyncSession session;
        synchronized (lock) {
            // Packets arriving outside a session are dropped, including late replies after a
            // timeout or reset.
            if (!isHealthSyncing || currentSession == null) {
                return;
            }
            session = currentSession;
        }

        // Byte 3 holds the packet type. isSupportedPacketHeader has already ensured at least 5
        // bytes, so data[3] and data[4] are in range.
        int type = unsigned(data[3]);
        if (type == TYPE_HISTORY_ALL) {
            // This check repeats the 5-byte minimum already enforced by isSupportedPacketHeader.
            if (data.length < 5) {
                return;
            }
            int dataType = unsigned(data[4]);
            LogUtil.d(TAG + " receive packet dataType=" + dataType + ", len=" + data.length);
            switch (dataType) {
                case DATA_TYPE_ACTIVITY:
                    handleActivityPacket(session, data);
                    break;
                case DATA_TYPE_HEART_RATE:
                    handleHeartRatePacket(session, data);
                    break;
                case DATA_TYPE_SPO2:
                    handleSpo2Packet(session, data);
                    break;
                case DATA_TYPE_NECK:
                    handleNeckPacket(session, data);
                    break;
                default:
                    break;
            }
            return;
        } else if(type == TYPE_WEAR_STATUS){//佩戴状态。未佩戴
            // data[4] is the wear-status value; only 1 posts the sport_mode_147 message, and any
            // other value is ignored.
            int value = FmUtils.toUnsignedInt(data[4]);
            if(value == 1){
                commonViewModel.errorMsgRes.postValue(R.string.sport_mode_147);
            }
        }

        // Reached for all non-history types, including 12; only types 20 and 21 go on to the
        // reminder handler.
        if (type == TYPE_SEDENTARY_REMINDER_COUNT || type == TYPE_HEAD_DOWN_REMINDER_COUNT) {
            handleReminderCountPacket(session, type, data);
        }
    }

    /**
     * True while a band session, a ring sync or the sleep report sync is running; the band flag is
     * read without the lock since it is volatile.
     */
    public boolean isSyncing() {
        return isHealthSyncing
                || RingHealthHistorySyncManager.getInstance().isSyncing()
                || bluetoothDeviceViewModel.isSleepReportSyncRunning;
    }

    /**
     * A stored timestamp of 0 means no successful sync has been recorded yet, so the result is
     * false.
     */
    public boolean isLastSyncToday() {
        long lastSyncSuccessTimestamp = getLastSyncSuccessTimestamp();
        return lastSyncSuccessTimestamp > 0L && isSameDay(lastSyncSuccessTimestamp, System.currentTimeMillis());
    }

    /**
     * Reads the value checkFinishLocked stores in shared preferences, in epoch milliseconds, with
     * 0 as the default.
     */
    public long getLastSyncSuccessTimestamp() {
        return (long) SharePreferenceUtils.get(MyApplication.getInstance(), "last_health_history_sync_ts", 0L);
    }

    /**
     * Posts a "disconnect" failure only if a session was running; the flag and session are cleared
     * either way, so in-flight upload callbacks then find no active session.
     */
    public void resetSession() {
        synchronized (lock) {
            if (isHealthSyncing && currentSession != null) {
                publishSyncResult(SyncResult.failure(currentSession.sessionId, currentSession.mode, "disconnect"));
                publishSyncingState(false);
                clearSyncTimeoutLocked(currentSession);
            }
            isHealthSyncing = false;
            currentSession = null;
        }
    }

    /**
     * Needs at least 5 bytes so the type byte and the first payload byte can be read without
     * further checks.
     */
    private boolean isSupportedPacketHeader(byte[] data) {
        return data != null
                && data.length >= 5
                && unsigned(data[0]) == HEADER_A5
                && unsigned(data[1]) == HEADER_BC;
    }

    /**
     * Matches the connected device's name against the product list held by commonViewModel;
     * returns null if there is no device or it has no name.
     */
    private CalmevikProductBean.ChildrenBean getConnectedDeviceBean() {
        return BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getName() != null ?
                commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()) :
                null;
    }

    /**
     * Only the first activity packet of a session is used. Byte 5 holds the record count, and
     * record i starts at byte 6 + 12 * i.
     */
    private void handleActivityPacket(SyncSession session, byte[] data) {
        if (data.length < 6) {
            return;
        }
        List<ActivityDetailRecord> activityList = new ArrayList<>();
        // Example: a count of 2 means records at bytes 6–17 and 18–29, so all of them are parsed
        // only if the packet is at least 30 bytes long.
        int activityCount = unsigned(data[5]);
        for (int i = 0; i < activityCount; i++) {
            int start = 6 + i * 12;
            int end = start + 11;
            // A record whose last byte would lie past the packet stops the loop, so a short packet
            // keeps the records parsed before it.
            if (end >= data.length) {
                break;
            }
            ActivityDetailRecord detail = new ActivityDetailRecord();
            // Each record starts with a one-byte year offset from 2000, then month and day.
            detail.setActivityTime(formatDate(2000 + unsigned(data[start]), unsigned(data[start + 1]), unsigned(data[start + 2])));
            // Steps, calories and distance each take three bytes (start+3..5, +6..8, +9..11),
            // converted by the SportUtil helpers.
            detail.setStep(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, start + 3, start + 5)));
            detail.setCalories(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, start + 6, start + 8)));
            detail.setDistance(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, start + 9, start + 11)));
            activityList.add(detail);
        }

        LogUtil.d(TAG + " activity parsed, count=" + activityList.size());

        boolean shouldUpload;
        synchronized (lock) {
            // activityUploadStarted is set even when the list is empty, so a later activity packet
            // cannot start a second upload.
            if (!isActiveSession(session.sessionId) || session.activityUploadStarted) {
                return;
            }
            session.activityUploadStarted = true;
            // With no records there is nothing to send, so the activity part counts as done at
            // once and the finish check runs.
            shouldUpload = !activityList.isEmpty();
            if (!shouldUpload) {
                session.activityUploadDone = true;
                checkFinishLocked(session);
                return;
            }
        }
        // Called outside the lock; the result arrives later through markUploadDone or failSession.
        uploadActivity(session.sessionId, activityList);
    }

    /**
     * Each heart-rate packet carries one reading and must be at least 12 bytes. Bytes 5–9 give the
     * year offset from 2000, then month, day, hour and minute; byte 10 is the value and byte 11
     * marks the last packet.
     */
    private void handleHeartRatePacket(SyncSession session, byte[] data) {
        if (data.length < 12) {
            return;
        }
        HeartRateBatchSaveRequest.Record record = new HeartRateBatchSaveRequest.Record();
        record.setValue(unsigned(data[10]));
        // Seconds are always 0, since the packet carries no seconds field.
        record.setMeasureTime(formatDateTime(
                2000 + unsigned(data[5]),
                unsigned(data[6]),
                unsigned(data[7]),
                unsigned(data[8]),
                unsigned(data[9]),
                0
        ));

        List<HeartRateBatchSaveRequest.Record> uploadList = null;
        synchronized (lock) {
            // Once the upload has succeeded, further heart-rate packets for this session are
            // dropped.
            if (!isActiveSession(session.sessionId) || session.heartRateUploadDone) {
                return;
            }
            session.heartRateRecords.add(record);
            // A value of 3 in byte 11 marks the last packet; the list gathered so far, including
            // this reading, is then uploaded once.
            if (unsigned(data[11]) == 3 && !session.heartRateUploadStarted) {
                LogUtil.d(TAG + " heartRate all-done received, upload size=" + session.heartRateRecords.size());
                session.heartRateUploadStarted = true;
                // A copy is uploaded so the request does not share the session's list, which later
                // packets can still grow until the upload is done.
                uploadList = new ArrayList<>(session.heartRateRecords);
                if (uploadList.isEmpty()) {
                    session.heartRateUploadDone = true;
                    checkFinishLocked(session);
                    return;
                }
            }
        }
        // uploadList stays null for packets that are not the last one, so nothing is sent for
        // them.
        if (uploadList != null) {
            uploadHeartRate(session.sessionId, uploadList);
        }
    }

    /**
     * Same layout and flow as the heart-rate handler: bytes 5–9 give the time, byte 10 the SpO2
     * value, and byte 11 == 3 marks the last packet.
     */
    private void handleSpo2Packet(SyncSession session, byte[] data) {
        if (data.length < 12) {
            return;
        }
        Spo2BatchSaveRequest.Record record = new Spo2BatchSaveRequest.Record();
        record.setValue(unsigned(data[10]));
        record.setMeasureTime(formatDateTime(
                2000 + unsigned(data[5]),
                unsigned(data[6]),
                unsigned(data[7]),
                unsigned(data[8]),
                unsigned(data[9]),
                0
        ));

        List<Spo2BatchSaveRequest.Record> uploadList = null;
        synchronized (lock) {
            if (!isActiveSession(session.sessionId) || session.spo2UploadDone) {
                return;
            }
            session.spo2Records.add(record);
            if (unsigned(data[11]) == 3 && !session.spo2UploadStarted) {
                LogUtil.d(TAG + " spo2 all-done received, upload size=" + session.spo2Records.size());
                session.spo2UploadStarted = true;
                uploadList = new ArrayList<>(session.spo2Records);
                if (uploadList.isEmpty()) {
                    session.spo2UploadDone = true;
                    checkFinishLocked(session);
                    return;
                }
            }
        }
        if (uploadList != null) {
            uploadSpo2(session.sessionId, uploadList);
        }
    }

    /**
     * Neck packets must be at least 20 bytes. Bytes 5–8 give the year offset, month, day and hour;
     * byte 13 is minutes; bytes 14–18 are the five posture percentages; byte 19 == 3 marks the
     * last packet.
     */
    private void handleNeckPacket(SyncSession session, byte[] data) {
        if (data.length < 20) {
            return;
        }
        NeckBatchSaveRequest.Record record = new NeckBatchSaveRequest.Record();
        // Bytes 9–12 are not read here.
        record.setMinute(unsigned(data[13]));
        record.setGoodPercent(unsigned(data[14]));
        record.setMildPercent(unsigned(data[15]));
        record.setModeratePercent(unsigned(data[16]));
        record.setSeverePercent(unsigned(data[17]));
        record.setOtherPercent(unsigned(data[18]));
        record.setMeasureTime(formatDateTime(
                2000 + unsigned(data[5]),
                unsigned(data[6]),
                unsigned(data[7]),
                unsigned(data[8]),
                0,
                0
        ));

        List<NeckBatchSaveRequest.Record> uploadList = null;
        synchronized (lock) {
            if (!isActiveSession(session.sessionId) || session.neckUploadDone) {
                return;
            }
            session.neckRecords.add(record);
            // The final neck packet is the only trigger for the reminder step, so if it never
            // arrives the reminder flag stays false and the timeout ends the session.
            if (unsigned(data[19]) == 3 && !session.neckUploadStarted) {
                LogUtil.d(TAG + " neck all-done received, upload size=" + session.neckRecords.size());
                session.neckUploadStarted = true;
                // Sends both reminder queries while the lock is still held; if a send fails,
                // failSession takes the same monitor again, which Java allows.
                startReminderCountQueryLocked(session);
                uploadList = new ArrayList<>(session.neckRecords);
                if (uploadList.isEmpty()) {
                    session.neckUploadDone = true;
                    checkFinishLocked(session);
                    return;
                }
            }
        }
        if (uploadList != null) {
            uploadNeck(session.sessionId, uploadList);
        }
    }

    /**
     * Reminder packets need at least 8 bytes: a date at bytes 4–6 and a count at byte 7. The
     * upload waits until both a sedentary and a head-down packet have arrived.
     */
    private void handleReminderCountPacket(SyncSession session, int type, byte[] data) {
        if (data.length < 8) {
            return;
        }

        List<HealthReminderRecord> uploadList = null;
        synchronized (lock) {
            // After isActiveSession passes, currentSession is the same object as session, so the
            // fields below belong to this sync.
            if (!isActiveSession(session.sessionId) || currentSession == null || currentSession.reminderUploadDone) {
                return;
            }
            // Reminder replies that arrive before the neck data has finished are ignored, not
            // buffered.
            if (!currentSession.reminderQueryStarted) {
                return;
            }

            if (type == TYPE_SEDENTARY_REMINDER_COUNT) {
                currentSession.sedentaryCountReceived = true;
                mergeReminderRecordLocked(currentSession, data, true);
                LogUtil.d(TAG + " reminder sedentary count packet received");
            } else if (type == TYPE_HEAD_DOWN_REMINDER_COUNT) {
                currentSession.headDownCountReceived = true;
                mergeReminderRecordLocked(currentSession, data, false);
                LogUtil.d(TAG + " reminder headDown count packet received");
            }

            // Needs at least one packet of each type. Packets of either type arriving after the
            // upload has started still update the map but are not sent.
            if (currentSession.sedentaryCountReceived
                    && currentSession.headDownCountReceived
                    && !currentSession.reminderUploadStarted) {
                currentSession.reminderUploadStarted = true;
                // One record per date; the map copy is what gets sent.
                uploadList = new ArrayList<>(currentSession.reminderRecordMap.values());
                if (uploadList.isEmpty()) {
                    currentSession.reminderUploadDone = true;
                    checkFinishLocked(currentSession);
                    return;
                }
                // Unlike the other uploads, this request is issued while the lock is held; its
                // callback takes the lock later on its own thread.
                uploadReminder(currentSession.sessionId, uploadList);
            }
        }
    }

    /**
     * Finds or creates the record for the packet's date and sets one count on it, so a repeated
     * packet for the same day replaces that count instead of adding to it.
     */
    private void mergeReminderRecordLocked(SyncSession session, byte[] data, boolean isSedentary) {
        // 日期位于 data[4..6]，次数位于 data[7]。
        String reminderTime = formatDate(2000 + unsigned(data[4]), unsigned(data[5]), unsigned(data[6]));
        // Example: a sedentary packet and a head-down packet with the same three date bytes
        // produce the same key and share one record.
        HealthReminderRecord record = session.reminderRecordMap.get(reminderTime);
        if (record == null) {
            record = new HealthReminderRecord();
            record.setReminderTime(reminderTime);
            session.reminderRecordMap.put(reminderTime, record);
        }
        // The other count on the record keeps whatever an earlier packet of the other type stored,
        // or its default if none arrived yet.
        if (isSedentary) {
            record.setSedentaryFrequency(unsigned(data[7]));
        } else {
            record.setHeadDownFrequency(unsigned(data[7]));
        }
    }

    /**
     * Runs at most once per session. The caller holds lock; a failed send ends the whole session.
     */
    private void startReminderCountQueryLocked(SyncSession session) {
        if (session.reminderQueryStarted) {
            return;
        }
        session.reminderQueryStarted = true;

        LogUtil.d(TAG + " Step 5: query reminder counts (sedentary/headDown)");
        // Only an empty command string counts as a failure; a failed sedentary send returns before
        // the head-down query is tried.
        String sedentaryCommand = SportsDeviceCommandUtil.requestSedentaryReminderCount(0,0,0);
        if (TextUtils.isEmpty(sedentaryCommand)) {
            failSession(session.sessionId, "send sedentary reminder query failed");
            return;
        }
        String headDownCommand = SportsDeviceCommandUtil.requestHeadDownReminderCount(0,0,0);
        if (TextUtils.isEmpty(headDownCommand)) {
            failSession(session.sessionId, "send headDown reminder query failed");
        }
    }

    /**
     * The activity list is posted as the request body itself, not wrapped in a batch request
     * object.
     */
    private void uploadActivity(String sessionId, List<ActivityDetailRecord> activityList) {
        LogUtil.d(TAG + " upload activity start, size=" + activityList.size());
        // Success calls markUploadDone for activity; an error code or a failed request goes to
        // failSession through UploadResultHandler.
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/sport/activity-detail", activityList, BaseCommonResult.class, new UploadResultHandler(sessionId, "activity") {
            @Override
            protected void onUploadSuccess() {
                markUploadDone(sessionId, DATA_TYPE_ACTIVITY);
            }
        });
    }

    /**
     * The heart-rate, SpO2 and neck uploads wrap their records in a batch request; each marks only
     * its own flag on success.
     */
    private void uploadHeartRate(String sessionId, List<HeartRateBatchSaveRequest.Record> recordList) {
        LogUtil.d(TAG + " upload heartRate start, size=" + recordList.size());
        HeartRateBatchSaveRequest request = new HeartRateBatchSaveRequest();
        request.setRecords(recordList);
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/heartRate/batchSave", request, BaseCommonResult.class, new UploadResultHandler(sessionId, "heartRate") {
            @Override
            protected void onUploadSuccess() {
                markUploadDone(sessionId, DATA_TYPE_HEART_RATE);
            }
        });
    }

    private void uploadSpo2(String sessionId, List<Spo2BatchSaveRequest.Record> recordList) {
        LogUtil.d(TAG + " upload spo2 start, size=" + recordList.size());
        Spo2BatchSaveRequest request = new Spo2BatchSaveRequest();
        request.setRecords(recordList);
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/spo2/batchSave", request, BaseCommonResult.class, new UploadResultHandler(sessionId, "spo2") {
            @Override
            protected void onUploadSuccess() {
                markUploadDone(sessionId, DATA_TYPE_SPO2);
            }
        });
    }

    private void uploadNeck(String sessionId, List<NeckBatchSaveRequest.Record> recordList) {
        LogUtil.d(TAG + " upload neck start, size=" + recordList.size());
        NeckBatchSaveRequest request = new NeckBatchSaveRequest();
        request.setRecords(recordList);
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/neck/batchSave", request, BaseCommonResult.class, new UploadResultHandler(sessionId, "neck") {
            @Override
            protected void onUploadSuccess() {
                markUploadDone(sessionId, DATA_TYPE_NECK);
            }
        });
    }

    private void uploadReminder(String sessionId, List<HealthReminderRecord> recordList) {
        LogUtil.d(TAG + " upload reminder start, size=" + recordList.size());
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/health-overall/reminder", recordList, BaseCommonResult.class, new UploadResultHandler(sessionId, "reminder") {
            @Override
            protected void onUploadSuccess() {
                markReminderUploadDone(sessionId);
            }
        });
    }

    /**
     * Upload callback: sets the done flag for the given data type and runs the finish check.
     * Callbacks from a session that has since ended or been replaced are ignored.
     */
    private void markUploadDone(String sessionId, int dataType) {
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            switch (dataType) {
                case DATA_TYPE_ACTIVITY:
                    currentSession.activityUploadDone = true;
                    break;
                case DATA_TYPE_HEART_RATE:
                    currentSession.heartRateUploadDone = true;
                    break;
                case DATA_TYPE_SPO2:
                    currentSession.spo2UploadDone = true;
                    break;
                case DATA_TYPE_NECK:
                    currentSession.neckUploadDone = true;
                    break;
                default:
                    break;
            }
            LogUtil.d(TAG + " upload done dataType=" + dataType);
            checkFinishLocked(currentSession);
        }
    }

    /**
     * Marks the reminder part done for the still-active session, then runs the finish check.
     */
    private void markReminderUploadDone(String sessionId) {
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            currentSession.reminderUploadDone = true;
            LogUtil.d(TAG + " upload done reminder");
            checkFinishLocked(currentSession);
        }
    }

    /**
     * Ends the sync as a success only when all five parts are done; the caller holds lock. A
     * failed session is never reported as a success here.
     */
    private void checkFinishLocked(SyncSession session) {
        if (session == null || session.failed) {
            return;
        }
        // The activity flag becomes true either because an empty list was skipped or because the
        // upload succeeded; the other four flags work the same way.
        boolean done = session.activityUploadDone
                && session.heartRateUploadDone
                && session.spo2UploadDone
                && session.neckUploadDone
                && session.reminderUploadDone;
        if (!done) {
            LogUtil.d(TAG + " waiting finish, activity=" + session.activityUploadDone
                    + ", heartRate=" + session.heartRateUploadDone
                    + ", spo2=" + session.spo2UploadDone
                    + ", neck=" + session.neckUploadDone
                    + ", reminder=" + session.reminderUploadDone);
            return;
        }
        // Stored before the state is cleared; isLastSyncToday later reads it to choose TODAY mode.
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_health_history_sync_ts", System.currentTimeMillis());
        clearSyncTimeoutLocked(session);
        isHealthSyncing = false;
        currentSession = null;
        LogUtil.d(TAG + " sync finished successfully");
        publishSyncResult(SyncResult.success(session.sessionId, session.mode));
        publishSyncingState(false);
    }

    /**
     * Ends the matching session as a failure. It is a no-op if another session is current or none
     * is, so repeated or late failures, such as a timeout after finishing, post nothing.
     */
    private void failSession(String sessionId, String reason) {
        SyncMode failedMode;
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            currentSession.failed = true;
            failedMode = currentSession.mode;
            clearSyncTimeoutLocked(currentSession);
            isHealthSyncing = false;
            currentSession = null;
            LogUtil.e(TAG + " sync failed: " + reason);
            publishSyncingState(false);
        }
        // The result is posted after the lock is released; failedMode is saved first because
        // currentSession is already null by then.
        publishSyncResult(SyncResult.failure(sessionId, failedMode, reason));
    }

    /**
     * Sessions are matched by their UUID string, not by object, so a callback holding an old id
     * never affects a newer session.
     */
    private boolean isActiveSession(String sessionId) {
        return currentSession != null && TextUtils.equals(currentSession.sessionId, sessionId);
    }

    /**
     * The caller holds lock. The runnable keeps the session's id, so a timeout that fires after
     * the session has ended does nothing.
     */
    private void scheduleSyncTimeoutLocked(SyncSession session) {
        if (session == null) {
            return;
        }
        // Example: with no finish or failure within 150000 ms, the reason becomes "sync timeout,
        // duration=150000ms".
        session.timeoutRunnable = () -> failSession(session.sessionId, "sync timeout, duration=" + SYNC_TIMEOUT_MS + "ms");
        mainHandler.postDelayed(session.timeoutRunnable, SYNC_TIMEOUT_MS);
    }

    /**
     * Clearing the field afterwards makes a second call a harmless no-op.
     */
    private void clearSyncTimeoutLocked(SyncSession session) {
        if (session == null || session.timeoutRunnable == null) {
            return;
        }
        mainHandler.removeCallbacks(session.timeoutRunnable);
        session.timeoutRunnable = null;
    }

    /**
     * Reads three bytes as one big-endian unsigned value; if fewer than three bytes remain from
     * start, it returns 0.
     */
    private int parse24(byte[] data, int start) {
        if (data == null || start + 2 >= data.length) {
            return 0;
        }
        // Example: bytes 0x01, 0x02, 0x03 give 65536 + 512 + 3 = 66051.
        return (unsigned(data[start]) << 16)
                | (unsigned(data[start + 1]) << 8)
                | unsigned(data[start + 2]);
    }

    /**
     * Both times are read in the default time zone, so "same day" follows the device's local
     * calendar.
     */
    private boolean isSameDay(long timeA, long timeB) {
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(timeB);
        // Comparing year as well as day-of-year stops the same day number in different years from
        // matching.
        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                && calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Pads with zeros, so month 3 and day 7 come out as "03" and "07"; the same string is used as
     * the reminder map key.
     */
    private String formatDate(int year, int month, int day) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
    }

    /**
     * Same padding as formatDate; the packet parsers pass 0 for any field a packet does not carry.
     */
    private String formatDateTime(int year, int month, int day, int hour, int minute, int second) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    /**
     * Masks off sign extension, so a byte of -1 (0xFF) becomes 255 instead of -1.
     */
    private int unsigned(byte value) {
        return value & 0xFF;
    }

    /**
     * postValue hands the result to the main thread, so this can be called from BLE or network
     * callback threads.
     */
    private void publishSyncResult(SyncResult result) {
        if (result == null) {
            return;
        }
        commonViewModel.healthHistorySyncResultLiveData.postValue(result);
    }

    /**
     * Pushes the band syncing flag into the same LiveData that tryStartSync sets for the sleep
     * sync.
     */
    private void publishSyncingState(boolean syncing) {
        commonViewModel.getHealthHistorySyncingLiveData().postValue(syncing);
    }

    /**
     * Inner class, so its callbacks can call failSession and the mark methods of the singleton;
     * each instance remembers the session id and type name used in failure messages.
     */
    private abstract class UploadResultHandler extends RetrofitRequest.ResultHandler<BaseCommonResult> {
        private final String sessionId;
        private final String typeName;

        UploadResultHandler(String sessionId, String typeName) {
            super(MyApplication.getInstance());
            this.sessionId = sessionId;
            this.typeName = typeName;
        }

        @Override
        public void onResult(BaseCommonResult result) {
            // A null code or any code other than NETWORK_RESULT_OK counts as a failed upload and
            // ends the whole session.
            if (result.getCode() != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                onUploadSuccess();
            } else {
                failSession(sessionId, typeName + " upload failed");
            }
        }

        @Override
        public void onBeforeResult() {
        }

        /**
         * A failed request, as opposed to an error code in the reply, also ends the session, with
         * "request failed" in the reason.
         */
        @Override
        public void onAfterFailure() {
            failSession(sessionId, typeName + " upload request failed");
        }

        protected abstract void onUploadSuccess();
    }
}
