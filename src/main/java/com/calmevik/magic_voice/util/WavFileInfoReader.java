/*
 * Opens a WAV file read-only, checks the RIFF and WAVE marks in the header, then skips chunk by
 * chunk to the fmt chunk and returns its channel count and sample rate.
 */
package com.calmevik.magic_voice.util;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;

public class WavFileInfoReader {

    /**
     * 读取 wav 文件头中的声道数和采样率（RIFF 头的 fmt 块）。不是 wav 文件时抛出 IOException
     *
     * @return first 为声道数，second 为采样率
     */
    public static Pair<Integer, Integer> getChannelFormatAndSampleRate(String filePath) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            byte[] header = new byte[12];
            file.readFully(header);
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                throw new IOException("not a wav file: " + filePath);
            }
            byte[] chunkHeader = new byte[8];
            while (true) {
                // At end of file readFully throws EOFException, so a file with no fmt chunk ends
                // the loop with that IOException.
                file.readFully(chunkHeader);
                String chunkId = new String(chunkHeader, 0, 4, "US-ASCII");
                long chunkSize = littleEndian(chunkHeader, 4, 4);
                if ("fmt ".equals(chunkId)) {
                    byte[] fmt = new byte[8];
                    file.readFully(fmt);
                    // Offsets inside fmt are 0 for the audio format, 2 for the channel count and 4
                    // for the sample rate, so only these first 8 bytes are read.
                    int channels = (int) littleEndian(fmt, 2, 2);
                    int sampleRate = (int) littleEndian(fmt, 4, 4);
                    return Pair.create(channels, sampleRate);
                }
                // 块长度为奇数时后面有一个填充字节
                file.seek(file.getFilePointer() + chunkSize + (chunkSize & 1));
            }
        }
    }

    private static long littleEndian(byte[] bytes, int offset, int length) {
        long value = 0;
        // Builds the value from the last byte back to the first, so bytes 44 AC 00 00 give 0xAC44,
        // which is 44100.
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}
