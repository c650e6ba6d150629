// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker placed on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
