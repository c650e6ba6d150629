// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): the codec is native and cannot
// load on the JVM. Its stream encoder encodes 16 kHz mono PCM to Opus with Concentus (plain Java), 20 ms
// a packet, each of one fixed size (constant bit rate) so that packets written back to back can be split
// again; its file decoder decodes such a file to PCM. Every other job ends with onError and its stream
// writes are dropped.
package com.jieli.jl_audio_decode.opus;

import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback;
import com.jieli.jl_audio_decode.callback.OnStateCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

public class OpusManager {
    /** Error code of a codec that is not available. */
    public static final int ERR_CODEC_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "The JieLi Opus codec is not available";

    public OpusManager() throws OpusException {
    }

    public void startDecodeStream(OpusOption option, OnDecodeStreamCallback callback) {
        fail(callback);
    }

    public void writeAudioStream(byte[] data) {
    }

    public void stopDecodeStream() {
    }

    /** The size of every packet: 20 ms at 24 kbit/s. */
    private static final int PACKET_BYTES = 60;
    private OnEncodeStreamCallback encodeCallback;
    private io.github.jaredmdobson.concentus.OpusEncoder encoder;
    /** PCM written but not yet a whole 20 ms frame (640 bytes). */
    private final java.io.ByteArrayOutputStream pending = new java.io.ByteArrayOutputStream();

    public void startEncodeStream(OnEncodeStreamCallback callback) {
        try {
            encoder = new io.github.jaredmdobson.concentus.OpusEncoder(16000, 1, io.github.jaredmdobson.concentus.OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setUseVBR(false);
            encoder.setBitrate(PACKET_BYTES * 8 * 50);
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERR_CODEC_NOT_AVAILABLE, e.getMessage()));
            return;
        }
        encodeCallback = callback;
        new Handler(Looper.getMainLooper()).post(callback::onStart);
    }

    public synchronized void writeEncodeStream(byte[] data) {
        if (encoder == null) {
            return;
        }
        pending.write(data, 0, data.length);
        byte[] pcm = pending.toByteArray();
        int at = 0;
        byte[] packet = new byte[PACKET_BYTES];
        for (; pcm.length - at >= 640; at += 640) {
            try {
                short[] frame = new short[320];
                java.nio.ByteBuffer.wrap(pcm, at, 640).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(frame);
                int size = encoder.encode(frame, 0, 320, packet, 0, packet.length);
                encodeCallback.onEncodeStream(java.util.Arrays.copyOf(packet, size));
            } catch (io.github.jaredmdobson.concentus.OpusException e) {
                encodeCallback.onError(ERR_CODEC_NOT_AVAILABLE, e.getMessage());
            }
        }
        pending.reset();
        pending.write(pcm, at, pcm.length - at);
    }

    public synchronized void stopEncodeStream() {
        if (encoder != null) {
            encoder = null;
            encodeCallback.onComplete(null);
        }
    }

    public void encodeFile(String inFilePath, String outFilePath, OnStateCallback callback) {
        fail(callback);
    }

    /** Decodes a file of fixed-size packets to 16 kHz mono PCM, on a thread of its own; a trailing part packet is left. */
    public void decodeFile(String inFilePath, String outFilePath, OpusOption option, OnStateCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(callback::onStart);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(outFilePath)) {
                byte[] opus = java.nio.file.Files.readAllBytes(new java.io.File(inFilePath).toPath());
                io.github.jaredmdobson.concentus.OpusDecoder decoder = new io.github.jaredmdobson.concentus.OpusDecoder(16000, 1);
                byte[] pcm = new byte[640];
                for (int at = 0; opus.length - at >= PACKET_BYTES; at += PACKET_BYTES) {
                    out.write(pcm, 0, 2 * decoder.decode(opus, at, PACKET_BYTES, pcm, 0, 320, false));
                }
            } catch (java.io.IOException | io.github.jaredmdobson.concentus.OpusException e) {
                main.post(() -> callback.onError(ERR_CODEC_NOT_AVAILABLE, e.getMessage()));
                return;
            }
            main.post(() -> callback.onComplete(outFilePath));
        }, "opus-decode").start();
    }

    public void release() {
    }

    /** Reports the failure on the main thread, after the call that started the job returns. */
    private static void fail(OnStateCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERR_CODEC_NOT_AVAILABLE, NOT_AVAILABLE));
        }
    }
}
