/*
 * Exposes an Integer code and a DataDao describing an app release: a download URL, an int force
 * value, a last-app-version string, an MD5 string and a version description. Every DataDao field
 * has both a getter and a setter, so a caller can fill one in by hand as well as read it.
 */
package com.fenmelor.calmevik.network.result;

public class AppUpdateResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        private String downloadUrl;
        /**
         * An int, not a boolean; this class gives no meaning to its values.
         */
        private int force;
        private String lastAppVersion;
        /**
         * Stored as given; nothing in this class computes or checks it.
         */
        private String md5;
        private String versionDesc;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForce() {
            return force;
        }

        public String getLastAppVersion() {
            return lastAppVersion;
        }

        public String getMd5() {
            return md5;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public void setLastAppVersion(String lastAppVersion) {
            this.lastAppVersion = lastAppVersion;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }
    }
}
