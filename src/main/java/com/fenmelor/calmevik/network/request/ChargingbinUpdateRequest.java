package com.fenmelor.calmevik.network.request;

public class ChargingbinUpdateRequest {
    public ChargingbinUpdateRequest(String deviceName, String deviceMac, int themeId) {
    }
}
