package com.fenmelor.calmevik.base;

/**
 * Notified when a request fails, with the error code passed as an int.
 */
public interface RequestFailureListener {
    /**
     * @param err   错误码
     */
    void requestFailure(int err);
}
