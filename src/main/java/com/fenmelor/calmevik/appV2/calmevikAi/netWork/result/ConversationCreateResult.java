/*
 * Response carrying a new conversation's id and type inside a nested Data object.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

public class ConversationCreateResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A boxed Integer, so a missing type reads null, while the primitive id reads 0.
         */
        private Integer conversationType;
        private long id;

        public Integer getConversationType() {
            return conversationType;
        }

        public long getId() {
            return id;
        }
    }
}
