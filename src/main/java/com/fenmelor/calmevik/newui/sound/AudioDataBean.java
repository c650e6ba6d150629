/*
 * Data record for one saved audio preset, as listed by the track and delete adapters.
 */
package com.fenmelor.calmevik.newui.sound;

public class AudioDataBean {



    private int id;
    /**
     * AudioDeleteAdapter shows the in-use marker only when this is 1; any other value hides it.
     */
    private int isCurrent;
    /**
     * Band and Q-value lists are held as single strings, and this class does not parse them.
     */
    private String bandList;
    private String customName;
    private String qValueList;



    public int getId() {
        return id;
    }

    /**
     * The only constructor, so every instance needs all five values.
     */
    public AudioDataBean(int id, int isCurrent, String bandList, String customName, String qValueList) {
        this.id = id;
        this.isCurrent = isCurrent;
        this.bandList = bandList;
        this.customName = customName;
        this.qValueList = qValueList;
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

    public int getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getqValueList() {
        return qValueList;
    }

    public void setqValueList(String qValueList) {
        this.qValueList = qValueList;
    }


}
