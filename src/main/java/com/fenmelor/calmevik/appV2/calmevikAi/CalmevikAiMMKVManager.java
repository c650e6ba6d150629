/*
 * Caches the function tag list as one JSON string in a multi-process MMKV store and reads it back
 * through Gson as a typed list. Writing ignores every failure. Reading returns null for a missing
 * store, an absent or empty value, or any parse error, so callers must treat null as "no cache".
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.text.TextUtils;

import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.util.LogUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 意图：管理智友聊天相关的 MMKV 本地缓存。
 */
public final class CalmevikAiMMKVManager {

    private static final String KEY_MMKV_ID = "calmevik_ai_chat";
    private static final String KEY_FUNCTION_TAG_LIST = "function_tag_list";
    private static final String TAG = "CalmevikAiMMKVManager";
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic element type so Gson produces FunctionTagItem objects
     * instead of generic maps.
     */
    private static final Type FUNCTION_TAG_LIST_TYPE =
            new TypeToken<List<FunctionTagListResult.FunctionTagItem>>() {
            }.getType();

    private CalmevikAiMMKVManager() {
    }

    /**
     * 意图：缓存功能标签列表。
     */
    public static void cacheFunctionTagList(List<FunctionTagListResult.FunctionTagItem> dataList) {
        // A null list leaves any earlier cache untouched; an empty list is stored as "[]" and
        // reads back as an empty list, not null.
        if (dataList == null) {
            return;
        }
        try {
            MMKV mmkv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
            if (mmkv != null) {
                mmkv.encode(KEY_FUNCTION_TAG_LIST, GSON.toJson(dataList));
            }
        } catch (Exception e) {
            // 缓存失败时忽略
        }
    }

    /**
     * 意图：读取已缓存的功能标签列表。
     */
    public static List<FunctionTagListResult.FunctionTagItem> getFunctionTagListCache() {
        try {
            MMKV mmkv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
            if (mmkv == null) {
                return null;
            }
            // The "" default makes an absent key take the same null path as an empty value.
            String cacheData = mmkv.decodeString(KEY_FUNCTION_TAG_LIST, "");
            if (TextUtils.isEmpty(cacheData)) {
                return null;
            }
            return GSON.fromJson(cacheData, FUNCTION_TAG_LIST_TYPE);
        } catch (Exception e) {
            LogUtil.d(TAG + " getFunctionTagListCache fail");
            return null;
        }
    }
}
