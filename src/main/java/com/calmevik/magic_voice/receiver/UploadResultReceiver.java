/*
 * Turns upload status codes received on the given handler into toasts.
 */
package com.calmevik.magic_voice.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.calmevik.common.util.ToastUtils;

public class UploadResultReceiver extends ResultReceiver {

    public UploadResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Codes 0, 1 and 2 match FileUploadService's running, finished and error states; any other
        // code shows nothing.
        if (resultCode == 1) {
            ToastUtils.show("上传成功");
        } else if (resultCode == 0) {
            ToastUtils.show("上传开始");
        } else if (resultCode == 2) {
            ToastUtils.show("上传错误");
        }
    }
}
