/*
 * Response of sample images under data.records, each with its image link, its prompt and the
 * drawing settings that go with it: subtype, ratio id, style id, width and height.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GetInspirationImagesResult extends BaseResult {

    /**
     * code is an int, so it is 0 when the key is missing.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String imgUrl;
            private String prompt;
            /**
             * The link, prompt, subtype, ratio id and style id have setters, so a caller can
             * change them before reuse; width and height have none and keep what the response
             * sent.
             */
            private int drawSubtype;
            /**
             * ratioId and styleId are ints here, so a missing key reads as 0, unlike the Integer
             * ratioId of GetPicRecordDataResult.
             */
            private int ratioId;
            private int styleId;
            private int width;
            private int height;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public int getDrawSubtype() {
                return drawSubtype;
            }

            public void setDrawSubtype(int drawSubtype) {
                this.drawSubtype = drawSubtype;
            }

            public int getRatioId() {
                return ratioId;
            }

            public void setRatioId(int ratioId) {
                this.ratioId = ratioId;
            }

            public int getStyleId() {
                return styleId;
            }

            public void setStyleId(int styleId) {
                this.styleId = styleId;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
