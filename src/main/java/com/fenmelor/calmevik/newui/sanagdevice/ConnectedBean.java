package com.fenmelor.calmevik.newui.sanagdevice;

public class ConnectedBean {
    private BleDeviceBean bleDevice;
    private String deviceIcon;
    private String deviceName;
    private String bleMac;

    public ConnectedBean(String deviceName, String bleMac, String deviceIcon) {
        this.deviceName = deviceName;
        this.bleMac = bleMac;
        this.deviceIcon = deviceIcon;
    }

    public BleDeviceBean getBleDevice() {
        return bleDevice;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public static class BleDeviceBean {
        private int rssi;

        public int getRssi() {
            return rssi;
        }
    }
}
