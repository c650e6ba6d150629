package com.fenmelor.calmevik.network.request;

public class DeleteAudioRequest {
    public DeleteAudioRequest(int id) {
    }
}
