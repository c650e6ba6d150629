package com.calmevik.magic_voice.network.request;

public class TTSSubmitRequestBody {
    //@@TTSSubmitRequestBody
}
