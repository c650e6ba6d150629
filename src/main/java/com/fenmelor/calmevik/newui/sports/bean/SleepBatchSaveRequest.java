package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class SleepBatchSaveRequest {
    private List<Record> records;

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
    }

    public static class StageSegment {
        private int duration;
        private String endTime;

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
