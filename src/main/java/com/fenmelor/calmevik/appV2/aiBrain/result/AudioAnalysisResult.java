/*
 * Response to starting an audio analysis: an Integer code, a message and data that holds only an
 * integer status, all read through getters.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class AudioAnalysisResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
