package com.fenmelor.calmevik.network.result;

public class CollectFmCallback {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
