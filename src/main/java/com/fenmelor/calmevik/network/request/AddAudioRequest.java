/*
 * Mutable payload naming a product, a device by UUID and a custom name, plus band and Q-value
 * lists that travel as single strings rather than arrays. The constructor sets all five values and
 * each setter replaces one without checks, so the caller must encode each list into its string
 * before building the request.
 */
package com.fenmelor.calmevik.network.request;

public class AddAudioRequest {
    private String productName;
    private String deviceUuid;
    private String customName;
    /**
     * Its format is chosen by the caller; nothing here parses or checks it.
     */
    private String bandList;
    private String qValueList;

    public AddAudioRequest(String productName, String deviceUuid, String customName, String bandList, String qValueList) {
        this.productName = productName;
        this.deviceUuid = deviceUuid;
        this.customName = customName;
        this.bandList = bandList;
        this.qValueList = qValueList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getBandList() {
        return bandList;
    }

    public void setBandList(String bandList) {
        this.bandList = bandList;
    }

    public String getqValueList() {
        return qValueList;
    }

    public void setqValueList(String qValueList) {
        this.qValueList = qValueList;
    }
}
