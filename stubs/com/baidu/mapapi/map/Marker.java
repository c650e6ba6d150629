// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker on the map.
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
    final MarkerOptions options;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.options = options;
    }
}
