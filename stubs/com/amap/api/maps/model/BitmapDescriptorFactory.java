// Stand-in for the AMap map SDK (com.amap.api.maps.model): makes marker pictures.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
