/*
 * Carries an int status code and a list of draw robots, each with an avatar url, a name and a
 * style string.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetStableDiffusionDrawRobotListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String avatarUrl;
        private String name;
        /**
         * The style is a plain string; this class defines no set of allowed styles.
         */
        private String style;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }
    }
}
