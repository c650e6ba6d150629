package com.calmevik.common.base;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新和上拉加载更多
 */
public interface OnDidoRefreshLoadMoreListener extends OnRefreshLoadMoreListener {
}
