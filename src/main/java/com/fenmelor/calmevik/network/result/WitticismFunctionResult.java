/*
 * Response with a boxed code, a message and one DataBean of six strings: description and
 * instructions texts, each with its own title, plus a video URL and its cover image URL. Nothing
 * here assigns them.
 */
package com.fenmelor.calmevik.network.result;

public class WitticismFunctionResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * All six fields are String with getters only, so any missing one reads null, and views fed
     * from them must handle that.
     */
    public static class DataBean {
        private String description;
        private String descriptionTitle;
        private String instructions;
        private String instructionsTitle;
        private String videoCoverImgUrl;
        private String videoUrl;

        public String getDescription() {
            return description;
        }

        public String getDescriptionTitle() {
            return descriptionTitle;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getInstructionsTitle() {
            return instructionsTitle;
        }

        public String getVideoCoverImgUrl() {
            return videoCoverImgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
