/*
 * Bound service that runs a file upload through UploadRepository and reports its state as an
 * integer status. After binding and getting the instance from LocalBinder, a client calls
 * startUpload. That call installs the listener, marks the upload running and requests a
 * credential. The callback then stores the returned URL on the file and marks it finished, or
 * marks it error. Each status change is stored for getResultCode and pushed to the one current
 * listener.
 */
package com.calmevik.magic_voice.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.UploadCallback;
import com.calmevik.magic_voice.database.repository.UploadRepository;
import com.socks.library.KLog;

public class FileUploadService extends Service {

    private static final String TAG = "FileUploadService";

    public static final int STATUS_NULL = -1;
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    private final IBinder binder = new LocalBinder();

    private int mResultCode = -1;

    private OnUploadListener uploadListener;

    public class LocalBinder extends Binder {
        public FileUploadService getService() {
            return FileUploadService.this;
        }
    }

    public FileUploadService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Replacing the listener resets the status, so a new listener first receives STATUS_NULL (-1).
     */
    private void setOnUploadListener(final OnUploadListener uploadListener) {
        this.uploadListener = uploadListener;
        setResultCode(STATUS_NULL);
    }

    private void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
        if (uploadListener != null) {
            uploadListener.onUploadStatus(resultCode);
        }
    }

    public int getResultCode() {
        return mResultCode;
    }


    /**
     * A later call swaps listeners, so an earlier upload still pending reports to the newest
     * listener.
     */
    public void startUpload(FileEntity file, OnUploadListener listener) {
        setOnUploadListener(listener);
        setResultCode(STATUS_RUNNING);
        insertFile(file);
    }


    public void insertFile(FileEntity file) {
        KLog.d("开始上传" + System.currentTimeMillis());
        UploadRepository.getInstance().getCredential(file, true, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                KLog.d("结束上传" + System.currentTimeMillis());
                // The URL is written into the caller's FileEntity, so the caller sees it on that
                // same object.
                file.setFileUrl(url);
                KLog.d("上传file成功" + file);
                setResultCode(STATUS_FINISHED);
            }

            @Override
            public void onFail(String errCode) {
                super.onFail(errCode);
                KLog.d("上传失败" + System.currentTimeMillis());
                setResultCode(STATUS_ERROR);
            }
        });
    }

    public interface OnUploadListener {
        void onUploadStatus(int status);
    }
}
