package com.fenmelor.calmevik.network.result;

import java.io.Serializable;
import java.util.List;

public class GetCallRecordListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String audioUrl;
        private List<DataDTO.CallRecordContentListDTO> callRecordContentList;
        private String createTime;
        private int id;
        private String location;
        private String phoneNumber;

        public String getAudioUrl() {
            return audioUrl;
        }

        public List<DataDTO.CallRecordContentListDTO> getCallRecordContentList() {
            return callRecordContentList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public static class CallRecordContentListDTO {
            private String originalContent;
            private String translatedContent;

            public String getOriginalContent() {
                return originalContent;
            }

            public String getTranslatedContent() {
                return translatedContent;
            }
        }
    }
}
