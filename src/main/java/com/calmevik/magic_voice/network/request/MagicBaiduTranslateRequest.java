package com.calmevik.magic_voice.network.request;

public class MagicBaiduTranslateRequest {
    //@@MagicBaiduTranslateRequest
}
