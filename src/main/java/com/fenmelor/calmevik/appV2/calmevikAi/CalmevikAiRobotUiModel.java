/*
 * Holds everything one robot message row in the AI chat needs to render: its UI type, message and
 * conversation ids, the user's question and optional question image, several text sections, state
 * flags, a song list and web-search sources. Callers build it with the type-taking constructor and
 * then fill it through setters, most of which return this so calls can be chained. The two lists
 * are created once per model and handed out by reference, so additions through addSongItem,
 * addSourceItem or the returned lists all change the same shared state.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import com.fenmelor.calmevik.appV2.calmevikAi.netSearch.NetSearchSourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器人消息UI模型
 */
public class CalmevikAiRobotUiModel {
    /**
     * Defaults to false until setPrivacyMode is called; that setter returns this, so it can sit in
     * a setter chain.
     */
    private boolean isPrivacyMode = false;

    public boolean isPrivacyMode() {
        return isPrivacyMode;
    }

    public CalmevikAiRobotUiModel setPrivacyMode(boolean privacyMode) {
        isPrivacyMode = privacyMode;
        return this;
    }

    /**实时状态文案*/
    private String progressText;

    /**
     * Never returns null: an unset or null progress text comes back as an empty string, so callers
     * can append or compare it without a null check.
     */
    public String getProgressText() {
        return progressText == null ? "" : progressText;
    }

    /**
     * Stores null as given, because the null-to-empty mapping happens only on read in
     * getProgressText. Returns void, so it cannot sit inside a setter chain.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * Returns void, unlike the fluent setters, so it cannot be chained; it replaces the type
     * passed to the constructor.
     */
    public void setUiType(CalmevikAiRobotUiType uiType) {
        this.uiType = uiType;
    }

    public CalmevikAiRobotUiType getUiType() {
        return uiType;
    }

    /**
     * This is the only constructor, so every model is created with a type. All other fields keep
     * Java defaults: 0 for ids and feedback, false for flags, null for strings, and empty lists.
     */
    public CalmevikAiRobotUiModel(CalmevikAiRobotUiType uiType) {
        this.uiType = uiType;
    }

    /** UI类型 */
    private CalmevikAiRobotUiType uiType;
    /** 消息ID */
    private long messageId;
    /** 会话ID */
    private long conversationId;
    /** 消息反馈状态 */
    private int feedback;
    /** 原始问题 */
    private String question;
    /** 用户提问图片地址 */
    private String questionImageUrl;
    /** 用户提问图片资源ID */
    private int questionImageResId;
    /** 标题（可选） */
    private String title;
    /** 核心内容 */
    private String content;
    /** 补充内容 */
    private String extraContent;
    /** 辅助文案 */
    private String auxiliaryText;
    /** 操作文案 */
    private String actionText;
    /** 过程标题 */
    private String processTitle;
    /** 过程内容 */
    private String processContent;
    /** 是否展开 */
    private boolean expanded;
    /** 是否正在生成中 */
    private boolean streaming;
    /** 是否已收藏 */
    private boolean collected;
    /** 收藏记录ID */
    private long collectId;
    /** 是否使用已删除样式 */
    private boolean deletedStyle;
    /** 音乐列表 */
    private final List<SongItem> songList = new ArrayList<>();
    /** 联网搜索参考来源 */
    private final List<NetSearchSourceItem> sourceItems = new ArrayList<>();

    public int getQuestionImageResId() {
        return questionImageResId;
    }

    /**
     * Stores a drawable resource id for the question image; 0 is the value whenever it was never
     * set. Returns this for chaining.
     */
    public CalmevikAiRobotUiModel setQuestionImageResId(int questionImageResId) {
        this.questionImageResId = questionImageResId;
        return this;
    }

    /** 音乐子项数据模型 */
    public static class SongItem {
        /**
         * Every field keeps its Java default until set: 0 for the two ids, null for every string.
         */
        private int coverResId;
        private long songId;
        private String songName;
        private String songType;
        private String modelName;
        private String fileUrl;
        private String coverUrl;
        private String coverUrlLarge;
        private String lyricsUrl;
        private String creatorName;
        private String bgGradient;

        /**
         * Sets only the cover resource id, name and type; songId stays 0 and all URL and text
         * fields stay null.
         */
        public SongItem(int coverResId, String songName, String songType) {
            this.coverResId = coverResId;
            this.songName = songName;
            this.songType = songType;
        }

        /**
         * Empty constructor for building an item purely through the chained setters below.
         */
        public SongItem() {
        }

        public int getCoverResId() { return coverResId; }
        /**
         * Each setter in this class returns the same SongItem, so an item can be filled in one
         * chained expression.
         */
        public SongItem setCoverResId(int coverResId) { this.coverResId = coverResId; return this; }

