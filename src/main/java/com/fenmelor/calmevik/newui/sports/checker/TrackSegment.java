/*
 * Holds one piece of a track: a segment type fixed at construction, a growing list of LatLng
 * points, and a Polyline overlay once one is set.
 */
package com.fenmelor.calmevik.newui.sports.checker;

import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹片段信息
 * <p>
 * 用于存储运动轨迹中的一个片段，包括片段类型、点集合和地图覆盖物信息。
 */
public class TrackSegment {

    private final RunTrackFilter.SegmentType type;
    /**
     * getPoints returns this list itself, so callers' changes alter the segment.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Null until setPolyline is called.
     */
    private Polyline polyline; // 地图覆盖物

    public TrackSegment(RunTrackFilter.SegmentType type) {
        this.type = type;
    }

    public RunTrackFilter.SegmentType getType() {
        return type;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void addPoint(LatLng point) {
        points.add(point);
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }
}
