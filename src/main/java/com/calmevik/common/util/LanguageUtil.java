/*
 * Converts a stored or system language tag into Android Locale objects and into the code strings
 * that web and H5 pages expect, and checks which language the current resources use. Tags such as
 * "zh", "en_GB" or "zh_Hans_CN" are read from the "sava_language" preference. When that preference
 * is absent, getSysLanguage builds a tag from the first system locale. languagesList maps tags to
 * Locales, getLocaleByLanguage picks one, and updateResources wraps a Context in a configuration
 * carrying it, which attachBaseContext and getLocalizedString rely on. changeAppLanguage restarts
 * a given activity as the root of a fresh task.
 */
package com.calmevik.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.calmevik.common.BaseApp;
import com.calmevik.common.MyCalmevikApp;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Locale;

/*** 多语言工具类*/
public class LanguageUtil {

    /*** 设置 App 语言切换*/
    public static void changeAppLanguage(Activity context, String language, Class<?> mainActivityClass) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // An empty tag falls back to "zh", which maps to simplified Chinese.
        if (language.isEmpty()) {
            language = "zh";
        }
        Locale newLocale = getLocaleByLanguage(language);

        // 使用新的 API 設置 Locale
        Configuration newConfig = new Configuration(config);
        // Copying config keeps every other setting of the current configuration; only the locale
        // list changes, to a single entry.
        newConfig.setLocales(new LocaleList(newLocale));

        // 使用新的配置信息創建 Context
        context.getApplicationContext().createConfigurationContext(newConfig);

        // 重新啟動目標 Activity
        Intent intent = new Intent(context, mainActivityClass);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task and starts
        // mainActivityClass as the root of a new one, so screens already open are discarded rather
        // than kept in their old language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /*** 通过指定 Language 标记获取 Locale，未知时使用系统默认的 Locale*/
    private static Locale getLocaleByLanguage(String language) {
        // Lookup is exact and case sensitive. "zh_hk" is a key, but "zh_HK", as getSysLanguage
        // produces, is not, so it falls through to system-locale matching.
        if (isContainsKeyLanguage(language)) {
            return languagesList.get(language);
        }
        // From here on the requested tag is ignored. If the system language matches the language
        // of any supported Locale, the whole system locale is returned, country included. For
        // example, "de_AT" on a ja-JP device returns ja-JP, and a fr-CA device returns fr-CA
        // rather than Locale.FRENCH.
        Locale sysLocale = Locale.getDefault();
        for (String key : languagesList.keySet()) {
            if (TextUtils.equals(languagesList.get(key).getLanguage(), sysLocale.getLanguage())) {
                return sysLocale;
            }
        }
        // Locale.ENGLISH carries no country, unlike the Locale.US mapped for "en".
        return Locale.ENGLISH;
    }


    /**
     * These values are the languagesList keys and the prefixes tested by the web and H5 mappings,
     * in which checking order matters.
     */
    public static final String ENGLISH = "en";
    public static final String CHINESE = "zh";
    public static final String ENGLISH_UK = "en_GB";
    public static final String JAPANESE = "ja";

    public static final String KOREAN = "ko";
    /**
     * Used as a prefix marker in the mappings: any Chinese tag not matched exactly earlier, such
     * as "zh_tw" or "zh_SG", starts with it.
     */
    public static final String CHINESE_ = "zh_";
    public static final String CHINESE_HK = "zh_hk";
    public static final String CHINESE_MO = "zh_mo";

    public static final String RUSSIAN = "ru";
    public static final String PORTUGUESE = "pt";
    /**
     * "in" is the older ISO 639 code for Indonesian that Java Locale still uses.
     */
    public static final String INONESIAN = "in";
    public static final String ARABIC_EGYPT = "ar";
    public static final String FRENCH = "fr";
    public static final String ESPANA = "es";
    public static final String TURKISH = "tr";
    public static final String GERMAN = "de";
    public static final String ITALIAN = "it";


    /**
     * Not a languagesList key; only getSysLanguageH5 tests it.
     */
    public static final String CHINESE_TW = "zh_tw";
    public static final String CHINESE_CN = "zh_CN";

    public static final String CHINESE_HANS_CN = "zh_Hans_CN";



