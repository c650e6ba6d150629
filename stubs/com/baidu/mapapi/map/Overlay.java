// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): something placed on the map.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
