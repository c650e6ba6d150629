/*
 * Response that lists chat models grouped under named sections: data holds the groups, and each
 * group holds its own list of models. Nothing here sets the fields, so they are filled from the
 * response JSON by field name, and the getters only read them back.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class AiModelListResult extends BaseResult {

    /**
     * Integer rather than int, so it is null when the key is missing; check for null before
     * unboxing it.
     */
    private Integer code;
    private String msg;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao {

        private String name;
        private List<AiModelListDao> aiModelList;

        public String getName() {
            return name;
        }

        public List<AiModelListDao> getAiModelList() {
            return aiModelList;
        }

        public static class AiModelListDao {

            private int id;
            private String name;
            private String description;
            private String iconUrl;
            private String openingGreeting;
            /**
             * Both flags are ints, not booleans, and are passed on exactly as the response gives
             * them.
             */
            private int isStoreChatHistory;
            private int supportOnlineSearch;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getOpeningGreeting() {
                return openingGreeting;
            }

            public int getIsStoreChatHistory() {
                return isStoreChatHistory;
            }

            public int getSupportOnlineSearch() {
                return supportOnlineSearch;
            }
        }
    }
}
