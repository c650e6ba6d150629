/*
 * Response that carries storage access credentials: an Integer code and data with a key id, key
 * secret, security token, bucket name, endpoint and sub catalog. All are strings read through
 * getters.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class GetCredentialResult extends BaseResult {
    private Integer code;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Nothing here checks the fields, so an unset one reads as null and callers must handle that.
     */
    public static class DataDTO {
        private String accessKeyId;
        private String accessKeySecret;
        private String bucketName;
        private String endpoint;
        private String securityToken;
        private String subCatalog;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getSubCatalog() {
            return subCatalog;
        }
    }
}
