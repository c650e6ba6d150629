package com.calmevik.common.util.share;

/**
 * 分享失败的信息：平台返回的错误码、错误信息和详情。
 */
public class ShareUiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public ShareUiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
