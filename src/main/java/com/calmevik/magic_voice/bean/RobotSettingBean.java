/*
 * Mutable holder of three int settings, given to the constructor in the order speed, pitch,
 * volume. Neither the constructor nor the setters check the 0 to 100 range, so a caller must keep
 * the values within it.
 */
package com.calmevik.magic_voice.bean;

/**
 * Speed, pitch and volume of a TTS speaker, each 0 to 100.
 */
public class RobotSettingBean {
    private int speed;
    private int pitch;
    private int volume;

    public RobotSettingBean(int speed, int pitch, int volume) {
        this.speed = speed;
        this.pitch = pitch;
        this.volume = volume;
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
