/*
 * Defines the start, stop and release calls that a recorder implementation provides.
 */
package com.calmevik.common.aiuikugou.recorder;

public interface AudioRecorder {

    public int startRecord();

    public void stopRecord();

    public void destroyRecord();
}
