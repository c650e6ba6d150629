package com.fenmelor.calmevik.network.request;

public class UpdatePlayRecordRequest {
    public UpdatePlayRecordRequest(int arg0, int arg1, int arg2) {
    }
}
