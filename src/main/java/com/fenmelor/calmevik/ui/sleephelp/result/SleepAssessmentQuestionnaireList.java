/*
 * Holds a questionnaire reply in three nested levels: a list of questionnaires in data, each with
 * a question count and its questions, and each question with its text, order and option list. The
 * getters only hand back what was received; nothing here sorts the questions or checks that
 * questionCount matches the size of the question list.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepAssessmentQuestionnaireList extends BaseResult {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int questionCount;
        private List<DataBean.SleepAssessmentQuestionListBean> sleepAssessmentQuestionList;

        public int getQuestionCount() {
            return questionCount;
        }

        public List<DataBean.SleepAssessmentQuestionListBean> getSleepAssessmentQuestionList() {
            return sleepAssessmentQuestionList;
        }

        public static class SleepAssessmentQuestionListBean {
            /**
             * Question and option ids are Strings, unlike the int ids used in the music replies.
             */
            private String id;
            /**
             * The list is returned in the order it arrived, so a caller that needs questionOrder
             * order must sort by it itself.
             */
            private int questionOrder;
            private String questionText;
            private String questionnaireId;
            /**
             * Null when a question arrives without an option list, so check it before iterating.
             */
            private List<DataBean.SleepAssessmentQuestionListBean.SleepAssessmentOptionListBean> sleepAssessmentOptionList;

            public String getId() {
                return id;
            }

            public int getQuestionOrder() {
                return questionOrder;
            }

            public String getQuestionText() {
                return questionText;
            }

            public String getQuestionnaireId() {
                return questionnaireId;
            }

            public List<DataBean.SleepAssessmentQuestionListBean.SleepAssessmentOptionListBean> getSleepAssessmentOptionList() {
                return sleepAssessmentOptionList;
            }

            public static class SleepAssessmentOptionListBean {
                private String id;
                private String optionText;

                public String getId() {
                    return id;
                }

                public String getOptionText() {
                    return optionText;
                }
            }
        }
    }
}
