/*
 * Holds a boxed code, a message and a list of steps, each pairing a start time with an action
 * description, both kept as strings.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class DeviceOperationVideoStepList extends BaseResult {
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
        private String actionDescription;
        private String startTime;

        /**
         * Takes the start time first, the reverse of the field order; both parameters are Strings,
         * so swapped arguments compile and store each value in the other field.
         */
        public DataDTO(String startTime, String actionDescription) {
            this.startTime = startTime;
            this.actionDescription = actionDescription;
        }

        public String getActionDescription() {
            return actionDescription;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
