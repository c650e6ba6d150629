/*
 * Holds a boxed code and a data block that contains one raw List.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ChatHistoryListResult extends BaseResult {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Raw type, so elements come back as Object and each must be cast by the caller; a wrong
         * cast fails only at that point.
         */
        private List list;

        public List getList() {
            return list;
        }
    }
}
