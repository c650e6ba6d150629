package com.fenmelor.calmevik.newui.points;

/** Item type of PointsAdapter's click listener; the adapter itself shows PointsHomeDataBean rights. */
public class PointsDataBean {
}
