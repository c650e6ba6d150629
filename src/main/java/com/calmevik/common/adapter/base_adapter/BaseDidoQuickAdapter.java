package com.calmevik.common.adapter.base_adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the app's list adapters; adds createData for placeholder rows.
 */
public abstract class BaseDidoQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseDidoQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseDidoQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * A list of count empty (null) items, so a list shows count placeholder rows before real data
     * arrives.
     */
    public static <E> List<E> createData(int count) {
        List<E> data = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            data.add(null);
        }
        return data;
    }
}
