/*
 * Holds one lyric word with its start and end times, a timing flag and a voice id, all set once in
 * the constructor; only the start time and the word have getters.
 */
package com.fenmelor.calmevik.newui.aiMusic.bean;

public class TimedLyricBean {
    private double startS;
    private String word;
    private boolean hasTiming;
    private double endS;
    private int voiceId;

    public TimedLyricBean(String word, boolean hasTiming, double startS, double endS, int voiceId) {
        this.word = word;
        this.hasTiming = hasTiming;
        this.startS = startS;
        this.endS = endS;
        this.voiceId = voiceId;
    }

    public double getStartS() {
        return startS;
    }

    public String getWord() {
        return word;
    }
}
