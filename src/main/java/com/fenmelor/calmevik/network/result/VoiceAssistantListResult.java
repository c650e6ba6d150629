/*
 * Response with a boxed code, a message and a list of DataDTO groups. Each group has an icon, an
 * id and a list of VoiceAssistantStyleListDTO entries holding an id, a name and a string
 * typeValue. All fields have getters only.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class VoiceAssistantListResult extends BaseResult {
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
        private String icon;
        private int id;
        private List<DataDTO.VoiceAssistantStyleListDTO> voiceAssistantStyleList;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public List<DataDTO.VoiceAssistantStyleListDTO> getVoiceAssistantStyleList() {
            return voiceAssistantStyleList;
        }

        /**
         * Each style entry has its own id, separate from the id of the group that lists it.
         */
        public static class VoiceAssistantStyleListDTO {
            private int id;
            private String name;
            private String typeValue;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTypeValue() {
                return typeValue;
            }
        }
    }
}
