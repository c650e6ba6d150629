/*
 * Display entry for a connected device: the name, MAC and icon come from the constructor, and the
 * BleDevice is attached later through setBleDevice.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import com.fenmelor.fastblelib.data.BleDevice;

public class ConnectedBean {
    private BleDevice bleDevice;
    private String deviceIcon;
    private String deviceName;
    private String deviceMac;

    public ConnectedBean(String deviceName, String deviceMac, String deviceIcon) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceIcon = deviceIcon;
    }

    public BleDevice getBleDevice() {
        // Null until setBleDevice has been called, so callers must check it before use.
        return bleDevice;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
