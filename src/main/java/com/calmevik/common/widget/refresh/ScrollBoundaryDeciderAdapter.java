/*
 * Exposes the library's simple boundary decider under a local name and adds no members.
 */
package com.calmevik.common.widget.refresh;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider implements ScrollBoundaryDecider {
}
