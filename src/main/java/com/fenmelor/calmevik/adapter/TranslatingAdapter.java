/*
 * Shows a list of strings as rows separated by divider lines, in a row layout the caller chooses.
 * Binding uses the list only for the row count and for finding the last row, toggles the divider
 * and attaches click handlers. Row taps and long presses go, with the current layout position, to
 * a listener that must be set before the rows are bound.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TranslatingAdapter extends RecyclerView.Adapter<TranslatingAdapter.ViewHolder> {

    private List<String> beans;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private int layoutId;

    /**
     * Null is ignored; any other list replaces the current one by reference and all rows are
     * rebound.
     */
    public void setBeans(List<String> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<String> getBeans() {
        return beans;
    }


    /**
     * The layout must contain a view with id view_line, which ViewHolder looks up. A null list
     * becomes an empty one.
     */
    public TranslatingAdapter(Context context, List<String> beans, int resId) {
        this.layoutId = resId;
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });

        }
        String s = beans.get(position);
        // The divider is hidden only on the last row of a list with two or more items. Example:
        // with 3 items, position 2 hides it; with 1 item, position 0 keeps it. Both branches set
        // visibility because holders are recycled.
        if (position != 0 && position == beans.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View lineView;


        public ViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }


}
