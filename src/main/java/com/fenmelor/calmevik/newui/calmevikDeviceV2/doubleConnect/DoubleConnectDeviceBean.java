/*
 * Mutable holder for one device entry: a connection status code, a display name, a slot index and
 * a MAC string. Each has a plain getter and setter with no checks, so any value, including null,
 * is kept as given.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect;

public class DoubleConnectDeviceBean {
    private int connectStatus;
    private String deviceName;
    private int index;
    private String mac;

    public int getConnectStatus() {
        return connectStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIndex() {
        return index;
    }

    public String getMac() {
        return mac;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
