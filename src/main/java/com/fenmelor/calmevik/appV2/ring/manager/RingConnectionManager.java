/*
 * Connects to a ring through the ring SDK and, once the link is up, sets the ring up: it saves the
 * ring's MAC and name, notifies the bound device, starts a delayed health history sync, and
 * registers battery and call listeners. connect records the target, registers the shared SDK
 * callback and arms a 120-second timeout that is tied to a session number. The SDK callback drives
 * markConnected, clearState and the single ConnectListener. State is held in static fields that
 * every method shares. The connected flag can also be set lazily when a state query finds the SDK
 * already connected. The last ring's MAC and name are kept both in fields and in preferences, and
 * they act as fallbacks when the SDK reports no MAC.
 */
package com.fenmelor.calmevik.appV2.ring.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.ring.notify.RingMessageNotifyHelper;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.bean.VibrateToggleModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.VibrateToggleCallback;
import com.obdevex.ringsdk.userinfo.UserInfo;
import com.obdevex.ringsdk.userinfo.UserInfoCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 戒指连接与连接后的初始化编排器。
 */
public final class RingConnectionManager {

    private static final String TAG = "RingConnectionManager";
    private static final String IDENTIFY_LAST_CONNECTED_RING_NAME = "last_connected_ring_name";
    public static final int TOUCH_UNKNOWN = -1;
    public static final int TOUCH_WORKING = 0;
    public static final int TOUCH_SLEEPING = 1;

    public static final int MODE_MUSIC = 1;
    public static final int MODE_CAMERA = 2;
    public static final int MODE_VIDEO = 3;
    public static final int MODE_READING_LEFT_RIGHT = 4;
    public static final int MODE_READING_UP_DOWN = 5;
    public static final int MODE_SLIDE = 6;

    public static final int VIDEO_FAST = 1;
    public static final int VIDEO_SLOW = 2;

    public static final int TOUCH_EVENT_LONG_PRESS = 259;
    public static final int TOUCH_EVENT_SWIPE_UP = 260;
    public static final int TOUCH_EVENT_SWIPE_DOWN = 261;

    // 声音震动状态
    public static final int VIBRATE_STATUS_OFF = 0;
    public static final int VIBRATE_STATUS_ON = 1;

    // 声音震动类型：来电提醒
    public static final int VIBRATE_TYPE_CALL = 4;

    /**
     * Value sent by deviceSetForUnbind before it disconnects.
     */
    public static final int TYPE_RECOVERY = 1;

    public static final int TYPE_UNBIND = 2;

    public static final int TYPE_REBOOT=4;


    /** 蓝牙连接超时：10 秒。 */
    private static final long CONNECT_TIMEOUT_MILLIS = 10_000L;
    /** 发起连接后等待最终结果的超时：120 秒。 */
    private static final long CONNECTING_TIMEOUT_MS = 120_000L;
    /**
     * Window after a disconnect or connect error during which isConnectingOrRecovering still
     * reports true.
     */
    private static final long RECONNECT_RECOVERY_GUARD_MS = 12_000L;
    /** 通知绑定设备后，延迟启动健康历史同步。 */
    private static final long AUTO_SYNC_DELAY_AFTER_BOUND_MS = 1500L;

    /**
     * Only one listener is held at a time, and each connect call replaces it; clearState does not
     * drop it.
     */
    public interface ConnectListener {
        void onConnect();

        void onConnectError(Throwable throwable, int errorCode);

        void onDisconnect();
    }

    private static final String CONNECT_ID = "YOUR_RING_SDK_CONNECT_ID";

    /**
     * Connect timeouts and the delayed history sync run on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * True only after markConnected; clearState resets it.
     */
    private static boolean connected;
    private static int batteryLevel;
    private static String connectedMac = "";
    private static String connectedName = "";
    /**
     * Target of the attempt in progress; it is non-empty only between connect and markConnected,
     * clearState or the timeout.
     */
    private static String connectingMac = "";
    private static String connectingName = "";
    private static String lastConnectedMac = "";
    private static String lastConnectedName = "";
    private static ConnectListener connectListener;
    /**
     * Zero means no disconnect has happened since the last successful connection.
     */
    private static long lastDisconnectedAt;
    /**
     * Raised by each connect call, so a timeout armed by an earlier attempt sees a different value
     * and returns without acting.
     */
    private static int connectSessionId;

