/*
 * Carries an int status code and a list of classify entries. Each entry holds image, name, content
 * and picture strings plus an extra question, an int id and an int type. Entries implement
 * Serializable, so Java serialization writes all their fields. The last three fields can be
 * written through setters but have no getters here.
 */
package com.fenmelor.calmevik.network.result;

import java.io.Serializable;
import java.util.List;

public class GetChatGptClassifyIdListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing
     * the fields makes previously serialized entries unreadable.
     */
    public static class DataDTO implements Serializable {
        private String classifyImg;
        private String classifyName;
        private String content;
        private String img;
        private String extrasQuestion;
        private int id;
        private int type;

        public String getClassifyImg() {
            return classifyImg;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public void setExtrasQuestion(String extrasQuestion) {
            this.extrasQuestion = extrasQuestion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
