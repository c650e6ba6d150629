/*
 * Turns sleep records synced from the device into a batch-save request and posts it, then reports
 * the outcome through UploadSleepReportCallback. uploadSleepReport calls buildSleepReportRequest,
 * which builds one Record per usable entry through buildSleepRecord. That method combines the
 * start and end timestamps, stage segments laid end to end, posture totals and a sleep duration
 * that excludes awake time. An empty batch is never sent.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.bean.SleepReportBatchSaveRequest;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.bean.SleepReportDataBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SleepBluetoothDeviceVM extends DeviceBaseViewModel {
    private static final String TAG = "SleepBluetoothDeviceVM";

    // 睡眠上报类型：0=夜间睡眠
    private static final int SLEEP_TYPE_NIGHT = 0;

    // 云端姿势定义：1=仰卧，2=左侧卧，3=右侧卧，4=俯卧，5=坐躺
    private static final int POSTURE_SUPINE = 1;
    private static final int POSTURE_LEFT_SIDE = 2;
    private static final int POSTURE_RIGHT_SIDE = 3;
    private static final int POSTURE_PRONE = 4;
    private static final int POSTURE_SITTING = 5;

    // 云端睡眠阶段定义：1=浅睡，2=深睡，3=清醒，4=未佩戴，5=REM
    private static final int CLOUD_STAGE_LIGHT_SLEEP = 1;
    private static final int CLOUD_STAGE_DEEP_SLEEP = 2;
    private static final int CLOUD_STAGE_AWAKE = 3;
    private static final int CLOUD_STAGE_NOT_WORN = 4;
    private static final int CLOUD_STAGE_REM = 5;

    // 上报完成回调
    public interface UploadSleepReportCallback {
        // success=本次接口是否业务成功
        void onResult(boolean success);
    }

    // 上报睡眠报告到云端
    public void uploadSleepReport(List<SleepReportDataBean.SleepReportSyncData> sleepDataList, final UploadSleepReportCallback callback) {
        // When the input is null, or every entry is dropped, the records list is empty and the
        // callback gets false without any network call.
        SleepReportBatchSaveRequest request = buildSleepReportRequest(sleepDataList);
        if (request.getRecords() == null || request.getRecords().isEmpty()) {
            LogUtil.d("SleepBluetoothDeviceVMtest==>CalmevikAi-3.1.0：睡眠报告上报数据为空");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        LogUtil.d("SleepBluetoothDeviceVMtest==>CalmevikAi-3.1.0：开始上报睡眠报告 count=" + request.getRecords().size());
        CalmevikAiRetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/sleep/batchSave", request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(BaseCommonResult object) {
                // A response only counts as success when its code equals
                // Constant.NETWORK_RESULT_OK. A null body or any other code also reports false.
                boolean success = object != null && object.getCode() != null && Objects.equals(object.getCode(), Constant.NETWORK_RESULT_OK);
                LogUtil.d("SleepBluetoothDeviceVMtest==>CalmevikAi-3.1.0：睡眠报告上报回包 success=" + success
                        + ", code=" + (object == null ? null : object.getCode())
                        + ", msg=" + (object == null ? null : object.getMsg()));
                if (callback != null) {
                    callback.onResult(success);
                }
            }

            @Override
            public void onAfterFailure() {
                // A transport failure reports the same false as a rejected response, so the
                // callback cannot tell the two apart.
                LogUtil.d("SleepBluetoothDeviceVMtest==>CalmevikAi-3.1.0：睡眠报告上报请求失败");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    private SleepReportBatchSaveRequest buildSleepReportRequest(List<SleepReportDataBean.SleepReportSyncData> sleepDataList) {
        SleepReportBatchSaveRequest batchRequest = new SleepReportBatchSaveRequest();

        List<SleepReportBatchSaveRequest.Record> records = new ArrayList<>();
        if (sleepDataList == null) {
            batchRequest.setRecords(records);
            return batchRequest;
        }

        // Null entries and entries for which buildSleepRecord returns null are skipped. Input
        // order is kept.
        for (SleepReportDataBean.SleepReportSyncData sleepData : sleepDataList) {
            if (sleepData == null) {
                continue;
            }

            SleepReportBatchSaveRequest.Record record = buildSleepRecord(sleepData);
            if (record != null) {
                records.add(record);
            }
        }

        batchRequest.setRecords(records);
        return batchRequest;
    }

    private SleepReportBatchSaveRequest.Record buildSleepRecord(SleepReportDataBean.SleepReportSyncData sleepData) {
        // 云端 startTime 使用开始睡眠时间
        SleepReportDataBean.SleepRecordTime startTime = getStartRecordTime(sleepData);
        // With neither detail.reportTime nor sleepTime there is no anchor time, and the entry is
        // left out of the batch.
        if (startTime == null) {
            return null;
        }

        long startTimeMillis = buildTimestamp(startTime.year, startTime.month, startTime.day, startTime.hour, startTime.minute, startTime.second);

        // 云端 endTime 使用起床时间，得不到晚于开始时间的结束时间时，按睡眠段总时长兜底。
        long endTimeMillis = buildEndTimestamp(sleepData.detail, startTimeMillis);
        // Stage segments start at startTimeMillis and follow one another with no gaps, so their
        // times come from the durations alone and not from any times the device sends.
        List<SleepReportBatchSaveRequest.StageSegment> stageSegments = buildStageSegments(sleepData.segments, startTimeMillis);
        List<SleepReportBatchSaveRequest.PostureSegment> postureSegments = buildPostureSegments(sleepData.detail);

        // total_duration 表示真实睡眠时长，排除清醒分段。
        int segmentTotalMinutes = 0;
        // The sum includes awake segments. They are subtracted later, and negative durations count
        // as zero.
        if (sleepData.segments != null) {
            for (SleepReportDataBean.SleepSegmentData segment : sleepData.segments) {
                if (segment != null) {
                    segmentTotalMinutes += Math.max(0, segment.durationMinutes);
                }
            }
        }
        // Example: with no detail the end equals the start, and segments totalling 420 minutes
        // from a 23:00 start give a 06:00 end.
        if (endTimeMillis <= startTimeMillis && segmentTotalMinutes > 0) {
            endTimeMillis = startTimeMillis + segmentTotalMinutes * 60L * 1000L;
        }
        // Integer division drops any part-minute between start and end.
        int durationMinutes = (int) Math.max(0, (endTimeMillis - startTimeMillis) / (60L * 1000L));
        int awakeDurationMinutes = calculateAwakeDuration(sleepData.segments);
        // Example: segments total 480 minutes, 30 of them awake, giving totalDuration 450. With no
        // segments, the start-to-end span is used and nothing is subtracted.
        int sleepDurationMinutes = segmentTotalMinutes > 0 ? segmentTotalMinutes : durationMinutes;
        int totalDuration = Math.max(0, sleepDurationMinutes - awakeDurationMinutes);

        SleepReportBatchSaveRequest.Record record = new SleepReportBatchSaveRequest.Record();
        // sleep_id 使用开始时间戳
        record.setSleepId(startTimeMillis);
        record.setSleepType(SLEEP_TYPE_NIGHT);
        record.setStartTime(startTimeMillis);
        record.setEndTime(endTimeMillis);
        record.setTotalDuration(totalDuration);
        record.setStageSegments(stageSegments);
        record.setPostureSegments(postureSegments);

        SleepReportBatchSaveRequest.SourceDevice sourceDevice = new SleepReportBatchSaveRequest.SourceDevice();
        // Reads the static connectingDevice, which must be non-null when a report is built.
        sourceDevice.setSn(BluetoothDeviceViewModel.connectingDevice.getMac());
        record.setSourceDevice(sourceDevice);

        return record;
    }

    private int calculateAwakeDuration(List<SleepReportDataBean.SleepSegmentData> segments) {
        if (segments == null) {
            return 0;
        }
        int awakeDuration = 0;
        for (SleepReportDataBean.SleepSegmentData segment : segments) {
            // Awake is decided after mapping, so only protocol stage 3 counts.
            if (segment != null && mapProtocolSleepStageToCloudStage(segment.sleepType) == CLOUD_STAGE_AWAKE) {
                awakeDuration += Math.max(0, segment.durationMinutes);
            }
        }
        return awakeDuration;
    }

    /**
     * The detail's report time is preferred. sleepTime is only the fallback and may itself be
     * null.
     */
    private SleepReportDataBean.SleepRecordTime getStartRecordTime(SleepReportDataBean.SleepReportSyncData sleepData) {
        if (sleepData.detail != null && sleepData.detail.reportTime != null) {
            return sleepData.detail.reportTime;
        }
        return sleepData.sleepTime;
    }

    private long buildEndTimestamp(SleepReportDataBean.SleepDataDetail detail, long startTimeMillis) {
        // Returning the start itself lets buildSleepRecord fall back to the segment total.
        if (detail == null || detail.reportTime == null) {
            return startTimeMillis;
        }

        // The date comes from reportTime and the clock time from the wake fields, with seconds
        // forced to zero.
        long endTimeMillis = buildTimestamp(detail.reportTime.year, detail.reportTime.month, detail.reportTime.day, detail.wakeHour, detail.wakeMinute, 0);

        // 起床时间算出来不晚于开始时间时顺延一天
        if (endTimeMillis <= startTimeMillis) {
            // Example: a start of 23:00 and a wake time of 07:00 on the same date gives an end at
            // or before the start, so Calendar.add moves it to 07:00 the next day, carrying over
            // month and year ends.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTimeMillis);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            endTimeMillis = calendar.getTimeInMillis();
        }

        return endTimeMillis;
    }

    private List<SleepReportBatchSaveRequest.StageSegment> buildStageSegments(List<SleepReportDataBean.SleepSegmentData> segments, long startTimeMillis) {
        List<SleepReportBatchSaveRequest.StageSegment> stageSegments = new ArrayList<>();
        if (segments == null || segments.isEmpty()) {
            return stageSegments;
        }

        // Segments with zero or negative duration are skipped and do not advance the cursor.
        // Example: from 23:00, segments of 30 and 90 minutes become 23:00–23:30 and 23:30–01:00.
        long currentTimeMillis = startTimeMillis;
        for (SleepReportDataBean.SleepSegmentData segment : segments) {
            if (segment == null || segment.durationMinutes <= 0) {
                continue;
            }

            long segmentStartTimeMillis = currentTimeMillis;
            long segmentEndTimeMillis = currentTimeMillis + segment.durationMinutes * 60L * 1000L;

            SleepReportBatchSaveRequest.StageSegment stageSegment = new SleepReportBatchSaveRequest.StageSegment();
            // 将协议原始分段映射成云端阶段
            stageSegment.setStage(mapProtocolSleepStageToCloudStage(segment.sleepType));
            stageSegment.setStartTime(formatDateTime(segmentStartTimeMillis));
            stageSegment.setEndTime(formatDateTime(segmentEndTimeMillis));
            // Duration stays in minutes, while start and end are formatted as text.
            stageSegment.setDuration(segment.durationMinutes);
            stageSegments.add(stageSegment);

            currentTimeMillis = segmentEndTimeMillis;
        }

        return stageSegments;
    }

    private List<SleepReportBatchSaveRequest.PostureSegment> buildPostureSegments(SleepReportDataBean.SleepDataDetail detail) {
        List<SleepReportBatchSaveRequest.PostureSegment> postureSegments = new ArrayList<>();
        if (detail == null) {
            return postureSegments;
        }

        // Postures are added in a fixed order, and any posture with no positive minutes is left
        // out, so the list can be empty.
        addPostureSegment(postureSegments, POSTURE_SUPINE, detail.supineMinutes);
        addPostureSegment(postureSegments, POSTURE_LEFT_SIDE, detail.leftSideMinutes);
        addPostureSegment(postureSegments, POSTURE_RIGHT_SIDE, detail.rightSideMinutes);
        addPostureSegment(postureSegments, POSTURE_PRONE, detail.proneMinutes);
        addPostureSegment(postureSegments, POSTURE_SITTING, detail.sittingMinutes);

        return postureSegments;
    }

    private void addPostureSegment(List<SleepReportBatchSaveRequest.PostureSegment> postureSegments, int posture, int duration) {
        if (duration <= 0) {
            return;
        }

        SleepReportBatchSaveRequest.PostureSegment postureSegment = new SleepReportBatchSaveRequest.PostureSegment();
        postureSegment.setPosture(posture);
        postureSegment.setDuration(duration);
        postureSegments.add(postureSegment);
    }

    /**
     * Every field down to milliseconds is set, so nothing of the current time left in
     * Calendar.getInstance() remains, and the default time zone applies. The month is 1-based on
     * input and becomes 0-based, with 0 or less clamped to January. Out-of-range values roll over
     * because Calendar is lenient by default.
     */
    private long buildTimestamp(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Math.max(0, month - 1));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private String formatDateTime(long timeMillis) {
        // A new SimpleDateFormat is made on each call. That class is not thread-safe, so a shared
        // instance would need locking. The output uses the default time zone, the same one
        // buildTimestamp uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(timeMillis));
    }

    /**
     * Protocol codes 0–4 are reordered into cloud codes. For example, protocol 0 (deep sleep)
     * becomes cloud 2, and protocol 1 becomes cloud 1.
     */
    private int mapProtocolSleepStageToCloudStage(int protocolSleepStage) {
        switch (protocolSleepStage) {
            case 0:
                // 协议深睡 -> 云端深睡
                return CLOUD_STAGE_DEEP_SLEEP;
            case 1:
                // 协议浅睡 -> 云端浅睡
                return CLOUD_STAGE_LIGHT_SLEEP;
            case 2:
                // 协议 REM -> 云端 REM
                return CLOUD_STAGE_REM;
            case 3:
                // 协议清醒 -> 云端清醒
                return CLOUD_STAGE_AWAKE;
            case 4:
                // 协议未佩戴 -> 云端未佩戴
                return CLOUD_STAGE_NOT_WORN;
            default:
                // An unknown code is passed through as the cloud stage without change.
                return protocolSleepStage;
        }
    }
}