    private RingConnectionManager() {
    }

    /**
     * The MAC and name are saved as the last ring before the link exists, so the getters fall back
     * to them even if the attempt fails.
     */
    public static void connect(String macAddress, String name, ConnectListener listener) {
        LogUtil.d(">>>connect: " + macAddress + "," + name);
        connectingMac = macAddress;
        connectingName = name;
        saveLastConnectedRing(macAddress, name);
        connectListener = listener;
        // Removing first keeps the shared callback registered once, even after repeated connect
        // calls.
        ServiceSdkCommandV2.INSTANCE.removeCallback(CONNECT_CALLBACK);
        ServiceSdkCommandV2.INSTANCE.addCallback(CONNECT_CALLBACK);
        final int currentSession = ++connectSessionId;
        // SDK parameters are set on every attempt, before connect is called.
        setBtParmBeforeConnect();
        ServiceSdkCommandV2.INSTANCE.connect(macAddress);
        // After 120 s this fails the attempt only if it is still the newest one, is not connected,
        // and still targets the same MAC; otherwise a later connect, a success or a clearState has
        // already settled it.
        MAIN_HANDLER.postDelayed(() -> {
            if (currentSession != connectSessionId
                    || connected
                    || TextUtils.isEmpty(connectingMac)
                    || !TextUtils.equals(connectingMac, macAddress)) {
                return;
            }
            ConnectListener currentListener = connectListener;
            LogUtil.e(TAG + " connect timeout: " + connectingName + "," + connectingMac);
            clearState();
            if (currentListener != null) {
                currentListener.onConnectError(new RuntimeException("ring connect timeout"), -1);
            }
        }, CONNECTING_TIMEOUT_MS);
    }

    private static void setBtParmBeforeConnect() {
        boolean btParm = ServiceSdkCommandV2.INSTANCE.setBtParm(CONNECT_ID);
        LogUtil.d(TAG + " >>setBtParm result: " + btParm);
        boolean beParameters = ServiceSdkCommandV2.INSTANCE.setBeParameters(CONNECT_TIMEOUT_MILLIS);
        LogUtil.d(TAG + " >>" + CONNECT_TIMEOUT_MILLIS + ",setBeParameters result: " + beParameters);
    }

    /**
     * When not connected, state is cleared at once; otherwise it is cleared in the SDK's
     * disconnect result, whether that result succeeds or not.
     */
    public static void disconnectIfConnected() {
        if (!isConnected()) {
            clearState();
            return;
        }
        ServiceSdkCommandV2.INSTANCE.disconnect(success -> {
            clearState();
            LogUtil.d(TAG + " disconnect result: " + success);
        });
    }

    /**
     * When the flag is false, this asks the SDK; if the SDK is connected, it runs markConnected
     * and fires onConnect on the current listener.
     */
    public static boolean isConnected() {
        return connected || syncConnectedStateFromSdk(true);
    }

    public static boolean isConnected(String macAddress) {
        return !TextUtils.isEmpty(macAddress)
                && isConnected()
                && TextUtils.equals(macAddress, getConnectedMac());
    }

    /**
     * Example: a disconnect at time T makes a check at T+5000 ms return true, while a check at
     * T+12000 ms returns false, unless a connect is still in progress.
     */
    public static boolean isConnectingOrRecovering() {
        if (isConnected()) {
            return false;
        }
        if (!TextUtils.isEmpty(connectingMac)) {
            return true;
        }
        return lastDisconnectedAt > 0 && System.currentTimeMillis() - lastDisconnectedAt < RECONNECT_RECOVERY_GUARD_MS;
    }

