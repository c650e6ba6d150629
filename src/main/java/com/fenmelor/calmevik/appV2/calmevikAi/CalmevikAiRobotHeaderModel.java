/*
 * Mutable data for a chat header: a type fixed at construction, two icon strings, a title,
 * content, a scene and an ordered list of suggestions. The title, content and scene setters and
 * addSuggestion return the model so calls can be chained; the icon setters return nothing.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiRobotHeaderModel {

    private final CalmevikAiRobotHeaderType headerType;
    private String aiTipIcon;
    private String aiTipIconBlack;
    private String title;
    private String content;
    private String scene;
    /**
     * Never null; getSuggestionList returns this same list, so changes made by callers change the
     * model.
     */
    private final List<String> suggestionList = new ArrayList<>();

    public CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType headerType) {
        this.headerType = headerType;
    }

    public String getAiTipIcon() {
        return aiTipIcon;
    }

    public void setAiTipIcon(String aiTipIcon) {
        this.aiTipIcon = aiTipIcon;
    }

    public String getAiTipIconBlack() {
        return aiTipIconBlack;
    }

    public void setAiTipIconBlack(String aiTipIconBlack) {
        this.aiTipIconBlack = aiTipIconBlack;
    }

    public CalmevikAiRobotHeaderType getHeaderType() {
        return headerType;
    }

    public String getTitle() {
        return title;
    }

    public CalmevikAiRobotHeaderModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CalmevikAiRobotHeaderModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getScene() {
        return scene;
    }

    public CalmevikAiRobotHeaderModel setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public List<String> getSuggestionList() {
        return suggestionList;
    }

    /**
     * Appends in call order, with no check against duplicates or null.
     */
    public CalmevikAiRobotHeaderModel addSuggestion(String suggestion) {
        suggestionList.add(suggestion);
        return this;
    }
}
