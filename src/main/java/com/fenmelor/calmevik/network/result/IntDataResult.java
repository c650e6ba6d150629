/*
 * Carries a boxed code and a single primitive int as data. The data reads 0 when unset.
 */
package com.fenmelor.calmevik.network.result;

public class IntDataResult extends BaseResult {
    private Integer code;
    private int data;

    public Integer getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
