/*
 * Groups history conversations under one section title for the drawer. The title is fixed, and the
 * list starts empty and is filled through addHistoryItem. getHistoryItems returns the live list,
 * so changes made through it alter the group itself. HistoryItem fixes its conversation id and
 * private flag when it is built, while title, pinned and selected can change afterwards.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽屉会话历史的一个分组：分组标题加上该分组下的历史会话。
 */
public class CalmevikAiRobotDrawerItem {

    private final String sectionTitle;
    /**
     * Final and never null. Items keep the order they were added in, and duplicates are not
     * checked.
     */
    private final List<HistoryItem> historyItems = new ArrayList<>();

    public CalmevikAiRobotDrawerItem(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public List<HistoryItem> getHistoryItems() {
        return historyItems;
    }

    public void addHistoryItem(HistoryItem historyItem) {
        historyItems.add(historyItem);
    }

    /**
     * 抽屉中的一条历史会话。
     */
    public static class HistoryItem {

        private final long conversationId;
        private String title;
        private final boolean privateDialogue;
        private boolean pinned;
        private boolean selected;
        private String updateTime;

        public HistoryItem(long conversationId, String title, boolean privateDialogue) {
            this.conversationId = conversationId;
            this.title = title;
            this.privateDialogue = privateDialogue;
        }

        public long getConversationId() {
            return conversationId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isPrivateDialogue() {
            return privateDialogue;
        }

        public boolean isPinned() {
            return pinned;
        }

        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * updateTime can be set but has no getter in this class.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
