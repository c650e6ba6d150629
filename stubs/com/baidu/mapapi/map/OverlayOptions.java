// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the settings of something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
