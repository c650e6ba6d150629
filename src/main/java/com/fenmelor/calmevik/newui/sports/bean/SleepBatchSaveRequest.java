/*
 * Batch of sleep records, each with a long id, an int type, long start and end times, a long total
 * duration and a list of stage segments. Segments differ from their record: their start and end
 * are strings and their duration an int, so the two levels hold times in different types. Each
 * setter stores the given reference, lists included, without copying.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import java.util.List;

public class SleepBatchSaveRequest {
    private List<Record> records;

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        private long endTime;
        private long sleepId;
        private int sleepType;
        private List<StageSegment> stageSegments;
        private long startTime;
        private long totalDuration;

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setSleepId(long sleepId) {
            this.sleepId = sleepId;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setStageSegments(List<StageSegment> stageSegments) {
            this.stageSegments = stageSegments;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }
    }

    public static class StageSegment {
        /**
         * An int here, while the record's totalDuration is a long.
         */
        private int duration;
        private String endTime;
        private int stage;
        private String startTime;

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
