/*
 * Drives a paged list of audio-analysis records: it builds list requests with an optional
 * file-name search, turns server records into SummaryItem rows, and publishes rename and delete
 * outcomes through two observable results. Page loads go through getPageData, which delegates to
 * loadRecordList. Rows reach the base class through setCommonList, and failures through
 * onDataFail. On the first page, a locally stored interrupted recording appears as a placeholder
 * row ahead of the server rows, or alone when the request fails. It is cleared from the store once
 * the server list contains its fileId. A response counts as success only when its code is 200, and
 * for the list only when it also carries data.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.request.DeleteAudioTaskRequest;
import com.fenmelor.calmevik.appV2.aiBrain.request.UpdateAudioFileNameRequest;
import com.fenmelor.calmevik.appV2.aiBrain.result.AudioAnalysisListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonObjectResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordingSummaryViewModel extends BaseDidoViewModel {
    /**
     * Filter applied to every later list request; an empty string means no fileName parameter is
     * sent.
     */
    private String searchFileName = "";

    /**
     * Set to true only when the rename call returns code 200; any other code, a null body or a
     * transport failure gives false.
     */
    public final MutableResult<Boolean> updateFileNameResult = new MutableResult<>();
    /**
     * Pairs the outcome with the item passed to deleteTask, so an observer knows which row the
     * result belongs to.
     */
    public final MutableResult<Pair<Boolean, SummaryItem>> deleteTaskResult = new MutableResult<>();

    public void setSearchFileName(String fileName) {
        // Null becomes "" and surrounding spaces are dropped, so a blank query adds no filter.
        this.searchFileName = fileName == null ? "" : fileName.trim();
    }

    @Override
    public void getPageData(int index) {
        super.getPageData(index);
        // pageSize is inherited from the base view model.
        loadRecordList(index, pageSize);
    }

    public void loadRecordList(int current, int pageSize) {
        String url = "http://api.example/mystery/api/audio/analysis/list" + "?current=" + current + "&size=" + pageSize;
        if (!TextUtils.isEmpty(searchFileName)) {
            // Uri.encode percent-escapes the query, so "a b&c" becomes "a%20b%26c" and cannot
            // break the parameter list.
            url = url + "&fileName=" + Uri.encode(searchFileName);
        }

        RetrofitRequest.sendGetRequest(url, AudioAnalysisListResult.class,
                new RetrofitRequest.ResultHandler<AudioAnalysisListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AudioAnalysisListResult result) {
                        // A missing body, code or data, or a code other than 200, is handled
                        // exactly like a transport failure.
                        if (result == null || result.getCode() == null || result.getCode().intValue() != 200
                                || result.getData() == null) {
                            // On the first page the interrupted-recording row, if any, is still
                            // set before the failure is reported.
                            setLocalRecordOnlyIfFirstPage(current);
                            onDataFail();
                            return;
                        }

                        List<SummaryItem> remote = mapToSummaryItems(result.getData().getRecords());
                        // Page numbers of 1 or below count as the first page; only there is the
                        // placeholder inserted, so it appears once, at the top.
                        if (current <= 1) {
                            prependInterruptedRecord(remote);
                        }
                        setCommonList(remote);
                    }

                    @Override
                    public void onAfterFailure() {
                        setLocalRecordOnlyIfFirstPage(current);
                        onDataFail();
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                });
    }

    /**
     * On later pages nothing is set; on the first page the list becomes just the local
     * placeholder, or an empty list when there is none.
     */
    private void setLocalRecordOnlyIfFirstPage(int current) {
        if (current > 1) {
            return;
        }
        List<SummaryItem> localOnly = new ArrayList<>();
        prependInterruptedRecord(localOnly);
        setCommonList(localOnly);
    }

    public void updateFileName(String fileId, String title, int fileSourceType) {
        // The source type is sent as its decimal string.
        UpdateAudioFileNameRequest request = new UpdateAudioFileNameRequest(
                fileId, title, String.valueOf(fileSourceType));

        RetrofitRequest.sendPostBodyRequest("http://api.example/mystery/api/audio/analysis/updateFileName", request,
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonObjectResult result) {
                        if (result == null || result.getCode() == null || result.getCode().intValue() != 200) {
                            updateFileNameResult.setValue(false);
                        } else {
                            updateFileNameResult.setValue(true);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        updateFileNameResult.setValue(false);
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                });
    }

    /**
     * Identifies the server task by the item's fileId and source type; the same item object is
     * returned in deleteTaskResult.
     */
    public void deleteTask(SummaryItem item) {
        DeleteAudioTaskRequest request = new DeleteAudioTaskRequest(
                item.fileId, String.valueOf(item.fileSourceType));

        RetrofitRequest.sendPostBodyRequest("http://api.example/mystery/api/audio/analysis/deleteTask", request,
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonObjectResult result) {
                        if (result == null || result.getCode() == null || result.getCode().intValue() != 200) {
                            deleteTaskResult.setValue(Pair.create(false, item));
                        } else {
                            deleteTaskResult.setValue(Pair.create(true, item));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteTaskResult.setValue(Pair.create(false, item));
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                });
    }

    /**
     * A null records list gives an empty list, and null entries are skipped, so no null row is
     * produced.
     */
    private List<SummaryItem> mapToSummaryItems(List<AudioAnalysisListResult.RecordItem> records) {
        List<SummaryItem> items = new ArrayList<>();
        if (records == null) {
            return items;
        }

        for (AudioAnalysisListResult.RecordItem record : records) {
            if (record == null) {
                continue;
            }
            // duringTime may arrive in seconds or in milliseconds; toSeconds brings both to
            // seconds.
            long durationSec = toSeconds(record.getDuringTime());

            items.add(new SummaryItem(
                    record.getFileId(),
                    record.getTitle(),
                    record.getCreateTime(),
                    durationSec,
                    record.getSourceType(),
                    mapStatus(record),
                    0,
                    record.getStatus(),
                    record.getFileSourceType()
            ));
        }
        return items;
    }

    /**
     * Non-positive times give ""; others are formatted in local time with the device's default
     * locale.
     */
    private String formatCreateTime(long createTime) {
        if (createTime <= 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(createTime));
    }

    /**
     * Changes the given list in place, inserting at most one row at index 0.
     */
    private void prependInterruptedRecord(List<SummaryItem> remote) {
        InterruptedRecordingStore.Record record = InterruptedRecordingStore.read();
        // Without a local file path there is nothing to show, so no row is added.
        if (record == null || TextUtils.isEmpty(record.localPath)) {
            return;
        }

        // If a server row already carries the stored fileId, the stored record is cleared and no
        // duplicate placeholder is added.
        if (!TextUtils.isEmpty(record.fileId)) {
            for (SummaryItem item : remote) {
                if (record.fileId.equals(item.fileId)) {
                    InterruptedRecordingStore.clear();
                    return;
                }
            }
        }

        // Floored at 1 so that formatCreateTime, which returns "" for values at or below 0, always
        // yields a time string; an updatedAt of 0 is shown as 1 ms after the epoch.
        long createTimeMs = Math.max(1L, record.updatedAt);
        // localRecordType 2: offline recording
        String defaultTitle = record.localRecordType == 2
                ? MyApplication.getInstance().getResources().getString(R.string.ai_brain_local_record_offline)
                : MyApplication.getInstance().getResources().getString(R.string.ai_brain_local_record_exception);
        // A stored display name wins over the localized default title.
        String title = !TextUtils.isEmpty(record.displayName) ? record.displayName : defaultTitle;
        long durationSec = resolveInterruptedDurationSec(record);

        // A fixed id marks this row as the local placeholder; status -2 is the code that mapStatus
        // turns into PENDING_UPLOAD for server rows.
        SummaryItem localItem = new SummaryItem(
                "interrupted_recording_placeholder",
                title,
                formatCreateTime(createTimeMs),
                durationSec,
                record.sourceType,
                SummaryItem.UploadStatus.PENDING_UPLOAD,
                0,
                -2,
                2
        );
        remote.add(0, localItem);
    }

    /**
     * Prefers the duration measured from the file on disk over the stored value, and never returns
     * below 1: 1500 ms gives 1, 400 ms gives 0 and is raised to 1, and a stored 0 also becomes 1.
     */
    private long resolveInterruptedDurationSec(InterruptedRecordingStore.Record record) {
        try {
            File file = new File(record.localPath);
            if (file.exists()) {
                long durationMs = RecordingSummaryFileUtils.getAudioDurationMs(
                        MyApplication.getInstance(), Uri.fromFile(file));
                if (durationMs > 0) {
                    return Math.max(1L, durationMs / 1000L);
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the file is missing, cannot be measured, or measuring threw.
        return Math.max(1L, record.durationSec);
    }

    private SummaryItem.UploadStatus mapStatus(AudioAnalysisListResult.RecordItem record) {
        // A non-empty OSS URL takes precedence over status, so a row with a URL never shows
        // PENDING_UPLOAD.
        if (!TextUtils.isEmpty(record.getOssUrl())) {
            return SummaryItem.UploadStatus.NONE;
        }
        // Status -2 without a URL is the only case marked PENDING_UPLOAD.
        if (record.getStatus() == -2) {
            return SummaryItem.UploadStatus.PENDING_UPLOAD;
        }
        return SummaryItem.UploadStatus.NONE;
    }

    // Values above one day are taken as milliseconds
    private long toSeconds(long duringTime) {
        // Negative inputs are clamped to 0 first.
        long normalized = Math.max(0L, duringTime);
        // 90000 is read as milliseconds and gives 90 seconds, while 3600 stays 3600; exactly 86400
        // is kept as seconds.
        if (normalized > 86400L) {
            return normalized / 1000L;
        }
        return normalized;
    }
}
