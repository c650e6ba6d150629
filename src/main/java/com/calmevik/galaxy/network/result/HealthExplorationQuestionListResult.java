/*
 * Response listing questions under data, each wrapped in its own DataBean with a single question
 * string, next to an int code and a msg.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class HealthExplorationQuestionListResult extends BaseResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question;

        public String getQuestion() {
            return question;
        }
    }
}
