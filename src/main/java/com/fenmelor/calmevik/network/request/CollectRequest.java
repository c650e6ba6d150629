/*
 * Mutable payload describing a radio station by name and frequency, alongside a product, a device
 * UUID and a custom name. The constructor sets all five strings and each setter replaces one
 * without checks, null included.
 */
package com.fenmelor.calmevik.network.request;

public class CollectRequest {
    private String productName;
    private String deviceUuid;
    private String radioName;
    /**
     * Frequency is a string, so its units and formatting are whatever the caller passes; nothing
     * here parses or validates it.
     */
    private String radioFrequency;
    private String customName;

    public CollectRequest(String productName, String deviceUuid, String radioName, String radioFrequency, String customName) {
        this.productName = productName;
        this.deviceUuid = deviceUuid;
        this.radioName = radioName;
        this.radioFrequency = radioFrequency;
        this.customName = customName;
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

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioFrequency() {
        return radioFrequency;
    }

    public void setRadioFrequency(String radioFrequency) {
        this.radioFrequency = radioFrequency;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }
}
