/*
 * Typed as BaseCommonResult over a single DataBean, so the payload is one object holding two links
 * and two title and text pairs rather than a list.
 */
package com.calmevik.magic_voice.network.result;

/**
 * Usage video and texts of one function.
 */
public class WitticismFunctionBean extends BaseCommonResult<WitticismFunctionBean.DataBean> {

    /**
     * A plain holder in which each field has only a getter and a setter with no checks, so values
     * are whatever was set, and unset strings stay null.
     */
    public static class DataBean {
        /**
         * Both link fields are kept as raw strings, and nothing here checks their form.
         */
        private String videoUrl;
        private String videoCoverImgUrl;
        /**
         * descriptionTitle and description, like instructionsTitle and instructions, are set and
         * read independently, and nothing ties a title to its text.
         */
        private String descriptionTitle;
        private String description;
        private String instructionsTitle;
        private String instructions;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverImgUrl() {
            return videoCoverImgUrl;
        }

        public void setVideoCoverImgUrl(String videoCoverImgUrl) {
            this.videoCoverImgUrl = videoCoverImgUrl;
        }

        public String getDescriptionTitle() {
            return descriptionTitle;
        }

        public void setDescriptionTitle(String descriptionTitle) {
            this.descriptionTitle = descriptionTitle;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInstructionsTitle() {
            return instructionsTitle;
        }

        public void setInstructionsTitle(String instructionsTitle) {
            this.instructionsTitle = instructionsTitle;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
