/*
 * Mutable entry for one line of a voice conversation: its text plus three flags telling whether
 * the author side is the robot, whether it is being spoken aloud and whether it is still in a
 * thinking state.
 */
package com.fenmelor.calmevik.bean;

public class VoiceAssistantBean {
    private boolean isSpeaking;
    private boolean isRobot;
    private String content;
    private boolean isInThinking;

    public VoiceAssistantBean(boolean isSpeaking, boolean isRobot, String content, boolean isInThinking) {
        this.isSpeaking = isSpeaking;
        this.isRobot = isRobot;
        this.content = content;
        this.isInThinking = isInThinking;
    }

    /**
     * Overload for entries that are not being spoken, so isSpeaking is fixed to false.
     */
    public VoiceAssistantBean(boolean isRobot, String content, boolean isInThinking) {
        this.isSpeaking = false;
        this.isRobot = isRobot;
        this.content = content;
        this.isInThinking = isInThinking;
    }

    /**
     * Defaults to a robot entry that is neither speaking nor thinking. content is left null.
     */
    public VoiceAssistantBean() {
        this.isSpeaking = false;
        this.isRobot = true;
        this.isInThinking = false;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public boolean isRobot() {
        return isRobot;
    }

    public void setRobot(boolean robot) {
        isRobot = robot;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isInThinking() {
        return isInThinking;
    }

    public void setInThinking(boolean inThinking) {
        isInThinking = inThinking;
    }
}
