/*
 * Callback delivering a raw, untyped List of data items.
 */
package com.calmevik.common.base;

import java.util.List;

public interface OnDataListListener {
    void OnDataList(List dataList);
}
