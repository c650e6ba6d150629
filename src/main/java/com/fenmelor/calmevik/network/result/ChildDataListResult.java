/*
 * Holds a boxed code, a message and a list of entries that each wrap a further list of items with
 * an audio id, an icon and a name.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ChildDataListResult extends BaseResult {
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
        private List<DataDTO.ChildDataListDTO> childDataList;

        public List<DataDTO.ChildDataListDTO> getChildDataList() {
            return childDataList;
        }

        public static class ChildDataListDTO {
            /**
             * Kept as a String, not a number, so ids are compared as text; for example "07" and
             * "7" differ.
             */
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
}
