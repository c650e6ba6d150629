// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker picture, by bitmap, asset or resource.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final String assetName;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, String assetName, int resourceId) {
        this.bitmap = bitmap;
        this.assetName = assetName;
        this.resourceId = resourceId;
    }
}
