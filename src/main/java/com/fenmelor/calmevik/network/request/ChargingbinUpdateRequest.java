/*
 * Carries a device name, a MAC string and an integer theme id, all supplied together through the
 * only constructor.
 */
package com.fenmelor.calmevik.network.request;

public class ChargingbinUpdateRequest {
    private String deviceName;
    private String deviceMac;
    private int themeId;

    public ChargingbinUpdateRequest(String deviceName, String deviceMac, int themeId) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.themeId = themeId;
    }
}
