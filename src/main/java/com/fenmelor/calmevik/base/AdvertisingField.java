package com.fenmelor.calmevik.base;

/**
 * One AD structure of a BLE advertising record: its type byte and the bytes that follow it.
 */
public class AdvertisingField {
    private final int type;
    private final byte[] data;

    public AdvertisingField(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
