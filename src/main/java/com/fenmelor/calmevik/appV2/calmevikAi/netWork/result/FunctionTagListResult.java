/*
 * Response listing function tags, each with an id, name, icon, sort value, state and deleted
 * value, all exposed through getters only.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class FunctionTagListResult extends BaseCommonResult {
    private List<FunctionTagItem> data;

    public List<FunctionTagItem> getData() {
        return data;
    }

    public static class FunctionTagItem {
        /**
         * Deleted, id, sort and state are primitive ints, so each reads 0 when not set.
         */
        private int deleted;
        private String icon;
        private int id;
        private String name;
        /**
         * Nothing in this class orders the list by this value; the list keeps the order it was
         * received in.
         */
        private int sort;
        private int state;

        public int getDeleted() {
            return deleted;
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

        public int getSort() {
            return sort;
        }

        public int getState() {
            return state;
        }
    }
}
