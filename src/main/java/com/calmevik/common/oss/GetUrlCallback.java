/*
 * Empty default hooks for reporting a file URL or failure.
 */
package com.calmevik.common.oss;

/**
 * 描述：OSS获取文件Url回调
 */
public abstract class GetUrlCallback {
    public void onSuccess(String url) {
    }

    public void onFail(String errCode) {
    }
}