    /**
     * Maps the stored language (or the system one) to a language_COUNTRY tag for web pages. Exact
     * Chinese checks must come before the "zh_" prefix, and "en_GB" before "en". The hk/mo tests
     * ignore case, so "zh_HK" from getSysLanguage gives "zh_HK" rather than the "zh_" prefix result.
     */
    public static String getDefLanguageToWeb(){
        // A stored tag wins. getSysLanguage is still evaluated on every call, because it is the
        // default argument.
        String language = (String)SharePreferenceUtils.get(BaseApp.app, "sava_language", getSysLanguage());
        KLog.d("language = " + language);
        if (language.equals(CHINESE_CN)) {
            return CHINESE_CN;
        } else if (language.equals(CHINESE_HANS_CN)) {
            return CHINESE_CN;
        }
        else if(language.equalsIgnoreCase(CHINESE_HK)){
            return "zh_HK";
        }else if(language.equalsIgnoreCase(CHINESE_MO)){
            return "zh_MO";
        }else if (language.startsWith(CHINESE_)) {
            return "zh_TW";
        }else if(language.startsWith(ENGLISH_UK)){
            return ENGLISH_UK;
        }else  if(language.startsWith(ENGLISH)){
            return "en_US";
        }else  if(language.startsWith(KOREAN)){
            return "ko_KR";
        }else  if(language.startsWith(RUSSIAN)){
            return "ru_RU";
        }else  if(language.startsWith(PORTUGUESE)){
            return "pt_PT";
        }else  if(language.startsWith(JAPANESE)){
            return "ja_JP";
        }else  if(language.startsWith(ARABIC_EGYPT)){
            return "ar_SA";
        }else  if(language.startsWith(INONESIAN)) {
            return "in_ID";
        }else  if(language.startsWith(FRENCH)) {
            return "fr_FR";
        }else  if(language.startsWith(ESPANA)) {
            // Spanish maps to the Chile tag here, while getSysLanguageH5 maps it to esES.
            return "es_CL";
        }else  if(language.startsWith(TURKISH)) {
            return "tr_TR";
        }else  if(language.startsWith(GERMAN)) {
            return "de_DE";
        }else  if(language.startsWith(ITALIAN)) {
            return "it_IT";
        }
        // Plain "zh" and any unlisted language, for example "vi_VN", end here.
        return CHINESE_CN;
    }

    /*** 支持的语言集合*/
    private static HashMap<String, Locale> languagesList = new HashMap<String, Locale>() {
        {
            // Double-brace initialisation fills this anonymous HashMap subclass once, when the
            // class loads.
            put(ENGLISH, Locale.US);
            put(ENGLISH_UK, Locale.UK);
            put(CHINESE, Locale.SIMPLIFIED_CHINESE);
            put(CHINESE_CN, Locale.SIMPLIFIED_CHINESE);
            put(CHINESE_HANS_CN, Locale.SIMPLIFIED_CHINESE);
            // Only the exact key "zh_" matches here; the prefix logic of the web mappings is not
            // applied to Locale lookup.
            put(CHINESE_, Locale.TAIWAN);
            put(CHINESE_HK, new Locale("zh","HK"));
            put(CHINESE_MO, new Locale("zh","MO"));

            put(KOREAN, Locale.KOREAN);
            put(RUSSIAN, new Locale("ru","RU"));
            put(PORTUGUESE, new Locale("pt","PT"));
            put(JAPANESE,Locale.JAPANESE);
            put(INONESIAN,new Locale("in", "ID"));
            put(ARABIC_EGYPT,new Locale("ar", "EG"));
            put(FRENCH,Locale.FRENCH);
            put(ESPANA,new Locale("es", "ES"));
            put(TURKISH,new Locale("tr", "TR"));
            put(GERMAN,Locale.GERMAN);
            put(ITALIAN,new Locale("it", "IT"));
        }
    };

    /*** 判断是否包含的特定语言*/
    private static boolean isContainsKeyLanguage(String language) {
        return languagesList.containsKey(language);
    }

