/*
 * Response of face detection: data holds a list of faces, each with an image link and the box
 * where it was found. Code is an int, so it is 0 when the key is missing.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class FaceDetectionResult extends BaseResult {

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

        private List<FaceListBean> faceList;

        public List<FaceListBean> getFaceList() {
            return faceList;
        }

        public static class FaceListBean {

            private String imgUrl;
            private LocationBean location;

            public String getImgUrl() {
                return imgUrl;
            }

            public LocationBean getLocation() {
                return location;
            }

            /**
             * Four ints for the face box; the right edge is left + width and the bottom is top +
             * height, so left 40 and width 100 span 40 to 140.
             */
            public static class LocationBean {

                private int left;
                private int top;
                private int width;
                private int height;

                public int getLeft() {
                    return left;
                }

                public int getTop() {
                    return top;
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
}
