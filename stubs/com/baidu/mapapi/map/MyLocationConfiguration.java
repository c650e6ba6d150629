// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): how the user's position is shown.
package com.baidu.mapapi.map;

/**
 * Settings are only kept; no position marker is drawn from them.
 */
public final class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL,
        FOLLOWING,
        COMPASS
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;
    float arrowSize = 1f;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public void setArrowSize(float arrowSize) {
        this.arrowSize = arrowSize;
    }
}
