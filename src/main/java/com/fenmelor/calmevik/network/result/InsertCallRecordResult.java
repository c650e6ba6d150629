/*
 * Reuses GetCallRecordListResult.DataDTO as its single data object. Changing that nested class
 * changes this result's shape too.
 */
package com.fenmelor.calmevik.network.result;

public class InsertCallRecordResult extends BaseResult {
    private Integer code;
    private GetCallRecordListResult.DataDTO data;

    public Integer getCode() {
        return code;
    }

    public GetCallRecordListResult.DataDTO getData() {
        return data;
    }
}
