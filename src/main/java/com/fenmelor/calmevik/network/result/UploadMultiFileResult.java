/*
 * Carries only an int code, which reads 0 if never set.
 */
package com.fenmelor.calmevik.network.result;

public class UploadMultiFileResult extends BaseResult {
    private int code;

    public int getCode() {
        return code;
    }
}
