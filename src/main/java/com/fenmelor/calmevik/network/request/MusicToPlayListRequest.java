package com.fenmelor.calmevik.network.request;

public class MusicToPlayListRequest {
    public MusicToPlayListRequest(long arg0, long arg1) {
    }
}
