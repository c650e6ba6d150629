package com.calmevik.common.adapter.base_adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
     * The empty view has nothing to bind. Its holder is a plain BaseViewHolder where the adapter's
     * holder can't hold it (a data-binding holder on a layout that is no binding layout), so it never
     * reaches a subclass's onBindViewHolder typed to its own holder.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            super.onBindViewHolder(holder, position, payloads);
        }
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
