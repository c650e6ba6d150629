/*
 * Batch of Hrv records, each a time string and an int value; setRecords stores the caller's list
 * without copying, so later edits to it still show through.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class HrvBatchSaveRequest {
    private List<Record> records;

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        private String time;
        private int value;

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
