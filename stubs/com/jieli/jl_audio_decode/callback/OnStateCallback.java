// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): the course of a codec job.
package com.jieli.jl_audio_decode.callback;

public interface OnStateCallback {
    void onStart();

    void onComplete(String outFilePath);

    void onError(int code, String message);
}
