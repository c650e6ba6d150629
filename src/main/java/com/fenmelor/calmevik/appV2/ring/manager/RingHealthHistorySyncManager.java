package com.fenmelor.calmevik.appV2.ring.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.sports.bean.ActivityDetailRecord;
import com.fenmelor.calmevik.newui.sports.bean.HealthWarningInsertRecordRequest;
import com.fenmelor.calmevik.newui.sports.bean.HeartRateBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.HrvBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.SleepBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.Spo2BatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.TemperatureBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.obdevex.ringsdk.Constant;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.HealthDataBean;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.obdevex.ringsdk.bean.SleepStage;
import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.HealthDataCallback;
import com.obdevex.ringsdk.callback.SleepDataCallback;
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * 戒指端全量健康历史同步管理类
 * 职责：从戒指拉取历史数据，统一返回结果给 UI，批量上传，并记录上次同步时间
 * 上传顺序：心率 -> HRV -> 血氧 -> 体温 -> 步数运动 -> 睡眠
 */
public class RingHealthHistorySyncManager {

    private static final String TAG = "RingHealthHistorySyncMgr";
    // 同步请求最大等待时间，超过即视为本次同步失败，避免 UI 一直停留在同步中状态
    private static final long REQUEST_TIMEOUT_MS = 60 * 1000;
    // SDK 报警类型：1=心率。SDK 原始报警模型不直接暴露业务含义，这里做一次本地映射
    private static final int SDK_WARNING_TYPE_HEART = 1;
    // SDK 报警类型：2=血氧
    private static final int SDK_WARNING_TYPE_SPO2 = 2;
    // SDK 报警类型：3=体温
    private static final int SDK_WARNING_TYPE_TEMP = 3;
    // 后台健康预警类型：0=全部。用于一次性查询心率、血氧、体温三类历史阈值
    private static final int HEALTH_WARNING_TYPE_ALL = 0;
    // 后台健康预警类型：1=心率偏高
    private static final int HEALTH_WARNING_TYPE_HR_HIGH = 1;
    // 后台健康预警类型：2=心率偏低
    private static final int HEALTH_WARNING_TYPE_HR_LOW = 2;
    // 后台健康预警类型：3=血氧偏低
    private static final int HEALTH_WARNING_TYPE_SPO2_LOW = 3;
    // 后台健康预警类型：4=体温过高
    private static final int HEALTH_WARNING_TYPE_TEMP_HIGH = 4;

    /**
     * 上传项枚举
     * 用枚举而不是散落的字符串，避免后续扩展上传类型时容易写错字段名
     */
    private enum UploadType {
        /**
         * Each constant maps to one done flag in SyncSession through markUploadDone; a new
         * constant needs its own flag, a case in that switch and a check in checkFinishLocked, or
         * its upload will not count toward completion.
         */
        HEART_RATE,
        HRV,
        SPO2,
        TEMPERATURE,
        ACTIVITY,
        SLEEP
    }

    /**
     * Volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RingHealthHistorySyncManager sInstance;

    /**
     * Guards isSyncing transitions, currentSession and every list and flag inside it; SDK calls
     * and network posts are issued after it is released.
     */
    private final Object lock = new Object();
    /**
     * Request timeout runnables are posted here; each is removed by its matching SDK callback or,
     * if it fires first, fails the session.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Produces the day key for activity records, used both as the uploaded activityTime and as the
     * map key that merges same-day records; uses the device's default locale and time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Formats measure times, warning times and sleep stage bounds as date plus seconds in the
     * default time zone.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    // 全量历史同步只依赖 CommonViewModel
    private final CommonViewModel commonViewModel;
    /**
     * Written only under lock; isSyncing() reads it without the lock, which the volatile keeps
     * visible across threads.
     */
    private volatile boolean isSyncing;
    /**
     * Null when idle; set in startSync and cleared by success, failure or reset, after which
     * callbacks holding the old id are ignored.
     */
    private SyncSession currentSession;
    // 健康预警阈值是同步前置数据。上传 warningValue 时需要根据时间点判断是否超过历史阈值
    private volatile WarningThresholds warningThresholds = new WarningThresholds();

