/*
 * Response for the home recommendation. Its data holds a tip text with two icon variants, a scene
 * string and a list of suggestions, and each suggestion holds only a text.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class HomeRecommendationResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String aiTip;
        private String aiTipIcon;
        /**
         * A second icon next to aiTipIcon; nothing in this class chooses between the two.
         */
        private String aiTipIconBlack;
        private String scene;
        /**
         * Each suggestion is wrapped in SuggestionItem instead of being a plain string, so every
         * entry is an object with a single text field.
         */
        private List<SuggestionItem> suggestions;

        public String getAiTip() {
            return aiTip;
        }

        public String getAiTipIcon() {
            return aiTipIcon;
        }

        public String getAiTipIconBlack() {
            return aiTipIconBlack;
        }

        public String getScene() {
            return scene;
        }

        public List<SuggestionItem> getSuggestions() {
            return suggestions;
        }
    }

    public static class SuggestionItem {
        private String text;

        public String getText() {
            return text;
        }
    }
}
