/*
 * Empty default hooks for download results and progress; subclasses override only what they need,
 * and downFile uses the two-argument onProgress.
 */
package com.calmevik.common.oss;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;

/**
 * 下载的回调
 */
public abstract class DownloadCallback {

    public void onDownloadFileSuccess(String filePath) {
    }

    public void onDownloadFileFail(String errCode) {
    }

    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
    }

    public void onProgress(long currentSize, long totalSize) {
    }
}
