/*
 * A typed response of the style list, whose data is a DataBean holding a total count and a list of
 * RecordsBean styles. Each style has an int id, a name, a prompt and a description. The name and
 * prompt correspond to the fields StyleRequestBody carries for a custom style. The description has
 * no counterpart in that request.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

public class SystemStyleResult extends BaseCommonResult<SystemStyleResult.DataBean> {

    public static class DataBean {
        private int total;
        /**
         * The list starts as null until it is set, so callers should null-check it before
         * iterating.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * The id is a primitive int, while StyleRequestBody.id is a boxed Integer, so a
             * record's id can be passed to setId directly through autoboxing.
             */
            private int id;
            private String name;
            private String prompt;
            private String description;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
