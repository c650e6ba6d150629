// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): an empty view holding a BaiduMap; no map is drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
