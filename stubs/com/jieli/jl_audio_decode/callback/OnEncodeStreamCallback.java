// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): receives encoded stream data.
package com.jieli.jl_audio_decode.callback;

public interface OnEncodeStreamCallback extends OnStateCallback {
    void onEncodeStream(byte[] data);
}
