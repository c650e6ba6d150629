/*
 * Stores and reads the AI settings locally through SharePreferenceUtils under fixed keys: reply
 * style id, code and name, reply voice id, code and name, and a memory flag. saveSetting copies a
 * whole server SettingResult.Data at once, while the narrower save methods each rewrite one group
 * after a single change. Null inputs are turned into 0L or an empty string before they are stored,
 * and each getter casts its result to the type of the default it passes.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import android.content.Context;

import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.SettingResult;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

/**
 * CalmevikAi 设置本地缓存工具类。
 */
public final class CalmevikAiSettingCache {
    /**
     * 当前工具类日志标识。
     */
    private static final String TAG = "CalmevikAiSettingCache";

    /**
     * 回复风格 id key。
     */
    private static final String KEY_REPLY_STYLE_ID = "calmevik_ai_reply_style_id";

    /**
     * 回复风格 code key。
     */
    private static final String KEY_REPLY_STYLE_CODE = "calmevik_ai_reply_style_code";

    /**
     * 回复风格名称 key。
     */
    private static final String KEY_REPLY_STYLE_NAME = "calmevik_ai_reply_style_name";

    /**
     * 回复音色 id key。
     */
    private static final String KEY_REPLY_VOICE_ID = "calmevik_ai_reply_voice_id";

    /**
     * 回复音色 code key。
     */
    private static final String KEY_REPLY_VOICE_CODE = "calmevik_ai_reply_voice_code";

    /**
     * 回复音色名称 key。
     */
    private static final String KEY_REPLY_VOICE_NAME = "calmevik_ai_reply_voice_name";

    /**
     * 记忆开关 key。
     */
    private static final String KEY_MEMORY_ENABLED = "calmevik_ai_memory_enabled";

    /**
     * Private constructor, because every member is static.
     */
    private CalmevikAiSettingCache() {
    }

    /**
     * 保存用户默认设置。
     *
     * @param context 上下文。
     * @param data 设置数据。
     */
    public static void saveSetting(Context context, SettingResult.Data data) {
        // A null payload leaves every cached value as it was.
        if (data == null) {
            LogUtil.d("CalmevikAiSettingCachetest==>CalmevikAi：设置数据为空，忽略缓存");
            return;
        }
        // A missing id is stored as 0L, the same default getReplyStyleId passes, so a missing id
        // reads the same as never having saved one.
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_ID,
                data.getReplyStyleId() == null ? 0L : data.getReplyStyleId());
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_CODE, emptyIfNull(data.getReplyStyleCode()));
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_NAME, emptyIfNull(data.getReplyStyleName()));
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_ID,
                data.getReplyVoiceId() == null ? 0L : data.getReplyVoiceId());
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_CODE, emptyIfNull(data.getReplyVoiceCode()));
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_NAME, emptyIfNull(data.getReplyVoiceName()));
        // Only an exact 1 counts as on; null, 0 or 2 all store false. This differs from
        // isMemoryEnabled's unset default of true, so once saved, a null flag from the server
        // turns memory off.
        SharePreferenceUtils.put(context, KEY_MEMORY_ENABLED,
                data.getMemoryEnabled() != null && data.getMemoryEnabled() == 1);
        LogUtil.d("CalmevikAiSettingCachetest==>CalmevikAi：已保存默认设置，replyStyleId="
                + data.getReplyStyleId() + "，replyVoiceId=" + data.getReplyVoiceId()
                + "，memoryEnabled=" + data.getMemoryEnabled());
    }

    /**
     * 保存记忆开关。
     *
     * @param context 上下文。
     * @param enabled true 表示开启。
     */
    public static void saveMemoryEnabled(Context context, boolean enabled) {
        SharePreferenceUtils.put(context, KEY_MEMORY_ENABLED, enabled);
        LogUtil.d("CalmevikAiSettingCachetest==>CalmevikAi：已缓存记忆开关，enabled=" + enabled);
    }

    /**
     * 保存回复风格。
     *
     * @param context 上下文。
     * @param styleId 风格 id。
     * @param styleCode 风格编码。
     * @param styleName 风格名称。
     */
    public static void saveReplyStyle(Context context, long styleId, String styleCode, String styleName) {
        // Writes all three style keys together so the id, code and name stay from the same style;
        // a null code or name becomes "".
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_ID, styleId);
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_CODE, emptyIfNull(styleCode));
        SharePreferenceUtils.put(context, KEY_REPLY_STYLE_NAME, emptyIfNull(styleName));
        LogUtil.d("CalmevikAiSettingCachetest==>CalmevikAi：已缓存回复风格，styleId="
                + styleId + "，styleCode=" + styleCode);
    }

    /**
     * 保存回复音色。
     *
     * @param context 上下文。
     * @param voiceId 音色 id。
     * @param voiceCode 音色 code。
     * @param voiceName 音色名称。
     */
    public static void saveReplyVoice(Context context, long voiceId, String voiceCode, String voiceName) {
        // The same three-key write as saveReplyStyle, applied to the voice keys.
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_ID, voiceId);
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_CODE, emptyIfNull(voiceCode));
        SharePreferenceUtils.put(context, KEY_REPLY_VOICE_NAME, emptyIfNull(voiceName));
        LogUtil.d("CalmevikAiSettingCachetest==>CalmevikAi：已缓存回复音色，voiceId="
                + voiceId + "，voiceCode=" + voiceCode);
    }

    /**
     * 当前记忆是否开启。
     *
     * @param context 上下文。
     * @return true 表示开启。
     */
    public static boolean isMemoryEnabled(Context context) {
        // Defaults to true when nothing is stored; saveSetting writes an explicit false for a
        // missing flag.
        return (boolean) SharePreferenceUtils.get(context, KEY_MEMORY_ENABLED, true);
    }

    /**
     * 获取当前回复风格 id。
     */
    public static long getReplyStyleId(Context context) {
        // Uses a 0L default; the reply-style page compares this value with each style id to choose
        // the selected row.
        return (long) SharePreferenceUtils.get(context, KEY_REPLY_STYLE_ID, 0L);
    }

    /**
     * 获取当前回复音色 id。
     */
    public static long getReplyVoiceId(Context context) {
        // Same 0L default as the style id; both saveSetting and saveReplyVoice write this key.
        return (long) SharePreferenceUtils.get(context, KEY_REPLY_VOICE_ID, 0L);
    }

    /**
     * 获取当前回复音色 code。
     */
    public static String getReplyVoiceCode(Context context) {
        // Empty string when unset, which matches what the save methods store for a null code.
        return (String) SharePreferenceUtils.get(context, KEY_REPLY_VOICE_CODE, "");
    }

    /**
     * 获取当前回复音色名称。
     */
    public static String getReplyVoiceName(Context context) {
        return (String) SharePreferenceUtils.get(context, KEY_REPLY_VOICE_NAME, "");
    }

    /**
     * 获取当前回复风格 code。
     */
    public static String getReplyStyleCode(Context context) {
        return (String) SharePreferenceUtils.get(context, KEY_REPLY_STYLE_CODE, "");
    }

    /**
     * 空字符串兜底。
     *
     * @param value 原始值。
     * @return 非 null 字符串。
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
