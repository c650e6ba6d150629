/*
 * Response listing reply styles, each with an id, code, name, description and sort order, exposed
 * through getters only.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class ReplyStyleListResult extends BaseCommonResult {
    private List<StyleItem> data;

    public List<StyleItem> getData() {
        return data;
    }

    public static class StyleItem {
        private String description;
        private long id;
        /**
         * The sort order is a String, so comparing two values as text puts "10" before "9".
         */
        private String sortOrder;
        private String styleCode;
        private String styleName;

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public String getStyleCode() {
            return styleCode;
        }

        public String getStyleName() {
            return styleName;
        }
    }
}
