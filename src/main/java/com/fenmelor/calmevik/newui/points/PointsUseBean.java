/*
 * Reply listing points spending records under data.records: the right involved, a use name, the
 * creation time and an integer amount.
 */
package com.fenmelor.calmevik.newui.points;

import com.calmevik.galaxy.network.result.BaseResult;
import java.util.List;

public class PointsUseBean extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One spending entry; every field is read-only and stays at null or 0 when it is absent
         * from the reply.
         */
        public static class RecordsBean {
            private String rightsName;
            private String useName;
            private String createTime;
            private int amount;

            public String getRightsName() {
                return rightsName;
            }

            public String getUseName() {
                return useName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getAmount() {
                return amount;
            }

        }
    }
}
