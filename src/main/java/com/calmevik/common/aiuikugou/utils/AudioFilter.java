package com.calmevik.common.aiuikugou.utils;

/**
 * 录音数据的声道重排：把 16 位 PCM 转成唤醒引擎要的声道布局。
 */
public class AudioFilter {

    /**
     * Builds 16-bit PCM with one output channel per entry of channelMap: entry n copies source
     * channel n of the srcChannels-channel input, and -1 gives a silent channel. With
     * srcChannels 1 and "0,-1", mono audio becomes two channels, the microphone and a silent
     * reference.
     */
    public static byte[] convert(byte[] data, int srcChannels, String channelMap) {
        String[] parts = channelMap.split(",");
        int[] map = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            map[i] = Integer.parseInt(parts[i].trim());
        }
        int frameBytes = srcChannels * 2;
        int frames = data.length / frameBytes;
        byte[] out = new byte[frames * map.length * 2];
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < map.length; c++) {
                int dst = (f * map.length + c) * 2;
                if (map[c] >= 0 && map[c] < srcChannels) {
                    int src = f * frameBytes + map[c] * 2;
                    out[dst] = data[src];
                    out[dst + 1] = data[src + 1];
                }
            }
        }
        return out;
    }
}
