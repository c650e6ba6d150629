/*
 * Describes a device by the MAC and name passed to the constructor, with device type, OTA version
 * number and serial number added later through setters.
 */
package com.fenmelor.calmevik.network.request;

public class InsertUserDevice {
    private String deviceType;
    /**
     * Has a getter but no setter or constructor argument, so this class's own code never assigns
     * it and it reads as null.
     */
    private String id;
    private String name;
    private Integer otaVersionNum;
    private String mac;
    private String sn;

    public InsertUserDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOtaVersionNum() {
        return otaVersionNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOtaVersionNum(Integer otaVersionNum) {
        this.otaVersionNum = otaVersionNum;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
