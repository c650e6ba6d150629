/*
 * Holds the Gson-mapped reply of a theme list request: a status code, a message and a list of
 * themes. Each theme carries an id, a name, preview and file links, and loosely typed imgUrl and
 * state values. Each theme also has a boolean isShowReplace that can be set through the full
 * constructor or the setter. A plain Gson instance also maps that boolean by its field name, since
 * it has no @SerializedName.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceThemeListResult extends BaseResult {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("themeName")
        private String themeName;
        @SerializedName("previewImgUrl")
        private String previewImgUrl;
        /**
         * imgUrl and state are typed as Object, so their class depends on the JSON value; a
         * numeric state of 1 reads back as Double 1.0.
         */
        @SerializedName("imgUrl")
        private Object imgUrl;
        @SerializedName("binFileUrl")
        private String binFileUrl;
        @SerializedName("state")
        private Object state;
        /**
         * Starts false; only the full constructor, the setter or an "isShowReplace" key in the
         * JSON changes it.
         */
        private boolean isShowReplace;

        /**
         * Gson calls this no-arg constructor, so isShowReplace stays false unless the JSON names
         * that field.
         */
        public DataDTO() {
        }

        /**
         * Takes isShowReplace first, then the JSON-backed fields in their declared order, and
         * copies each argument as-is.
         */
        public DataDTO(boolean isShowReplace, Integer id, String themeName, String previewImgUrl, Object imgUrl, String binFileUrl, Object state) {
            this.isShowReplace = isShowReplace;
            this.id = id;
            this.themeName = themeName;
            this.previewImgUrl = previewImgUrl;
            this.imgUrl = imgUrl;
            this.binFileUrl = binFileUrl;
            this.state = state;
        }

        /**
         * Accessor pair for isShowReplace, named isShowReplace and setShowReplace.
         */
        public boolean isShowReplace() {
            return isShowReplace;
        }

        public void setShowReplace(boolean showReplace) {
            isShowReplace = showReplace;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public void setPreviewImgUrl(String previewImgUrl) {
            this.previewImgUrl = previewImgUrl;
        }

        public Object getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(Object imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBinFileUrl() {
            return binFileUrl;
        }

        public void setBinFileUrl(String binFileUrl) {
            this.binFileUrl = binFileUrl;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }
    }
}
