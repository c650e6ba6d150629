/*
 * Collects temperature readings for one batch save: a list of records, each a measurement time
 * kept as text plus a float value, set only through setters.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class TemperatureBatchSaveRequest {
    private List<Record> records;

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        private String measureTime;
        private float value;

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
