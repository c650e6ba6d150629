/*
 * Holds one skill reply: a text, an AnswerDTO with an answer text and type, and category, service
 * and a DataBean whose result list carries weather, music or image fields. The constructors set
 * only answer and text, and the other fields have getters but no setters here.
 */
package com.fenmelor.calmevik.ui.skill;

import java.util.List;

public class SkillBean {
    private AnswerDTO answer;
    private String category;
    private DataBean data;
    private String service;
    private String text;

    /**
     * Leaves category, data and service null.
     */
    public SkillBean(AnswerDTO answer, String text) {
        this.answer = answer;
        this.text = text;
    }

    public AnswerDTO getAnswer() {
        return answer;
    }

    public String getCategory() {
        return category;
    }

    public DataBean getData() {
        return data;
    }

    public String getService() {
        return service;
    }

    public String getText() {
        return text;
    }

    public static class AnswerDTO {
        private String text;
        /**
         * Set by the constructor but has no getter in this class.
         */
        private String type;

        public AnswerDTO(String text, String type) {
            this.text = text;
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class DataBean {
        /**
         * May be null, and getResult returns the stored list itself.
         */
        private List<MyDAta.ResultDTO> result;

        public List<MyDAta.ResultDTO> getResult() {
            return result;
        }
    }

    public static class MyDAta {
        /**
         * Each result mixes fields for different kinds of reply, and an item may fill only some of
         * them, so any getter can return null.
         */
        public static class ResultDTO {
            private String airQuality;
            private String city;
            private String img;
            private String imgUrl;
            private String picture;
            private List<String> singernames;
            private String songname;
            private String tempRange;
            private String title;
            private String weather;

            public String getAirQuality() {
                return airQuality;
            }

            public String getCity() {
                return city;
            }

            public String getImg() {
                return img;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPicture() {
                return picture;
            }

            public List<String> getSingernames() {
                return singernames;
            }

            public String getSongname() {
                return songname;
            }

            public String getTempRange() {
                return tempRange;
            }

            public String getTitle() {
                return title;
            }

            public String getWeather() {
                return weather;
            }

            /**
             * The only setter here, so picture is the one field callers can overwrite after
             * creation.
             */
            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
