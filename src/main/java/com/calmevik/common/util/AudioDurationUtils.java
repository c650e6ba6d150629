package com.calmevik.common.util;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

public class AudioDurationUtils {

    // 方法1: 通过文件路径获取时长
    public static long getAudioDuration(String audioFilePath) {
        // Returns -1 on any failure, including missing duration metadata, where parseLong(null)
        // throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(audioFilePath); // 设置数据源（文件路径）
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(durationStr); // 返回时长（毫秒）
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release(); // 释放资源
            } catch (IOException e) {
                // release() declares IOException; it is rethrown unchecked rather than swallowed.
                throw new RuntimeException(e);
            }
        }
        return -1; // 如果出错返回 -1
    }

    // 方法2: 通过PCM文件大小、采样率、通道数、位深度计算时长
    public static long getDurationInMilliseconds(String pcmFilePath, int sampleRate, int bitDepth, int channels) {
        File pcmFile = new File(pcmFilePath);
        long fileSizeInBytes = pcmFile.length(); // 获取PCM文件的大小，单位：字节

        // 如果是 WAV 文件，减去文件头的 44 个字节
        if (pcmFile.getName().endsWith(".wav")) {
            // A file whose name ends with ".wav" is treated as having a 44-byte header.
            fileSizeInBytes = fileSizeInBytes - 44;
        }

        // 计算采样帧数（整数除法）
        long frameCount = fileSizeInBytes / (bitDepth / 8 * channels);

        // 计算时长，单位：秒
        double durationInSeconds = (double) frameCount / sampleRate;

        // 将时长转换为毫秒并返回
        return (long) (durationInSeconds * 1000.0);
    }
}
