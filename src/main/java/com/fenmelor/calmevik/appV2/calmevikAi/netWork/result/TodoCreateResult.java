/*
 * Result type that adds, to what BaseCommonResult carries, a nested data object whose only field
 * is an id string.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

public class TodoCreateResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;

        public String getId() {
            return id;
        }
    }
}