    /**
     * Resolves CommonViewModel with the application as the store owner, so it is the instance any
     * other code gets from the same application-scoped provider.
     */
    private RingHealthHistorySyncManager() {
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    /**
     * Double-checked locking: the outer check skips the monitor once the instance exists, the
     * inner one stops two first callers from each creating one.
     */
    public static RingHealthHistorySyncManager getInstance() {
        if (sInstance == null) {
            synchronized (RingHealthHistorySyncManager.class) {
                if (sInstance == null) {
                    sInstance = new RingHealthHistorySyncManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 尝试发起全量历史同步
     * 同步范围由“上次成功同步时间”决定：
     * 1. 没有同步记录：补最近 7 天
     * 2. 最后一次同步就是今天：只补今天
     * 3. 最后一次同步不是今天：补最近 7 天
     */
    public boolean tryStartSync() {
        // A success recorded earlier on the current calendar day picks TODAY, a single anchor at
        // the current time; no record or an older one picks SEVEN_DAYS. Example: last success
        // yesterday late evening gives seven anchors.
        HealthHistorySyncManager.SyncMode mode = isLastSyncToday()
                ? HealthHistorySyncManager.SyncMode.TODAY
                : HealthHistorySyncManager.SyncMode.SEVEN_DAYS;
        // Returns false when startSync refuses, which happens while already syncing, disconnected,
        // with sport health disabled, or without network.
        return startSync(mode);
    }

    /**
     * 主动向戒指查询健康预警阈值。
     */
    public void refreshWarningThresholds() {
        // When disconnected this returns quietly and the stored thresholds stay as they were.
        if (!RingConnectionManager.isConnected()) {
            return;
        }
        // Type 0 asks the ring for all three categories in one call; the reply is split by each
        // model's own type in applyAllWarningThresholds.
        queryWarningThreshold(HEALTH_WARNING_TYPE_ALL);
    }

    /**
     * 获取本次同步使用的健康预警阈值。
     * warningType 使用本地业务类型：心率偏高/偏低、血氧偏低、体温过高。
     */
    public Float getWarningThresholdValue(int warningType) {
        // Reads the volatile reference once so every branch works on one snapshot even if a reply
        // swaps it meanwhile. Only the value is returned; the on/off toggle is not consulted here,
        // unlike the warning builders.
        WarningThresholds thresholds = warningThresholds;
        if (warningType == HEALTH_WARNING_TYPE_HR_HIGH) {
            return getWarningThresholdValue(thresholds.heartModel, true);
        }
        if (warningType == HEALTH_WARNING_TYPE_HR_LOW) {
            return getWarningThresholdValue(thresholds.heartModel, false);
        }
        if (warningType == HEALTH_WARNING_TYPE_SPO2_LOW) {
            return getWarningThresholdValue(thresholds.spo2Model, false);
        }
        if (warningType == HEALTH_WARNING_TYPE_TEMP_HIGH) {
            Float threshold = getWarningThresholdValue(thresholds.tempModel, true);
            // Temperature thresholds are normalized to tenths and scaled back to degrees: a stored
            // 38 becomes 380 and then 38.0, a stored 375 stays 375 and becomes 37.5.
            return threshold == null ? null : normalizeTemperatureRawValue(threshold.intValue()) / 10f;
        }
        return null;
    }

    /**
     * 获取戒指侧阈值模型中的阈值数值。
     * high/low 仅表达阈值方向，是否需要预警由 getWarningToggle() 判断。
     */
    private Float getWarningThresholdValue(VibrateWainingModel model, boolean high) {
        int value = getWarningValue(model, high);
        // Zero or negative values count as unset and come back as null; getWarningValue also
        // yields 0 for a null model or a missing getter.
        return value > 0 ? Float.valueOf(value) : null;
    }

    /**
     * 真正启动同步
     * 这里把“构造同步会话、置位同步中、发起第一次请求”放在一个入口里，
     * 可以保证状态切换和首次请求是同一件事，避免多处启动导致并发同步
     */
    private boolean startSync(HealthHistorySyncManager.SyncMode mode) {
        LogUtil.d("RingHealthHistorySyncMgr startSync");
        SyncSession session;
        // All checks and the state switch share one lock, so two concurrent callers cannot both
        // see isSyncing false and start two sessions.
        synchronized (lock) {
            // A second start while one is running posts a message and returns false; the running
            // session is left alone.
            if (isSyncing) {
                commonViewModel.errorMsgRes.postValue(R.string.sport_mode_174);
                return false;
            }
            // 手环未连接不应该开始同步，否则会出现“状态已进入同步中但一直卡住”的问题
            if (!RingConnectionManager.isConnected()) {
                LogUtil.e("RingHealthHistorySyncMgr start failed: ring disconnected");
                return false;
            }
            // 设备自己声明不支持运动健康同步时，直接不走同步流程
            if (!commonViewModel.isCurrentDeviceSportEnabled()) {
                LogUtil.d("RingHealthHistorySyncMgr current device sport health disabled");
                return false;
            }
            // Only the running-sync and no-network refusals post a user-facing message; the
            // disconnected and disabled cases only log.
            if (NetworkUtil.isNetDisconnected(MyApplication.getInstance())) {
                commonViewModel.errorMsgRes.postValue(R.string.h_main_18);
                return false;
            }

            // A random id per session lets every later callback be matched against currentSession,
            // so replies that belong to an earlier session compare unequal.
            session = new SyncSession();
            session.sessionId = UUID.randomUUID().toString();
            session.mode = mode;

            // Starts from the connected MAC; handleHealthData later overwrites it for every
            // non-null health bean.
            session.deviceSn = RingConnectionManager.getConnectedMac();

            // Anchors are fixed at start; syncTimeIndex then walks through them in list order.
            session.syncTimes.addAll(buildSyncTimes(mode));
            currentSession = session;
            isSyncing = true;
            // Uses postValue, so it can run on any thread; observers get the value once the main
            // thread delivers it.
            publishSyncingState(true);
        }

        // 每次同步开始都重新拉一次健康预警阈值，避免使用旧连接或上一轮的缓存。
        // 该请求是异步的，这里不阻塞同步请求。
        refreshWarningThresholds();
        // Issued after the lock is released; from here the sync advances only through SDK
        // callbacks, each re-checking the session id.
        requestNextSyncTime(session.sessionId);
        return true;
    }

    /**
     * 查询戒指健康预警阈值。
     */
    private void queryWarningThreshold(int type) {
        // The reply list may be null; the captured type decides whether all three slots or a
        // single slot is updated.
        ServiceSdkCommandV2.INSTANCE.getVibrateWaining(type, new VibrateWainingDataCallback() {
            @Override
            public void onVibrateWainingData(@Nullable List<VibrateWainingModel> list) {
                if (type == HEALTH_WARNING_TYPE_ALL) {
                    applyAllWarningThresholds(list);
                } else {
                    applyWarningThreshold(type, list);
                }
            }
        });
    }

    /**
     * 按 SDK 返回的原始 type 保存三类阈值，避免顺序假设导致业务错位。
     */
    private void applyAllWarningThresholds(@Nullable List<VibrateWainingModel> list) {
        // Copy, modify, then assign: readers holding the old reference keep a consistent set. All
        // three slots are set from this reply, so a type missing from the list becomes null and
        // clears any earlier model.
        WarningThresholds thresholds = warningThresholds.copy();
        thresholds.setModel(SDK_WARNING_TYPE_HEART, findWarningModel(SDK_WARNING_TYPE_HEART, list));
        thresholds.setModel(SDK_WARNING_TYPE_SPO2, findWarningModel(SDK_WARNING_TYPE_SPO2, list));
        thresholds.setModel(SDK_WARNING_TYPE_TEMP, findWarningModel(SDK_WARNING_TYPE_TEMP, list));
        warningThresholds = thresholds;
        LogUtil.d("RingHealthHistorySyncMgr warning thresholds loaded, "
                + buildWarningListLog(HEALTH_WARNING_TYPE_ALL, list)
                + ", heartModel=" + buildWarningModelLog(thresholds.heartModel)
                + ", spo2Model=" + buildWarningModelLog(thresholds.spo2Model)
                + ", tempModel=" + buildWarningModelLog(thresholds.tempModel));
    }

    /**
     * 按 SDK 返回值更新单类阈值。
     */
    private void applyWarningThreshold(int type, @Nullable List<VibrateWainingModel> list) {
        // setModel only reacts to the three SDK type values, so any other type leaves the copied
        // snapshot unchanged apart from being a new object.
        VibrateWainingModel model = findWarningModel(type, list);
        WarningThresholds thresholds = warningThresholds.copy();
        thresholds.setModel(type, model);
        warningThresholds = thresholds;
        LogUtil.d("RingHealthHistorySyncMgr warning threshold loaded, type=" + type
                + ", model=" + buildWarningModelLog(model));
    }

    /**
     * 从列表里定位指定类型的阈值模型。
     */
    private VibrateWainingModel findWarningModel(int type, @Nullable List<VibrateWainingModel> list) {
        // Null or empty input gives null, which callers treat as no rule for that category.
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (VibrateWainingModel model : list) {
            if (model == null) {
                continue;
            }
            // The type is read reflectively; a missing or non-numeric getter reads as 0 and never
            // matches 1 to 3. With duplicates the first matching model wins.
            int sdkType = getIntProperty(model, "getType");
            if (sdkType == type) {
                return model;
            }
        }
        return null;
    }

    /**
     * 按“最近 N 天的每一天”依次请求健康快照
     * 这里的时间戳不是游标，而是设备按天查询的锚点时间
     */
    private void requestNextSyncTime(String sessionId) {
        long requestTime;
        int currentIndex;
        boolean finished;
        int total;
        synchronized (lock) {
            // A reset or failed session stops the day chain here.
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            // The index equal to the size means every anchor was requested. Example: SEVEN_DAYS
            // has 7 anchors; after the seventh day's sleep reply the index is 7 and uploads start.
            if (currentSession.syncTimeIndex >= currentSession.syncTimes.size()) {
                finished = true;
                requestTime = 0L;
                currentIndex = 0;
                total = currentSession.syncTimes.size();
            } else {
                finished = false;
                // The index advances inside the lock before the request goes out, so each anchor
                // is requested once; currentIndex is one-based for logging, e.g. the first anchor
                // logs as 1/7.
                currentIndex = currentSession.syncTimeIndex + 1;
                total = currentSession.syncTimes.size();
                requestTime = currentSession.syncTimes.get(currentSession.syncTimeIndex);
                currentSession.syncTimeIndex++;
            }
        }
        if (finished) {
            LogUtil.d("RingHealthHistorySyncMgr all sync dates finished, count=" + total);
            // startUploads checks uploadStarted, so reaching this point again for the same session
            // does not upload twice.
            startUploads(sessionId);
            return;
        }

        // 每次发起设备请求前都再校验一次连接状态，避免请求发出去后长时间无人接管
        if (!ensureConnected(sessionId, "ring disconnected before health data request")) {
            return;
        }

        LogUtil.d("RingHealthHistorySyncMgr request health data, index=" + currentIndex
                + "/" + total
                + ", requestTime=" + requestTime
                + ", requestTimeText=" + formatDateTime(requestTime));

        // The timeout is armed before the request and removed only in onFinish, so a day that
        // delivers data but never finishes still fails the session after REQUEST_TIMEOUT_MS.
        Runnable timeoutRunnable = createRequestTimeoutRunnable(sessionId, "health data", requestTime);
        mainHandler.postDelayed(timeoutRunnable, REQUEST_TIMEOUT_MS);
        // onReceive collects the day's readings; onFinish moves on to the sleep query for the same
        // anchor.
        ServiceSdkCommandV2.INSTANCE.getHealthData(requestTime, new HealthDataCallback() {
            @Override
            public void onReceive(@NonNull List<HealthDataBean> list) {
                // A disconnect here fails the session; the still-posted timeout later finds an
                // inactive id and does nothing.
                if (!ensureConnected(sessionId, "ring disconnected during health data receive")) {
                    return;
                }
                LogUtil.d("RingHealthHistorySyncMgr health data receive, size=" + (list == null ? 0 : list.size())
                        + ", requestTime=" + requestTime
                        + ", requestTimeText=" + formatDateTime(requestTime)
                        + ", data=" + list);
                logHealthDataBeans(list);
                handleHealthData(sessionId, list);
            }

            @Override
            public void onFinish(long l) {
                // Removing the timeout first keeps it from failing the session while the sleep
                // query for the same anchor begins.
                mainHandler.removeCallbacks(timeoutRunnable);
                if (!ensureConnected(sessionId, "ring disconnected during health data finish")) {
                    return;
                }
                LogUtil.d("RingHealthHistorySyncMgr health data finish, time=" + l
                        + ", timeText=" + formatDateTime(l)
                        + ", requestTime=" + requestTime
                        + ", requestTimeText=" + formatDateTime(requestTime));
                // 先拉健康记录，再拉当天睡眠
                startSleepQuery(sessionId, requestTime);
            }
        });
    }

    /**
     * Debug dump only; it changes no state and tolerates null entries.
     */
    private void logHealthDataBeans(@Nullable List<HealthDataBean> list) {
        if (list == null || list.isEmpty()) {
            LogUtil.d("健康记录>>为空");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            HealthDataBean bean = list.get(i);
            if (bean == null) {
                LogUtil.d("RingHealthHistorySyncMgr HealthDataBean[" + i + "]=null");
                continue;
            }
            LogUtil.d("RingHealthHistorySyncMgr HealthDataBean[" + i + "]"
                    + " device=" + bean.getDevice()
                    + ", date=" + bean.getDate()
                    + ", time=" + bean.getTime()
                    + ", timeText=" + formatDateTime(bean.getTime())
                    + ", hr=" + bean.getHr()
                    + ", hrv=" + bean.getHrv()
                    + ", bo=" + bean.getBo()
                    + ", temp=" + bean.getTemp()
                    + ", envtp=" + bean.getEnvtp()
                    + ", step=" + bean.getStep()
                    + ", calorie=" + bean.getCalorie()
                    + ", distance=" + bean.getDistance()
                    + ", sos=" + bean.getSos()
                    + ", stress=" + bean.getStress());
        }
    }

    /**
     * Lock-free read of the volatile flag; it can trail a transition that is in progress on
     * another thread.
     */
    public boolean isSyncing() {
        return isSyncing;
    }

    /**
     * A stored value of 0 means never synced and gives false, which leads tryStartSync to the
     * seven-day mode.
     */
    public boolean isLastSyncToday() {
        long lastSyncTs = getLastSyncSuccessTimestamp();
        return lastSyncTs > 0 && isSameDay(lastSyncTs, System.currentTimeMillis());
    }

    /**
     * Written as a long by checkFinishLocked after a full success; the 0L default covers a first
     * run.
     */
    public long getLastSyncSuccessTimestamp() {
        return (long) SharePreferenceUtils.get(MyApplication.getInstance(), "last_health_history_sync_ts", 0L);
    }

    /**
     * Abandons any session; clearing currentSession turns every pending device callback, timeout
     * and upload handler for it into a no-op.
     */
    public void resetSession() {
        synchronized (lock) {
            // The failure result with reason "disconnect" and the syncing-false state are posted
            // only when a session was actually running.
            if (isSyncing && currentSession != null) {
                publishSyncResult(HealthHistorySyncManager.SyncResult.failure(
                        currentSession.sessionId,
                        currentSession.mode,
                        "disconnect"));
                publishSyncingState(false);
            }
            isSyncing = false;
            currentSession = null;
        }
    }

    /**
     * Records are added under the lock, while warning records built in the same pass are posted
     * after the lock is released, once per day rather than in the upload phase.
     */
    private void handleHealthData(String sessionId, List<HealthDataBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Collected into a local list so the warning post happens outside the lock.
        List<HealthWarningInsertRecordRequest> warningRecords = new ArrayList<>();
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            for (HealthDataBean bean : list) {
                if (bean == null) {
                    // 设备可能返回空数组或空对象，这里统一跳过，避免因为单条脏数据导致整次同步失败
                    continue;
                }
                // 以当前连接中的设备编号为准
                currentSession.deviceSn = BluetoothDeviceViewModel.connectingSN;

                // 这几类数据可以在一次设备返回里同时存在，分别独立入队
                addHeartRateRecord(currentSession, bean);
                addHrvRecord(currentSession, bean);
                addSpo2Record(currentSession, bean);
                addTemperatureRecord(currentSession, bean);
                addActivityRecord(currentSession, bean);
                warningRecords.addAll(buildHealthWarningRecords(bean));
            }
        }
        // Sent whether or not the session later succeeds; checkFinishLocked does not wait for it.
        uploadHealthWarnings(warningRecords);
    }

    /**
     * 在心率/HRV/血氧/体温数据收集完成后，继续拉取当天睡眠
     */
    private void startSleepQuery(String sessionId, long requestTime) {
        // Exits if the session ended between the health-data finish and this call.
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
        }

        LogUtil.d("RingHealthHistorySyncMgr request sleep data, requestTime=" + requestTime
                + ", requestTimeText=" + formatDateTime(requestTime));
        if (!ensureConnected(sessionId, "ring disconnected before sleep data request")) {
            return;
        }
        // A separate timeout covers the sleep request; the first sleepData reply removes it.
        Runnable timeoutRunnable = createRequestTimeoutRunnable(sessionId, "sleep data", requestTime);
        mainHandler.postDelayed(timeoutRunnable, REQUEST_TIMEOUT_MS);
        ServiceSdkCommandV2.INSTANCE.getSleepData(requestTime, new SleepDataCallback() {
            @Override
            public void sleepData(List<SleepRecord> list) {
                mainHandler.removeCallbacks(timeoutRunnable);
                if (!ensureConnected(sessionId, "ring disconnected during sleep data receive")) {
                    return;
                }
                handleSleepData(sessionId, list);
                // The next anchor is requested from inside the sleep reply, so days run strictly
                // one after another, never in parallel. An empty sleep list still reaches this
                // line.
                requestNextSyncTime(sessionId);
            }
        });
    }

    /**
     * 给设备请求打超时保护
     * 一旦某次 SDK 请求超时，就主动把本次同步判为失败，避免同步状态卡死
     */
    private Runnable createRequestTimeoutRunnable(String sessionId, String requestName, long requestTime) {
        // Captures the session id and anchor; firing after the session ended does nothing because
        // failSession re-checks the id.
        return () -> failSession(sessionId, requestName + " request timeout, requestTime=" + requestTime
                + ", requestTimeText=" + formatDateTime(requestTime));
    }

    /**
     * An empty or null list adds nothing; the caller still advances to the next anchor.
     */
    private void handleSleepData(String sessionId, List<SleepRecord> list) {
        if (list == null || list.isEmpty()) {
            LogUtil.d("睡眠记录>>为空");
            return;
        }
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            // Records lacking a positive start or end time are dropped inside buildSleepRecord and
            // never reach the session.
            for (SleepRecord bean : list) {
                LogUtil.d("SleepRecord>>" + list);
                SleepBatchSaveRequest.Record record = buildSleepRecord(bean, currentSession.deviceSn);
                if (record != null) {
                    currentSession.sleepRecords.add(record);
                }
            }
        }
    }

    /**
     * 所有日期拉取完成后，依次发起六项上传请求
     */
    private void startUploads(String sessionId) {
        SyncSession session;
        synchronized (lock) {
            // uploadStarted makes the upload round run once per session even if the end of the
            // anchor list is reached twice.
            if (!isActiveSession(sessionId) || currentSession == null || currentSession.uploadStarted) {
                return;
            }
            currentSession.uploadStarted = true;
            // Snapshot taken under lock so the uploads read stable lists while later callbacks
            // could still touch the live session.
            session = currentSession.copyForUpload();
        }

        // All six requests are issued back to back without waiting; responses can arrive in any
        // order, and the done flags decide completion. Empty lists mark done at once, so a sync
        // with no data at all succeeds immediately and records its timestamp.
        uploadHeartRate(sessionId, session.heartRateRecords);
        uploadHrv(sessionId, session.hrvRecords);
        uploadSpo2(sessionId, session.spo2Records);
        uploadTemperature(sessionId, session.temperatureRecords);
        uploadActivity(sessionId, session.getActivityRecordsForUpload());
        uploadSleep(sessionId, session.sleepRecords);
    }

    /**
     * Readings equal to the SDK's invalid heart-rate sentinel are skipped; the measure time is
     * empty when the bean time is not positive.
     */
    private void addHeartRateRecord(SyncSession session, HealthDataBean bean) {
        if (bean.getHr() == Constant.INSTANCE.getINVALID_HR()) {
            return;
        }
        HeartRateBatchSaveRequest.Record record = new HeartRateBatchSaveRequest.Record();
        record.setValue(bean.getHr());
        record.setMeasureTime(formatDateTime(bean.getTime()));
        session.heartRateRecords.add(record);
    }

    private void addHrvRecord(SyncSession session, HealthDataBean bean) {
        if (bean.getHrv() == Constant.INSTANCE.getINVALID_HRV()) {
            return;
        }
        HrvBatchSaveRequest.Record record = new HrvBatchSaveRequest.Record();
        record.setValue(bean.getHrv());
        record.setTime(formatDateTime(bean.getTime()));
        session.hrvRecords.add(record);
    }

    private void addSpo2Record(SyncSession session, HealthDataBean bean) {
        if (bean.getBo() == Constant.INSTANCE.getINVALID_BO()) {
            return;
        }
        Spo2BatchSaveRequest.Record record = new Spo2BatchSaveRequest.Record();
        record.setValue(bean.getBo());
        record.setMeasureTime(formatDateTime(bean.getTime()));
        session.spo2Records.add(record);
    }

    private void addTemperatureRecord(SyncSession session, HealthDataBean bean) {
        // Float.compare instead of == so that a NaN sentinel would also match itself.
        if (Float.compare(bean.getTemp(), Constant.INSTANCE.getINVALID_TP()) == 0) {
            return;
        }
        TemperatureBatchSaveRequest.Record record = new TemperatureBatchSaveRequest.Record();
        record.setValue(bean.getTemp());
        record.setMeasureTime(formatDateTime(bean.getTime()));
        session.temperatureRecords.add(record);
    }

    /**
     * Kept when any of steps, calories or distance is positive.
     */
    private void addActivityRecord(SyncSession session, HealthDataBean bean) {
        if (bean.getStep() <= 0 && bean.getCalorie() <= 0 && bean.getDistance() <= 0) {
            // 没有有效运动数据时不入运行态的运动明细列表
            return;
        }
        ActivityDetailRecord record = new ActivityDetailRecord();
        // Uses the bean time, falling back to the date field; both go through formatDate as epoch
        // milliseconds, which returns an empty string for non-positive input.
        String activityDate = formatDate(bean.getTime() > 0 ? bean.getTime() : bean.getDate());
        record.setActivityTime(activityDate);
        // Clamped before the cast, so a step count above the int range becomes Integer.MAX_VALUE
        // instead of wrapping.
        record.setStep((int) Math.min(bean.getStep(), Integer.MAX_VALUE));
        // 卡路里字段按 calorie * 1000 上传
        record.setCalories((int) Math.min(bean.getCalorie() * 1000L, Integer.MAX_VALUE));
        // Calories go up scaled by 1000, e.g. 12 becomes 12000; distance is passed through
        // unscaled.
        record.setDistance(bean.getDistance());
        // 步数明细同一天只保留一条，后续相同 activityTime 的记录覆盖前一条
        session.activityRecordMap.put(activityDate, record);
    }

    /**
     * Uses the same invalid-value filters as the upload records; one bean can yield zero to four
     * warnings, up to two for heart rate and one each for blood oxygen and temperature.
     */
    private List<HealthWarningInsertRecordRequest> buildHealthWarningRecords(HealthDataBean bean) {
        List<HealthWarningInsertRecordRequest> records = new ArrayList<>();
        // One threshold snapshot per bean, taken from whatever the latest ring reply stored when
        // this day's data arrived.
        WarningThresholds thresholds = warningThresholds;
        String warningTime = formatDateTime(bean.getTime());
        if (bean.getHr() != Constant.INSTANCE.getINVALID_HR()) {
            addHeartRateWarnings(records, bean.getHr(), warningTime, thresholds.heartModel);
        }
        if (bean.getBo() != Constant.INSTANCE.getINVALID_BO()) {
            addSpo2Warnings(records, bean.getBo(), warningTime, thresholds.spo2Model);
        }
        if (Float.compare(bean.getTemp(), Constant.INSTANCE.getINVALID_TP()) != 0) {
            addTemperatureWarnings(records, bean.getTemp(), warningTime, thresholds.tempModel);
        }
        return records;
    }

    /**
     * 心率同时包含偏高和偏低两类规则，同一条心率数据可能触发两条后台预警。
     */
    private void addHeartRateWarnings(List<HealthWarningInsertRecordRequest> records,
                                      int value,
                                      String warningTime,
                                      VibrateWainingModel model) {
        // A null model means no rule yet, either before the threshold reply arrives or when the
        // ring did not return that type.
        if (model == null) {
            return;
        }
        // A toggle of exactly 1 enables the rule and comparisons are strict. Example: high
        // threshold 120, value 120 adds nothing, value 121 adds HR_HIGH with threshold 120.
        if (getWarningToggle(model, true) == 1) {
            int threshold = getWarningValue(model, true);
            if (threshold > 0 && value > threshold) {
                records.add(buildHealthWarningRecord(HEALTH_WARNING_TYPE_HR_HIGH, value, threshold, warningTime));
            }
        }
        if (getWarningToggle(model, false) == 1) {
            int threshold = getWarningValue(model, false);
            if (threshold > 0 && value < threshold) {
                records.add(buildHealthWarningRecord(HEALTH_WARNING_TYPE_HR_LOW, value, threshold, warningTime));
            }
        }
    }

    /**
     * 血氧偏高没有后台对应类型，只处理偏低规则。
     */
    private void addSpo2Warnings(List<HealthWarningInsertRecordRequest> records,
                                 int value,
                                 String warningTime,
                                 VibrateWainingModel model) {
        if (model == null) {
            return;
        }
        // Example: low threshold 90 with a reading of 88 adds SPO2_LOW; a threshold of 0 disables
        // the rule.
        if (getWarningToggle(model, false) == 1) {
            int threshold = getWarningValue(model, false);
            if (threshold > 0 && value < threshold) {
                records.add(buildHealthWarningRecord(HEALTH_WARNING_TYPE_SPO2_LOW, value, threshold, warningTime));
            }
        }
    }

    /**
     * 体温偏低没有后台对应类型，只处理过高规则。
     */
    private void addTemperatureWarnings(List<HealthWarningInsertRecordRequest> records,
                                        float value,
                                        String warningTime,
                                        VibrateWainingModel model) {
        if (model == null) {
            return;
        }
        if (getWarningToggle(model, true) == 1) {
            // Raw thresholds are normalized to tenths then divided by 10: raw 38 gives 38.0, raw
            // 375 gives 37.5; the bean temperature must be strictly above it.
            float threshold = normalizeTemperatureRawValue(getWarningValue(model, true)) / 10f;
            if (threshold > 0 && value > threshold) {
                records.add(buildHealthWarningRecord(HEALTH_WARNING_TYPE_TEMP_HIGH, value, threshold, warningTime));
            }
        }
    }

    /**
     * Both the reading and the threshold are widened to float, so integer heart-rate and oxygen
     * values are sent as floats.
     */
    private HealthWarningInsertRecordRequest buildHealthWarningRecord(int warningType,
                                                                      float warningValue,
                                                                      float thresholdValue,
                                                                      String warningTime) {
        HealthWarningInsertRecordRequest record = new HealthWarningInsertRecordRequest();
        record.setWarningType(warningType);
        record.setWarningValue(warningValue);
        record.setThresholdValue(thresholdValue);
        record.setWarningTime(warningTime);
        return record;
    }

    @Nullable
    private SleepBatchSaveRequest.Record buildSleepRecord(SleepRecord bean, String defaultDeviceSn) {
        // Null beans or records without positive start and end times are skipped.
        if (bean == null || bean.getStartTime() <= 0 || bean.getEndTime() <= 0) {
            // 睡眠记录缺少开始或结束时间时，这条记录无法正确上传，直接跳过
            return null;
        }
        SleepBatchSaveRequest.Record record = new SleepBatchSaveRequest.Record();
        // Start and end are copied as raw timestamps, whereas stage segments below carry formatted
        // strings.
        record.setSleepId(bean.getSleepId());
        record.setSleepType(bean.getSleepType());
        record.setStartTime(bean.getStartTime());
        record.setEndTime(bean.getEndTime());
        record.setTotalDuration(bean.getTotalDuration());
        record.setStageSegments(buildStageSegments(bean));
        return record;
    }

    /**
     * 将设备上报的“阶段起始时间点”转换为批量保存接口所需的阶段区间
     */
    @Nullable
    private List<SleepBatchSaveRequest.StageSegment> buildStageSegments(SleepRecord bean) {
        // Null rather than an empty list when there are no stages, and again at the end when every
        // stage was skipped.
        if (bean.getSleepDetails() == null || bean.getSleepDetails().isEmpty()) {
            return null;
        }
        List<SleepBatchSaveRequest.StageSegment> stageSegments = new ArrayList<>();
        List<SleepStage> sleepDetails = bean.getSleepDetails();
        for (int i = 0; i < sleepDetails.size(); i++) {
            SleepStage stage = sleepDetails.get(i);
            // Each stage's end is the next element's time, or the record end when it is last or
            // the next element is null. Example: stages at 22:00 and 23:30 with end 06:00 give
            // 22:00 to 23:30 and 23:30 to 06:00.
            if (stage == null || stage.getTime() <= 0) {
                continue;
            }
            // 设备上报的睡眠阶段是阶段起始时间点，这里再根据下一个阶段时间点反推出区间。
            long stageEndTime = i + 1 < sleepDetails.size() && sleepDetails.get(i + 1) != null
                    ? sleepDetails.get(i + 1).getTime()
                    : bean.getEndTime();
            // Zero or negative spans are dropped, for instance two stages sharing one start time.
            if (stageEndTime <= stage.getTime()) {
                continue;
            }
            SleepBatchSaveRequest.StageSegment segment = new SleepBatchSaveRequest.StageSegment();
            segment.setStage(stage.getMode());
            segment.setStartTime(formatDateTime(stage.getTime()));
            segment.setEndTime(formatDateTime(stageEndTime));
            // Whole minutes with the remainder discarded: 90 minutes gives 90, 89 minutes 59
            // seconds gives 89.
            segment.setDuration((int) ((stageEndTime - stage.getTime()) / (60 * 1000)));
            stageSegments.add(segment);
        }
        return stageSegments.isEmpty() ? null : stageSegments;
    }

    /**
     * Empty input is marked done without a network call; otherwise the batch is posted and
     * UploadResultHandler marks it done or fails the session.
     */
    private void uploadHeartRate(String sessionId, List<HeartRateBatchSaveRequest.Record> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.HEART_RATE);
            return;
        }
        HeartRateBatchSaveRequest request = new HeartRateBatchSaveRequest();
        request.setRecords(records);
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/heartRate/batchSave", request,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.HEART_RATE, "heartRate"));
    }

