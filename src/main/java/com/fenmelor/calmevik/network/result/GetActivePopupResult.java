/*
 * Carries an int status code and one data object of five strings: an image, price text and text
 * for a bottom popup on a detail view, and a hover gif and a popup image for a home page.
 */
package com.fenmelor.calmevik.network.result;

public class GetActivePopupResult extends BaseResult {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String detailBottomPopupImg;
        /**
         * The price is stored as a string, so any arithmetic on it needs the caller to parse it
         * first.
         */
        private String detailBottomPopupPrice;
        private String detailBottomPopupText;
        private String homePageHoverGif;
        private String homePagePopupImg;

        public String getDetailBottomPopupImg() {
            return detailBottomPopupImg;
        }

        public String getDetailBottomPopupPrice() {
            return detailBottomPopupPrice;
        }

        public String getDetailBottomPopupText() {
            return detailBottomPopupText;
        }

        public String getHomePageHoverGif() {
            return homePageHoverGif;
        }

        public String getHomePagePopupImg() {
            return homePagePopupImg;
        }
    }
}
