// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): image files to share.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;
}
