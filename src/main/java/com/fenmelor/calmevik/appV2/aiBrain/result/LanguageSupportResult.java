/*
 * Response model for supported languages, extending BaseResult with its own code, msg and data
 * fields mapped by Gson. The data map groups lists of LanguageItem under String keys. Each item
 * carries a code, a display name, a translation support value, a sort order and a description read
 * from the localDesc key.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Language support result
 */
public class LanguageSupportResult extends BaseResult {
    
    /**
     * Boxed Integer, so it is null when the JSON has no code key; check for null or compare with
     * equals before unboxing.
     */
    @SerializedName("code")
    private Integer code;
    
    @SerializedName("msg")
    private String msg;
    
    /**
     * Gson resolves the nested generic type from the field's declaration, so the map keys stay
     * Strings and each value is a List of LanguageItem.
     */
    @SerializedName("data")
    private Map<String, List<LanguageItem>> data;
    
    /**
     * Language item
     */
    public static class LanguageItem implements Serializable {
        
        /**
         * LanguageItem is Serializable, and this fixed id keeps serialized instances readable as
         * long as the field layout stays compatible.
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("languageCode")
        private String languageCode;
        
        @SerializedName("languageName")
        private String languageName;
        
        @SerializedName("translationSupport")
        private String translationSupport;
        
        @SerializedName("sort")
        private Integer sort;

        /**
         * The Java name differs from the JSON key: the value arrives under localDesc but is read
         * through getLanguageNameDes.
         */
        @SerializedName("localDesc")
        private String languageNameDes;
        
        /**
         * A no-argument constructor lets Gson create instances directly before it fills the
         * fields.
         */
        public LanguageItem() {
            // Empty constructor
        }
        
        /**
         * Sets only the code, name and description, so translationSupport and sort stay null on
         * items built this way.
         */
        public LanguageItem(String languageCode, String languageName, String languageNameDes) {
            this.languageCode = languageCode;
            this.languageName = languageName;
            this.languageNameDes = languageNameDes;
        }
        
        public String getLanguageCode() {
            return languageCode;
        }
        
        public String getLanguageName() {
            return languageName;
        }
        
        public String getTranslationSupport() {
            return translationSupport;
        }
        
        public Integer getSort() {
            return sort;
        }

        public String getLanguageNameDes() {
            return languageNameDes;
        }
    }
    
    public Integer getCode() {
        return code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public Map<String, List<LanguageItem>> getData() {
        return data;
    }
}
