/*
 * Response of drawing records under data.records, each with its robot, type, subtype and state
 * numbers, the prompt, several image links, a description for the user, the ratio and style ids,
 * fidelity, time required and size. Every field is read only, so a record shows exactly what the
 * response sent.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GetPicRecordDataResult extends BaseResult {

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

            private int id;
            private int drawRobotId;
            private int drawType;
            private int drawSubtype;
            private int frontState;
            private String prompt;
            private String imgUrl;
            /**
             * imgUrl, originalUrl and croppedUrl are three separate links; each may be null when
             * its key is absent, so pick and check the one needed.
             */
            private String originalUrl;
            private String croppedUrl;
            private String descForUser;
            /**
             * ratioId alone is an Integer: it is null when its key is absent or null, while every
             * int field reads 0 when missing, so only ratioId can tell absence apart from a zero.
             */
            private Integer ratioId;
            private int styleId;
            private int imageFidelity;
            private int timeRequired;
            private int width;
            private int height;

            public int getId() {
                return id;
            }

            public int getDrawRobotId() {
                return drawRobotId;
            }

            public int getDrawType() {
                return drawType;
            }

            public int getDrawSubtype() {
                return drawSubtype;
            }

            public int getFrontState() {
                return frontState;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public String getCroppedUrl() {
                return croppedUrl;
            }

            public String getDescForUser() {
                return descForUser;
            }

            public Integer getRatioId() {
                return ratioId;
            }

            public int getStyleId() {
                return styleId;
            }

            public int getImageFidelity() {
                return imageFidelity;
            }

            public int getTimeRequired() {
                return timeRequired;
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
