/*
 * Batch of Spo2 records, each a measure-time string and an int value; setRecords keeps the given
 * list reference, so changes made to it later still show.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class Spo2BatchSaveRequest {
    private List<Record> records;

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        private String measureTime;
        private int value;

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
