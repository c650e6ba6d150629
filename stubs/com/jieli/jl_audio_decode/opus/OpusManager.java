// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): the codec is native and cannot
// load on the JVM, so every job ends with onError and stream writes are dropped.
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

    public void startEncodeStream(OnEncodeStreamCallback callback) {
        fail(callback);
    }

    public void writeEncodeStream(byte[] data) {
    }

    public void stopEncodeStream() {
    }

    public void encodeFile(String inFilePath, String outFilePath, OnStateCallback callback) {
        fail(callback);
    }

    public void decodeFile(String inFilePath, String outFilePath, OpusOption option, OnStateCallback callback) {
        fail(callback);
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
