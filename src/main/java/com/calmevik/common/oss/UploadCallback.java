/*
 * Empty default hooks for upload results; Bitmap uploads report progress with the request
 * overload, file uploads with the two-argument one.
 */
package com.calmevik.common.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 上传回调
 */
public abstract class UploadCallback {
    public void onUploadFileSuccess(String objectKey) {
    }
    public void onUploadFileFail(String errCode) {
    }
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    public void onProgress(long currentSize, long totalSize) {
    }

}
