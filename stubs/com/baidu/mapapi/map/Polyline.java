// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a line on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points = new ArrayList<>();

    Polyline(BaiduMap map, List<LatLng> points) {
        super(map);
        setPoints(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
    }
}
