/*
 * Callbacks a share manager uses to report a cancel, a completion or a wrapped error.
 */
package com.calmevik.common.util.share;

public interface ShareListener {

    //分享取消
    public void onCancel(PlatformType platformType);

    //完成
    public void onComplete(PlatformType platformType);

    //分享异常
    public void onError(ShareUiError e);
}
