package com.calmevik.magic_voice.network.request;

public class AudioFileRequestBody {
    //@@AudioFileRequestBody
}
