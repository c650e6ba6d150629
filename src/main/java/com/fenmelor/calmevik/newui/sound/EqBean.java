package com.fenmelor.calmevik.newui.sound;

import java.util.List;

/** EQ values that the sound page's JavaScript sends to onEQSave and onEQDataChange as JSON. */
public class EqBean {
    private List<Double> gains;
    private List<Double> qValues;

    public List<Double> getGains() {
        return gains;
    }

    public List<Double> getqValues() {
        return qValues;
    }
}
