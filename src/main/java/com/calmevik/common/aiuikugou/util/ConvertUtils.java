package com.calmevik.common.aiuikugou.util;

import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PCM 转 WAV：录音是 16kHz、单声道、16 位的 PCM，加上 44 字节的 WAV 文件头。
 */
public class ConvertUtils {
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes the PCM file at pcmPath as a WAV file at outBasePath + ".wav"; for example
     * ("a/rec.pcm", "a/rec") gives "a/rec.wav". Returns false when it fails.
     */
    public static boolean convertPcm2Wav(String pcmPath, String outBasePath) {
        return writeWav(new File(pcmPath), new File(outBasePath + ".wav"));
    }

    /**
     * Writes the PCM file at pcmPath as a WAV file beside it, ".pcm" replaced by ".wav"; returns
     * whether that worked and the WAV path.
     */
    public static Pair<Boolean, String> pcmDataToWav(String pcmPath) {
        String base = pcmPath.endsWith(".pcm") ? pcmPath.substring(0, pcmPath.length() - 4) : pcmPath;
        String wavPath = base + ".wav";
        return new Pair<>(writeWav(new File(pcmPath), new File(wavPath)), wavPath);
    }

    private static boolean writeWav(File pcm, File wav) {
        if (!pcm.exists()) {
            return false;
        }
        // Read first: the output may replace the input when both paths are the same file.
        long dataLength = pcm.length();
        File temp = new File(wav.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(temp)) {
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        return (!wav.exists() || wav.delete()) && temp.renameTo(wav);
    }

    /** The 44-byte RIFF/WAVE header for dataLength bytes of PCM. */
    static byte[] header(long dataLength) {
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        long riffLength = dataLength + 36;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, riffLength);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = (byte) CHANNELS;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (CHANNELS * BITS_PER_SAMPLE / 8);
        h[34] = (byte) BITS_PER_SAMPLE;
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            h[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] h, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            h[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
