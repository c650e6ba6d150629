/*
 * Holds one shared helper that lists bonded Bluetooth devices, picks out those currently connected
 * over A2DP or Headset, and decides whether a device needs one-click pairing. The A2DP and Headset
 * proxies are requested once, in the private constructor, and arrive later through listener
 * callbacks. Until they arrive the profile fields are null and connection checks report false.
 * One-click status comes from the product list: the device name is matched against each child
 * product name, and that child's broadcast-MAC flag is read.
 */
package com.fenmelor.calmevik.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 *@des 一键配对功能实现
 *
 */
public class OneClickConnectionUtils {
    private static final String TAG = "OneClickConnectionUtils";
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Declared volatile so that a thread skipping the lock in getInstance never sees a reference
     * to a half-built instance.
     */
    private static volatile OneClickConnectionUtils instance;
    //A2DP BluetoothProfile
    private BluetoothProfile a2dpProfile;
    //Headset BluetoothProfile
    private BluetoothProfile headsetProfile;
    /**
     * Double-checked locking: the outer null check avoids taking the lock once the instance
     * exists, and the inner check stops two threads that both passed the first test from building
     * two instances.
     */
    public static OneClickConnectionUtils getInstance() {
        if (instance == null) {
            synchronized (OneClickConnectionUtils.class) {
                if (instance == null) {
                    instance = new OneClickConnectionUtils();
                }
            }
        }
        return instance;
    }
    /**
     * getProfileProxy returns at once and delivers each proxy later via onServiceConnected, so
     * calls made right after construction may still find a2dpProfile and headsetProfile null.
     */
    private OneClickConnectionUtils() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果为空，表示该设备不支持蓝牙
        if (bluetoothAdapter == null) {
            LogUtil.e(TAG + " Bluetooth is not supported on this device.");
        }else {
            //获取BluetoothProfile对象
            bluetoothAdapter.getProfileProxy(MyApplication.getInstance(), new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    a2dpProfile = proxy;
                }
                @Override
                public void onServiceDisconnected(int profile) {
                    a2dpProfile = null;
                }
            }, BluetoothProfile.A2DP);

            bluetoothAdapter.getProfileProxy(MyApplication.getInstance(), new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    headsetProfile = proxy;
                }
                @Override
                public void onServiceDisconnected(int profile) {
                    headsetProfile = null;
                }
            }, BluetoothProfile.HEADSET);
        }
    }

    /**
     * 获取所有配对设备
     */
    public List<BluetoothDevice> getPairedDevices(){
        // Copies the bonded set into a new list, so the result is empty rather than null when the
        // device has no Bluetooth adapter.
        List<BluetoothDevice> pairedDeviceList = new ArrayList<>();
        //判断蓝牙适配器是否支持蓝牙
        if (bluetoothAdapter != null) {
            //获取已配对的设备
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                pairedDeviceList.add(device);
            }
        }
        return pairedDeviceList;
    }

    /**
     * 判断已配对蓝牙设备生否已连接
     * @param device 已配对蓝牙设备
     */
    private boolean isPairedDeviceConnected(BluetoothDevice device) {
        if(device == null) {
            LogUtil.e(TAG + " Device is null.");
            return false;
        } else {
            // A device counts as connected if either profile lists it, with A2DP checked first; a
            // profile whose proxy has not connected yet is skipped rather than treated as an
            // error.
            if (a2dpProfile != null) {
                List<BluetoothDevice> a2dpConnectedDevices = a2dpProfile.getConnectedDevices();
                if(a2dpConnectedDevices.contains(device)){
                    return true;
                }
            }
            if (headsetProfile != null) {
                List<BluetoothDevice> headsetConnectedDevices = headsetProfile.getConnectedDevices();
                if(headsetConnectedDevices.contains(device)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取已配对列表中的已连接设备
     * @return 已连接的蓝牙设备列表
     */
    public List<BluetoothDevice> getConnectedDeviceInPaired(){
        List<BluetoothDevice> deviceList = new ArrayList<>();
        // getBondedDevices and the profile queries can throw when Bluetooth permission is missing;
        // the catch then returns whatever was collected so far, often an empty list.
        try {
            //判断蓝牙适配器是否支持蓝牙
            if (bluetoothAdapter != null) {
                //获取已配对的设备
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : pairedDevices) {
                    if(isPairedDeviceConnected(device)){
                        deviceList.add(device);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.w("OneClickConnectionUtils getConnectedDeviceInPaired:APP可能未获得蓝牙权限，无法获取配对设备信息");
        }
        return deviceList;
    }

    /**
     * 返回该设备是需要一键配对的
     * @param device 待检测的蓝牙设备
     * @param calmevikProductBeans 产品型号列表
     * @return true:是 false:否
     */
    public boolean isNeedOneClickConnectionDevice(BluetoothDevice device, List<CalmevikProductBean> calmevikProductBeans){
        // A null device, a null list or an empty list gives false without any scanning.
        if (device != null&&calmevikProductBeans!=null&&!calmevikProductBeans.isEmpty()){
            for (CalmevikProductBean calmevikProductBean:calmevikProductBeans){
                for (CalmevikProductBean.ChildrenBean calmevikProducChildrenBean:calmevikProductBean.getChildren()){
                    // The first child whose product name equals the device name decides the
                    // result, and later matches are never looked at; a device with a null name
                    // matches nothing.
                    if (calmevikProducChildrenBean.getProductName().equals(device.getName())){
                        return isOneClickConnectionDevice(calmevikProducChildrenBean);
                    }
                }
            }
        }
        return false;
    }

    /**
     *  根据产品子项的支持广播MAC标记判断是否为一键配对设备
     * @param calmevikProductChildren 产品子项信息
     * @return true：是一键设备   false：不是一键设备
     */
    private boolean isOneClickConnectionDevice(CalmevikProductBean.ChildrenBean calmevikProductChildren){
        boolean is = false;
        if(calmevikProductChildren != null){//一键配对标记为1，表示连接方式是一键配对
            // Only the value 1 marks one-click pairing, so for example a flag of 0 or 2 returns
            // false.
            if(calmevikProductChildren.getSupportBroadcastMac() == 1) {
                is = true;
            }
        }
        return is;
    }

}
