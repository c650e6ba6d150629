package com.fenmelor.calmevik.appV2.calmevikAi.setting;

/**
 * CalmevikAi 设置列表项。
 */
public class CalmevikAiSettingItem {
    /**
     * 跳转回复风格的入口类型。
     */
    public static final int ACTION_REPLY_STYLE = 1;

    /**
     * 跳转回复音色的入口类型。
     */
    public static final int ACTION_REPLY_TONE = 2;

    /**
     * 跳转 Todo 页的入口类型。
     */
    public static final int ACTION_TODO = 3;

    /**
     * 跳转记忆页的入口类型。
     */
    public static final int ACTION_MEMORY = 4;

    /**
     * 设置项标题。
     */
    private final String title;

    /**
     * 设置项描述。
     */
    private final String desc;

    /**
     * 点击后要执行的跳转类型。
     */
    private final int actionType;

    /**
     * 构造一个设置页列表项。
     *
     * @param title 标题。
     * @param desc 描述。
     * @param actionType 点击后的跳转类型。
     */
    public CalmevikAiSettingItem(String title, String desc, int actionType) {
        // Immutable once built. actionType should be one of the ACTION_* constants, because any
        // other value makes a click in CalmevikAiSettingFragment do nothing.
        this.title = title;
        this.desc = desc;
        this.actionType = actionType;
    }

    /**
     * 返回设置项标题。
     *
     * @return 标题文本。
     */
    public String getTitle() {
        return title;
    }

    /**
     * 返回设置项描述。
     *
     * @return 描述文本。
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 返回当前条目的跳转类型。
     *
     * @return 跳转类型常量。
     */
    public int getActionType() {
        return actionType;
    }
}
