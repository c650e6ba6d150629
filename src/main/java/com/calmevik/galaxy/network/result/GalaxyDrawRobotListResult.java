/*
 * Response with drawing robots under data.records, each with an id, a name, an avatar link and a
 * type number; data is an object here, not the bare list of DrawRobotListResult.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GalaxyDrawRobotListResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int id;
            private String name;
            /**
             * The key here is avatar, not avatarUrl, so JSON that uses the other key leaves this
             * null.
             */
            private String avatar;
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getType() {
                return type;
            }
        }
    }
}
