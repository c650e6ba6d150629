/*
 * A response whose data is a plain list of text-to-speech speakers. Each speaker has an int id, a
 * title, an intro, an image location, a sample audio location, and a rate, pitch and volume. Those
 * three ints correspond to the fields of TTSSubmitRequestBody, and the id is an int like its
 * voiceModelId. The speaking flag is client-side state layered on top of each entry.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

public class TTSSpeakerListResult extends BaseCommonResult<List<TTSSpeakerListResult.DataBean>> {

    public static class DataBean {
        private int id;
        private String title;
        private String intro;
        private String imgUrl;
        /**
         * exampleAudioUrl is the location of the sample clip, kept as a raw string with no checks.
         */
        private String exampleAudioUrl;
        /**
         * Rate, pitch and volume are primitives, so any value missing from an entry reads as 0.
         */
        private int rate;
        private int pitch;
        private int volume;
        /**
         * Being transient excludes speaking from Java serialization and from serializers that skip
         * transient fields. It starts as false, and within this class only setSpeaking changes it.
         */
        private transient boolean speaking;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getExampleAudioUrl() {
            return exampleAudioUrl;
        }

        public void setExampleAudioUrl(String exampleAudioUrl) {
            this.exampleAudioUrl = exampleAudioUrl;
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

        public boolean isSpeaking() {
            return speaking;
        }

        public void setSpeaking(boolean speaking) {
            this.speaking = speaking;
        }
    }
}
