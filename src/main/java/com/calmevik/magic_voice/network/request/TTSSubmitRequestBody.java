/*
 * Built with a title, the text and a voice model id, while rate, pitch and volume are set
 * separately through setters. Because those three are primitive ints, any that is left unset holds
 * 0 rather than null.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Text-to-speech job: the text, the speaker and its rate, pitch and volume.
 */
public class TTSSubmitRequestBody {
    private String title;
    private String content;
    private int voiceModelId;
    private int rate;
    private int pitch;
    private int volume;

    /**
     * This constructor leaves rate, pitch and volume at 0. TTSSpeakerListResult.DataBean carries
     * three int fields of the same names, so a speaker's values can be copied over with the
     * setters.
     */
    public TTSSubmitRequestBody(String title, String content, int voiceModelId) {
        this.title = title;
        this.content = content;
        this.voiceModelId = voiceModelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoiceModelId() {
        return voiceModelId;
    }

    public void setVoiceModelId(int voiceModelId) {
        this.voiceModelId = voiceModelId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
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
