// Stand-in for the AMap map SDK (com.amap.api.maps.model): the settings of a marker.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
