/*
 * Request body for home recommendations, describing the user's current and past devices together
 * with a cache key, the time zone and the client's timestamp. The device lists start empty, so a
 * caller can add to them through the getters without creating a list first. Each DeviceInfo holds
 * one device's id, product id and product name.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendationRequest {
    private String cacheKey;
    /**
     * Both lists start empty rather than null, so getters return a usable list until a setter
     * replaces it, possibly with null.
     */
    private List<DeviceInfo> activeDevices = new ArrayList<>();
    private List<DeviceInfo> historicalDevices = new ArrayList<>();
    private String timezone;
    /**
     * Boxed so that it stays null until a caller sets it.
     */
    private Long clientTimestamp;

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public List<DeviceInfo> getActiveDevices() {
        return activeDevices;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public void setActiveDevices(List<DeviceInfo> activeDevices) {
        this.activeDevices = activeDevices;
    }

    public List<DeviceInfo> getHistoricalDevices() {
        return historicalDevices;
    }

    public void setHistoricalDevices(List<DeviceInfo> historicalDevices) {
        this.historicalDevices = historicalDevices;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Long getClientTimestamp() {
        return clientTimestamp;
    }

    public void setClientTimestamp(Long clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
    }

    /**
     * One device entry; the same type is used for both the active and the historical list.
     */
    public static class DeviceInfo {
        private String deviceId;
        private Integer productId;
        private String productName;

        public DeviceInfo() {}

        /**
         * Fills all three fields at once; the no-argument constructor leaves them null.
         */
        public DeviceInfo(String deviceId, Integer productId, String productName) {
            this.deviceId = deviceId;
            this.productId = productId;
            this.productName = productName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
