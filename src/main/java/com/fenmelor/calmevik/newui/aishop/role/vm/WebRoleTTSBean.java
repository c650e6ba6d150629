/*
 * Data holder for one text-to-speech reply: the audio payload sits in DataBean, audio metadata in
 * ExtraInfoBean and the status in BaseRespBean, alongside an event name, session and trace ids and
 * a flag for the final message. It has no logic; each field is reached only through its getter and
 * setter. The snake_case field names are kept as they stand, so renaming a field also changes its
 * accessor names.
 */
package com.fenmelor.calmevik.newui.aishop.role.vm;

public class WebRoleTTSBean {

    private DataBean data;
    private ExtraInfoBean extra_info;
    private boolean is_final;
    private String session_id;
    private String trace_id;
    private String event;
    /**
     * Status block of the reply; it stays null unless set.
     */
    private BaseRespBean base_resp;

    public BaseRespBean getBase_resp() {
        return base_resp;
    }

    public void setBase_resp(BaseRespBean base_resp) {
        this.base_resp = base_resp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public ExtraInfoBean getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(ExtraInfoBean extra_info) {
        this.extra_info = extra_info;
    }

    /**
     * Boolean getter named with the JavaBeans is-prefix on top of the field name, hence
     * isIs_final.
     */
    public boolean isIs_final() {
        return is_final;
    }

    public void setIs_final(boolean is_final) {
        this.is_final = is_final;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    /**
     * Wraps the payload; audio is carried as a String, and its encoding is decided by whoever
     * fills this bean.
     */
    public static class DataBean {

        private String audio;

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
    }

    public static class ExtraInfoBean {

        /**
         * Every metric except audio_format is an int, so this class holds whole numbers only,
         * including the ratio field.
         */
        private int audio_length;
        private int audio_sample_rate;
        private int audio_size;
        private int bitrate;
        private int word_count;
        private int invisible_character_ratio;
        private int usage_characters;
        private String audio_format;
        private int audio_channel;

        public int getAudio_length() {
            return audio_length;
        }

        public void setAudio_length(int audio_length) {
            this.audio_length = audio_length;
        }

        public int getAudio_sample_rate() {
            return audio_sample_rate;
        }

        public void setAudio_sample_rate(int audio_sample_rate) {
            this.audio_sample_rate = audio_sample_rate;
        }

        public int getAudio_size() {
            return audio_size;
        }

        public void setAudio_size(int audio_size) {
            this.audio_size = audio_size;
        }

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getWord_count() {
            return word_count;
        }

        public void setWord_count(int word_count) {
            this.word_count = word_count;
        }

        public int getInvisible_character_ratio() {
            return invisible_character_ratio;
        }

        public void setInvisible_character_ratio(int invisible_character_ratio) {
            this.invisible_character_ratio = invisible_character_ratio;
        }

        public int getUsage_characters() {
            return usage_characters;
        }

        public void setUsage_characters(int usage_characters) {
            this.usage_characters = usage_characters;
        }

        public String getAudio_format() {
            return audio_format;
        }

        public void setAudio_format(String audio_format) {
            this.audio_format = audio_format;
        }

        public int getAudio_channel() {
            return audio_channel;
        }

        public void setAudio_channel(int audio_channel) {
            this.audio_channel = audio_channel;
        }
    }

    public static class BaseRespBean {

        /**
         * Status code and message; they default to 0 and null when nothing sets them.
         */
        private int status_code;
        private String status_msg;

        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }
    }
}
