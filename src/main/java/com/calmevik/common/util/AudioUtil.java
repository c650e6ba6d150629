/*
 * Computes loudness measures from raw 16-bit little-endian PCM byte buffers: a decibel figure from
 * the mean power of the samples, and a peak-to-peak amplitude.
 */
package com.calmevik.common.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioUtil {
    private static final String TAG = "AudioUtil";


    /**
     * 计算音频PCM数据的分贝值（dB）
     *
     * @param audioData PCM音频字节数组
     * @return 当前帧的分贝值
     */
    public static double calculateDecibel(byte[] audioData) {
        int samples = audioData.length / 2; // 16-bit PCM，每2个字节一个样本
        double[] samplesArray = new double[samples];

        // 将PCM字节转换为浮点音频采样值
        for (int i = 0; i < samples; i++) {
            // 每2字节组合成一个16-bit样本
            short sample = (short) ((audioData[2 * i] & 0xFF) | (audioData[2 * i + 1] << 8));
            // The low byte comes first and the sign comes from the high byte; bytes 0x00 and 0x80
            // give -32768, which maps to -1.0.
            samplesArray[i] = sample / 32768.0; // 将16-bit样本转换为范围[-1, 1]的浮点值
        }

        // 计算均方值（平均功率）
        double sum = 0.0;
        for (double value : samplesArray) {
            sum += value * value;
        }
        // Mean of the squared samples: a steady magnitude of 0.5 gives 0.25, and 10 x log10(0.25)
        // ≈ -6.02 becomes 6.02 after the absolute value, so quieter input gives larger results and
        // all-zero input gives infinity.
        double rms = sum / samples;

        // 转换为分贝值
        return Math.abs(10 * Math.log10(rms));  // 确保结果为正
    }

    public static double calculateAmplitude(byte[] data) {
        short maxAmplitude = Short.MIN_VALUE;  // 最小的short值
        short minAmplitude = Short.MAX_VALUE;   // 最大的short值
        int sampleSize = data.length / 2;  // 每个short占2个字节
        short[] samples = new short[sampleSize];

        // 将字节数据转换为short类型
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);

        // 找到最大值和最小值
        for (short sample : samples) {
            if (sample > maxAmplitude) {
                maxAmplitude = sample;
            }
            if (sample < minAmplitude) {
                minAmplitude = sample;
            }
        }

        // 返回最大值和最小值的差值
        return Math.abs(maxAmplitude - minAmplitude);
    }
}