    private void uploadHrv(String sessionId, List<HrvBatchSaveRequest.Record> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.HRV);
            return;
        }
        HrvBatchSaveRequest request = new HrvBatchSaveRequest();
        request.setRecords(records);
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/health/hrv", request,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.HRV, "hrv"));
    }

    private void uploadSpo2(String sessionId, List<Spo2BatchSaveRequest.Record> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.SPO2);
            return;
        }
        Spo2BatchSaveRequest request = new Spo2BatchSaveRequest();
        request.setRecords(records);
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/spo2/batchSave", request,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.SPO2, "spo2"));
    }

    private void uploadTemperature(String sessionId, List<TemperatureBatchSaveRequest.Record> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.TEMPERATURE);
            return;
        }
        TemperatureBatchSaveRequest request = new TemperatureBatchSaveRequest();
        request.setRecords(records);
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/temperature/batchSave", request,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.TEMPERATURE, "temperature"));
    }

    private void uploadActivity(String sessionId, List<ActivityDetailRecord> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.ACTIVITY);
            return;
        }
        // The activity list is posted as the body directly rather than wrapped in a request object
        // like the other five.
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/sport/activity-detail", records,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.ACTIVITY, "activity"));
    }

    private void uploadSleep(String sessionId, List<SleepBatchSaveRequest.Record> records) {
        if (records.isEmpty()) {
            markUploadDone(sessionId, UploadType.SLEEP);
            return;
        }
        SleepBatchSaveRequest request = new SleepBatchSaveRequest();
        request.setRecords(records);
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/sleep/batchSave", request,
                BaseCommonResult.class,
                new UploadResultHandler(sessionId, UploadType.SLEEP, "sleep"));
    }

    /**
     * 健康预警上传失败不影响本次同步结果。
     */
    private void uploadHealthWarnings(List<HealthWarningInsertRecordRequest> records) {
        // Null entries are filtered out and each kept record is logged before the batch post.
        if (records == null || records.isEmpty()) {
            return;
        }
        List<HealthWarningInsertRecordRequest> uploadRecords = new ArrayList<>();
        for (HealthWarningInsertRecordRequest record : records) {
            if (record == null) {
                continue;
            }
            uploadRecords.add(record);
            LogUtil.d("RingHealthHistorySyncMgr upload health warning, type=" + record.getWarningType()
                    + ", value=" + record.getWarningValue()
                    + ", threshold=" + record.getThresholdValue()
                    + ", time=" + record.getWarningTime());
        }
        if (uploadRecords.isEmpty()) {
            return;
        }
        // The result is only logged; neither success nor failure touches the session.
        RetrofitRequest.sendPostBodyRequest("https://app.ring-health.example/mystery/health-warning/insertRecord",
                uploadRecords, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        LogUtil.d("RingHealthHistorySyncMgr health warning upload result, count="
                                + uploadRecords.size()
                                + ", code=" + (result == null ? null : result.getCode()));
                    }

                    @Override
                    public void onAfterFailure() {
                        LogUtil.e("RingHealthHistorySyncMgr health warning upload failed, count="
                                + uploadRecords.size());
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                });
    }

    /**
     * 上传结果只保留“成功/失败”
     * 任何一个接口失败都视为本次同步失败
     */
    private class UploadResultHandler extends RetrofitRequest.ResultHandler<BaseCommonResult> {
        /**
         * Identifies which session and which done flag the response belongs to; typeName appears
         * in the failure reason.
         */
        private final String sessionId;
        private final UploadType type;
        private final String typeName;

        UploadResultHandler(String sessionId, UploadType type, String typeName) {
            super(MyApplication.getInstance());
            this.sessionId = sessionId;
            this.type = type;
            this.typeName = typeName;
        }

        @Override
        public void onResult(BaseCommonResult result) {
            // Success requires a code equal to NETWORK_RESULT_OK by Objects.equals; a missing
            // result or code also fails the whole session.
            if (result == null || result.getCode() == null
                    || !Objects.equals(result.getCode(), com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK)) {
                failSession(sessionId, typeName + " upload failed");
                return;
            }
            markUploadDone(sessionId, type);
        }

        @Override
        public void onAfterFailure() {
            // A transport failure fails the session too; handlers of the other five uploads then
            // find an inactive id and do nothing.
            failSession(sessionId, typeName + " upload request failed");
        }

        @Override
        public void onBeforeResult() {
        }
    }

    /**
     * 单项上传完成后，把标记记录到当前会话，再尝试推进整体完成态
     */
    private void markUploadDone(String sessionId, UploadType type) {
        // Flags are set under lock because up to six responses may arrive on different threads.
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            switch (type) {
                case HEART_RATE:
                    currentSession.heartRateUploadDone = true;
                    break;
                case HRV:
                    currentSession.hrvUploadDone = true;
                    break;
                case SPO2:
                    currentSession.spo2UploadDone = true;
                    break;
                case TEMPERATURE:
                    currentSession.temperatureUploadDone = true;
                    break;
                case ACTIVITY:
                    currentSession.activityUploadDone = true;
                    break;
                case SLEEP:
                    currentSession.sleepUploadDone = true;
                    break;
            }
            // Checked after every flag, so whichever response arrives last completes the session.
            checkFinishLocked(currentSession);
        }
    }

    /**
     * 当前自动同步模式的成功完成条件：
     * 1. 整体没有异常
     * 2. 六项上传全部完成
     * 3. 完成后记录本次成功同步时间
     */
    private void checkFinishLocked(SyncSession session) {
        // Must be called with lock held; a failed flag blocks completion.
        if (session == null || session.failed) {
            return;
        }
        // Any of the six still pending means keep waiting; there is no overall timeout for the
        // upload phase.
        if (!session.heartRateUploadDone
                || !session.hrvUploadDone
                || !session.spo2UploadDone
                || !session.temperatureUploadDone
                || !session.activityUploadDone
                || !session.sleepUploadDone) {
            return;
        }

        // 六项上传都成功后，记录“上次成功同步时间”，后续据此判断补今天还是补最近7天
        SharePreferenceUtils.put(MyApplication.getInstance(),
                "last_health_history_sync_ts",
                System.currentTimeMillis());
        // State is cleared before the results are posted, so an observer reacting to success can
        // start a new sync at once.
        isSyncing = false;
        currentSession = null;
        LogUtil.d("RingHealthHistorySyncMgr sync finished successfully");
        publishSyncResult(HealthHistorySyncManager.SyncResult.success(session.sessionId, session.mode));
        publishSyncingState(false);
    }

    /**
     * 失败时直接终止本次同步，并把错误信息抛给 UI 侧做统一处理
     * 运行态数据只保留在内存中，不会写数据库
     */
    private void failSession(String sessionId, String reason) {
        HealthHistorySyncManager.SyncMode mode;
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return;
            }
            // The flag is set on the session being detached; clearing currentSession is what makes
            // later callbacks drop out.
            currentSession.failed = true;
            mode = currentSession.mode;
            isSyncing = false;
            currentSession = null;
            // The syncing-false state is posted inside the lock and the failure result after it;
            // both go through postValue.
            publishSyncingState(false);
        }
        LogUtil.e("RingHealthHistorySyncMgr sync failed: " + reason);
        // The session mode captured under lock goes into the result, since currentSession is
        // already null here.
        publishSyncResult(HealthHistorySyncManager.SyncResult.failure(sessionId, mode, reason));
    }

    /**
     * TextUtils.equals accepts null ids on either side.
     */
    private boolean isActiveSession(String sessionId) {
        return currentSession != null && TextUtils.equals(currentSession.sessionId, sessionId);
    }

    /**
     * Stale sessions return false without further action; an active session fails when the ring is
     * disconnected. The connection check itself runs outside the lock.
     */
    private boolean ensureConnected(String sessionId, String reason) {
        synchronized (lock) {
            if (!isActiveSession(sessionId) || currentSession == null) {
                return false;
            }
        }
        if (RingConnectionManager.isConnected()) {
            return true;
        }
        failSession(sessionId, reason);
        return false;
    }

    /**
     * 构造本次同步需要覆盖的“日期锚点时间”
     * 今天模式：只补当天
     * 最近 7 天：按当天向前补齐
     */
    private List<Long> buildSyncTimes(HealthHistorySyncManager.SyncMode mode) {
        // TODAY yields one anchor at the current moment, not at midnight.
        List<Long> timeList = new ArrayList<>();
        if (mode == HealthHistorySyncManager.SyncMode.TODAY) {
            timeList.add(System.currentTimeMillis());
            return timeList;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Moves back six days from today's midnight; the loop then adds that day and the next six,
        // oldest first, ending with today's midnight. Calendar carries month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            timeList.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return timeList;
    }

    /**
     * Compares year and day-of-year in the default time zone, so a timestamp just before local
     * midnight counts as the previous day.
     */
    private boolean isSameDay(long ts1, long ts2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(ts1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(ts2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Non-positive times give an empty string instead of formatting the epoch.
     */
    private String formatDate(long time) {
        if (time <= 0) {
            return "";
        }
        return dateFormat.format(new Date(time));
    }

    private String formatDateTime(long time) {
        if (time <= 0) {
            return "";
        }
        return dateTimeFormat.format(new Date(time));
    }

    /**
     * VibrateWainingModel 是戒指 SDK 的阈值模型，高阈值方法兼容 toHigh/tooHigh 两种拼写，通过反射统一读取。
     */
    private int getWarningToggle(VibrateWainingModel model, boolean high) {
        // A null model reads as 0, which every caller treats as off. For the high direction two
        // getter names are tried in order.
        if (model == null) {
            return 0;
        }
        if (high) {
            return getIntProperty(model, "getTooHighToggle", "getToHighToggle");
        }
        return getIntProperty(model, "getTooLowToggle");
    }

    private int getWarningValue(VibrateWainingModel model, boolean high) {
        if (model == null) {
            return 0;
        }
        if (high) {
            return getIntProperty(model, "getTooHighValue", "getToHighValue");
        }
        return getIntProperty(model, "getTooLowValue");
    }

    /**
     * Each name is looked up as a public no-argument method; the first that returns a Number wins.
     * Missing methods, invocation errors and non-numeric results move on to the next name, and if
     * none works the result is 0.
     */
    private int getIntProperty(VibrateWainingModel model, String... methodNames) {
        for (String methodName : methodNames) {
            try {
                Method method = model.getClass().getMethod(methodName);
                Object value = method.invoke(model);
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /**
     * Log text only; every field goes through the same reflective readers the rules use, so the
     * log shows what the rules actually see.
     */
    private String buildWarningModelLog(@Nullable VibrateWainingModel model) {
        if (model == null) {
            return "null";
        }
        return "{type=" + getIntProperty(model, "getType")
                + ", tooHighToggle=" + getWarningToggle(model, true)
                + ", tooHighValue=" + getWarningValue(model, true)
                + ", tooLowToggle=" + getWarningToggle(model, false)
                + ", tooLowValue=" + getWarningValue(model, false) + "}";
    }

    /**
     * Log text listing every returned model; a null list logs size 0.
     */
    private String buildWarningListLog(int queryType, @Nullable List<VibrateWainingModel> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("queryType=").append(queryType).append(", size=").append(list == null ? 0 : list.size());
        if (list == null) {
            return builder.toString();
        }
        for (int i = 0; i < list.size(); i++) {
            builder.append(", item[").append(i).append("]=").append(buildWarningModelLog(list.get(i)));
        }
        return builder.toString();
    }

    /**
     * Posted with postValue; if several results are posted before the main thread runs, observers
     * only see the latest one.
     */
    private void publishSyncResult(HealthHistorySyncManager.SyncResult result) {
        if (result == null) {
            return;
        }
        commonViewModel.healthHistorySyncResultLiveData.postValue(result);
    }

    private void publishSyncingState(boolean syncing) {
        commonViewModel.getHealthHistorySyncingLiveData().postValue(syncing);
    }

    /**
     * Non-positive input is returned unchanged. Values below 100 count as whole degrees and are
     * scaled to tenths: 39 becomes 390, while 385 stays 385.
     */
    private int normalizeTemperatureRawValue(int rawValue) {
        // 小于 100 的阈值按整数度处理，统一放大为 0.1 度单位
        if (rawValue <= 0) {
            return rawValue;
        }
        return rawValue < 100 ? rawValue * 10 : rawValue;
    }

    /**
     * 内存中的一次完整同步会话
     * 用来隔离“断连后的旧异步回调”，避免影响新会话的状态判断
     */
    private static class SyncSession {
        /**
         * Matched against callback ids in isActiveSession.
         */
        private String sessionId;
        private HealthHistorySyncManager.SyncMode mode;
        private String deviceSn;
        private final List<Long> syncTimes = new ArrayList<>();
        /**
         * Position of the next anchor to request; reaching the size of syncTimes triggers uploads.
         */
        private int syncTimeIndex;
        // 运行态数据全部保存在内存中，供给上传阶段直接使用；App 被杀或断开连接后不会保留这些数据。
        private final List<HeartRateBatchSaveRequest.Record> heartRateRecords = new ArrayList<>();
        private final List<HrvBatchSaveRequest.Record> hrvRecords = new ArrayList<>();
        private final List<Spo2BatchSaveRequest.Record> spo2Records = new ArrayList<>();
        private final List<TemperatureBatchSaveRequest.Record> temperatureRecords = new ArrayList<>();
        /**
         * Keyed by day string; a later record for the same day replaces the value, while the
         * LinkedHashMap keeps each day in the order it first appeared.
         */
        private final Map<String, ActivityDetailRecord> activityRecordMap = new LinkedHashMap<>();
        private final List<SleepBatchSaveRequest.Record> sleepRecords = new ArrayList<>();

        // 返回按日期聚合后的运动明细
        private List<ActivityDetailRecord> getActivityRecordsForUpload() {
            // Returns a new list each call, so the upload body does not share the map's value
            // view.
            return new ArrayList<>(activityRecordMap.values());
        }

        /**
         * Set once under lock in startUploads; guards against a second upload round.
         */
        private boolean uploadStarted;
        private boolean heartRateUploadDone;
        private boolean hrvUploadDone;
        private boolean spo2UploadDone;
        private boolean temperatureUploadDone;
        private boolean activityUploadDone;
        private boolean sleepUploadDone;
        /**
         * Set by failSession; checkFinishLocked refuses to complete a session carrying it.
         */
        private boolean failed;

        /**
         * 把已经采集完成的数据复制给上传阶段
         * 避免后续异步操作继续向同一批集合加数据，导致上传阶段出现动态读写问题
         */
        private SyncSession copyForUpload() {
            // New lists and map holding the same record objects, so later additions to the live
            // session do not reach this snapshot.
            SyncSession session = new SyncSession();
            session.sessionId = sessionId;
            session.mode = mode;
            session.deviceSn = deviceSn;
            session.heartRateRecords.addAll(heartRateRecords);
            session.hrvRecords.addAll(hrvRecords);
            session.spo2Records.addAll(spo2Records);
            session.temperatureRecords.addAll(temperatureRecords);
            session.activityRecordMap.putAll(activityRecordMap);
            session.sleepRecords.addAll(sleepRecords);
            return session;
        }
    }

    /**
     * Holds one model per SDK category; a null slot means no rule for that category.
     */
    private static class WarningThresholds {
        private VibrateWainingModel heartModel;
        private VibrateWainingModel spo2Model;
        private VibrateWainingModel tempModel;

        /**
         * Type values other than the three SDK types are ignored.
         */
        private void setModel(int type, VibrateWainingModel model) {
            if (type == SDK_WARNING_TYPE_HEART) {
                heartModel = model;
            } else if (type == SDK_WARNING_TYPE_SPO2) {
                spo2Model = model;
            } else if (type == SDK_WARNING_TYPE_TEMP) {
                tempModel = model;
            }
        }

        /**
         * Copies the references only; applyAll and applyWarningThreshold change the copy and then
         * swap it in.
         */
        private WarningThresholds copy() {
            WarningThresholds thresholds = new WarningThresholds();
            thresholds.heartModel = heartModel;
            thresholds.spo2Model = spo2Model;
            thresholds.tempModel = tempModel;
            return thresholds;
        }
    }
}
