/*
 * Outer holder shaped like {"nlp":{"text":...}}; the text string has to be parsed again to reach
 * the intent.
 */
package com.calmevik.common.base;

/**
 * AIUI 语义结果外层：nlp.text 本身又是一段 JSON（见 NLPIntentBean）。
 */
public class NLPJsonBean {
    private Nlp nlp;

    public Nlp getNlp() {
        return nlp;
    }

    public static class Nlp {
        private String text;

        public String getText() {
            return text;
        }
    }
}
