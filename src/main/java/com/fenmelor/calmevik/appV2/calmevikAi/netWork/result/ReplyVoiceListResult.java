/*
 * Response listing reply voices, each with an id, code, name, description, sort order and two
 * preview audio links, exposed through getters only.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class ReplyVoiceListResult extends BaseCommonResult {
    private List<VoiceItem> data;

    public List<VoiceItem> getData() {
        return data;
    }

    public static class VoiceItem {
        private String description;
        /**
         * This id is an int, while reply styles use a long id.
         */
        private int id;
        private String previewAudioUrl;
        /**
         * A second preview link next to previewAudioUrl; nothing in this class chooses between
         * them.
         */
        private String previewAudioUrlEn;
        /**
         * The sort order is text here too, so "10" sorts before "9" when the values are compared
         * as strings.
         */
        private String sortOrder;
        private String voiceCode;
        private String voiceName;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getPreviewAudioUrl() {
            return previewAudioUrl;
        }

        public String getPreviewAudioUrlEn() {
            return previewAudioUrlEn;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public String getVoiceCode() {
            return voiceCode;
        }

        public String getVoiceName() {
            return voiceName;
        }
    }
}
