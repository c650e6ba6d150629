/*
 * Holds a response whose data is a list of entries, each with a content string, an id and a
 * completion status, all readable through getters only.
 */
package com.fenmelor.calmevik.network.recorder;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class GetCallRecordTodoListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        /**
         * An int, so it reads 0 unless set, while code and id are Integer and can be null.
         */
        private int completionStatus;
        private String content;
        private Integer id;

        public int getCompletionStatus() {
            return completionStatus;
        }

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }
    }
}
