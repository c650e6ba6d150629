// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker picture.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
