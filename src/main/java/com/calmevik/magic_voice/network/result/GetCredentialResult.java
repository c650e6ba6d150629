/*
 * A response whose data is a DataDTO of six strings. Three of them name the upload target: an
 * endpoint, a bucket and a sub-catalog. The other three are a temporary key set made of an access
 * key id, a secret and a security token. In Alibaba Cloud OSS, temporary keys of this kind are
 * used as one set, so the three values are read together.
 */
package com.calmevik.magic_voice.network.result;

/**
 * Temporary OSS credential and the place to upload to.
 */
public class GetCredentialResult extends BaseCommonResult<GetCredentialResult.DataDTO> {

    public static class DataDTO {
        /**
         * subCatalog is a plain string returned with the bucket name; this class adds no
         * separators and does not join it to anything.
         */
        private String subCatalog;
        private String bucketName;
        private String endpoint;
        /**
         * The accessKeySecret and securityToken are held as plain strings with no masking, so
         * printing this object exposes them.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getSubCatalog() {
            return subCatalog;
        }

        public void setSubCatalog(String subCatalog) {
            this.subCatalog = subCatalog;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
