/*
 * Holds a parsed response with a code, a message and a data object carrying one content string.
 * Every field is exposed through a getter and none has a setter.
 */
package com.fenmelor.calmevik.network.recorder;

import com.fenmelor.calmevik.network.result.BaseResult;

public class CallRecordSummaryResult extends BaseResult {
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
