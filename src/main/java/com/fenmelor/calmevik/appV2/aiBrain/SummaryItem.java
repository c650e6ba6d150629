/*
 * Immutable row model for the summary list, holding both the processing status and the local
 * upload status that SummaryAdapter displays.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

public class SummaryItem {
    /** 状态值：-2 未上传；0 处理中；1 成功；2 失败；3 已阅后即焚；-3 旧系统；-1 待处理 */
    public static final int STATUS_NOT_UPLOADED = -2;
    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_BURNED = 3;
    public static final int STATUS_OLD_SYSTEM = -3;
    public static final int STATUS_PENDING = -1;

    /**
     * Local upload state of the row, kept separate from the processing status above.
     * SummaryAdapter shows progress for UPLOADING and an action button for PENDING_UPLOAD.
     */
    public enum UploadStatus {
        NONE,
        PENDING_UPLOAD,
        UPLOADING
    }

    public static final int DEFAULT_SOURCE_TYPE = 2;
    public final String fileId;
    public final String title;
    public final String createTime;
    /**
     * Duration in seconds, formatted by SummaryAdapter.formatDuration.
     */
    public final long timeDesc;
    /**
     * Compared with 2 and 3 when the adapter picks the source text; fileSourceType 1 overrides it.
     */
    public final int sourceDesc;
    public final UploadStatus uploadStatus;
    /**
     * A percentage that the adapter clamps to 0–100 before showing it.
     */
    public final int uploadProgress;
    public final int status;
    public final int fileSourceType;

    public SummaryItem(String fileId, String title, String createTime, long timeDesc,
                       int sourceDesc, UploadStatus uploadStatus, int uploadProgress, int status,
                       int fileSourceType) {
        this.fileId = fileId;
        this.title = title;
        this.createTime = createTime;
        this.timeDesc = timeDesc;
        this.sourceDesc = sourceDesc;
        this.uploadStatus = uploadStatus;
        this.uploadProgress = uploadProgress;
        this.status = status;
        this.fileSourceType = fileSourceType;
    }
}
