/*
 * Singleton over two MMKV stores. One holds user settings: the translation language list as Gson
 * JSON, the chosen recording language and the first-visit video flags. The other maps download
 * addresses to local paths. Every getter passes a default, so a missing key never yields null.
 */
package com.calmevik.magic_voice.util;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.magic_voice.bean.ContentBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class DidoUserManager {

    private static class LazyHolder {
        /**
         * The JVM creates this once, when getInstance first loads the holder class.
         */
        private static final DidoUserManager instance = new DidoUserManager();
    }

    public static DidoUserManager getInstance() {
        return DidoUserManager.LazyHolder.instance;
    }

    private MMKV mmkv;//用户信息

    //永久保存的缓存
    private MMKV unClearMMKV;

    /**
     * MMKV.initialize must run before this, or mmkvWithID fails; the constructor is public, but
     * further instances only reopen the same two stores.
     */
    public DidoUserManager() {
        mmkv = MMKV.mmkvWithID("calmevik_magic_voice_users");
        unClearMMKV = MMKV.mmkvWithID("calmevik_magic_voice_un_clear");
    }

    /**
     * 记录已下载文件：key 为文件地址，value 为本地路径
     */
    public boolean saveDownLoadFileKV(Pair<String, String> pair) {
        // An existing entry for the same address is overwritten; the return value is MMKV's write
        // result.
        return unClearMMKV.encode(pair.first, pair.second);
    }

    /**
     * 获取文件地址对应的本地路径，没有下载过时返回空字符串
     */
    public String getDownLoadFileKV(String url) {
        return unClearMMKV.decodeString(url, "");
    }

    /**
     * 保存翻译语言列表
     */
    public void saveLanguageList(List<ContentBean> list) {
        // The whole list is replaced as one JSON string, and an empty list stores "[]".
        mmkv.putString("languageList", new Gson().toJson(list));
    }

    public List<ContentBean> getLanguageList() {
        String json = mmkv.getString("languageList", "[]");
        List<ContentBean> list = new Gson().fromJson(json, new TypeToken<List<ContentBean>>() {
        }.getType());
        // Gson returns null for a stored "null" or blank string, and that case becomes a new empty
        // list here.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * 实时录音转文字选择的语言 id
     */
    public void saveRealTimeRecordingLang(int langId) {
        mmkv.putInt("realTimeRecordingLang", langId);
    }

    public int getRealTimeRecordingLang() {
        // -1 means no language has been chosen.
        return mmkv.getInt("realTimeRecordingLang", -1);
    }

    /**
     * 首次进入录音转文字时展示使用视频
     */
    public boolean isFirstShowAiMiaoYuRecode() {
        // Each flag reads true until its matching ...Set method stores false, and nothing here
        // sets it back.
        return mmkv.getBoolean("isFirstShowAiMiaoYuRecode", true);
    }

    public void isFirstShowAiMiaoYuRecodeSet() {
        mmkv.putBoolean("isFirstShowAiMiaoYuRecode", false);
    }

    /**
     * 首次进入导入音频时展示使用视频
     */
    public boolean isFirstShowAiMiaoYuAudioInput() {
        return mmkv.getBoolean("isFirstShowAiMiaoYuAudioInput", true);
    }

    public void isFirstShowAiMiaoYuAudioInputSet() {
        mmkv.putBoolean("isFirstShowAiMiaoYuAudioInput", false);
    }

    /**
     * 首次进入文字转语音时展示使用视频
     */
    public boolean isFirstShowAiMiaoYuTTS() {
        return mmkv.getBoolean("isFirstShowAiMiaoYuTTS", true);
    }

    public void isFirstShowAiMiaoYuTTSSet() {
        mmkv.putBoolean("isFirstShowAiMiaoYuTTS", false);
    }

    /**
     * 首次进入音频翻译时展示使用视频
     */
    public boolean isFirstShowAiAudio() {
        return mmkv.getBoolean("isFirstShowAiAudio", true);
    }

    public void isFirstShowAiAudioSet() {
        mmkv.putBoolean("isFirstShowAiAudio", false);
    }
}
