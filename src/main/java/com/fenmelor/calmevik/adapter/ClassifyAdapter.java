/*
 * Shows classification names as a one-text list backed by ClassifyListResult.DataDTO items,
 * binding only getClassifyName() into tv_classify_name. Taps and long presses go to an optional
 * OnItemClickListener along with the row's layout position at the moment of the tap.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.ClassifyListResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<ClassifyListResult.DataDTO> beans;

    public void setBeans(List<ClassifyListResult.DataDTO> beans) {
        // Null is ignored. Otherwise the given list replaces the current one and every row is
        // redrawn.
        if(beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
     */
    public ClassifyAdapter(List<ClassifyListResult.DataDTO> beans) {
        if(beans == null){
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // The listener is checked only at bind time; rows bound while it is null get no click
        // handlers until they are bound again.
        if(mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is taken when the tap happens, so the index passed on
                    // follows the current layout and not the i of the earlier bind.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning true marks the long press as handled, so the plain click handler
                    // does not also fire.
                    return true;
                }
            });
        }
        ClassifyListResult.DataDTO bean = beans.get(i);
        viewHolder.tvClassify.setText(bean.getClassifyName());
    }

    @Override
    public int getItemCount() {
        // The count follows the list as held, so direct edits to a list passed in earlier show
        // only after a notify call.
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassify;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassify = itemView.findViewById(R.id.tv_classify_name);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
