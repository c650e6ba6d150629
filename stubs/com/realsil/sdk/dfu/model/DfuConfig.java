// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): the settings of an update. Boolean
// settings use get/set names so Kotlin callers see plain properties.
package com.realsil.sdk.dfu.model;

public class DfuConfig {
    private BinParameters binParameters = new BinParameters();
    private ConnectionParameters connectionParameters;
    private int channelType;
    private String address;
    private int otaWorkMode;
    private boolean conParamUpdateLatencyEnabled = true;
    private boolean versionCheckEnabled = true;
    private boolean batteryCheckEnabled = true;
    private boolean automaticActiveEnabled = true;
    private int latencyTimeout;
    private int fileLocation;
    private int lowBatteryThreshold;
    private int versionCheckMode;

    public BinParameters getBinParameters() {
        return binParameters;
    }

    public void setBinParameters(BinParameters binParameters) {
        this.binParameters = binParameters;
    }

    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    public void setConnectionParameters(ConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOtaWorkMode() {
        return otaWorkMode;
    }

    public void setOtaWorkMode(int otaWorkMode) {
        this.otaWorkMode = otaWorkMode;
    }

    public boolean getConParamUpdateLatencyEnabled() {
        return conParamUpdateLatencyEnabled;
    }

    public void setConParamUpdateLatencyEnabled(boolean enabled) {
        conParamUpdateLatencyEnabled = enabled;
    }

    public boolean getVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public void setVersionCheckEnabled(boolean enabled) {
        versionCheckEnabled = enabled;
    }

    public boolean getBatteryCheckEnabled() {
        return batteryCheckEnabled;
    }

    public void setBatteryCheckEnabled(boolean enabled) {
        batteryCheckEnabled = enabled;
    }

    public boolean getAutomaticActiveEnabled() {
        return automaticActiveEnabled;
    }

    public void setAutomaticActiveEnabled(boolean enabled) {
        automaticActiveEnabled = enabled;
    }

    public int getLatencyTimeout() {
        return latencyTimeout;
    }

    public void setLatencyTimeout(int latencyTimeout) {
        this.latencyTimeout = latencyTimeout;
    }

    /** The firmware file path, kept in the bin parameters. */
    public void setFilePath(String filePath) {
        binParameters.setFilePath(filePath);
    }

    public void setFileLocation(int fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setLowBatteryThreshold(int lowBatteryThreshold) {
        this.lowBatteryThreshold = lowBatteryThreshold;
    }

    public void setVersionCheckMode(int versionCheckMode) {
        this.versionCheckMode = versionCheckMode;
    }
}
