/*
 * Base callback whose success and failure hooks do nothing unless overridden.
 */
package com.calmevik.magic_voice.database.repository;

public abstract class UploadCallback {
    public void onSuccess(String msg) {}
    public void onFail(String msg) {}
}