    /**
     * Lookup order: the cached MAC, then the MAC found after syncing with the SDK, then the SDK's
     * MAC, then the last MAC in memory or preferences. So it can return a ring that is not
     * currently connected.
     */
    public static String getConnectedMac() {
        if (!TextUtils.isEmpty(connectedMac)) {
            return connectedMac;
        }
        syncConnectedStateFromSdk(false);
        if (!TextUtils.isEmpty(connectedMac)) {
            return connectedMac;
        }
        String mac = DeviceManager.INSTANCE.getMac();
        if (TextUtils.isEmpty(mac)) {
            mac = getFirstNotEmpty(lastConnectedMac, getSavedLastConnectedMac());
        }
        return mac;
    }

    /**
     * The name is never read from the SDK; when none is cached, the last saved name is returned.
     */
    public static String getConnectedName() {
        syncConnectedStateFromSdk(false);
        return TextUtils.isEmpty(connectedName)
                ? getFirstNotEmpty(lastConnectedName, getSavedLastConnectedName())
                : connectedName;
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Also unregisters the SDK callback, so later SDK connect events are not received until the
     * next connect call. The last-ring records, the listener and lastDisconnectedAt are kept.
     */
    public static void clearState() {
        ServiceSdkCommandV2.INSTANCE.removeCallback(CONNECT_CALLBACK);
        CallManager.INSTANCE.unregisterCallListener(MyApplication.getInstance());
        connected = false;
        connectedMac = "";
        connectedName = "";
        connectingMac = "";
        connectingName = "";
        batteryLevel = 0;
    }

    public static void clearLastConnectedRing() {
        lastConnectedMac = "";
        lastConnectedName = "";
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", "");
        SharePreferenceUtils.put(MyApplication.getInstance(), IDENTIFY_LAST_CONNECTED_RING_NAME, "");
    }

    /**
     * Returns whether the SDK reports a link, and marks this class connected the first time that
     * is seen.
     */
    private static boolean syncConnectedStateFromSdk(boolean notifyConnectListener) {
        if (!DeviceManager.INSTANCE.isConnect()) {
            return false;
        }
        if (!connected) {
            markConnected(notifyConnectListener, "sdk_reconnect");
        }
        return true;
    }

    /**
     * Runs both from the SDK callback and from lazy syncs. The connectListener only hears
     * onConnect when the caller asks for it.
     */
    private static void markConnected(boolean notifyConnectListener, String reason) {
        connected = true;
        lastDisconnectedAt = 0;
        String mac = DeviceManager.INSTANCE.getMac();
        // When the SDK has no MAC, the fallback order is the connecting MAC, then the last MAC in
        // memory, then the saved MAC.
        connectedMac = TextUtils.isEmpty(mac)
                ? getFirstNotEmpty(connectingMac, getFirstNotEmpty(lastConnectedMac, getSavedLastConnectedMac()))
                : mac;
        connectedName = getFirstNotEmpty(connectingName, getFirstNotEmpty(lastConnectedName, getSavedLastConnectedName()));
        saveLastConnectedRing(connectedMac, connectedName);
        LogUtil.d(TAG + " connect success[" + reason + "]: " + connectedName + "," + connectedMac);

        // The health history sync starts 1.5 s after the bound-device result, whether that result
        // is success or failure.
        ServiceSdkCommandV2.INSTANCE.notifyBoundDevice("", connectedMac, success -> {
            LogUtil.d(TAG + "notifyBoundDevice: " + connectedName + "," + connectedMac + "," + success);
            MAIN_HANDLER.postDelayed(() -> {
                HealthHistorySyncManager.getInstance().tryStartSync();
            }, AUTO_SYNC_DELAY_AFTER_BOUND_MS);
        });
        registerPowerListener();
        // Asks for the current battery level right away; the listener registered above receives
        // the answer.
        ServiceSdkCommandV2.INSTANCE.getInstantPowerState();
        registerCallListenerIfReminderEnabled();
        RingMessageNotifyHelper.ensureNotificationServiceRunning(MyApplication.getInstance());
        if (notifyConnectListener && connectListener != null) {
            connectListener.onConnect();
        }
    }

    /**
     * Returns true only when the phone already has a bond with the ring. An invalid MAC, a
     * disabled adapter, a bond in progress, a newly started bond and an exception all return
     * false.
     */
    public static boolean requestSystemBondIfNeeded(String macAddress) {
        if (TextUtils.isEmpty(macAddress) || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            LogUtil.e(TAG + " createBond skip, invalid mac: " + macAddress);
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            LogUtil.e(TAG + " createBond skip, bluetooth adapter unavailable");
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            int bondState = device.getBondState();
            if (bondState == BluetoothDevice.BOND_BONDED) {
                LogUtil.d(TAG + " createBond skip, bondState=" + bondState + ", mac=" + macAddress);
                return true;
            }
            if (bondState == BluetoothDevice.BOND_BONDING) {
                LogUtil.d(TAG + " createBond skip, bondState=" + bondState + ", mac=" + macAddress);
                return false;
            }
            // Still returns false after starting the bond, because the bond state stays pending
            // until the system finishes pairing.
            boolean result = device.createBond();
            LogUtil.d(TAG + " createBond result=" + result + ", bondState=" + bondState + ", mac=" + macAddress);
            return false;
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtil.e(TAG + " createBond failed: " + e.getMessage());
            return false;
        }
    }

    private static String getFirstNotEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    private static String getSavedLastConnectedMac() {
        return (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
    }

    private static String getSavedLastConnectedName() {
        return (String) SharePreferenceUtils.get(MyApplication.getInstance(), IDENTIFY_LAST_CONNECTED_RING_NAME, "");
    }

    /**
     * Empty values are skipped, so an existing MAC or name is not erased by a call that lacks it.
     */
    private static void saveLastConnectedRing(String macAddress, String ringName) {
        if (!TextUtils.isEmpty(macAddress)) {
            lastConnectedMac = macAddress;
            SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", macAddress);
        }
        if (!TextUtils.isEmpty(ringName)) {
            lastConnectedName = ringName;
            SharePreferenceUtils.put(MyApplication.getInstance(), IDENTIFY_LAST_CONNECTED_RING_NAME, ringName);
        }
    }

    /**
     * Shared by every connect attempt; connect registers it and clearState removes it.
     */
    private static final AizoDeviceConnectCallback CONNECT_CALLBACK = new AizoDeviceConnectCallback() {
        @Override
        public void onAppConnect() {
            LogUtil.e(TAG + "onAppConnect");
        }

        @Override
        public void onConnecting() {
            LogUtil.e(TAG + "onConnecting: " + connectingName + "," + connectingMac);
        }

        @Override
        public void connect() {
            markConnected(true, "callback");
        }

        // A drop while an attempt is still open, with no connection yet, is only logged; the
        // attempt waits for connect, connectError or the 120-second timeout.
        @Override
        public void disconnect() {
            lastDisconnectedAt = System.currentTimeMillis();
            if (!connected && !TextUtils.isEmpty(connectingMac)) {
                LogUtil.d(TAG + " connecting disconnected, wait sdk final result: " + connectingName + "," + connectingMac);
                return;
            }
            clearState();
            LogUtil.d(TAG + " disconnected");
            if (connectListener != null) {
                connectListener.onDisconnect();
            }
        }

        // Clears the state and passes the SDK error through unchanged to the listener that was
        // registered.
        @Override
        public void connectError(Throwable throwable, int errorCode) {
            lastDisconnectedAt = System.currentTimeMillis();
            ConnectListener currentListener = connectListener;
            clearState();
            LogUtil.e(TAG + " connect error state=" + errorCode + ", " + (throwable == null ? "" : throwable.getMessage()));
            if (currentListener != null) {
                currentListener.onConnectError(throwable, errorCode);
            }
        }
    };

    private static void registerPowerListener() {
        ServiceSdkCommandV2.INSTANCE.registerPowerStateListener(powerState -> {
            // Stores the level for getBatteryLevel, then posts a MessageWrap event on the default
            // EventBus.
            batteryLevel = powerState.getElectricity();
            LogUtil.d(TAG + " battery: " + batteryLevel + "%");
            EventBus.getDefault().post(new MessageWrap(8009, ""));
        });
    }

    /**
     * The call listener is registered only when the ring reports that call vibration is on; if it
     * is off, nothing is unregistered here.
     */
    private static void registerCallListenerIfReminderEnabled() {
        ServiceSdkCommandV2.INSTANCE.getVibrateToggle(VIBRATE_TYPE_CALL, new VibrateToggleCallback() {
            @Override
            public void onVibrateToggle(List<VibrateToggleModel> list) {
                boolean enabled = isCallReminderEnabled(list);
                LogUtil.d(TAG + " registerCallListenerIfReminderEnabled result, enabled="
                        + enabled + ", list=" + buildVibrateToggleLog(list));
                if (!enabled) {
                    return;
                }
                CallManager.INSTANCE.checkAndRegisterCallListener(MyApplication.getInstance());
            }
        });
    }

    /**
     * Only the first non-null entry of the call type counts. Example: with entries
     * {type=4,status=0} and then {type=4,status=1}, this returns false.
     */
    private static boolean isCallReminderEnabled(List<VibrateToggleModel> list) {
        if (list == null) {
            return false;
        }
        for (VibrateToggleModel model : list) {
            if (model == null || model.getType() != VIBRATE_TYPE_CALL) {
                continue;
            }
            return model.getStatus() == VIBRATE_STATUS_ON;
        }
        return false;
    }

    /**
     * Builds a log string such as "[{type=4, status=1}, null]".
     */
    private static String buildVibrateToggleLog(List<VibrateToggleModel> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int index = 0; index < list.size(); index++) {
            VibrateToggleModel model = list.get(index);
            if (index > 0) {
                builder.append(", ");
            }
            if (model == null) {
                builder.append("null");
                continue;
            }
            builder.append("{type=")
                    .append(model.getType())
                    .append(", status=")
                    .append(model.getStatus())
                    .append("}");
        }
        builder.append("]");
        return builder.toString();
    }

    public static void deviceSet(int type) {
        ServiceSdkCommandV2.INSTANCE.deviceSet(type, success -> {
            LogUtil.d(type+" deviceSet: " + success );
        });
    }

    /**
     * Disconnects after the recovery command whatever its result, so the link is dropped even if
     * the ring rejects the command.
     */
    public static void deviceSetForUnbind() {
        ServiceSdkCommandV2.INSTANCE.deviceSet(TYPE_RECOVERY, success -> {
            LogUtil.d(" TYPE_RECOVERY: " + success );
            disconnectIfConnected();
        });
    }

    /**
     * 下发用户基础信息。
     * <p>
     * 性别不是 1 或 2 时默认为 1；生日只保留前 7 个字符。
     */
    public static void setUserInfo(int height, float weight, String birthday, int gender) {
        UserInfo userInfo = new UserInfo();
        // Height and weight of zero or less are left unset in the UserInfo.
        if (height > 0) {
            userInfo.setHeight(height);
        }
        if (weight > 0) {
            userInfo.setWeight(weight);
        }
        if (gender == 1 || gender == 2) {
            userInfo.setGender(gender);
        } else {
            userInfo.setGender(1);
        }
        String businessBirth = formatUserBirth(birthday);
        if (!TextUtils.isEmpty(businessBirth)) {
            userInfo.setBirth(businessBirth);
        }
        // Reads the user info back only after a successful write, and only to log it.
        ServiceSdkCommandV2.INSTANCE.setUserInfo(userInfo, new BCallback() {
            @Override
            public void result(boolean result) {
                LogUtil.d(TAG + " setUserInfo result: " + result);
                if (!result) {
                    return;
                }
                ServiceSdkCommandV2.INSTANCE.getUserInfo(new UserInfoCallback() {
                    @Override
                    public void userInfo(UserInfo bean) {
                        if (bean == null) {
                            return;
                        }
                        LogUtil.d(TAG + " getUserInfo: gender=" + bean.getGender()
                                + ", birth=" + bean.getBirth()
                                + ", weight=" + bean.getWeight()
                                + ", height=" + bean.getHeight());
                    }
                });
            }
        });
    }

    /**
     * Trims first, then keeps at most 7 characters: a 10-character input yields its first 7, and a
     * 5-character input is returned whole.
     */
    private static String formatUserBirth(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        String trimmed = birthday.trim();
        if (trimmed.length() >= 7) {
            return trimmed.substring(0, 7);
        }
        return trimmed;
    }

}
