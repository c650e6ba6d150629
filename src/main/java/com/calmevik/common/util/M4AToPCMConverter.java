/*
 * Reads the first audio track of a media file with MediaExtractor and concatenates its samples
 * into one byte array. Each sample, as the extractor returns it, is copied into its own fixed
 * 1280-byte chunk before the chunks are joined. The extractor is released on every exit path.
 */
package com.calmevik.common.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class M4AToPCMConverter {


    private static final int SAMPLE_RATE = 16000; // 示例采样率
    private static final int CHANNEL_COUNT = 2; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM
    private static final int READ_SIZE = 1280;

    public static byte[] convertM4AToPCM(String inputM4AFilePath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
        extractor.setDataSource(inputM4AFilePath);

        // 查找音频轨道
        int audioTrackIndex = -1;
        // The first track whose MIME type starts with "audio/" is chosen; any later audio tracks
        // are ignored.
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                audioTrackIndex = i;
                break;
            }
        }

        // Returns null, not an empty array, when the file has no audio track, so callers must
        // check for null.
        if (audioTrackIndex == -1) {
            return null; // 没有找到音频轨道
        }

        // 选择音频轨道
        extractor.selectTrack(audioTrackIndex);

        extractor.getTrackFormat(audioTrackIndex);
        // 计算缓冲区大小
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AUDIO_FORMAT, CHANNEL_COUNT);
         // 创建足够大的直接 ByteBuffer
        ByteBuffer outputBuffer = ByteBuffer.allocateDirect(bufferSize);

        // 用于存储转换后的 PCM 数据
        List<byte[]> pcmDataList = new ArrayList<>();

        // 读取数据
        while (true) {
            // A negative size marks the end of the selected track.
            int sampleSize = extractor.readSampleData(outputBuffer, 0);
            if (sampleSize < 0) {
                break; // 已到达文件末尾
            }

            // 从 outputBuffer 中提取 PCM 数据
            byte[] pcmChunk = new byte[READ_SIZE]; // 根据需要调整数组大小
            // Copies at most 1280 bytes per sample. A 400-byte sample leaves 880 zero bytes at the
            // end of its chunk, and a 2000-byte sample keeps only its first 1280 bytes.
            outputBuffer.get(pcmChunk, 0, Math.min(READ_SIZE, sampleSize)); // 提取有效数据
            pcmDataList.add(pcmChunk);


            extractor.advance();
        }

        // 将列表转换为字节数组

        int offset = 0;
        // The result length is always 1280 times the sample count; for example, 50 samples give
        // 64000 bytes.
        byte[] result = new byte[READ_SIZE * pcmDataList.size()];
        for (byte[] pcmChunk : pcmDataList) {
            System.arraycopy(pcmChunk, 0, result, offset, READ_SIZE); // 根据需要调整写入的长度
            offset += READ_SIZE;
        }
       return result;
        } finally {
            // Runs on the null return and on exceptions as well, so the extractor's native
            // resources are always freed.
            extractor.release();
        }
    }
}