        public long getSongId() { return songId; }
        public SongItem setSongId(long songId) { this.songId = songId; return this; }

        public String getSongName() { return songName; }
        public SongItem setSongName(String songName) { this.songName = songName; return this; }

        public String getSongType() { return songType; }
        public SongItem setSongType(String songType) { this.songType = songType; return this; }

        public String getModelName() { return modelName; }
        public SongItem setModelName(String modelName) { this.modelName = modelName; return this; }

        public String getFileUrl() { return fileUrl; }
        public SongItem setFileUrl(String fileUrl) { this.fileUrl = fileUrl; return this; }

        public String getCoverUrl() { return coverUrl; }
        public SongItem setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; return this; }

        public String getCoverUrlLarge() { return coverUrlLarge; }
        public SongItem setCoverUrlLarge(String coverUrlLarge) { this.coverUrlLarge = coverUrlLarge; return this; }

        public String getLyricsUrl() { return lyricsUrl; }
        public SongItem setLyricsUrl(String lyricsUrl) { this.lyricsUrl = lyricsUrl; return this; }

        public String getCreatorName() { return creatorName; }
        public SongItem setCreatorName(String creatorName) { this.creatorName = creatorName; return this; }

        public String getBgGradient() { return bgGradient; }
        public SongItem setBgGradient(String bgGradient) { this.bgGradient = bgGradient; return this; }
    }

    public long getMessageId() {
        return messageId;
    }

    public CalmevikAiRobotUiModel setMessageId(long messageId) {
        this.messageId = messageId;
        return this;
    }

    public long getConversationId() {
        return conversationId;
    }

    public CalmevikAiRobotUiModel setConversationId(long conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    /**
     * Returns the feedback state exactly as stored; this class gives no meaning to particular
     * values and it defaults to 0.
     */
    public int getFeedback() {
        return feedback;
    }

    public CalmevikAiRobotUiModel setFeedback(int feedback) {
        this.feedback = feedback;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public CalmevikAiRobotUiModel setQuestion(String question) {
        this.question = question;
        return this;
    }

    public String getQuestionImageUrl() {
        return questionImageUrl;
    }

    public CalmevikAiRobotUiModel setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CalmevikAiRobotUiModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CalmevikAiRobotUiModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public CalmevikAiRobotUiModel setExtraContent(String extraContent) {
        this.extraContent = extraContent;
        return this;
    }

    public String getAuxiliaryText() {
        return auxiliaryText;
    }

    public CalmevikAiRobotUiModel setAuxiliaryText(String auxiliaryText) {
        this.auxiliaryText = auxiliaryText;
        return this;
    }
    public String getActionText() {
        return actionText;
    }

    public CalmevikAiRobotUiModel setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public String getProcessTitle() {
        return processTitle;
    }

    public CalmevikAiRobotUiModel setProcessTitle(String processTitle) {
        this.processTitle = processTitle;
        return this;
    }

    public String getProcessContent() {
        return processContent;
    }

    public CalmevikAiRobotUiModel setProcessContent(String processContent) {
        this.processContent = processContent;
        return this;
    }

    public boolean isDeletedStyle() {
        return deletedStyle;
    }

    public CalmevikAiRobotUiModel setDeletedStyle(boolean deletedStyle) {
        this.deletedStyle = deletedStyle;
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public CalmevikAiRobotUiModel setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public CalmevikAiRobotUiModel setStreaming(boolean streaming) {
        this.streaming = streaming;
        return this;
    }

    public boolean isCollected() {
        return collected;
    }

    public CalmevikAiRobotUiModel setCollected(boolean collected) {
        this.collected = collected;
        return this;
    }

    /**
     * Stays 0 until setCollectId is called; collected and collectId are set independently, and
     * neither setter touches the other.
     */
    public long getCollectId() {
        return collectId;
    }

    public CalmevikAiRobotUiModel setCollectId(long collectId) {
        this.collectId = collectId;
        return this;
    }

    /**
     * Returns the live list, not a copy, so anything the caller adds or removes shows up in this
     * model.
     */
    public List<SongItem> getSongList() {
        return songList;
    }

    /** 追加音乐子项 */
    public CalmevikAiRobotUiModel addSongItem(SongItem item) {
        // Appends at the end, so songs keep the order of the calls; returns this for chaining.
        songList.add(item);
        return this;
    }

    /**
     * Returns the live list, so the caller's changes are shared with the model.
     */
    public List<NetSearchSourceItem> getSourceItems() {
        return sourceItems;
    }

    public CalmevikAiRobotUiModel addSourceItem(NetSearchSourceItem item) {
        // Null items are skipped, so this method never puts a null entry into the list.
        if (item != null) {
            sourceItems.add(item);
        }
        return this;
    }
}
