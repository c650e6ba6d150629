package com.fenmelor.calmevik.network.request;

public class UpdateMusicRequest {
    public UpdateMusicRequest(long arg0, String arg1, String arg2) {
    }
}
