/*
 * Holds one process-wide Opus codec that is set up on the first getInstance call for 16000 Hz mono
 * VoIP audio at complexity 6 and 24000 bit/s. It converts single 20 ms frames between PCM and
 * Opus. Both conversion methods return null rather than an empty array when the codec gives no
 * bytes. closeOpus frees the codec and clears the singleton, so the next getInstance builds a new
 * one.
 */
package com.fenmelor.calmevik.opus;

import com.theeasiestway.opus.Constants;
import com.theeasiestway.opus.Opus;

public class OpusUtils {
    private static volatile OpusUtils instance = null;
    private static Opus opus;
    /**
     * At 16000 samples per second, 320 samples last 20 ms.
     */
    private static final int OPUS_PCM_FRAME_BYTES_20MS = 640; // 320 * 1 * 16 / 8
    private static final Constants.FrameSize OPUS_PCM_FRAME_SIZE_20MS = Constants.FrameSize.Companion._320();

    private OpusUtils() {

    }

    public static OpusUtils getInstance() {
        if (instance == null) {
            synchronized (OpusUtils.class) {
                if (instance == null) {
                    // The codec is fully configured before the volatile instance is assigned, so a
                    // thread that sees a non-null instance also finds opus ready.
                    opus = new Opus();
                    opus.decoderInit(Constants.SampleRate.Companion._16000(), Constants.Channels.Companion.mono());
                    opus.encoderInit(Constants.SampleRate.Companion._16000(), Constants.Channels.Companion.mono(), Constants.Application.Companion.voip());
                    opus.encoderSetComplexity(Constants.Complexity.Companion.instance(6));
                    opus.encoderSetBitrate(Constants.Bitrate.Companion.instance(24000));
                    instance = new OpusUtils();
                }
            }
        }
        return instance;
    }

    public byte[] decodeData(byte[] opusData) {
        byte[] bytes = opus.decode(opusData, OPUS_PCM_FRAME_SIZE_20MS);
        int decodeLen = 0;
        if (bytes != null) {
            decodeLen = bytes.length;
        }
        if (decodeLen > 0) {
            return bytes;
        } else {
            return null;
        }
    }

    public byte[] encodeData(byte[] pcmData) {
        // Only whole 640-byte frames are encoded; a 320-byte buffer, for example, returns null
        // without reaching the codec.
        if (pcmData == null || pcmData.length != OPUS_PCM_FRAME_BYTES_20MS) {
            return null;
        }

        byte[] bytes = opus.encode(pcmData, OPUS_PCM_FRAME_SIZE_20MS);
        int decodeLen = 0;
        if (bytes != null) {
            decodeLen = bytes.length;
        }

        if (decodeLen > 0) {
            return bytes;
        } else {
            return null;
        }
    }

    public void closeOpus() {
        if (opus != null) {
            opus.decoderRelease();
            opus.encoderRelease();
            opus = null;
            instance = null;
        }
    }

}
