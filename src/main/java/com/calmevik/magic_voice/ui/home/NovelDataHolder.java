/*
 * Holds novel text for the whole process: one current text plus a map of texts keyed by novel id,
 * both reached through a single instance that is created lazily.
 */
package com.calmevik.magic_voice.ui.home;

import java.util.HashMap;
import java.util.Map;

public class NovelDataHolder {
    private static NovelDataHolder instance;
    private String novelText;
    private Map<String, String> novelMap = new HashMap<>();

    public static NovelDataHolder getInstance() {
        if (instance == null) {
            synchronized (NovelDataHolder.class) {
                if (instance == null) {
                    instance = new NovelDataHolder();
                }
            }
        }
        return instance;
    }

    public void setNovelText(String novelText) {
        this.novelText = novelText;
    }

    public String getNovelText() {
        return novelText;
    }

    public void putNovel(String novelId, String novelText) {
        novelMap.put(novelId, novelText);
    }

    /**
     * Returns null for an id that was never stored or has been cleared.
     */
    public String getNovel(String novelId) {
        return novelMap.get(novelId);
    }

    public void clearNovel(String novelId) {
        novelMap.remove(novelId);
    }

    /**
     * Resets both stores at once, while clearNovel drops only one map entry.
     */
    public void clearAll() {
        novelText = null;
        novelMap.clear();
    }
}
