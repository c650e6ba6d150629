// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): makes marker pictures.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Records the bitmap, asset name or id; loads nothing.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, null, 0);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(null, assetName, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, null, resourceId);
    }
}
