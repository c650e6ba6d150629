/*
 * Holds one bottom label: a fixed action code, display name and icon URL, plus a mutable selected
 * flag that the adapter changes and reads when binding.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

/**
 * 意图：统一维护 CalmevikAi 底部横向标签的展示数据。
 */
public class CalmevikAiRobotBottomLabelItem {

    /**
     * Action codes tell the click listener which entry was tapped; the adapter itself only
     * searches for ACTION_THINK.
     */
    static final int ACTION_THINK = 1;
    static final int ACTION_CALMEVIK_CLAW = 2;
    static final int ACTION_RECORDING_SUMMARY = 3;
    static final int ACTION_AI_MUSIC = 4;
    static final int ACTION_AI_NEW_MODEL = 5;
    static final int ACTION_FACE_TRANSLATE = 6;
    static final int ACTION_REALTIME_TRANSLATE = 7;
    static final int ACTION_TTS = 8;            // 语音合成入口（底部标签）
    static final int ACTION_AI_DRAWING = 9;     // AI绘图入口（底部标签）
    static final int ACTION_MORE_FUNCTION = 10; // 更多功能入口

    private final int action;
    private final String name;
    private final String iconUrl;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    CalmevikAiRobotBottomLabelItem(int action, String name, String iconUrl) {
        this.action = action;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    int getAction() {
        return action;
    }

    String getName() {
        return name;
    }

    String getIconUrl() {
        return iconUrl;
    }

    boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
