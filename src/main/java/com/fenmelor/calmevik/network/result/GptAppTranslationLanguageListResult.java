/*
 * Holds a response code, a message and a list of languages. Each language has a name, an icon URL
 * and a nested GptAppVOBean, so one item links a language to its app data.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.bean.GptAppVOBean;
import java.util.List;

public class GptAppTranslationLanguageListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * May be null on its own even when the name and icon are set, so check it before reading
         * through it.
         */
        private GptAppVOBean gptAppVO;
        private String iconUrl;
        private String languageName;

        public GptAppVOBean getGptAppVO() {
            return gptAppVO;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLanguageName() {
            return languageName;
        }
    }
}
