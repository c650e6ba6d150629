/*
 * Reply whose payload is a list of tags, each a plain id and name pair with getters and setters,
 * typed through BaseCommonResult.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

public class TagResult extends BaseCommonResult<List<TagResult.DataBean>> {

    public static class DataBean {
        private int id;
        private String name;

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
    }
}
