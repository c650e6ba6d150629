/*
 * Holds recording constants only. The buffer size is PeriodSize times PeriodCount, so 1536 × 8 =
 * 12288.
 */
package com.calmevik.common.aiuikugou.recorder;

public class SingleAlsaRecorder {

    private static final String TAG = "SingleAlsaRecorder";

    private static final int SampleRate = 16000;
    private static final int Format = 0;
    private static final int PeriodSize = 768*2;
    private static final int PeriodCount = 8;
    private static final int mPcmBufferSize = PeriodSize*PeriodCount;

}
