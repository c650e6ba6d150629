/*
 * Provides a RecyclerView that shows one header view ahead of its adapter's items by installing a
 * wrapping adapter. `setAdapter` stores the caller's adapter and wraps it only when a header
 * exists. `addHeaderView` rewraps an adapter already set and, when the layout manager is already a
 * grid, wraps its span lookup so the header takes a full row. The wrapper shifts every position by
 * one in both directions: view type and binding calls go down with position − 1, and change
 * notifications come back up with position + 1.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带头部视图的列表。
 */
public final class HeaderView {

    /**
     * Never instantiated; the class only holds the two nested classes.
     */
    private HeaderView() {
    }

    /**
     * A RecyclerView that shows one header view above the items of its adapter. The header is
     * adapter position 0 and item i is at position i + 1; getAdapter returns the adapter that was
     * set, not the wrapper. On a grid the header spans the full width.
     */
    public static class HeaderRecyclerView extends RecyclerView {
        /**
         * The adapter as the caller gave it; returned by `getAdapter` even while the wrapper is
         * installed.
         */
        private Adapter innerAdapter;
        private View headerView;

        public HeaderRecyclerView(@NonNull Context context) {
            super(context);
        }

        public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void setAdapter(@Nullable Adapter adapter) {
            innerAdapter = adapter;
            // Without a header the adapter is installed unwrapped; a later `addHeaderView` wraps
            // it.
            super.setAdapter(headerView == null || adapter == null ? adapter : new HeaderAdapter(adapter, headerView));
        }

        @Nullable
        @Override
        public Adapter getAdapter() {
            return innerAdapter;
        }

        /**
         * Holds one header, so each call replaces the previous one. The grid span fix only applies
         * if the layout manager is set before this call.
         */
        public void addHeaderView(View header) {
            headerView = header;
            if (innerAdapter != null) {
                super.setAdapter(new HeaderAdapter(innerAdapter, headerView));
            }
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With 3 spans the header takes all 3; position 4 asks the original lookup
                        // about inner position 3.
                        return position == 0 ? grid.getSpanCount() : inner.getSpanSize(position - 1);
                    }
                });
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Any inner view type equal to Integer.MIN_VALUE would be treated as the header.
        private static final int TYPE_HEADER = Integer.MIN_VALUE;

        private final RecyclerView.Adapter inner;
        private final View header;
        // Forwards the inner adapter's change events shifted by one, so positions stay aligned
        // with the header in front.
        private final RecyclerView.AdapterDataObserver observer;

        HeaderAdapter(RecyclerView.Adapter inner, View header) {
            this.inner = inner;
            this.header = header;
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // For example, a change at inner position 2 is reported at wrapper position 3.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are not forwarded as moves; a full refresh is issued instead.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The observer is registered only while this wrapper is attached and is removed on
            // detach.
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The same header view instance backs every header holder, and a view can have
                // only one parent, so it is first taken from any previous parent.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // Default params make the header full width and as tall as its content; params the
                // caller already set are kept.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the header, which has nothing to bind.
            if (position > 0) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the inner count, so the header shows even when the inner list is
            // empty.
            return inner.getItemCount() + 1;
        }
    }
}
