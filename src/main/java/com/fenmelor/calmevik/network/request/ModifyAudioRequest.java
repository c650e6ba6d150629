/*
 * Holds the values for changing one stored audio setting: an id, a custom name, and a bandList and
 * qValueList, each carried as a plain string.
 */
package com.fenmelor.calmevik.network.request;

public class ModifyAudioRequest {
    private int id;
    private String customName;
    private String bandList;
    private String qValueList;
    /**
     * Copies all four arguments as given and neither parses nor checks the two list strings, so
     * the caller must keep any format rule for them.
     */
    public ModifyAudioRequest(int id, String customName, String bandList, String qValueList) {
        this.id = id;
        this.customName = customName;
        this.bandList = bandList;
        this.qValueList = qValueList;

    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
