/*
 * Request body for one assessment answer: the questionnaire, question and chosen option IDs as
 * strings, each filled by a setter.
 */
package com.fenmelor.calmevik.ui.sleephelp.request;

public class SleepAssessmentSubmitRequest {
    private String optionId;
    private String questionId;
    private String questionnaireId;

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
