/*
 * Response listing feedback reasons as pairs of a display label and a value.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class FeedbackReasonListResult extends BaseCommonResult {
    private List<ReasonItem> data;

    public List<ReasonItem> getData() {
        return data;
    }

    public static class ReasonItem {
        private String label;
        /**
         * A boxed Integer, the same type MessageFeedbackRequest uses for its list of reasons.
         */
        private Integer value;

        public String getLabel() {
            return label;
        }

        public Integer getValue() {
            return value;
        }
    }
}
