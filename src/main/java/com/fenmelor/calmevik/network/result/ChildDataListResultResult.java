/*
 * Uses the same item shape as ChildDataListResult (audio id, icon, name) but is flat: the data
 * list holds the items directly, with no wrapping list between.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ChildDataListResultResult extends BaseResult {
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
        private String audioId;
        private String icon;
        private String name;

        public String getAudioId() {
            return audioId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
