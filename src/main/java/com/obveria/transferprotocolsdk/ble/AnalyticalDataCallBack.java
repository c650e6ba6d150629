package com.obveria.transferprotocolsdk.ble;

import org.json.JSONObject;

/**
 * What BleTransferManager reads from the device: each reply as its command key ("GET,0") and JSON
 * body, and the progress of a push.
 */
public interface AnalyticalDataCallBack extends PushDataProgressCallBack {
    void jsonObjectData(String name, JSONObject jsonObject);

    void pushDataNotStartedLowBattery();
}
