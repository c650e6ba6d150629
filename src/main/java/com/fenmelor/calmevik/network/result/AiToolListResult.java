/*
 * Exposes an Integer code and a list of tool entries, with no message field. Each DataDTO has an
 * int id, a name, a description, an icon, a rank icon and a user count.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiToolListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String description;
        private String icon;
        private int id;
        private String name;
        private String rankIcon;
        /**
         * Held as a String, not as a number.
         */
        private String userCount;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRankIcon() {
            return rankIcon;
        }

        public String getUserCount() {
            return userCount;
        }
    }
}
