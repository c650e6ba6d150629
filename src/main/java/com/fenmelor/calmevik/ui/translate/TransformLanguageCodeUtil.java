/*
 * Holds two static, mutable tables of language entries, one for speech recognition and one for
 * translation, paired row by row through the same leading number and the same name, plus lookups
 * that map a name or code to an entry. setLanguageNameByWebId overwrites names, broadcast content
 * and speaker codes from server data by id, so it has to run before the name lookups if server
 * names are to match. The name lookups fall back to the first entry when nothing matches. A second
 * set of overloads does the same matching by description against a caller-supplied list of socket
 * language beans.
 */
package com.fenmelor.calmevik.ui.translate;

import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransformLanguageCodeUtil {


    /**
     * Shared by every caller and changed in place by setLanguageNameByWebId, so all readers see
     * the updated entries.
     */
    public static List<LanguageSelectBean> mAsrLanguageList;
    public static List<LanguageSelectBean> mTranslateLanguageList;

    static {
        //init data
        mAsrLanguageList = new ArrayList<>();
        mAsrLanguageList.add(new LanguageSelectBean(1, 1, "zh_cn", "普通话"));
        mAsrLanguageList.add(new LanguageSelectBean(2, 1, "en_us", "英语"));
        mAsrLanguageList.add(new LanguageSelectBean(3, 1, "ja_jp", "日语"));
        mAsrLanguageList.add(new LanguageSelectBean(6, 1, "de_DE", "德语"));
        mAsrLanguageList.add(new LanguageSelectBean(7, 1, "es_es", "西班牙语"));
        mAsrLanguageList.add(new LanguageSelectBean(8, 1, "fr_fr", "法语"));
        mAsrLanguageList.add(new LanguageSelectBean(9, 1, "ko_kr", "韩语"));
        mAsrLanguageList.add(new LanguageSelectBean(10, 1, "ru-ru", "俄语"));
        mAsrLanguageList.add(new LanguageSelectBean(14, 1, "th_TH", "泰语"));
        mAsrLanguageList.add(new LanguageSelectBean(16, 1, "it_IT", "意大利语"));
        mAsrLanguageList.add(new LanguageSelectBean(11, 2, "cn_cantonese", "广东话"));
        mAsrLanguageList.add(new LanguageSelectBean(19, 2, "henanese", "河南话"));

        mTranslateLanguageList = new ArrayList<>();
        // Each row here repeats the leading number and final name of the ASR row in the same
        // position, which keeps name lookups between the two lists aligned.
        mTranslateLanguageList.add(new LanguageSelectBean(1, "x2_xiaojuan", "讯飞小娟（免费）", "zh", "普通话"));
        mTranslateLanguageList.add(new LanguageSelectBean(2, "x2_catherine", " 凯瑟琳", "en", "英语"));
        mTranslateLanguageList.add(new LanguageSelectBean(3, "x2_zhongcun", "zhongcun", "jp", "日语"));
        mTranslateLanguageList.add(new LanguageSelectBean(6, "x2_christiane", "christiane", "de", "德语"));
        mTranslateLanguageList.add(new LanguageSelectBean(7, "x2_felisa", "felisa", "spa", "西班牙语"));
        mTranslateLanguageList.add(new LanguageSelectBean(8, "x2_mariane", "玛丽安", "fra", "法语"));
        mTranslateLanguageList.add(new LanguageSelectBean(9, "x2_miya", "miya", "kor", "韩语"));
        mTranslateLanguageList.add(new LanguageSelectBean(10, "x2_keshu", "keshu", "ru", "俄语"));
        mTranslateLanguageList.add(new LanguageSelectBean(14, "x2_suparut", "suparut", "th", "泰语"));
        mTranslateLanguageList.add(new LanguageSelectBean(16, "x2_lrina", "lrina", "it", "意大利语"));
        mTranslateLanguageList.add(new LanguageSelectBean(11, "x2_xiaoyue", "小月", "yue", "广东话"));
        mTranslateLanguageList.add(new LanguageSelectBean(19, "x2_xiaokun", "讯飞小坤", "zh_henan", "河南话"));
    }

    /**
     * 根据官网服务器设置语言名字替换默认值
     */
    public static void setLanguageNameByWebId(List<CallTranslationLanguageListResult.DataDTO> webData) {
        // Null or empty data only logs an error and keeps the built-in values.
        if (webData == null || webData.isEmpty()) {
            LogUtil.e("setLanguageNameByWebId==>webData must not be null or empty");
            return;
        }
        // For each server item, the first entry in each list whose web id matches takes its name,
        // broadcast content and speaker code; break stops at that entry, so a duplicate id only
        // updates its earliest entry. Both lists receive the same name for one id, so a name taken
        // from one list still finds its partner in the other. Server items with no matching id
        // change nothing.
        for (CallTranslationLanguageListResult.DataDTO dataDTO : webData) {
            for (LanguageSelectBean languageSelectBean : mAsrLanguageList) {
                if (dataDTO.getId().intValue() == languageSelectBean.getWebId()) {
                    languageSelectBean.setLanguageName(dataDTO.getLanguageName());
                    languageSelectBean.setBroadcastContent(dataDTO.getBroadcastContent());
                    languageSelectBean.setSpeakerCode(dataDTO.getSpeakerCode());
                    break;
                }
            }
            for (LanguageSelectBean languageSelectBean : mTranslateLanguageList) {
                if (dataDTO.getId().intValue() == languageSelectBean.getWebId()) {
                    languageSelectBean.setLanguageName(dataDTO.getLanguageName());
                    languageSelectBean.setBroadcastContent(dataDTO.getBroadcastContent());
                    languageSelectBean.setSpeakerCode(dataDTO.getSpeakerCode());
                    break;
                }
            }
        }
    }

    /**
     * 根据语音语言text获取翻译code
     */
    public static LanguageSelectBean getAsrLanguageBeanByTranslateName(String translateName) {
        // Exact, case-sensitive name match; with no match, including a null name, the first ASR
        // entry is returned instead of null.
        LanguageSelectBean defaultValue = mAsrLanguageList.get(0);
        for (LanguageSelectBean languageSelectBean : mAsrLanguageList) {
            if (languageSelectBean.getLanguageName().equals(translateName)) {
                defaultValue = languageSelectBean;
                break;
            }
        }
        return defaultValue;
    }

    /**
     * 根据语音语言text获取翻译code
     */
    public static LanguageSelectBean getTranslateBeanByAsrLanguageName(String asrLanguageName) {
        // Same matching as the ASR lookup but over the translate list; because paired rows share
        // names, an ASR name yields the translate entry of the same row.
        LanguageSelectBean defaultValue = mTranslateLanguageList.get(0);
        for (LanguageSelectBean languageSelectBean : mTranslateLanguageList) {
            if (languageSelectBean.getLanguageName().equals(asrLanguageName)) {
                defaultValue = languageSelectBean;
                break;
            }
        }
        return defaultValue;
    }

    /**
     * 根据翻译语言text获取机器人code
     */
    public static LanguageSelectBean getTranslateBeanByTranslateLanguageName(String translateName) {
        // Same matching as getTranslateBeanByAsrLanguageName, with the first translate entry as
        // the fallback.
        LanguageSelectBean rs = mTranslateLanguageList.get(0);
        for (LanguageSelectBean languageSelectBean : mTranslateLanguageList) {
            if (languageSelectBean.getLanguageName().equals(translateName)) {
                rs = languageSelectBean;
                break;
            }
        }
        return rs;
    }

    /**
     * 根据语言code获取当前程语言的名字
     */
    public static String getLanguageNameByCode(boolean isAsrLanguage, String languageCode) {
        // Only an exact, case-sensitive code match counts, so "de_DE" does not match "de_de", and
        // no match returns an empty string. The ASR branch calls equals on languageCode, so a null
        // code throws there, while the translate branch simply finds no match for null.
        if (isAsrLanguage) {
            for (LanguageSelectBean asrLanguage : Objects.requireNonNull(mAsrLanguageList)) {
                if (languageCode.equals(asrLanguage.getLanguageCode()))
                    return asrLanguage.getLanguageName();
            }
        } else {
            for (LanguageSelectBean tranSlateLanguage : Objects.requireNonNull(mTranslateLanguageList)) {
                if (tranSlateLanguage.getLanguageCode().equals(languageCode))
                    return tranSlateLanguage.getLanguageName();
            }
        }
        return "";
    }

    @Deprecated
    private static void setTranslateLanguageRobot(CallTranslationLanguageListResult.DataDTO dataDTO) {
        // Unlike the lookups, this does not stop at the first match: every translate entry with
        // the given name receives the speaker code and speaker name.
        for (int index = 0; index < mTranslateLanguageList.size(); index++) {
            LanguageSelectBean languageSelectBean = mTranslateLanguageList.get(index);
            if (dataDTO.getLanguageName().equals(languageSelectBean.getLanguageName())) {
                mTranslateLanguageList.get(index).setSpeakerCode(dataDTO.getSpeakerCode());
                mTranslateLanguageList.get(index).setSpeakerName(dataDTO.getSpeakerName());
            }
        }
    }

    /**
     * 根据翻译语言text获取翻译code
     */
    public static SocketTranslateLanguagesResult.DataBean getSocketLanguageBeanByTranslateName(String translateName, List<SocketTranslateLanguagesResult.DataBean> languageList) {
        // The first element is the fallback, so an empty list throws IndexOutOfBoundsException;
        // matching uses getLanguageDesc, not the language code.
        SocketTranslateLanguagesResult.DataBean rs = languageList.get(0);
        for (SocketTranslateLanguagesResult.DataBean languageBean : languageList) {
            if (languageBean.getLanguageDesc().equals(translateName)) {
                rs = languageBean;
                break;
            }
        }
        return rs;
    }

    /**
     * 根据语音语言text获取翻译code
     */
    public static SocketTranslateLanguagesResult.DataBean getAsrLanguageBeanByTranslateName(String translateName, List<SocketTranslateLanguagesResult.DataBean> languageList) {
        // Any exception, for example from an empty or null list or a null description, becomes a
        // null result, so callers must handle null.
        try {
            SocketTranslateLanguagesResult.DataBean defaultValue = languageList.get(0);
            for (SocketTranslateLanguagesResult.DataBean languageBean : languageList) {
                if (languageBean.getLanguageDesc().equals(translateName)) {
                    defaultValue = languageBean;
                    break;
                }
            }
            return defaultValue;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 根据语音语言text获取翻译code
     */
    public static SocketTranslateLanguagesResult.DataBean getTranslateBeanByAsrLanguageName(String asrLanguageName, List<SocketTranslateLanguagesResult.DataBean> languageList) {
        // Same matching and null-on-exception behaviour as the previous overload; only the
        // parameter name differs.
        try {
            SocketTranslateLanguagesResult.DataBean defaultValue = languageList.get(0);
            for (SocketTranslateLanguagesResult.DataBean languageBean : languageList) {
                if (languageBean.getLanguageDesc().equals(asrLanguageName)) {
                    defaultValue = languageBean;
                    break;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            return null;
        }
    }


}
