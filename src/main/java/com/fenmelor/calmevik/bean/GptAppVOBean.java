/*
 * Serializable data holder for one app entry's settings: ids, images, name and description,
 * disclaimer, welcome text, instruction, three opening greetings and a usage count. Since it
 * implements java.io.Serializable, it can be put whole into an Intent or Bundle extra. Every field
 * is set only through its plain setter, and no value is checked.
 */
package com.fenmelor.calmevik.bean;

import java.io.Serializable;

public class GptAppVOBean implements Serializable {

    /**
     * Fixing the UID means Java serialization does not compute one from the class shape, so adding
     * fields keeps older serialized data readable. Removing a field or changing its type still
     * breaks compatibility.
     */
    private static final long serialVersionUID = 1L;
    private int id;

    private int categoryId;

    private String avatarUrl;

    /**
     * Typed Object, unlike avatarUrl. Whatever is stored here must itself be Serializable, or
     * serializing the whole bean throws NotSerializableException.
     */
    private Object horizontalAvatarUrl;

    private String backgroundUrl;

    /**
     * An int, not a boolean; the class places no limit on its values, so callers compare against
     * whatever values the data source uses.
     */
    private int supportImageRecognition;

    private String appName;

    private String appDescription;

    private String disclaimer;

    private String welcomeMessage;

    private String instruction;

    /**
     * The three greetings are separate nullable fields, not a list, so each one is null until it
     * is set and must be checked on its own.
     */
    private String openingGreeting1;

    private String openingGreeting2;

    private String openingGreeting3;

    /**
     * A primitive int, so an entry with no count reads as 0, not null.
     */
    private int usageCount;//   使用次数

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public int getSupportImageRecognition() {
        return supportImageRecognition;
    }

    public void setSupportImageRecognition(int supportImageRecognition) {
        this.supportImageRecognition = supportImageRecognition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Object getHorizontalAvatarUrl() {
        return horizontalAvatarUrl;
    }

    public void setHorizontalAvatarUrl(Object horizontalAvatarUrl) {
        this.horizontalAvatarUrl = horizontalAvatarUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getOpeningGreeting1() {
        return openingGreeting1;
    }

    public void setOpeningGreeting1(String openingGreeting1) {
        this.openingGreeting1 = openingGreeting1;
    }

    public String getOpeningGreeting2() {
        return openingGreeting2;
    }

    public void setOpeningGreeting2(String openingGreeting2) {
        this.openingGreeting2 = openingGreeting2;
    }

    public String getOpeningGreeting3() {
        return openingGreeting3;
    }

    public void setOpeningGreeting3(String openingGreeting3) {
        this.openingGreeting3 = openingGreeting3;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
