/*
 * Drives the app's Bluetooth device link from a view model. It configures BleManager scanning and
 * connection and picks a route by device code: ChargingbinViewModel for code 5,
 * RingConnectionManager for code 11, and BleManager with gattCallback for the rest. It writes hex
 * commands to UUID_WRITE and decodes notifications from UUID_READ. Scans end in connect(), and a
 * successful GATT connect fills shared state such as connectingDevice, Constant.CONNECTING_DEVICE
 * and calmevikDeviceMessageBean, then enables notifications after a delay. Once notify is on,
 * notifyCallback waits one second and queries battery and sleep state; later packets of two or
 * more bytes go to listeners, LiveData, HealthHistorySyncManager, updateUIOnNotify and the sleep
 * handlers. Sleep report sync is a callback chain (count, then detail and segments per record,
 * upload, then release per record), matched through single pending-callback slots and guarded by
 * isSleepReportSyncRunning and a two-minute timeout.
 */
package com.fenmelor.calmevik;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleGattCallback;
import com.fenmelor.fastblelib.callback.BleNotifyCallback;
import com.fenmelor.fastblelib.callback.BleScanCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.scan.BleScanRuleConfig;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.appV2.ring.RingDeviceConfigBean;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;
import com.fenmelor.calmevik.base.AdvertisingField;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepBluetoothDeviceVM;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.bean.SleepReportDataBean;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.opus.OpusUtils;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.obdevex.aizo.ble.util.LogLevel;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BluetoothDeviceViewModel extends SleepBluetoothDeviceVM {
    private final String TAG = BluetoothDeviceViewModel.class.getSimpleName();


    /**
     * Callback for raw notification packets. onDataReceived calls the registered listeners in
     * registration order with the same array, before either LiveData field is updated, and only
     * for packets of at least two bytes.
     */
    public interface SimpleNotifyListener {
        void onNotify(byte[] data);
    }

    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Writes from sendData and sendDataSafety go to UUID_WRITE, and notifyCalmevikDevice
     * subscribes to UUID_READ, both under UUID_SERVICE.
     */
    public static final String UUID_SERVICE = "0000faa0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE = "0000faa1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "0000faa2-0000-1000-8000-00805f9b34fb";
    public static final int maxMtu = 512;
    /**
     * minMtu is written into myMtu, with countMtu reset to -1, before setMtu() runs in the connect
     * path for device codes 6, 8, 7 and 5.
     */
    public static final int minMtu = 23;

    //设备类型
    public static final int DEVICE_CODE_TWS_SDK = 1, DEVICE_CODE_JIELI_SDK = 6, DEVICE_CODE_CALMEVIK_SDK = 8, DEVICE_CODE_CALMEVIK_X7S_SDK = 9, DEVICE_CODE_XINRUI_SDK = 7, DEVICE_CODE_ZHILAINAO_SDK = 5, DEVICE_CODE_RING_SDK = 11;
    public static final int JIE_LI_MTU = 196;
    public static final int MTU = 238;
    /**
     * Two minutes (2 × 60 × 1000 = 120000 ms), counted from startSleepReportSync. Progress doesn't
     * restart the timer, so a multi-record sync still running at that point ends as a failure.
     */
    private static final long SLEEP_REPORT_SYNC_TIMEOUT_MS = 2 * 60 * 1000L;
    /**
     * showSleepSyncToast skips a toast whose text equals the last shown one if less than 1200 ms
     * have passed since it.
     */
    private static final long SLEEP_SYNC_TOAST_MIN_INTERVAL_MS = 1200L;
    private static final int SLEEP_CMD_TYPE_MUSIC = 0;
    private static final int SLEEP_CMD_TYPE_VOLUME = 2;
    private static final int SLEEP_CMD_TYPE_TIMER = 3;
    private static final int SLEEP_CMD_TYPE_AUTO_VOLUME = 4;
    /**
     * Sub-command values carried in byte 3 of 0xCB packets and appended by toHex as two hex digits
     * in requests. 0x10 is sixteen, so the release request carries "10", not "0a".
     */
    private static final int SLEEP_CMD_TYPE_REPORT_COUNT = 0x07;
    private static final int SLEEP_CMD_TYPE_REPORT_DETAIL = 0x08;
    private static final int SLEEP_CMD_TYPE_REPORT_SEGMENT = 0x09;
    private static final int SLEEP_CMD_TYPE_REPORT_RELEASE = 0x10;
    /**
     * Value that resetSleepSegmentReceiveState and notifySleepSegmentResult restore into
     * expectedSleepSegmentPacketIndex.
     */
    private static final int SLEEP_SEGMENT_START_PACKET_INDEX = 1;
    private static final int SLEEP_SEGMENT_MAX_RETRY_COUNT = 3;
    private static final int SLEEP_SEGMENT_MAX_FRAME_RECORD_COUNT = 34;
    /**
     * Reports whether uploadSleepReport accepted the collected records. A false result ends the
     * sync as failed before any device memory is released.
     */
    private interface SleepReportUploadCallback {
        void onResult(boolean success);
    }


    enum DeviceType {
        CALMEVIK_AUDIO,
        ZHILIANAO_CHARGINGBIN, // 智联瑙充电仓设备
        CALMEVIK_CHARGINGBIN //塞那充电仓
    }


    /**
     * Static ring state shared by every instance. clearRingState, run on a GATT connect success,
     * and clearDevicesForLogout null the product and replace the config with a fresh
     * RingDeviceConfigBean.
     */
    public static CalmevikProductBean.ChildrenBean ringCalmevikProduct;
    public static RingDeviceConfigBean ringDeviceConfigBean = new RingDeviceConfigBean();
    public static boolean isAudioAssistantWithSPPType = true;
    public static boolean isShowingVoiceAssistantChatDialog = false;
    public static boolean isNeedShowVoiceAssistantChatDialog = true;
    /**
     * Static flag, reset to false on each GATT connect success and on logout.
     */
    public static boolean disConnectNotified = false;


    public static final int ZHILIANAO_CHARGINGBIN_PID = 43; //智联瑙仓子设备 PID

    /**
     * Write results are only logged. Nothing is retried or reported back, so callers of sendData
     * and sendDataSafety get no signal that a write failed.
     */
    private BleWriteCallback writeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            // 发送数据到设备成功
            Log.d(TAG, "test==>发送成功:" + HexUtil.formatHexString(justWrite));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            // 发送数据到设备失败
            Log.d(TAG, "发送失败。");
        }
    };

    /**
     * Holds the latest notified packet. The same array is also set on
     * calmevikDeviceCommunicationViewModel's LiveData, so observers of both receive one shared
     * instance.
     */
    public MutableLiveData<byte[]> bluetoothDeviceNotifyLiveData = new MutableLiveData<>();

    /**
     * Counts notify retries. It starts at -1 and is reset to -1 on success, and a retry runs only
     * while it is below 3. Four failures in a row therefore retry at counts -1, 0, 1 and 2, and a
     * fifth failure calls reConnectByNotifyFailure, provided no earlier retry thread is still
     * alive.
     */
    private int notifyCount = -1;
    /**
     * The latest retry thread. If a failure arrives while this thread is still alive (during its
     * 500 ms wait or its notify call), the code skips the retry count and reconnects at once.
     */
    private Thread notifyThread = null;

    /**
     * Receives notify-setup results and incoming packets for the characteristic that
     * notifyCalmevikDevice subscribes to.
     */
    private BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            // 打开通知操作成功
            Log.d(TAG, TAG + "_test==> onNotifySuccess");
            // Success clears the retry count, so a later failure starts the full retry cycle
            // again.
            notifyCount = -1;
            // A new thread is used because getDeviceStatusInThread blocks with Thread.sleep. The
            // status commands go out one second after notify setup succeeds.
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    getDeviceStatusInThread();
                } catch (InterruptedException e) {

                    throw new RuntimeException(e);
                }
            }).start();
        }

        @Override
        public void onNotifyFailure(final BleException exception) {

            // 打开通知操作失败
            Log.e(TAG, TAG + "_test==> onNotifyFailure");
            try {
                // A retry thread that is still alive means retries are overlapping, so the link is
                // reset with a full disconnect and reconnect instead.
                if (notifyThread != null && notifyThread.isAlive()) {
                    reConnectByNotifyFailure();
                } else {
                    notifyThread = new Thread(() -> {
                        try {
                            Thread.sleep(500);
                            // Each retry waits 500 ms and calls notifyCalmevikDevice again; its
                            // result comes back through this same callback.
                            if (notifyCount < 3) {
                                notifyCalmevikDevice();
                                notifyCount++;
                            } else {
                                // 多次打开通知失败，断开后重连
                                LogUtils.e("test==>设备异常，请检查设备是否正常,尝试断开后重连-假链接兜底操作");
                                reConnectByNotifyFailure();
                            }
                        } catch (InterruptedException e) {
                            LogUtils.e(e.toString());
                            reConnectByNotifyFailure();
                        }
                    });
                    notifyThread.start();
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
                reConnectByNotifyFailure();
            }
        }

        // Reconnects on a worker thread. The target is copied into a local first because
        // gattCallback.onDisConnected sets connectingDevice to null. destroy() then drops
        // BleManager state, and after 900 ms connect() runs with the code from getCodeByDevice.
        private void reConnectByNotifyFailure() {
            new Thread(() -> {
                BleDevice connectingDeviceTemp = connectingDevice;
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                try {
                    Thread.sleep(900);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                connect(connectingDeviceTemp, getCodeByDevice(connectingDeviceTemp));
                LogUtil.i(TAG + "test==>走onNotifyFailure失败，实在没办法，断开重连");
            }).start();
        }

        // Packets shorter than two bytes are dropped because every decoder below switches on byte
        // 1. Listeners and both LiveData fields see a packet before updateUIOnNotify changes
        // calmevikDeviceMessageBean and before the sleep handlers resolve pending callbacks.
        @Override
        public void onCharacteristicChanged(byte[] data) {
            //收到数据响应
            if (data == null || data.length < 2) {
                LogUtil.e("test===>设备异常数据：" + HexUtil.encodeHexStr(data));
                return;
            }

            LogUtil.d("test==>设备端返回数据：" + HexUtil.formatHexString(data));
            onDataReceived(data);
            bluetoothDeviceNotifyLiveData.setValue(data);
            calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.setValue(data);
            HealthHistorySyncManager.getInstance().onBlePacket(data);

            updateUIOnNotify(data);
            handleSleepCMDFromDevice(data);
        }
    };

    private ChargingbinViewModel chargingbinViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;

    private boolean isDeviceWakeUpTag = false;
    /**
     * Duplicate-free list in registration order, read by onDataReceived on every accepted packet.
     */
    private final List<SimpleNotifyListener> notifyListeners = new ArrayList<>();
    private CalmevikProductBean.ChildrenBean childrenDTO;
    /**
     * Set in getDeviceStatusInThread from the product's release date. When it is false,
     * sendGetBatteryCMD skips the third request for pid 39, and 0x34 replies leave the bin battery
     * untouched.
     */
    boolean isNewReleaseDateDevice;
    private int expectedSleepSegmentPacketIndex = SLEEP_SEGMENT_START_PACKET_INDEX;
    private int sleepSegmentRetryCount = 0;
    /**
     * Segment records collect here across several 0xCB/0x09 packets until the final-packet flag
     * arrives. notifySleepSegmentResult then hands a copy to the callback and clears this list.
     */
    private final List<SleepReportDataBean.SleepSegmentData> pendingSleepSegmentList = new ArrayList<>();
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private final Handler sleepReportSyncHandler = new Handler(Looper.getMainLooper());
    private Runnable sleepReportSyncTimeoutRunnable;
    /**
     * Text and time of the last shown sync toast, used by showSleepSyncToast to skip repeats.
     */
    private String lastSleepSyncToastText;
    private long lastSleepSyncToastTime;

    /**
     * Toast texts for the start, success, running and failure of a sleep sync.
     * setSyncDataStringTips can replace them, and localizedSyncTip swaps an unchanged default for
     * the string in the app's language.
     */
    private String sleepSyncStartTip = StringUtils.getString(R.string.sport_mode_174);
    private String sleepSyncSuccessTip = StringUtils.getString(R.string.sport_mode_223);
    private String sleepSyncRunningTip = StringUtils.getString(R.string.sport_mode_174);
    private String sleepSyncFailedTip = StringUtils.getString(R.string.sport_mode_173);
    /**
     * finishSleepReportSync sets true or false here once per sync. It uses postValue, so the call
     * works from any thread.
     */
    public final MutableLiveData<Boolean> sleepReportSyncFinishLiveData;

    //是否正在同步睡眠报告
    public boolean isSleepReportSyncRunning = false;
    /**
     * One pending slot per request type. A request stores its callback before sending, and the
     * reply handler copies the callback, nulls the slot and then calls it. One reply therefore
     * resolves one request, and a duplicate reply finds nothing. A new request of the same type
     * replaces an unanswered one.
     */
    private SleepDataCountCallback pendingSleepDataCountCallback;
    private SleepDataDetailCallback pendingSleepDataDetailCallback;
    private SleepSegmentDataCallback pendingSleepSegmentDataCallback;
    private SleepMemoryReleaseCallback pendingSleepMemoryReleaseCallback;
    /**
     * Record time of the segment request in progress, cleared when its segments are delivered.
     */
    private SleepReportDataBean.SleepRecordTime pendingSleepSegmentTime;

    public ChargingbinViewModel getChargingbinViewModel() {
        return this.chargingbinViewModel;
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter) {
        this.mBluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Construction has side effects: BleManager is initialised and the ring SDK started. The
     * charging-bin and communication view models come from the application's ViewModelStore, so
     * every instance shares those two objects. The final LiveData field gets its value here
     * because it has no initialiser.
     */
    public BluetoothDeviceViewModel() {
        sleepReportSyncFinishLiveData = new MutableLiveData<>();
        initBT();
        initRingSdk();
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        // Data sent through the shared communication view model goes out via sendData, with a
        // checksum appended, to Constant.CONNECTING_DEVICE.
        calmevikDeviceCommunicationViewModel.setSendDataToDeviceListener(data -> sendData(data, true));
    }

    /**
     * Allows one BleManager connection at a time and sets a reconnect count of 3 with a 2000 ms
     * interval. Both the connect timeout and the operation timeout are 10000 ms.
     */
    private void initBT() {
        BleManager.getInstance().init(MyApplication.getInstance());
        BleManager.getInstance()
                .setMaxConnectCount(1)
                .enableLog(false)
                .setReConnectCount(3, 2000)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
    }

    /**
     * Starts the ring SDK with fixed arguments and LogLevel.NONE.
     */
    private void initRingSdk() {
        ServiceSdkCommandV2.INSTANCE.init(
                MyApplication.getInstance(),
                1,
                "3.4.1",
                "Calmevik",
                MyApplication.getInstance().getPackageName(),
                "CN",
                "ZH",
                null,
                false,
                LogLevel.NONE
        );
    }

    /**
     * Scans with the current scan rule and connects to one of two targets. The first is the device
     * whose BLE MAC equals bleMac, connected with the code from getCodeByDevice; this match is
     * checked first. The second is a one-click device whose broadcast MAC is in
     * oneClickConnectBTMac, connected with getCode(). The onScanning LiveData and message 200
     * aren't used here.
     */
    public void startScanOneClickOrAutoConnect(String bleMac) {
        // A value of 1 in onStartConnect marks a connection in progress.
        // gattCallback.onStartConnect sets it and success or failure clears it, so a scan started
        // in between returns at once.
        if (onStartConnect.getValue() != null && onStartConnect.getValue() == 1) {
            LogUtil.i(TAG + " test===>startScanOneClickOrAutoConnect: 设备正在连接中...");
            return;
        }
        // With a ring connected, the one-click candidate list is cleared and no scan starts.
        if (isRingConnected()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.i(TAG + " test===>startScanOneClickOrAutoConnect: ring connected, skip");
            return;
        }
        try {
            BleManager.getInstance().scan(new BleScanCallback() {

                @Override
                public void onScanStarted(boolean success) {
                    //开始扫描（主线程）
                    onScanStarted.setValue(success);
                    publishMessageToHomeFragment(100, R.string.ad_main_12);
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                    super.onLeScan(bleDevice);
                    onLeScan.setValue(bleDevice);
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    //有BLE广播返回后，会触发
                    String name = bleDevice.getName();
                    if (name == null) {
                        return;
                    }

                    LogUtil.d(TAG + " onScanning:" + bleDevice.getName() + ":" + bleDevice.getMac());

                    // AD type 0xff is the manufacturer-specific advertising field; BluetoothUtil
                    // pulls the broadcast MAC out of it.
                    byte[] data = getDataByType(0xff, BluetoothUtil.parseAdvertisingData(bleDevice.getScanRecord()));
                    String broadcastBTMac = BluetoothUtil.getBTMacFromData(data);
                    LogUtil.d(TAG + " OneClickDebug scan item"
                            + ", name:" + name
                            + ", bleMac:" + bleDevice.getMac()
                            + ", targetBleMac:" + bleMac
                            + ", broadcastBTMac:" + broadcastBTMac
                            + ", candidates:" + oneClickConnectBTMac);
                    // A device in AutoReconnectBlockManager's block window is ignored if either
                    // its BLE MAC or its broadcast MAC is blocked.
                    if (AutoReconnectBlockManager.isBlocked(bleDevice.getMac())
                            || AutoReconnectBlockManager.isBlocked(broadcastBTMac)) {
                        LogUtil.d(TAG + " skip auto reconnect in block window"
                                + ", bleMac:" + bleDevice.getMac()
                                + " broadcastMac:" + broadcastBTMac);
                        return;
                    }

                    // An empty bleMac turns this branch off. This comparison ignores case, unlike
                    // the equals used in startScanAndConnect.
                    if (!TextUtils.isEmpty(bleMac) && bleMac.equalsIgnoreCase(bleDevice.getMac())) {
                        BleManager.getInstance().cancelScan();

                        connect(bleDevice, getCodeByDevice(bleDevice));
                        oneClickConnectBTMac = "";
                        LogUtil.d(TAG + " test==>优先连接上次设备:" + bleDevice.getName());
                        return;
                    }

                    // Both values must be present. Without a candidate list, this scan can only
                    // connect through bleMac.
                    if (oneClickConnectBTMac.isEmpty() || broadcastBTMac.isEmpty()) {
                        return;
                    }

                    //先判断是不是一键互联设备
                    if (oneClickConnectBTMac.contains(broadcastBTMac)) {
                        List<CalmevikProductBean> deviceFileList = commonViewModel.deviceListResultData.getValue();
                        boolean isOneClickConnectDevice = OneClickConnectionUtils.getInstance().isNeedOneClickConnectionDevice(bleDevice.getDevice(), deviceFileList);
                        if (isOneClickConnectDevice) {
                            BleManager.getInstance().cancelScan();
                            connect(bleDevice, getCode());
                            oneClickConnectBTMac = "";
                            LogUtil.d(TAG + " test==>扫描连接：一键互联设备连接中:" + bleDevice.getName());
                        } else {
                            LogUtil.d(TAG + " test==>非一键互联设备 isOneClickConnectDevice:" + isOneClickConnectDevice);
                            LogUtil.d(TAG + " test==>扫描连接:" + bleDevice.getName() + " isOneClickConnectDevice:" + isOneClickConnectDevice);
                        }
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // Clearing the candidates at scan end keeps a later scan from reusing a stale
                    // list.
                    onScanFinished.postValue(scanResultList);
                    oneClickConnectBTMac = "";
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * 构建产品列表调试日志，便于排查一键连接过程中设备数据是否正确。
     */
    private String buildOneClickProductListDebugLog(List<CalmevikProductBean> deviceList) {
        if (deviceList == null) {
            return "null";
        }
        if (deviceList.isEmpty()) {
            return "empty";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CalmevikProductBean parentProductBean : deviceList) {
            if (parentProductBean == null) {
                continue;
            }
            List<CalmevikProductBean.ChildrenBean> childrenBeans = parentProductBean.getChildren();
            if (childrenBeans == null || childrenBeans.isEmpty()) {
                appendOneClickProductLogItem(stringBuilder, parentProductBean.getProductName(), "", -1);
                continue;
            }
            for (CalmevikProductBean.ChildrenBean childrenBean : childrenBeans) {
                if (childrenBean == null) {
                    continue;
                }
                appendOneClickProductLogItem(stringBuilder, parentProductBean.getProductName(), childrenBean.getProductName(), childrenBean.getSupportBroadcastMac());
            }
        }
        return stringBuilder.length() == 0 ? "empty_children" : stringBuilder.toString();
    }

    private void appendOneClickProductLogItem(
            StringBuilder stringBuilder,
            String parentProductName,
            String childProductName,
            int supportBroadcastMac
    ) {
        if (stringBuilder.length() > 0) {
            stringBuilder.append(" | ");
        }
        stringBuilder.append("parent=")
                .append(parentProductName)
                .append(", child=")
                .append(childProductName)
                .append(", supportBroadcastMac=")
                .append(supportBroadcastMac);
    }


    /**
     * General scan. A device whose broadcast MAC is in the refreshed one-click candidate list is
     * connected with getCode() and is not reported. Other results go to onScanning, and named ones
     * are also sent to the home screen as message 200.
     */
    public void startScan() {
        if (onStartConnect.getValue() != null && onStartConnect.getValue() == 1) {
            LogUtil.i(TAG + " test===>startScanOneClickOrAutoConnect: 设备正在连接中...");
            return;
        }
        try {
            //扫描全部设备，一键互联设备也在这个流程中连接
            BleManager.getInstance().scan(new BleScanCallback() {

                @Override
                public void onScanStarted(boolean success) {
                    //开始扫描（主线程）
                    onScanStarted.setValue(success);
                    publishMessageToHomeFragment(100, R.string.ad_main_12);
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                    super.onLeScan(bleDevice);
                    onLeScan.setValue(bleDevice);
                    // The candidate list is rebuilt on every raw advertisement from the connected
                    // paired devices, or cleared while a ring is connected.
                    if (isRingConnected()) {
                        oneClickConnectBTMac = "";
                    } else {
                        oneClickConnectBTMac = getConnectedDeviceInPairedMac();
                    }
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    if (!isRingConnected() && oneClickConnectBTMac != null && !oneClickConnectBTMac.isEmpty()) {
                        byte[] data = getDataByType(0xff, BluetoothUtil.parseAdvertisingData(bleDevice.getScanRecord()));
                        String broadcastBTMac = BluetoothUtil.getBTMacFromData(data);

                        if (!oneClickConnectBTMac.isEmpty() && !broadcastBTMac.isEmpty() && oneClickConnectBTMac.contains(broadcastBTMac)) {
                            boolean isOneClickConnectDevice = OneClickConnectionUtils.getInstance().isNeedOneClickConnectionDevice(bleDevice.getDevice(), commonViewModel.deviceListResultData.getValue());
                            // Checks whether BleManager already holds a GATT link to
                            // connectingDevice, so a match with that same device isn't connected
                            // twice.
                            boolean isConnectedTargetDevice = connectingDevice != null && BleManager.getInstance().isConnected(connectingDevice);
                            String connectedDeviceMac = connectingDevice == null ? "" : connectingDevice.getMac();
                            LogUtil.d(TAG + " oneClick scan matched"
                                    + ", scanName:" + bleDevice.getName()
                                    + ", scanBleMac:" + bleDevice.getMac()
                                    + ", broadcastBTMac:" + broadcastBTMac
                                    + ", candidates:" + oneClickConnectBTMac
                                    + ", currentConnectedMac:" + connectedDeviceMac
                                    + ", currentGattConnected:" + isConnectedTargetDevice
                                    + ", isOneClickConnectDevice:" + isOneClickConnectDevice);
                            if (isOneClickConnectDevice) {
                                boolean isTargetMacMatched = connectingDevice != null
                                        && !TextUtils.isEmpty(connectingDevice.getMac())
                                        && !TextUtils.isEmpty(bleDevice.getMac())
                                        && connectingDevice.getMac().equalsIgnoreCase(bleDevice.getMac());
                                // When the matched device is already connected, the candidates are
                                // cleared but execution falls through, so the device is still
                                // reported as a scan result.
                                if (isTargetMacMatched && isConnectedTargetDevice) {
                                    oneClickConnectBTMac = "";
                                    LogUtil.d(TAG + " test==>same one click device connected, skip duplicate connect:" + bleDevice.getName());
                                } else {
                                    BleManager.getInstance().cancelScan();

                                    connect(bleDevice, getCode());

                                    oneClickConnectBTMac = "";
                                    LogUtil.d(TAG + " test==>一键互联设备连接中:" + bleDevice.getName());
                                    // Returning here keeps the device being connected out of
                                    // onScanning and message 200.
                                    return;
                                }
                            } else {
                                LogUtil.d(TAG + " test==>非一键互联设备 isOneClickConnectDevice:" + isOneClickConnectDevice);
                            }
                        }
                    }
                    onScanning.setValue(bleDevice);
                    try {
                        if (bleDevice.getName() != null) {
                            publishMessageToHomeFragment(new MessageWrap(200, bleDevice.getName(), bleDevice));
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    onScanFinished.postValue(scanResultList);
                    try {
                        Log.d("test", "扫描结束");
                        if (scanResultList.isEmpty()) {
                            //没扫到任何设备，退出扫描状态
                            MessageWrap messageWrap = new MessageWrap(104, R.string.ad_main_8);
                            publishMessageToHomeFragment(messageWrap);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    //已配对且已连接设备的MAC，以逗号分隔
    private String getConnectedDeviceInPairedMac() {
        List<BluetoothDevice> connectedDevices = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();

        String connectedDeviceInPairedMac = "";
        if (connectedDevices != null) {
            for (BluetoothDevice bluetoothDevice : connectedDevices) {
                connectedDeviceInPairedMac = connectedDeviceInPairedMac + bluetoothDevice.getAddress() + ",";
            }
        }
        return connectedDeviceInPairedMac;
    }


    /**
     * A deviceCode of -1 makes the scan derive the code from the found device with
     * getCodeByDevice.
     */
    public void startScanAndConnect(String mac) {
        startScanAndConnect(mac, -1);
    }

    public void startScanAndConnect(String mac, int deviceCode) {
        startScanAndConnect(mac, deviceCode, "");
    }

    /**
     * Connects to one MAC. A ring (code 11) with a valid address is connected directly through the
     * adapter, without scanning. Otherwise the scan rule is narrowed to the MAC and the matching
     * result is connected. For a ring, the scan is also a fallback: if it ends without finding the
     * MAC, a direct connect is tried.
     */
    public void startScanAndConnect(String mac, int deviceCode, String targetDeviceName) {
        // checkBluetoothAddress accepts only upper-case, colon-separated addresses, so a
        // lower-case MAC skips the direct path and goes to the scan.
        if (deviceCode == DEVICE_CODE_RING_SDK && !TextUtils.isEmpty(mac)
                && BluetoothAdapter.checkBluetoothAddress(mac)) {
            // On Android 12 and later without BLUETOOTH_CONNECT, the connect is abandoned with a
            // toast and onStartConnect is cleared.
            if (!hasBluetoothConnectPermissionForRingAutoConnect()) {
                stopRingAutoConnectForMissingPermission("startScanAndConnect");
                return;
            }
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                try {
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
                    // onStartConnect is set to 1 before connecting, so the scan methods return
                    // early while the ring connects.
                    onStartConnect.postValue(1);
                    publishMessageToHomeFragment(100, R.string.ad_main_10);
                    connectRingDevice(new BleDevice(device), targetDeviceName);
                    LogUtil.d(TAG + " startScanAndConnect ring direct connect:" + mac);
                    return;
                } catch (SecurityException | IllegalArgumentException e) {
                    LogUtil.e(TAG + " startScanAndConnect ring direct connect failed:" + e.getMessage());
                }
            } else {
                // With Bluetooth off or absent, the ring request ends here without scanning.
                LogUtil.e(TAG + " startScanAndConnect ring skip, bluetooth adapter unavailable");
                return;
            }
        }

        // The MAC rule is installed before the in-progress check, so it is set even when the
        // method then returns early.
        setMacScanRule(mac); //只扫描指定MAC的设备
        if (onStartConnect.getValue() != null && onStartConnect.getValue() == 1) {
            LogUtil.i(TAG + " test===>startScanOneClickOrAutoConnect: 设备正在连接中...");
            return;
        }
        try {
            BleManager.getInstance().scan(new BleScanCallback() {

                @Override
                public void onScanStarted(boolean success) {
                    //开始扫描（主线程）
                    onScanStarted.setValue(success);
                    publishMessageToHomeFragment(100, R.string.ad_main_12);
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                    super.onLeScan(bleDevice);
                    onLeScan.setValue(bleDevice);
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    onScanning.setValue(bleDevice);
                    // Nameless results are skipped, and the MAC comparison is case-sensitive.
                    if (bleDevice.getName() == null) return;
                    if (bleDevice.getMac().equals(mac)) {
                        // An explicit deviceCode wins over the code derived from the scan result.
                        int connectCode = deviceCode == -1 ? getCodeByDevice(bleDevice) : deviceCode;
                        // A ring match connects at once, without the one-click checks below.
                        if (connectCode == DEVICE_CODE_RING_SDK) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                            BleManager.getInstance().cancelScan();
                            connect(bleDevice, DEVICE_CODE_RING_SDK, targetDeviceName);
                            LogUtil.i("test==>指定连接ring设备:" + bleDevice.getName());
                            return;
                        }
                        boolean isOneClickConnectDevice = OneClickConnectionUtils.getInstance().isNeedOneClickConnectionDevice(bleDevice.getDevice(), commonViewModel.deviceListResultData.getValue());
                        byte[] data = getDataByType(0xff, BluetoothUtil.parseAdvertisingData(bleDevice.getScanRecord()));
                        String broadcastBTMac = BluetoothUtil.getBTMacFromData(data);

                        // The candidate list is refreshed here so the one-click check below uses
                        // the currently connected paired devices.
                        if (isRingConnected()) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                        } else {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = getConnectedDeviceInPairedMac();
                        }

                        LogUtil.i("test==>自动回连oneClickConnectBTMac:" + BluetoothDeviceViewModel.oneClickConnectBTMac + " BLE蓝牙名：" + bleDevice.getName());
                        // Three outcomes. With a ring connected, a one-click device is left alone.
                        // A one-click device whose broadcast MAC isn't among the connected paired
                        // devices is also left alone. Anything else stops the scan and connects
                        // with connectCode.
                        if (isRingConnected() && isOneClickConnectDevice) {
                            LogUtil.i("test==>ring connected, skip one click auto reconnect:" + bleDevice.getName());
                        } else if (isOneClickConnectDevice && !BluetoothDeviceViewModel.oneClickConnectBTMac.contains(broadcastBTMac)) {
                            LogUtil.i("test==>自动回连发现这是一键互联设备，但是BT还未连接，不执行自动回连:" + bleDevice.getName());
                        } else {
                            BleManager.getInstance().cancelScan();
                            connect(bleDevice, connectCode, targetDeviceName);
                        }
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    onScanFinished.setValue(scanResultList);
                    // findResult stays true when the target MAC is absent from the results. That
                    // case clears the candidates and, for a ring, tries a direct connect.
                    boolean findResult = true;
                    try {
                        for (int i = 0; i < scanResultList.size(); i++) {
                            if (scanResultList.get(i).getName() == null) continue;
                            if (scanResultList.get(i).getMac().equals(mac)) {
                                findResult = false;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                    Log.d("test", "扫描结束");
                    if (findResult) {
                        BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                        // For a ring that wasn't seen in the scan, a direct connect by address is
                        // tried when the adapter is on and the MAC is valid.
                        if (deviceCode == DEVICE_CODE_RING_SDK) {
                            LogUtil.d("test===>ring scan failed, try direct connect:" + mac);
                            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                                    && !TextUtils.isEmpty(mac)
                                    && BluetoothAdapter.checkBluetoothAddress(mac)) {
                                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
                                connectRingDevice(new BleDevice(device), targetDeviceName);
                            }
                            return;
                        }
                        LogUtil.d("test===>扫描不到设备");
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    // region 回连SN采集
    private void tryUpdateSNFromScanRecord(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getScanRecord() == null) {
            return;
        }
        try {
            List<AdvertisingField> advData = BluetoothUtil.parseAdvertisingData(bleDevice.getScanRecord());
            byte[] data = getDataByType(0xff, advData);
            LogUtil.d(TAG + " broadcast: " + HexUtil.encodeHexStr(data));

            String sn = BluetoothUtil.getSerialNumberFromData(data);

            if (!TextUtils.isEmpty(sn) && !"Invalid data".equals(sn)) {
                connectingSN = sn;
                LogUtil.d(TAG + " SN from broadcast: " + sn);
            }
        } catch (Exception ex) {
            LogUtil.e(TAG + " tryUpdateSNFromScanRecord error: " + ex);
        }
    }
    // endregion

    public static byte[] getDataByType(int targetType, List<AdvertisingField> list) {
        for (AdvertisingField field : list) {
            if (field.getType() == targetType) {
                return field.getData();
            }
        }
        return null;
    }

    /**
     * Cancels only an active scan, so it can be called in any scan state.
     */
    public void cancelScan() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Builds a service-UUID filter from a comma-separated string. An entry that doesn't split into
     * five dash-separated groups leaves a null slot; the single UUID here gives a one-element
     * array. Scans time out after 10 s.
     */
    public void setServiceUuidsRule() {
        String uuid = "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e";
        String[] xxstr = TextUtils.isEmpty(uuid) ? null : uuid.split(",");
        UUID[] uuids = null;
        if (xxstr != null && xxstr.length > 0) {
            uuids = new UUID[xxstr.length];
            for (int i = 0; i < xxstr.length; i++) {
                String[] tempUUID = xxstr[i].split("-");

                if (!(tempUUID.length == 5)) {
                    uuids[i] = null;
                } else {
                    uuids[i] = UUID.fromString(xxstr[i]);
                }
            }
        }
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(uuids)      // 只扫描指定的服务的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Clears the device filters and keeps the 10-second timeout.
     */
    public void setEmptyScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10 * 1000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * timeLimit uses the same unit as the 10 * 1000 in the other rules, so 5000 gives half their
     * scan time.
     */
    public void setEmptyScanRuleWithTime(int timeLimit) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(timeLimit)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * false selects exact matching on the advertised name, unlike setFuzzyNameScanRule.
     */
    public void setNameScanRule(String productName) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(false, productName)   // 只扫描指定广播名的设备
                .setScanTimeOut(10 * 1000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * true selects fuzzy matching, so a name that contains one of the listed keywords passes.
     */
    public void setFuzzyNameScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "calmevik", "Calmevik", "塞那", "Pro", "Max", "for", "APP", "AI")   // 只扫描广播名模糊匹配的设备
                .setScanTimeOut(10 * 1000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Filters by the faaa service UUID, which differs from the UUID_SERVICE used for data.
     */
    public void setUUIDScanRule() {
        UUID uuid36 = UUID.fromString("0000faaa-0000-1000-8000-00805f9b34fb");
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{uuid36})      // 只扫描指定的服务的设备
                .setScanTimeOut(10 * 1000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Filters later scans to one device by MAC; startScanAndConnect installs it before scanning.
     */
    public void setMacScanRule(String macAddress) {
        String defaultMacAddress = macAddress;
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(defaultMacAddress)  // 只扫描指定mac的设备
                .setScanTimeOut(10 * 1000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Posts a MessageWrap with the given code and empty text on the default EventBus; the GATT
     * connect path sends 105 once the link is set up.
     */
    private void publishGPSMessage(int code) {
        MessageWrap messageWrap = new MessageWrap(code, "");
        EventBus.getDefault().post(messageWrap);
    }

    public void connect(final BleDevice bleDevice, int productCode) {
        connect(bleDevice, productCode, "");
    }

    /**
     * Routes a connection by product code, deriving the code when -1 is passed. Code 5 goes to
     * ChargingbinViewModel, code 11 to the ring SDK, and the rest to BleManager with gattCallback.
     * A connected ring is dropped first unless the target is that same ring. A null device is
     * ignored.
     */
    public void connect(final BleDevice bleDevice, int productCode, String fallbackDeviceName) {
        if (bleDevice == null) {
            return;
        } else if (productCode == -1) {
            productCode = getCodeByDevice(bleDevice);
        }
        disconnectConnectedRingBeforeNewDevice(bleDevice, productCode);
        LogUtil.d("扫描连接-connect_0：" + bleDevice.getName());
        if (productCode == DEVICE_CODE_ZHILAINAO_SDK) { // 智联瑙充电仓设备连接
            disconnectRingIfConnected();
            chargingbinViewModel.connectGatt(bleDevice.getMac());
        } else if (productCode == DEVICE_CODE_RING_SDK) {
            connectRingDevice(bleDevice, fallbackDeviceName);
        } else {
            disconnectRingIfConnected();
            BleManager.getInstance().connect(bleDevice, gattCallback);
            LogUtil.d("扫描连接-connect_1：" + bleDevice.getName());
        }
    }

    /**
     * Keeps a connected ring only when the new target is that same ring: code 11 and a MAC the
     * ring manager reports as connected. Any other target disconnects it.
     */
    private void disconnectConnectedRingBeforeNewDevice(BleDevice bleDevice, int productCode) {
        if (!isRingConnected() || bleDevice == null) {
            return;
        }
        if (productCode == DEVICE_CODE_RING_SDK && isRingConnected(bleDevice.getMac())) {
            return;
        }
        disconnectRingIfConnected();
        LogUtil.d(">>connect disconnect ring before new device");
    }

    /**
     * Disconnects the current BleManager device first and waits 1200 ms before starting the ring
     * connection; with no current device there is no wait. The permission is checked again inside
     * the delayed task because it runs later. An empty advertised name falls back to
     * fallbackDeviceName.
     */
    private void connectRingDevice(final BleDevice bleDevice, String fallbackDeviceName) {
        if (connectingDevice != null) {
            disconnect(connectingDevice, commonViewModel.getCodeByProductListName(connectingDevice.getName()));
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!hasBluetoothConnectPermissionForRingAutoConnect()) {
                stopRingAutoConnectForMissingPermission("connectRingDevice");
                return;
            }
            String deviceName = TextUtils.isEmpty(bleDevice.getName()) ? fallbackDeviceName : bleDevice.getName();
            String deviceNameToConnect = deviceName;
            connectRingSdk(bleDevice.getMac(), deviceName, new RingConnectionManager.ConnectListener() {
                @Override
                public void onConnect() {
                    LogUtil.d(">>test connectRingDevice>>onConnect");
                    // The ring's MAC in lower case becomes connectingSN. connectingDevice and the
                    // Constant fields are cleared because the ring isn't held as a BleManager
                    // device.
                    connectingSN = bleDevice.getMac().toLowerCase();
                    SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", bleDevice.getMac());
                    connectingDevice = null;
                    Constant.CONNECTING_DEVICE = null;
                    Constant.CONNECTING_DEVICE_NAME = "";
                    commonViewModel.getProductByDeviceType();
                    onStartConnect.postValue(null);
                    onDisConnected.postValue(null);
                    onConnectSuccess.postValue(bleDevice);
                    insertUserDevice(bleDevice.getMac(), deviceNameToConnect);
                    publishMessageToHomeFragment(new MessageWrap(300,
                            StringUtils.getString(R.string.h_main_8), bleDevice));
                    // Warning thresholds are refreshed after each successful ring connection.
                    RingHealthHistorySyncManager.getInstance().refreshWarningThresholds();
                }

                @Override
                public void onDisconnect() {
                    LogUtil.d(">>test connectRingDevice>>onDisconnect");
                    // A ring disconnect clears connectingSN and resets the sport state and the
                    // ring history sync session before the state is posted.
                    connectingSN = "";
                    commonViewModel.resetCurrentDeviceSportState();
                    RingHealthHistorySyncManager.getInstance().resetSession();
                    onDisConnected.postValue(bleDevice);
                    onConnectSuccess.postValue(null);
                    publishMessageToHomeFragment(new MessageWrap(400,
                            StringUtils.getString(R.string.h_main_11), connectingDevice));
                }

                @Override
                public void onConnectError(Throwable throwable, int errorCode) {
                    LogUtil.d(">>test connectRingDevice>>onConnectError");
                    // A failed ring connection clears the in-progress marker so the scan methods
                    // can run again.
                    onStartConnect.postValue(null);
                    onConnectFail.postValue(bleDevice);
                    publishMessageToHomeFragment(301, R.string.ad_main_11);
                }
            });
        }, connectingDevice == null ? 0 : 1200);
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31, VERSION_CODES.S);
     * earlier versions pass without it.
     */
    private boolean hasBluetoothConnectPermissionForRingAutoConnect() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || XXPermissions.isGranted(MyApplication.getInstance(), "android.permission.BLUETOOTH_CONNECT");
    }

    private void stopRingAutoConnectForMissingPermission(String scene) {
        onStartConnect.postValue(null);
        LogUtil.w(TAG + " " + scene + " ring auto connect canceled, BLUETOOTH_CONNECT permission denied");
        ToastUtils.show(MyApplication.getInstance(), R.string.ble_connect_permission_denied);
    }

    public static void disconnectRingIfConnected() {
        RingConnectionManager.disconnectIfConnected();
    }

    public static boolean isRingConnected() {
        return RingConnectionManager.isConnected();
    }

    public static boolean isRingConnectingOrRecovering() {
        return RingConnectionManager.isConnectingOrRecovering();
    }

    public static boolean isRingConnected(String mac) {
        return RingConnectionManager.isConnected(mac);
    }

    /**
     * True when either the BleManager link or the ring link is up.
     */
    public static boolean isAnyDeviceConnected() {
        return isConnected() || isRingConnected();
    }

    public static int getRingBatteryLevel() {
        return RingConnectionManager.getBatteryLevel();
    }

    public static String getRingConnectedName() {
        return RingConnectionManager.getConnectedName();
    }

    /**
     * Logout reset: disconnects BLE and ring devices, forgets the last ring, and restores the
     * static connection fields and caches to empty values.
     */
    public static void clearDevicesForLogout() {
        BleManager.getInstance().disconnectAllDevice();
        RingConnectionManager.disconnectIfConnected();
        RingConnectionManager.clearLastConnectedRing();
        oneClickConnectBTMac = "";
        connectingDevice = null;
        Constant.CONNECTING_DEVICE = null;
        Constant.CONNECTING_DEVICE_NAME = "";
        connectingSN = "";
        disConnectNotified = false;
        earphoneIsOnline = false;
        ringCalmevikProduct = null;
        ringDeviceConfigBean = new RingDeviceConfigBean();
        calmevikDeviceMessageBean = new CalmevikDeviceMessageBean();
    }

    /**
     * Runs on a BleManager connect success so ring product data doesn't stay attached to the new
     * device.
     */
    private static void clearRingState() {
        RingConnectionManager.clearState();
        ringCalmevikProduct = null;
        ringDeviceConfigBean = new RingDeviceConfigBean();
    }

    private static void connectRingSdk(String mac, String name, RingConnectionManager.ConnectListener listener) {
        RingConnectionManager.connect(mac, name, listener);
    }

    /**
     * 主动断开
     */
    public void disconnect(BleDevice bleDevice, int productCode) {

        // Codes 6 and 8 take the same BleManager disconnect as the default branch.
        if (productCode == DEVICE_CODE_ZHILAINAO_SDK) { // 智联瑙充电仓设备断开
            chargingbinViewModel.disconnectZhiLianAoGatt();
        } else if (productCode == DEVICE_CODE_RING_SDK) { // 戒指断开
            disconnectRingIfConnected();
        } else if (productCode == DEVICE_CODE_JIELI_SDK || productCode == DEVICE_CODE_CALMEVIK_SDK) {
            BleManager.getInstance().disconnect(bleDevice);
        } else {
            BleManager.getInstance().disconnect(bleDevice);
        }

    }

    /**
     * 断开所有已连接设备
     */
    public void disconnectAllDevice() {
        BleManager.getInstance().disconnectAllDevice();
        disconnectRingIfConnected();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // BLE links are closed before BleManager is destroyed, and then the ring link and the ring
        // SDK are shut down.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        disconnectRingIfConnected();
        ServiceSdkCommandV2.INSTANCE.onDestory();
    }

    /**
     * 写入安全版本，蓝牙已连接且数据有效才加入写队列发送
     *
     * @param sendData：数据
     * @param flag             ：为true，添加校验位
     * @return 实际发送的数据
     */
    public String sendDataSafety(String sendData, boolean flag) {
        // Queued write for hex text. It returns "" without sending when nothing is connected, the
        // text is empty, or connectingDevice is null. Otherwise it pads the text, optionally
        // appends the checksum, and returns the exact hex that was queued.
        if (!isConnected()) {
            Log.e(TAG, "蓝牙未连接");
            return "";
        }
        //验证写入数据
        if (sendData.isEmpty() || connectingDevice == null) {
            Log.e("sendData", "数据未通过验证，不发送");
            return "";
        }
        // Odd-length hex gets a leading zero so hexStringToBytes sees whole bytes; for example,
        // "abc" becomes "0abc".
        if (sendData.length() % 2 != 0) {
            //补个零
            sendData = "0" + sendData;
        }
        String writeString;
        if (flag) {
            // The checksum is computed over the padded bytes and appended as hex text, so the
            // device receives the data followed by the checksum.
            writeString = sendData + BluetoothUtil.CheckSum(HexUtil.hexStringToBytes(sendData));
        } else {
            writeString = sendData;
        }
        BleManager.getInstance().writeToQueue(connectingDevice, UUID_SERVICE, UUID_WRITE,
                HexUtil.hexStringToBytes(writeString), writeCallback);
        return writeString;

    }

    /**
     * 写入安全版本，蓝牙已连接才加入写队列发送 byte[]
     *
     * @param sendData：数据
     * @return 发送数据的十六进制字符串
     */
    public String sendDataSafety(byte[] sendData) {
        // Byte variant of the queued write. It does no padding and adds no checksum, and it
        // returns the hex of what was queued.
        if (!isConnected()) {
            Log.e(TAG, "蓝牙未连接");
            return "";
        }
        //验证写入数据
        if (connectingDevice == null) {
            Log.e("sendData", "数据未通过验证，不发送");
            return "";
        }
        BleManager.getInstance().writeToQueue(connectingDevice, UUID_SERVICE, UUID_WRITE, sendData, writeCallback);
        return HexUtil.encodeHexStr(sendData);

    }

    /**
     * 写入数据
     *
     * @param sendData：数据
     * @param flag             ：为true，添加校验位
     */
    public void sendData(String sendData, boolean flag) {
        //验证写入数据
        if (sendData.isEmpty() || Constant.CONNECTING_DEVICE == null) {
            Log.e("sendData", "数据未通过验证，不发送");
            return;
        } else {
            if (sendData.length() % 2 != 0) {
                //补个零
                sendData = "0" + sendData;
            }

            if (flag) {
                //添加校验位
                String s = BluetoothUtil.CheckSum(HexUtil.hexStringToBytes(sendData));
                sendData += s;
            }
        }
        // Unlike sendDataSafety, this writes immediately with write instead of writeToQueue,
        // targets Constant.CONNECTING_DEVICE rather than connectingDevice, and doesn't check
        // isConnected.
        BleManager.getInstance().write(Constant.CONNECTING_DEVICE, UUID_SERVICE, UUID_WRITE, HexUtil.hexStringToBytes(sendData), writeCallback);
    }


    /**
     * 打开Notify通知
     */
    public void notifyCalmevikDevice() {
        //打开通知
        BleManager.getInstance().notify(
                connectingDevice,
                UUID_SERVICE,
                UUID_READ,
                notifyCallback);
    }

    /**
     * 关闭Notify通知
     */
    private void stopCalmevikDeviceNotify() {
        //停止指定设备的通知（监听数据流回）
        BleManager.getInstance().stopNotify(
                connectingDevice,
                UUID_SERVICE,
                UUID_READ);
    }

    /**
     * 收到设备数据统一处理
     *
     * @param appData
     */
    private void updateUIOnNotify(byte[] appData) {
        // The device name is used to look up the product in the battery cases, so packets are
        // ignored while no named device is set.
        if (appData == null || connectingDevice == null) {
            LogUtil.e("test===>connectingDevice.getName 为null !!!");
            return;
        } else if (connectingDevice.getName() == null) {
            LogUtil.e("test===>connectingDevice.getName() is null !!!");
            return;
        }

        if (appData.length < 2) {
            return;
        } else {
            // The first pass maps feature replies into calmevikDeviceMessageBean by byte 1. The
            // cases that read byte 3 need replies at least four bytes long.
            switch (appData[1]) {
                case (byte) 0x39:
                case (byte) 0x76:  //EQ
                    calmevikDeviceMessageBean.setEQData(appData);
                    break;

                case (byte) 0x35:
                case (byte) 0x36:
                case (byte) 0x37:
                case (byte) 0x38: //按键功能
                    calmevikDeviceMessageBean.setKeyFunctionData(appData);
                    break;

                case (byte) 0x48:
                    calmevikDeviceMessageBean.setTF_BTModelData(appData);
                    break;

                case (byte) 0x41:
                    boolean isChecked = appData[3] == 1;
                    calmevikDeviceMessageBean.setGameModel(isChecked);
                    break;

                case (byte) 0x61:
                    calmevikDeviceMessageBean.setNoiseData(appData);
                    break;

                case (byte) 0x19:
                    // For ear detection, byte 3 equal to 0 is stored as true.
                    boolean isEarOn = appData[3] == 0;
                    calmevikDeviceMessageBean.setEarDetection(isEarOn);
                    break;

                case (byte) 0x86:
                    boolean isFocus = appData[3] == 1;
                    calmevikDeviceMessageBean.setFocusModel(isFocus);
                    break;

                case (byte) 0x88:
                    boolean isSpatial = appData[3] == 1;
                    calmevikDeviceMessageBean.setSpatialModel(isSpatial);
                    break;

                case (byte) 0x64:
                    // For the sleep flag here and the FM flag below, any non-zero byte 3 is stored
                    // as true.
                    calmevikDeviceMessageBean.setSleepModel(appData[3] != 0);
                    break;
                case (byte) 0x69:
                    boolean isFMModel = appData[3] != 0;
                    calmevikDeviceMessageBean.setFMModel(isFMModel);
                    break;
                case (byte) 0x87:
                    // Audio packets carry 0xAA 0xAA in bytes 3 and 4. The rest is decoded only
                    // when it is exactly 120 bytes long, as three 40-byte frames; a 125-byte
                    // packet, for example, gives payload bytes 5 to 124, split at 40 and 80.
                    if (appData.length > 5 && appData[3] == (byte) 0xAA && appData[4] == (byte) 0xAA) {
                        //音频数据，每40字节一帧Opus解码
                        byte[] mRawDataBuffer = Arrays.copyOfRange(appData, 5, appData.length);
                        if (mRawDataBuffer.length == 120) {
                            byte[][] bb = splitBytes(mRawDataBuffer, 40);
                            for (byte[] b : bb) {
                                try {
                                    byte[] decodeData = OpusUtils.getInstance().decodeData(b);
                                    if (decodeData != null && decodeData.length > 0) {
                                        // Each decoded frame is posted as its own
                                        // CommonMessageWrap with code 999999. A decode failure
                                        // drops only that frame.
                                        CommonMessageWrap byteMessageWrap = new CommonMessageWrap(999999, decodeData);
                                        EventBusUtil.postMessage(byteMessageWrap);
                                    }
                                } catch (Exception e) {
                                    LogUtil.e(TAG + " opus decode error: " + e);
                                }
                            }
                        }
                    } else {
                        //语音助手相关指令
                        Log.e("aaaa", "857===" + appData[3]);
                        // Other 0x87 sub-codes become event codes. 8019, 8013 and 8010 are posted
                        // as MessageWrap and the rest as CommonMessageWrap, so a subscriber must
                        // listen for the matching class.
                        switch (appData[3]) {
                            case (byte) 0x04:
                                EventBusUtil.postMessage(new CommonMessageWrap(8014, ""));
                                break;
                            case (byte) 0x14:
                                EventBusUtil.postMessage(new CommonMessageWrap(8011, ""));
                                break;
                            case (byte) 0x11:
                                EventBusUtil.postMessage(new CommonMessageWrap(8012, ""));
                                break;
                            case (byte) 0xFA:
                                EventBusUtil.postMessage(new MessageWrap(8019, ""));
                                break;
                            case (byte) 0x00:
                                EventBusUtil.postMessage(new MessageWrap(8013, ""));
                                break;
                            case (byte) 0x01:
                                EventBusUtil.postMessage(new CommonMessageWrap(8015, ""));
                                break;
                            case (byte) 0x10:
                                EventBusUtil.postMessage(new MessageWrap(8010, ""));
                                break;
                            default:
                                break;
                        }
                    }

                    break;
            }
            // Second pass for battery replies. Its byte-1 values don't appear in the first switch,
            // so a packet is handled by at most one of the two.
            byte b = appData[1];
            switch (b) {
                case 0x32:
                    CalmevikProductBean.ChildrenBean deviceMessageByProductListName = commonViewModel.getDeviceMessageByProductListName(connectingDevice.getName());
                    calmevikDeviceMessageBean.setCalmevikProduct(deviceMessageByProductListName);
                    // Byte 3 is read as a signed byte, so values from 0x80 up turn negative and
                    // fail isValidQuantity; 0xFF, for example, becomes -1 and stores null.
                    int singleBattery = appData[3];

                    // Only a changed value refreshes the LiveData and posts event 8009; a repeated
                    // reading is silent. A first invalid reading still posts, because the stored
                    // value starts out null.
                    if (calmevikDeviceMessageBean.getLeftBattery() == null || singleBattery != calmevikDeviceMessageBean.getLeftBattery()) {
                        if (isValidQuantity(singleBattery)) {
                            calmevikDeviceMessageBean.setLeftBattery(singleBattery);
                        } else {
                            calmevikDeviceMessageBean.setLeftBattery(null);
                        }

                        calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
                        EventBusUtil.postMessage(new MessageWrap(8009, ""));
                    }
                    break;
                case 0x33:
                    CalmevikProductBean.ChildrenBean deviceMessageByProductListName1 = commonViewModel.getDeviceMessageByProductListName(connectingDevice.getName());
                    calmevikDeviceMessageBean.setCalmevikProduct(deviceMessageByProductListName1);

                    // For product pid 39 this reply sets the right battery; for other products it
                    // sets the single battery.
                    if (deviceMessageByProductListName1 != null && deviceMessageByProductListName1.getPid() == 39) {
                        int rightBattery = appData[3];

                        if (calmevikDeviceMessageBean.getRightBattery() == null || rightBattery != calmevikDeviceMessageBean.getRightBattery()) {
                            if (isValidQuantity(rightBattery)) {
                                calmevikDeviceMessageBean.setRightBattery(rightBattery);
                            } else {
                                calmevikDeviceMessageBean.setRightBattery(null);
                            }

                            calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
                            EventBusUtil.postMessage(new MessageWrap(8009, ""));
                        }
                    } else {
                        int batteryPure = appData[3];
                        if (calmevikDeviceMessageBean.getSingleBattery() == null || batteryPure != calmevikDeviceMessageBean.getSingleBattery()) {
                            if (isValidQuantity(batteryPure)) {
                                calmevikDeviceMessageBean.setSingleBattery(batteryPure);
                            } else {
                                calmevikDeviceMessageBean.setSingleBattery(null);
                            }

                            calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
                            EventBusUtil.postMessage(new MessageWrap(8009, ""));
                        }
                    }

                    break;
                case 0x34:
                    CalmevikProductBean.ChildrenBean deviceMessageByProductListName2 = commonViewModel.getDeviceMessageByProductListName(connectingDevice.getName());
                    calmevikDeviceMessageBean.setCalmevikProduct(deviceMessageByProductListName2);

                    // The bin battery is ignored unless getDeviceStatusInThread marked the product
                    // as new by its release date.
                    if (!isNewReleaseDateDevice) {
                        break;
                    }

                    int charginBinBattery = appData[3];

                    if (calmevikDeviceMessageBean.getBinBattery() == null || charginBinBattery != calmevikDeviceMessageBean.getBinBattery()) {
                        if (isValidQuantity(charginBinBattery)) {
                            calmevikDeviceMessageBean.setBinBattery(charginBinBattery);
                        } else {
                            calmevikDeviceMessageBean.setBinBattery(null);
                        }

                        calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
                        EventBusUtil.postMessage(new MessageWrap(8009, ""));
                    }

                    break;
                // This reply writes the single-battery slot, the same slot the non-39 branch of
                // 0x33 uses.
                case 0x28:
                    CalmevikProductBean.ChildrenBean deviceMessageByProductListName3 = commonViewModel.getDeviceMessageByProductListName(connectingDevice.getName());
                    calmevikDeviceMessageBean.setCalmevikProduct(deviceMessageByProductListName3);
                    int binBattery = appData[3];

                    if (calmevikDeviceMessageBean.getSingleBattery() == null || binBattery != calmevikDeviceMessageBean.getSingleBattery()) {
                        if (isValidQuantity(binBattery)) {
                            calmevikDeviceMessageBean.setSingleBattery(binBattery);
                        } else {
                            calmevikDeviceMessageBean.setSingleBattery(null);
                        }

                        calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
                        EventBusUtil.postMessage(new MessageWrap(8009, ""));
                    }
                    break;
                default: {
                }
            }
        }
    }

    /**
     * 数组分割
     *
     * @param array 目标分割数组
     * @param size  分割块大小
     * @return 原字节数组被分割成若干个小的字节数组
     */
    public byte[][] splitBytes(final byte[] array, final int size) {
        // Splits into ceil(length / size) parts, with a shorter last part when the length isn't a
        // multiple of size. 100 bytes at size 40 give parts of 40, 40 and 20; 120 bytes give three
        // parts of 40. An empty array gives no parts.
        if (array == null || size <= 0) {
            throw new IllegalArgumentException("Invalid input parameters");
        }

        final int partLimit = (array.length + size - 1) / size;
        final byte[][] parts = new byte[partLimit][];

        for (int i = 0; i < partLimit; i++) {
            final int arrayStart = i * size;
            final int arrayEnd = Math.min(arrayStart + size, array.length);
            parts[i] = Arrays.copyOfRange(array, arrayStart, arrayEnd);
        }
        return parts;
    }



    /**
     * 根据写入的数据记录设备状态
     *
     * @param appData：写入的数据
     */
    public void saveStatusInWriteData(byte[] appData) {
        // Mirrors an outgoing command into calmevikDeviceMessageBean. Write opcodes differ from
        // the notify opcodes: ear detection is 0x18 here and 0x19 in updateUIOnNotify, though both
        // call setEarDetection. For 0x45 and 0x46, byte 3 of the caller's array is overwritten
        // before caching. Unlisted opcodes are ignored.
        switch (appData[1]) {
            case (byte) 0xD0:
                calmevikDeviceMessageBean.setSupportBassEnhance(appData[3] == 1);
                break;

            case 0x18://入耳检测
                calmevikDeviceMessageBean.setEarDetection(appData[3] == 0);
                break;

            case 0x29:        //游戏
                calmevikDeviceMessageBean.setGameModel(appData[3] == 1);
                break;

            case 0x60:  //降噪
                calmevikDeviceMessageBean.setNoiseData(appData);
                break;

            case (byte) 0x63:
                boolean isChecked = appData[3] != 0x00;
                calmevikDeviceMessageBean.setSleepModel(isChecked);
                break;
            case 0x77:
                //EQ
                calmevikDeviceMessageBean.setEQData(appData);
                break;
            case (byte) 0x45:
                appData[3] = 0x00;
                calmevikDeviceMessageBean.setTF_BTModelData(appData);
                break;
            case (byte) 0x46:
                appData[3] = 0x01;
                calmevikDeviceMessageBean.setTF_BTModelData(appData);
                break;
            case (byte) 0x70:
                calmevikDeviceMessageBean.setFMModel(true);
                break;
            case (byte) 0x71:
                calmevikDeviceMessageBean.setFMModel(false);
                break;
        }
    }


    @Override
    protected void onCleared() {
        // Notification on connectingDevice is stopped when the view model is cleared.
        super.onCleared();
        stopCalmevikDeviceNotify();
    }


    /**
     * Runs on the worker thread started by onNotifySuccess and blocks it. It looks up the product
     * by device name. When found, it derives isNewReleaseDateDevice and requests battery levels;
     * for sleep-capable products it also syncs the time, sends a status query, waits one second
     * and sets the MTU to 512.
     */
    private void getDeviceStatusInThread() {
        if (connectingDevice == null) {
            return;
        } else {
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(connectingDevice.getName());
        }

        //获取设备的状态
        if (childrenDTO != null) {
            // SEND_DATA_TIME_INTERVAL is a static BleManager field, so the value 150 set here
            // stays for later connections too.
            BleManager.SEND_DATA_TIME_INTERVAL = 150;
            isNewReleaseDateDevice = DateUtil.isCurrentAfterTarget(childrenDTO.getReleaseDate());

            //--**--发送获取电量信息指令--**--
            sendGetBatteryCMD(childrenDTO.getPid(), childrenDTO);

            //--**--是否支持睡眠功能--**-- 同步时间、获取睡眠模式
            if (childrenDTO.getSupportSleepMode() == 1) {
                sendTimeSync();
                String bassCMD = "aaca0200ff";
                sendDataSafety(bassCMD, true);
                LogUtil.d(TAG + "test===>睡眠耳机同步时间和获取当前睡眠模式");
                //设置MTU为512
                try {
                    Thread.sleep(1 * 1000);
                    setMtu512();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }


    /**
     * The command is the fixed prefix, then the zone byte and the current time from SportUtil. It
     * goes through the write queue with a checksum appended.
     */
    private void sendTimeSync() {
        // The time-zone argument is the phone's own zone offset in whole hours.
        String syncTimeCMD = "aaba0f01" + SportUtil.convertTimeZoneToByte(SportUtil.getCurrentTimeZoneWithDST()) + SportUtil.convertTimestampToBytesLower(System.currentTimeMillis());
        sendDataSafety(syncTimeCMD, true);
    }


    /**
     * Requests battery levels by product id. Pid 39 sends two requests, plus a third when
     * isNewReleaseDateDevice is set. Pid 40 sends one unless the product name equals one specific
     * model, and pids 41, 42 and 44 send one; other ids send nothing. Nothing is sent while
     * disconnected.
     */
    private void sendGetBatteryCMD(int pid, CalmevikProductBean.ChildrenBean childrenDTO) {
        if (!isConnected()) return;
        switch (pid) {
            case 39:
                //真无线左右耳电量
                sendDataSafety("aa330100", true);
                sendDataSafety("aa320100", true);

                //充电仓电量
                if (isNewReleaseDateDevice) {
                    sendDataSafety("aa340100", true);
                }

                break;
            case 40: {
                //--**--塞那X7S--**-- 不需要获取电量
                if (!childrenDTO.getProductName().equals("calmevik X7S")) {
                    sendDataSafety("aa280100", true);
                }
                break;
            }
            case 41:
            case 42:
            case 44:
                //单电量
                sendDataSafety("aa330100", true);

                break;
        }
    }


    //语音助手指令：1 开启，其它关闭并停止SCO
    public void sendCMD(int code) {
        if (code == 1) {

            String hexNumber = "aa870114";
            sendDataSafety(hexNumber, true);
        } else {
            String hexNumber = "aa870111";
            sendDataSafety(hexNumber, true);
            stopBluetoothSco();
        }
    }

    /**
     * Codes 2 and 3 go through sendData, an immediate write to Constant.CONNECTING_DEVICE with no
     * connection check. Codes 1, 4, 5 and 6 are queued through sendDataSafety, and other codes
     * send nothing.
     */
    public void sendS7sCMD(int code) {
        if (code == 1) {
            Log.e("aaaa", "退出了===");
            sendDataSafety("aa870101", true);
        } else if (code == 2) {
            Log.e("aaaa", "开始录音===");
            sendData("aa870102", true);
        } else if (code == 3) {
            Log.e("aaaa", "讲话时 要结束录音===");
            sendData("aa870103", true);
        } else if (code == 4) {
            Log.e("aaaa", "聆听时 要开始录音===");
            sendDataSafety("aa870104", true);
        } else if (code == 5) {
            Log.e("aaaa", "服务器异常了===");
            sendDataSafety("aa8701f2", true);
        } else if (code == 6) {
            Log.e("aaaa", "不在二级界面===");
            sendDataSafety("aa8701f4", true);
        }
    }


    /**
     * 查询支持的功能状态
     *
     * @param childrenDTO
     */
    private void sendSupportFunctionStateCMD(CalmevikProductBean.ChildrenBean childrenDTO) {
        boolean isNewReleaseDate = DateUtil.isCurrentAfterTarget(childrenDTO.getReleaseDate());
        boolean supportSleepMode = childrenDTO.getSupportSleepAid() == 1;//aa64
        boolean supportGame = childrenDTO.getSupportGame() == 1;//aa41
        boolean supportNoiseControl = childrenDTO.getSupportNoiseControl() == 1;//aa61
        boolean supportEarDetection = childrenDTO.getSupportEarDetection() == 1;//aa19
        boolean supportFocusMode = childrenDTO.getSupportFocusMode() == 1;//aa86
        boolean supportSpatialSoundEffects = childrenDTO.getSupportSpatialSoundEffects() == 1;//aa88

        if (isNewReleaseDate) {
            sendDataSafety("aa760100", true);
        }

        if (childrenDTO.getPid() == 39 && isNewReleaseDate) {
            sendDataSafety("aa3501ff", true);
            sendDataSafety("aa3601ff", true);
            sendDataSafety("aa3701ff", true);
            sendDataSafety("aa3801ff", true);
        } else if (childrenDTO.getPid() == 40) {
            sendDataSafety("aa480100", true);
            sendDataSafety("aa690100", true);
        } else if (childrenDTO.getPid() == 41 || childrenDTO.getPid() == 42 || childrenDTO.getPid() == 44) {
            sendDataSafety("aa480100", true);
        }

        if (supportGame) {
            sendDataSafety("aa410100", true);
        }
        if (supportNoiseControl) {
            sendDataSafety("aa610100", true);
        }

        if (supportEarDetection) {
            sendDataSafety("aa1901ff", true);
        }

        if (supportFocusMode) {
            sendDataSafety("aa860100", true);
        }

        if (supportSpatialSoundEffects) {
            sendDataSafety("aa8801ff", true);
        }

        if (supportSleepMode) {
            sendDataSafety("aa640100", true);
        }
    }


    /**
     * setupBluetooth resets this tag to false; getDeviceWakeUpTAG reads it.
     */
    public void setIsDeviceWakeUpTag(boolean isDeviceWakeUpTag) {
        this.isDeviceWakeUpTag = isDeviceWakeUpTag;
    }

    public boolean getDeviceWakeUpTAG() {
        return this.isDeviceWakeUpTag;
    }


    /**
     * Resets the wake-up tag, stops an active SCO link, and turns SCO back on 250 ms later on the
     * main thread. The catch covers only posting the task; the AudioManager calls run later,
     * outside it.
     */
    public void setupBluetooth() {
        isDeviceWakeUpTag = false;
        stopBluetoothScoIfActive();
        try {
            //延时后开启SCO
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AudioManager audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            }, 250);
        } catch (Exception e) {
            LogUtil.e(TAG + "Device does not support Bluetooth");
        }

    }


    /**
     * Stops SCO without checking whether it is on, unlike stopBluetoothScoIfActive.
     */
    public void stopBluetoothSco() {
        AudioManager mAudioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.stopBluetoothSco();
    }


    public void stopBluetoothScoIfActive() {
        AudioManager mAudioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }

    }

    /**
     * 通过MAC地址获取远程设备
     *
     * @param address MAC地址
     * @return BluetoothDevice对象，如果蓝牙不可用或地址为空则返回null
     */
    public BluetoothDevice getDeviceByMacAddress(String address) {

        // A non-empty but malformed address makes getRemoteDevice throw IllegalArgumentException
        // instead of returning null.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e("BLE", "Bluetooth not supported");
            return null;
        }
        if (address != null && !address.isEmpty()) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            LogUtil.d("直接通过MAC地址获取:Device name: " + device.getName());
            return device;
        } else {
            Log.e("BLE", "Invalid MAC address");
            return null;
        }
    }


    /**
     * Duplicates are detected with equals, so registering one listener twice still delivers each
     * packet to it once.
     */
    public void addNotifyListener(SimpleNotifyListener listener) {
        if (!notifyListeners.contains(listener)) {
            notifyListeners.add(listener);
        }

    }

    public void removeNotifyListener(SimpleNotifyListener listener) {
        notifyListeners.remove(listener);
    }

    // 数据回调时调用
    private void onDataReceived(byte[] data) {
        // The list is iterated while listeners run, so adding or removing a listener inside
        // onNotify can throw ConcurrentModificationException.
        for (SimpleNotifyListener simpleNotifyListener : notifyListeners) {
            simpleNotifyListener.onNotify(data);
        }
    }

    /**
     * 启动睡眠报告同步流程，先查询条数，再逐条详情、分段，上报后释放。
     */
    public void startSleepReportSync() {
        // Only one sync runs at a time; a second call just shows the running toast.
        if (isSleepReportSyncRunning) {
            showSleepSyncToast(localizedSyncTip(sleepSyncRunningTip, R.string.sport_mode_174));
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠报告同步任务正在运行，不重复触发");
            return;
        }

        // The running flag and the timeout are set before the count request, so the reply and the
        // timeout see a live sync.
        isSleepReportSyncRunning = true;
        showSleepSyncToast(localizedSyncTip(sleepSyncStartTip, R.string.sport_mode_174));
        startSleepReportSyncTimeout();
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：开始查询待同步睡眠报告条数");
        getSleepDataCount(result -> {
            // A count reply that arrives after a timeout or finish is ignored.
            if (!isSleepReportSyncRunning) {
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠报告同步已结束，忽略迟到的条数回调");
                return;
            }

            // No records means nothing to upload or release, so the sync finishes as a success.
            if (result == null || result.sleepTimes.isEmpty()) {
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：无待同步睡眠数据");
                finishSleepReportSync(true);
                return;
            }

            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：开始同步睡眠报告 count=" + result.totalCount);
            // Records are fetched one after another, starting at index 0, with an empty list that
            // collects the results.
            syncSleepReportItem(result.sleepTimes, 0, new ArrayList<>());
        });
    }

    /**
     * 同步睡眠数据的Toast文案
     */
    public void setSyncDataStringTips(String... tips) {
        // Tips are positional: 0 is start, 1 success, 2 running and 3 failure. Missing or empty
        // slots are reset to the default, so ("A", "", "C") sets start to A and running to C and
        // puts success and failure back to their defaults. Calling with no arguments changes
        // nothing.
        if (tips != null && tips.length != 0) {
            sleepSyncStartTip = getValidSyncTip(tips, 0, StringUtils.getString(R.string.sport_mode_174));
            sleepSyncSuccessTip = getValidSyncTip(tips, 1, StringUtils.getString(R.string.sport_mode_223));
            sleepSyncRunningTip = getValidSyncTip(tips, 2, StringUtils.getString(R.string.sport_mode_174));
            sleepSyncFailedTip = getValidSyncTip(tips, 3, StringUtils.getString(R.string.sport_mode_173));
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：已设置睡眠数据同步Toast文案 tipsCount=" + tips.length);
        } else {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据同步Toast文案未传入，继续使用默认文案");
        }
    }

    private String getValidSyncTip(String[] tips, int index, String defaultTip) {
        return tips.length > index && !TextUtils.isEmpty(tips[index]) ? tips[index] : defaultTip;
    }

    /**
     * A tip still holding its default text is shown in the app's chosen language; a caller's own
     * tip is shown as given.
     */
    private String localizedSyncTip(String tip, int defaultResId) {
        return TextUtils.equals(tip, StringUtils.getString(defaultResId)) ? LanguageUtil.getLocalizedString(defaultResId) : tip;
    }

    /**
     * Empty messages are dropped. A repeat of the last shown text within 1200 ms is skipped: the
     * same tip at 0 ms and at 1000 ms shows once, and at 1300 ms it shows again, because the
     * skipped call doesn't update the stored time.
     */
    private void showSleepSyncToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        long now = System.currentTimeMillis();
        if (TextUtils.equals(lastSleepSyncToastText, message)
                && now - lastSleepSyncToastTime < SLEEP_SYNC_TOAST_MIN_INTERVAL_MS) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：跳过重复睡眠数据同步Toast toastText=" + message);
            return;
        }

        lastSleepSyncToastText = message;
        lastSleepSyncToastTime = now;
        ToastUtils.show(message);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：显示睡眠数据同步Toast toastText=" + message);
    }

    /**
     * An earlier timeout is cancelled first, so only one is pending. The runnable checks the flag
     * again because the sync may have finished before it runs.
     */
    private void startSleepReportSyncTimeout() {
        cancelSleepReportSyncTimeout();
        sleepReportSyncTimeoutRunnable = () -> {
            if (!isSleepReportSyncRunning) {
                return;
            }

            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据同步超时，结束本次同步任务");
            finishSleepReportSync(false);
        };
        sleepReportSyncHandler.postDelayed(sleepReportSyncTimeoutRunnable, SLEEP_REPORT_SYNC_TIMEOUT_MS);
    }

    private void cancelSleepReportSyncTimeout() {
        if (sleepReportSyncTimeoutRunnable != null) {
            sleepReportSyncHandler.removeCallbacks(sleepReportSyncTimeoutRunnable);
            sleepReportSyncTimeoutRunnable = null;
        }
    }

    /**
     * Clears the running flag and the timeout before anything else, so late device replies and the
     * timeout runnable see the sync as over. It then shows the success or failure tip, posts the
     * result to sleepReportSyncFinishLiveData and marks health history syncing as false.
     */
    private void finishSleepReportSync(boolean success) {
        isSleepReportSyncRunning = false;
        cancelSleepReportSyncTimeout();
        showSleepSyncToast(success ? localizedSyncTip(sleepSyncSuccessTip, R.string.sport_mode_223) : localizedSyncTip(sleepSyncFailedTip, R.string.sport_mode_173));
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据同步任务结束 success=" + success);
        sleepReportSyncFinishLiveData.postValue(success);
        commonViewModel.getHealthHistorySyncingLiveData().postValue(false);
        commonViewModel.healthHistorySyncResultLiveData.postValue(
                HealthHistorySyncManager.SyncResult.success(
                        "1000",
                        null));
    }

    /**
     * Each async step calls this first; false means the sync ended in the meantime, and the step
     * returns.
     */
    private boolean isSleepReportSyncActive(String step) {
        if (isSleepReportSyncRunning) {
            return true;
        }

        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据同步已结束，忽略迟到回调 step=" + step);
        return false;
    }

    /**
     * Sleep replies are chosen by byte 1: 0xCB carries report-step data and 0xCA goes to
     * handleSleepCaNotify.
     */
    private void handleSleepCMDFromDevice(byte[] appData) {
        switch (appData[1]) {
            case (byte) 0xCB:
                handleSleepCbNotify(appData);
                break;

            case (byte) 0xCA:
                handleSleepCaNotify(appData);
                break;
            default:
                break;
        }
    }

    /**
     * Posts event 229 when bytes 3 and 4 are 0x00 and 0x01. Shorter packets and other values are
     * ignored.
     */
    private void handleSleepCaNotify(byte[] appData) {
        if (appData.length < 5) {
            return;
        }

        if (appData[3] == 0x00 && appData[4] == 0x01) {
            EventBusUtil.postMessage(new CommonMessageWrap(229, ""));
        }
    }

    /**
     * Byte 3, read unsigned, selects the report step. Unknown values are ignored, and their
     * pending callbacks stay set.
     */
    private void handleSleepCbNotify(byte[] appData) {
        if (appData.length < 5) {
            return;
        }

        int cmdType = appData[3] & 0xFF;
        switch (cmdType) {
            case SLEEP_CMD_TYPE_REPORT_COUNT:
                handleSleepDataCountNotify(appData);
                break;
            case SLEEP_CMD_TYPE_REPORT_DETAIL:
                handleSleepDataDetailNotify(appData);
                break;
            case SLEEP_CMD_TYPE_REPORT_SEGMENT:
                handleSleepSegmentNotify(appData);
                break;
            case SLEEP_CMD_TYPE_REPORT_RELEASE:
                handleSleepMemoryReleaseNotify(appData);
                break;
            default:
                break;
        }
    }

    /**
     * The slot is cleared before parsing, so this reply resolves the waiting request once. Byte 4
     * holds the record count, and six-byte time records start at byte 5. A short reply yields a
     * zero-count result.
     */
    private void handleSleepDataCountNotify(byte[] appData) {
        SleepDataCountCallback callback = pendingSleepDataCountCallback;
        pendingSleepDataCountCallback = null;
        if (appData.length < 5) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据条数回包长度异常 length=" + appData.length);
            if (callback != null) {
                callback.onResult(new SleepReportDataBean.SleepDataCountResult(0, new ArrayList<>()));
            }
            return;
        }

        int sleepCount = appData[4] & 0xFF;
        int packetEnd = getPayloadEnd(appData);
        List<SleepReportDataBean.SleepRecordTime> sleepTimes = new ArrayList<>();
        for (int i = 0; i < sleepCount; i++) {
            int timeIndex = 5 + i * 6;
            // A record is kept only when its last byte lies before the payload end. With a length
            // byte of 14 the end is 17, so records at 5..10 and 11..16 fit, and a third at 17 is
            // cut off even if byte 4 says 3.
            if (timeIndex + 5 >= packetEnd) {
                break;
            }

            SleepReportDataBean.SleepRecordTime sleepRecordTime = parseSleepRecordTime(appData, timeIndex);
            if (sleepRecordTime != null) {
                sleepTimes.add(sleepRecordTime);
            }
        }

        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据条数回包 totalCount=" + sleepCount + ", validTimeCount=" + sleepTimes.size());
        if (callback != null) {
            // totalCount is the count the device declared and can exceed the parsed list;
            // startSleepReportSync iterates only over sleepTimes.
            callback.onResult(new SleepReportDataBean.SleepDataCountResult(sleepCount, sleepTimes));
        }
    }

    /**
     * Needs a payload end of at least 22, since the last 16-bit value spans bytes 20 and 21. The
     * time starts at byte 4, with the year as 2000 plus the unsigned byte and seconds fixed at 0.
     * Bytes 7 to 11 follow as single values and bytes 12 to 21 as five big-endian 16-bit values. A
     * short reply gives the callback null.
     */
    private void handleSleepDataDetailNotify(byte[] appData) {
        SleepDataDetailCallback callback = pendingSleepDataDetailCallback;
        pendingSleepDataDetailCallback = null;
        int packetEnd = getPayloadEnd(appData);
        if (packetEnd < 5 + 17) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠详情回包长度异常 payloadEnd=" + packetEnd);
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        int offset = 4;
        int year = 2000 + (appData[offset] & 0xFF);
        int month = appData[offset + 1] & 0xFF;
        int day = appData[offset + 2] & 0xFF;
        int hour = appData[offset + 3] & 0xFF;
        int minute = appData[offset + 4] & 0xFF;
        int second = 0;

        SleepReportDataBean.SleepRecordTime sleepRecordTime = new SleepReportDataBean.SleepRecordTime(
                year, month, day, hour, minute, second
        );
        SleepReportDataBean.SleepDataDetail sleepDataDetail = new SleepReportDataBean.SleepDataDetail(
                sleepRecordTime,
                appData[offset + 3] & 0xFF,
                appData[offset + 4] & 0xFF,
                appData[offset + 5] & 0xFF,
                appData[offset + 6] & 0xFF,
                appData[offset + 7] & 0xFF,
                parseUInt16(appData, offset + 8),
                parseUInt16(appData, offset + 10),
                parseUInt16(appData, offset + 12),
                parseUInt16(appData, offset + 14),
                parseUInt16(appData, offset + 16)
        );

        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠详情回包 time=" + sleepRecordTime.toLogText() + ", score=" + sleepDataDetail.score);
        if (callback != null) {
            callback.onResult(sleepDataDetail);
        }
    }

    /**
     * Segment packets accumulate. Byte 4 is the record count for this packet, byte 5 a flag, and
     * three-byte records (a type, then a big-endian duration) start at byte 6. Records past the
     * payload end are dropped. A flag of 2 delivers the collected list; another flag waits for the
     * next packet. A packet shorter than six bytes delivers what has been collected so far.
     */
    private void handleSleepSegmentNotify(byte[] appData) {
        if (appData.length < 6) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠分段回包长度异常 length=" + appData.length);
            notifySleepSegmentResult();
            return;
        }

        int segmentCount = appData[4] & 0xFF;
        int packetIndex = appData[5] & 0xFF;
        int packetEnd = getPayloadEnd(appData);

        int recordIndex = 0;
        while (recordIndex < segmentCount) {
            int segmentIndex = 6 + recordIndex * 3;
            // With a count of 2, records sit at 6..8 and 9..11, so the payload end must be above
            // 11 for both to be read.
            if (segmentIndex + 2 >= packetEnd) {
                break;
            }

            int segmentType = appData[segmentIndex] & 0xFF;
            int duration = parseUInt16(appData, segmentIndex + 1);
            pendingSleepSegmentList.add(new SleepReportDataBean.SleepSegmentData(segmentType, duration));
            recordIndex++;
        }

        // 标志为2表示最后一包
        boolean completed = packetIndex == 2;
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠分段回包 segmentCount=" + segmentCount
                + ", cacheCount=" + pendingSleepSegmentList.size()
                + ", lastFlag=" + packetIndex
                + ", lastPacket=" + completed);

        if (completed) {
            notifySleepSegmentResult();
            return;
        }
    }

    /**
     * Success requires byte 4 to equal 0; a packet shorter than five bytes reports failure.
     */
    private void handleSleepMemoryReleaseNotify(byte[] appData) {
        SleepMemoryReleaseCallback callback = pendingSleepMemoryReleaseCallback;
        pendingSleepMemoryReleaseCallback = null;
        boolean success = appData.length >= 5 && appData[4] == 0;
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：释放睡眠数据内存回包 success=" + success);
        if (callback != null) {
            callback.onResult(success);
        }
    }

    private void retrySleepSegmentData(int packetIndex) {
        if (pendingSleepSegmentTime == null || pendingSleepSegmentDataCallback == null) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠分段丢包但无待重试任务 received="
                    + packetIndex + ", expected=" + expectedSleepSegmentPacketIndex);
            return;
        }

        sleepSegmentRetryCount++;
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠分段疑似丢包，重新请求 time="
                + pendingSleepSegmentTime.toLogText()
                + ", received=" + packetIndex
                + ", expected=" + expectedSleepSegmentPacketIndex
                + ", retry=" + sleepSegmentRetryCount);
        resetSleepSegmentReceiveState();
        if (sleepSegmentRetryCount > SLEEP_SEGMENT_MAX_RETRY_COUNT) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠分段重试超过上限，返回空分段 time="
                    + pendingSleepSegmentTime.toLogText());
            notifySleepSegmentResult();
            return;
        }

        sendSleepSegmentDataRequest(pendingSleepSegmentTime);
    }

    /**
     * Delivers a copy of the collected segments, then resets the receive state and the retry
     * count. The callback keeps its own list after pendingSleepSegmentList is cleared for the next
     * record.
     */
    private void notifySleepSegmentResult() {
        SleepSegmentDataCallback callback = pendingSleepSegmentDataCallback;
        pendingSleepSegmentDataCallback = null;
        List<SleepReportDataBean.SleepSegmentData> result = new ArrayList<>(pendingSleepSegmentList);
        pendingSleepSegmentList.clear();
        pendingSleepSegmentTime = null;
        expectedSleepSegmentPacketIndex = SLEEP_SEGMENT_START_PACKET_INDEX;
        sleepSegmentRetryCount = 0;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Walks the records recursively through callbacks. For the record at index it requests the
     * detail, then the segments, appends both to syncDataList and moves on to index + 1. Past the
     * last record it uploads and, on success, releases from index 0. Two records run detail 0,
     * segments 0, detail 1, segments 1, upload, release 0, release 1, finish. A null detail is
     * stored as received.
     */
    private void syncSleepReportItem(
            List<SleepReportDataBean.SleepRecordTime> sleepTimes,
            int index,
            List<SleepReportDataBean.SleepReportSyncData> syncDataList
    ) {
        if (index >= sleepTimes.size()) {
            uploadSleepReportToServer(syncDataList, success -> {
                if (!isSleepReportSyncActive("uploadSleepReportToServer")) {
                    return;
                }

                if (success) {
                    releaseSyncedSleepData(sleepTimes, 0, false);
                } else {
                    LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠报告上报服务端失败，结束同步任务");
                    finishSleepReportSync(false);
                }
            });
            return;
        }

        SleepReportDataBean.SleepRecordTime sleepTime = sleepTimes.get(index);
        getSleepDataDetail(sleepTime, sleepDataDetail -> {
            if (!isSleepReportSyncActive("getSleepDataDetail")) {
                return;
            }

            getSleepSegmentData(sleepTime, sleepSegmentList -> {
                if (!isSleepReportSyncActive("getSleepSegmentData")) {
                    return;
                }

                syncDataList.add(new SleepReportDataBean.SleepReportSyncData(sleepTime, sleepDataDetail, sleepSegmentList));
                syncSleepReportItem(sleepTimes, index + 1, syncDataList);
            });
        });
    }

    /**
     * Releases records one by one and keeps going after a failed release. The sync counts as a
     * success only if no release failed, so results true, false, true finish with false.
     */
    private void releaseSyncedSleepData(
            List<SleepReportDataBean.SleepRecordTime> sleepTimes,
            int index,
            boolean hasReleaseFailed
    ) {
        if (index >= sleepTimes.size()) {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：睡眠数据释放完成 count=" + sleepTimes.size()
                    + ", hasReleaseFailed=" + hasReleaseFailed);
            finishSleepReportSync(!hasReleaseFailed);
            return;
        }

        SleepReportDataBean.SleepRecordTime sleepTime = sleepTimes.get(index);
        releaseSleepDataMemory(sleepTime, success -> {
            if (!isSleepReportSyncActive("releaseSleepDataMemory")) {
                return;
            }

            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：释放睡眠数据内存 time="
                    + sleepTime.toLogText() + ", success=" + success);
            releaseSyncedSleepData(sleepTimes, index + 1, hasReleaseFailed || !success);
        });
    }

    /**
     * The callback is stored before the write so a fast reply finds it. The command is "aacb01"
     * plus "07", giving "aacb0107", and sendDataSafety appends the checksum. If the write is
     * refused while disconnected, the callback stays pending and the two-minute timeout ends the
     * sync.
     */
    protected void getSleepDataCount(SleepDataCountCallback callback) {
        pendingSleepDataCountCallback = callback;
        // 0x07 表示获取睡眠数据条数
        String cmd = "aacb01" + toHex(SLEEP_CMD_TYPE_REPORT_COUNT);
        sendDataSafety(cmd, true);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送获取睡眠数据条数指令");
    }

    /**
     * A null time answers null at once. Otherwise the request is the "aacb07" prefix, then "08",
     * then the record time's command hex.
     */
    private void getSleepDataDetail(SleepReportDataBean.SleepRecordTime sleepTime, SleepDataDetailCallback callback) {
        if (sleepTime == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        pendingSleepDataDetailCallback = callback;
        // 0x08 表示获取单条睡眠数据详情
        String cmd = "aacb07" + toHex(SLEEP_CMD_TYPE_REPORT_DETAIL) + sleepTime.toCommandHex();
        sendDataSafety(cmd, true);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送获取睡眠详情指令 time=" + sleepTime.toLogText());
    }

    /**
     * Stores the time and callback, zeroes the retry count and clears earlier segments before
     * requesting, so segments from the previous record don't mix in.
     */
    private void getSleepSegmentData(SleepReportDataBean.SleepRecordTime sleepTime, SleepSegmentDataCallback callback) {
        if (sleepTime == null) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }

        pendingSleepSegmentTime = sleepTime;
        pendingSleepSegmentDataCallback = callback;
        sleepSegmentRetryCount = 0;
        resetSleepSegmentReceiveState();
        sendSleepSegmentDataRequest(sleepTime);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送获取睡眠分段数据指令 time=" + sleepTime.toLogText());
    }

    /**
     * Sends the segment request without touching the receive state; callers reset that state
     * first.
     */
    private void sendSleepSegmentDataRequest(SleepReportDataBean.SleepRecordTime sleepTime) {
        String cmd = "aacb07" + toHex(SLEEP_CMD_TYPE_REPORT_SEGMENT) + sleepTime.toCommandHex();
        sendDataSafety(cmd, true);
    }

    private void resetSleepSegmentReceiveState() {
        pendingSleepSegmentList.clear();
        expectedSleepSegmentPacketIndex = SLEEP_SEGMENT_START_PACKET_INDEX;
    }

    /**
     * A null time reports failure at once, which makes releaseSyncedSleepData finish the sync as
     * failed.
     */
    private void releaseSleepDataMemory(SleepReportDataBean.SleepRecordTime sleepTime, SleepMemoryReleaseCallback callback) {
        if (sleepTime == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        pendingSleepMemoryReleaseCallback = callback;
        // 0x10 表示释放睡眠数据内存
        String cmd = "aacb07" + toHex(SLEEP_CMD_TYPE_REPORT_RELEASE) + sleepTime.toCommandHex();
        sendDataSafety(cmd, true);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送释放睡眠数据内存指令 time=" + sleepTime.toLogText());
    }

    /**
     * Two lower-case hex digits of the low byte: 7 gives "07", 16 gives "10" and 256 gives "00".
     */
    private String toHex(int value) {
        return String.format(Locale.US, "%02x", value & 0xFF);
    }

    /**
     * Big-endian unsigned 16-bit read: 0x01 0x2C gives 300. An index without two bytes available
     * returns 0 instead of throwing.
     */
    private int parseUInt16(byte[] appData, int startIndex) {
        if (appData == null || startIndex < 0 || startIndex + 1 >= appData.length) {
            return 0;
        }

        return ((appData[startIndex] & 0xFF) << 8) | (appData[startIndex + 1] & 0xFF);
    }

    /**
     * Index just past the payload, taken as byte 2 plus 3. If the length byte is 0 or points past
     * the array, the end falls back to the array length minus one, with 3 as the floor. For a
     * 9-byte packet, a length byte of 5 gives 8, and 0 or 200 also give 8. Packets of three bytes
     * or fewer give 0.
     */
    private int getPayloadEnd(byte[] appData) {
        if (appData == null || appData.length <= 3) {
            return 0;
        }

        int payloadLength = appData[2] & 0xFF;
        int payloadEnd = payloadLength + 3;
        if (payloadEnd <= 3 || payloadEnd > appData.length) {
            return Math.max(3, appData.length - 1);
        }

        return payloadEnd;
    }

    /**
     * Reads six bytes from timeIndex as year (2000 plus the byte), month, day, hour, minute and
     * second. Returns null when the sixth byte falls outside the array.
     */
    private SleepReportDataBean.SleepRecordTime parseSleepRecordTime(byte[] appData, int timeIndex) {
        if (appData == null || timeIndex < 0 || timeIndex + 5 >= appData.length) {
            return null;
        }

        return new SleepReportDataBean.SleepRecordTime(
                2000 + (appData[timeIndex] & 0xFF),
                appData[timeIndex + 1] & 0xFF,
                appData[timeIndex + 2] & 0xFF,
                appData[timeIndex + 3] & 0xFF,
                appData[timeIndex + 4] & 0xFF,
                appData[timeIndex + 5] & 0xFF
        );
    }

    /**
     * Passes the collected records to uploadSleepReport and forwards its result. A null list is
     * counted as 0 only for logging.
     */
    private void uploadSleepReportToServer(
            List<SleepReportDataBean.SleepReportSyncData> syncDataList,
            SleepReportUploadCallback callback
    ) {
        int syncCount = syncDataList == null ? 0 : syncDataList.size();
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：开始调用服务端上报睡眠报告 count=" + syncCount);
        uploadSleepReport(syncDataList, success -> {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：服务端上报睡眠报告结果 success=" + success);
            if (callback != null) {
                callback.onResult(success);
            }
        });
    }

    /**
     * One-shot callbacks for the four report steps, held in the pending slots until the matching
     * 0xCB reply arrives.
     */
    private interface SleepDataCountCallback {
        void onResult(SleepReportDataBean.SleepDataCountResult result);
    }

    private interface SleepDataDetailCallback {
        void onResult(SleepReportDataBean.SleepDataDetail result);
    }

    private interface SleepSegmentDataCallback {
        void onResult(List<SleepReportDataBean.SleepSegmentData> result);
    }

    private interface SleepMemoryReleaseCallback {
        void onResult(boolean success);
    }

    /**
     * 电量是否有效（1~100）
     */
    private boolean isValidQuantity(int quantity) {
        if (quantity <= 0) {
            return false;
        }
        return quantity <= 100;
    }

    /**
     * Lifecycle callbacks for BleManager connections started by connect(). They update the shared
     * connection state and the LiveData that the scan methods and UI read.
     */
    private BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
            // 开始连接设备
            onStartConnect.postValue(1);

            publishMessageToHomeFragment(100, R.string.ad_main_10);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // 连接设备失败
            onStartConnect.postValue(null);
            // Failure clears the in-progress marker and connectingDevice and publishes message
            // 301.
            LogUtil.e(TAG + " test===>onConnectFail: " + exception.getDescription());
            onConnectFail.postValue(bleDevice);
            publishMessageToHomeFragment(301, R.string.ad_main_11);
            connectingDevice = null;
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // On connect success, the SN is read from the scan record and the ring state and
            // notify flags are cleared. The device becomes connectingDevice and
            // Constant.CONNECTING_DEVICE, with a fresh calmevikDeviceMessageBean. The remaining
            // steps run on a worker thread because they sleep between calls.
            tryUpdateSNFromScanRecord(bleDevice);
            clearRingState();
            isNotified = false;
            disConnectNotified = false;
            DidoUserManager.getInstance().setIsHaveDeviceUsedTag();
            SharePreferenceUtils.put(MyApplication.getInstance(), "IS_SHOW_HOME", true);
            connectingDevice = bleDevice;

            commonViewModel.getProductByDeviceType();
            calmevikDeviceMessageBean = new CalmevikDeviceMessageBean(); //创建数据缓存 Bean
            Constant.CONNECTING_DEVICE_NAME = bleDevice.getName();
            Constant.CONNECTING_DEVICE = bleDevice;
            earphoneIsOnline = true;
            SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", bleDevice.getMac());
            new Thread(() -> {
                try {
                    // Codes 6, 8, 7 and 5 use the charging-bin notify and MTU setup. Code 9 writes
                    // the time and enables notify at once, and other codes enable notify after 1.5
                    // s.
                    if (getCode() != DEVICE_CODE_JIELI_SDK && getCode() != DEVICE_CODE_CALMEVIK_SDK && getCode() != DEVICE_CODE_XINRUI_SDK && getCode()!= DEVICE_CODE_ZHILAINAO_SDK) {
                        if (getCode() == DEVICE_CODE_CALMEVIK_X7S_SDK) {
                            //写入时间
                            String hex = FmUtils.setTime(0);
                            sendDataSafety("aa8406" + hex, true);
                            notifyCalmevikDevice();
                        } else {
                            Thread.sleep(1500);
                            notifyCalmevikDevice();
                        }
                    } else {
                        Thread.sleep(1500);
                        chargingbinViewModel.setNotify();
                        Thread.sleep(1000);
                        //设置MTU
                        myMtu = minMtu;
                        countMtu = -1;
                        setMtu();
                    }
                    // After one more second the connected state is published: the LiveData fields,
                    // the local device record, message 300, GPS message 105 and the communication
                    // view model's Connected state.
                    Thread.sleep(1000);
                    onDisConnected.postValue(null);
                    onConnectSuccess.postValue(bleDevice);
                    //本地记录已连接设备
                    insertUserDevice(bleDevice.getMac(), bleDevice.getName());
                    MessageWrap objectMessageWrap = new MessageWrap(300, StringUtils.getString(R.string.h_main_8), bleDevice);
                    publishMessageToHomeFragment(objectMessageWrap);
                    publishGPSMessage(105);
                    calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.postValue(CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected);
                } catch (InterruptedException e) {
                    LogUtils.e(e.toString());
                }
            }).start();
            // Runs right away, before the worker thread finishes, so the in-progress marker is
            // cleared while notify setup is still pending.
            onStartConnect.postValue(null);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            LogUtil.d("test==>onDisConnected");
            // A disconnect clears connectingSN and connectingDevice and publishes the disconnected
            // state. It then disconnects everything, destroys BleManager and resets the health
            // history sync session.
            connectingSN = "";
            commonViewModel.resetCurrentDeviceSportState();
            connectingDevice = null;
            onDisConnected.postValue(bleDevice);
            onConnectSuccess.postValue(null);
            calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.postValue(CalmevikDeviceCommunicationViewModel.DeviceConnectState.DisConnected);
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
            HealthHistorySyncManager.getInstance().resetSession();
        }
    };


}
