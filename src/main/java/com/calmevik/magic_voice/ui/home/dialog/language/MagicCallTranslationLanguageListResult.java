/*
 * Reply carrying a list of recognition languages, each with an id, a code, a display name and a
 * type value, inside BaseCommonResult's payload.
 */
package com.calmevik.magic_voice.ui.home.dialog.language;

import com.calmevik.magic_voice.network.result.BaseCommonResult;
import java.util.List;

/**
 * Languages the audio can be recognised in.
 */
public class MagicCallTranslationLanguageListResult extends BaseCommonResult<List<MagicCallTranslationLanguageListResult.DataDTO>> {

    /**
     * Plain holder with getters and setters and no logic; fields stay at 0 or null when never set.
     */
    public static class DataDTO {
        private int id;
        private String languageCode;
        private String languageName;
        /**
         * The type number is stored and returned as is, and this class gives it no meaning.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
