/*
 * Request body for saving a batch of sleep records. Each Record holds one sleep's id, type, start
 * and end times, total duration, the source device serial and lists of stage and posture segments.
 * Callers fill every type through setters. The nested types have setters but no getters.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.bean;

import java.util.List;

public class SleepReportBatchSaveRequest {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One sleep session. Its start and end are longs, while each StageSegment keeps its own times
     * as strings, so the two are filled from different representations.
     */
    public static class Record {
        private long sleepId;
        private int sleepType;
        private long startTime;
        private long endTime;
        /**
         * Stored as given; nothing here checks it against endTime minus startTime or against the
         * sum of segment durations.
         */
        private int totalDuration;
        private SourceDevice sourceDevice;
        private List<StageSegment> stageSegments;
        private List<PostureSegment> postureSegments;

        public void setSleepId(long sleepId) {
            this.sleepId = sleepId;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setSourceDevice(SourceDevice sourceDevice) {
            this.sourceDevice = sourceDevice;
        }

        public void setStageSegments(List<StageSegment> stageSegments) {
            this.stageSegments = stageSegments;
        }

        public void setPostureSegments(List<PostureSegment> postureSegments) {
            this.postureSegments = postureSegments;
        }
    }

    public static class SourceDevice {
        private String sn;

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

    /**
     * Span of one sleep stage, with start and end as text and an int duration; no check ties the
     * duration to the two times.
     */
    public static class StageSegment {
        private int stage;
        private String startTime;
        private String endTime;
        private int duration;

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Time spent in one posture; unlike StageSegment it has no start or end, only the posture code
     * and a duration.
     */
    public static class PostureSegment {
        private int posture;
        private int duration;

        public void setPosture(int posture) {
            this.posture = posture;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
