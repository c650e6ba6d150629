// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): a codec failure.
package com.jieli.jl_audio_decode.exceptions;

public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
