package com.calmevik.magic_voice.bean;

/**
 * A TTS speaker: its voice name, whether it is selected, its picture, display name and speed, pitch and volume.
 */
public class TTSRobotBean {
    private String vcn;
    private boolean select;
    private int imageRes;
    private String name;
    private int speed;
    private int pitch;
    private int volume;

    public TTSRobotBean(String vcn, boolean select, int imageRes, String name, int speed, int pitch, int volume) {
        this.vcn = vcn;
        this.select = select;
        this.imageRes = imageRes;
        this.name = name;
        this.speed = speed;
        this.pitch = pitch;
        this.volume = volume;
    }

    public String getVcn() {
        return vcn;
    }

    public void setVcn(String vcn) {
        this.vcn = vcn;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
