/*
 * Lists country entries from UnCodeResult as text rows showing the country name, a hyphen and then
 * the country code. The caller supplies a layout that contains a TextView with id tv_uncode. Row
 * taps and long presses go to an OnItemClickListener with the row's layout position, read at click
 * time.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UnCodeAdapter extends RecyclerView.Adapter<UnCodeAdapter.ViewHolder> {

    private List<UnCodeResult.DataDTO> beans;

    private OnItemClickListener mOnItemClickListener;

    private int layoutId;

    /**
     * Null keeps the current list; any other list is held by reference and all rows are rebound.
     */
    public void setBeans(List<UnCodeResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<UnCodeResult.DataDTO> getBeans() {
        return beans;
    }


    /**
     * A null list is replaced by an empty one, so the count and bind methods can use beans
     * directly.
     */
    public UnCodeAdapter(List<UnCodeResult.DataDTO> beans, int resId) {
        this.layoutId = resId;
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
        // Handlers are attached only if the listener was set before this row was bound.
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
                    // Returning true consumes the long press, so no tap fires after it.
                    return true;
                }
            });

        }
        UnCodeResult.DataDTO dataDTO = beans.get(position);
        // Example: name "France" and code "33" produce "France-33".
        viewHolder.tvUnCode.setText(dataDTO.getCountryName()+"-"+dataDTO.getCountryCode());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the single text view found once at creation, so binds need no lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUnCode;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUnCode = itemView.findViewById(R.id.tv_uncode);
        }
    }


}
