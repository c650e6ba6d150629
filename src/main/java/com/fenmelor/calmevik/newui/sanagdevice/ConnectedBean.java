package com.fenmelor.calmevik.newui.sanagdevice;

public class ConnectedBean {
    private BleDeviceBean bleDevice;
    private String deviceIcon;
    private String deviceName;

    public ConnectedBean(String arg0, String arg1, String arg2) {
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
