package com.calmevik.magic_voice.network.request;

public class TTSAudioFileRequestBody {
    //@@TTSAudioFileRequestBody
}
