/*
 * Nested holder shaped like {"intent":{"text":...}}; fields are private with getters only, and
 * each stays null until something fills it.
 */
package com.calmevik.common.base;

/**
 * AIUI 语义结果里的意图：intent.text 为识别出的文字。
 */
public class NLPIntentBean {
    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

    public static class Intent {
        private String text;

        public String getText() {
            return text;
        }
    }
}
