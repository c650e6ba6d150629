/*
 * Lazy singleton over the default BluetoothAdapter that finds, pairs, connects and disconnects a
 * classic audio device, chosen by the name in targetConnectDeviceName. The constructor requests
 * the A2DP profile proxy asynchronously, so mA2dp stays null until that callback runs. connect and
 * both disConnect methods do nothing useful before then, and disconnectAndUnpair calls mA2dp
 * directly. discovery() starts a scan, and mReceiver reacts to found, bond-changed and
 * discovery-finished broadcasts by calling connect. connect pairs unbonded devices on a worker
 * thread or calls the hidden A2DP connect, then reports status codes to onA2DPConnectListener.
 * Several lookup methods store their match in connectedDevice, which the no-argument disConnect
 * and disconnectProfileServiceListener later act on.
 */
package com.fenmelor.calmevik.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.calmevik.common.base.OnA2DPConnectListener;
import com.fenmelor.calmevik.base.AdvertisingField;
import com.blankj.utilcode.util.CloseUtils;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class A2DPManager {
    public static final String TAG = "com.fenmelor.calmevik.bluetooth.A2DPManager";

    /**
     * A2DP 和扬声器通信服务
     */
    private BluetoothA2dp mA2dp;

    /**
     * Single shared instance, holding the application context passed by getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static A2DPManager mManager;

    /**
     * Builds the instance on first call from MyApplication's context. Later calls return the same
     * object.
     */
    public static A2DPManager getInstance() {
        if (mManager == null) {
            mManager = new A2DPManager(MyApplication.getInstance());
        }
        return mManager;

    }

    private Context mContext;

    //判断连接成功的device
    private BluetoothDevice connectedDevice = null;

    private BluetoothAdapter mAdapter;

    //连接状态回调
    private OnA2DPConnectListener onA2DPConnectListener;

    /**
     * Takes the first device the A2DP proxy reports as connected and calls the hidden removeBond
     * on it by reflection. With no connected device nothing happens. Reflection errors are only
     * logged. The local variable shadows the connectedDevice field, so the field is left
     * unchanged.
     */
    public void disconnectAndUnpair() {
        List<BluetoothDevice> connectedDevices = mA2dp.getConnectedDevices();

        if (!connectedDevices.isEmpty()) {
            // 通常情况下只会连接一个设备
            BluetoothDevice connectedDevice = connectedDevices.get(0);

            try {
                // 使用反射调用内部API解除配对
                Class<?> clazz = BluetoothDevice.class;
                Method removeBondMethod = clazz.getMethod("removeBond");
                removeBondMethod.invoke(connectedDevice);
            } catch (Exception e) {
                Log.e("Bluetooth", "Error unpairing device", e);
            }
        }
    }

    /**
     * The proxy arrives later through the listener, not as a return value. mA2dp therefore stays
     * null until onServiceConnected fires for A2DP.
     */
    private A2DPManager(Context context) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();

        //连接到已连接的A2DP服务上
        mAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {

            @Override
            public void onServiceDisconnected(int profile) {
                // Dropping the proxy makes connect and disConnect skip their A2DP branches until
                // the service reconnects.
                if (profile == BluetoothProfile.A2DP) {
                    mA2dp = null;
                }
            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP) {
                    mA2dp = (BluetoothA2dp) proxy;
                }
            }
        }, BluetoothProfile.A2DP);
        mContext = context;

    }

    /**
     * 已废弃，不执行任何操作
     */
    @Deprecated
    public void enableA2DP() {
    }

    /**
     * 禁用蓝牙（这里是直接禁用）
     */
    public void disableA2DP() {
        // Turns off the whole Bluetooth adapter, not just the A2DP profile.
        if (mAdapter.isEnabled()) {
            mAdapter.disable();
        }
    }

    /**
     * 开始蓝牙扫描
     */

    @SuppressLint("MissingPermission")
    public void discovery() {
        // Stops any scan in progress and empties result, so a new scan starts from an empty list.
        if (mAdapter.isDiscovering()) {
            mAdapter.cancelDiscovery();
        }

        if (!result.isEmpty()) {
            result.clear();
        }

        if (mAdapter.isEnabled()) {
            mAdapter.startDiscovery();
            Log.d("A2DPPManager", "startDiscovery");
        } else {
            // The adapter is not enabled here. This only waits 1000 ms on the calling thread's
            // Looper before starting the scan, on the assumption that the adapter is up by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.startDiscovery();
                    ToastUtils.show(mContext.getString(R.string.aidp_finding_bluetooth));
                    Log.d("A2DPPManager", "startDiscovery");
                }
            }, 1000);
        }
    }

    /**
     * Name matched exactly against device names in mReceiver. If set to null, the receiver ignores
     * every event.
     */
    private String targetConnectDeviceName = "Calmevik Z9";
    //搜索到的设备列表
    private List<BluetoothDevice> result = new ArrayList<>();
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "action:" + action);
            // Only the discovery-finished broadcast may arrive without a device. Any other action
            // with no device is ignored.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null && !BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                return;
            }
            if (targetConnectDeviceName == null) {
                return;
            }

            //发现新设备
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // Only unbonded devices with a name are collected. A device whose name matches is
                // handed to connect, which starts pairing because it is unbonded, and is then
                // removed from result.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && device.getName() != null) {
                    result.add(device);
                    try {
                        if (device.getName().equals(targetConnectDeviceName)) {
                            //连接对应的A2DPService
                            connect(device);
                            result.remove(device);
                            Log.d("test", "ACTION_FOUND-正在连接A2DP：" + device.getName() + " " + device.getAddress());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "ACTION_FOUND—deviceName:" + device.getName());
                }
            }
            //配对状态改变
            else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, "取消配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG, "正在配对");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG, "完成配对");
                        // Once bonding completes, connect is called again. Now the device is
                        // bonded, so it takes the A2DP branch instead of pairing.
                        A2DPManager.getInstance().connect(device);
                        break;
                }
            }
            //搜索完成
            else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                Log.d(TAG, "搜索完成");
                // Scans the found devices plus every bonded device. The first exact name match is
                // connected and ends the handler, so 10003 is reported only when no device
                // matches.
                result.addAll(getInstance().getBondeDevices());
                for (BluetoothDevice object : result) {
                    if (object.getName() != null) {
                        if (object.getName().equals(targetConnectDeviceName)) {
                            connect(object);
                            Log.d("test", "正在连接A2DP：" + object.getName() + " " + object.getAddress());

                            return;
                        }
                    }

                }

                //未找到目标设备
                if (onA2DPConnectListener != null) {
                    onA2DPConnectListener.onState(10003);
                }
            }
            //连接状态变化
            else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                Log.d(TAG, "状态变化");
            }

        }
    };

    /*
    断开通话和音频的连接
     */
    private final BluetoothProfile.ServiceListener disconnectProfileServiceListener = new BluetoothProfile.ServiceListener() {

        // Disconnects connectedDevice from whichever profile proxy arrives. It calls the hidden
        // disconnect method on the HEADSET or A2DP proxy, logs the boolean it returns, and always
        // closes the proxy in finally. disconnectA2DP sets connectedDevice before requesting both
        // proxies.
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            try {

                if (profile == BluetoothProfile.HEADSET) {
                    BluetoothHeadset headset = (BluetoothHeadset) proxy;
                    boolean isDisConnect = false;
                    try {
                        Method method = headset.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
                        method.setAccessible(true);
                        isDisConnect = (boolean) method.invoke(headset, connectedDevice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, ("isDisConnect:" + (isDisConnect ? "断开通话成功" : "断开通话失败") + connectedDevice.getName()));
                }
                if (profile == BluetoothProfile.A2DP) {
                    BluetoothA2dp headset = (BluetoothA2dp) proxy;
                    boolean isDisConnect = false;
                    try {
                        Method method = headset.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
                        method.setAccessible(true);
                        isDisConnect = (boolean) method.invoke(headset, connectedDevice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, ("isDisConnect:" + (isDisConnect ? "断开音频成功" : "断开音频失败") + connectedDevice.getName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mAdapter.closeProfileProxy(profile, proxy);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
        }
    };


    /**
     * 连接目标设备
     */
    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice con) {
        // Outcomes: a null device is ignored. An unbonded device only starts pairing and reports
        // nothing; the bond broadcast later calls connect again. A bonded device is ignored while
        // mA2dp is still null. Otherwise the device is connected through the hidden A2DP connect,
        // or reported as already connected.
        if (con == null) {
            return;
        }
        if (con.getBondState() != BluetoothDevice.BOND_BONDED) {
            //执行配对和连接
            pair(con);
        } else if (mA2dp != null) {
            if (mA2dp.getConnectionState(con) != BluetoothProfile.STATE_CONNECTED) {
                try {
                    //开始连接目标设备
                    ToastUtils.show(mContext.getString(R.string.aidp_connecting_bluetooth));
                    final Method method = mA2dp.getClass().getMethod("connect", BluetoothDevice.class);
                    // 10001 is reported once this call returns without an exception, whatever
                    // Boolean it returned. An exception reports 10002 instead.
                    Boolean isConnect = (Boolean) method.invoke(mA2dp, con);
                    Log.d(TAG, ("connect:" + isConnect));
                    connectedDevice = con;
                    //通知返回状态
                    if (onA2DPConnectListener != null) {
                        onA2DPConnectListener.onState(10001);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "A2dp connect: " + e.toString());
                    if (onA2DPConnectListener != null) {
                        onA2DPConnectListener.onState(10002);
                    }
                }
            } else {
                //通知返回状态
                if (onA2DPConnectListener != null) {
                    onA2DPConnectListener.onState(10001);
                }
                Log.d(TAG, "设备已经连接");
                connectedDevice = con;

            }
        }

    }


    public void setOnA2DPConnectListener(OnA2DPConnectListener onA2DPConnectListener) {
        this.onA2DPConnectListener = onA2DPConnectListener;
    }

    /**
     * Disconnects only when the proxy is ready and con is currently A2DP-connected. It returns the
     * hidden disconnect method's boolean, or false in every other case. The toast is shown even
     * when that boolean is false.
     */
    public boolean disConnect(BluetoothDevice con) {
        if (con == null) {
            return false;
        }
        if (mA2dp != null && mA2dp.getConnectionState(con) == BluetoothProfile.STATE_CONNECTED) {
            boolean isDisConnect = false;
            try {
                final Method method = mA2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
                isDisConnect = (boolean) method.invoke(mA2dp, con);
                ToastUtils.show(mContext.getString(R.string.a2dp_bluetooth_disconnected));
                Log.d(TAG, "A2DP disconnect:" + isDisConnect);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isDisConnect;

        }
        return false;

    }

    /**
     * Same as disConnect(con) but targets connectedDevice. connectedDevice is not cleared
     * afterwards, so a later call targets the same device.
     */
    public boolean disConnect() {
        if (connectedDevice == null) {
            return false;
        }
        if (mA2dp != null && mA2dp.getConnectionState(connectedDevice) == BluetoothProfile.STATE_CONNECTED) {
            boolean isDisConnect = false;
            try {
                final Method method = mA2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
                isDisConnect = (boolean) method.invoke(mA2dp, connectedDevice);
                ToastUtils.show(mContext.getString(R.string.a2dp_bluetooth_disconnected));
                Log.d(TAG, "A2DP disconnect:" + isDisConnect);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isDisConnect;

        }
        return false;

    }

    @SuppressLint("MissingPermission")
    public void pair(final BluetoothDevice con) {
        //通过建立RFCOMM连接触发配对
        final HandlerThread thread = new HandlerThread("pair");
        thread.start();
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {

                    // Opens an RFCOMM socket on channel 1 through the hidden createRfcommSocket,
                    // only to make the system start bonding. Connection errors are printed and
                    // ignored, and the socket is closed in finally.
                    Method createRfcommSocket = con.getClass().getMethod("createRfcommSocket", int.class);
                    socket = (BluetoothSocket) createRfcommSocket.invoke(con, 1);
                    socket.connect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    CloseUtils.closeIOQuietly(socket);
                    thread.quit();
                }
            }
        });


    }


    /**
     * 获取已配对的设备
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public Set<BluetoothDevice> getBondeDevices() {
        /*
        getBondedDevices()
        方法不仅仅是返回手机上发生过配对的设备，
        还会返回那些手机连接上过，正处在连接状态的设备。
        所以只要连接上一个设备，再用getBondedDevices()就不是空的了
         */
        return mAdapter.getBondedDevices();

    }

    public String getTargetConnectDeviceName() {
        return targetConnectDeviceName;
    }

    public void setTargetConnectDeviceName(String targetConnectDeviceName) {
        this.targetConnectDeviceName = targetConnectDeviceName;
    }

    /**
     * Order matters: getConnectedDevicesV2 first points connectedDevice at the classic device
     * named name, and the HEADSET and A2DP proxy callbacks then disconnect that device. With no
     * match, connectedDevice keeps its previous value.
     */
    @SuppressLint("NewApi")
    public void disconnectA2DP(String name) {
        getConnectedDevicesV2(mContext, name);
        mAdapter.getProfileProxy(mContext, disconnectProfileServiceListener, BluetoothProfile.HEADSET);
        mAdapter.getProfileProxy(mContext, disconnectProfileServiceListener, BluetoothProfile.A2DP);
    }

    //获取已连接的设备，并记录名称匹配的经典蓝牙设备
    public Set<BluetoothDevice> getConnectedDevicesV2(Context context, String deviceName) {
        // Merges GATT-connected devices and bonded devices into one set, so a device in both
        // appears once. It logs each device's type and returns only those isConnected reports as
        // connected. Only DEVICE_TYPE_CLASSIC devices with an exactly equal name update
        // connectedDevice, and dual-mode devices never do. If several match, the last one iterated
        // wins.
        Set<BluetoothDevice> connectedDevices = new HashSet<>();
        Set<BluetoothDevice> bluetoothDevices = new HashSet<>();

        // 获取连接到GATT服务器的BLE设备
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        List<BluetoothDevice> connectedGattDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (connectedGattDevices != null && connectedGattDevices.size() > 0) {
            bluetoothDevices.addAll(connectedGattDevices);
        }
        // 获取已配对的设备
        Set<BluetoothDevice> pairedClassicDevices = bluetoothManager.getAdapter().getBondedDevices();
        if (pairedClassicDevices != null && pairedClassicDevices.size() > 0) {
            bluetoothDevices.addAll(pairedClassicDevices);
        }

        for (BluetoothDevice device : bluetoothDevices) {
            String deviceType;
            switch (device.getType()) {
                case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                    if (device.getName() != null && device.getName().equals(deviceName)) {
                        connectedDevice = device;
                    }
                    deviceType = "经典";
                    break;
                case BluetoothDevice.DEVICE_TYPE_DUAL:
                    deviceType = "双模";
                    break;
                case BluetoothDevice.DEVICE_TYPE_LE:
                    deviceType = "BLE";
                    break;
                default:
                    deviceType = "未知";
                    break;
            }
            String connectionState;
            if (isConnected(device.getAddress())) {
                connectedDevices.add(device);
                connectionState = "设备已连接";
            } else {
                connectionState = "设备未连接";
            }

            Log.d("zbh", connectionState + ", address = " + device.getAddress() + "(" + deviceType + ")" + ", name --> " + device.getName());
        }

        return connectedDevices;
    }


    //判断是否已经配对了该设备（根据ble device 信息判断）
    public boolean isBondedDevicesByName(Context context, String targetShortName) {
        // For each bonded device, first compares its address with the Bluetooth MAC read from the
        // manufacturer-specific (0xFF) advertising data of
        // BluetoothDeviceViewModel.connectingDevice, then falls back to a name check. The first
        // match is stored in connectedDevice and returns true. Any exception is swallowed and
        // gives false. The context argument is not used.
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                if (BluetoothDeviceViewModel.connectingDevice != null) {
                    //解析出广播的数据部分，并解析出其中的BT的MAC地址
                    List<AdvertisingField> data = BluetoothUtil.parseAdvertisingData(BluetoothDeviceViewModel.connectingDevice.getScanRecord());
                    String result = BluetoothUtil.getBTMacFromData(BluetoothDeviceViewModel.getDataByType(0xFF, data));
                    if (!result.equals("Invalid data") && result.equals(device.getAddress())) {
                        connectedDevice = device;
                        LogUtil.d("isBondedDevices:该设备已经配对,通过BT MAC 匹配成功");
                        return true;
                    }
                }
                //进行名字比较，已经配对的
                if (targetShortName != null && device.getName() != null) {
                    // Removes "for APP", trims, then checks whether the result contains the bonded
                    // name. For example, "Alpha Box for APP" becomes "Alpha Box", which matches a
                    // bonded "Alpha Box" and also a bonded "Box".
                    if (targetShortName.replace("for APP", "").trim().contains(device.getName())) {
                        connectedDevice = device;
                        LogUtil.d("isBondedDevices:该设备已经配对，蓝牙名判断");
                        return true;
                    }
                }
            }
            LogUtil.d("isBondedDevices:该设备未配对");
        } catch (Exception e) {

        }

        return false;
    }


    //判断是否已经配对了该设备
    public boolean isBondedDevices(Context context, String targetAddress) {
        BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().equals(targetAddress)) {
                connectedDevice = device;
                Log.d("isBondedDevices", "该设备已经配对");
                return true;
            }
        }
        Log.d("isBondedDevices", "该设备未配对");

        return false;
    }

    //判断目标设备是否连接上了
    public boolean isConnected(String address) {
        boolean isConnected = false;
        // A malformed address returns false before getRemoteDevice is reached.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return isConnected;
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        try {
            // Uses the hidden BluetoothDevice.isConnected method. If reflection fails, the method
            // falls back to returning false.
            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
            isConnectedMethod.setAccessible(true);
            isConnected = (boolean) isConnectedMethod.invoke(device);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        return isConnected;
    }


}
