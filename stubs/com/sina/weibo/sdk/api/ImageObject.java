// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): an image to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    public void setImageData(Bitmap bitmap) {
        image = bitmap;
    }
}
