package com.fenmelor.calmevik.network.request;

public class ShareMusicRequest {
    public ShareMusicRequest(long arg0, String arg1) {
    }
}
