/*
 * Immutable pair of an int code and a float value, fixed at construction and read back through
 * getters; it does not extend BaseResult.
 */
package com.fenmelor.calmevik.network.result;

public class CollectFmCallback {
    private int code;
    private float data;

    public CollectFmCallback(int code, float data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public float getData() {
        return data;
    }
}
