/*
 * Wraps classic Bluetooth discovery and an SPP connection for one listener. Discovery results
 * reach the listener through two broadcast receivers. connect hands the device's MAC to a
 * ConnectTask. Because an AsyncTask can run only once, a finished or running task is replaced by a
 * fresh one that inherits the stop string, and a second connect is refused while a task is still
 * active. send and onDestroy act on whichever task is current. Log text can be mirrored to a
 * static TextView.
 */
package com.fenmelor.calmevik.bluetooth.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.calmevik.common.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.Set;

public class BLESPPUtils {

    private static boolean mEnableLogOut = true;
    public static boolean isSPPConnected = false;//记录SPP是否处在连接状态

    private static BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private Context mContext;
    /**
     * Read by ConnectTask on every received chunk: 1 sends audio to the Opus manager, and any
     * other value takes the PCM path.
     */
    public static int AUDIO_TYPE = 0;//音频格式

    /**
     * An AsyncTask can be executed only once, so this instance serves a single connection attempt.
     * connect(String) replaces it with a new task once it has been executed.
     */
    private ConnectTask mConnectTask = new ConnectTask();
    public OnBluetoothAction mOnBluetoothAction;

    /**
     * Static, so every instance writes to the same view; onDestroy clears it so the view is not
     * held after the screen goes away.
     */
    private static TextView tvLog;//一键配对界面日志文本显示

    public BLESPPUtils(Context context, OnBluetoothAction onBluetoothAction){
        this.mContext = context;
        this.mOnBluetoothAction = onBluetoothAction;
    }

    @Deprecated
    public void enableBluetooth(){
    }

    public void setStopString(String stopString){
        mConnectTask.stopString = stopString;
    }

    public void onCreate() {
    }

    /**
     * stopMyConnectTask wraps a close failure in a RuntimeException, and the catch here logs it
     * instead of letting it escape.
     */
    public void onDestroy() {
        try {
            logD("onDestroy，开始释放资源");
            mConnectTask.isRunning = false;
            mConnectTask.stopMyConnectTask();
            tvLog = null;
        }catch (Exception e){
            LogUtil.e(e.toString());
        }

    }

    /**
     * Passes each device found during discovery to the listener as soon as it is reported.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (mOnBluetoothAction != null) mOnBluetoothAction.onFoundDevice(device);
            }
        }
    };

    private final BroadcastReceiver mFinishFoundReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if(mOnBluetoothAction != null) mOnBluetoothAction.onFinishFoundDevice();
            }
        }
    };

    /**
     * A scan already in progress is cancelled first, so each call starts a fresh discovery.
     */
    void startDiscovery() {
        if(mBluetoothAdapter.isDiscovering()){
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    public void connect(BluetoothDevice device){
        // Discovery is stopped before connecting because an ongoing scan competes with the RFCOMM
        // connection attempt.
        mBluetoothAdapter.cancelDiscovery();
        connect(device.getAddress());
    }

    private void connect(String deviceMac){
        // Refuses only when the task is both in RUNNING status and still flagged as running; a
        // task whose connection has already failed gets replaced instead.
        if(mConnectTask.getStatus() == AsyncTask.Status.RUNNING && mConnectTask.isRunning){
            if(mOnBluetoothAction!=null){
                mOnBluetoothAction.onConnectFailed("有正在连接的任务");
            }
            return;
        }
        // Any task that is RUNNING or FINISHED cannot be executed again, so a new one is made,
        // carrying over the current stop string.
        if(mConnectTask.getStatus() != AsyncTask.Status.PENDING){
            ConnectTask nextTask = new ConnectTask();
            nextTask.stopString = mConnectTask.stopString;
            mConnectTask = nextTask;
        }
        mConnectTask.onBluetoothAction = mOnBluetoothAction;
        try {
            LogUtil.e("test==>发起SPP连接：" + deviceMac);
            // execute on an already used task throws IllegalStateException; that failure, like any
            // other, is reported through onConnectFailed.
            mConnectTask.execute(deviceMac);
        }catch (Exception e){
            e.printStackTrace();
            if(mOnBluetoothAction!=null){
                mOnBluetoothAction.onConnectFailed(e.toString());
            }
        }
    }

    @Deprecated
    public boolean isConnected(String macAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) { // 检查蓝牙地址是否有效
            return false;
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        boolean isConnected = false;
        try {
            // Calls the non-public BluetoothDevice.isConnected through reflection; if the method
            // is absent or the call fails, the result stays false.
            Method method = BluetoothDevice.class.getDeclaredMethod("isConnected");
            method.setAccessible(true);
            isConnected = (boolean) method.invoke(device);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return isConnected;
    }

    public void send(byte[] msg) {
        if (mConnectTask != null) {
            mConnectTask.send(msg);
        }
    }

    public boolean isBluetoothEnable(){
        return mBluetoothAdapter.isEnabled();
    }

    public static Set<BluetoothDevice> getBondedDevices() {
        return mBluetoothAdapter.getBondedDevices();
    }

    private static String byte2Hex(byte src) {
        // Integer.toHexString sign-extends negative bytes: for example -1 gives "ffffffff", which
        // is cut to its last two characters "ff", while 5 gives "5", which is padded to "05".
        StringBuilder stringBuilder = new StringBuilder(Integer.toHexString(src));
        int length = stringBuilder.length();
        if (length > 2) {
            stringBuilder = new StringBuilder(stringBuilder.substring(length - 2));
        }
        while (stringBuilder.length() < 2) {
            stringBuilder.insert(0, "0");
        }
        return stringBuilder.toString();
    }

    private static String byte2Hex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // For a Byte argument, %x formats negative values as unsigned 8-bit, so {0x0A, -1}
            // becomes "0aff".
            formatter.format("%02x", b);
        }
        String stemp = formatter.toString();
        formatter.close();
        return stemp;
    }

    static void setEnableLogOut() {
        mEnableLogOut = true;
    }

    /**
     * 设置日志输出到界面
     * @param tvLog 展示日志的TextView
     */
    public void setTvLog(TextView tvLog){
        BLESPPUtils.tvLog = tvLog;
    }

    private static void logD(final String msg){
        if(mEnableLogOut){
            Log.d("BLEUTILS", msg);
            if(tvLog != null){
                // logD can run off the main thread, so the text update is posted to run on the
                // view's UI thread.
                tvLog.post(new Runnable() {
                    public void run() {
                        tvLog.setText(new String(msg));
                    }
                });
            }
        }
    }
}
