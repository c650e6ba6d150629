/*
 * Wraps a list of per-measurement neck posture breakdowns for a batch save. The outer object only
 * holds the list, and each nested Record carries five integer percentages, a measure time string
 * and a minute count, all stored and returned as given.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class NeckBatchSaveRequest {
    /**
     * The setter keeps the list reference and the getter returns that same reference, so later
     * changes through either side are visible to both; it is null until set.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * Static nested class, so a Record can be created without an outer request instance.
     */
    public static class Record {
        /**
         * No check that the five percentages fall within 0 to 100 or add up to 100; for example
         * 60, 20, 10, 5 and 5 total 100, but any int is accepted.
         */
        private int goodPercent;
        private int mildPercent;
        private int moderatePercent;
        private int severePercent;
        private int otherPercent;
        private String measureTime;
        /**
         * Defaults to 0 when never set, like the percentage fields.
         */
        private int minute;

        public int getGoodPercent() {
            return goodPercent;
        }

        public void setGoodPercent(int goodPercent) {
            this.goodPercent = goodPercent;
        }

        public int getMildPercent() {
            return mildPercent;
        }

        public void setMildPercent(int mildPercent) {
            this.mildPercent = mildPercent;
        }

        public int getModeratePercent() {
            return moderatePercent;
        }

        public void setModeratePercent(int moderatePercent) {
            this.moderatePercent = moderatePercent;
        }

        public int getSeverePercent() {
            return severePercent;
        }

        public void setSeverePercent(int severePercent) {
            this.severePercent = severePercent;
        }

        public int getOtherPercent() {
            return otherPercent;
        }

        public void setOtherPercent(int otherPercent) {
            this.otherPercent = otherPercent;
        }

        public String getMeasureTime() {
            return measureTime;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }
}
