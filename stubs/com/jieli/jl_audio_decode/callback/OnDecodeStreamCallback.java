// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): receives decoded stream data.
package com.jieli.jl_audio_decode.callback;

public interface OnDecodeStreamCallback extends OnStateCallback {
    void onDecodeStream(byte[] data);
}
