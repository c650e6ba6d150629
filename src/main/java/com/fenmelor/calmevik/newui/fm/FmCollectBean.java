/*
 * Holds one saved FM station: an id, the radio name, a frequency string and an optional custom
 * name typed as Object. A null customName means none is set, and CollectFmAdapter then shows
 * radioName. equals and hashCode both use all four fields, so beans with the same values compare
 * equal and hash alike.
 */
package com.fenmelor.calmevik.newui.fm;

import com.fenmelor.calmevik.network.result.CommonResult;

import java.util.Objects;

public class FmCollectBean extends CommonResult {
    private int id;

    public int getId() {
        return id;
    }

    public FmCollectBean(int id, String radioName, String radioFrequency, Object customName) {
        this.id = id;
        this.radioName = radioName;
        this.radioFrequency = radioFrequency;
        this.customName = customName;
    }

    private String radioName;

    public void setId(int id) {
        this.id = id;
    }

    private String radioFrequency;
    private Object customName;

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

    public Object getCustomName() {
        return customName;
    }

    public void setCustomName(Object customName) {
        this.customName = customName;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals an FmCollectBean.
     * customName is compared with its own equals, and fields inherited from CommonResult take no
     * part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FmCollectBean that = (FmCollectBean) o;
        return id == that.id && Objects.equals(radioName, that.radioName) && Objects.equals(radioFrequency, that.radioFrequency) && Objects.equals(customName, that.customName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, radioName, radioFrequency, customName);
    }
}
