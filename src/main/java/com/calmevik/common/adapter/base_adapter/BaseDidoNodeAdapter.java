/*
 * Abstract subclass of BaseNodeAdapter that adds no members of its own.
 */
package com.calmevik.common.adapter.base_adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;

public abstract class BaseDidoNodeAdapter extends BaseNodeAdapter {
}
