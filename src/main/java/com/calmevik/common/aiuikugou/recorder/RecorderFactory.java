/*
 * Hands out the shared SystemRecorder, which is rebuilt on each call, as the AudioRecorder.
 */
package com.calmevik.common.aiuikugou.recorder;

public class RecorderFactory {
    public RecorderFactory() {
    }

    public static AudioRecorder getRecorder() {
        return SystemRecorder.getInstance();
    }
}
