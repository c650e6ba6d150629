// Stand-in for the JieLi audio codec (com.jieli.jl_audio_decode): the settings of an Opus job.
package com.jieli.jl_audio_decode.opus.model;

public class OpusOption {
}