    /**
     * Returns a new Context; callers must use the returned one, for example by passing it on to
     * super.attachBaseContext, for the locale to take effect.
     */
    public static Context attachBaseContext(Context context, String language) {
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        LogUtils.d("test语言 "+locale.getLanguage()+" "+locale.getCountry()+" "+ language);
        Configuration configuration = resources.getConfiguration();
        // setLocales, called next, replaces the list with a single locale, so that locale becomes
        // both the primary one and the only one.
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /** 当前语言是否是中文*/
    public static boolean isZh(Context context) {
        // The deprecated locale field gives the primary locale; the country is computed only for
        // the log line.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String countries=locale.getCountry().toLowerCase();

        Log.d("test_language","language:"+language+" country:"+countries);
        // The test ignores the country, so zh-CN, zh-TW and zh-HK all count as Chinese.
        if (language.endsWith(LanguageUtil.CHINESE)) {
            return true;
        } else {
            return false;
        }
    }

    /** 当前语言是否是日语*/
    public static boolean isJan(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String countries=locale.getCountry().toLowerCase();

        // Japanese counts only with no country or JP, so ja-US returns false.
        if (JAPANESE.equals(language) && (countries.isEmpty()||"jp".equals(countries))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isKo(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Any Korean locale matches, whatever its country.
        if (LanguageUtil.KOREAN.equals(language)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isZh_CN(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String countries=locale.getCountry().toLowerCase();
        Log.d("test_language","language:"+language+" country:"+countries);
        // 判断语言是否为简体中文
        if (language.endsWith(CHINESE) && "CN".equalsIgnoreCase(countries)) {
            if (!TextUtils.isEmpty(locale.getScript())) {
                if (TextUtils.equals(locale.getScript(), "Hans")) {
                    return true;
                }

               return false;
            } else {
                return true;
            }
        }

        return false;
    }

    public static boolean isSimpleZh() {
        String language = (String)SharePreferenceUtils.get(MyCalmevikApp.getInstance(), "sava_language", getSysLanguage());
        // Exact matches only. A system locale of bare zh or zh-Hans-CN yields "zh_CN" or
        // "zh_Hans_CN" from getSysLanguage, so both count as simplified.
        if (LanguageUtil.CHINESE_CN.equals(language) || LanguageUtil.CHINESE.equals(language) || LanguageUtil.CHINESE_HANS_CN.equals(language)) {
            return true;
        }
        return false;
    }

    public static String getSysLanguage() {
        Configuration config = BaseApp.app.getResources().getConfiguration();
        LocaleList locales = config.getLocales();
        // Takes the first entry of the app configuration's locale list, which is the
        // highest-priority locale.
        Locale systemLocale = locales.get(0);
        // Bare Chinese with no country is treated as "zh_CN".
        if (TextUtils.equals(systemLocale.getLanguage(), CHINESE) && TextUtils.isEmpty(systemLocale.getCountry())) {
            return CHINESE_CN;
        }
        if (TextUtils.isEmpty(systemLocale.getScript())) {
            // For example, en-US gives "en_US". A locale with no country gives a trailing
            // underscore, such as "fr_".
            return systemLocale.getLanguage() + "_" + systemLocale.getCountry();
        }
        // A scripted locale keeps its script in the middle, for example "zh_Hant_TW".
        return systemLocale.getLanguage() + "_" + systemLocale.getScript() + "_" + systemLocale.getCountry();
    }

    /**
     * Follows the same order as getDefLanguageToWeb but returns compact codes. HK, MO, TW and
     * every other "zh_" tag collapse to "zhHK", en_GB gives "enUS", pt gives "ptBR" and in gives
     * "idID".
     */
    public static String getSysLanguageH5() {
        String language = (String)SharePreferenceUtils.get(BaseApp.app, "sava_language", getSysLanguage());

        if (language.equals(CHINESE_CN)) {
            return "zhCN";
        } else if (language.equals(CHINESE)) {
            return "zhCN";
        } else if (language.equals(CHINESE_HANS_CN)) {
            return "zhCN";
        }
        else if(language.equalsIgnoreCase(CHINESE_HK)){
            return "zhHK";
        }else if(language.equalsIgnoreCase(CHINESE_MO)){
            return "zhHK";
        }else if(language.equalsIgnoreCase(CHINESE_TW)){
            return "zhHK";
        }else if (language.startsWith(CHINESE_)) {
            return "zhHK";
        }else if(language.startsWith(ENGLISH_UK)){
            return "enUS";
        }else  if(language.startsWith(ENGLISH)){
            return "enUS";
        }else  if(language.startsWith(KOREAN)){
            return "koKR";
        }else  if(language.startsWith(RUSSIAN)){
            return "ruRU";
        }else  if(language.startsWith(PORTUGUESE)){
            return "ptBR";
        }else  if(language.startsWith(JAPANESE)){
            return "jaJP";
        }else  if(language.startsWith(ARABIC_EGYPT)){
            return "arSA";
        }else  if(language.startsWith(INONESIAN)) {
            return "idID";
        }else  if(language.startsWith(FRENCH)) {
            return "frFR";
        }else  if(language.startsWith(ESPANA)) {
            return "esES";
        }else  if(language.startsWith(TURKISH)) {
            return "trTR";
        }else  if(language.startsWith(GERMAN)) {
            return "deDE";
        }else  if(language.startsWith(ITALIAN)) {
            return "itIT";
        }
        return "zhCN";
    }


    public static boolean isEn(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();

        // Reads the first entry of the locale list and ignores the country, so en-GB and en-US
        // both count.
        if (language.endsWith(LanguageUtil.ENGLISH)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds a fresh configuration Context on every call, so the string comes from the stored
     * language whatever locale the calling screen currently uses.
     */
    public static String getLocalizedString(int resId) {
        String language = (String) SharePreferenceUtils.get(MyCalmevikApp.getInstance(), "sava_language", LanguageUtil.getSysLanguage());
        Context context = LanguageUtil.attachBaseContext(MyCalmevikApp.getInstance(), language);
        return context.getString(resId);
    }
}
