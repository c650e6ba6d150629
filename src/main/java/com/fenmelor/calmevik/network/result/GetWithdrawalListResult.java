/*
 * Holds a list of records, each giving a balance before and after, a creation time kept as a
 * string, and an int status. The class only reads its fields and never assigns them itself.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetWithdrawalListResult extends BaseResult {
    /**
     * Stays null unless filled, so check it before iterating. An empty list and a missing list are
     * different cases.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int afterBalance;
        private int beforeBalance;
        private String createTime;
        private int status;

        public int getAfterBalance() {
            return afterBalance;
        }

        public int getBeforeBalance() {
            return beforeBalance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
