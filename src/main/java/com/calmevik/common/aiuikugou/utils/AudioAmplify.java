package com.calmevik.common.aiuikugou.utils;

/**
 * 16 位小端 PCM 音量放大（原地修改）。
 */
public class AudioAmplify {

    /**
     * Multiplies every sample of pcm by multiple, in place, clipping at the 16-bit limits. A
     * trailing odd byte is left as it is.
     */
    public static void amplifyAll(byte[] pcm, float multiple) {
        if (pcm == null) {
            return;
        }
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
            int amplified = Math.round(sample * multiple);
            if (amplified > Short.MAX_VALUE) {
                amplified = Short.MAX_VALUE;
            } else if (amplified < Short.MIN_VALUE) {
                amplified = Short.MIN_VALUE;
            }
            pcm[i] = (byte) amplified;
            pcm[i + 1] = (byte) (amplified >> 8);
        }
    }
}
