/*
 * Carries an int status code, a message and one data object with a name, an nu string and its own
 * inner list. Each entry in that list has context text, a status string and a time string. The
 * inner list reuses the name data, so the path to the entries is getData().getData().
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetLogisticsResult extends BaseResult {
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private List<DataDTO.DataDTO_1> data;
        private String name;
        private String nu;

        public List<DataDTO.DataDTO_1> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getNu() {
            return nu;
        }

        /**
         * A nested class cannot share its enclosing class's name, so this one, nested in DataDTO,
         * has a distinct name.
         */
        public static class DataDTO_1 {
            private String context;
            private String status;
            private String time;

            public String getContext() {
                return context;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
