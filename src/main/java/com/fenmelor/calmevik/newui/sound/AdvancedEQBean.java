/*
 * Serializable pair of float lists, gains and Q values, for an advanced equalizer setting.
 */
package com.fenmelor.calmevik.newui.sound;

import java.io.Serializable;
import java.util.List;

public class AdvancedEQBean implements Serializable {
    private List<Float> gains;

    public AdvancedEQBean() {
    }

    /**
     * Stores the given list references as they are, so later changes to those lists show through
     * this bean.
     */
    public AdvancedEQBean(List<Float> gains, List<Float> qValues) {
        this.gains = gains;
        this.qValues = qValues;
    }

    private List<Float> qValues;

    public List<Float> getGains() {
        return gains;
    }

    public void setGains(List<Float> gains) {
        this.gains = gains;
    }

    public List<Float> getqValues() {
        return qValues;
    }

    public void setqValues(List<Float> qValues) {
        this.qValues = qValues;
    }
}
