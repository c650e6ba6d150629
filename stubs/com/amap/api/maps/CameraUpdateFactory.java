// Stand-in for the AMap map SDK (com.amap.api.maps): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
