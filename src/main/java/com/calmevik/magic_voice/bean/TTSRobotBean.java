/*
 * Mutable holder of one TTS speaker's settings and display data. The constructor takes seven
 * values in the order voice name, speaking flag, picture drawable id, display name, speed, pitch
 * and volume. The last three are all ints, so passing them in the wrong order still compiles
 * without error.
 */
package com.calmevik.magic_voice.bean;

/**
 * A TTS speaker: its voice name, whether it is speaking now, its picture, display name and speed, pitch and volume.
 */
public class TTSRobotBean {
    private String ttsRobot;
    private boolean speaking;
    private int robotPicDrawableId;
    private String robotName;
    private int speed;
    private int pitch;
    private int volume;

    /**
     * Stores the arguments as given, with no range check on speed, pitch or volume.
     */
    public TTSRobotBean(String ttsRobot, boolean speaking, int robotPicDrawableId, String robotName, int speed, int pitch, int volume) {
        this.ttsRobot = ttsRobot;
        this.speaking = speaking;
        this.robotPicDrawableId = robotPicDrawableId;
        this.robotName = robotName;
        this.speed = speed;
        this.pitch = pitch;
        this.volume = volume;
    }

    public String getTtsRobot() {
        return ttsRobot;
    }

    public void setTtsRobot(String ttsRobot) {
        this.ttsRobot = ttsRobot;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Setting one speaker's flag does not clear any other speaker's flag, so a list that should
     * show a single active speaker must reset the others itself.
     */
    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public int getRobotPicDrawableId() {
        return robotPicDrawableId;
    }

    public void setRobotPicDrawableId(int robotPicDrawableId) {
        this.robotPicDrawableId = robotPicDrawableId;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
